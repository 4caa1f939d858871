/*
 * Binds one order row to an OrderFragment.OrderFragmentState. Five observable string fields drive
 * three text views, a price text and an image, and the state's command goes to the root layout.
 * setFragmentState and invalidateAll set the high bits of mDirtyFlags, while changes in observable
 * slots 0 to 4 set one low bit each through onFieldChange. executeBindings takes a copy of the
 * flags and clears them, re-reads only the matching fields, re-registers their listeners, and
 * writes each value to its view.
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

import click.ClickBindingAdapter;
import com.talletia.zmall.ui.fragment.OrderFragment;
import command.BindingCommand;
import image.ImageBindingAdapter;
import textbinding.TextBindingAdapter;

/**
 * This class fills the view fields declared by FragmentOrderBindingBase, and it reads
 * mFragmentState from that base.
 */
public class OrderFragmentBinding extends FragmentOrderBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id, so all six slots come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RelativeLayout mRoot;
    private long mDirtyFlags;

    public OrderFragmentBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 6 is the array length: the root in slot 0 plus five bound views in slots 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private OrderFragmentBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // The 5 is the observable slot count, and it matches slots 0 to 4 that executeBindings
        // registers.
        super(bindingComponent, root, 5, (TextView) array[5], (TextView) array[3], (ImageView) array[1], (TextView) array[4], (TextView) array[2]);
        // -1 covers everything briefly, until invalidateAll sets only bit 6.
        this.mDirtyFlags = -1L;
        this.quantityText.setTag((Object) null);
        this.unitText.setTag((Object) null);
        this.iconImage.setTag((Object) null);
        (this.mRoot = (RelativeLayout) array[0]).setTag((Object) null);
        this.priceText.setTag((Object) null);
        this.descriptionText.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 64 is bit 6. Every mask in executeBindings includes 0x40, so this re-reads all five
            // fields and the command.
            this.mDirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the registration slot. Slot 0 holds the quantity text, 1 the description, 2 the
        // unit, 3 the name and 4 the price text. Each handler sets bit 1 << n, regardless of its
        // name.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeTabName((ObservableField) o, n2);
            }
            case 1: {
                return this.onChangeTabBadge((ObservableField) o, n2);
            }
            case 2: {
                return this.onChangeTabCount((ObservableField) o, n2);
            }
            case 3: {
                return this.onChangeTabHint((ObservableField) o, n2);
            }
            case 4: {
                return this.onChangeTabIcon((ObservableField) o, n2);
            }
        }
    }

    private boolean onChangeTabIcon(final ObservableField<String> observableField, final int n) {
        // Only field id 0, the whole-value change, marks the bit. Other ids return false, so no
        // rebind is requested.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTabHint(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTabCount(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTabBadge(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTabName(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Id 1 maps to the fragment state. Any other id is refused with false.
        if (1 == n) {
            this.setFragmentState((OrderFragment.OrderFragmentState) o);
        } else {
            b = false;
        }
        return b;
    }

    // Bits 0-4 mark changed observables, bit 5 the fragment state variable, bit 6 a full rebind.
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // reads below leaves bits for the next pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final OrderFragment.OrderFragmentState fragmentState = this.mFragmentState;
        String quantity = null;
        String description = null;
        String unit = null;
        String name = null;
        String price = null;
        BindingCommand extractBindingCommand = null;
        ObservableField<String> observableField = null;
        // 0x7F covers bits 0 to 6, so a snapshot with no bits set does no work.
        if ((mDirtyFlags & 0x7FL) != 0x0L) {
            // The command is read only when bit 5 or 6 is set. A field change alone never re-reads
            // it. For example, a name change sets 8, and 8 & 0x60 is 0, so the existing click
            // binding stays.
            if ((mDirtyFlags & 0x60L) != 0x0L && fragmentState != null) {
                extractBindingCommand = fragmentState.getCommand();
            }
            if ((mDirtyFlags & 0x61L) != 0x0L) {
                observableField = null;
                if (fragmentState != null) {
                    observableField = fragmentState.getQuantityText();
                }
                // Registering again points slot 0 at the current state's field. Once the state is
                // replaced, the old field no longer triggers rebinds here.
                this.updateRegistration(0, observableField);
                if (observableField != null) {
                    quantity = observableField.get();
                }
            }
            if ((mDirtyFlags & 0x62L) != 0x0L) {
                observableField = null;
                if (fragmentState != null) {
                    observableField = fragmentState.getDescription();
                }
                this.updateRegistration(1, observableField);
                if (observableField != null) {
                    description = observableField.get();
                }
            }
            if ((mDirtyFlags & 0x64L) != 0x0L) {
                observableField = null;
                if (fragmentState != null) {
                    observableField = fragmentState.getUnit();
                }
                this.updateRegistration(2, observableField);
                if (observableField != null) {
                    unit = observableField.get();
                }
            }
            // The name value is not shown as text. It is passed to ImageBindingAdapter.loadImage
            // for iconImage.
            if ((mDirtyFlags & 0x68L) != 0x0L) {
                observableField = null;
                if (fragmentState != null) {
                    observableField = fragmentState.getName();
                }
                this.updateRegistration(3, observableField);
                if (observableField != null) {
                    name = observableField.get();
                }
            }
            if ((mDirtyFlags & 0x70L) != 0x0L) {
                observableField = null;
                if (fragmentState != null) {
                    observableField = fragmentState.getPriceText();
                }
                this.updateRegistration(4, observableField);
                if (observableField != null) {
                    price = observableField.get();
                }
            }
        }
        // Each write uses the same mask as its read, so only the views whose field or state
        // changed are touched.
        if ((mDirtyFlags & 0x61L) != 0x0L) {
            TextBindingAdapter.setText(this.quantityText, quantity);
        }
        if ((mDirtyFlags & 0x64L) != 0x0L) {
            TextBindingAdapter.setText(this.unitText, unit);
        }
        if ((mDirtyFlags & 0x68L) != 0x0L) {
            ImageBindingAdapter.loadImage(this.iconImage, name);
        }
        if ((mDirtyFlags & 0x60L) != 0x0L) {
            // Passes the command to ClickBindingAdapter.onClickCommand for the root layout. It is
            // refreshed only when the state itself is set or everything is invalidated.
            ClickBindingAdapter.onClickCommand(this.mRoot, extractBindingCommand);
        }
        if ((mDirtyFlags & 0x70L) != 0x0L) {
            TextBindingAdapter.setText(this.priceText, price);
        }
        if ((mDirtyFlags & 0x62L) != 0x0L) {
            TextBindingAdapter.setText(this.descriptionText, description);
        }
    }

    /**
     * Stores the state and marks bit 5, then notifies listeners of bindable property 1 and
     * requests a rebind. The views update when executeBindings runs.
     */
    public void setFragmentState(@Nullable final OrderFragment.OrderFragmentState fragmentState) {
        this.mFragmentState = fragmentState;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }
}
