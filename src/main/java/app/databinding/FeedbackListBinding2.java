/*
 * Concrete binding for the feedback list screen that pushes a FeedbackListActivity.ViewModel into
 * a MultiStateView, an XRecyclerView and a floating action button. setViewModel and the observable
 * callbacks reached through onFieldChange only set bits in a dirty mask and ask for a rebind.
 * executeBindings then takes and clears that mask under the lock and updates only the views whose
 * inputs changed. Five observables from the model (items, view state, refreshing, load-more
 * enabled and refresh state) are registered as local fields 0 to 4, so their changes come back in
 * through onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.kennyc.view.MultiStateView;
import com.talletia.zmall.R;
import com.talletia.zmall.ui.activity.FeedbackListActivity;
import com.talletia.zmall.ui.wight.XRecyclerView;

public class FeedbackListBinding2 extends FeedbackListBinding {

    /**
     * The layout includes no other layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Lists views that have an id but no binding expression; the title bar is placed in slot 4,
     * which the constructor hands to the superclass as its first view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTitleBar, 4);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final FloatingActionButton fab;

    /**
     * Starts with every bit set, but the constructor's markAllDirty replaces it with 0x40 before
     * any binding pass.
     */
    private long dirtyFlags = -1L;
    public FeedbackListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots from the root: 0 root layout, 1 MultiStateView, 2
        // XRecyclerView, 3 floating action button, 4 title bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }
    private FeedbackListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 here is the local field count, matching the registration ids 0 to 4 used in
        // executeBindings.
        super(bindingComponent, root, 5
            , (View) bindings[4]
            , (MultiStateView) bindings[1]
            , (XRecyclerView) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.fab = (FloatingActionButton) bindings[3];
        this.fab.setTag(null);
        this.multiStateView.setTag(null);
        this.recyclerView.setTag(null);
        // Tags the root view with this binding so the binding can be found from the view.
        setRootTag(root);
        // Forces the first executeBindings to run every branch.
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized(this) {
            // 0x40 has no input of its own, but every mask tested in executeBindings (0x61, 0x62,
            // 0x60, 0x64, 0x68, 0x70) contains it, so this single bit makes every block run.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero mask counts as pending, including the initial -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 2 (viewModel) is accepted; any other id returns false, telling the
        // caller this layout has no such variable.
        boolean variableSet = true;
        // variable id 2: viewModel
        if (2 == variableId) {
            setViewModel((FeedbackListActivity.ViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FeedbackListActivity.ViewModel ViewModel) {
        // Flag 0x20 is also in every mask, so a new model makes the next pass re-read every
        // property and re-register every observable against the new instance.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings; a true result
        // tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onItemsChanged((ObservableList<FeedbackListActivity.FeedbackItemViewModel>) object, fieldId);
            case 1 :
                return onTextChanged((ObservableField) object, fieldId);
            case 2 :
                return onIsRefreshingChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onIsLoadingChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onPageStateChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Like the four handlers below it, this reacts only to fieldId 0, the whole-value change
     * reported by the observable, and marks just its own bit; other field ids return false and
     * cause no rebind.
     */
    private boolean onItemsChanged(ObservableList<FeedbackListActivity.FeedbackItemViewModel> items, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextChanged(ObservableField viewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onIsRefreshingChanged(ObservableBoolean refreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onIsLoadingChanged(ObservableBoolean loadingMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onPageStateChanged(ObservableInt pageState, int fieldId) {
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
        // The mask is copied and zeroed under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Object viewStateMultiStateView = null;
        boolean refreshingRecyclerView = false;
        int pageStateRecyclerView = 0;
        com.talletia.zmall.ui.activity.FeedbackListActivity.ViewModel viewModel = this.viewModel;
        ObservableList<FeedbackListActivity.FeedbackItemViewModel> itemsRecyclerView = null;
        command.BindingCommand<kotlin.Unit> createCommandFab = null;
        boolean loadingMoreRecyclerView = false;
        ObservableField viewStateViewModel = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding itemBindingRecyclerView = null;
        command.BindingCommand<java.lang.Integer> refreshCommandRecyclerView = null;
        ObservableBoolean refreshingViewModel = null;
        ObservableBoolean loadingMoreViewModel = null;
        ObservableInt pageStateViewModel = null;
        command.BindingCommand<java.lang.Integer> loadMoreCommandRecyclerView = null;

        // 0x7f covers all seven flags; when none is set, nothing is read or written.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Runs for the items flag, a new model or a full refresh; for example a list change
            // sets only 0x1, so this block and the adapter call at the end run while every other
            // block is skipped.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.items
                    itemsRecyclerView = viewModel.getItems();
                    // read viewModel.itemBinding
                    itemBindingRecyclerView = viewModel.getItemBinding();
                }
                // This runs even when the model is null, and passing null drops the slot 0
                // registration, so an observable from an earlier model stops reporting.
                updateRegistration(0, itemsRecyclerView);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.viewState
                    viewStateViewModel = viewModel.getViewState();
                }
                updateRegistration(1, viewStateViewModel);
                if (viewStateViewModel != null) {
                    // The raw ObservableField yields an Object, which is cast to
                    // MultiStateView.ViewState only when it is applied to the view.
                    viewStateMultiStateView = viewStateViewModel.get();
                }
            }
            // The three commands are plain values rather than observables, so only a new model
            // (0x20) or a full refresh (0x40) reads them again.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                // read viewModel.loadMoreCommand
                loadMoreCommandRecyclerView = viewModel.getLoadMoreCommand();
                // read viewModel.createCommand
                createCommandFab = viewModel.getCreateCommand();
                // read viewModel.refreshCommand
                refreshCommandRecyclerView = viewModel.getRefreshCommand();
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.refreshing
                    refreshingViewModel = viewModel.getRefreshing();
                }
                updateRegistration(2, refreshingViewModel);
                if (refreshingViewModel != null) {
                    refreshingRecyclerView = refreshingViewModel.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loadingMore
                    loadingMoreViewModel = viewModel.getLoadMoreEnabled();
                }
                updateRegistration(3, loadingMoreViewModel);
                if (loadingMoreViewModel != null) {
                    loadingMoreRecyclerView = loadingMoreViewModel.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.pageState
                    pageStateViewModel = viewModel.getRefreshState();
                }
                updateRegistration(4, pageStateViewModel);
                if (pageStateViewModel != null) {
                    pageStateRecyclerView = pageStateViewModel.get();
                }
            }
        }
        // With a null model both commands are null, so the button click and the refresh and
        // load-more listeners are bound to null together.
        if ((dirtyFlags & 0x60L) != 0) {
            click.ClickBindingAdapter.bindClickCommand(this.fab, createCommandFab);
            binding.adapters.XRecyclerViewBindings.bindLoadingListener(this.recyclerView, refreshCommandRecyclerView, loadMoreCommandRecyclerView);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The view state is null when the model or its observable is missing.
            multistate.MultiStateBindings.bindViewState(this.multiStateView, (MultiStateView.ViewState) viewStateMultiStateView);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            binding.adapters.XRecyclerViewBindings.bindLoadingMoreEnabled(this.recyclerView, loadingMoreRecyclerView);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            binding.adapters.XRecyclerViewBindings.bindRefreshState(this.recyclerView, pageStateRecyclerView);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Falls back to false when there is no refreshing observable.
            this.recyclerView.setRefreshing(refreshingRecyclerView);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // With a null model both the item binding and the list are null; the last four
            // arguments are always passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBindingRecyclerView, itemsRecyclerView, null, null, null, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel.viewState
        flag 2 (0x4L): viewModel.refreshing
        flag 3 (0x8L): viewModel.loadingMore
        flag 4 (0x10L): viewModel.pageState
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
