/*
 * Abstract binding for a fragment layout that wraps an XRecyclerView in a MultiStateView, with a
 * bindable MessageTradeFragment.ViewModel. The constructor stores both views, setViewModel is left
 * to a subclass, and getViewModel returns the stored reference.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kennyc.view.MultiStateView;
import com.talletia.zmall.ui.fragment.MessageTradeFragment;
import com.talletia.zmall.ui.wight.XRecyclerView;

public abstract class MessageTradeBinding3 extends ViewDataBinding {

    /**
     * Stays null until the subclass's setViewModel assigns it.
     */
    @Bindable
    protected MessageTradeFragment.ViewModel mViewModel;
    @NonNull
    public final XRecyclerView listView;
    @NonNull
    public final MultiStateView stateView;

    protected MessageTradeBinding3(Object _bindingComponent, View _root, int _localFieldCount, MultiStateView stateView1
            , XRecyclerView listView1) {
        super(_bindingComponent, _root, _localFieldCount);

        this.listView = listView1;
        this.stateView = stateView1;
    }

    /**
     * Nullable; the subclass handles storage and refresh.
     */
    public abstract void setViewModel(@Nullable MessageTradeFragment.ViewModel viewModel);

    @Nullable
    public MessageTradeFragment.ViewModel getViewModel() {
        return mViewModel;
    }
}
