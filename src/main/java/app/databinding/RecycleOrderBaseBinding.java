package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kennyc.view.MultiStateView;
import com.talletia.zmall.ui.activity.MyRecycleOrderActivity;
import com.talletia.zmall.ui.wight.XRecyclerView;

/** The trade-in orders page's binding (activity_my_recycle_order): toolbar, state view and the order list. */
public abstract class RecycleOrderBaseBinding extends ViewDataBinding {
    @NonNull
    public final View toolbar;
    @NonNull
    public final MultiStateView stateView;
    @NonNull
    public final XRecyclerView orderList;
    @Bindable
    protected MyRecycleOrderActivity.ViewModel viewModel;

    protected RecycleOrderBaseBinding(Object bindingComponent, View root, int localFieldCount, View toolbar,
                                      MultiStateView stateView, XRecyclerView orderList) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.stateView = stateView;
        this.orderList = orderList;
    }

    public abstract void setViewModel(@Nullable MyRecycleOrderActivity.ViewModel viewModel);

    @Nullable
    public MyRecycleOrderActivity.ViewModel getViewModel() {
        return viewModel;
    }
}
