/*
 * Binds one after-sale service item to a row of text views, an image view and a clickable root
 * layout, redoing only the parts that changed. Five observable string fields of the item each own
 * one listener slot (0 to 4) and one mask bit (0x1 to 0x10); the item reference owns 0x20, and
 * 0x40 means everything is dirty. A field change or setAftersaleSubmit sets bits and asks for a
 * rebind, and executeBindings then snapshots and clears the mask, re-reads only the dirty fields,
 * re-registers their listeners and writes the matching views. The click command is a plain getter,
 * so it is refreshed only when the item or everything is dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import click.ClickBindingAdapter;
import command.BindingCommand;
import image.ImageBindingAdapter;

import com.talletia.zmall.ui.activity.AftersaleSubmitActivity;

/**
 * The bound item lives in the inherited viewModel field, and every read or write of mDirtyFlags
 * happens under the instance lock.
 */
public class AftersaleSubmitBinding5 extends ItemAftersaleSubmitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RelativeLayout mRootView;

    /**
     * All bits are set here, but the constructor's markAllDirty call overwrites the mask with
     * 0x40, which is still enough for the first pass to bind every view.
     */
    private long mDirtyFlags = -1L;

    public AftersaleSubmitBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of views mapped from the layout; the private constructor reads them back
        // from indices 0 to 5 of the returned array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AftersaleSubmitBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots the base class keeps, matching the ids 0 to 4 passed
        // to updateRegistration; the casts fix which array index feeds which inherited view field.
        super(bindingComponent, root, 5
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );

        // initialize view
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.iconImage.setTag(null);
        // Index 0 is the root layout, kept here because the click command is bound to it.
        this.mRootView = (RelativeLayout) bindings[0];
        this.mRootView.setTag(null);

        this.priceText.setTag(null);
        this.hintText.setTag(null);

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
        // Copying and zeroing the mask in one locked step means a field change that lands during
        // this pass sets its bit in the fresh mask and is bound on the next pass instead of being
        // wiped.
        synchronized (this) {
            // load current value
            dirtyFlags = mDirtyFlags;
            // reset the flags
            mDirtyFlags = 0L;
        }
        // The item is read once, so the whole pass works on one item even if setAftersaleSubmit
        // runs meanwhile; a null item makes every value below null.
        AftersaleSubmitActivity.ServiceItem localViewModel = viewModel;
        // Only this value starts as null because the price branch below assigns it only when the
        // field exists; every other local is assigned on each path.
        String viewModelPriceGet = null;
        BindingCommand viewModelClickCommand;
        String viewModelQuantityTextGet;
        String viewModelDescriptionGet;
        String viewModelStatusGet;
        String viewModelNameGet;

        // 0x7f covers all seven bits; when none is set every value is nulled and each view setter
        // below is skipped anyway.
        if ((dirtyFlags & 0x7fL) != 0) {
            // The command is not observable, so it is re-read only when the item changed (0x20) or
            // everything is dirty (0x40).
            viewModelClickCommand = (dirtyFlags & 0x60L) != 0 && localViewModel != null ? localViewModel.getClickCommand() : null;
            // Each mask is one field bit plus 0x60. Example: a quantity change alone leaves
            // dirtyFlags at 0x1, which passes 0x61 but fails 0x62, 0x64, 0x68 and 0x70, so only
            // this field is read and only titleText is written below.
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableField<String> viewModelQuantityText = ((localViewModel != null) ? localViewModel.getQuantityText() : null);
                // Slot 0 now listens to the current item's quantity field, replacing any listener
                // on an earlier item's field; its changes come back through onFieldChange as id 0
                // and set bit 0x1.
                updateRegistration(0, viewModelQuantityText);
                if (viewModelQuantityText != null) {
                    viewModelQuantityTextGet = viewModelQuantityText.get();
                } else {
                    viewModelQuantityTextGet = null;
                }
            } else {
                viewModelQuantityTextGet = null;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<String> viewModelDescription = ((localViewModel != null) ? localViewModel.getDescription() : null);
                // Slot 1 follows the description field; its changes set bit 0x2.
                updateRegistration(1, viewModelDescription);
                if (viewModelDescription != null) {
                    viewModelDescriptionGet = viewModelDescription.get();
                } else {
                    viewModelDescriptionGet = null;
                }
            } else {
                viewModelDescriptionGet = null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<String> viewModelStatus = ((localViewModel != null) ? localViewModel.getStatus() : null);
                // Slot 2 follows the status field; its changes set bit 0x4.
                updateRegistration(2, viewModelStatus);
                if (viewModelStatus != null) {
                    viewModelStatusGet = viewModelStatus.get();
                } else {
                    viewModelStatusGet = null;
                }
            } else {
                viewModelStatusGet = null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<String> viewModelName = ((localViewModel != null) ? localViewModel.getName() : null);
                // Slot 3 follows the name field; its changes set bit 0x8.
                updateRegistration(3, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.get();
                } else {
                    viewModelNameGet = null;
                }
            } else {
                viewModelNameGet = null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableField<String> viewModelPrice = ((localViewModel != null) ? localViewModel.getPrice() : null);
                // Slot 4 follows the price field; its changes set bit 0x10.
                updateRegistration(4, viewModelPrice);
                if (viewModelPrice != null) {
                    viewModelPriceGet = viewModelPrice.get();
                }
            }
        } else {
            // Nothing is dirty, so these nulls only keep every local assigned; no view setter
            // below runs.
            viewModelPriceGet = null;
            viewModelClickCommand = null;
            viewModelQuantityTextGet = null;
            viewModelDescriptionGet = null;
            viewModelStatusGet = null;
            viewModelNameGet = null;
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // titleText is fed from getQuantityText under the same 0x61 guard that read it, so a
            // stale null is never written.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelQuantityTextGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelStatusGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The name field's string is handed to the image adapter as the URL for iconImage.
            ImageBindingAdapter.setImageUrl(this.iconImage, viewModelNameGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // A null item passes a null command to the click adapter.
            ClickBindingAdapter.setClickCommand(this.mRootView, viewModelClickCommand);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelPriceGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, viewModelDescriptionGet);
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
            // Setting only 0x40 is enough: every mask in executeBindings includes it, so each
            // field is re-read, re-registered and rebound.
            mDirtyFlags = 0x40L;
        }
        // The rebind request is made after the lock is released.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; each case sets that slot's
        // bit, a true result lets the base class schedule a rebind, and unknown slots return
        // false.
        switch (localFieldId) {

            case 0: return onChangeViewModelLabel(
                    (ObservableField) object, fieldId);
            case 1: return onChangeViewModelName(
                    (ObservableField) object, fieldId);
            case 2: return onChangeViewModelValue(
                    (ObservableField) object, fieldId);
            case 3: return onChangeViewModelHint(
                    (ObservableField) object, fieldId);
            case 4: return onChangeViewModelPrice(
                    (ObservableField) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 1 is accepted; any other id returns false and leaves the binding
        // untouched.
        boolean variableSet = true;
        // 1 is the id of the item variable
        if (1 == variableId) {
            // An object of another type throws ClassCastException here; null is accepted and
            // clears every bound value on the next pass.
            setAftersaleSubmit((AftersaleSubmitActivity.ServiceItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks the quantity text dirty.
     */
    private boolean onChangeViewModelLabel(
            ObservableField<String> viewModelLabel$Field, int fieldId) {

        // Only fieldId 0 marks the bit; any other id returns false, so no rebind is requested.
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
     * Marks the description dirty.
     */
    private boolean onChangeViewModelName(
            ObservableField<String> viewModelName$Field, int fieldId) {

        // Same rule as the quantity handler, for bit 0x2.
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
     * Marks the status dirty.
     */
    private boolean onChangeViewModelValue(
            ObservableField<String> viewModelValue$Field, int fieldId) {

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
     * Marks the name dirty.
     */
    private boolean onChangeViewModelHint(
            ObservableField<String> viewModelHint$Field, int fieldId) {

        // Slot 3 is the name field, so this handler sets its bit 0x8.
        switch (fieldId) {

            case 0:
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
                return true;
        }
        return false;
    }

    /**
     * Marks the price dirty.
     */
    private boolean onChangeViewModelPrice(
            ObservableField<String> viewModelPrice$Field, int fieldId) {

        switch (fieldId) {

            case 0:
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
                return true;
        }
        return false;
    }

    /**
     * Sets the item used by the binding expressions and schedules a rebind.
     */
    public void setAftersaleSubmit(@Nullable AftersaleSubmitActivity.ServiceItem viewModel) {
        // The field is written before the bit is set, so the pass triggered below reads the new
        // item.
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x20 is part of every mask, so a new item refreshes every view and moves all five
            // slots to the new item's fields.
            mDirtyFlags |= 0x20L;
        }
        // Tells listeners on this binding that variable 1 changed, then schedules the pass that
        // applies it.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
