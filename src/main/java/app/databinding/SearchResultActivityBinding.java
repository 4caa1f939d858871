/*
 * Binds the SearchResultActivity.ViewModel held in the model field to a MultiStateView and an
 * XRecyclerView of results. These sit inside a DrawerLayout root that also holds buttons, tag
 * layouts and a tab layout passed to the superclass. Five observables are watched under local ids
 * 0 to 4, each setting one of bits 0x1 to 0x10; a new model sets 0x20 and invalidateAll sets 0x40.
 * executeBindings snapshots and clears the bits, re-reads only the values those bits cover, and
 * re-registers each observable. It then updates the state view and the list's refresh, load-more,
 * adapter and listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.tabs.TabLayout;
import com.kennyc.view.MultiStateView;
import com.talletia.zmall.ui.activity.SearchResultActivity;
import com.talletia.zmall.ui.wight.FlowTagLayout;
import com.talletia.zmall.ui.wight.XRecyclerView;

public class SearchResultActivityBinding extends SearchResultBinding4  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 13 are located by view id; slots 0 to 3 are not listed here and have their tags
     * cleared in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit map: 0x1 result list, 0x2 loading, 0x4 state, 0x8 refreshing, 0x10 getRefreshState
     * value, 0x20 new model, 0x40 full invalidation.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(2131296406, 4);
        sViewsWithIds.put(2131297565, 5);
        sViewsWithIds.put(2131297639, 6);
        sViewsWithIds.put(2131297832, 7);
        sViewsWithIds.put(2131296490, 8);
        sViewsWithIds.put(2131296486, 9);
        sViewsWithIds.put(2131296465, 10);
        sViewsWithIds.put(2131296466, 11);
        sViewsWithIds.put(2131296525, 12);
        sViewsWithIds.put(2131296526, 13);
    }

    public SearchResultActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 14 slots, matching the highest index 13 above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SearchResultActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, ids 0 to 4. The root view itself is bindings[0],
        // passed as the DrawerLayout, while rootLayout is the LinearLayout at slot 1.
        super(bindingComponent, root, 5
            , (View) bindings[4]
            , (LinearLayout) bindings[10]
            , (FlowTagLayout) bindings[11]
            , (Button) bindings[9]
            , (Button) bindings[8]
            , (LinearLayout) bindings[12]
            , (FlowTagLayout) bindings[13]
            , (DrawerLayout) bindings[0]
            , (MultiStateView) bindings[2]
            , (XRecyclerView) bindings[3]
            , (RelativeLayout) bindings[5]
            , (TabLayout) bindings[6]
            , (ImageView) bindings[7]
            );
        this.drawer.setTag(null);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.stateView.setTag(null);
        this.resultList.setTag(null);
        setRootTag(root);
        // Queues the first full pass through bit 0x40.
        invalidateAll();
    }

    /**
     * 0x40 is in every mask used by executeBindings, so this one bit is enough for a full rebind.
     */
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false.
        if (2 == variableId) {
            setModel((SearchResultActivity.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable SearchResultActivity.ViewModel Model) {
        this.model = Model;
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
                return onResultListChanged((androidx.databinding.ObservableList<SearchResultActivity.ProductItem>) object, fieldId);
            case 1 :
                return onEmptyChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onKeywordChanged((androidx.databinding.ObservableField) object, fieldId);
            case 3 :
                return onDrawerChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onTabIndexChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onResultListChanged(ObservableList<SearchResultActivity.ProductItem> resultList, int fieldId) {
        // Only fieldId 0 marks the slot dirty, and the other four handlers follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmptyChanged(ObservableBoolean empty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onKeywordChanged(ObservableField keyword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onDrawerChanged(ObservableBoolean drawer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onTabIndexChanged(ObservableInt tabIndex, int fieldId) {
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
        // Copies and clears the flags under the lock, then reads outside it, so concurrent changes
        // set new bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        command.BindingCommand<java.lang.Integer> viewModelLoadMoreCommand = null;
        SearchResultActivity.ViewModel searchModel = this.model;
        androidx.databinding.ObservableList<SearchResultActivity.ProductItem> searchModelResultListObservableList = null;
        boolean viewModelRefreshingGet = false;
        command.BindingCommand<java.lang.Integer> viewModelRefreshCommand = null;
        boolean viewModelLoadingGet = false;
        me.tatarka.bindingcollectionadapter2.ItemBinding searchModelItems = null;
        int tabIndexGet = 0;
        java.lang.Object viewModelStateGet = null;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        androidx.databinding.ObservableField viewModelState = null;
        androidx.databinding.ObservableBoolean viewModelRefreshing = null;
        androidx.databinding.ObservableInt tabIndex = null;

        // 0x7f covers all bits; with nothing dirty, the whole read phase is skipped.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Example: a result list change leaves 0x1 in the copy. 0x1 & 0x61 is nonzero, so the
            // list and the item binding are re-read and the adapter is reset. 0x1 & 0x62, 0x64,
            // 0x68 and 0x70 are all 0, so the other views keep their state.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (searchModel != null) {
                        // read searchModel.resultList
                        searchModelResultListObservableList = searchModel.getItems();
                        // read searchModel.getItems()
                        searchModelItems = searchModel.getItemBinding();
                    }
                    updateRegistration(0, searchModelResultListObservableList);
            }
            // The commands are plain values, not observed, so only 0x20 or 0x40 re-reads them.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (searchModel != null) {
                        // read searchModel.refreshCommand
                        viewModelRefreshCommand = searchModel.getRefreshCommand();
                        // read searchModel.loadMoreCommand
                        viewModelLoadMoreCommand = searchModel.getLoadMoreCommand();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (searchModel != null) {
                        // read searchModel.loading
                        viewModelLoading = searchModel.getLoading();
                    }
                    // Slot 1 is the loading flag; its value feeds bindLoadingMoreEnabled below.
                    updateRegistration(1, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read searchModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (searchModel != null) {
                        // read searchModel.state
                        viewModelState = searchModel.getState();
                    }
                    // Slot 2 is the state field, whose value is cast to MultiStateView.ViewState
                    // when applied. A null field or null model passes null.
                    updateRegistration(2, viewModelState);


                    if (viewModelState != null) {
                        // read searchModel.state.get()
                        viewModelStateGet = viewModelState.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (searchModel != null) {
                        // read searchModel.refreshing
                        viewModelRefreshing = searchModel.getRefreshing();
                    }
                    // Slot 3 is the refreshing flag; false is used when it or the model is null.
                    updateRegistration(3, viewModelRefreshing);


                    if (viewModelRefreshing != null) {
                        // read searchModel.refreshing.get()
                        viewModelRefreshingGet = viewModelRefreshing.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (searchModel != null) {
                        // read searchModel.tabIndex
                        tabIndex = searchModel.getRefreshState();
                    }
                    // Slot 4 holds getRefreshState; a null result passes 0 to bindRefreshState.
                    updateRegistration(4, tabIndex);


                    if (tabIndex != null) {
                        // read searchModel.tabIndex.get()
                        tabIndexGet = tabIndex.get();
                    }
            }
        }
        // Each write below is guarded by the same mask as the read that produced its value, so no
        // value is written without being read in this pass.
        if ((dirtyFlags & 0x64L) != 0) {

            multistate.MultiStateBindings.setViewState(this.stateView, ((MultiStateView.ViewState) viewModelStateGet));
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Load-more follows the loading flag (bit 0x2), not the refreshing flag.
            binding.adapters.XRecyclerViewBindings.bindLoadingMoreEnabled(this.resultList, viewModelLoadingGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            binding.adapters.XRecyclerViewBindings.bindRefreshState(this.resultList, tabIndexGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // setRefreshing follows the slot 3 flag (bit 0x8).
            this.resultList.setRefreshing(viewModelRefreshingGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The adapter is reset on a list change, a new model or a full invalidation. A null
            // model passes a null item binding and a null list.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.resultList, searchModelItems, searchModelResultListObservableList, null, null, null, null);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The refresh and load-more commands are bound together from the values read under
            // mask 0x60.
            binding.adapters.XRecyclerViewBindings.bindLoadingListener(this.resultList, viewModelRefreshCommand, viewModelLoadMoreCommand);
        }
    }

}
