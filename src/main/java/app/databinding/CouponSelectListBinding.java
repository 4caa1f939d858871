/*
 * Base binding for the coupon selection screen: it holds the coupon container and the RecyclerView
 * of coupons, plus a bindable CouponSelectListViewModel. Callers set the model through the
 * abstract setViewModel and read it back with getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.ui.activity.CouponSelectListActivity;

public abstract class CouponSelectListBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout layoutCoupon;

    @NonNull
    public final RecyclerView recyclerCoupons;



    @Bindable
    protected CouponSelectListActivity.CouponSelectListViewModel viewModel;

    protected CouponSelectListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View layout, RelativeLayout layoutCoupon, RecyclerView recyclerCoupons
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutCoupon = layoutCoupon;
        this.recyclerCoupons = recyclerCoupons;
    }
    /**
     * Implemented by the concrete binding, which decides how the new model is applied to the
     * views.
     */
    public abstract void setViewModel(@Nullable CouponSelectListActivity.CouponSelectListViewModel viewModel);

    /**
     * Returns the stored field as is, or null when no model has been assigned.
     */
    @Nullable
    public CouponSelectListActivity.CouponSelectListViewModel getViewModel() {
        return viewModel;
    }

}
