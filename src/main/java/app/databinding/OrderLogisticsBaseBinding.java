package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.OrderLogisticsDetailActivity;

/** Binding of a tracking event row (item_order_logistics): its event and time. */
public abstract class OrderLogisticsBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    @Bindable
    protected OrderLogisticsDetailActivity.OrderLogisticsItem mViewModel;

    protected OrderLogisticsBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
    }
}
