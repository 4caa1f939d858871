/*
 * Gives access to a multi-state container and a recycler list for the presell screen, and keeps
 * that screen's view model as a bindable property. The constructor forwards the component, root
 * and slot count to ViewDataBinding and stores the two views. Storing and applying a view model is
 * left to the abstract setViewModel, and getViewModel returns the stored one, which is null until
 * set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kennyc.view.MultiStateView;
import com.talletia.zmall.ui.activity.MyPresellActivity;
import com.talletia.zmall.ui.wight.XRecyclerView;

public abstract class MyPresellBinding extends ViewDataBinding {

    @Bindable
    protected MyPresellActivity.ViewModel viewModel;

    @NonNull
    public final MultiStateView stateView;

    @NonNull
    public final XRecyclerView recyclerView;

    protected MyPresellBinding(
            Object component,
            View root,
            int localFieldCount,
            View containerView,
            MultiStateView stateView,
            XRecyclerView recyclerView) {
        super(component, root, localFieldCount);
        this.stateView = stateView;
        this.recyclerView = recyclerView;
    }

    @Nullable
    public MyPresellActivity.ViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(@Nullable MyPresellActivity.ViewModel viewModel);
}
