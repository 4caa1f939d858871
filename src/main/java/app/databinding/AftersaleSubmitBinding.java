/*
 * Binds the after-sale submit screen to a ViewState held in mPresenter. An observable boolean
 * shows or hides the main container, four string fields fill three text views and an edit field,
 * an observable merged list plus an item-type mapping drives an image RecyclerView, and two
 * commands become click handlers. The observable values registered in slots 0 to 5 each own bit 1
 * << slot of mDirtyFlags, the presenter variable owns bit 0x40, and a full refresh owns bit 0x80.
 * Change callbacks and setPresenter only set bits and request a rebind; executeBindings takes the
 * bits under the lock and updates only the views whose masks match.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.R;

public class AftersaleSubmitBinding extends ActivityAftersaleSubmitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression, so mapBindings can put them in
        // slots 8 to 15 of the array; the superclass receives them through the constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radio_return_goods, 8);
        sViewsWithIds.put(R.id.reason_layout, 9);
        sViewsWithIds.put(R.id.radio_exchange_2, 10);
        sViewsWithIds.put(R.id.return_layout, 11);
        sViewsWithIds.put(R.id.quantity_minus, 12);
        sViewsWithIds.put(R.id.quantity_plus, 13);
        sViewsWithIds.put(R.id.quantity_text, 14);
        sViewsWithIds.put(R.id.edit_reason, 15);
    }
    // one bit per observed field and variable that still has to be bound
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout containerLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView detailText;
    @NonNull
    private final RelativeLayout actionLayout;
    @NonNull
    private final TextView hintText;
    @NonNull
    private final AppCompatButton submitButton;

    public AftersaleSubmitBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 covers the tagged views in slots 0 to 7 plus the eight id-mapped views in slots 8 to
        // 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AftersaleSubmitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 matches the six observable slots, 0 to 5, that executeBindings registers.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[12]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.EditText) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[11]
            );
        // Keeps the views used only by this class (container, three text views, action layout,
        // submit button), each with its binding tag cleared.
        this.containerLayout = (android.widget.RelativeLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.detailText = (android.widget.TextView) bindings[3];
        this.detailText.setTag(null);
        this.actionLayout = (android.widget.RelativeLayout) bindings[4];
        this.actionLayout.setTag(null);
        this.hintText = (android.widget.TextView) bindings[5];
        this.hintText.setTag(null);
        this.submitButton = (androidx.appcompat.widget.AppCompatButton) bindings[7];
        this.submitButton.setTag(null);
        this.editReason.setTag(null);
        this.recyclerImages.setTag(null);
        setRootTag(root);
        // Starts with everything dirty, so the first pass sets visibility, texts, click handlers
        // and the list adapter even while no presenter is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask below (0xc0 and all its extensions), so one pass
                // after this call rebinds every view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map to getters and bits as follows: 0 is getLoaded (0x1), 1 is getOrderNo (0x2), 2
        // is getItemsBinding (0x4), 3 is getAmountText (0x8), 4 is getReasonText (0x10), and 5 is
        // getReason (0x20). Only fieldId 0, a whole-object change, marks a bit.
        switch (localFieldId) {
            case 0 :
                return onChangeVisibleFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCommand((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object>) object, fieldId);
            case 3 :
                return onChangeDetailText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeHintText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVisibleFlag(androidx.databinding.ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds a MergeObservableList instead of a field; a change reported here with fieldId 0
     * sets 0x4, which re-runs the block that reads the list and sets the RecyclerView adapter.
     */
    private boolean onChangeCommand(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailText(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHintText(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // schedules another pass instead of being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int visibleFlagViewVISIBLEViewGONE = 0;
        // Reads mPresenter once, so all values in this pass come from one ViewState.
        com.talletia.zmall.ui.activity.AftersaleSubmitActivity.ViewState presenter = mPresenter;
        command.BindingCommand<kotlin.Unit> reasonCommand = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<java.lang.Object> itemType = null;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList itemsBinding = null;
        command.BindingCommand<kotlin.Unit> submitCommand = null;
        androidx.databinding.ObservableBoolean visibleFlag = null;
        boolean VISIBLE = false;
        androidx.databinding.ObservableField<java.lang.String> orderNo = null;
        java.lang.String orderNoGet = null;
        androidx.databinding.ObservableField<java.lang.String> amountText = null;
        java.lang.String amountTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> reasonText = null;
        java.lang.String reasonTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> reason = null;
        java.lang.String reasonGet = null;

        if ((dirtyFlags & 0xffL) != 0) {


            // The two commands are plain getters with no slot, so only a new presenter (0x40) or a
            // full refresh (0x80) re-reads them.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (presenter != null) {
                        // read presenter.reasonCommand
                        reasonCommand = presenter.getReasonCommand();
                        // read presenter.submitCommand
                        submitCommand = presenter.getSubmitCommand();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (presenter != null) {
                        // read presenter.loaded
                        visibleFlag = presenter.getLoaded();
                    }
                    updateRegistration(0, visibleFlag);


                    // With no presenter, or no loaded flag, VISIBLE stays false and the container
                    // becomes GONE. For example, loaded.get() returning true gives View.VISIBLE.
                    if (visibleFlag != null) {
                        // read presenter.loaded.get()
                        VISIBLE = visibleFlag.get();
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(VISIBLE) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                        // read VISIBLE ? View.VISIBLE : View.GONE
                        visibleFlagViewVISIBLEViewGONE = (VISIBLE) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (presenter != null) {
                        // read presenter.orderNo
                        orderNo = presenter.getOrderNo();
                    }
                    // Re-registering on every run moves slot 1 to the current presenter's field,
                    // or releases it when that field is null.
                    updateRegistration(1, orderNo);


                    if (orderNo != null) {
                        // read presenter.orderNo.get()
                        orderNoGet = orderNo.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (presenter != null) {
                        // read presenter.itemType
                        itemType = presenter.getItemType();
                        // read presenter.itemsBinding
                        itemsBinding = presenter.getItemsBinding();
                    }
                    // Only the list gets a slot. itemType is read alongside it, so replacing
                    // itemType by itself triggers nothing; it is re-read only when the list
                    // changes, the presenter is set, or everything is invalidated.
                    updateRegistration(2, itemsBinding);

            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (presenter != null) {
                        // read presenter.amountText
                        amountText = presenter.getAmountText();
                    }
                    updateRegistration(3, amountText);


                    if (amountText != null) {
                        // read presenter.amountText.get()
                        amountTextGet = amountText.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (presenter != null) {
                        // read presenter.reasonText
                        reasonText = presenter.getReasonText();
                    }
                    updateRegistration(4, reasonText);


                    if (reasonText != null) {
                        // read presenter.reasonText.get()
                        reasonTextGet = reasonText.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (presenter != null) {
                        // read presenter.reason
                        reason = presenter.getReason();
                    }
                    updateRegistration(5, reason);


                    if (reason != null) {
                        // read presenter.reason.get()
                        reasonGet = reason.get();
                    }
            }
        }
        // Uses the same mask, 0xc1, that computed the visibility, so the container is touched only
        // when the loaded flag or the presenter may have changed.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.containerLayout.setVisibility(visibleFlagViewVISIBLEViewGONE);
        }
        // Texts map as follows: orderNo goes to titleText, reasonText to detailText, reason to
        // hintText, and amountText to editReason. Each receives null when the presenter or its
        // field is missing.
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, orderNoGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, reasonTextGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Both click handlers are re-applied together because both commands come from the same
            // 0xc0 read.
            click.ClickBindingAdapter.onClickCommand(this.actionLayout, reasonCommand);
            click.ClickBindingAdapter.onClickCommand(this.submitButton, submitCommand);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, reasonGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editReason, amountTextGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // toItemBinding turns itemType into the item binding the adapter needs, and
            // itemsBinding supplies the rows. The four trailing nulls supply no custom adapter or
            // other optional adapter settings.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerImages, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(itemType), itemsBinding, null, null, null, null);
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Only variable id 2 is accepted; any other id returns false so the caller knows the
            // layout lacks it.
            if (2 == variableId) {
                setPresenter((com.talletia.zmall.ui.activity.AftersaleSubmitActivity.ViewState) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.talletia.zmall.ui.activity.AftersaleSubmitActivity.ViewState Presenter) {
        mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

}
