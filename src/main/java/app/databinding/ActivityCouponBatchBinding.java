/*
 * Abstract binding base that exposes three TextViews as public final fields and keeps a bindable
 * CouponBatchActivity.CouponItem in the protected presenter field. No setter or getter is declared
 * here, so subclasses decide how presenter is assigned and when the layout refreshes.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.CouponBatchActivity;

public abstract class ActivityCouponBatchBinding extends ViewDataBinding {
    @NonNull
    public final TextView textLabel1;
    @NonNull
    public final TextView textLabel2;
    @NonNull
    public final TextView textLabel3;
    @Bindable
    protected CouponBatchActivity.CouponItem presenter;

    protected ActivityCouponBatchBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textLabel1, TextView textLabel2, TextView textLabel3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textLabel1 = textLabel1;
        this.textLabel2 = textLabel2;
        this.textLabel3 = textLabel3;
    }
}
