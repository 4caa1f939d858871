/*
 * Binds a gift row layout to a GiftItem; the layout is a root RelativeLayout holding three
 * TextViews and an ImageView. setViewModel stores the item and sets bit 0x10, and executeBindings
 * registers its four ObservableFields under local IDs 0 to 3. onFieldChange turns a later set on
 * one of them into a bit from 0x1 to 0x8. Each pass snapshots and clears the flags, rereads what
 * those bits and the model or invalidate bits call for, and writes quantity, price, spec and name
 * into the views and the click command onto the root.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talletia.zmall.ui.fragment.OrderFragment;

import command.BindingCommand;
import image.ImageBindingAdapter;
import click.ClickBindingAdapter;

public class OrderFragmentBinding6 extends OrderFragmentBinding5 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // A null table means every view, the root included, is found through its tag, which gives
        // the 5 slots passed to mapBindings.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public OrderFragmentBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OrderFragmentBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed to super reserves local observer IDs 0 to 3. The click command is not among
        // them, so replacing it on an existing item does not trigger a rebind.
        super(bindingComponent, root, 4
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Each view was found by its tag during mapping, and the tag is cleared once the view is
        // held in a field.
        this.tvFirst.setTag(null);
        this.tvSecond.setTag(null);
        this.ivIcon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvFourth.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is flag 5, and it is included in every mask tested in executeBindings, so a
            // full invalidation rereads and rewrites everything.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.quantityText
        flag 1 (0x2L): viewModel.spec
        flag 2 (0x4L): viewModel.price
        flag 3 (0x8L): viewModel.productName
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags in one locked step means a field set during the view
            // writes leaves a new bit for another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.talletia.zmall.ui.fragment.OrderFragment.GiftItem viewModel = model;
        // viewModel.productName != null ? viewModel.productName.get() : null
        java.lang.String viewModelProductNameGet = null;
        // viewModel.spec != null ? viewModel.spec.get() : null
        java.lang.String viewModelSpecGet = null;
        // viewModel.clickCommand
        BindingCommand viewModelClickCommand = null;
        // viewModel.price != null ? viewModel.price.get() : null
        java.lang.String viewModelPriceGet = null;
        // viewModel.quantityText
        androidx.databinding.ObservableField<java.lang.String> viewModelQuantityText = null;
        // viewModel.quantityText != null ? viewModel.quantityText.get() : null
        java.lang.String viewModelQuantityTextGet = null;
        // viewModel.productName
        androidx.databinding.ObservableField<java.lang.String> viewModelProductName = null;
        // viewModel.spec
        androidx.databinding.ObservableField<java.lang.String> viewModelSpec = null;
        // viewModel.price
        androidx.databinding.ObservableField<java.lang.String> viewModelPrice = null;

        // 0x3f covers all six flags. With none set, the reads are skipped, and so are the writes,
        // whose masks all fall inside it.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.quantityText
                        viewModelQuantityText = viewModel.getQuantityText();
                    }
                    // Slot 0 now listens to this item's quantity field. With a null item it is
                    // cleared, so an earlier item's field no longer marks bit 0x1.
                    updateRegistration(0, viewModelQuantityText);


                    if (viewModelQuantityText != null) {
                        // read viewModel.quantityText.get()
                        viewModelQuantityTextGet = viewModelQuantityText.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.spec
                        viewModelSpec = viewModel.getSpec();
                    }
                    updateRegistration(1, viewModelSpec);


                    if (viewModelSpec != null) {
                        // read viewModel.spec.get()
                        viewModelSpecGet = viewModelSpec.get();
                    }
            }
            // The click command is read under 0x30, the model and invalidate bits only. No
            // observable backs it, so a new command object reaches the root only through
            // setViewModel or invalidateAll.
            if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.clickCommand
                        viewModelClickCommand = viewModel.getClickCommand();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.price
                        viewModelPrice = viewModel.getPrice();
                    }
                    updateRegistration(2, viewModelPrice);


                    if (viewModelPrice != null) {
                        // read viewModel.price.get()
                        viewModelPriceGet = viewModelPrice.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.productName
                        viewModelProductName = viewModel.getProductName();
                    }
                    updateRegistration(3, viewModelProductName);


                    if (viewModelProductName != null) {
                        // read viewModel.productName.get()
                        viewModelProductNameGet = viewModelProductName.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {
            // When the item or its field is null, null is passed unchanged to the text setter.
            TextViewBindingAdapter.setText(this.tvFirst, viewModelQuantityTextGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.tvSecond, viewModelPriceGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The product name string is passed to setImageUrl as the image address for ivIcon, so
            // a change to the name (bit 0x8) passes the new string to the image view.
            ImageBindingAdapter.setImageUrl(this.ivIcon, viewModelProductNameGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // With a null item, a null command is passed for the root.
            ClickBindingAdapter.onClickCommand(this.rootLayout, viewModelClickCommand);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.tvFourth, viewModelSpecGet);
        }
    }

    private boolean onChangeViewModelQuantityText(ObservableField<String> viewModelQuantityText, int fieldId) {
        // fieldId 0 is what ObservableField reports when set. Returning true asks the framework to
        // rebind, and bit 0x1 limits that pass to the quantity read under mask 0x31.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpec(ObservableField<String> viewModelSpec, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrice(ObservableField<String> viewModelPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProductName(ObservableField<String> viewModelProductName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases must follow the updateRegistration slots: 0 quantity, 1 spec, 2 price, 3
        // product name. Any other local ID returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQuantityText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSpec((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelProductName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ID 1 is accepted. Any other ID returns false.
        if (1 == variableId) {
            setViewModel((com.talletia.zmall.ui.fragment.OrderFragment.GiftItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OrderFragment.GiftItem ViewModel) {
        // model is read once at the top of executeBindings, so the new item shows in the views on
        // the next pass.
        this.model = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of every mask in executeBindings (0x30, 0x31, 0x32, 0x34, 0x38), so
            // a new item refreshes all views, moves all four registrations and rereads the click
            // command.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

}
