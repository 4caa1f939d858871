// Stands in for the androidx.databinding.DataBinderMapperImpl that the data-binding compiler generates for the app (not served).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.talletia.zmall.DataBinderMapperImpl());
    }
}
