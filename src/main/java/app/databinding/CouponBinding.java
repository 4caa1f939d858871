/*
 * Holds the title, value and expiry TextViews of a coupon row and a bindable
 * CouponFragment.CouponItem model, set up by a generated subclass through the protected
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.fragment.CouponFragment;

public abstract class CouponBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView expiryText;

    @Bindable
    protected CouponFragment.CouponItem model;

    /**
     * couponTitle, couponValue and couponTime are stored as titleText, valueText and expiryText in
     * that order.
     */
    protected CouponBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView couponTitle,
                            TextView couponValue, TextView couponTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = couponTitle;
        this.valueText = couponValue;
        this.expiryText = couponTime;
    }
}
