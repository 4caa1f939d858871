/*
 * Holds a MultiStateView and an XRecyclerView for a message list, plus a bindable ViewModel. A
 * subclass must supply setViewModel, and getViewModel returns the stored field, which is null
 * until a model is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kennyc.view.MultiStateView;
import com.talletia.zmall.ui.fragment.MessagePlatformFragment;
import com.talletia.zmall.ui.wight.XRecyclerView;

public abstract class MessagePlatformBinding3 extends ViewDataBinding {
    @NonNull
    public final XRecyclerView messageList;

    @NonNull
    public final MultiStateView stateView;

    @Bindable
    protected MessagePlatformFragment.ViewModel mViewModel;

    /**
     * Arguments arrive as stateView then messageList, the reverse of the field declaration order.
     */
    protected MessagePlatformBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            MultiStateView stateView, XRecyclerView messageList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stateView = stateView;
        this.messageList = messageList;
    }

    public abstract void setViewModel(@Nullable MessagePlatformFragment.ViewModel viewModel);

    @Nullable
    public MessagePlatformFragment.ViewModel getViewModel() {
        return mViewModel;
    }
}
