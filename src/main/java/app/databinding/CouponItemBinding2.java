/*
 * Binds one CouponFragment.CouponItem to a coupon card: five observable strings fill the card's
 * text views, an observable boolean picks the text colour of all five, and the model's command
 * becomes the card's click handler. Bits 0x1 to 0x20 in the dirty mask stand for the six
 * observables, 0x40 for the model and 0x80 for a full invalidation. Setters and field listeners
 * only set bits and request a rebind; executeBindings takes the mask, reads just the changed
 * inputs and writes just the affected views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.fragment.CouponFragment;
import com.talletia.zmall.ui.wight.CouponView;

import click.ClickBindingAdapter;
import command.BindingCommand;

public class CouponItemBinding2 extends CouponBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Slot 0 of the bindings array; only the click command is set on it.
     */
    @NonNull
    private final CouponView couponView;
    /**
     * titleView and subtitleView are held here, while the other three text views are base-class
     * fields filled through super.
     */
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;
    private long mDirtyFlags = -1L;

    public CouponItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 to 2 are held in this class and 3 to 5 go to the base class constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CouponItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, matching cases 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                );
        this.couponView = (CouponView) bindings[0];
        this.couponView.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.expiryText.setTag(null);
        this.valueText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes all text, colours and the click command,
        // using defaults when no model is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x80 appears in every mask, so it forces all reads, registrations and writes in
                // the next pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one handled; setViewModel reports the same id.
        if (1 == variableId) {
            setViewModel((CouponFragment.CouponItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CouponFragment.CouponItem viewModel) {
        // Bit 0x40 also belongs to every mask, so a new model makes every branch re-read and
        // re-register.
        this.model = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots as registered in executeBindings: 0 amount, 1 valid period, 2 selected, 3
        // subtitle, 4 threshold, 5 title. Each handler reacts only to fieldId 0, sets its bit and
        // returns true to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCouponTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeCouponDate((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeSelected((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeCouponValue((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeCouponDesc((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeCouponTag((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCouponTitle(ObservableField<String> CouponTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCouponDate(ObservableField<String> CouponDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelected(ObservableBoolean Selected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCouponValue(ObservableField<String> CouponValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCouponDesc(ObservableField<String> CouponDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCouponTag(ObservableField<String> CouponTag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a change arriving mid-pass leaves its bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int CouponDescViewSelectedGetViewColorTextSecondaryLightViewColorTextPrimartOneViewColorTextPrimarTwoViewColorRedViewColorTextPrimartTreeViewColorAccentJavaLangObjectNull = 0;
        int couponDescViewSelectedGetViewColorTextSecondaryLightViewColorTextPrimartOne = 0;
        int couponDescViewSelectedGetViewColorTextSecondaryLightViewColorTextPrimartTree = 0;
        String couponValueGet = null;
        BindingCommand clickAction = null;
        String couponTagGet = null;
        String couponDateGet = null;
        String couponDescGet = null;
        boolean selectedGet = false;
        String couponTitleGet = null;
        int titleViewSelectedGetViewColorTextSecondaryLightViewColorTextPrimartJavaLangObjectNull = 0;
        int couponDescViewSelectedGetViewColorTextSecondaryLightViewColorTextPrimart = 0;
        CouponFragment.CouponItem viewModel = this.model;

        if ((dirtyFlags & 0xffL) != 0) {


            // Each branch tests its own bit plus 0xc0, the model and full-invalidation bits.
            // Example: a new threshold string sets 0x10, which passes only 0xd0, so only valueText
            // is rewritten.
            if (((dirtyFlags & 0xc1L) != 0)) {

                // The value from getAmount is the text that ends up in titleView.
                ObservableField<String> couponTitle = viewModel != null ? viewModel.getAmount() : null;

                updateRegistration(0, couponTitle);
                if (couponTitle != null) {
                    couponTitleGet = couponTitle.get();
                }
            }
            if (((dirtyFlags & 0xc2L) != 0)) {

                ObservableField<String> couponDate = viewModel != null ? viewModel.getValidPeriod() : null;

                updateRegistration(1, couponDate);
                if (couponDate != null) {
                    couponDateGet = couponDate.get();
                }
            }
            // When the selected flag, the model or everything changes, the flag is re-read and all
            // five colours are recomputed together.
            if (((dirtyFlags & 0xc4L) != 0)) {

                ObservableBoolean selected = viewModel != null ? viewModel.getSelected() : null;

                updateRegistration(2, selected);
                if (selected != null) {
                    // If the model or its selected field is null, selectedGet stays false and
                    // every view gets its unselected colour.
                    selectedGet = selected.get();
                }
            // mark the color bindings that depend on the selected state
            if((dirtyFlags & 0xc4L) != 0) {
                // These bits go into the local copy only, so they last for this pass and never
                // reach mDirtyFlags.
                if(selectedGet) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
            }

                // Each view resolves its colour from a resource id chosen by the flag; all five
                // use the same id when unselected, titleView and subtitleView share one selected
                // id, and expiryText and titleText share another.
                titleViewSelectedGetViewColorTextSecondaryLightViewColorTextPrimartJavaLangObjectNull = selectedGet ? getColorFromResource(this.titleView, 2131100032) : getColorFromResource(this.titleView, 2131099720);
                CouponDescViewSelectedGetViewColorTextSecondaryLightViewColorTextPrimartOneViewColorTextPrimarTwoViewColorRedViewColorTextPrimartTreeViewColorAccentJavaLangObjectNull = selectedGet ? getColorFromResource(this.subtitleView, 2131100032) : getColorFromResource(this.subtitleView, 2131099720);
                couponDescViewSelectedGetViewColorTextSecondaryLightViewColorTextPrimartOne = selectedGet ? getColorFromResource(this.valueText, 2131099722) : getColorFromResource(this.valueText, 2131099720);
                couponDescViewSelectedGetViewColorTextSecondaryLightViewColorTextPrimart = selectedGet ? getColorFromResource(this.expiryText, 2131099717) : getColorFromResource(this.expiryText, 2131099720);
                couponDescViewSelectedGetViewColorTextSecondaryLightViewColorTextPrimartTree = selectedGet ? getColorFromResource(this.titleText, 2131099717) : getColorFromResource(this.titleText, 2131099720);
            }
            if (((dirtyFlags & 0xc8L) != 0)) {

                // Slot 3 reads getSubtitle, and its value goes to subtitleView.
                ObservableField<String> couponTag = viewModel != null ? viewModel.getSubtitle() : null;

                updateRegistration(3, couponTag);
                if (couponTag != null) {
                    couponTagGet = couponTag.get();
                }
            }
            if (((dirtyFlags & 0xd0L) != 0)) {

                // Slot 4 reads getThreshold, and its value goes to valueText.
                ObservableField<String> couponValue = viewModel != null ? viewModel.getThreshold() : null;

                updateRegistration(4, couponValue);
                if (couponValue != null) {
                    couponValueGet = couponValue.get();
                }
            }
            if (((dirtyFlags & 0xe0L) != 0)) {

                // Slot 5 reads getTitle, and its value goes to titleText.
                ObservableField<String> couponDesc = viewModel != null ? viewModel.getTitle() : null;

                updateRegistration(5, couponDesc);
                if (couponDesc != null) {
                    couponDescGet = couponDesc.get();
                }
            }

            if ((dirtyFlags & 0xc0L) != 0) {
                // The command is not observable, so it is read only on a model change or full
                // invalidation.
                clickAction = viewModel != null ? viewModel.getCommand() : null;
            }

        }


        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, couponTitleGet);
        }
        // All five colours are written in one block under the same mask as the read of the
        // selected flag, so a selection change repaints every text view without rewriting its
        // text.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.titleView.setTextColor(titleViewSelectedGetViewColorTextSecondaryLightViewColorTextPrimartJavaLangObjectNull);
            this.subtitleView.setTextColor(CouponDescViewSelectedGetViewColorTextSecondaryLightViewColorTextPrimartOneViewColorTextPrimarTwoViewColorRedViewColorTextPrimartTreeViewColorAccentJavaLangObjectNull);
            this.expiryText.setTextColor(couponDescViewSelectedGetViewColorTextSecondaryLightViewColorTextPrimart);
            this.valueText.setTextColor(couponDescViewSelectedGetViewColorTextSecondaryLightViewColorTextPrimartOne);
            this.titleText.setTextColor(couponDescViewSelectedGetViewColorTextSecondaryLightViewColorTextPrimartTree);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expiryText, couponDateGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, couponTagGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // The card root receives the command; with no model it receives null.
            ClickBindingAdapter.onClickCommand(this.couponView, clickAction);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, couponValueGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, couponDescGet);
        }
    }

}
