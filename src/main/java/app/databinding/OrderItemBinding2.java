/*
 * Binds an order item handler to a row of one ImageView and six TextViews. The handler's seven
 * ObservableField<String> values are registered as field slots 0 to 6, and each slot has its own
 * dirty bit. executeBindings re-reads and rewrites only the fields whose bits are set, using a
 * per-field mask that also includes the handler-replaced and full-rebind bits. The fields do not
 * land on the views their names suggest: the date loads the image, the address goes to statusView,
 * the total to priceView, the price to dateView, the status to nameView, the title to countView
 * and the count to totalView.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.R;
import com.talletia.zmall.ui.activity.MyRecycleOrderActivity;

public class OrderItemBinding2 extends MyRecycleOrderActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 8 to 13 hold the id'd views that are passed straight to the superclass; slots 0 to
        // 7 are the tagged views bound here.
        sViewsWithIds.put(R.id.order_big_title, 8);
        sViewsWithIds.put(R.id.separate_1, 9);
        sViewsWithIds.put(R.id.separate_2, 10);
        sViewsWithIds.put(R.id.order_separate_2, 11);
        sViewsWithIds.put(R.id.order_small_title, 12);
        sViewsWithIds.put(R.id.order_separate_1, 13);
    }
    
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Receives the address field's text in executeBindings.
     */
    @NonNull
    private final TextView statusView;
    /**
     * Receives the total field's text.
     */
    @NonNull
    private final TextView priceView;
    /**
     * Receives the price field's text.
     */
    @NonNull
    private final TextView dateView;
    /**
     * Receives the status field's text.
     */
    @NonNull
    private final TextView nameView;
    /**
     * Receives the title field's text.
     */
    @NonNull
    private final TextView countView;
    /**
     * Receives the count field's text.
     */
    @NonNull
    private final TextView totalView;
    // One bit per observed field and variable; the highest bit forces a full rebind.
    private long mDirtyFlags = -1L;

    public OrderItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull
    View root) {
        // 14 is the slot count, covering indices 0 to 13 from the tagged views and the six id'd
        // views above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private OrderItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable field slots, one per ObservableField. The view arguments
        // follow the superclass constructor's parameter order, not index order, so the indices
        // must stay paired with that order.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            );
        // iconImage is the superclass field that got bindings[1]; its tag is cleared like the
        // others so it is not matched again during mapping.
        this.iconImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusView = (TextView) bindings[2];
        this.statusView.setTag(null);
        this.priceView = (TextView) bindings[3];
        this.priceView.setTag(null);
        this.dateView = (TextView) bindings[4];
        this.dateView.setTag(null);
        this.nameView = (TextView) bindings[5];
        this.nameView.setTag(null);
        this.countView = (TextView) bindings[6];
        this.countView.setTag(null);
        this.totalView = (TextView) bindings[7];
        this.totalView.setTag(null);
        setRootTag(root);
        
        invalidateAll();
    }

    /**
     * Slot 1 handler. fieldId 0 is the whole-value change an ObservableField reports on set; it
     * sets bit 0x2 and returns true, so the base class schedules a rebind. Every handler below
     * follows the same pattern with its own bit.
     */
    private boolean onStatusChanged(ObservableField<String> Status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 handler; sets bit 0x40.
     */
    private boolean onTotalChanged(ObservableField<String> Total, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 handler; sets bit 0x8.
     */
    private boolean onPriceChanged(ObservableField<String> Price, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 handler; sets bit 0x4.
     */
    private boolean onDateChanged(ObservableField<String> Date, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 handler; sets bit 0x20.
     */
    private boolean onAddressChanged(ObservableField<String> Address, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 handler; sets bit 0x10.
     */
    private boolean onCountChanged(ObservableField<String> Count, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0 handler; sets bit 0x1.
     */
    private boolean onTitleChanged(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot-to-handler mapping here must match the slot numbers in executeBindings'
        // updateRegistration calls: 0 title, 1 status, 2 date, 3 price, 4 count, 5 address, 6
        // total.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onStatusChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onDateChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onPriceChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onCountChanged((ObservableField<String>) object, fieldId);
            case 5 :
                return onAddressChanged((ObservableField<String>) object, fieldId);
            case 6 :
                return onTotalChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are 0x1 title, 0x2 status, 0x4 date, 0x8 price, 0x10 count, 0x20 address, 0x40
        // total, 0x80 handler replaced and 0x100 full rebind. Taking and clearing them under the
        // lock keeps any change that arrives mid-pass for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelStatus = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPrice = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDate = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCount = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAddress = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGetValue = null;
        java.lang.String viewModelPriceGetValue = null;
        java.lang.String viewModelCountGetValue = null;
        java.lang.String viewModelDateGetValue = null;
        java.lang.String viewModelStatusGetValue = null;
        // The handler is read once, so every field in this pass comes from the same object.
        MyRecycleOrderActivity.ClickHandler viewModel = handler;
        java.lang.String viewModelAddressGetValue = null;
        java.lang.String viewModelTotalGetValue = null;

        // 0x1ff is any bit at all; each inner mask is one field bit plus 0x180, so a new handler
        // or a full rebind re-reads every field.
        if ((dirtyFlags & 0x1ffL) != 0) {

            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // updateRegistration moves slot 0's listener to the observable just read, or
                    // drops it when that observable is null, so a null handler leaves no stale
                    // listeners.
                    updateRegistration(0, viewModelTitle);

                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGetValue = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatus = viewModel.getStatus();
                    }
                    // Runs only under mask 0x182, so a change in another field leaves this
                    // registration as it was.
                    updateRegistration(1, viewModelStatus);

                    if (viewModelStatus != null) {
                        // read viewModel.status.get()
                        viewModelStatusGetValue = viewModelStatus.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.date
                        viewModelDate = viewModel.getDate();
                    }
                    // The date value read here is the one that later loads the image.
                    updateRegistration(2, viewModelDate);

                    if (viewModelDate != null) {
                        // read viewModel.date.get()
                        viewModelDateGetValue = viewModelDate.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.price
                        viewModelPrice = viewModel.getPrice();
                    }
                    // The price value read here later goes to dateView.
                    updateRegistration(3, viewModelPrice);

                    if (viewModelPrice != null) {
                        // read viewModel.price.get()
                        viewModelPriceGetValue = viewModelPrice.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.count
                        viewModelCount = viewModel.getCount();
                    }
                    // The count value read here later goes to totalView.
                    updateRegistration(4, viewModelCount);

                    if (viewModelCount != null) {
                        // read viewModel.count.get()
                        viewModelCountGetValue = viewModelCount.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.address
                        viewModelAddress = viewModel.getAddress();
                    }
                    // The address value read here later goes to statusView.
                    updateRegistration(5, viewModelAddress);

                    if (viewModelAddress != null) {
                        // read viewModel.address.get()
                        viewModelAddressGetValue = viewModelAddress.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.total
                        viewModelTotalGet = viewModel.getTotal();
                    }
                    // The total value read here later goes to priceView.
                    updateRegistration(6, viewModelTotalGet);

                    if (viewModelTotalGet != null) {
                        // read viewModel.total.get()
                        viewModelTotalGetValue = viewModelTotalGet.get();
                    }
            }
        }
        // Each write uses the same mask as the read that produced its value, so the null left by a
        // skipped read is never pushed to a view.
        if ((dirtyFlags & 0x184L) != 0) {

            image.ImageBindingAdapter.loadImage(this.iconImage, viewModelDateGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // For example, setting the address raises 0x20. Only 0x1a0 matches (0x20 & 0x1a0 =
            // 0x20), so statusView is the only view rewritten in that pass.
            textbinding.TextBindingAdapter.setText(this.statusView, viewModelAddressGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // Mask 0x1c0 is bit 0x40 (total) plus the handler and full-rebind bits.
            textbinding.TextBindingAdapter.setText(this.priceView, viewModelTotalGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // Mask 0x188: the price change bit 0x8 rewrites dateView.
            textbinding.TextBindingAdapter.setText(this.dateView, viewModelPriceGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // Mask 0x182: the status change bit 0x2 rewrites nameView.
            textbinding.TextBindingAdapter.setText(this.nameView, viewModelStatusGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Mask 0x181: the title change bit 0x1 rewrites countView.
            textbinding.TextBindingAdapter.setText(this.countView, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Mask 0x190: the count change bit 0x10 rewrites totalView.
            textbinding.TextBindingAdapter.setText(this.totalView, viewModelCountGetValue);
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x100 falls inside every mask in executeBindings, so the next pass re-reads,
            // re-registers and rewrites everything.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any field change, handler change or invalidateAll until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the handler's variable id; any other id returns false.
        if (1 == variableId) {
            setOrderViewModel((MyRecycleOrderActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOrderViewModel(@Nullable MyRecycleOrderActivity.ClickHandler OrderViewModel) {
        // handler is the superclass field that executeBindings reads.
        this.handler = OrderViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Announces variable 1 as changed. Bit 0x80 then makes the next pass re-read all seven
        // fields and move their registrations to the new handler's observables.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

}
