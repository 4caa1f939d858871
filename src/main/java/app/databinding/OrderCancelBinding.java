/*
 * Binds an order cancellation screen, exposing its submit button and list view and holding the
 * cancel view model behind an abstract setter and a plain getter; the group and radio view
 * arguments are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.ui.activity.OrderCancelActivity;

public abstract class OrderCancelBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final RecyclerView listView;

    protected OrderCancelBinding(Object _bindingComponent, View _root, int _localFieldCount, View group, AppCompatButton submitButton, LinearLayout radioView, RecyclerView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.listView = listView;
    }

    @Bindable
    protected OrderCancelActivity.CancelOrderViewModel viewModel;

    public abstract void setViewModel(@Nullable OrderCancelActivity.CancelOrderViewModel viewModel);

    /**
     * Returns the model last stored in the bindable field, or null if none has been stored.
     */
    @Nullable
    public OrderCancelActivity.CancelOrderViewModel getViewModel() {
        return viewModel;
    }
}
