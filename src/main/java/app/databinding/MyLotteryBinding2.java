/*
 * Binds a lottery view model to a screen made of a multi-state container and a recycler list with
 * pull-to-refresh and load-more. Its five observables (prize items, view state, refreshing,
 * load-more enabled and refresh state) own bits 0x1 to 0x10 of a shared dirty mask, 0x20 marks a
 * new view model and 0x40 a full invalidation. Listeners and setViewModel set bits and request a
 * rebind. executeBindings then snapshots and clears the mask, reads the affected values, moves its
 * listeners to the observables it read, and updates the matching views. Commands are not observed
 * and follow only view model changes.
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
import com.kennyc.view.MultiStateView;
import com.talletia.zmall.ui.activity.MyLotteryActivity;

public class MyLotteryBinding2 extends MyLotteryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Sends one view id to slot 3 of the mapBindings array, which the constructor passes up as the
     * first view argument.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131296406, 3);
    }

    /**
     * Dirty bits, guarded by the lock on this binding. The initial -1 is overwritten with 0x40 by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mRoot;


    public MyLotteryBinding2(@Nullable DataBindingComponent bi, @NonNull View root) {
        // Asks mapBindings for four slots: 0 the root LinearLayout, 1 the state view, 2 the list,
        // and 3 the view found by id.
        this(bi, root, mapBindings(bi, root, 4, sIncludes, sViewsWithIds));
    }

    private MyLotteryBinding2(DataBindingComponent bi, View root, Object[] objs) {
        // 5 is the number of observable slots, 0 to 4, that updateRegistration and onFieldChange
        // use.
        super(bi, root, 5
                , (android.view.View) objs[3]
                , (com.kennyc.view.MultiStateView) objs[1]
                , (com.talletia.zmall.ui.wight.XRecyclerView) objs[2]
                );
        this.mRoot = (LinearLayout) objs[0];
        // Drops the tags mapBindings relied on to find these views, leaving each bound view with a
        // null tag.
        this.mRoot.setTag(null);

        this.stateView.setTag(null);
        this.listView.setTag(null);
        setRootTag(root);
        // Queues the first binding pass with bit 0x40, which every mask in executeBindings
        // includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, so 0x40 alone remains and selects every read and every
            // view update.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, so this stays true from construction until the first
            // executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is handled, and its value is cast to this screen's ViewModel, so another type
        // throws ClassCastException. A null value is accepted, and any other id returns false.
        if (2 == variableId) {
            setViewModel((com.talletia.zmall.ui.activity.MyLotteryActivity.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talletia.zmall.ui.activity.MyLotteryActivity.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 appears in every mask below, so replacing the view model re-reads every value
            // and re-binds every view.
            mDirtyFlags |= 0x20L;
        }
        // Uses the same id 2 that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the updateRegistration calls in executeBindings: 0 prize items, 1 state,
        // 2 refreshing, 3 load-more enabled, 4 refresh state. An unknown slot returns false, so no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((ObservableList<MyLotteryActivity.PrizeItem>) object, fieldId);
            case 1 :
                return onChangeViewModelState((ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelRefreshing((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelCount((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList<MyLotteryActivity.PrizeItem> ViewModelItems, int fieldId) {
        // Reacts only to fieldId 0, the id for a whole-value change. Any other id returns false
        // without touching the mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(ObservableField<MultiStateView.ViewState> ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(ObservableBoolean ViewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCount(ObservableInt ViewModelCount, int fieldId) {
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
            // Reading and zeroing together under the lock keeps a change that arrives mid-pass in
            // the mask for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        command.BindingCommand<java.lang.Integer> viewModelRvBindLoadMore = null;
        MyLotteryActivity.ViewModel viewModel = mViewModel;
        command.BindingCommand<java.lang.Integer> viewModelRvBindRefresh = null;
        androidx.databinding.ObservableBoolean viewModelRefreshing = null;
        boolean vmRefreshingGet = false;
        androidx.databinding.ObservableBoolean viewModelEnabled = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGet = false;
        androidx.databinding.ObservableInt viewModelCount = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCountGet = 0;
        androidx.databinding.ObservableList<com.talletia.zmall.ui.activity.MyLotteryActivity.PrizeItem> viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.talletia.zmall.ui.activity.MyLotteryActivity.PrizeItem> viewModelItemBinding = null;
        androidx.databinding.ObservableField<com.kennyc.view.MultiStateView.ViewState> viewModelState = null;
        com.kennyc.view.MultiStateView.ViewState viewModelStateGet = null;
        // True when any of the seven bits is set. The reads below are nested inside, while the
        // view updates after the block test their own masks.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Selected by bits 0x1, 0x20 or 0x40. A prize-list change alone gives mask 0x1, which
            // passes here but fails every other read, so only the list is re-bound.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        viewModelItems = viewModel.getItems();
                        viewModelItemBinding = viewModel.getItemBinding();
                    }
                    // Re-points listener slot 0 at the current list. A null list, from a null view
                    // model, clears the slot.
                    updateRegistration(0, viewModelItems);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        viewModelState = viewModel.getState();
                    }
                    updateRegistration(1, viewModelState);


                    // A null field or view model leaves the state null for bindViewState.
                    if (viewModelState != null) {
                        viewModelStateGet = viewModelState.get();
                    }
            }
            // The two commands are plain values, not observables, so only 0x20 or 0x40 refreshes
            // them.
            if ((dirtyFlags & 0x60L) != 0) {


                    if (viewModel != null) {
                        viewModelRvBindLoadMore = viewModel.getLoadMoreCommand();
                        viewModelRvBindRefresh = viewModel.getRefreshCommand();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        viewModelRefreshing = viewModel.getRefreshing();
                    }
                    updateRegistration(2, viewModelRefreshing);


                    // Stays false when the view model or its field is null.
                    if (viewModelRefreshing != null) {
                        vmRefreshingGet = viewModelRefreshing.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        viewModelEnabled = viewModel.getLoadMoreEnabled();
                    }
                    updateRegistration(3, viewModelEnabled);


                    if (viewModelEnabled != null) {
                        // The load-more flag defaults to false when the field is missing.
                        androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGet = viewModelEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        viewModelCount = viewModel.getRefreshState();
                    }
                    updateRegistration(4, viewModelCount);


                    if (viewModelCount != null) {
                        // The refresh state defaults to 0 when the view model or its ObservableInt
                        // is null.
                        androidxDatabindingViewDataBindingSafeUnboxViewModelCountGet = viewModelCount.get();
                    }
            }
        }
        // Each update below uses the mask of the read that produced its value, so an unread local,
        // still holding its default, is never pushed.
        if ((dirtyFlags & 0x62L) != 0) {

            multistate.MultiStateBindings.bindViewState(this.stateView, viewModelStateGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            XRecyclerViewBindings.bindLoadingMoreEnabled(this.listView, androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            XRecyclerViewBindings.bindRefreshState(this.listView, androidxDatabindingViewDataBindingSafeUnboxViewModelCountGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Fed only by the 0x64 read, so a change to the refresh state int (0x10) does not call
            // setRefreshing.
            this.listView.setRefreshing(vmRefreshingGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The four trailing nulls leave the adapter's other optional arguments unset.
            recyclerbinding.RecyclerBindingAdapter.bind(this.listView, viewModelItemBinding, viewModelItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Receives null commands when the view model is null.
            XRecyclerViewBindings.bindLoadingListener(this.listView, viewModelRvBindRefresh, viewModelRvBindLoadMore);
        }
    }
}
