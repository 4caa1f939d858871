/*
 * Binds a coupon details screen to its view model, which drives three text views, a multi-state
 * view and a recycler list with refresh and load-more. Eight observable fields from the view model
 * are registered in local slots. A change in any of them sets one bit in dirtyFlags through
 * onFieldChange and requests a rebind. executeBindings takes and clears those bits under the lock,
 * re-reads only the fields whose bits are set, and pushes each value to its view through static
 * binding adapters. setViewModel sets the view model bit, and every read mask includes that bit,
 * so each field is read again.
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
import com.talletia.zmall.ui.activity.CouponDetailsActivity;
import com.talletia.zmall.ui.wight.XRecyclerView;
import command.BindingCommand;
import multistate.MultiStateBindings;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import recyclerbinding.RecyclerBindingAdapter;
import textbinding.TextBindingAdapter;
import binding.adapters.XRecyclerViewBindings;

public class CouponDetailsBindingImpl extends CouponDetailsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits. After construction every access happens inside synchronized(this), so
     * bits set by onFieldChange or setViewModel are not lost when executeBindings swaps the value
     * to zero.
     */
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final TextView dateView;

    public CouponDetailsBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings walks root and fills an 8-element array. The private constructor then
        // unpacks indices 0 to 5 from tagged views and 6 to 7 from the ids listed in
        // sViewsWithIds.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, sIncludes, sViewsWithIds));
    }

    public void invalidateAll() {
        synchronized (this) {
            // The 512 bit is set only here. Every mask in executeBindings contains it (768 = 256 +
            // 512 is part of each one), so a full invalidate re-reads all eight fields and updates
            // every view.
            this.dirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = false;
        // Only variable id 2 is handled. Any other id returns false to tell the caller it was
        // ignored, and a wrong object type for id 2 fails the cast.
        if (2 == variableId) {
            handled = true;
            this.setViewModel((CouponDetailsActivity.ViewModel) variable);
        }

        return handled;
    }

    /**
     * fieldId 0 means the whole observable changed. Any other property id returns false, so no
     * rebind is scheduled. Slot 0 holds the item list and sets bit 1.
     */
    private boolean onChangeItems(ObservableList<CouponDetailsActivity.CouponItem> items, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 1 is registered with the view model's getState field. A change sets bit 2, which drives
     * the multi-state view.
     */
    private boolean onChangeTitle(ObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 2 holds getShopName; bit 4 updates subtitleView.
     */
    private boolean onChangeSubtitle(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 3 holds getValidTime; bit 8 updates dateView.
     */
    private boolean onChangeDate(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 4 holds getRefreshing; bit 16 drives the list's refreshing indicator.
     */
    private boolean onChangeLoading(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 5 holds getLoadMoreEnabled; bit 32 toggles load-more on the list.
     */
    private boolean onChangeRefreshing(ObservableBoolean loadMoreEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 6 holds getRefreshState; bit 64 feeds bindRefreshState.
     */
    private boolean onChangeStatus(ObservableInt field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 7 holds getTitle; bit 128 updates titleView.
     */
    private boolean onChangeEmptyText(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index passed to updateRegistration in executeBindings. These
        // cases must stay in the same order as those calls, or a change would set another field's
        // bit.
        switch (localFieldId) {
            case 0:
                return this.onChangeItems((ObservableList) object, fieldId);
            case 1:
                return this.onChangeTitle((ObservableField) object, fieldId);
            case 2:
                return this.onChangeSubtitle((ObservableField) object, fieldId);
            case 3:
                return this.onChangeDate((ObservableField) object, fieldId);
            case 4:
                return this.onChangeLoading((ObservableBoolean) object, fieldId);
            case 5:
                return this.onChangeRefreshing((ObservableBoolean) object, fieldId);
            case 6:
                return this.onChangeStatus((ObservableInt) object, fieldId);
            case 7:
                return this.onChangeEmptyText((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    // Each bit of dirtyFlags stands for one registered observable; 0x100 is the view model itself.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change that arrives while the views are
        // being updated sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ObservableField<String> title = null;
        ObservableList observableList = null;
        CouponDetailsActivity.ViewModel viewModel = super.viewModel;
        int status;
        String value;
        String subtitleValue;
        boolean loadMoreEnabled;
        String title1;
        boolean loading;
        Object viewState;
        ItemBinding itemBinding = null;
        BindingCommand<Integer> refreshCommand = null;
        BindingCommand<Integer> loadMoreCommand = null;
        // 1023 covers all ten bits. When none is set, every local keeps its default and no view
        // update below runs, because each later mask is a subset of 1023.
        if ((1023 & dirtyFlags) != 0L) {
            ObservableBoolean observableBoolean;
            // 769 = 1 + 256 + 512. The list and its ItemBinding are read together because
            // setAdapter needs both.
            if ((dirtyFlags & 769) != 0L) {
                if (viewModel != null) {
                    observableList = viewModel.getItems();
                    itemBinding = viewModel.getItemBinding();
                }

                // Moves the slot-0 observer to the new list, or drops it when the list is null, so
                // later list changes set bit 1.
                this.updateRegistration(0, observableList);
            }

            // The commands are plain getters, not observables. They are re-read only when the view
            // model changes or on a full invalidate (mask 768).
            if ((dirtyFlags & 768) != 0L && viewModel != null) {
                refreshCommand = viewModel.getRefreshCommand();
                loadMoreCommand = viewModel.getLoadMoreCommand();
            }

            ObservableField state;
            // Example: when the state field changes, bit 2 is set, and 2 & 770 is non-zero. Only
            // this block and the setViewState call below then run.
            if ((dirtyFlags & 770) != 0L) {
                if (viewModel != null) {
                    state = viewModel.getState();
                } else {
                    state = null;
                }

                this.updateRegistration(1, state);
                // A missing field leaves viewState null, and that null is passed on to
                // setViewState as is.
                if (state != null) {
                    viewState = state.get();
                } else {
                    viewState = null;
                }
            } else {
                viewState = null;
            }

            ObservableField<String> subtitle;
            if ((dirtyFlags & 772) != 0L) {
                if (viewModel != null) {
                    subtitle = viewModel.getShopName();
                } else {
                    subtitle = null;
                }

                this.updateRegistration(2, subtitle);
                if (subtitle != null) {
                    subtitleValue = subtitle.get();
                } else {
                    subtitleValue = null;
                }
            } else {
                subtitleValue = null;
            }

            ObservableField<String> date;
            if ((dirtyFlags & 776) != 0L) {
                if (viewModel != null) {
                    date = viewModel.getValidTime();
                } else {
                    date = null;
                }

                this.updateRegistration(3, date);
                if (date != null) {
                    title1 = date.get();
                } else {
                    title1 = null;
                }
            } else {
                title1 = null;
            }

            // 784 = 16 + 256 + 512. The refreshing flag falls back to false when the view model or
            // its field is null.
            if ((dirtyFlags & 784) != 0L) {
                if (viewModel != null) {
                    observableBoolean = viewModel.getRefreshing();
                } else {
                    observableBoolean = null;
                }

                this.updateRegistration(4, observableBoolean);
                if (observableBoolean != null) {
                    loading = observableBoolean.get();
                } else {
                    loading = false;
                }
            } else {
                loading = false;
            }

            if ((dirtyFlags & 800) != 0L) {
                if (viewModel != null) {
                    observableBoolean = viewModel.getLoadMoreEnabled();
                } else {
                    observableBoolean = null;
                }

                this.updateRegistration(5, observableBoolean);
                if (observableBoolean != null) {
                    loadMoreEnabled = observableBoolean.get();
                } else {
                    loadMoreEnabled = false;
                }
            } else {
                loadMoreEnabled = false;
            }

            // status defaults to 0 when the refresh-state field is absent.
            if ((dirtyFlags & 832) != 0L) {
                ObservableInt observableInt;
                if (viewModel != null) {
                    observableInt = viewModel.getRefreshState();
                } else {
                    observableInt = null;
                }

                this.updateRegistration(6, observableInt);
                if (observableInt != null) {
                    status = observableInt.get();
                } else {
                    status = 0;
                }
            } else {
                status = 0;
            }

            // title starts as null, so without a view model the slot-7 registration is cleared and
            // the title text becomes null.
            if ((dirtyFlags & 896) != 0L) {
                if (viewModel != null) {
                    title = viewModel.getTitle();
                }

                this.updateRegistration(7, title);
                if (title != null) {
                    value = title.get();
                } else {
                    value = null;
                }
            } else {
                value = null;
            }
        } else {
            // These defaults only satisfy definite assignment. No view update below can run in
            // this branch.
            status = 0;
            loadMoreEnabled = false;
            title1 = null;
            loading = false;
            viewState = null;
            itemBinding = null;
            refreshCommand = null;
            loadMoreCommand = null;
            observableList = null;
            value = null;
            subtitleValue = null;
        }

        // Every view update is guarded by the same mask that read its value, so a view only
        // receives a value fetched in this pass.
        if ((dirtyFlags & 896) != 0L) {
            TextBindingAdapter.setText(this.titleView, value);
        }

        if ((dirtyFlags & 772) != 0L) {
            TextBindingAdapter.setText(this.subtitleView, subtitleValue);
        }

        if ((dirtyFlags & 776) != 0L) {
            TextBindingAdapter.setText(this.dateView, title1);
        }

        if ((dirtyFlags & 770) != 0L) {
            // The cast from Object requires the state field to hold a MultiStateView.ViewState.
            MultiStateBindings.setViewState(this.stateView, (MultiStateView.ViewState) viewState);
        }

        if ((dirtyFlags & 800) != 0L) {
            XRecyclerViewBindings.bindLoadingMoreEnabled(this.listView, loadMoreEnabled);
        }

        if ((dirtyFlags & 832) != 0L) {
            XRecyclerViewBindings.bindRefreshState(this.listView, status);
        }

        if ((dirtyFlags & 784) != 0L) {
            this.listView.setRefreshing(loading);
        }

        if ((dirtyFlags & 769) != 0L) {
            RecyclerBindingAdapter.setAdapter(this.listView, itemBinding, observableList, null, null, null, null);
        }

        if ((dirtyFlags & 768) != 0L) {
            // The refresh and load-more listeners are rebound together. Either command may be null
            // when there is no view model.
            XRecyclerViewBindings.bindLoadingListener(this.listView, refreshCommand, loadMoreCommand);
        }

    }

    @Override
    public void setViewModel(@Nullable CouponDetailsActivity.ViewModel viewModel) {
        // The model is stored before its bit is set, so the next executeBindings reads the new
        // model's fields.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 256;
        }

        // Reports property 2 as changed to observers of this binding, then schedules
        // executeBindings.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    private CouponDetailsBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Declares 8 local slots to match the eight registrations. Indices 4 and 5 become the
        // inherited stateView and listView used in executeBindings.
        super(component, root, 8, (View) bindings[6], (LinearLayout) bindings[7], (MultiStateView) bindings[4], (XRecyclerView) bindings[5]);
        // -1 sets every bit, but invalidateAll at the end replaces it with 512.
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag each view carried for mapBindings.
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.dateView = (TextView) bindings[3];
        this.dateView.setTag(null);
        this.stateView.setTag(null);
        this.listView.setTag(null);
        // Stores this binding on root so that DataBindingUtil.getBinding can find it from the
        // view.
        this.setRootTag(root);
        // Schedules the first full binding pass.
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        // Views without binding expressions are found by id. Each id is paired with its slot in
        // the bindings array, 6 and 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296406, 6);
        sViewsWithIds.put(2131296659, 7);
    }
}
