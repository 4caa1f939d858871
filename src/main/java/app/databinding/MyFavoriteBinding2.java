/*
 * Binds a favorites ViewModel to a MultiStateView and an XRecyclerView, tracking what changed in
 * one bit mask. Each observable the model exposes is registered in a local slot from 0 to 4. When
 * one fires, onFieldChange routes by slot to a handler that sets that slot's bit; setViewModel
 * sets 0x20 and invalidateAll sets 0x40. executeBindings takes and clears the mask under the lock,
 * re-reads only the observables whose bits are set, then pushes each value into the view it feeds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MyFavoriteBinding2 extends MyFavoriteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The one id-mapped view takes slot 3. The MultiStateView and XRecyclerView sit in slots 1
        // and 2, and the root in 0.
        sViewsWithIds.put(2131296406, 3);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    // true when there's at least one pending rebinding task
    private long mDirtyFlags = -1L;

    public MyFavoriteBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MyFavoriteBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed as local field count provides the five observable slots that
        // updateRegistration fills in executeBindings.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[3]
            , (com.kennyc.view.MultiStateView) bindings[1]
            , (com.talletia.zmall.ui.wight.XRecyclerView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.stateView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-invalidation bit. Together with 0x20 it is part of every mask
                // tested in executeBindings, so it forces every view update.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 items, 1 title, 2 loading, 3 empty
        // flag, 4 count. An unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeItems((androidx.databinding.ObservableList<com.talletia.zmall.ui.activity.MyFavoriteActivity.FavoriteItemViewModel>) object, fieldId);
            case 1 :
                return onChangeTitle((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeIsEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeCount((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItems(androidx.databinding.ObservableList<com.talletia.zmall.ui.activity.MyFavoriteActivity.FavoriteItemViewModel> items, int fieldId) {
        // Only fieldId 0, the id the library reports for a change to the whole observable, sets
        // bit 0x1. Returning true makes the base class request a rebind; any other field id
        // returns false and leaves the mask unchanged. The handlers below follow the same rule for
        // bits 0x2 to 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsLoading(androidx.databinding.ObservableBoolean isLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsEmpty(androidx.databinding.ObservableBoolean isEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(androidx.databinding.ObservableInt count, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 2 is the only variable this layout takes. The value must be a
            // MyFavoriteActivity.ViewModel or null, otherwise the cast throws.
            if (2 == variableId) {
                setViewModel((com.talletia.zmall.ui.activity.MyFavoriteActivity.ViewModel) variable);
            }
            else {
               variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talletia.zmall.ui.activity.MyFavoriteActivity.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 marks a new model, which reruns every read in executeBindings because each
            // mask includes it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step. A change flagged during the pass then sets
        // a fresh bit and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object viewModelTitleGet = null;
        command.BindingCommand<java.lang.Integer> viewModelRefreshCommand = null;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        boolean viewModelIsLoadingGet = false;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelGetItemBinding = null;
        command.BindingCommand<java.lang.Integer> viewModelLoadMoreCommand = null;
        androidx.databinding.ObservableList<com.talletia.zmall.ui.activity.MyFavoriteActivity.FavoriteItemViewModel> viewModelItems = null;
        int viewModelCountGet = 0;
        androidx.databinding.ObservableInt viewModelCount = null;
        boolean viewModelIsEmptyGet = false;
        androidx.databinding.ObservableField viewModelTitle = null;
        androidx.databinding.ObservableBoolean viewModelIsEmpty = null;
        com.talletia.zmall.ui.activity.MyFavoriteActivity.ViewModel viewModel = mViewModel;
    
        // 0x7f is the union of all seven bits; if none is set, nothing is read.
        if ((dirtyFlags & 0x7fL) != 0) {
                // Items and item binding are re-read for an items change (0x1), a new model or a
                // full invalidation. For example, a mask of 0x1 passes here, but 0x1 & 0x62 is 0,
                // so title is not re-read.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.items
                            viewModelItems = viewModel.getItems();
                            // read viewModel.getItemBinding()
                            viewModelGetItemBinding = viewModel.getItemBinding();
                        }
                        // Registering in slot 0 moves the listener onto the current list. With a
                        // null model it registers null, which drops the previous listener.
                        updateRegistration(0, viewModelItems);
                }
                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getViewState();
                        }
                        updateRegistration(1, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.title.get()
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }
                if ((dirtyFlags & 0x60L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.refreshCommand
                            viewModelRefreshCommand = viewModel.getRefreshCommand();
                            // read viewModel.loadMoreCommand
                            viewModelLoadMoreCommand = viewModel.getLoadMoreCommand();
                        }
                }
                // For a loading-only change the mask is 0x4. That passes only this block and,
                // further down, only the setRefreshing call.
                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isLoading
                            viewModelIsLoading = viewModel.getLoading();
                        }
                        updateRegistration(2, viewModelIsLoading);


                        if (viewModelIsLoading != null) {
                            // read viewModel.isLoading.get()
                            viewModelIsLoadingGet = viewModelIsLoading.get();
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isEmpty
                            viewModelIsEmpty = viewModel.getLoadMoreEnabled();
                        }
                        updateRegistration(3, viewModelIsEmpty);


                        if (viewModelIsEmpty != null) {
                            // read viewModel.isEmpty.get()
                            viewModelIsEmptyGet = viewModelIsEmpty.get();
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
        // Each view update uses the same mask as the read that produced its value, so a view is
        // touched only when its source changed. A null model leaves defaults of null, false and 0,
        // which are still pushed to the views.
        if ((dirtyFlags & 0x62L) != 0) {
            multistate.MultiStateBindings.setViewState(this.stateView, (com.kennyc.view.MultiStateView.ViewState) viewModelTitleGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            binding.adapters.XRecyclerViewBindings.setEmpty(this.recyclerView, viewModelIsEmptyGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            binding.adapters.XRecyclerViewBindings.setCount(this.recyclerView, viewModelCountGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.recyclerView.setRefreshing(viewModelIsLoadingGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            recyclerbinding.RecyclerBindingAdapter.setAdapter(this.recyclerView, viewModelGetItemBinding, viewModelItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The commands depend only on the model, so they are reset only for a new model or a
            // full invalidation (0x60).
            binding.adapters.XRecyclerViewBindings.setCommands(this.recyclerView, viewModelRefreshCommand, viewModelLoadMoreCommand);
        }
    }
}
