/*
 * Binds a list view model to a MultiStateView and an XRecyclerView. Five observables from the view
 * model sit in local slots 0 to 4, and a change in one sets its own bit in dirtyFlags.
 * setViewModel sets bit 32 and invalidateAll sets bit 64, and each then schedules a rebind.
 * executeBindings copies and clears the bits under the lock, re-reads and re-registers only the
 * observables whose mask matches, and then pushes the values into the views through the binding
 * adapters.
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

import binding.adapters.XRecyclerViewBindings;
import command.BindingCommand;
import multistate.MultiStateBindings;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import recyclerbinding.RecyclerBindingAdapter;
import com.kennyc.view.MultiStateView;
import com.talletia.zmall.ui.activity.MyZbiActivity;

public class MyZbiBindingImpl extends MyZbiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each key is a view id that mapBindings places at slots 3 to 5. Slots 1 and 2 are tagged
        // views, and slot 0 is the root.
        sViewsWithIds.put(2131296406, 3);
        sViewsWithIds.put(2131296512, 4);
        sViewsWithIds.put(2131296771, 5);
    }
    // onDirty flags
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout layoutRoot;

    public MyZbiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Six slots in all, 0 to 5, matching the indices read in the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private MyZbiBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 5 is the number of local observable slots, 0 to 4. These are the slots that
        // onFieldChange dispatches on.
        super(bindingComponent, view, 5
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (com.kennyc.view.MultiStateView) bindings[1]
                , (com.talletia.zmall.ui.wight.XRecyclerView) bindings[2]
                );
        // mapBindings has already read these tags, so they are cleared. setRootTag then records
        // this binding on the root view.
        this.stateView.setTag(null);
        this.recyclerView.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(view);
        // Overwrites the initial -1 with bit 64. Every mask in executeBindings contains bit 64, so
        // the first pass reads all five observables and both commands.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted. Other ids return false, and a wrong object type for id 2 throws
        // ClassCastException.
        if (2 == variableId) {
            setViewModel((com.talletia.zmall.ui.activity.MyZbiActivity.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talletia.zmall.ui.activity.MyZbiActivity.ViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 32 is in every mask. A new view model therefore refreshes all views, including
            // the two commands that only the 0x60 mask covers.
            dirtyFlags |= 32;
        }
        // Notifies listeners of variable id 2 before the rebind is requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * @return true if the field data has been changed any of them and need a re-bind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object observableObj, int fieldId) {
        // Slots follow the updateRegistration calls in executeBindings. Slot 0 is the item list, 1
        // the view state, 2 the getLoading field, 3 the getLoadMoreEnabled field and 4 the
        // getRefreshState field. The slot number, not the handler's name, decides which bit is
        // set.
        switch (localFieldId) {
            case 0 :
                return onChangeListField((ObservableList<MyZbiActivity.ItemModel>) observableObj, fieldId);
            case 1 :
                return onChangeStateViewField((ObservableField<MultiStateView.ViewState>) observableObj, fieldId);
            case 2 :
                return onChangeLoadingField((ObservableBoolean) observableObj, fieldId);
            case 3 :
                return onChangeRefreshingField((ObservableBoolean) observableObj, fieldId);
            case 4 :
                return onChangeStateField((ObservableInt) observableObj, fieldId);
        }
        return false;
    }
    // field-id: 0
    private boolean onChangeListField(ObservableList<MyZbiActivity.ItemModel> field, int fieldId) {
        // Bit 1 appears only in mask 0x61, so a list change resets the adapter and touches no
        // other view.
        if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }

    // field-id: 1
    private boolean onChangeStateViewField(ObservableField<MultiStateView.ViewState> field, int fieldId) {
        // Bit 2 appears only in mask 0x62, so this change re-applies just the MultiStateView
        // state.
        if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 2;
                }
                return true;
        }
        return false;
    }

    // field-id: 2
    private boolean onChangeLoadingField(ObservableBoolean field, int fieldId) {
        // Reached for slot 2, the getLoading field. Bit 4 matches mask 0x64, which drives
        // setRefreshing on the recycler view.
        if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 4;
                }
                return true;
        }
        return false;
    }

    // field-id: 3
    private boolean onChangeRefreshingField(ObservableBoolean field, int fieldId) {
        // Reached for slot 3, the getLoadMoreEnabled field. Bit 8 matches mask 0x68, which drives
        // bindLoadingMoreEnabled.
        if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 8;
                }
                return true;
        }
        return false;
    }

    // field-id: 4
    private boolean onChangeStateField(ObservableInt field, int fieldId) {
        // Reached for slot 4, the getRefreshState field. Bit 16 matches mask 0x70, which drives
        // bindRefreshState.
        if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 16;
                }
                return true;
        }
        return false;
    }

    /**
     * Each mask is one field bit plus 0x60 (a new view model or invalidateAll). The 0x60 mask
     * alone guards the two commands, which are not observable. Example: if only getRefreshState
     * changes, localFlag is 16. Then 16 & 0x70 is nonzero and every other mask gives 0, so only
     * bindRefreshState runs.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void executeBindings() {
        long localFlag = 0L;
        boolean vmRequesting = false;
        ObservableBoolean vmRequestingField = null;
        ObservableInt vmUiStateField = null;
        int vmUiState = 0;
        BindingCommand<Integer> vmRefreshing = null;
        BindingCommand<Integer> vmLoadMore = null;
        MultiStateView.ViewState vmStateViewValue = null;
        ObservableField<MultiStateView.ViewState> vmStateViewField = null;
        ObservableList<MyZbiActivity.ItemModel> vmList = null;
        ItemBinding<MyZbiActivity.ItemModel> vmUiSetting = null;
        boolean vmEnableLoading = false;
        ObservableBoolean vmEnableLoadingField = null;
        // Copying and clearing under the lock means a change that arrives during the pass sets a
        // fresh bit. That bit causes another pass instead of being lost.
        synchronized(this) {
            localFlag = dirtyFlags;
            dirtyFlags = 0L;
        }
        MyZbiActivity.ViewModel vm = viewModel;
        // 0x7F covers every bit. When no bit is set, no view-model getter runs.
        if ((0x7FL & localFlag) != 0L) {
            if ((localFlag & 0x61L) != 0L) {
                if (vm != null) {
                    // The item binding is read under the list's mask but is not observed itself. A
                    // change to it alone is picked up only when the list or the view model
                    // changes.
                    vmList = vm.getItems();
                    vmUiSetting = vm.getItemBinding();
                }
                // With a null view model, slot 0 is registered with null. This drops the listener
                // on the previous list, and the adapter then receives a null list and a null item
                // binding.
                updateRegistration(0, vmList);
            }
            if ((localFlag & 0x62L) != 0L) {
                if (vm != null) {
                    vmStateViewField = vm.getViewState();
                }
                updateRegistration(1, vmStateViewField);
                if (vmStateViewField != null) {
                    vmStateViewValue = vmStateViewField.get();
                }
            }
            if ((localFlag & 0x68L) != 0L) {
                if (vm != null) {
                    vmEnableLoadingField = vm.getLoadMoreEnabled();
                }
                // Registered at slot 3, so later changes arrive through onChangeRefreshingField
                // and set bit 8.
                updateRegistration(3, vmEnableLoadingField);
                if (vmEnableLoadingField != null) {
                    vmEnableLoading = vmEnableLoadingField.get();
                }
            }
            if ((localFlag & 0x64L) != 0L) {
                if (vm != null) {
                    vmRequestingField = vm.getLoading();
                }
                // Registered at slot 2, so later changes set bit 4 and drive setRefreshing below.
                updateRegistration(2, vmRequestingField);
                if (vmRequestingField != null) {
                    vmRequesting = vmRequestingField.get();
                }
            }
            if ((localFlag & 0x70L) != 0L) {
                if (vm != null) {
                    vmUiStateField = vm.getRefreshState();
                }
                updateRegistration(4, vmUiStateField);
                if (vmUiStateField != null) {
                    vmUiState = vmUiStateField.get();
                }
            }
            // The commands are plain values, so they are re-read only when the view model is
            // replaced or all bindings are invalidated.
            if ((localFlag & 0x60L) != 0L) {
                if (vm != null) {
                    vmRefreshing = vm.getRefreshCommand();
                    vmLoadMore = vm.getLoadMoreCommand();
                }
            }
        }
        // batch finished
        if ((localFlag & 0x62L) != 0L) {
            // Views are written only after every value is read. With a null view model the
            // defaults apply: a null state, false for both booleans and 0 for the refresh state.
            MultiStateBindings.setViewState(this.stateView, vmStateViewValue);
        }
        if ((localFlag & 0x68L) != 0L) {
            XRecyclerViewBindings.bindLoadingMoreEnabled(this.recyclerView, vmEnableLoading);
        }
        if ((localFlag & 0x70L) != 0L) {
            XRecyclerViewBindings.bindRefreshState(this.recyclerView, vmUiState);
        }
        if ((localFlag & 0x64L) != 0L) {
            this.recyclerView.setRefreshing(vmRequesting);
        }
        if ((localFlag & 0x61L) != 0L) {
            RecyclerBindingAdapter.setAdapter(this.recyclerView, vmUiSetting, vmList, null, null, null, null);
        }
        if ((localFlag & 0x60L) != 0L) {
            // Both commands go to the recycler view in one call, so a change to either one
            // re-applies both.
            XRecyclerViewBindings.bindLoadingListener(this.recyclerView, vmRefreshing, vmLoadMore);
        }
    }
}
