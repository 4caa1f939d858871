/*
 * Binds a coupon-batch list state to a submit button and a RecyclerView. Setting the batch, or a
 * change in its observed loading flag or merged item list, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the lock and updates only the
 * views whose masks they touch. The loading flag and item list are watched through registration
 * slots 0 and 1, which onFieldChange maps back to dirty bits 1 and 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.ui.activity.CouponBatchActivity;

public class CouponBatchBinding2 extends CouponBatchBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to binding slot 3; mapBindings fills the other slots from tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Root view, taken from binding slot 0.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    // 1: visibility flag, 2: item list, 4: batch variable, 8: full rebind
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131296406, 3);
    }

    public CouponBatchBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the list, 2 the button and 3 the view found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CouponBatchBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed fields, matching registration slots 0 and 1 used in
        // executeBindings.
        super(bindingComponent, root, 2
                , (View) bindings[3], (AppCompatButton) bindings[2], (RecyclerView) bindings[1]);
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.submitButton.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.couponList.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; markDirty replaces the starting value of -1 with 8.
        markDirty();
    }

    @Override
    protected void executeBindings() {
        long j;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<Object> bindingCommand = null;
        command.BindingCommand<kotlin.Unit> submitClick;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList itemBinding = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<Object> bindingCommand2;
        // Reading and resetting under the lock means a bit set after this point waits for the next
        // pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int i = 0;
        CouponBatchActivity.ListState batch = this.mBatch;
        // 15 covers every flag, so with none set no view is touched.
        long j2 = j & 15;
        if (j2 != 0) {
            // 14 means item list, batch or full rebind. The adapter and item mapper are re-read,
            // and the slot-1 registration moves to the current list, releasing the previous one. A
            // null batch registers null.
            if ((j & 14) != 0) {
                if (batch != null) {
                    bindingCommand = batch.getItemMapper();
                    itemBinding = batch.getAdapter();
                }
                updateRegistration(1, itemBinding);
                bindingCommand2 = bindingCommand;
            } else {
                bindingCommand2 = null;
            }
            ObservableBoolean isShow = null;
            // 13 means loading flag, batch or full rebind. For example, if only the loading flag
            // fires, j is 1: 1 & 13 runs this branch, while 1 & 14 and 1 & 12 are zero, so the
            // adapter and click handler stay as they are.
            if ((j & 13) != 0) {
                if (batch != null) {
                    isShow = batch.getLoading();
                }
                updateRegistration(0, isShow);
                // A missing flag counts as false.
                boolean btnVisible = isShow != null ? isShow.get() : false;
                if ((j & 13) != 0) {
                    if (btnVisible) {
                        j |= 32;
                    } else {
                        j |= 16;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so the button shows only while
                // getLoading() is true.
                if (btnVisible) {
                    i = 0;
                } else {
                    i = 8;
                }
            }
            // 12 means batch or full rebind; the click command is re-read only then and is null
            // without a batch.
            if ((j & 12) == 0 || batch == null) {
                submitClick = null;
            } else {
                submitClick = batch.getRetryAction();
            }
        } else {
            bindingCommand2 = null;
            submitClick = null;
        }
        if ((j & 12) != 0) {
            click.ClickBindingAdapter.setOnClick(this.submitButton, submitClick);
        }
        if ((j & 13) != 0) {
            this.submitButton.setVisibility(i);
        }
        if ((j & 14) != 0) {
            // With a null batch, both the item binding and the list passed here are null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.couponList, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(bindingCommand2), itemBinding, null, null, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is still waiting for executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        markDirty();
    }

    /**
     * Assigns 8 rather than ORing it in. Bit 8 lies in every mask (15, 14, 13, 12), so the next
     * pass redoes all views anyway.
     */
    public void markDirty() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVisibilityFlag((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelField((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeVisibilityFlag(ObservableBoolean object, int fieldId) {
        // Only fieldId 0 counts. Returning true makes the framework schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelField(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<Object> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean z = true;
        switch (variableId) {
            case 2:
                setBatch((CouponBatchActivity.ListState) variable);
                return z;
            default:
                z = false;
                break;
        }
        return z;
    }

    @Override
    public void setBatch(@Nullable CouponBatchActivity.ListState Batch) {
        this.mBatch = Batch;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

}
