/*
 * Binds the find screen: a multi-state view plus a refreshable, load-more list backed by
 * FindFragment.ViewModel. Five observables are watched in slots 0 to 4, and a change to slot n
 * sets bit 1 << n, from 0x1 to 0x10. Setting the view model raises 0x20, and invalidateAll sets
 * 0x40. executeBindings swaps the flags out under the lock and re-reads only values whose bits are
 * set. It then applies them to the state view and list: view state, load-more enabled, refresh
 * state, refreshing, the items with their item binding, and the refresh and load-more listener.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.kennyc.view.MultiStateView;
import com.talletia.zmall.R;
import com.talletia.zmall.ui.fragment.home.FindFragment;

import command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import recyclerbinding.RecyclerBindingAdapter;
import multistate.MultiStateBindings;
import binding.adapters.XRecyclerViewBindings;

public class FindFragmentBinding3 extends FindFragmentBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 4);
        sViewsWithIds.put(R.id.layout_viewpager, 5);
        sViewsWithIds.put(R.id.tablayout, 6);
    }

    public FindFragmentBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FindFragmentBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, ids 0 to 4. The parent receives slot 3, then 1,
        // 5, 6, 4 and 2, in the order of its own constructor.
        super(bindingComponent, root, 5
                , (com.google.android.material.appbar.AppBarLayout) bindings[3]
                , (com.kennyc.view.MultiStateView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[6]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
                , (com.talletia.zmall.ui.wight.XRecyclerView) bindings[2]
        );
        this.mRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mRoot.setTag(null);
        // Only the views written in executeBindings had their tags used for lookup, so only theirs
        // and the root's are reset.
        this.stateView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // The first pass runs with 0x40 set, so every view is filled once before any observable
        // fires.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x40 lies in each mask used below (0x61, 0x62, 0x60, 0x64, 0x68, 0x70), so it forces
            // every read and write.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; other ids return false and change nothing.
        if (2 == variableId) {
            setViewModel((FindFragment.ViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FindFragment.ViewModel ViewModel) {
        // Stores the model in the inherited field and raises 0x20, which is also part of every
        // mask.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateRegistration slots in executeBindings: 0 item list, 1
        // view state field, 2 the getRefreshing boolean, 3 the getLoadMoreEnabled boolean and 4
        // the getRefreshState int. Each handler sets bit 1 << id.
        switch (localFieldId) {
            case 0:
                return onChangeItemList((androidx.databinding.ObservableList) object, fieldId);
            case 1:
                return onChangeViewState((androidx.databinding.ObservableField) object, fieldId);
            case 2:
                return onChangeEmptyFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4:
                return onChangeStateIndex((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemList(androidx.databinding.ObservableList<FindFragment.BbsItemViewModel> itemList, int fieldId) {
        // Only field id 0 marks a change; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewState(androidx.databinding.ObservableField viewState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyFlag(androidx.databinding.ObservableBoolean emptyFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRefreshing(androidx.databinding.ObservableBoolean refreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStateIndex(androidx.databinding.ObservableInt stateIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under one lock lets a change during the pass set new bits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemBinding viewModelItemBinding5 = null;
        boolean viewModelRefreshingGet4 = false;
        Object viewModelViewState1 = null;
        FindFragment.ViewModel viewModel = this.viewModel;
        boolean viewModelEmptyFlagGet3 = false;
        BindingCommand<Integer> viewModelLoadMoreCommand = null;
        androidx.databinding.ObservableField viewModelViewState = null;
        BindingCommand<Integer> viewModelRefreshCommand = null;
        androidx.databinding.ObservableBoolean viewModelRefreshing = null;
        int viewModelStateIndexGet6 = 0;
        androidx.databinding.ObservableBoolean viewModelEmptyFlag = null;
        androidx.databinding.ObservableList viewModelItems = null;
        androidx.databinding.ObservableInt viewModelStateIndex = null;

        // 0x7f is the union of all seven bits.
        if ((dirtyFlags & 0x7fL) != 0) {


            // The items and item binding are read together, but only the list is observed. A list
            // change (0x1) therefore resets the adapter using a freshly read item binding.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    viewModelItems = viewModel.getItems();
                    viewModelItemBinding5 = viewModel.getItemBinding();
                }
                updateRegistration(0, viewModelItems);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.viewState
                    viewModelViewState = viewModel.getViewState();
                }
                updateRegistration(1, viewModelViewState);


                // The state is held as a plain Object and cast to MultiStateView.ViewState only
                // when applied below.
                if (viewModelViewState != null) {
                    // read viewModel.viewState.get()
                    viewModelViewState1 = viewModelViewState.get();
                }
            }
            // The two commands are not observable, so only a new view model (0x20) or a full pass
            // (0x40) re-reads them.
            if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadMoreCommand
                    viewModelLoadMoreCommand = viewModel.getLoadMoreCommand();
                    // read viewModel.refreshCommand
                    viewModelRefreshCommand = viewModel.getRefreshCommand();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.refreshing
                    viewModelRefreshing = viewModel.getRefreshing();
                }
                // Slot 2 holds the refreshing boolean, so its change sets 0x4, and 0x4 & 0x64
                // reruns this block.
                updateRegistration(2, viewModelRefreshing);


                if (viewModelRefreshing != null) {
                    // read viewModel.refreshing.get()
                    viewModelRefreshingGet4 = viewModelRefreshing.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.emptyFlag
                    viewModelEmptyFlag = viewModel.getLoadMoreEnabled();
                }
                // Example: the slot 3 boolean changes, setting 0x8. 0x8 & 0x68 is nonzero, so
                // getLoadMoreEnabled is read again and the load-more switch is reapplied while
                // other views stay untouched.
                updateRegistration(3, viewModelEmptyFlag);


                if (viewModelEmptyFlag != null) {
                    // read viewModel.emptyFlag.get()
                    viewModelEmptyFlagGet3 = viewModelEmptyFlag.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.stateIndex
                    viewModelStateIndex = viewModel.getRefreshState();
                }
                // A change in slot 4 sets 0x10, and 0x10 & 0x70 re-reads the int; with a null
                // model or field the value stays 0.
                updateRegistration(4, viewModelStateIndex);


                if (viewModelStateIndex != null) {
                    // read viewModel.stateIndex.get()
                    viewModelStateIndexGet6 = viewModelStateIndex.get();
                }
            }
        }
        // All writes follow all reads: state view first, then load-more enabled, refresh state,
        // refreshing, adapter and finally the listener.
        if ((dirtyFlags & 0x62L) != 0) {

            MultiStateBindings.setViewState(this.stateView, (MultiStateView.ViewState) viewModelViewState1);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            XRecyclerViewBindings.bindLoadingMoreEnabled(this.recyclerView, viewModelEmptyFlagGet3);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Receives 0 when the view model or its int field is null.
            XRecyclerViewBindings.bindRefreshState(this.recyclerView, viewModelStateIndexGet6);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // False is passed when the view model or the boolean is null.
            this.recyclerView.setRefreshing(viewModelRefreshingGet4);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The four trailing nulls give the adapter binding no custom adapter or extras.
            RecyclerBindingAdapter.bind(this.recyclerView, viewModelItemBinding5, viewModelItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Both commands go in one call, refresh first and load-more second, so they are always
            // replaced together.
            XRecyclerViewBindings.bindLoadingListener(this.recyclerView, viewModelRefreshCommand, viewModelLoadMoreCommand);
        }
    }

    /**
     * Set to all ones by the initializer, then narrowed to 0x40 by the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mRoot;
}
