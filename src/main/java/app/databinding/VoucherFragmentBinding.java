/*
 * Binds a voucher list screen's view model to a multi-state container and a refreshing, paging
 * recycler view. Five observables own slots 0 to 4 and bits 0x1 to 0x10: the item list, the view
 * state, the loading flag, the load-more flag and the refresh state; the view model reference owns
 * 0x20 and 0x40 marks everything. setViewModel or a change in any observable sets bits and
 * requests a rebind; executeBindings then snapshots and clears the mask, re-reads and re-registers
 * only the dirty observables and pushes each value to its view. The item binding and the refresh
 * and load-more commands are plain getters, read only when their guard bits match.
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

import command.BindingCommand;
import multistate.MultiStateBindings;
import binding.adapters.XRecyclerViewBindings;

import com.kennyc.view.MultiStateView;
import com.talletia.zmall.ui.fragment.VoucherFragment;
import com.talletia.zmall.ui.wight.XRecyclerView;

public class VoucherFragmentBinding extends FragmentVoucherBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Root layout at index 0; the state view and recycler view at indices 1 and 2 go to the base
     * class.
     */
    @NonNull
    private final LinearLayout mRootView;

    /**
     * All bits are set until the constructor's markAllDirty call replaces them with 0x40.
     */
    private long mDirtyFlags = -1L;

    public VoucherFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 views are mapped, read back from indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private VoucherFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching the ids 0 to 4 passed to
        // updateRegistration.
        super(bindingComponent, root, 5
                , (com.kennyc.view.MultiStateView) bindings[1]
                , (com.talletia.zmall.ui.wight.XRecyclerView) bindings[2]
        );

        // initialize view
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);

        this.stateView.setTag(null);
        this.recyclerView.setTag(null);

        // set root tag
        setRootTag(root);
        // invalidate self
        markAllDirty();
    }

    /**
     * Reads the dirty parts of the view model and pushes them to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear in one locked step, so a change arriving during the pass keeps its
        // bit for the next one.
        synchronized (this) {
            // load current value
            dirtyFlags = mDirtyFlags;
            // reset the flags
            mDirtyFlags = 0L;
        }
        // One read of the view model keeps the whole pass on the same object; a null view model
        // makes every value null, false or 0.
        VoucherFragment.ViewModel localViewModel = viewModel;
        BindingCommand<Integer> viewModelRefreshCommand;
        boolean viewModelLoadingGet;
        int viewModelStateGet;
        ObservableList<VoucherFragment.VoucherItemViewModel> viewModelVouchers;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding;
        BindingCommand<Integer> viewModelLoadMoreCommand;
        Object viewModelViewStateGet;
        boolean viewModelVisibleGet;

        // 0x7f covers the five observable bits, the view model bit and the all bit.
        if ((dirtyFlags & 0x7fL) != 0) {
            // The list and its item binding are read together, so a list change (0x1) also
            // re-reads the item binding.
            if ((dirtyFlags & 0x61L) != 0) {
                if (localViewModel != null) {
                    viewModelVouchers = localViewModel.getItems();
                    viewModelItemBinding = localViewModel.getItemBinding();
                } else {
                    viewModelVouchers = null;
                    viewModelItemBinding = null;
                }
                // Slot 0 follows the list itself, replacing any listener on an earlier view
                // model's list; its changes set bit 0x1.
                updateRegistration(0, viewModelVouchers);
            } else {
                viewModelVouchers = null;
                viewModelItemBinding = null;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                // The view state field is raw, so its value is read as Object and cast when it is
                // applied.
                ObservableField viewModelViewState;
                if (localViewModel != null) {
                    viewModelViewState = localViewModel.getViewState();
                } else {
                    viewModelViewState = null;
                }
                // Slot 1 follows the view state field; its changes set bit 0x2.
                updateRegistration(1, viewModelViewState);
                if (viewModelViewState != null) {
                    viewModelViewStateGet = viewModelViewState.get();
                } else {
                    viewModelViewStateGet = null;
                }
            } else {
                viewModelViewStateGet = null;
            }
            // The commands have no listener, so they are re-read only when the view model changed
            // (0x20) or everything is dirty (0x40).
            if ((dirtyFlags & 0x60L) != 0 && localViewModel != null) {
                viewModelLoadMoreCommand = localViewModel.getLoadMoreCommand();
                viewModelRefreshCommand = localViewModel.getRefreshCommand();
            } else {
                viewModelRefreshCommand = null;
                viewModelLoadMoreCommand = null;
            }
            // Example: a loading change leaves the mask at 0x4, so only this branch matches and
            // only setRefreshing runs below; the list, state and commands keep what was last
            // bound.
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableBoolean viewModelLoading;
                if (localViewModel != null) {
                    viewModelLoading = localViewModel.getLoading();
                } else {
                    viewModelLoading = null;
                }
                updateRegistration(2, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                } else {
                    // A missing loading field reads as false.
                    viewModelLoadingGet = false;
                }
            } else {
                viewModelLoadingGet = false;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableBoolean viewModelVisible;
                if (localViewModel != null) {
                    // Slot 3 follows getLoadMoreEnabled; its value drives setVisible on the
                    // recycler view and its changes set bit 0x8.
                    viewModelVisible = localViewModel.getLoadMoreEnabled();
                } else {
                    viewModelVisible = null;
                }
                updateRegistration(3, viewModelVisible);
                if (viewModelVisible != null) {
                    viewModelVisibleGet = viewModelVisible.get();
                } else {
                    viewModelVisibleGet = false;
                }
            } else {
                viewModelVisibleGet = false;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableInt viewModelState;
                if (localViewModel != null) {
                    viewModelState = localViewModel.getRefreshState();
                } else {
                    viewModelState = null;
                }
                // Slot 4 follows the refresh state; its changes set bit 0x10.
                updateRegistration(4, viewModelState);
                if (viewModelState != null) {
                    viewModelStateGet = viewModelState.get();
                } else {
                    // A missing refresh state reads as 0.
                    viewModelStateGet = 0;
                }
            } else {
                viewModelStateGet = 0;
            }
        } else {
            // Nothing is dirty, so none of these defaults reaches a view.
            viewModelStateGet = 0;
            viewModelLoadMoreCommand = null;
            viewModelLoadingGet = false;
            viewModelRefreshCommand = null;
            viewModelVisibleGet = false;
            viewModelViewStateGet = null;
            viewModelItemBinding = null;
            viewModelVouchers = null;
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The view state field must hold a MultiStateView.ViewState or null; any other value
            // makes this cast throw ClassCastException.
            MultiStateBindings.setViewState(this.stateView, (MultiStateView.ViewState) viewModelViewStateGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The load-more flag goes to the recycler view through setVisible.
            XRecyclerViewBindings.setVisible(this.recyclerView, viewModelVisibleGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            XRecyclerViewBindings.setState(this.recyclerView, viewModelStateGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The loading flag is set directly on the recycler view rather than through a binding
            // adapter.
            this.recyclerView.setRefreshing(viewModelLoadingGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The list and its item binding are applied together whenever the list slot fires or
            // the view model changes.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelVouchers, null, null, null, null);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Both commands are handed over in one call, each null when the view model is null.
            XRecyclerViewBindings.setCommands(this.recyclerView, viewModelRefreshCommand, viewModelLoadMoreCommand);
        }
    }

    /**
     * Returns whether there are changes that have not yet been bound to the views.
     *
     * @return {@code true} if there are pending bindings, {@code false} otherwise.
     */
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
     * Marks every binding dirty and requests a rebind.
     */
    public void markAllDirty() {
        synchronized (this) {
            // Every mask contains 0x40, so this one bit re-reads all five observables and rebinds
            // every view.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 1 is the view state field, handled by onChangeViewModelTitle; unknown slots return
        // false and schedule nothing.
        switch (localFieldId) {

            case 0: return onChangeViewModelVouchers(
                    (ObservableList<VoucherFragment.VoucherItemViewModel>) object, fieldId);
            case 1: return onChangeViewModelTitle(
                    (ObservableField) object, fieldId);
            case 2: return onChangeViewModelLoading(
                    (ObservableBoolean) object, fieldId);
            case 3: return onChangeViewModelVisible(
                    (ObservableBoolean) object, fieldId);
            case 4: return onChangeViewModelState(
                    (ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 2 is accepted; other ids return false.
        boolean variableSet;
        // 2 is the id of the view model variable
        if (2 == variableId) {
            // Another type throws ClassCastException; null clears every bound value on the next
            // pass.
            setViewModel((VoucherFragment.ViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks the vouchers list dirty.
     */
    private boolean onChangeViewModelVouchers(
            ObservableList<VoucherFragment.VoucherItemViewModel> viewModelVouchers$Field, int fieldId) {

        // Only fieldId 0 marks the bit; other ids request no rebind.
        switch (fieldId) {

            // id 0 stands for a change of the whole observable
            case 0:
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
                return true;
        }
        return false;
    }

    /**
     * Marks the view state field dirty.
     */
    private boolean onChangeViewModelTitle(
            ObservableField viewModelTitle$Field, int fieldId) {

        switch (fieldId) {

            case 0:
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
                return true;
        }
        return false;
    }

    /**
     * Marks the loading flag dirty.
     */
    private boolean onChangeViewModelLoading(
            ObservableBoolean viewModelLoading$Field, int fieldId) {

        switch (fieldId) {

            case 0:
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
                return true;
        }
        return false;
    }

    /**
     * Marks the visible flag dirty.
     */
    private boolean onChangeViewModelVisible(
            ObservableBoolean viewModelVisible$Field, int fieldId) {

        switch (fieldId) {

            case 0:
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
                return true;
        }
        return false;
    }

    /**
     * Marks the state value dirty.
     */
    private boolean onChangeViewModelState(
            ObservableInt viewModelState$Field, int fieldId) {

        switch (fieldId) {

            case 0:
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
                return true;
        }
        return false;
    }

    /**
     * Sets the view model used by the binding expressions and schedules a rebind.
     */
    @Override
    public void setViewModel(@Nullable VoucherFragment.ViewModel viewModel) {
        // The field is written before the bit is set, so the pass triggered below reads the new
        // view model.
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x20 is part of every mask, so a new view model re-reads all observables and
            // commands and moves all five slots to its fields.
            mDirtyFlags |= 0x20L;
        }
        // Announces variable id 2, the same id setVariable accepts, before scheduling the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
