/*
 * Exposes a coupon details screen's content container, multi-state wrapper and list view, and
 * holds the screen's view model behind an abstract setter and a plain getter. The setter is left
 * to a subclass, and the getter returns whatever was last stored in the bindable field, or null
 * before any model is set; the action argument is not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kennyc.view.MultiStateView;
import com.talletia.zmall.ui.activity.CouponDetailsActivity;
import com.talletia.zmall.ui.wight.XRecyclerView;

public abstract class CouponDetailsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final MultiStateView stateView;
    @NonNull
    public final XRecyclerView listView;

    protected CouponDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, View action, LinearLayout container, MultiStateView stateView, XRecyclerView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.stateView = stateView;
        this.listView = listView;
    }

    @Bindable
    protected CouponDetailsActivity.ViewModel viewModel;

    public abstract void setViewModel(@Nullable CouponDetailsActivity.ViewModel viewModel);

    /**
     * Returns null until a model has been stored in the field.
     */
    @Nullable
    public CouponDetailsActivity.ViewModel getViewModel() {
        return viewModel;
    }
}
