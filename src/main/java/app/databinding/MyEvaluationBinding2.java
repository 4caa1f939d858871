/*
 * Binds an evaluation list screen's view model to a MultiStateView and an XRecyclerView. It sets
 * the state view's state and, on the recycler, its adapter, refresh and load-more listeners,
 * refreshing flag, load-more enablement and refresh state. Five observables are registered in
 * executeBindings under slots 0 to 4; each change sets one low bit through onFieldChange, and
 * setViewModel sets 0x20. executeBindings refreshes only the groups whose mask shares a bit with
 * the snapshot. The view-model and full-rebind bits (0x60) are in every mask, so either one
 * refreshes everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.kennyc.view.MultiStateView;
import com.talletia.zmall.ui.activity.MyEvaluationActivity;
import com.talletia.zmall.ui.wight.XRecyclerView;
import multistate.MultiStateBindings;
import binding.adapters.XRecyclerViewBindings;
import command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import recyclerbinding.RecyclerBindingAdapter;

public class MyEvaluationBinding2 extends MyEvaluationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The one id-mapped view takes binding index 3, after the root at 0 and the two bound
        // views at 1 and 2, totalling the 4 slots passed to mapBindings.
        sViewsWithIds.put(2131296406, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    // status bit flags: 0x1-0x10 observed fields, 0x20 view model, 0x40 full rebind
    private long mDirtyFlags = -1L;

    public MyEvaluationBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MyEvaluationBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the observable slot count, one for each case 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
                , (View) bindings[3]
                , (MultiStateView) bindings[1]
                , (XRecyclerView) bindings[2]
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stateView.setTag(null);
        this.recyclerEvaluations.setTag(null);
        setRootTag(root);
        // Starting at 0x40 makes the first pass read every property and register all five
        // observables.
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized(this) {
            // Overwrites instead of ORing, because 0x40 alone is covered by every mask in
            // executeBindings.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        markAllDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable; any other id yields false and changes nothing.
        if (2 == variableId) {
            setViewModel((MyEvaluationActivity.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MyEvaluationActivity.ViewModel viewModel) {
        // Null is allowed: the state view then gets a null state, both booleans bind false,
        // refresh state binds 0, and adapter and listeners receive nulls.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls: 0 the items list, 1 the state field, 2 the
        // refreshing boolean, 3 the boolean from getLoadMoreEnabled, 4 the int from
        // getRefreshState.
        switch (localFieldId) {
            case 0 :
                return onChangeModelList((androidx.databinding.ObservableList<MyEvaluationActivity.EvaluationViewModel>) object, fieldId);
            case 1 :
                return onChangeModelState((ObservableField<MultiStateView.ViewState>) object, fieldId);
            case 2 :
                return onChangeModelRefreshing((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelEmptyFlag((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelCount((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelList(androidx.databinding.ObservableList<MyEvaluationActivity.EvaluationViewModel> ModelList
            , int fieldId) {
        // Only fieldId 0 counts; other ids leave the flags alone and return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelState(ObservableField<MultiStateView.ViewState> ModelState
            , int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRefreshing(ObservableBoolean ModelRefreshing
            , int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmptyFlag(ObservableBoolean ModelEmptyFlag
            , int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCount(ObservableInt ModelCount
            , int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a field change that fires while views are being
            // updated schedules a further pass instead of being dropped.
            mDirtyFlags = 0;
        }
        boolean modelEmptyFlagGet = false;
        BindingCommand<Integer> loadMore = null;
        ItemBinding oneBinding = null;
        androidx.databinding.ObservableList itemList = null;
        BindingCommand<Integer> refresh = null;
        androidx.databinding.ObservableField modelState = null;
        int modelCountGet = 0;
        MyEvaluationActivity.ViewModel ViewModel = viewModel;
        androidx.databinding.ObservableBoolean modelEmptyFlag = null;
        androidx.databinding.ObservableInt modelCount = null;
        MultiStateView.ViewState modelStateGetValue = null;
        androidx.databinding.ObservableBoolean modelRefreshing = null;
        boolean modelRefreshingGet = false;

        // 0x7f covers all seven bits, so with none set the method does no reads and no view
        // updates.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 = 0x40 | 0x20 | 0x1: the list and item binding are re-read on full rebind, on a
            // new view model, or on a list change.
            if ((dirtyFlags & 0x61L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.list
                    itemList = ViewModel.getItems();
                    // read ViewModel.itemBinding
                    oneBinding = ViewModel.getItemBinding();
                }
                // Registration runs even when the list is null, so slot 0 always follows whatever
                // getItems returns now.
                updateRegistration(0, itemList);
            }

            if((dirtyFlags & 0x62L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.state
                    modelState = ViewModel.getState();
                }
                updateRegistration(1, modelState);


                if (modelState != null) {
                    // read ViewModel.state.get()
                    modelStateGetValue = (MultiStateView.ViewState) modelState.get();
                }
            }
            // 0x60 holds no observable bit: the two commands are plain getters, re-read only on a
            // new view model or full rebind.
            if ((dirtyFlags & 0x60L) != 0 && ViewModel != null) {
                // read ViewModel.refreshCommand and ViewModel.loadMoreCommand
                refresh = ViewModel.getRefreshCommand();
                loadMore = ViewModel.getLoadMoreCommand();
            }
            // Worked case: toggling the refreshing boolean sets 0x4. 0x4 & 0x64 is nonzero while
            // 0x4 & 0x61, 0x62, 0x60, 0x68 and 0x70 are all 0, so only setRefreshing runs below.
            if((dirtyFlags & 0x64L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.refreshing
                    modelRefreshing = ViewModel.getRefreshing();
                }
                updateRegistration(2, modelRefreshing);


                if (modelRefreshing != null) {
                    // read ViewModel.refreshing.get()
                    modelRefreshingGet = modelRefreshing.get();
                }
            }
            // Slot 3 holds the boolean from getLoadMoreEnabled; its value drives
            // bindLoadingMoreEnabled below.
            if((dirtyFlags & 0x68L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.emptyFlag
                    modelEmptyFlag = ViewModel.getLoadMoreEnabled();
                }
                updateRegistration(3, modelEmptyFlag);


                if (modelEmptyFlag != null) {
                    // read ViewModel.emptyFlag.get()
                    modelEmptyFlagGet = modelEmptyFlag.get();
                }
            }
            // Slot 4 holds the int from getRefreshState, which stays 0 when there is no view model
            // or no field.
            if((dirtyFlags & 0x70L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.count
                    modelCount = ViewModel.getRefreshState();
                }
                updateRegistration(4, modelCount);


                if (modelCount != null) {
                    // read ViewModel.count.get()
                    modelCountGet = modelCount.get();
                }
            }
        }
        // Each view update uses the same mask as the read that produced its value, so a local left
        // at its default is pushed only when its read block also ran.
        if ((dirtyFlags & 0x62L) != 0) {
            MultiStateBindings.setViewState(this.stateView, modelStateGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            XRecyclerViewBindings.bindLoadingMoreEnabled(this.recyclerEvaluations, modelEmptyFlagGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            XRecyclerViewBindings.bindRefreshState(this.recyclerEvaluations, modelCountGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.recyclerEvaluations.setRefreshing(modelRefreshingGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The item binding and the list come from the same read block, so both belong to the
            // same view model.
            RecyclerBindingAdapter.setAdapter(this.recyclerEvaluations, oneBinding, itemList, null, null, null, null);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Refresh and load-more commands are bound in one call, so both are replaced whenever
            // either could have changed.
            XRecyclerViewBindings.bindLoadingListener(this.recyclerEvaluations, refresh, loadMore);
        }
    }
}
