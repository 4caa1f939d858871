/*
 * Binds an order list screen to MyRecycleOrderActivity.ViewModel. setViewModel stores the model
 * and marks it dirty, and executeBindings pushes the model's values into a MultiStateView and an
 * XRecyclerView. Five observable registrations feed later changes back through onFieldChange.
 * mDirtyFlags ties these together: each source owns one bit, and each view update runs only when a
 * bit in its mask is set.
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

import binding.adapters.XRecyclerViewBindings;

import com.kennyc.view.MultiStateView;
import com.talletia.zmall.ui.activity.MyRecycleOrderActivity;
import com.talletia.zmall.ui.wight.XRecyclerView;

import command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class MyRecycleOrderBinding extends RecycleOrderBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the slot 3 view is found by id; the root, the state view and the list occupy slots
        // 0 to 2 and are located through binding tags, which the constructor then clears.
        sViewsWithIds.put(2131296406, 3);
    }
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Bits: 0x1 items, 0x2 viewState, 0x4 refreshing, 0x8 showEmpty, 0x10 count, 0x20 the view
     * model itself, 0x40 the full refresh from markDirtyAndRebind. The -1 start is overwritten by
     * the constructor.
     */
    private long mDirtyFlags = -1L;

    public MyRecycleOrderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then clearing inside the lock means a change signalled after this point sets
            // new bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyRecycleOrderActivity.ViewModel viewModel = this.viewModel;
        ObservableField viewModelViewState = null;
        ObservableBoolean viewModelShowEmpty = null;
        ObservableInt viewModelCount = null;
        ItemBinding viewModelItemBinding = null;
        int viewModelCountGet = 0;
        boolean viewModelShowEmptyGet = false;
        ObservableBoolean viewModelRefreshing = null;
        BindingCommand<Integer> viewModelLoadMoreCommand = null;
        boolean viewModelRefreshingGet = false;
        Object viewModelViewStateGet = null;
        androidx.databinding.ObservableList<MyRecycleOrderActivity.ClickHandler> viewModelItems = null;
        BindingCommand<Integer> viewModelRefreshCommand = null;

        // 0x7f covers every bit, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each mask joins one observable's bit with 0x20 and 0x40, so a new view model or a
            // full refresh re-reads everything, while a single observable change re-reads only its
            // own value. Example: refreshing fires and sets 0x4; 0x4 & 0x64 is nonzero but 0x4 &
            // 0x61 is zero, so only the refreshing branch runs and the adapter is left alone.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.getItemBinding();
                    }
                    // Registration slot 0 listens to the item list; with a null view model it
                    // receives null, which drops any earlier listener on that slot.
                    updateRegistration(0, viewModelItems);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewState
                        viewModelViewState = viewModel.getViewState();
                    }
                    updateRegistration(1, viewModelViewState);


                    if (viewModelViewState != null) {
                        // read viewModel.viewState.get()
                        viewModelViewStateGet = viewModelViewState.get();
                    }
            }
            // The commands get no registration, so only a new view model or a full refresh
            // re-reads them.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onRefreshCommand
                        viewModelRefreshCommand = viewModel.getRefreshCommand();
                        // read viewModel.onLoadMoreCommand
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
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showEmpty
                        viewModelShowEmpty = viewModel.getLoadMoreEnabled();
                    }
                    updateRegistration(3, viewModelShowEmpty);


                    if (viewModelShowEmpty != null) {
                        // read viewModel.showEmpty.get()
                        viewModelShowEmptyGet = viewModelShowEmpty.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.count
                        viewModelCount = viewModel.getRefreshState();
                    }
                    updateRegistration(4, viewModelCount);


                    if (viewModelCount != null) {
                        // read viewModel.count.get()
                        viewModelCountGet = viewModelCount.get();
                    }
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The observable's value is cast to MultiStateView.ViewState, so it must hold that
            // type or null; a null view model leaves it null.
            multistate.MultiStateBindings.setViewState(this.stateView, (MultiStateView.ViewState) viewModelViewStateGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // With a null view model the list gets false for show-empty and 0 for count, the
            // defaults declared above.
            XRecyclerViewBindings.setShowEmpty(this.orderList, viewModelShowEmptyGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            XRecyclerViewBindings.setCount(this.orderList, viewModelCountGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.orderList.setRefreshing(viewModelRefreshingGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The adapter setup receives null for its four trailing arguments.
            recyclerbinding.RecyclerBindingAdapter.setAdapter(this.orderList, viewModelItemBinding, viewModelItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            XRecyclerViewBindings.setCommands(this.orderList, viewModelRefreshCommand, viewModelLoadMoreCommand);
        }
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
        if (2 == variableId) {
            setViewModel((MyRecycleOrderActivity.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MyRecycleOrderActivity.ViewModel ViewModel) {
        // The 0x20 bit forces every branch on the next pass; notifyPropertyChanged(2) tells
        // observers of this binding that variable 2 changed.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings; returning true tells
        // the base class a rebind is needed, while unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeItems((androidx.databinding.ObservableList<MyRecycleOrderActivity.ClickHandler>) object, fieldId);
            case 1 :
                return onChangeViewState((ObservableField) object, fieldId);
            case 2 :
                return onChangeRefreshing((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeShowEmpty((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeCount((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItems(androidx.databinding.ObservableList<MyRecycleOrderActivity.ClickHandler> ViewModelItems, int fieldId) {
        // Only field id 0, a change of the whole observable, marks the bit; other field ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewState(ObservableField ViewModelViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRefreshing(ObservableBoolean ViewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowEmpty(ObservableBoolean ViewModelShowEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(ObservableInt ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public void markDirtyAndRebind() {
        synchronized(this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    private MyRecycleOrderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (View) bindings[3]
            , (MultiStateView) bindings[1]
            , (XRecyclerView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stateView.setTag(null);
        this.orderList.setTag(null);
        setRootTag(root);
        // Sets 0x40, which every mask includes, so the first pass binds all views even before a
        // view model is set.
        markDirtyAndRebind();
    }
}
