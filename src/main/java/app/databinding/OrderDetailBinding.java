/*
 * Binds an OrderDetailsViewModel2 to a relative layout holding three text views and an image.
 * setViewModel and invalidateAll set bits in dirtyFlags and request a rebind. executeBindings
 * takes and clears those bits under the lock, reads the model's title, num, spec and image
 * observables, re-registers listeners in slots 0 to 3, and writes the results through the text,
 * image-url and click adapters. onFieldChange routes a change in slot n to a handler that sets bit
 * 1 << n, so only the view fed by that field is refreshed. Bit 0x10 marks a new model and 0x20 a
 * full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import textbinding.TextBindingAdapter;
import click.ClickBindingAdapter;
import command.BindingCommand;
import com.talletia.zmall.ui.activity.OrderDetailsActivity;
import image.ImageBindingAdapter;

public class OrderDetailBinding extends OrderDetailsBinding3 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Overwritten with 0x20 by invalidateAll in the constructor, and guarded by the lock on this
     * wherever it is touched.
     */
    private long dirtyFlags = -1L;

    public OrderDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five bound views are collected: the root layout at index 0 and four child views at
        // indexes 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    private OrderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, one per field read in executeBindings.
        super(bindingComponent, root, 4, (TextView) bindings[4], (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
        this.orderNumberText.setTag(null);
        this.statusText.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.totalText.setTag(null);
        this.setRootTag(root);
        // Makes the first pass write every view, with null values until a model arrives.
        invalidateAll();
    }

    /**
     * Bit 0x10 is part of every mask in executeBindings, so a new model causes every value and the
     * command to be re-read.
     */
    public void setViewModel(@Nullable OrderDetailsActivity.OrderDetailsViewModel2 viewModel) {
        this.model = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids follow the updateRegistration calls: 0 title, 1 num, 2 spec, 3 image.
        switch (localFieldId) {
            case 0:
                return this.onFirstFieldChanged((ObservableField) object, fieldId);
            case 1:
                return this.onSecondFieldChanged((ObservableField) object, fieldId);
            case 2:
                return this.onThirdFieldChanged((ObservableField) object, fieldId);
            case 3:
                return this.onFourthFieldChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0, reported when the field's value is set, marks the slot dirty; anything else
     * returns false and schedules nothing.
     */
    private boolean onFirstFieldChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onSecondFieldChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onThirdFieldChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onFourthFieldChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        String orderNumber = null;
        String total = null;
        String status = null;
        String iconUrl = null;
        BindingCommand clickCommand = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        OrderDetailsActivity.OrderDetailsViewModel2 viewModel = this.model;
        ObservableField field;
        // Each mask combines a field's own bit with 0x30 (model or full invalidation): 49 for
        // title, 50 for num, 52 for spec, 56 for image and 48 for the command. Worked case: a
        // change to spec sets 0x4; 0x4 & 52 is 4, while 0x4 & 49, 50, 56 and 48 are all 0, so only
        // statusText is rewritten.
        if ((dirtyFlags & 63L) != 0L) {
            if ((dirtyFlags & 48L) != 0L && viewModel != null) {
                clickCommand = viewModel.getCommand();
            }

            if ((dirtyFlags & 49L) != 0L) {
                field = viewModel != null ? viewModel.getTitle() : null;
                // Each registration replaces the listener held in that slot, so the fields of a
                // replaced model stop triggering rebinds; a null field leaves the slot empty.
                this.updateRegistration(0, field);
                if (field != null) {
                    orderNumber = (String) field.get();
                }
            }

            if ((dirtyFlags & 50L) != 0L) {
                field = viewModel != null ? viewModel.getNum() : null;
                this.updateRegistration(1, field);
                if (field != null) {
                    total = (String) field.get();
                }
            }

            if ((dirtyFlags & 52L) != 0L) {
                field = viewModel != null ? viewModel.getSpec() : null;
                this.updateRegistration(2, field);
                if (field != null) {
                    status = (String) field.get();
                }
            }

            if ((dirtyFlags & 56L) != 0L) {
                field = viewModel != null ? viewModel.getImage() : null;
                this.updateRegistration(3, field);
                if (field != null) {
                    iconUrl = (String) field.get();
                }
            }
        }

        // A value stays null when the model or its field is null, and that null is handed to the
        // adapter as it is.
        if ((dirtyFlags & 49L) != 0L) {
            TextBindingAdapter.setText(this.orderNumberText, orderNumber);
        }

        if ((dirtyFlags & 52L) != 0L) {
            TextBindingAdapter.setText(this.statusText, status);
        }

        if ((dirtyFlags & 56L) != 0L) {
            ImageBindingAdapter.setImageUrl(this.iconImage, iconUrl);
        }

        if ((dirtyFlags & 48L) != 0L) {
            // The click command is attached to the whole root layout rather than to a single child
            // view.
            ClickBindingAdapter.bindClick(this.rootLayout, clickCommand);
        }

        if ((dirtyFlags & 50L) != 0L) {
            TextBindingAdapter.setText(this.totalText, total);
        }

    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone suffices, because every mask in executeBindings contains it.
            this.dirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false without touching the model.
        if (1 == variableId) {
            this.setViewModel((OrderDetailsActivity.OrderDetailsViewModel2) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }
}
