/*
 * Binds a product row layout to a ProductItem view model. setViewModel stores the model and sets
 * dirty bit 0x40. executeBindings registers each of the model's six ObservableFields under local
 * IDs 0 to 5, and a later set on any of them comes back through onFieldChange as one bit in
 * mDirtyFlags and a scheduled rebind. Each pass snapshots and clears the flags, rereads only the
 * values whose field bit, model bit or invalidate bit is set, and writes those values into the
 * views.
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

import com.talletia.zmall.ui.activity.HuodongActivity;
import com.talletia.zmall.ui.wight.DeleteLineTextView;

import command.BindingCommand;
import image.ImageBindingAdapter;
import click.ClickBindingAdapter;

public class HuodongActivityBinding2 extends HuodongActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 7, 8 and 9 hold views without expressions, so they are found by ID. The views with
        // expressions are found by their tags and fill slots 1 to 6, with the root in slot 0, for
        // a total of 10.
        sViewsWithIds.put(2131297642, 7);
        sViewsWithIds.put(2131297643, 8);
        sViewsWithIds.put(2131297644, 9);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView subtitleText;

    public HuodongActivityBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HuodongActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed to super reserves local observer IDs 0 through 5, matching the six
        // updateRegistration calls in executeBindings and the six cases in onFieldChange. Slots 2
        // and 3 are not passed up but are kept in this class as titleText and subtitleText.
        super(bindingComponent, root, 6
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (DeleteLineTextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        // These views were found through their tags, so the tags are cleared once mapping is done.
        // Slots 7 to 9 are found by ID and need no such step.
        this.tvTitle.setTag(null);
        this.ivIcon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.tvStrikePrice.setTag(null);
        this.tvPrice.setTag(null);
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
            // Every read group in executeBindings tests a mask of 0xc0 plus one field bit, so a
            // full invalidation with 0x80 reruns all of them. For example, 0x80 & 0xc4 = 0x80, so
            // the original price is read and set again.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.productName
        flag 1 (0x2L): viewModel.productTag
        flag 2 (0x4L): viewModel.originalPrice
        flag 3 (0x8L): viewModel.selected
        flag 4 (0x10L): viewModel.salePrice
        flag 5 (0x20L): viewModel.productDesc
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.selected.get() ? View.GONE : View.VISIBLE
        flag 9 (0x200L): viewModel.selected.get() ? View.GONE : View.VISIBLE
    flag mapping end*/

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them in one locked step means a field change that
            // arrives while the views are updating sets a fresh bit. That bit causes another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.talletia.zmall.ui.activity.HuodongActivity.ProductItem viewModel = model;
        // viewModel.productName
        androidx.databinding.ObservableField<java.lang.String> viewModelProductName = null;
        // viewModel.originalPrice
        androidx.databinding.ObservableField<java.lang.String> viewModelOriginalPrice = null;
        // viewModel.selected
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSelected = null;
        // viewModel.selectedGetValue()
        java.lang.Boolean viewModelSelectedGetValue = null;
        // viewModel.productDesc
        androidx.databinding.ObservableField<java.lang.String> viewModelProductDesc = null;
        // viewModel.clickAction
        BindingCommand viewModelClickAction = null;
        // viewModel.selected.get() ? View.GONE : View.VISIBLE
        int viewModelSelectedSelectBooleanVISIBLEVISIBLEGONE = 0;
        // viewModel.productTag
        androidx.databinding.ObservableField<java.lang.String> viewModelProductTag = null;
        // viewModel.salePrice
        androidx.databinding.ObservableField<java.lang.String> viewModelSalePrice = null;
        // viewModel.productName != null ? viewModel.productName.get() : null
        java.lang.String viewModelProductNameGet = null;
        // viewModel.originalPrice != null ? viewModel.originalPrice.get() : null
        java.lang.String viewModelOriginalPriceGet = null;
        // viewModel.selected.get()
        boolean viewModelSelectedGet = false;
        // viewModel.productTag != null ? viewModel.productTag.get() : null
        java.lang.String viewModelProductTagGet = null;
        // viewModel.productDesc != null ? viewModel.productDesc.get() : null
        java.lang.String viewModelProductDescGet = null;
        // viewModel.salePrice != null ? viewModel.salePrice.get() : null
        java.lang.String viewModelSalePriceGet = null;

        // The mask 0xff covers the model bit, the invalidate bit and all six field bits. If none
        // is set, nothing is read, and every view write below is also skipped, because each of
        // their masks lies inside 0xff.
        if ((dirtyFlags & 0xffL) != 0) {


            // The click command comes from a plain getter, not an observable. It is reread only
            // when the model is replaced or the whole binding is invalidated.
            if ((dirtyFlags & 0xc0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.clickAction
                        viewModelClickAction = viewModel.getClickAction();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.productName
                        viewModelProductName = viewModel.getProductName();
                    }
                    // updateRegistration points listener slot 0 at this field. When the model is
                    // null the field stays null, which drops any earlier listener, so the previous
                    // model's field can no longer trigger rebinds.
                    updateRegistration(0, viewModelProductName);


                    // When the model or the field is null, the string stays null, and that null is
                    // passed unchanged to the text setter below.
                    if (viewModelProductName != null) {
                        // read viewModel.productName.get()
                        viewModelProductNameGet = viewModelProductName.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.productTag
                        viewModelProductTag = viewModel.getProductTag();
                    }
                    updateRegistration(1, viewModelProductTag);


                    if (viewModelProductTag != null) {
                        // read viewModel.productTag.get()
                        viewModelProductTagGet = viewModelProductTag.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.originalPrice
                        viewModelOriginalPrice = viewModel.getOriginalPrice();
                    }
                    updateRegistration(2, viewModelOriginalPrice);


                    if (viewModelOriginalPrice != null) {
                        // read viewModel.originalPrice.get()
                        viewModelOriginalPriceGet = viewModelOriginalPrice.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selected
                        viewModelSelected = viewModel.getSelected();
                    }
                    updateRegistration(3, viewModelSelected);


                    if (viewModelSelected != null) {
                        // read viewModel.selected.get()
                        viewModelSelectedGetValue = viewModelSelected.get();
                    }
                    // A missing model, a missing field or a null Boolean each leave
                    // viewModelSelectedGet false, so tvPrice is shown as VISIBLE. When selected
                    // holds true, tvPrice is hidden with GONE.
                    if (viewModelSelectedGetValue != null) {
                        // read viewModel.selected.get()
                        viewModelSelectedGet = viewModelSelectedGetValue.booleanValue();
                    }
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelSelectedGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.selected.get() ? View.GONE : View.VISIBLE
                    viewModelSelectedSelectBooleanVISIBLEVISIBLEGONE = ((viewModelSelectedGet) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.salePrice
                        viewModelSalePrice = viewModel.getSalePrice();
                    }
                    updateRegistration(4, viewModelSalePrice);


                    if (viewModelSalePrice != null) {
                        // read viewModel.salePrice.get()
                        viewModelSalePriceGet = viewModelSalePrice.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.productDesc
                        viewModelProductDesc = viewModel.getProductDesc();
                    }
                    updateRegistration(5, viewModelProductDesc);


                    if (viewModelProductDesc != null) {
                        // read viewModel.productDesc.get()
                        viewModelProductDescGet = viewModelProductDesc.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xd0L) != 0) {
            // The view writes reuse the read masks, so a view is written only in a pass where its
            // value was recomputed. tvTitle receives the sale price when bit 0x10 or a model-level
            // bit is set.
            TextViewBindingAdapter.setText(this.tvTitle, viewModelSalePriceGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The product tag string is handed to setImageUrl as the image address for ivIcon.
            ImageBindingAdapter.setImageUrl(this.ivIcon, viewModelProductTagGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The model's click command is attached to the whole row through the root layout. With
            // a null model, a null command is passed.
            ClickBindingAdapter.onClickCommand(this.rootLayout, viewModelClickAction);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelProductNameGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelProductDescGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.tvStrikePrice, viewModelOriginalPriceGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // This binding sets only the visibility of tvPrice, never its text.
            this.tvPrice.setVisibility(viewModelSelectedSelectBooleanVISIBLEVISIBLEGONE);
        }
    }

    private boolean onChangeViewModelName(ObservableField<String> viewModelName, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its value is set. Any other property
        // ID returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x1 is flag 0, so the next pass rereads only the product name (mask
                    // 0xc1) and leaves the other views untouched.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProductTag(ObservableField<String> viewModelProductTag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOriginalPrice(ObservableField<String> viewModelOriginalPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelected(ObservableField<Boolean> viewModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSalePrice(ObservableField<String> viewModelSalePrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProductDesc(ObservableField<String> viewModelProductDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so each case must stay in step
        // with those calls: 0 name, 1 tag, 2 original price, 3 selected, 4 sale price, 5
        // description.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelProductTag((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelOriginalPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelSalePrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelProductDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ID 1 is accepted. Any other ID returns false.
        if (1 == variableId) {
            setViewModel((com.talletia.zmall.ui.activity.HuodongActivity.ProductItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable HuodongActivity.ProductItem ViewModel) {
        // model is read once at the top of executeBindings, so the replacement shows in the views
        // on the next pass.
        this.model = ViewModel;
        synchronized(this) {
            // Bit 0x40 lies in every read mask, so a new model refreshes every view and moves all
            // six registrations to the new model's fields.
            mDirtyFlags |= 0x40L;
        }
        // Observers of this binding are told that property 1 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

}
