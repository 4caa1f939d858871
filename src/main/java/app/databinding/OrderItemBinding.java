/*
 * Binds one product row of an order to four text views, each following one observable string of
 * the product item. A change to a field or to the item sets bits in mDirtyFlags, requestRebind
 * schedules executeBindings, and that pass re-reads only the fields whose own bit, or the item or
 * full-rebind bit, is set. updateRegistration keeps a listener on each current field so later
 * changes come back through onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talletia.zmall.R;

import com.talletia.zmall.ui.activity.NubiaOrderActivity;

public class OrderItemBinding extends NubiaOrderBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    // Bits 1, 2, 4 and 8 mark a changed observable field, 16 the view model, 32 a full rebind.
    private long mDirtyFlags;

    /**
     * Seven slots: the root, four tagged text views in slots 1 to 4, and the two id-mapped views
     * in slots 5 and 6.
     */
    public OrderItemBinding(@Nullable DataBindingComponent prj, @NonNull View root) {
        this(prj, root, ViewDataBinding.mapBindings(prj, root, 7, sIncludes, sViewsWithIds));
    }

    private OrderItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 4, (ImageView) bindings[5], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        this.textFour.setTag(null);
        setRootTag(view);
        // The initial -1 is replaced by 32 here, which overlaps every field mask, so the first
        // executeBindings fills all four texts.
        this.markDirtyAll();
    }

    /**
     * Only property id 0, sent when an observable field's value is set, marks the row dirty; any
     * other id is ignored and reported as unhandled.
     */
    private boolean onChangeItemPrice(ObservableField<String> field, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
            return true;
        }
    }

    private boolean onChangeItemSubtitle(ObservableField<String> field, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
            return true;
        }
    }

    private boolean onChangeItemStatus(ObservableField<String> field, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
            return true;
        }
    }

    private boolean onChangeItemTitle(ObservableField<String> field, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long l;
        String unitPrice = null;
        String originalPrice;
        String quantityText;
        String productName;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // sets new bits and triggers another pass instead of being lost.
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        NubiaOrderActivity.ProductItem productItem = this.mViewModel;
        // Mask 63 covers bits 1 through 32; masks 49, 50, 52 and 56 each combine 16 and 32 with
        // one field bit, so a new item or a full rebind refreshes every text.
        if ((63L & l) != 0L) {
            if ((l & 49) != 0L) {
                ObservableField<String> originalPriceField = productItem != null ? productItem.getOriginalPrice() : null;
                // Re-registering slot 0 on the current field moves the listener when the item is
                // replaced and drops it when the field is null.
                this.updateRegistration(0, originalPriceField);
                originalPrice = originalPriceField != null ? originalPriceField.get() : null;
            } else {
                originalPrice = null;
            }
            if ((l & 50) != 0L) {
                ObservableField<String> quantityTextField = productItem != null ? productItem.getQuantityText() : null;
                this.updateRegistration(1, quantityTextField);
                quantityText = quantityTextField != null ? quantityTextField.get() : null;
            } else {
                quantityText = null;
            }
            if ((l & 52) != 0L) {
                ObservableField<String> productNameField = productItem != null ? productItem.getProductName() : null;
                // Example: a change on the field in slot 2 reaches onChangeItemPrice, which sets
                // bit 4; mask 52 then matches, so only productName is re-read and only textFour is
                // updated.
                this.updateRegistration(2, productNameField);
                productName = productNameField != null ? productNameField.get() : null;
            } else {
                productName = null;
            }
            if ((l & 56) != 0L) {
                ObservableField<String> unitPriceField = productItem != null ? productItem.getUnitPrice() : null;
                this.updateRegistration(3, unitPriceField);
                // unitPrice keeps its null default when the item or field is null, so textTwo is
                // cleared.
                if (unitPriceField != null) {
                    unitPrice = unitPriceField.get();
                }
            }
        } else {
            originalPrice = null;
            quantityText = null;
            productName = null;
        }
        // With a null item every value above is null, so the text views are cleared rather than
        // left with the previous row's values.
        if ((50L & l) != 0L) {
            TextViewBindingAdapter.setText(this.textOne, (CharSequence)quantityText);
        }
        if ((56L & l) != 0L) {
            TextViewBindingAdapter.setText(this.textTwo, (CharSequence)unitPrice);
        }
        if ((l & 49) != 0L) {
            TextViewBindingAdapter.setText(this.textThree, (CharSequence)originalPrice);
        }
        if ((l & 52) != 0L) {
            TextViewBindingAdapter.setText(this.textFour, (CharSequence)productName);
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
                // The case number is the slot passed to updateRegistration, so each handler serves
                // the field registered in that slot.
                switch (n) {
            default: {
                return false;
            }
            case 3: {
                return this.onChangeItemStatus((ObservableField)object, n2);
            }
            case 2: {
                return this.onChangeItemPrice((ObservableField)object, n2);
            }
            case 1: {
                return this.onChangeItemSubtitle((ObservableField)object, n2);
            }
            case 0: {
                return this.onChangeItemTitle((ObservableField)object, n2);
            }
        }
    }

    @Override
    public boolean setVariable(int n, @Nullable Object object) {
        // Id 1 is the property id that setViewModel notifies; any other id returns false so the
        // caller knows it was not handled.
        if (1 == n) {
            this.setViewModel((NubiaOrderActivity.ProductItem)object);
            return true;
        }
        return false;
    }

    public void markDirtyAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    public void setViewModel(@Nullable NubiaOrderActivity.ProductItem productItem) {
        this.mViewModel = productItem;
        synchronized (this) {
            // Bit 16 alone makes the next pass re-read all four fields from the new item.
            this.mDirtyFlags |= 16;
        }
        // Observers of this binding hear of the model change at once, while the view update waits
        // for the scheduled pass.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray;
        sViewsWithIds = sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.icon, 5);
        sViewsWithIds.put(2131297333, 6);
    }
}
