/*
 * Drives a coupon screen's MultiStateView and refreshable XRecyclerView from a
 * CouponFragment.ViewModel. setModel stores the model and sets bit 0x20. Five observables taken
 * from the model (items, state, a refreshing flag, a load-more flag and a refresh-state int)
 * report through onFieldChange into their own bits. executeBindings takes and clears the bits and
 * re-reads only the values whose masks were hit. It re-points the listener slots at the model's
 * current observables, then pushes the state, items, flags, refresh state and commands to the two
 * views.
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
import com.talletia.zmall.ui.fragment.CouponFragment;
import com.talletia.zmall.ui.wight.XRecyclerView;

public class CouponListBinding extends CouponFragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // With no id map, mapBindings finds the three views by their tags alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Bits: 0x1 items, 0x2 state, 0x4 slot 2 (getRefreshing), 0x8 slot 3 (getLoadMoreEnabled),
     * 0x10 slot 4 (getRefreshState), 0x20 model replaced, 0x40 full invalidation.
     */
    private long dirtyFlags = -1;
    public CouponListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CouponListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five listener slots, one for each observable registered in executeBindings.
        super(bindingComponent, root, 5
            , (MultiStateView) bindings[1]
            , (XRecyclerView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The lookup tags are cleared once the fields hold the views.
        this.mboundView0.setTag(null);
        this.stateView.setTag(null);
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone matches every mask in executeBindings, so this single value triggers
                // a complete pass.
                dirtyFlags = 0x40L;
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

    /**
     * This handles slot 3, which executeBindings fills with getLoadMoreEnabled(). Its bit 0x8 is
     * read by mask 0x68 for bindLoadingMoreEnabled.
     */
    private boolean onChangeRefreshing(ObservableBoolean Refreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds the ObservableInt from getRefreshState(); bit 0x10 leads to bindRefreshState.
     */
    private boolean onChangeCount(ObservableInt Count, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * This handles slot 2, which holds the flag from getRefreshing(). Bit 0x4 leads to
     * listView.setRefreshing through mask 0x64.
     */
    private boolean onChangeLoading(ObservableBoolean Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1 is tested by mask 0x61, which rebinds the list's items and template.
     */
    private boolean onChangeCoupons(androidx.databinding.ObservableList<CouponFragment.CouponItem> Coupons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reaches only mask 0x62, so a state change updates just the MultiStateView.
     */
    private boolean onChangeState(ObservableField State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers match the updateRegistration calls: 0 items, 1 state, 2 refreshing
        // flag, 3 load-more flag, 4 refresh state.
        switch (localFieldId) {
            case 0 :
                return onChangeCoupons((androidx.databinding.ObservableList<CouponFragment.CouponItem>) object, fieldId);
            case 1 :
                return onChangeState((ObservableField) object, fieldId);
            case 2 :
                return onChangeLoading((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeRefreshing((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeCount((ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step lets callbacks that fire during the pass
        // queue another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelRefreshingGet = false;
        Object viewModelStateGet = null;
        androidx.databinding.ObservableList<CouponFragment.CouponItem> viewModelCoupons = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingMoreGet = false;
        command.BindingCommand<Integer> viewModelLoadMoreCommand = null;
        ObservableInt viewModelCount = null;
        CouponFragment.ViewModel viewModel = model;
        me.tatarka.bindingcollectionadapter2.ItemBinding<CouponFragment.CouponItem> viewModelItemTemplate = null;
        command.BindingCommand<Integer> viewModelRefreshCommand = null;
        ObservableBoolean viewModelRefreshing = null;
        ObservableBoolean viewModelLoadingMore = null;
        ObservableField<MultiStateView.ViewState> viewModelState = null;
        int viewModelCountGet = 0;

        // 0x7f is the union of all seven bits.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.coupons
                        viewModelCoupons = viewModel.getItems();
                        // read viewModel.getItemTemplate()
                        viewModelItemTemplate = viewModel.getItemTemplate();
                    }
                    // Re-points slot 0 at the model's current list, so a list left behind by a
                    // replaced model no longer sets 0x1.
                    updateRegistration(0, viewModelCoupons);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState = viewModel.getState();
                    }
                    updateRegistration(1, viewModelState);


                    if (viewModelState != null) {
                        // read viewModel.state.get()
                        viewModelStateGet = viewModelState.get();
                    }
            }
            // The two commands are plain values, not observables, so only a new model or a full
            // invalidation (0x60) re-reads them.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshCommand
                        viewModelRefreshCommand = viewModel.getRefreshCommand();
                        // read viewModel.loadMoreCommand
                        viewModelLoadMoreCommand = viewModel.getLoadMoreCommand();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshing
                        viewModelRefreshing = viewModel.getRefreshing();
                    }
                    updateRegistration(2, viewModelRefreshing);


                    if (viewModelRefreshing != null) {
                        // read viewModel.refreshing.get()
                        viewModelRefreshingGet = viewModelRefreshing.get();
                    }
            }
            // Worked example: toggling the load-more flag calls onFieldChange(3, …), which sets
            // 0x8. 0x8 & 0x68 is non-zero, while 0x8 & 0x61, 0x62, 0x64 and 0x70 are all 0, so
            // below only bindLoadingMoreEnabled runs.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingMore
                        viewModelLoadingMore = viewModel.getLoadMoreEnabled();
                    }
                    updateRegistration(3, viewModelLoadingMore);


                    if (viewModelLoadingMore != null) {
                        // read viewModel.loadingMore.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingMoreGet = viewModelLoadingMore.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.count
                        viewModelCount = viewModel.getRefreshState();
                    }
                    updateRegistration(4, viewModelCount);


                    // A null model or null field leaves the value at 0 for bindRefreshState.
                    if (viewModelCount != null) {
                        // read viewModel.count.get()
                        viewModelCountGet = viewModelCount.get();
                    }
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // A null model or null state value passes null to bindViewState.
            multistate.MultiStateBindings.bindViewState(this.stateView, (MultiStateView.ViewState) viewModelStateGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            binding.adapters.XRecyclerViewBindings.bindLoadingMoreEnabled(this.listView, androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingMoreGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            binding.adapters.XRecyclerViewBindings.bindRefreshState(this.listView, viewModelCountGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.listView.setRefreshing(viewModelRefreshingGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Gives the list the model's item template and items; both are null when no model is
            // set.
            recyclerbinding.RecyclerBindingAdapter.bindItems(this.listView, viewModelItemTemplate, viewModelCoupons, null, null, null, null);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            binding.adapters.XRecyclerViewBindings.bindLoadingListener(this.listView, viewModelRefreshCommand, viewModelLoadMoreCommand);
        }
    }
    @Override
    public void setModel(@Nullable CouponFragment.ViewModel model) {
        this.model = model;
        synchronized(this) {
            // 0x20 matches every section mask, so a new model rebinds everything.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the model; any other id returns false.
        if (2 == variableId) {
            setModel((CouponFragment.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
