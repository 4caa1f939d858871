/*
 * Binds the view model held in the viewModel field to a MultiStateView and an XRecyclerView inside
 * a LinearLayout root. setViewModel, or a change in one of five observables, sets a bit in
 * dirtyFlags and requests a rebind. executeBindings later takes and clears those bits, re-reads
 * only the view model values behind them, and re-registers the observables under local ids 0 to 4.
 * It then pushes the values into the views. onFieldChange maps each local id back to its bit, so
 * the id order in updateRegistration must stay in step with the masks in executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.kennyc.view.MultiStateView;
import com.talletia.zmall.ui.activity.MyPointActivity;
import com.talletia.zmall.ui.wight.XRecyclerView;

public class MyPointActivityBinding extends MyPointBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slots in the bindings array. Slots 3 to 6 are located by
     * id; slots 0 to 2 are not listed here and have their tags cleared in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bits 0x1 to 0x10 mark a change in the observable registered under local ids 0 to 4, 0x20
     * marks a new view model and 0x40 a full invalidation. The -1 start value is replaced when the
     * constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(2131296406, 3);
        sViewsWithIds.put(2131297258, 4);
        sViewsWithIds.put(2131296512, 5);
        sViewsWithIds.put(2131296771, 6);
    }

    public MyPointActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 7 slots, matching the highest index 6 used in sViewsWithIds and
        // in the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MyPointActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, local ids 0 to 4, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 5
            , (View) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (MultiStateView) bindings[1]
            , (TextView) bindings[4]
            , (XRecyclerView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.multiStateView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first executeBindings pass runs every branch,
        // since 0x40 is part of each mask tested there.
        invalidateAll();
    }

    /**
     * Assigns 0x40 rather than ORing it in; any pending bits are dropped, but 0x40 alone already
     * selects every branch.
     */
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so a bit set on another thread is seen.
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
        if (2 == variableId) {
            setViewModel((MyPointActivity.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MyPointActivity.ViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPointListChanged((androidx.databinding.ObservableList<MyPointActivity.PointItem>) object, fieldId);
            case 1 :
                return onTitleChanged((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onRefreshingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onPageIndexChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onPointListChanged(ObservableList<MyPointActivity.PointItem> pointList, int fieldId) {
        // Only fieldId 0 marks the list dirty; any other property id returns false and triggers no
        // rebind. The four handlers below follow the same rule for bits 0x2 to 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onRefreshingChanged(ObservableBoolean refreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(ObservableBoolean loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onPageIndexChanged(ObservableInt pageIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, then works on the copy outside it. A change
        // that arrives during this pass sets a fresh bit and gets its own later pass instead of
        // being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        command.BindingCommand<java.lang.Integer> viewModelRefreshCommand = null;
        androidx.databinding.ObservableInt pageIndex = null;
        MyPointActivity.ViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableList<MyPointActivity.PointItem> pointList = null;
        java.lang.Object viewModelTitleGet = null;
        boolean viewModelRefreshingGet = false;
        command.BindingCommand<java.lang.Integer> viewModelLoadMoreCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        int pageIndexGet = 0;
        androidx.databinding.ObservableField viewModelTitle = null;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        androidx.databinding.ObservableBoolean viewModelRefreshing = null;
        boolean viewModelLoadingGet = false;

        // 0x7f covers every bit, so the read phase is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Mask 0x61 means a list change, a new view model or a full invalidation. Example:
            // after setViewModel the copy is 0x20, and 0x20 & 0x61 = 0x20, so the list and the
            // item binding are re-read. After only a page index change the copy is 0x10, and this
            // branch is skipped.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pointList
                        pointList = viewModel.getItems();
                        // read viewModel.getItemBinding()
                        viewModelItemBinding = viewModel.getItemBinding();
                    }
                    // Re-registers slot 0 against whatever list is now returned, so later changes
                    // to it come back as bit 0x1; passing null drops the earlier listener.
                    updateRegistration(0, pointList);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getState();
                    }
                    // Slot 1 holds the getState field, whose value is later cast to
                    // MultiStateView.ViewState. A null field leaves viewModelTitleGet null.
                    updateRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            // The two commands are not observed, so they are re-read only on a new view model or a
            // full invalidation (mask 0x60).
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
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Slot 2 holds the loading flag, whose changes arrive as bit 0x4 through
                    // onRefreshingChanged.
                    updateRegistration(2, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshing
                        viewModelRefreshing = viewModel.getLoadMoreEnabled();
                    }
                    // Slot 3 holds the getLoadMoreEnabled value, whose changes arrive as bit 0x8
                    // through onLoadingChanged.
                    updateRegistration(3, viewModelRefreshing);


                    if (viewModelRefreshing != null) {
                        // read viewModel.refreshing.get()
                        viewModelRefreshingGet = viewModelRefreshing.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pageIndex
                        pageIndex = viewModel.getRefreshState();
                    }
                    // Slot 4 holds getRefreshState; a null result leaves pageIndexGet at 0, which
                    // is still passed to bindRefreshState.
                    updateRegistration(4, pageIndex);


                    if (pageIndex != null) {
                        // read viewModel.pageIndex.get()
                        pageIndexGet = pageIndex.get();
                    }
            }
        }
        // Each write below uses the same mask as the read that produced its value, so a view is
        // touched only when the values it shows may have changed.
        if ((dirtyFlags & 0x62L) != 0) {

            multistate.MultiStateBindings.setViewState(this.multiStateView, ((MultiStateView.ViewState) viewModelTitleGet));
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Driven by the slot 3 value, so toggling it (bit 0x8) updates load-more without
            // resetting the adapter.
            binding.adapters.XRecyclerViewBindings.bindLoadingMoreEnabled(this.recyclerView, viewModelRefreshingGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            binding.adapters.XRecyclerViewBindings.bindRefreshState(this.recyclerView, pageIndexGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Driven by the slot 2 value; a null view model or a null loading field passes false.
            this.recyclerView.setRefreshing(viewModelLoadingGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The adapter is set again whenever the list, the view model or the invalidation bit
            // is dirty. With a null view model, both the item binding and the list are null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, pointList, null, null, null, null);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Both listeners are rebound together from the commands read under mask 0x60.
            binding.adapters.XRecyclerViewBindings.bindLoadingListener(this.recyclerView, viewModelRefreshCommand, viewModelLoadMoreCommand);
        }
    }

}
