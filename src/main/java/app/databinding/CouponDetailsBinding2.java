/*
 * Binds one coupon item to an image view, two text views and a clickable container inside a
 * vertical root, redoing only what is marked dirty. Three observable string fields own slots 0 to
 * 2 and bits 0x1, 0x2 and 0x4; the item reference owns 0x8 and 0x10 marks everything.
 * setCouponDetails or a field change sets bits and requests a rebind, and executeBindings
 * snapshots and clears the mask, reads the dirty fields, re-registers their listeners and writes
 * the views. The click action is read only when the item or everything is dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import click.ClickBindingAdapter;
import command.BindingCommand;
import image.ImageBindingAdapter;

import com.talletia.zmall.ui.activity.CouponDetailsActivity;

public class CouponDetailsBinding2 extends ActivityCouponDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mRootView;

    @NonNull
    private final RelativeLayout mContainer;

    /**
     * All bits are set until the constructor's markAllDirty call replaces them with 0x10.
     */
    private long mDirtyFlags = -1L;

    public CouponDetailsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 views are mapped, read back from indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CouponDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching the ids 0 to 2 used below.
        super(bindingComponent, root, 3
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );

        // initialize view
        this.image.setTag(null);
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        // Index 1 is the container that receives the click action, separate from the root at index
        // 0.
        this.mContainer = (RelativeLayout) bindings[1];
        this.mContainer.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);

        // set root tag
        setRootTag(root);
        // invalidate self
        markAllDirty();
    }

    /**
     * Reads the dirty parts of the item and pushes them to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen in one locked step, so a change arriving during the pass keeps
        // its bit for the next one.
        synchronized (this) {
            // load current value
            dirtyFlags = mDirtyFlags;
            // reset the flags
            mDirtyFlags = 0L;
        }
        // One read of the item keeps the whole pass on the same object.
        CouponDetailsActivity.CouponItem localViewModel = viewModel;
        // Only this value starts as null because its branch below assigns it only for a non-null
        // field.
        String viewModelValidTimeGet = null;
        BindingCommand viewModelClickAction;
        String viewModelAmountGet;
        String viewModelSubtitleGet;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x18 is the item bit plus the all bit; the action is a plain getter, so a field
            // change alone never re-reads it.
            viewModelClickAction = (dirtyFlags & 0x18L) != 0 && localViewModel != null ? localViewModel.getClickAction() : null;
            // Example: after setCouponDetails the mask is 0x8, which matches 0x18, 0x19, 0x1a and
            // 0x1c, so the action and all three fields are read and every view is written.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<String> viewModelAmount = ((localViewModel != null) ? localViewModel.getValidTime() : null);
                // Slot 0 follows the item's getValidTime field; its changes return through
                // onFieldChange as id 0 and set bit 0x1.
                updateRegistration(0, viewModelAmount);
                if (viewModelAmount != null) {
                    viewModelAmountGet = viewModelAmount.get();
                } else {
                    viewModelAmountGet = null;
                }
            } else {
                viewModelAmountGet = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // Slot 1 follows the getCode field, whose string later becomes the image URL.
                ObservableField<String> viewModelSubtitle = ((localViewModel != null) ? localViewModel.getCode() : null);
                updateRegistration(1, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                } else {
                    viewModelSubtitleGet = null;
                }
            } else {
                viewModelSubtitleGet = null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<String> viewModelValidTime = ((localViewModel != null) ? localViewModel.getTitle() : null);
                // Slot 2 follows the getTitle field.
                updateRegistration(2, viewModelValidTime);
                if (viewModelValidTime != null) {
                    viewModelValidTimeGet = viewModelValidTime.get();
                }
            }
        } else {
            // Nothing is dirty, so these nulls are never written to a view.
            viewModelValidTimeGet = null;
            viewModelClickAction = null;
            viewModelAmountGet = null;
            viewModelSubtitleGet = null;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The code string goes to the image adapter as its URL, only when slot 1 or the item
            // changed.
            ImageBindingAdapter.setImageUrl(this.image, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The click action is attached to the inner container, not the root.
            ClickBindingAdapter.setClickCommand(this.mContainer, viewModelClickAction);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelValidTimeGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // subtitle shows the valid-time text, under the same 0x19 guard that read it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewModelAmountGet);
        }
    }

    /**
     * Returns whether there are changes that have not yet been bound to the views.
     *
     * @return {@code true} if there are pending bindings, {@code false} otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks every binding dirty and requests a rebind.
     */
    public void markAllDirty() {
        synchronized (this) {
            // Every mask includes 0x10, so this single bit rebinds all views.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot number maps to one handler; unknown slots return false and schedule nothing.
        switch (localFieldId) {

            case 0: return onChangeViewModelTitle(
                    (ObservableField) object, fieldId);
            case 1: return onChangeViewModelSubtitle(
                    (ObservableField) object, fieldId);
            case 2: return onChangeViewModelAmount(
                    (ObservableField) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 1 is accepted; other ids return false.
        boolean variableSet = true;
        // 1 is the id of the item variable
        if (1 == variableId) {
            // Another type throws ClassCastException; null clears every bound value on the next
            // pass.
            setCouponDetails((CouponDetailsActivity.CouponItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks the amount dirty.
     */
    private boolean onChangeViewModelTitle(
            ObservableField<String> viewModelTitle$Field, int fieldId) {

        // Only a whole-field change (fieldId 0) sets bit 0x1; slot 0 holds the field read from
        // getValidTime.
        switch (fieldId) {

            // id 0 stands for a change of the whole observable
            case 0:
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
                return true;
        }
        return false;
    }

    /**
     * Marks the subtitle dirty.
     */
    private boolean onChangeViewModelSubtitle(
            ObservableField<String> viewModelSubtitle$Field, int fieldId) {

        switch (fieldId) {

            case 0:
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
                return true;
        }
        return false;
    }

    /**
     * Marks the valid time dirty.
     */
    private boolean onChangeViewModelAmount(
            ObservableField<String> viewModelAmount$Field, int fieldId) {

        switch (fieldId) {

            case 0:
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
                return true;
        }
        return false;
    }

    /**
     * Sets the item used by the binding expressions and schedules a rebind.
     */
    public void setCouponDetails(@Nullable CouponDetailsActivity.CouponItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 is in every executeBindings mask, so a new item re-reads and re-registers
            // all three fields.
            mDirtyFlags |= 0x8L;
        }
        // Announces variable id 1 to binding listeners before scheduling the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
