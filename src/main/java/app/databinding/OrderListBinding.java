/*
 * Exposes the order list layout's XRecyclerView and MultiStateView with a bindable
 * OrderFragment.ViewModel, which getViewModel reads and subclasses assign through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kennyc.view.MultiStateView;
import com.talletia.zmall.ui.fragment.OrderFragment;
import com.talletia.zmall.ui.wight.XRecyclerView;

public abstract class OrderListBinding extends ViewDataBinding {

    @NonNull
    public final XRecyclerView listView;
    @NonNull
    public final MultiStateView stateView;
    @Bindable
    protected OrderFragment.ViewModel viewModel;

    /**
     * Takes stateView before listView, the reverse of the field declaration order, so arguments
     * must follow the parameter list.
     */
    protected OrderListBinding(Object component, View rootView,
                               int flagCount,
                               @NonNull MultiStateView stateView,
                               @NonNull XRecyclerView listView) {
        super(component, rootView, flagCount);
        this.stateView = stateView;
        this.listView = listView;
    }

    /**
     * Returns the protected field directly; the result is null until the field is assigned.
     */
    public @Nullable
    OrderFragment.ViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable OrderFragment.ViewModel ViewModel);
}
