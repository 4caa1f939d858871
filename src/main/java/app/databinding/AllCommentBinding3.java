/*
 * Binds a comment list screen to its view model: an observable item list feeds an XRecyclerView
 * adapter, an observable view state drives a MultiStateView, and two boolean flags and an int set
 * the list's refreshing, load-more and refresh state. Refresh and load-more commands are attached
 * once per model. Bits 0x1 to 0x10 in the dirty mask stand for the five observables, 0x20 for the
 * model and 0x40 for a full invalidation; setters and field listeners set bits, and
 * executeBindings consumes them.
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

import com.google.android.material.tabs.TabLayout;
import com.kennyc.view.MultiStateView;
import com.talletia.zmall.R;
import com.talletia.zmall.ui.activity.AllCommentActivity;
import com.talletia.zmall.ui.wight.XRecyclerView;

import command.BindingCommand;
import multistate.MultiStateBindings;
import binding.adapters.XRecyclerViewBindings;

public class AllCommentBinding3 extends AllCommentBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.loading_layout, 3);
        sViewsWithIds.put(R.id.multi_state_view, 4);
    }
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public AllCommentBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the two bound views at 1 and 2, and the two id-only views at
        // 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AllCommentBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 5 is the count of observable slots, matching cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
                , (View) bindings[3]
                , (MultiStateView) bindings[1]
                , (XRecyclerView) bindings[2]
                , (TabLayout) bindings[4]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stateView.setTag(null);
        this.commentList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask below, so one full invalidation rebinds all views and
                // re-registers all five listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is handled; setModel reports the same id through
        // notifyPropertyChanged.
        if (2 == variableId) {
            setModel((AllCommentActivity.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable AllCommentActivity.ViewModel model) {
        // Bit 0x20 makes every branch re-read from the new model, including the commands, which
        // are read only on this bit or 0x40.
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow updateRegistration in executeBindings: 0 item list, 1 view state, 2
        // refreshing flag, 3 load-more flag, 4 refresh state. Each handler reacts only to fieldId
        // 0, sets its own bit and returns true to ask for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCommentList((ObservableList<AllCommentActivity.AllCommentViewModel>) object, fieldId);
            case 1 :
                return onChangeViewState((ObservableField) object, fieldId);
            case 2 :
                return onChangeRefreshFlag((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeLoadingFlag((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangePageIndex((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommentList(ObservableList<AllCommentActivity.AllCommentViewModel> CommentList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewState(ObservableField ViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRefreshFlag(ObservableBoolean RefreshFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingFlag(ObservableBoolean LoadingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageIndex(ObservableInt PageIndex, int fieldId) {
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
            // Taking and clearing the mask under the lock lets a change made during this pass
            // leave its bit for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.ItemBinding commentListItemBinding = null;
        boolean loadingFlagGet = false;
        BindingCommand<Integer> onRefreshCommand = null;
        BindingCommand<Integer> onLoadMoreCommand = null;
        boolean refreshFlagGet = false;
        ObservableList<AllCommentActivity.AllCommentViewModel> commentList = null;
        MultiStateView.ViewState viewStateGet = null;
        int pageIndexGet = 0;
        AllCommentActivity.ViewModel model = this.model;

        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the list bit plus the model and invalidation bits. A null model leaves both
            // the list and the item binding null, so the adapter call below receives nulls.
            if (((dirtyFlags & 0x61L) != 0)) {

                if (model != null) {
                    commentList = model.getItems();
                    commentListItemBinding = model.getItemBinding();
                }


                // Registering the list itself means adding or removing items sets bit 0x1 and
                // rebinds the adapter.
                updateRegistration(0, commentList);
            }
            if (((dirtyFlags & 0x62L) != 0)) {

                ObservableField viewState = model != null ? model.getViewState() : null;

                updateRegistration(1, viewState);
                if (viewState != null) {
                    // The raw field value is cast to MultiStateView.ViewState; a value of another
                    // type throws ClassCastException here.
                    viewStateGet = (MultiStateView.ViewState) viewState.get();
                }
            }

            // The commands are plain values, not observables, so they are not registered and are
            // refreshed only on a model change or full invalidation.
            if (((dirtyFlags & 0x60L) != 0)) {

                    if (model != null) {
                        onLoadMoreCommand = model.getLoadMoreCommand();
                        onRefreshCommand = model.getRefreshCommand();
                    }
            }
            if (((dirtyFlags & 0x64L) != 0)) {

                ObservableBoolean refreshFlag = model != null ? model.getRefreshing() : null;

                updateRegistration(2, refreshFlag);
                if (refreshFlag != null) {
                    refreshFlagGet = refreshFlag.get();
                }
            }
            if (((dirtyFlags & 0x68L) != 0)) {

                ObservableBoolean loadingFlag = model != null ? model.getLoadMoreEnabled() : null;

                updateRegistration(3, loadingFlag);
                if (loadingFlag != null) {
                    loadingFlagGet = loadingFlag.get();
                }
            }
            if (((dirtyFlags & 0x70L) != 0)) {

                // The int from getRefreshState becomes pageIndexGet and goes to bindRefreshState;
                // with no model it stays 0.
                ObservableInt pageIndex = model != null ? model.getRefreshState() : null;

                updateRegistration(4, pageIndex);
                if (pageIndex != null) {
                    pageIndexGet = pageIndex.get();
                }
            }
        }


        // Each view update uses the same mask as the read that produced its value, so a view is
        // touched only when its input could have changed. Example: toggling the refreshing flag
        // sets 0x4, which passes only the 0x64 test, so only setRefreshing runs.
        if ((dirtyFlags & 0x62L) != 0) {

            MultiStateBindings.bindViewState(this.stateView, viewStateGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            XRecyclerViewBindings.bindLoadingMoreEnabled(this.commentList, loadingFlagGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            XRecyclerViewBindings.bindRefreshState(this.commentList, pageIndexGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.commentList.setRefreshing(refreshFlagGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The adapter is reset only when the list or the model changed, not on flag or state
            // changes.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.commentList, commentListItemBinding, commentList, null, null, null, null);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Both commands go to one listener call; with no model both are null.
            XRecyclerViewBindings.bindLoadingListener(this.commentList, onRefreshCommand, onLoadMoreCommand);
        }
    }

}
