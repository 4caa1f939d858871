package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.ui.activity.NubiaOrderActivity;

/** The brand orders page's binding (activity_nubia_order): toolbar, the empty notice and the order list. */
public abstract class NubiaOrderBindingBase extends ViewDataBinding {
    @NonNull
    public final View toolbar;
    @NonNull
    public final View emptyView;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected NubiaOrderActivity.OrderListHolder presenter;

    protected NubiaOrderBindingBase(Object bindingComponent, View root, int localFieldCount, View toolbar, View emptyView,
                                    RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

    public abstract void setPresenter(@Nullable NubiaOrderActivity.OrderListHolder presenter);

    @Nullable
    public NubiaOrderActivity.OrderListHolder getPresenter() {
        return presenter;
    }
}
