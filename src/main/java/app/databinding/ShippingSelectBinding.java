/*
 * Binds shipping-option actions to a layout with two selectable options. Four clickable rows
 * receive click commands, and two radio views each show one of two drawables depending on whether
 * their option is selected. The actions object exposes one observable boolean per option: observer
 * slot 0 watches isZitiSelectedField and slot 1 watches isExpressSelectedField. Dirty bits are 1
 * and 2 for those booleans, 4 for a new actions object from setPresenter and 8 for a full pass
 * from markDirty. executeBindings updates only the views whose inputs the snapshot bits cover.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import click.ClickBindingAdapter;
import command.BindingCommand;
import androidx.appcompat.content.res.AppCompatResources;
import adapters.BackgroundBindingAdapter;

import com.talletia.zmall.ui.activity.ShippingSelectActivity;

public class ShippingSelectBinding extends ShippingSelectBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @NonNull
    private final RelativeLayout container;
    private long dirtyFlags;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Slots 7, 8 and 9 are found by these ids. Slots 1 to 6 are found by binding tags, and
        // slot 0 is the root.
        viewsWithIds.put(2131296406, 7);
        viewsWithIds.put(2131297801, 8);
        viewsWithIds.put(2131297907, 9);
    }

    public ShippingSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
    }

    private ShippingSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields reserve the observer slots for the two selection booleans.
        super(bindingComponent, root, 2, (View) bindings[7], (AppCompatButton) bindings[6], (RelativeLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[4], (RelativeLayout) bindings[5], (CardView) bindings[8], (TextView) bindings[9], (RelativeLayout) bindings[3]);
        this.dirtyFlags = -1;
        // Clears the tags on the six tag-found views, now that the references are held.
        this.zitiOption.setTag(null);
        this.expressOption.setTag(null);
        this.expressRadio.setTag(null);
        this.zitiRadio.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.zitiListOption.setTag(null);
        this.zitiSelectOption.setTag(null);
        setRootTag(root);
        markDirty();
    }

    @Override
    public void setPresenter(@Nullable ShippingSelectActivity.SelectionActions presenter2) {
        this.presenter = presenter2;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean z;
        if (2 == variableId) {
            setPresenter((ShippingSelectActivity.SelectionActions) value);
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 1 holds the boolean from isExpressSelectedField, and a change to it sets
                // bit 2.
                return onChangeChecked((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeChecked(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeEnabled(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        Drawable drawable;
        Drawable drawable2;
        BindingCommand<kotlin.Unit> bindingCommandR;
        BindingCommand<kotlin.Unit> bindingCommandR2;
        BindingCommand<kotlin.Unit> bindingCommandR3;
        BindingCommand<kotlin.Unit> bindingCommandR4;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShippingSelectActivity.SelectionActions selectionActions = this.presenter;
        if ((dirtyFlags2 & 15) != 0) {
            // 12 is bits 4 and 8, so commands are read only for a new actions object or a full
            // pass. When only a boolean changed the commands stay null, but the click wiring below
            // is skipped too, so the existing listeners are kept.
            if ((dirtyFlags2 & 12) == 0 || selectionActions == null) {
                bindingCommandR = null;
                bindingCommandR2 = null;
                bindingCommandR3 = null;
                bindingCommandR4 = null;
            } else {
                bindingCommandR = selectionActions.getZitiListAction();
                bindingCommandR2 = selectionActions.getExpressAction();
                bindingCommandR3 = selectionActions.getZitiAction();
                bindingCommandR4 = selectionActions.getZitiSelectAction();
            }
            // 13 is bits 1, 4 and 8, which covers every input that can change the ziti radio.
            if ((dirtyFlags2 & 13) != 0) {
                ObservableBoolean isZitiSelectedField = selectionActions != null ? selectionActions.isZitiSelectedField() : null;
                // Registering on each pass moves the observer to the current boolean. A null
                // actions object clears slot 0, and the value then reads as false.
                updateRegistration(0, isZitiSelectedField);
                boolean zZ = isZitiSelectedField != null ? isZitiSelectedField.get() : false;
                if ((dirtyFlags2 & 13) != 0) {
                    dirtyFlags2 |= zZ ? 32L : 16L;
                }
                // The selected and unselected states pick between two drawables, resolved through
                // AppCompatResources against the radio's own context.
                drawable = zZ ? AppCompatResources.getDrawable(this.zitiRadio.getContext(), 2131230978) : AppCompatResources.getDrawable(this.zitiRadio.getContext(), 2131230977);
            } else {
                drawable = null;
            }
            // 14 is bits 2, 4 and 8, the express counterpart of mask 13.
            if ((dirtyFlags2 & 14) != 0) {
                ObservableBoolean isExpressSelectedField = selectionActions != null ? selectionActions.isExpressSelectedField() : null;
                updateRegistration(1, isExpressSelectedField);
                // A null actions object reads false here as well, so both radios show the
                // unselected drawable.
                boolean zZ2 = isExpressSelectedField != null ? isExpressSelectedField.get() : false;
                if ((dirtyFlags2 & 14) != 0) {
                    dirtyFlags2 |= zZ2 ? 128L : 64L;
                }
                Context context = this.expressRadio.getContext();
                drawable2 = zZ2 ? AppCompatResources.getDrawable(context, 2131230978) : AppCompatResources.getDrawable(context, 2131230977);
            } else {
                drawable2 = null;
            }
        } else {
            bindingCommandR4 = null;
            bindingCommandR = null;
            bindingCommandR2 = null;
            drawable2 = null;
            drawable = null;
            bindingCommandR3 = null;
        }
        // Example: after setPresenter the flags hold 4, and 4 & 12 is non-zero, so all four rows
        // receive the new object's commands. If that object is null, the rows receive null
        // commands.
        if ((dirtyFlags2 & 12) != 0) {
            ClickBindingAdapter.onClickCommand(this.zitiOption, bindingCommandR3);
            ClickBindingAdapter.onClickCommand(this.expressOption, bindingCommandR2);
            ClickBindingAdapter.onClickCommand(this.zitiListOption, bindingCommandR);
            ClickBindingAdapter.onClickCommand(this.zitiSelectOption, bindingCommandR4);
        }
        if ((dirtyFlags2 & 14) != 0) {
            BackgroundBindingAdapter.setBackground(this.expressRadio, drawable2);
        }
        // Example: toggling the ziti boolean alone sets the flags to 1. 1 & 13 is non-zero, so
        // this background is reset. 1 & 14 and 1 & 12 are both 0, so the express radio and the
        // click listeners are left untouched.
        if ((dirtyFlags2 & 13) != 0) {
            BackgroundBindingAdapter.setBackground(this.zitiRadio, drawable);
        }
    }
}
