/*
 * Binds a trade-message view model to a MultiStateView and an XRecyclerView. The values are the
 * item list and its item binding, the view state, the refreshing flag, load-more enablement, a
 * refresh-state integer, and the refresh and load-more commands. Five observables are registered
 * in numbered slots, and a change in any one sets its own bit in a shared dirty mask. Replacing
 * the view model or invalidating sets bits that every mask includes. executeBindings snapshots the
 * mask, reads only the values whose bit group is dirty, then applies each to its view under the
 * same mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.kennyc.view.MultiStateView;
import com.talletia.zmall.ui.fragment.MessageTradeFragment;
import com.talletia.zmall.ui.wight.XRecyclerView;

import binding.adapters.XRecyclerViewBindings;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import recyclerbinding.RecyclerBindingAdapter;
import command.BindingCommand;
import multistate.MultiStateBindings;

public class MessageTradeFragmentBinding extends MessageTradeBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Pending-update bits, guarded by this object's lock; the flag mapping further down names each
     * bit.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout container;

    public MessageTradeFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Each on...Changed handler sets its observable's bit only when field id 0 arrives, which is
     * what an observable reports for a whole-value change. Returning true makes the base class
     * schedule a rebind; returning false leaves the mask alone.
     */
    private boolean onLoadMoreEnabledChanged(ObservableBoolean ViewModelLoadMoreEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                        mDirtyFlags |= 0x8L;
                        return true;
            }
        }
        return false;
    }
    /**
     * The integer registered in slot 4 comes from getRefreshState, and its changes set bit 0x10.
     */
    private boolean onPageIndexChanged(ObservableInt ViewPageIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                        mDirtyFlags |= 0x10L;
                        return true;
            }
        }
        return false;
    }
    private boolean onRefreshingChanged(ObservableBoolean ViewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                        mDirtyFlags |= 0x4L;
                        return true;
            }
        }
        return false;
    }
    private boolean onListChanged(ObservableList<MessageTradeFragment.TradeMessageItem> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                        mDirtyFlags |= 0x1L;
                        return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 holds the view-state field, so its changes set bit 0x2.
     */
    private boolean onTitleChanged(ObservableField ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                        mDirtyFlags |= 0x2L;
                        return true;
            }
        }
        return false;
    }

            @Override
            protected void executeBindings() {
                long dirtyFlags;
                // The snapshot and reset happen in one locked step. A change that arrives mid-pass
                // therefore sets a new bit for the next pass instead of being cleared unseen.
                synchronized(this) {
                    dirtyFlags = mDirtyFlags;
                    mDirtyFlags = 0L;
                }
            MessageTradeFragment.ViewModel viewModel = mViewModel;
                BindingCommand<Integer> viewModelLoadMoreCommand;
                boolean viewModelRefreshingGet;
                int viewPageIndexGet;
                ObservableList viewModelItems;
                ItemBinding viewModelItemBinding;
                BindingCommand<Integer> viewModelRefreshCommand;
                Object viewViewStateGet;
                boolean viewLoadMoreEnabledGet;

            // 0x7f covers every bit. A clear mask skips all reads and takes the defaults in the
            // else branch.
            if ((dirtyFlags & 0x7fL) != 0L) {

            // 0x61 means items (0x1), a new view model (0x20) or invalidate (0x40). The item
            // binding is read here as well because it is applied together with the list.
            if ((dirtyFlags & 0x61L) != 0L) {
                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.getItemBinding();
                    } else {
                        viewModelItems = null;
                        viewModelItemBinding = null;
                    }
                    // Only the list is registered. The item binding is a plain value and only
                    // refreshes when the view model is replaced or everything is invalidated.
                    updateRegistration(0, viewModelItems);
            } else {
                    viewModelItems = null;
                    viewModelItemBinding = null;
            }
            // Slot 1 is registered again each time so its listener follows the current view
            // model's field. A null model gives a null state.
            if ((dirtyFlags & 0x62L) != 0L) {
                    ObservableField viewModelViewState;
                    if (viewModel != null) {
                        viewModelViewState = viewModel.getViewState();
                    } else {
                        viewModelViewState = null;
                    }
                    updateRegistration(1, viewModelViewState);

                    if (viewModelViewState != null) {
                        // read viewModel.viewState.get()
                        viewViewStateGet = viewModelViewState.get();
                    } else {
                        viewViewStateGet = null;
                    }
            } else {
                    viewViewStateGet = null;
            }
            // The two commands are plain values, read again only on 0x20 or 0x40. A missing model
            // leaves both null.
            if ((dirtyFlags & 0x60L) != 0L && viewModel != null) {
                    // read viewModel.refreshCommand
                    viewModelRefreshCommand = viewModel.getRefreshCommand();
                    // read viewModel.loadMoreCommand
                    viewModelLoadMoreCommand = viewModel.getLoadMoreCommand();
            } else {
                    viewModelLoadMoreCommand = null;
                    viewModelRefreshCommand = null;
            }
            // Worked case: if only refreshing toggles, its handler sets 0x4, so the mask is 0x4.
            // 0x4 & 0x64 is non-zero, while 0x61, 0x62, 0x60, 0x68 and 0x70 all give zero. The
            // pass therefore reads refreshing alone, and only setRefreshing runs.
            if ((dirtyFlags & 0x64L) != 0L) {
                ObservableBoolean viewModelRefreshing;
                if (viewModel != null) {
                    viewModelRefreshing = viewModel.getRefreshing();
                } else {
                    viewModelRefreshing = null;
                }
                updateRegistration(2, viewModelRefreshing);

                    if (viewModelRefreshing != null) {
                        // read viewModel.refreshing.get()
                        viewModelRefreshingGet = viewModelRefreshing.get();
                    } else {
                        viewModelRefreshingGet = false;
                    }
            } else {
                viewModelRefreshingGet = false;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                ObservableBoolean viewModelLoadMoreEnabled;
                if (viewModel != null) {
                    viewModelLoadMoreEnabled = viewModel.getLoadMoreEnabled();
                } else {
                    viewModelLoadMoreEnabled = null;
                }
                updateRegistration(3, viewModelLoadMoreEnabled);

                    if (viewModelLoadMoreEnabled != null) {
                        // read viewModel.loadMoreEnabled.get()
                        viewLoadMoreEnabledGet = viewModelLoadMoreEnabled.get();
                    } else {
                        viewLoadMoreEnabledGet = false;
                    }
            } else {
                viewLoadMoreEnabledGet = false;
            }
            // Slot 4 is filled from getRefreshState. A null model or field falls back to 0, and
            // that 0 is still passed to bindRefreshState.
            if ((dirtyFlags & 0x70L) != 0L) {
                ObservableInt viewPageIndex;
                if (viewModel != null) {
                    viewPageIndex = viewModel.getRefreshState();
                } else {
                    viewPageIndex = null;
                }
                updateRegistration(4, viewPageIndex);

                    if (viewPageIndex != null) {
                        // read viewModel.pageIndex.get()
                        viewPageIndexGet = viewPageIndex.get();
                    } else {
                        viewPageIndexGet = 0;
                    }
            } else {
                viewPageIndexGet = 0;
            }
            } else {
                viewPageIndexGet = 0;
                viewModelRefreshCommand = null;
                viewModelRefreshingGet = false;
                viewModelLoadMoreCommand = null;
                viewLoadMoreEnabledGet = false;
                viewViewStateGet = null;
                viewModelItemBinding = null;
                viewModelItems = null;
            }
            // Each view call below uses the same mask that guarded the read of its value, so a
            // value left at its default is never applied.
            if ((dirtyFlags & 0x62L) != 0L) {
                // The view state is held as a plain Object and cast here; a null state passes
                // through as null.
                MultiStateBindings.bindViewState(this.stateView, (MultiStateView.ViewState) viewViewStateGet);
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                XRecyclerViewBindings.bindLoadingMoreEnabled(this.listView, viewLoadMoreEnabledGet);
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                XRecyclerViewBindings.bindRefreshState(this.listView, viewPageIndexGet);
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                this.listView.setRefreshing(viewModelRefreshingGet);
            }
            if ((dirtyFlags & 0x61L) != 0L) {
                RecyclerBindingAdapter.setItems(this.listView, viewModelItemBinding, viewModelItems, null, null, null, null);
            }
            if ((dirtyFlags & 0x60L) != 0L) {
                // The refresh and load-more commands are attached together, so replacing the view
                // model always replaces both.
                XRecyclerViewBindings.bindLoadingListener(this.listView, viewModelRefreshCommand, viewModelLoadMoreCommand);
            }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
            /**
             * Routes a change to the handler for the slot it was registered under: 0 is the list,
             * 1 the view state, 2 refreshing, 3 load-more enabled and 4 the refresh-state integer.
             */
            @Override
            protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                switch (localFieldId) {
            case 0 :
                return onListChanged((ObservableList) object, fieldId);
            case 1 :
                return onTitleChanged((ObservableField) object, fieldId);
            case 2 :
                return onRefreshingChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onLoadMoreEnabledChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onPageIndexChanged((ObservableInt) object, fieldId);
                }
                return false;
            }

            /**
             * Only variable id 2 is accepted. Any other id returns false and leaves the binding
             * unchanged.
             */
            @Override
            public boolean setVariable(int variableId, @Nullable Object variable)  {
                boolean variableSet = true;
                if (2 == variableId) {
                    setViewModel((MessageTradeFragment.ViewModel) variable);
                }
                else {
                    variableSet = false;
                }
                return variableSet;
            }

            /**
             * Stores the model and marks 0x20. Every read mask in executeBindings includes that
             * bit, so the next pass reads and registers everything again from the new model. Then
             * it notifies property id 2 and schedules a rebind.
             */
            @Override
            public void setViewModel(@Nullable MessageTradeFragment.ViewModel viewModel) {
                this.mViewModel = viewModel;
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                notifyPropertyChanged(2);
                super.requestRebind();
            }

            /**
             * Assigns 0x40 instead of OR-ing it in. Every mask includes 0x40, so the next pass
             * rebuilds every view value and registration.
             */
            public void invalidateAll() {
                synchronized(this) {
                    mDirtyFlags = 0x40L;
                }
                requestRebind();
            }

    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel.viewState
        flag 2 (0x4L): viewModel.refreshing
        flag 3 (0x8L): viewModel.loadMoreEnabled
        flag 4 (0x10L): viewModel.pageIndex
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/

    private MessageTradeFragmentBinding(DataBindingComponent bindingComponent, @NonNull View root,
                                        Object[] bindings) {
        // There are 5 observable slots. Slot 0 is the root LinearLayout, slot 1 the MultiStateView
        // and slot 2 the XRecyclerView, which matches the 3 passed to mapBindings.
        super(bindingComponent, root, 5
            , (MultiStateView) bindings[1], (XRecyclerView) bindings[2]);
        this.container = (LinearLayout) bindings[0];
        // Each mapped view's tag is cleared after lookup. setRootTag then ties this binding to the
        // root before the first full bind.
        container.setTag(null);
        this.stateView.setTag(null);
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
