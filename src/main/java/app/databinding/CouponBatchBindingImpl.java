/*
 * Shows one coupon item in a CouponView. The item's price text goes to a title TextView, and three
 * further string fields fill three labels. Each of the four strings is an observable field with
 * its own slot (0 to 3) and its own dirty bit (0x1 to 0x8), so a change to one field rebinds just
 * that view. A new item (bit 0x10) or a full refresh (bit 0x20) rebinds all four. setViewModel
 * stores the item in the inherited presenter field, and executeBindings reads it back from there.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.CouponBatchActivity;

public class CouponBatchBindingImpl extends ActivityCouponBatchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is mapped by id, so all five slots are filled from the layout's binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.talletia.zmall.ui.wight.CouponView couponView;
    @NonNull
    private final android.widget.TextView titleView;

    public CouponBatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots: the CouponView root, the title view and the three labels, as the
        // casts in the private constructor show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CouponBatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, one for each string field read in executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.couponView = (com.talletia.zmall.ui.wight.CouponView) bindings[0];
        this.couponView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.textLabel1.setTag(null);
        this.textLabel2.setTag(null);
        this.textLabel3.setTag(null);
        setRootTag(root);
        // Starts with all bindings dirty, so the first pass fills the title and the labels even
        // before an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is included in each of the masks 0x31, 0x32, 0x34 and 0x38, so a full
                // refresh rebinds every text.
                mDirtyFlags = 0x20L;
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
        // Only variable id 1 is accepted. A value of another type fails the cast with a
        // ClassCastException.
        if (1 == variableId) {
            setViewModel((CouponBatchActivity.CouponItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CouponBatchActivity.CouponItem viewModel) {
        // The item is kept in presenter, which is the field executeBindings reads; nothing reads
        // it under the name viewModel.
        this.presenter = viewModel;
        synchronized(this) {
            // Bit 0x10 marks a new item; because every mask includes it, all four fields are read
            // again from the new object.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is priceText, slot 1 is validPeriod, slot 2 holds the getTitle field and slot 3
        // the getSubtitle field, matching the updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onCodeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onDescriptionChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onAmountChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onStatusChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onCodeChanged(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        switch (fieldId) {
            // A change reported with field id 0 sets bit 0x1, so only the title view is rebound on
            // the next pass.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onDescriptionChanged(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onAmountChanged(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onStatusChanged(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps a field change that arrives
            // mid-pass from being lost; it sets new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPriceTextGet = null;
        CouponBatchActivity.CouponItem viewModel = this.presenter;
        java.lang.String viewModelStatusGet = null;
        java.lang.String viewModelValidPeriodGet = null;
        java.lang.String viewModelAmountGet = null;

        // 0x3f covers all six bits; if none is set, no field is read and no view is touched.
        if ((dirtyFlags & 0x3fL) != 0) {

                // 0x31 is the priceText bit 0x1 plus the item bit 0x10 plus the refresh bit 0x20.
                // If only validPeriod changed, the flags are 0x2, and 0x2 & 0x31 is 0, so the
                // title keeps its current text.
                if ((dirtyFlags & 0x31L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelPriceText = null;
                    if (viewModel != null) {
                        // read viewModel.priceText
                        viewModelPriceText = viewModel.getPriceText();
                    }
                    // Registering the field in slot 0 lets a later set on it call onCodeChanged; a
                    // null field leaves the slot watching nothing.
                    updateRegistration(0, viewModelPriceText);
                    if (viewModelPriceText != null) {
                        // read viewModel.priceText.get()
                        viewModelPriceTextGet = viewModelPriceText.get();
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelValidPeriod = null;
                    if (viewModel != null) {
                        // read viewModel.validPeriod
                        viewModelValidPeriod = viewModel.getValidPeriod();
                    }
                    updateRegistration(1, viewModelValidPeriod);
                    if (viewModelValidPeriod != null) {
                        // read viewModel.validPeriod.get()
                        viewModelValidPeriodGet = viewModelValidPeriod.get();
                    }
                }
                // The label fed from slot 2 takes its value from the item's getTitle field.
                if ((dirtyFlags & 0x34L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelAmount = null;
                    if (viewModel != null) {
                        // read viewModel.amount
                        viewModelAmount = viewModel.getTitle();
                    }
                    updateRegistration(2, viewModelAmount);
                    if (viewModelAmount != null) {
                        // read viewModel.amount.get()
                        viewModelAmountGet = viewModelAmount.get();
                    }
                }
                // The label fed from slot 3 takes its value from the item's getSubtitle field.
                if ((dirtyFlags & 0x38L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelStatus = null;
                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatus = viewModel.getSubtitle();
                    }
                    updateRegistration(3, viewModelStatus);
                    if (viewModelStatus != null) {
                        // read viewModel.status.get()
                        viewModelStatusGet = viewModelStatus.get();
                    }
                }
        }
        // Each view is written under the same mask that guarded its read above, so a skipped read
        // never sends a stale null to a view.
        if ((dirtyFlags & 0x31L) != 0) {

            textbinding.TextBindingAdapter.bindText(this.titleView, viewModelPriceTextGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // validPeriod is shown in the first label.
            textbinding.TextBindingAdapter.bindText(this.textLabel1, viewModelValidPeriodGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The getTitle value is shown in the second label.
            textbinding.TextBindingAdapter.bindText(this.textLabel2, viewModelAmountGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The getSubtitle value is shown in the third label.
            textbinding.TextBindingAdapter.bindText(this.textLabel3, viewModelStatusGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.priceText
        flag 1 (0x2L): viewModel.validPeriod
        flag 2 (0x4L): viewModel.amount
        flag 3 (0x8L): viewModel.status
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
