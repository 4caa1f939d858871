package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.ShippingZitiAddressListActivity;

/** A pick-up address row (item_ziti_address): its store, its address and the radio of the chosen one. */
public abstract class ShippingZitiBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout radioLayout;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView addressView;

    @Bindable
    protected ShippingZitiAddressListActivity.ZitiAddressItem mViewModel;

    protected ShippingZitiBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout radioLayout,
                                      TextView nameView, TextView addressView) {
        super(bindingComponent, root, localFieldCount);
        this.radioLayout = radioLayout;
        this.nameView = nameView;
        this.addressView = addressView;
    }
}
