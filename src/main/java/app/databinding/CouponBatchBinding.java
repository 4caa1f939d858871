/*
 * Declares the views and bindable state for a coupon batch screen: a RecyclerView list and a
 * submit button, plus a CouponBatchActivity.ListState that getBatch returns. A concrete subclass
 * has to supply setBatch, because this class leaves it abstract.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.ui.activity.CouponBatchActivity;

public abstract class CouponBatchBinding extends ViewDataBinding {

    @Bindable
    protected CouponBatchActivity.ListState mBatch;
    @NonNull
    public final RecyclerView couponList;
    @NonNull
    public final AppCompatButton submitButton;

    protected CouponBatchBinding(final Object o, final View view, final int n, final View view2, final AppCompatButton submitButton, final RecyclerView couponList) {
        super(o, view, n);
        this.submitButton = submitButton;
        this.couponList = couponList;
    }

    @Nullable
    public CouponBatchActivity.ListState getBatch() {
        return this.mBatch;
    }

    public abstract void setBatch(@Nullable final CouponBatchActivity.ListState mBatch);
}
