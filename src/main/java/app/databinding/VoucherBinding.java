/*
 * Binds a VoucherSelectViewModel to a coupon row made of a value, a title, an amount, two expiry
 * texts, a check icon and a click target. setViewModel and invalidateAll set bits in dirtyFlags
 * and request a rebind. executeBindings takes and clears those bits under the lock, reads six
 * observables from the model, re-registers listeners in slots 0 to 5, picks the check drawable
 * from the selected flag, and writes everything through the text, background and click adapters.
 * onFieldChange turns a change in slot n into bit 1 << n, so only the views fed by that field are
 * refreshed; 0x40 marks a new model and 0x80 a full invalidation.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.BackgroundBindingAdapter;
import textbinding.TextBindingAdapter;
import click.ClickBindingAdapter;
import command.BindingCommand;
import com.talletia.zmall.ui.activity.VoucherSelectListActivity;
import com.talletia.zmall.ui.wight.CouponView;
import androidx.appcompat.content.res.AppCompatResources;

public class VoucherBinding extends VoucherSelectListBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    @NonNull
    private final CouponView couponView;

    @NonNull
    private final RelativeLayout couponContainer;

    @NonNull
    private final TextView valueView;

    @NonNull
    private final TextView expiryView;

    /**
     * Replaced with 0x80 by invalidateAll in the constructor, and read or written only while
     * holding the lock on this.
     */
    private long dirtyFlags = -1L;

    public VoucherBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight bound views are collected; indexes 0 to 3 are kept in this class and 4 to 7 go to
        // the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }

    private VoucherBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 reserves one observable slot for each field watched in executeBindings.
        super(bindingComponent, root, 6, (ImageView) bindings[7], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[5]);
        couponView = (CouponView) bindings[0];
        couponView.setTag(null);
        couponContainer = (RelativeLayout) bindings[1];
        couponContainer.setTag(null);
        valueView = (TextView) bindings[2];
        valueView.setTag(null);
        expiryView = (TextView) bindings[3];
        expiryView.setTag(null);
        this.checkIcon.setTag(null);
        this.titleText.setTag(null);
        this.amountText.setTag(null);
        this.expiryText.setTag(null);
        setRootTag(root);
        // Makes the first pass write every view, including the unselected check drawable when no
        // model is set yet.
        invalidateAll();
    }


    public void setViewModel(@Nullable VoucherSelectListActivity.VoucherSelectViewModel viewModel) {
        this.model = viewModel;
        synchronized (this) {
            // 0x40 is part of every mask in executeBindings, so all six values and the click
            // command are re-read from the new model.
            this.dirtyFlags |= 0x40L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        // Slot ids match the updateRegistration calls: 0 value, 1 title, 2 selected, 3 amount, 4
        // expiry text, 5 expiry view.
        switch (localFieldId) {
            case 0:
                changed = this.onFirstFieldChanged((ObservableField<String>) object, fieldId);
                break;
            case 1:
                changed = this.onSecondFieldChanged((ObservableField<String>) object, fieldId);
                break;
            case 2:
                changed = this.onSelectedChanged((ObservableBoolean) object, fieldId);
                break;
            case 3:
                changed = this.onFourthFieldChanged((ObservableField<String>) object, fieldId);
                break;
            case 4:
                changed = this.onFifthFieldChanged((ObservableField<String>) object, fieldId);
                break;
            case 5:
                changed = this.onSixthFieldChanged((ObservableField<String>) object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    /**
     * fieldId 0 is reported when the field's value is set; only then is bit 0x1 marked and true
     * returned, which lets the library schedule a rebind.
     */
    private boolean onFirstFieldChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onSecondFieldChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * The selected flag is an ObservableBoolean rather than an ObservableField, but it is handled
     * the same way: fieldId 0 sets bit 0x4, and any other id is ignored.
     */
    private boolean onSelectedChanged(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onFourthFieldChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onFifthFieldChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onSixthFieldChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x20L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        String expiryViewText = null;
        String expiryText = null;
        String titleText = null;
        Drawable checkIcon = null;
        String amountText = null;
        String valueText = null;
        BindingCommand clickCommand = null;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        VoucherSelectListActivity.VoucherSelectViewModel itemViewModel = model;
        ObservableField field;
        // Each mask is a field's bit plus 0xC0 (model or full invalidation): 193 value, 194 title,
        // 196 selected, 200 amount, 208 expiry text, 224 expiry view and 192 command. Worked case:
        // toggling selection sets 0x4; 0x4 & 196 is 4 and every other mask gives 0, so only the
        // check icon's drawable is rebuilt and applied.
        if ((dirtyFlags & 255L) != 0L) {
            if ((dirtyFlags & 192L) != 0L && itemViewModel != null) {
                clickCommand = itemViewModel.getClickCommand();
            }

            if ((dirtyFlags & 193L) != 0L) {
                field = itemViewModel != null ? itemViewModel.getValueText() : null;
                // Registering again moves the slot-0 listener to the current model's field; a null
                // model or field leaves the slot with no listener.
                this.updateRegistration(0, field);
                if (field != null) {
                    valueText = (String)field.get();
                }
            }

            if ((dirtyFlags & 194L) != 0L) {
                field = itemViewModel != null ? itemViewModel.getTitleText() : null;
                this.updateRegistration(1, field);
                if (field != null) {
                    titleText = (String)field.get();
                }
            }

            if ((dirtyFlags & 196L) != 0L) {
                ObservableBoolean selected = itemViewModel != null ? itemViewModel.isSelected() : null;
                this.updateRegistration(2, selected);
                // A null model or a null flag counts as not selected.
                boolean hasSelected = false;
                if (selected != null) {
                    hasSelected = selected.get();
                }

                if ((dirtyFlags & 196L) != 0L) {
                    if (hasSelected) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }

                // The drawable is resolved with the check icon view's own context, and the choice
                // between the two resources depends only on hasSelected.
                Context context = this.checkIcon.getContext();
                int resId = hasSelected ? 2131230978 : 2131230977;
                checkIcon = AppCompatResources.getDrawable(context, resId);
            }

            if ((dirtyFlags & 200L) != 0L) {
                field = itemViewModel != null ? itemViewModel.getAmountText() : null;
                this.updateRegistration(3, field);
                if (field != null) {
                    amountText = (String)field.get();
                }
            }

            if ((dirtyFlags & 208L) != 0L) {
                field = itemViewModel != null ? itemViewModel.getExpiryText() : null;
                this.updateRegistration(4, field);
                if (field != null) {
                    expiryText = (String)field.get();
                }
            }

            if ((dirtyFlags & 224L) != 0L) {
                field = itemViewModel != null ? itemViewModel.getExpiryView() : null;
                this.updateRegistration(5, field);
                if (field != null) {
                    expiryViewText = (String)field.get();
                }
            }
        }

        if ((dirtyFlags & 192L) != 0L) {
            // The command is attached to the coupon container rather than to a single text or
            // icon.
            ClickBindingAdapter.bindClick(this.couponContainer, clickCommand);
        }

        if ((dirtyFlags & 193L) != 0L) {
            TextBindingAdapter.setText(this.valueView, valueText);
        }

        if ((dirtyFlags & 224L) != 0L) {
            TextBindingAdapter.setText(this.expiryView, expiryViewText);
        }

        if ((dirtyFlags & 196L) != 0L) {
            BackgroundBindingAdapter.setBackground(this.checkIcon, checkIcon);
        }

        if ((dirtyFlags & 194L) != 0L) {
            TextBindingAdapter.setText(this.titleText, titleText);
        }

        if ((dirtyFlags & 200L) != 0L) {
            TextBindingAdapter.setText(this.amountText, amountText);
        }

        if ((dirtyFlags & 208L) != 0L) {
            TextBindingAdapter.setText(this.expiryText, expiryText);
        }

    }

    public void invalidateAll() {
        synchronized(this) {
            // Setting only 0x80 is enough, because 0x80 is contained in every mask in
            // executeBindings.
            this.dirtyFlags = 128L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false and leaves the model as it was.
        if (1 == variableId) {
            this.setViewModel((VoucherSelectListActivity.VoucherSelectViewModel)variable);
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
