/*
 * Binds an order detail layout to a NubiaOrderActivity.OrderItem. Seven observable string fields
 * fill text views, and a merged observable list with its item binding fills a RecyclerView.
 * setOrderInfo and invalidateAll set the high bits of mDirtyFlags and request a rebind. Each
 * observable in slots 0 to 7 reports through onFieldChange, which sets one low bit for its slot.
 * executeBindings takes a copy of the flags and clears them, then re-reads and re-registers only
 * the fields whose mask matches, and finally writes those values to the views. The flags are the
 * only state that the callbacks and the rebind share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;
import com.talletia.zmall.R;
import com.talletia.zmall.ui.activity.NubiaOrderActivity;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;
import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import textbinding.TextBindingAdapter;

/**
 * This class fills the fields that OrderBindingBase declares, and it reads mOrderInfo from that
 * base.
 */
public class NubiaOrderBinding2 extends OrderBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 9 to 14 are located by resource id rather than by binding tag. executeBindings never
     * writes to any of them.
     */
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout mRoot;
    @NonNull
    private final TextView mTitleText;
    /**
     * Both the change callbacks and executeBindings touch this field, so every read and write
     * happens inside synchronized (this).
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusLabel, 9);
        sViewsWithIds.put(R.id.recieverFiled, 10);
        sViewsWithIds.put(R.id.createTimeFiled, 11);
        sViewsWithIds.put(R.id.shipAddressFiled, 12);
        sViewsWithIds.put(R.id.freightFiled, 13);
        sViewsWithIds.put(R.id.orderAttachLayout, 14);
    }

    public NubiaOrderBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 15 is the length of the returned array. Its slots 0 to 14 are cast by position in the
        // private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private NubiaOrderBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The slots are handed over in the order the base constructor takes its views. The 8 is
        // the observable slot count, and it matches slots 0 to 7 that executeBindings registers.
        super(bindingComponent, root, 8, (TextView) bindings[7], (TextView) bindings[14], (TextView) bindings[5], (TextView) bindings[12], (RelativeLayout) bindings[9],
                (TextView) bindings[1], (TextView) bindings[10], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[13],
                (RelativeLayout) bindings[11], (RecyclerView) bindings[8]);
        // -1 marks everything as pending for a moment, until invalidateAll narrows the flags to
        // the full-rebind bit.
        this.mDirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to find these views.
        this.totalAmountText.setTag((Object) null);
        (this.mRoot = (RelativeLayout) bindings[0]).setTag((Object) null);
        (this.mTitleText = (TextView) bindings[4]).setTag((Object) null);
        this.priceText.setTag((Object) null);
        this.orderNoText.setTag((Object) null);
        this.statusText.setTag((Object) null);
        this.createTimeText.setTag((Object) null);
        this.freightText.setTag((Object) null);
        this.productList.setTag((Object) null);
        this.setRootTag(root);
        // Schedules the first full bind, so the views get filled even if setOrderInfo is never
        // called. In that case they get null values.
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
            // 512 is bit 9 on its own. Every mask in executeBindings contains 0x200, so this
            // forces all eight slots to be read again.
            this.mDirtyFlags = 512L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the slot passed to updateRegistration. Slot 0 holds freight, 1 the create time, 2
        // the total amount, 3 the item list, 4 the order number, 5 the receiver, 6 the price and 7
        // the status. Each handler sets bit 1 << n, whatever its name says.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeOrderTitle((ObservableField) o, n2);
            }
            case 1: {
                return this.onChangeReceiver((ObservableField) o, n2);
            }
            case 2: {
                return this.onChangeStatusLabel((ObservableField) o, n2);
            }
            case 3: {
                return this.onChangeOrderItems((MergeObservableList) o, n2);
            }
            case 4: {
                return this.onChangePayAmount((ObservableField) o, n2);
            }
            case 5: {
                return this.onChangeCreateTime((ObservableField) o, n2);
            }
            case 6: {
                return this.onChangeOrderNo((ObservableField) o, n2);
            }
            case 7: {
                return this.onChangeShipAddress((ObservableField) o, n2);
            }
        }
    }

    private boolean onChangeStatusLabel(final ObservableField<String> observableField, final int n) {
        // Only field id 0, the whole-value change, marks the bit. Any other id returns false, so
        // no rebind is requested.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeOrderNo(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangePayAmount(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeShipAddress(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeReceiver(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCreateTime(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeOrderTitle(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeOrderItems(final MergeObservableList<Object> itemBinding, final int n) {
        // A list change reported with id 0 sets bit 3. That re-registers the list and resets the
        // RecyclerView adapter data.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Id 1 is the only variable this layout accepts. Returning false for any other id tells
        // the caller that the id does not belong to this layout.
        if (1 == n) {
            this.setOrderInfo((NubiaOrderActivity.OrderItem) o);
        } else {
            b = false;
        }
        return b;
    }

    // Bits 0-7 mark changed observables, bit 8 the order info variable, bit 9 a full rebind.
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // The copy and clear happen under the lock. Any change that arrives while the rest of this
        // method runs sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final NubiaOrderActivity.OrderItem orderInfo = this.mOrderInfo;
        String freight = null;
        String createTime = null;
        String totalAmount = null;
        String receiver = null;
        String orderNo = null;
        String price = null;
        String status = null;
        ObservableField<String> observableField = null;
        MergeObservableList orderItems = null;
        OnItemBindClass<Object> itemBinder = null;
        // 0x3FF covers bits 0 to 9, so an empty snapshot skips every read.
        if ((mDirtyFlags & 0x3FFL) != 0x0L) {
            // Each mask is 0x300 plus one slot bit. For example, a freight change sets 0x1, and
            // 0x1 & 0x301 is nonzero, so only this block and the freightText write run. The 0x100
            // from setOrderInfo matches all eight masks.
            if ((mDirtyFlags & 0x301L) != 0x0L) {
                if (orderInfo != null) {
                    observableField = orderInfo.getFreight();
                }
                // Registering again on each pass moves the slot 0 listener to the field of the
                // current order. A replaced OrderItem then stops driving this view, and a null
                // order leaves freight null.
                this.updateRegistration(0, observableField);
                if (observableField != null) {
                    freight = observableField.get();
                }
            }
            if ((mDirtyFlags & 0x302L) != 0x0L) {
                observableField = null;
                if (orderInfo != null) {
                    observableField = orderInfo.getCreateTime();
                }
                this.updateRegistration(1, observableField);
                if (observableField != null) {
                    createTime = observableField.get();
                }
            }
            if ((mDirtyFlags & 0x304L) != 0x0L) {
                observableField = null;
                if (orderInfo != null) {
                    observableField = orderInfo.getTotalAmount();
                }
                this.updateRegistration(2, observableField);
                if (observableField != null) {
                    totalAmount = observableField.get();
                }
            }
            // The list and its item binding are read together, but only the list is observed. A
            // new item binding is picked up only when bit 3, 8 or 9 is set.
            if ((mDirtyFlags & 0x308L) != 0x0L) {
                if (orderInfo != null) {
                    orderItems = orderInfo.getProductAdapter();
                    itemBinder = orderInfo.getItemBinding();
                }
                this.updateRegistration(3, orderItems);
            }
            if ((mDirtyFlags & 0x310L) != 0x0L) {
                observableField = null;
                if (orderInfo != null) {
                    observableField = orderInfo.getOrderNo();
                }
                this.updateRegistration(4, observableField);
                if (observableField != null) {
                    orderNo = observableField.get();
                }
            }
            if ((mDirtyFlags & 0x320L) != 0x0L) {
                observableField = null;
                if (orderInfo != null) {
                    observableField = orderInfo.getReceiver();
                }
                this.updateRegistration(5, observableField);
                if (observableField != null) {
                    receiver = observableField.get();
                }
            }
            if ((mDirtyFlags & 0x340L) != 0x0L) {
                observableField = null;
                if (orderInfo != null) {
                    observableField = orderInfo.getPrice();
                }
                this.updateRegistration(6, observableField);
                if (observableField != null) {
                    price = observableField.get();
                }
            }
            if ((mDirtyFlags & 0x380L) != 0x0L) {
                observableField = null;
                if (orderInfo != null) {
                    observableField = orderInfo.getStatus();
                }
                this.updateRegistration(7, observableField);
                if (observableField != null) {
                    status = observableField.get();
                }
            }
        }
        // The views are written only after every value has been read. Each write is guarded by the
        // same mask as its read, so a view changes only when its own field or the whole order
        // changes.
        if ((mDirtyFlags & 0x304L) != 0x0L) {
            TextBindingAdapter.setText(this.totalAmountText, totalAmount);
        }
        if ((mDirtyFlags & 0x320L) != 0x0L) {
            // The receiver value in slot 5 is shown in mTitleText, the view from position 4.
            TextBindingAdapter.setText(this.mTitleText, receiver);
        }
        if ((mDirtyFlags & 0x340L) != 0x0L) {
            TextBindingAdapter.setText(this.priceText, price);
        }
        if ((mDirtyFlags & 0x310L) != 0x0L) {
            TextBindingAdapter.setText(this.orderNoText, orderNo);
        }
        if ((mDirtyFlags & 0x380L) != 0x0L) {
            TextBindingAdapter.setText(this.statusText, status);
        }
        if ((mDirtyFlags & 0x302L) != 0x0L) {
            TextBindingAdapter.setText(this.createTimeText, createTime);
        }
        if ((mDirtyFlags & 0x301L) != 0x0L) {
            TextBindingAdapter.setText(this.freightText, freight);
        }
        if ((mDirtyFlags & 0x308L) != 0x0L) {
            // toItemBinding wraps the item binder for the adapter. The four trailing nulls leave
            // the remaining adapter options unset.
            BindingRecyclerViewAdapters.setAdapter(this.productList, BindingCollectionAdapters.toItemBinding(itemBinder), orderItems, null, null, null, null);
        }
    }

    /**
     * Stores the order and marks bit 8, then notifies listeners of bindable property 1 and
     * requests a rebind. The views change later, when executeBindings runs.
     */
    public void setOrderInfo(@Nullable final NubiaOrderActivity.OrderItem orderInfo) {
        this.mOrderInfo = orderInfo;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }


}
