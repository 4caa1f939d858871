/*
 * Connects an after-sale view model to a LinearLayout that holds a MultiStateView and an
 * XRecyclerView, using the data binding library's dirty-bit scheme. Changes arrive in two ways.
 * setViewModel marks the whole model, and listeners on five observables (items, view state,
 * refreshing, load-more enabled, refresh state) each set one bit. The library then calls
 * executeBindings. That method snapshots and clears the bits, re-reads and re-registers only the
 * observables whose bits are set, and pushes the values into the two views through static binding
 * adapters. The constructor marks everything dirty, so the first pass binds every view.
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

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import recyclerbinding.RecyclerBindingAdapter;
import com.kennyc.view.MultiStateView;
import com.talletia.zmall.ui.fragment.AfterSaleFragment;
import com.talletia.zmall.ui.wight.XRecyclerView;
import command.BindingCommand;
import binding.adapters.XRecyclerViewBindings;
import multistate.MultiStateBindings;

public class AfterSaleBinding2 extends AfterSaleBinding {

    /**
     * Both are null, so the layout has no included layouts and mapBindings finds the three views
     * from their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;

    // bits 0-4: observed view model fields, bit 5: viewModel, bit 6: invalidate all
    private long dirtyFlags = -1L;

    /**
     * mapBindings fills a three-slot array from root: index 0 is the root LinearLayout, 1 the
     * MultiStateView and 2 the XRecyclerView, which the private constructor unpacks.
     */
    public AfterSaleBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    /**
     * Reached through onFieldChange for slot 3. Only fieldId 0 counts as a change and sets bit 8,
     * which the 104 mask in executeBindings picks up. Returning true asks the library for a
     * rebind, and false ignores the notification.
     */
    private boolean onChangeLoadMoreEnabled(ObservableBoolean loadMoreEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 handler: fieldId 0 sets bit 16, which the 112 mask picks up before bindRefreshState
     * is called.
     */
    private boolean onChangeRefreshState(ObservableInt refreshState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 handler: fieldId 0 sets bit 4, which the 100 mask picks up before setRefreshing is
     * called.
     */
    private boolean onChangeRefreshing(ObservableBoolean refreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 handler: any whole-list notification (fieldId 0) sets bit 1, which the 97 mask picks
     * up, and the adapter is rebuilt.
     */
    private boolean onChangeItems(ObservableList<AfterSaleFragment.AfterSaleHeader> items, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 handler: fieldId 0 sets bit 2, which the 98 mask picks up before the state view is
     * updated.
     */
    private boolean onChangeViewState(ObservableField viewState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The bit masks are 1 items, 2 viewState, 4 refreshing, 8 loadMoreEnabled, 16 refreshState, 32
     * viewModel and 64 all. Each step is guarded by its own bit ORed with 96, so a new view model
     * or a full invalidation redoes everything. Example: if only refreshing fired, dirtyFlags is
     * 4. Then 4 & 100 is nonzero and setRefreshing runs, while 4 & 97, 98, 104 and 112 are all
     * zero.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that lands during this pass
        // sets a fresh bit and triggers another pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AfterSaleFragment.ViewModel viewModel = this.viewModel;
        BindingCommand<Integer> viewModelRefreshCommand;
        boolean viewModelRefreshingGet;
        int viewModelRefreshStateGet;
        ObservableList listItems;
        ItemBinding listItemBinding;
        BindingCommand<Integer> viewModelLoadMoreCommand;
        Object viewModelViewStateGet;
        boolean viewModelLoadMoreEnabledGet;
        // The mask 127 covers all seven bits. With none set, every value falls back to its default
        // and no view is touched below.
        if ((dirtyFlags & 127L) != 0) {

            if ((dirtyFlags & 97L) != 0) {

                // read viewModel.items and viewModel.getItemBinding()
                if (viewModel != null) {
                    listItems = viewModel.getItems();
                    listItemBinding = viewModel.getItemTemplate();
                } else {
                    listItems = null;
                    listItemBinding = null;
                }
                // Slot 0 brings later list changes back through onFieldChange. Passing null when
                // there is no view model drops the listener on the previous list.
                updateRegistration(0, listItems);
            } else {
                listItems = null;
                listItemBinding = null;
            }
            if ((dirtyFlags & 98L) != 0) {

                // read viewModel != null ? viewModel.viewState : null
                ObservableField viewModelViewState = ((viewModel != null) ? viewModel.getViewState() : null);

                updateRegistration(1, viewModelViewState);

                // read viewModel.viewState.get()
                Object obj = null;
                // A missing view model or field leaves the state null, and that null is still
                // passed to setViewState below.
                if (viewModelViewState != null) {
                    obj = viewModelViewState.get();
                }
                viewModelViewStateGet = obj;
            } else {
                viewModelViewStateGet = null;
            }
            // The commands are plain getters, not observables, so they are re-read only on bits 32
            // or 64.
            if ((dirtyFlags & 96L) != 0 && viewModel != null) {
                // read viewModel.loadMoreCommand
                viewModelLoadMoreCommand = viewModel.getLoadMoreCommand();
                // read viewModel.refreshCommand
                viewModelRefreshCommand = viewModel.getRefreshCommand();
            } else {
                viewModelRefreshCommand = null;
                viewModelLoadMoreCommand = null;
            }
            if ((dirtyFlags & 100L) != 0) {

                // read viewModel != null ? viewModel.refreshing : null
                ObservableBoolean viewModelRefreshing = ((viewModel != null) ? viewModel.getRefreshing() : null);

                // Registers slot 2. A missing view model or field makes refreshing read as false.
                updateRegistration(2, viewModelRefreshing);

                // read viewModel.refreshing.get()
                viewModelRefreshingGet = viewModelRefreshing != null ? viewModelRefreshing.get() : false;
            } else {
                viewModelRefreshingGet = false;
            }
            if ((dirtyFlags & 104L) != 0) {

                // read viewModel != null ? viewModel.loadMoreEnabled : null
                ObservableBoolean viewModelLoadMoreEnabled = ((viewModel != null) ? viewModel.getLoadMoreEnabled() : null);

                // Registers slot 3. A missing view model or field makes load-more read as
                // disabled.
                updateRegistration(3, viewModelLoadMoreEnabled);

                // read viewModel.loadMoreEnabled.get()
                viewModelLoadMoreEnabledGet = viewModelLoadMoreEnabled != null ? viewModelLoadMoreEnabled.get() : false;
            } else {
                viewModelLoadMoreEnabledGet = false;
            }
            if ((dirtyFlags & 112L) != 0) {

                // read viewModel != null ? viewModel.refreshState : null
                ObservableInt viewModelRefreshState = ((viewModel != null) ? viewModel.getRefreshState() : null);

                // Registers slot 4. A missing view model or field gives refresh state 0.
                updateRegistration(4, viewModelRefreshState);

                // read viewModel.refreshState.get()
                viewModelRefreshStateGet = viewModelRefreshState != null ? viewModelRefreshState.get() : 0;
            } else {
                viewModelRefreshStateGet = 0;
            }
        } else {
            // With no dirty bits, these defaults exist only to satisfy definite assignment. Every
            // view update below is skipped.
            viewModelRefreshStateGet = 0;
            viewModelLoadMoreCommand = null;
            viewModelRefreshingGet = false;
            viewModelRefreshCommand = null;
            viewModelLoadMoreEnabledGet = false;
            viewModelViewStateGet = null;
            listItemBinding = null;
            listItems = null;
        }
        if ((dirtyFlags & 98L) != 0) {
            // The observed value is untyped and is cast here, so the field must hold a
            // MultiStateView.ViewState or null.
            MultiStateBindings.setViewState(this.stateView, (MultiStateView.ViewState) viewModelViewStateGet);
        }
        if ((dirtyFlags & 104L) != 0) {
            XRecyclerViewBindings.bindLoadingMoreEnabled(this.listView, viewModelLoadMoreEnabledGet);
        }
        if ((dirtyFlags & 112L) != 0) {
            XRecyclerViewBindings.bindRefreshState(this.listView, viewModelRefreshStateGet);
        }
        if ((dirtyFlags & 100L) != 0) {
            this.listView.setRefreshing(viewModelRefreshingGet);
        }
        if ((dirtyFlags & 97L) != 0) {
            // The adapter is rebuilt from the current item template and list whenever either may
            // have changed. The four trailing nulls leave the optional adapter arguments unset.
            RecyclerBindingAdapter.setAdapter(this.listView, listItemBinding, listItems, null, null, null, null);
        }
        if ((dirtyFlags & 96L) != 0) {
            // Passes both commands to the list view's loading listener. Both are null when there
            // is no view model.
            XRecyclerViewBindings.bindLoadingListener(this.listView, viewModelRefreshCommand, viewModelLoadMoreCommand);
        }
    }

    /**
     * Any set bit means executeBindings still has work, including the 64 left by the constructor
     * before the first pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 2 is the view model. Any other id returns false, so the caller learns the
     * variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((AfterSaleFragment.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model first, then sets bit 32 so every guarded step re-reads from it.
     * notifyPropertyChanged(2) informs property listeners on this binding, and requestRebind
     * schedules the pass.
     */
    @Override
    public void setViewModel(@Nullable AfterSaleFragment.ViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 32L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Replaces the flags instead of ORing them. Bit 64 alone satisfies every mask in
     * executeBindings.
     */
    public void invalidateFlags() {
        synchronized (this) {
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    /**
     * Routes by the slot numbers used in updateRegistration: 0 items, 1 viewState, 2 refreshing, 3
     * loadMoreEnabled, 4 refreshState. Unknown slots report no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeItems((ObservableList<AfterSaleFragment.AfterSaleHeader>) object, fieldId);
        case 1 :
            return onChangeViewState((ObservableField) object, fieldId);
        case 2 :
            return onChangeRefreshing((ObservableBoolean) object, fieldId);
        case 3 :
            return onChangeLoadMoreEnabled((ObservableBoolean) object, fieldId);
        case 4 :
            return onChangeRefreshState((ObservableInt) object, fieldId);
        }
        return false;
    }

    /**
     * The 5 passed to super sizes observable slots 0 to 4. bindings[1] and bindings[2] become
     * stateView and listView in the base class.
     */
    private AfterSaleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (com.kennyc.view.MultiStateView) bindings[1]
            , (com.talletia.zmall.ui.wight.XRecyclerView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tags that inflation left on the views. setRootTag then associates
        // this binding with root.
        this.rootLayout.setTag(null);
        this.stateView.setTag(null);
        this.listView.setTag(null);
        setRootTag(root);
        // This comes last, once all views are assigned, so the first scheduled pass can touch each
        // of them.
        invalidateFlags();
    }
}
