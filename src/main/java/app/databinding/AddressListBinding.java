/*
 * Holds typed references to the views of an address list screen, exposing its swipe-enabled list
 * for callers to fill, and leaves binding the address list view model to a concrete subclass
 * through the abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.talletia.zmall.ui.activity.AddressListActivity;

public abstract class AddressListBinding extends ViewDataBinding {

    @NonNull
    public final SwipeRecyclerView listView;

    protected AddressListBinding(Object _bindingComponent, View _root, int _localFieldCount, View addressText, SwipeRecyclerView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
    }

    public abstract void setViewModel(@Nullable AddressListActivity.AddressListViewModel viewModel);
}
