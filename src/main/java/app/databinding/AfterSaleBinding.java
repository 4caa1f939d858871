/*
 * Exposes two views of the after-sale list layout, a MultiStateView and an XRecyclerView, together
 * with a bindable AfterSaleFragment.ViewModel whose setter is left abstract for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kennyc.view.MultiStateView;
import com.talletia.zmall.ui.fragment.AfterSaleFragment;
import com.talletia.zmall.ui.wight.XRecyclerView;

public abstract class AfterSaleBinding extends ViewDataBinding {

    @NonNull
    public final MultiStateView stateView;
    @Bindable
    protected AfterSaleFragment.ViewModel viewModel;
    @NonNull
    public final XRecyclerView listView;

    protected AfterSaleBinding(Object component, View rootView,
                               int flagCount,
                               @NonNull MultiStateView stateView,
                               @NonNull XRecyclerView listView) {
        super(component, rootView, flagCount);
        this.stateView = stateView;
        this.listView = listView;
    }

    public @Nullable
    AfterSaleFragment.ViewModel getViewModel() {
        return viewModel;
    }

    /**
     * getViewModel returns only what the protected viewModel field holds, so it stays null until
     * something assigns that field.
     */
    public abstract void setViewModel(@Nullable AfterSaleFragment.ViewModel ViewModel);
}
