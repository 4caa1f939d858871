/*
 * Holds the views of an order details screen, including a RecyclerView of goods, as public final
 * fields together with a bindable ViewModel. A subclass must supply setViewModel, and getViewModel
 * returns the stored model, which is null until one is set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.ui.activity.OrderDetailsActivity;

public abstract class OrderDetailsBinding extends ViewDataBinding {
    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView couponText;

    @NonNull
    public final TextView freightText;

    @NonNull
    public final RecyclerView goodsRecyclerView;

    @NonNull
    public final TextView orderNoText;

    @NonNull
    public final TextView orderStatusText;

    @NonNull
    public final TextView orderTimeText;

    @NonNull
    public final TextView payTimeText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView receiverText;

    @NonNull
    public final TextView remarkText;

    @NonNull
    public final TextView totalPriceText;

    /**
     * Bindable marks this as an observable property, so a change to it can be reported through
     * notifyPropertyChanged, as the concrete bindings in this package do with id 2.
     */
    @Bindable
    protected OrderDetailsActivity.ViewModel mViewModel;

    /**
     * Twenty-four views follow the field count in a fixed order. The twelve that back the public
     * fields are copied below, each from the argument of the same name.
     */
    protected OrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout headerLayout, View line, TextView orderStatusText,
            LinearLayout statusLayout, TextView statusLabel, TextView receiverText,
            LinearLayout receiverLayout, TextView phoneText, TextView phoneLabel,
            TextView addressText, TextView remarkText, LinearLayout remarkLayout,
            TextView totalPriceLabel, TextView totalPriceLabel2, TextView totalPriceText,
            TextView freightText, LinearLayout paymentLayout, RecyclerView goodsRecyclerView,
            TextView couponLabel, TextView couponText, TextView payTimeText,
            TextView orderTimeText, TextView orderNoText, TextView orderNoLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderStatusText = orderStatusText;
        this.receiverText = receiverText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.remarkText = remarkText;
        this.totalPriceText = totalPriceText;
        this.freightText = freightText;
        this.goodsRecyclerView = goodsRecyclerView;
        this.couponText = couponText;
        this.payTimeText = payTimeText;
        this.orderTimeText = orderTimeText;
        this.orderNoText = orderNoText;
    }

    public abstract void setViewModel(@Nullable OrderDetailsActivity.ViewModel viewModel);

    @Nullable
    public OrderDetailsActivity.ViewModel getViewModel() {
        return mViewModel;
    }
}
