/*
 * Binds one payment method row from a PayItem: an icon loaded from a URL, a label, a title whose
 * visibility follows an observable flag, a selection image and a click command on the row.
 * Observable changes and model swaps set bits in mDirtyFlags, requestRebind schedules
 * executeBindings, and that pass reads only the parts whose masks match before pushing values to
 * the views.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import click.ClickBindingAdapter;
import com.talletia.zmall.ui.activity.PayActivity;
import command.BindingCommand;
import image.ImageBindingAdapter;

public class PayMethodBinding extends PayBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout rootLayout;
    // Bits 1 to 16 mark a changed observable field, 32 the view model, 64 a full rebind.
    private long mDirtyFlags;

    public PayMethodBinding(@Nullable DataBindingComponent prj, @NonNull View root) {
        // Five slots with no id table, so every view is found by its binding tag: the root in slot
        // 0 and the two images and two texts in slots 1 to 4.
        this(prj, root, ViewDataBinding.mapBindings(prj, root, 5, sIncludes, sViewsWithIds));
    }

    private PayMethodBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Five observable slots, 0 to 4, one for each item field that updateRegistration tracks.
        super(bindingComponent, view, 5, (ImageView) bindings[1], (ImageView) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.imageLeft.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageRight.setTag(null);
        this.textLeft.setTag(null);
        this.textRight.setTag(null);
        setRootTag(view);
        // markDirtyAll replaces -1 with 64, which every mask below includes, so the first pass
        // binds all views.
        this.markDirtyAll();
    }

    /**
     * Each handler reacts only to property id 0, which an observable field or boolean sends when
     * its value is set, and ORs in its own bit.
     */
    private boolean onChangeViewModelTitle(ObservableField<Spanned> field, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
            return true;
        }
    }

    private boolean onChangeViewModelDescription(ObservableField<String> field, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
            return true;
        }
    }

    private boolean onChangeViewModelSelected(ObservableBoolean field, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16L;
            return true;
        }
    }

    private boolean onChangeViewModelVisible(ObservableBoolean field, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
            return true;
        }
    }

    private boolean onChangeViewModelLabel(ObservableField<String> field, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            // Copying and clearing under the lock lets a change that arrives during the pass set
            // new bits and trigger another pass.
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PayActivity.PayItem payItem = this.mViewModel;
        Drawable drawable;
        BindingCommand<kotlin.Unit> bindingCommand;
        String iconUrl;
        Spanned title;
        String label;
        int visibility;
        // Mask 127 covers bits 1 to 64; each per-part mask adds 32 and 64 to one field bit, for
        // example 97 is 64 plus 32 plus the title bit 1.
        if ((127L & l) != 0L) {
            if ((l & 97) != 0L) {
                ObservableField<Spanned> titleField = payItem != null ? payItem.getTitle() : null;
                this.updateRegistration(0, titleField);
                title = titleField != null ? titleField.get() : null;
            } else {
                title = null;
            }
            long visibleDirty = l & 98;
            if (visibleDirty != 0L) {
                ObservableBoolean visibleField = payItem != null ? payItem.getVisible() : null;
                this.updateRegistration(1, visibleField);
                // A null item or field counts as not visible.
                boolean visible = visibleField != null ? visibleField.get() : false;
                if (visibleDirty != 0L) {
                    l |= visible ? 1024L : 512L;
                }
                // 0 and 8 are View.VISIBLE and View.GONE; example: visible false gives 8, so
                // textRight is removed from the layout.
                visibility = visible ? 0 : 8;
            } else {
                visibility = 0;
            }
            if ((l & 100) != 0L) {
                ObservableField<String> labelField = payItem != null ? payItem.getLabel() : null;
                this.updateRegistration(2, labelField);
                label = labelField != null ? labelField.get() : null;
            } else {
                label = null;
            }
            if ((l & 104) != 0L) {
                ObservableField<String> iconUrlField = payItem != null ? payItem.getIconUrl() : null;
                // Example: a change in slot 3 reaches onChangeViewModelDescription, which sets bit
                // 8; mask 104 then matches, so the URL is re-read and the icon reloaded.
                this.updateRegistration(3, iconUrlField);
                iconUrl = iconUrlField != null ? iconUrlField.get() : null;
            } else {
                iconUrl = null;
            }
            long selectedDirty = l & 112;
            if (selectedDirty != 0L) {
                ObservableBoolean selectedField = payItem != null ? payItem.getSelected() : null;
                this.updateRegistration(4, selectedField);
                boolean selected = selectedField != null ? selectedField.get() : false;
                if (selectedDirty != 0L) {
                    l |= selected ? 256L : 128L;
                }
                // The flag picks one of two drawable resources, resolved through
                // AppCompatResources with the image view's context so vector drawables also load
                // on older platforms.
                drawable = AppCompatResources.getDrawable(this.imageRight.getContext(), selected ? 2131230979 : 2131230982);
            } else {
                drawable = null;
            }
            // The click command is not observable, so it is re-read only on bits 32 and 64, when
            // the item changes or all views rebind.
            if ((96L & l) != 0L && payItem != null) {
                bindingCommand = payItem.getClickCommand();
            } else {
                bindingCommand = null;
            }
        } else {
            // Reached when no bit up to 64 is set; every value stays at its default and no view
            // below is touched.
            bindingCommand = null;
            label = null;
            title = null;
            drawable = null;
            visibility = 0;
            iconUrl = null;
        }
        if ((l & 104) != 0L) {
            ImageBindingAdapter.loadImage(this.imageLeft, iconUrl);
        }
        if ((l & 96) != 0L) {
            ClickBindingAdapter.bindClick(this.rootLayout, bindingCommand);
        }
        if ((l & 112) != 0L) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageRight, drawable);
        }
        if ((l & 100) != 0L) {
            TextViewBindingAdapter.setText(this.textLeft, (CharSequence)label);
        }
        if ((l & 97) != 0L) {
            TextViewBindingAdapter.setText(this.textRight, (CharSequence)title);
        }
        // Visibility is applied apart from the text, so hiding the title leaves its last text in
        // place.
        if ((l & 98) != 0L) {
            this.textRight.setVisibility(visibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            long l = this.mDirtyFlags;
            if (l != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int n, Object object, int n2) {
                // The case number is the slot used in updateRegistration, so each handler serves
                // the field tracked in that slot.
                switch (n) {
            default: {
                return false;
            }
            case 4: {
                return this.onChangeViewModelSelected((ObservableBoolean)object, n2);
            }
            case 3: {
                return this.onChangeViewModelDescription((ObservableField)object, n2);
            }
            case 2: {
                return this.onChangeViewModelLabel((ObservableField)object, n2);
            }
            case 1: {
                return this.onChangeViewModelVisible((ObservableBoolean)object, n2);
            }
            case 0: {
                return this.onChangeViewModelTitle((ObservableField)object, n2);
            }
        }
    }

    @Override
    public boolean setVariable(int n, @Nullable Object object) {
        // Id 1 matches the property id that setViewModel notifies; any other id returns false as
        // unhandled.
        if (1 == n) {
            this.setViewModel((PayActivity.PayItem)object);
            return true;
        }
        return false;
    }

    public void markDirtyAll() {
        synchronized (this) {
            // Assigned rather than ORed, since 64 alone selects every part.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    public void setViewModel(@Nullable PayActivity.PayItem payItem) {
        this.mViewModel = payItem;
        synchronized (this) {
            // Bit 32 alone re-reads every field and the click command from the new item.
            this.mDirtyFlags |= 32;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }
}
