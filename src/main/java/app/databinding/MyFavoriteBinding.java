/*
 * Abstract data binding for a screen built from a MultiStateView and an XRecyclerView, both
 * exposed as final fields. Subclasses implement setViewModel, and getViewModel returns whatever is
 * currently held in mViewModel, which stays null until a subclass assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kennyc.view.MultiStateView;
import com.talletia.zmall.ui.activity.MyFavoriteActivity;
import com.talletia.zmall.ui.wight.XRecyclerView;

public abstract class MyFavoriteBinding extends ViewDataBinding {

    @NonNull
    public final MultiStateView stateView;
    @NonNull
    public final XRecyclerView recyclerView;

    @Bindable
    protected MyFavoriteActivity.ViewModel mViewModel;

    protected MyFavoriteBinding(Object component, View root, int localFieldCount, View url,
                                MultiStateView multiStateView,
                                XRecyclerView xRecyclerView) {
        super(component, root, localFieldCount);
        this.stateView = multiStateView;
        this.recyclerView = xRecyclerView;
    }

    public abstract void setViewModel(@Nullable MyFavoriteActivity.ViewModel viewModel);

    /**
     * Returns the held reference as is; null until a subclass assigns mViewModel.
     */
    @Nullable
    public MyFavoriteActivity.ViewModel getViewModel() {
        return mViewModel;
    }

}
