/*
 * Holds the views of an order summary row (order number, status text, status icon and total) and a
 * bindable OrderDetailsActivity.OrderDetailsViewModel2 model, supplied by a generated subclass
 * through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.OrderDetailsActivity;

public abstract class OrderDetailsBinding3 extends ViewDataBinding {
    @NonNull
    public final TextView orderNumberText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView totalText;

    @Bindable
    protected OrderDetailsActivity.OrderDetailsViewModel2 model;

    /**
     * Arguments map in order: orderNo becomes orderNumberText, stateText becomes statusText,
     * stateIcon becomes iconImage and payAmount becomes totalText.
     */
    protected OrderDetailsBinding3(Object _bindingComponent, View _root, int _localFieldCount, TextView orderNo,
                                   TextView stateText, ImageView stateIcon, TextView payAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderNumberText = orderNo;
        this.statusText = stateText;
        this.iconImage = stateIcon;
        this.totalText = payAmount;
    }
}
