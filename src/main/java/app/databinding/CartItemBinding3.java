/*
 * Binds one cart promotion row to a CartFragment.PromotionItem, keeping four
 * ObservableField<String> values in sync with an icon and three text views. Each field occupies an
 * observable slot from 0 to 3, and a change in slot N sets dirty bit 1<<N through onFieldChange.
 * setItemModel sets 0x10 and markAllDirty sets 0x20. executeBindings takes and clears the bits,
 * re-reads and re-registers only the fields whose mask matches, and then writes only the views
 * those fields feed. As a result, a single field change touches a single view.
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

import textbinding.TextBindingAdapter;
import image.ImageBindingAdapter;

import com.talletia.zmall.ui.fragment.home.CartFragment;

public class CartItemBinding3 extends CartBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Bits: 0x1 code, 0x2 remark, 0x4 name and 0x8 priceText (slots 0 to 3), 0x10 a new item, 0x20
     * invalidate everything.
     */
    private long mDirtyFlags = -1L;

    public CartItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CartItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots that onFieldChange dispatches on.
        super(bindingComponent, root, 4,
                (ImageView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[2]);
        this.imageIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        this.textThird.setTag(null);
        setRootTag(root);
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            // 0x20 is part of every mask in executeBindings, so this one bit makes the next pass
            // re-read and re-write all four fields.
            this.mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0)
                return true;
            else
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the first argument that executeBindings gives to updateRegistration
        // for that field; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstField((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeSecondField((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeThirdField((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeFourthField((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeFirstField(ObservableField<String> object, int fieldId) {
        // ObservableField reports a value change with field id 0, so only that id marks the slot
        // dirty; returning true makes the framework schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondField(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeThirdField(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFourthField(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public void setItemModel(@Nullable CartFragment.PromotionItem item) {
        viewModel = item;
        synchronized (this) {
            // Bit 0x10 is in all four field masks, so a new item re-reads every field and moves
            // each registration onto the new item's fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setItemModel((CartFragment.PromotionItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CartFragment.PromotionItem viewModel = this.viewModel;
        ObservableField<java.lang.String> viewModelCode = null;
        java.lang.String viewModelCodeGet = null;
        ObservableField<java.lang.String> viewModelRemark = null;
        java.lang.String viewModelRemarkGet = null;
        ObservableField<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameGet = null;
        ObservableField<java.lang.String> viewModelPriceText = null;
        java.lang.String viewModelPriceTextGet = null;

        // 0x3f is the union of all six bits, so all reading is skipped when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is 0x20 | 0x10 | 0x1, so code is re-read on full invalidation, on a new item or
            // on its own change. For example, if only remark changed, dirtyFlags is 0x2, so only
            // the 0x32 block runs and only textFirst is set.
            if (((dirtyFlags & 0x31L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.code
                        viewModelCode = viewModel.getCode();
                    }
                // This runs even when the field is null, so a listener left on an earlier item's
                // field is dropped rather than kept.
                updateRegistration(0, viewModelCode);


                    if (viewModelCode != null) {
                        // read viewModel.code.get()
                        viewModelCodeGet = viewModelCode.get();
                    }
            }
            if (((dirtyFlags & 0x32L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.remark
                        viewModelRemark = viewModel.getRemark();
                    }
                updateRegistration(1, viewModelRemark);


                    if (viewModelRemark != null) {
                        // read viewModel.remark.get()
                        viewModelRemarkGet = viewModelRemark.get();
                    }
            }
            if (((dirtyFlags & 0x34L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                updateRegistration(2, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
            if (((dirtyFlags & 0x38L) != 0)) {


                    if (viewModel != null) {
                        // read viewModel.priceText
                        viewModelPriceText = viewModel.getPriceText();
                    }
                updateRegistration(3, viewModelPriceText);


                    if (viewModelPriceText != null) {
                        // read viewModel.priceText.get()
                        viewModelPriceTextGet = viewModelPriceText.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            // The value read from getName() is what loadImage receives for imageIcon; with no item
            // it is null.
            ImageBindingAdapter.loadImage(this.imageIcon, viewModelNameGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Remark goes to textFirst, priceText to textSecond and code to textThird. Each write
            // repeats the mask of the block that read its value, so a value left null by a skipped
            // block is never written.
            TextBindingAdapter.setText(this.textFirst, viewModelRemarkGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextBindingAdapter.setText(this.textSecond, viewModelPriceTextGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextBindingAdapter.setText(this.textThird, viewModelCodeGet);
        }
    }
}
