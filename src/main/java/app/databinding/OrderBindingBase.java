package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.ui.activity.NubiaOrderActivity;

/** A brand order row's binding (item_nubia_order): its texts and its product list. */
public abstract class OrderBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView totalAmountText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView orderNoText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView createTimeText;
    @NonNull
    public final TextView freightText;
    @NonNull
    public final RecyclerView productList;
    @Bindable
    protected NubiaOrderActivity.OrderItem mOrderInfo;

    protected OrderBindingBase(Object bindingComponent, View root, int localFieldCount, TextView totalAmountText,
                               TextView attachText, TextView priceText, TextView addressText, RelativeLayout statusLabel,
                               TextView orderNoText, TextView receiverLabel, TextView createTimeText, TextView statusText,
                               TextView freightText, TextView freightLabel, RelativeLayout createTimeLabel, RecyclerView productList) {
        super(bindingComponent, root, localFieldCount);
        this.totalAmountText = totalAmountText;
        this.priceText = priceText;
        this.orderNoText = orderNoText;
        this.statusText = statusText;
        this.createTimeText = createTimeText;
        this.freightText = freightText;
        this.productList = productList;
    }
}
