/*
 * Binds a reward-record screen's view model to its views: a multi-state container and a
 * refreshable list with load-more. The constructor maps the inflated views into an 11-slot array,
 * keeps five observable slots and marks everything dirty. Observable changes and setViewModel set
 * bits in mDirtyFlags under this object's lock. executeBindings takes a snapshot of those bits and
 * clears them, then rereads only the view-model properties whose masks match. It re-registers
 * their observables and pushes the values to the views through static binding adapters. Bits 0 to
 * 4 track records, viewState, refreshing, loadMoreEnabled and refreshState; bit 5 tracks a new
 * view model and bit 6 a full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.R;

public class RewardRecordBindingImpl extends RewardRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    // view id -> index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each layout id to its slot in the bindings array passed to the private constructor.
        // Slots 0 (root), 1 (stateView) and 2 (recyclerRecords) are not listed here, and those are
        // the three views whose tags the constructor clears.
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.more_info, 4);
        sViewsWithIds.put(R.id.magicIndicatorView, 5);
        sViewsWithIds.put(R.id.expired_intellectual_property_account, 6);
        sViewsWithIds.put(R.id.expired_contact, 7);
        sViewsWithIds.put(R.id.intellectual_property_account_number_expired, 8);
        sViewsWithIds.put(R.id.renewals_information, 9);
        sViewsWithIds.put(R.id.help, 10);
    }
    /**
     * Set of pending-work bits. Starting at -1 sets every bit, so the first executeBindings takes
     * every branch.
     */
    private long mDirtyFlags = -1L;

    public RewardRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private RewardRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observable slots, matching the local field ids 0 to 4 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (com.kennyc.view.MultiStateView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[5]
                , (com.talletia.zmall.ui.wight.XRecyclerView) bindings[2]
                , (android.widget.ImageView) bindings[10]
                , (com.google.android.material.tabs.TabLayout) bindings[8]
        );

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stateView.setTag(null);
        this.recyclerRecords.setTag(null);
        setRootTag(root);
        markDirty();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so a change flagged while the rest of this
        // method runs sets a fresh bit and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so the whole pass uses one model even if
        // setViewModel runs meanwhile. A null model leaves every local at null, false or 0.
        com.talletia.zmall.ui.activity.RewardRecordActivity.ViewModel model = viewModel;
        androidx.databinding.ObservableList<com.talletia.zmall.ui.activity.RewardRecordActivity.RecordItem> modelRecords = null;
        command.BindingCommand<java.lang.Integer> modelLoadMoreonLoadMoreCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.talletia.zmall.ui.activity.RewardRecordActivity.RecordItem> modelItems = null;
        java.lang.Object modelViewStateGet = null;
        androidx.databinding.ObservableField<com.kennyc.view.MultiStateView.ViewState> modelViewState = null;
        int modelRefreshStateGet = 0;
        boolean modelRefreshingGet = false;
        boolean modelLoadMoreEnabledGet = false;
        androidx.databinding.ObservableInt modelRefreshState = null;
        androidx.databinding.ObservableBoolean modelLoadMoreEnabled = null;
        command.BindingCommand<java.lang.Integer> modelOnRefreshCommand = null;
        androidx.databinding.ObservableBoolean modelRefreshing = null;

        // 0x7f covers bits 0 to 6, and each inner mask is one property bit plus 0x40 and 0x20, so
        // an invalidate or a new view model rereads everything. Example: a change in records sets
        // 0x1. That bit matches 0x61 but none of 0x60, 0x62, 0x64, 0x68 or 0x70, so only records
        // and items are reread and only setAdapter runs.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                if (model != null) {
                    // read viewModel.records
                    modelRecords = model.records;
                    // read viewModel.items
                    modelItems = model.getItems();
                }
                // Registers the list on slot 0 so its changes reach onChangeModelRecords. With a
                // null model this passes null, which drops any earlier registration.
                updateRegistration(0, modelRecords);


            }
            // The two commands are plain fields with no registration, so they are reread only for
            // a new view model or an invalidate.
            if ((dirtyFlags & 0x60L) != 0) {

                if (model != null) {
                    // read viewModel.onRefresh
                    modelOnRefreshCommand = model.onRefresh;
                    // read viewModel.onLoadMore
                    modelLoadMoreonLoadMoreCommand = model.onLoadMore;
                }

            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (model != null) {
                    // read viewModel.viewState
                    modelViewState = model.viewState;
                }
                // Slot 1 watches viewState, slot 3 loadMoreEnabled and slot 4 refreshState.
                updateRegistration(1, modelViewState);
                    // read viewModel.viewState.get()
                if (modelViewState != null) {
                    modelViewStateGet = modelViewState.get();
                }

            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (model != null) {
                    // read viewModel.refreshing
                    modelRefreshing = model.refreshing;
                }
                updateRegistration(2, modelRefreshing);
                    // read viewModel.refreshing.get()
                if (modelRefreshing != null) {
                    modelRefreshingGet = modelRefreshing.get();
                }

            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (model != null) {
                    // read viewModel.loadMoreEnabled
                    modelLoadMoreEnabled = model.loadMoreEnabled;
                }
                updateRegistration(3, modelLoadMoreEnabled);
                    // read viewModel.loadMoreEnabled.get()
                if (modelLoadMoreEnabled != null) {
                    modelLoadMoreEnabledGet = modelLoadMoreEnabled.get();
                }

            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (model != null) {
                    // read viewModel.refreshState
                    modelRefreshState = model.refreshState;
                }
                updateRegistration(4, modelRefreshState);
                    // read viewModel.refreshState.get()
                if (modelRefreshState != null) {
                    modelRefreshStateGet = modelRefreshState.get();
                }

            }
        }

        // The view updates repeat the read masks, so a view is touched only when its source was
        // reread.
        if ((dirtyFlags & 0x62L) != 0) {
            multistate.MultiStateBindings.setViewState(this.stateView, (com.kennyc.view.MultiStateView.ViewState) modelViewStateGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            binding.adapters.XRecyclerViewBindings.setLoadMoreEnabled(this.recyclerRecords, modelLoadMoreEnabledGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            binding.adapters.XRecyclerViewBindings.setRefreshState(this.recyclerRecords, modelRefreshStateGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.recyclerRecords.setRefreshing(modelRefreshingGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            recyclerbinding.RecyclerBindingAdapter.setAdapter(this.recyclerRecords, modelItems, modelRecords, null, null, null, null);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            binding.adapters.XRecyclerViewBindings.setOnRefreshAndLoadMore(this.recyclerRecords, modelOnRefreshCommand, modelLoadMoreonLoadMoreCommand);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the initial -1 before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            // Assigns rather than ORs, which drops other pending bits. Nothing is lost, because
            // 0x40 is in every mask and the next pass rebinds everything.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelRecords((androidx.databinding.ObservableList<com.talletia.zmall.ui.activity.RewardRecordActivity.RecordItem>) object, fieldId);
            case 1 :
                return onChangeModelTitle((androidx.databinding.ObservableField<com.kennyc.view.MultiStateView.ViewState>) object, fieldId);
            case 2 :
                return onChangeModelRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelState((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelRecords(androidx.databinding.ObservableList<com.talletia.zmall.ui.activity.RewardRecordActivity.RecordItem> modelRecords, int fieldId) {
        // Only fieldId 0 marks the list dirty. Any other id changes nothing and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<com.kennyc.view.MultiStateView.ViewState> modelTitle, int fieldId) {
        // Serves slot 1, which is registered with viewModel.viewState, and sets bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRefreshing(androidx.databinding.ObservableBoolean modelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelVisible(androidx.databinding.ObservableBoolean modelVisible, int fieldId) {
        // Serves slot 3, which is registered with loadMoreEnabled, and sets bit 0x8.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelState(androidx.databinding.ObservableInt modelState, int fieldId) {
        // Serves slot 4, which is registered with refreshState, and sets bit 0x10.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted. Any other id returns false without changing state.
        if (2 == variableId) {
            setViewModel((com.talletia.zmall.ui.activity.RewardRecordActivity.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talletia.zmall.ui.activity.RewardRecordActivity.ViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x20 makes the next pass reread every view-model property, because each mask
            // includes it.
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners of the same id 2 that setVariable accepts, then schedules the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
