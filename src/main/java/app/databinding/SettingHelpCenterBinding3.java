/*
 * Binds a help-center list screen to a SettingHelpCenterActivity.ViewModel. Five observables drive
 * a MultiStateView and an XRecyclerView: the item list, view state, refreshing flag, load-more
 * flag and a refresh-state number. Two commands from the model become the list's refresh and
 * load-more handlers. Change callbacks and setViewModel only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings takes and clears the bits and updates only the views whose masks they
 * hit. Bit 64, set by invalidateAll in the constructor, is in every mask, so the first pass binds
 * everything.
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
import com.talletia.zmall.R;
import com.talletia.zmall.ui.activity.SettingHelpCenterActivity;
import com.talletia.zmall.ui.wight.XRecyclerView;

import multistate.MultiStateBindings;

public class SettingHelpCenterBinding3 extends SettingHelpCenterBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Dirty bits are 1 item list, 2 view state, 4 refreshing, 8 load-more enabled, 16 refresh
     * state, 32 view model and 64 full invalidate. The -1 start value is replaced in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only back_button is located by id, into slot 3 of the 4-slot array. Slots 0 to 2 hold
        // the tagged root, state view and recycler view.
        sViewsWithIds.put(R.id.back_button, 3);
    }

    public SettingHelpCenterBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private SettingHelpCenterBinding3(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // 5 matches the registration slots 0 to 4 that updateRegistration uses in executeBindings.
        super(bindingComponent, view, 5, (View) objArr[3], (MultiStateView) objArr[1], (XRecyclerView) objArr[2]);
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.stateView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }


    public void invalidateAll() {
        synchronized (this) {
            // Replacing older bits with 64 loses nothing, because every mask in executeBindings
            // includes 64.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Handles registration slot 3, the load-more flag, which sets bit 8. Only property id 0
     * counts; other ids return false.
     */
    private boolean onChangeLoadingFlag(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Handles registration slot 4, the refresh-state number, which sets bit 16 under the same id
     * rule.
     */
    private boolean onChangeStateValue(ObservableInt observableInt, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Handles registration slot 2, the refreshing flag, which sets bit 4 under the same id rule.
     */
    private boolean onChangeRefreshFlag(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Handles registration slot 0, the item list, which sets bit 1 under the same id rule.
     */
    private boolean onChangeItemList(ObservableList<SettingHelpCenterActivity.ItemViewModel> observableList, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Handles registration slot 1, the field read from getViewState, which sets bit 2 under the
     * same id rule.
     */
    private boolean onChangeTitle(ObservableField observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            return onChangeItemList((ObservableList) obj, i2);
        }
        if (i == 1) {
            return onChangeTitle((ObservableField) obj, i2);
        }
        if (i == 2) {
            return onChangeRefreshFlag((ObservableBoolean) obj, i2);
        }
        if (i == 3) {
            return onChangeLoadingFlag((ObservableBoolean) obj, i2);
        }
        if (i != 4) {
            return false;
        }
        return onChangeStateValue((ObservableInt) obj, i2);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only variable id 2 is accepted. The value must be a SettingHelpCenterActivity.ViewModel
        // or null.
        if (2 != i) {
            return false;
        }
        setViewModel((SettingHelpCenterActivity.ViewModel) obj);
        return true;
    }

    @Override
    public void setViewModel(@Nullable SettingHelpCenterActivity.ViewModel settingHelpCenterViewModel) {
        // Bit 32 is in every mask, so a new or null model re-reads all five observables,
        // re-registers each slot and re-wires both commands.
        this.viewModel = settingHelpCenterViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        // Snapshots and clears the flags atomically, so a change during binding is handled by the
        // next pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SettingHelpCenterActivity.ViewModel settingHelpCenterViewModel = this.viewModel;
        command.BindingCommand<Integer> bindingCommand2;
        boolean z;
        int i;
        ObservableList observableList;
        me.tatarka.bindingcollectionadapter2.ItemBinding itemBinding;
        command.BindingCommand<Integer> bindingCommand;
        Object obj;
        boolean z2;
        // 127 covers all seven bits. With none set, every value keeps its default and no view is
        // touched.
        if ((127 & j) != 0) {
            // Mask 97 is 64|32|1. The list and item binding come together, and the list is
            // registered in slot 0 so its changes set bit 1.
            if ((j & 97) != 0) {
                if (settingHelpCenterViewModel != null) {
                    observableList = settingHelpCenterViewModel.getItems();
                    itemBinding = settingHelpCenterViewModel.getItemBinding();
                } else {
                    observableList = null;
                    itemBinding = null;
                }
                updateRegistration(0, observableList);
            } else {
                observableList = null;
                itemBinding = null;
            }
            // Mask 98 is 64|32|2. The field is untyped and its value is later cast to
            // MultiStateView.ViewState, so it must hold one or null.
            if ((j & 98) != 0) {
                ObservableField observableField;
                if (settingHelpCenterViewModel != null) {
                    observableField = settingHelpCenterViewModel.getViewState();
                } else {
                    observableField = null;
                }
                updateRegistration(1, observableField);
                if (observableField != null) {
                    obj = observableField.get();
                } else {
                    obj = null;
                }
            } else {
                obj = null;
            }
            // Commands depend only on the model (mask 96 = 64|32). A null model yields two null
            // commands.
            if ((j & 96) != 0 && settingHelpCenterViewModel != null) {
                bindingCommand = settingHelpCenterViewModel.getRefreshCommand();
                bindingCommand2 = settingHelpCenterViewModel.getLoadMoreCommand();
            } else {
                bindingCommand2 = null;
                bindingCommand = null;
            }
            // Mask 100 is 64|32|4. Example: only the refreshing flag flips, so j = 4. Then 4 & 100
            // is nonzero and setRefreshing runs, while 4 & 97, 4 & 98, 4 & 104 and 4 & 112 are
            // zero, so the adapter, state view and other settings stay as they were.
            if ((j & 100) != 0) {
                ObservableBoolean observableBoolean2;
                if (settingHelpCenterViewModel != null) {
                    observableBoolean2 = settingHelpCenterViewModel.getRefreshing();
                } else {
                    observableBoolean2 = null;
                }
                updateRegistration(2, observableBoolean2);
                if (observableBoolean2 != null) {
                    z = observableBoolean2.get();
                } else {
                    z = false;
                }
            } else {
                z = false;
            }
            // Mask 104 is 64|32|8. A null model or field yields false for the load-more flag.
            if ((j & 104) != 0) {
                ObservableBoolean observableBoolean;
                if (settingHelpCenterViewModel != null) {
                    observableBoolean = settingHelpCenterViewModel.getLoadMoreEnabled();
                } else {
                    observableBoolean = null;
                }
                updateRegistration(3, observableBoolean);
                if (observableBoolean != null) {
                    z2 = observableBoolean.get();
                } else {
                    z2 = false;
                }
            } else {
                z2 = false;
            }
            // Mask 112 is 64|32|16. A missing model or field yields a state value of 0.
            if ((j & 112) != 0) {
                ObservableInt observableInt;
                if (settingHelpCenterViewModel != null) {
                    observableInt = settingHelpCenterViewModel.getRefreshState();
                } else {
                    observableInt = null;
                }
                updateRegistration(4, observableInt);
                if (observableInt != null) {
                    i = observableInt.get();
                } else {
                    i = 0;
                }
            } else {
                i = 0;
            }
        } else {
            i = 0;
            bindingCommand = null;
            z = false;
            bindingCommand2 = null;
            z2 = false;
            obj = null;
            itemBinding = null;
            observableList = null;
        }
        if ((98 & j) != 0) {
            // Applies the view state to the MultiStateView only when bit 2, 32 or 64 is set.
            MultiStateBindings.setViewState(this.stateView, (MultiStateView.ViewState) obj);
        }
        if ((104 & j) != 0) {
            XRecyclerViewBindings.setLoading(this.recyclerView, z2);
        }
        if ((112 & j) != 0) {
            XRecyclerViewBindings.setStateValue(this.recyclerView, i);
        }
        if ((100 & j) != 0) {
            this.recyclerView.setRefreshing(z);
        }
        if ((j & 97) != 0) {
            // The adapter is re-set only when the list, the model or everything changed. The
            // remaining adapter options are passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinding, observableList, null, null, null, null);
        }
        if ((j & 96) != 0) {
            // Wires the refresh and load-more commands into the recycler view. A null model passes
            // null for both.
            XRecyclerViewBindings.setCommands(this.recyclerView, bindingCommand, bindingCommand2);
        }
    }
}
