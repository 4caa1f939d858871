/*
 * Binds one cart gift entry to a row view: four observable string fields of the entry and its
 * click command feed three text views, an image view and the row's root layout. Each observed
 * field reports through onFieldChange, which sets one bit of dirtyFlags. setCartItem and markDirty
 * set higher bits, and each path then asks for a rebind. executeBindings takes and clears the bits
 * under the lock, re-reads only the fields whose masks match, and re-registers those observables.
 * It then pushes the values through the text, image and click binding adapters.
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

import com.talletia.zmall.ui.fragment.home.CartFragment;

import command.BindingCommand;
import image.ImageBindingAdapter;
import textbinding.TextBindingAdapter;
import click.ClickBindingAdapter;

public class CartItemBinding extends CartFragmentBinding {

    /**
     * No id-to-index table is passed to mapBindings, so all five mapped views are located through
     * the layout's binding tags.
     */
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's markDirty then replaces it with 32, the
     * full-rebind bit alone.
     */
    private long dirtyFlags = -1L;

    public CartItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The five-slot array holds the root layout at index 0, the image view at 1 and the three
        // text views at 2 to 4, as the private constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    /**
     * A fieldId of 0 means the whole observable changed. Any other id is ignored and returns
     * false, so no rebind is scheduled. Bit 0 is read back through mask 0x31, which re-reads the
     * price field into textTitle.
     */
    private boolean onFirstFieldChange(ObservableField<String> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Sets bit 2; mask 0x34 then re-reads the quantity label into textSubtitle.
     */
    private boolean onThirdFieldChange(ObservableField<String> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Sets bit 3; mask 0x38 then re-reads the name field and passes it as the image URL.
     */
    private boolean onFourthFieldChange(ObservableField<String> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    /**
     * Sets bit 1; mask 0x32 then re-reads the description into textBadge.
     */
    private boolean onSecondFieldChange(ObservableField<String> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot and the reset happen under one lock. A change that arrives during the pass
        // therefore sets bits for the next pass instead of being wiped out here.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String title = null;
        String price = null;
        String tag = null;
        String imageUrl = null;
        BindingCommand clickCommand = null;
        ObservableField<String> field;
        CartFragment.GiftEntry giftEntry = this.mViewModel;
        // bits 0-3 follow the four observed fields, bit 4 the entry itself, bit 5 a full rebind
        if ((0x3f & dirtyFlags) != 0) {
            // The click command depends only on the entry (bit 4) or a full rebind (bit 5). With a
            // null entry it stays null and is handed on as null.
            if ((dirtyFlags & 0x30) != 0 && giftEntry != null) {
                clickCommand = giftEntry.getClickCommand();
            }
            // Example: the price field changes, so dirtyFlags is 1. Then 1 & 0x31 is nonzero and
            // the price is re-read, while 1 & 0x32 is 0 and the description is skipped.
            if ((dirtyFlags & 0x31) != 0) {
                field = giftEntry != null ? giftEntry.getPrice() : null;
                // Slot 0 ties this observable's callbacks to case 0 of onFieldChange. Passing null
                // when the entry is missing drops the listener on the previous entry's field.
                updateRegistration(0, field);
                if (field != null) {
                    title = field.get();
                }
            }
            if ((dirtyFlags & 0x32) != 0) {
                field = giftEntry != null ? giftEntry.getDesc() : null;
                updateRegistration(1, field);
                if (field != null) {
                    price = field.get();
                }
            }
            if ((dirtyFlags & 0x34) != 0) {
                field = giftEntry != null ? giftEntry.getQuantityLabel() : null;
                updateRegistration(2, field);
                if (field != null) {
                    tag = field.get();
                }
            }
            if ((dirtyFlags & 0x38) != 0) {
                field = giftEntry != null ? giftEntry.getName() : null;
                updateRegistration(3, field);
                if (field != null) {
                    imageUrl = field.get();
                }
            }
        }
        // View updates use the same masks as the reads, so a view is only touched when its value
        // was just re-read; a missing entry or field sets null.
        if ((dirtyFlags & 0x31) != 0) {
            TextBindingAdapter.setText(this.textTitle, title);
        }
        if ((dirtyFlags & 0x34) != 0) {
            TextBindingAdapter.setText(this.textSubtitle, tag);
        }
        if ((dirtyFlags & 0x38) != 0) {
            ImageBindingAdapter.setImageUrl(this.imageIcon, imageUrl);
        }
        if ((dirtyFlags & 0x30) != 0) {
            ClickBindingAdapter.setOnClickCommand(this.rootLayout, clickCommand);
        }
        if ((dirtyFlags & 0x32) != 0) {
            TextBindingAdapter.setText(this.textBadge, price);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 price, 1 description, 2 quantity
     * label, 3 name.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFirstFieldChange((ObservableField) object, fieldId);
            case 1:
                return onSecondFieldChange((ObservableField) object, fieldId);
            case 2:
                return onThirdFieldChange((ObservableField) object, fieldId);
            case 3:
                return onFourthFieldChange((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the cart item; any other id returns false so the caller knows it was
        // not taken.
        if (1 == variableId) {
            setCartItem((CartFragment.GiftEntry) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 5 appears in every mask of executeBindings, so the next pass re-reads and re-applies
     * everything.
     */
    public void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    /**
     * Bit 4 is also in every mask, so a new entry refreshes all fields and re-registers all four
     * observables on it.
     */
    public void setCartItem(@Nullable CartFragment.GiftEntry cartItem) {
        this.mViewModel = cartItem;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    private CartItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed up is the number of observed-field slots, matching registration slots 0 to
        // 3.
        super(bindingComponent, root, 4, (TextView) bindings[4], (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
        this.textTitle.setTag(null);
        this.textSubtitle.setTag(null);
        this.imageIcon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textBadge.setTag(null);
        setRootTag(root);
        // markDirty runs last, so the first rebind is requested only after every view field is
        // assigned and its tag cleared.
        markDirty();
    }
}
