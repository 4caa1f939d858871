/*
 * Binds a coupon list item's view model to a coupon card layout. Six observable properties use
 * bits 0x1 to 0x20, a viewModel swap sets 0x40 and a full invalidation sets 0x80. The masks used
 * in executeBindings are each property's bit plus 0xc0. Changes and setters only set bits and
 * request a rebind. executeBindings then reads the dirty properties, re-registers their listeners,
 * picks the selection drawable and writes the texts and the click command.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CouponItemBinding extends CouponSelectListBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.talletia.zmall.ui.wight.CouponView mboundView0;
    /**
     * Click target for clickAction, which is updated only on a swap or an invalidation.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Shows the price string.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Shows the discount string.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * mapBindings fills an 8-slot array, indices 0 to 7, from the tagged views under the root.
     */
    public CouponItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 passed up is the number of observable slots, 0 to 5. Slots 4 to 7 are cast in the
     * parent constructor's parameter order: imageView, subtitleText, titleText and actionText.
     */
    private CouponItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (com.talletia.zmall.ui.wight.CouponView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Clears the layout marker that mapBindings used to find each view.
        this.imageView.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 falls inside every mask in executeBindings, so it alone forces a full
                // pass.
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

    /**
     * Accepts only variable id 1 and returns false for any other id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.talletia.zmall.ui.activity.CouponSelectListActivity.CouponSelectItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x40 falls inside every mask, so swapping the item re-reads every property, moves every
     * listener to the new object's fields and re-fetches clickAction.
     */
    public void setViewModel(@Nullable com.talletia.zmall.ui.activity.CouponSelectListActivity.CouponSelectItem ViewModel) {
        super.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Each case number matches the slot that executeBindings passes to updateRegistration for that
     * property.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelValidTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelShopName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelDiscount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means every property of the observed object changed
    private boolean onChangeViewModelPrice(androidx.databinding.ObservableField<java.lang.String> ViewModelPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValidTime(androidx.databinding.ObservableField<java.lang.String> ViewModelValidTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A selection change marks bit 0x4, and the next pass then swaps the drawable in imageView.
     */
    private boolean onChangeViewModelSelected(androidx.databinding.ObservableBoolean ViewModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShopName(androidx.databinding.ObservableField<java.lang.String> ViewModelShopName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDiscount(androidx.databinding.ObservableField<java.lang.String> ViewModelDiscount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Values are read first for each dirty group, then written to views after the read phase.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock keeps any change that arrives mid-pass for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPriceGet = null;
        com.talletia.zmall.ui.activity.CouponSelectListActivity.CouponSelectItem viewModel = this.viewModel;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelDiscountGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPrice = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelValidTime = null;
        androidx.databinding.ObservableBoolean viewModelSelected = null;
        command.BindingCommand viewModelClickAction = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelShopName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDiscount = null;
        java.lang.String viewModelValidTimeGet = null;
        boolean viewModelSelectedGet = false;
        android.graphics.drawable.Drawable viewModelSelectedImageViewContextGetDrawableViewModelSelectedIdDrawableBtnRoundSelectedImageViewContextGetDrawableViewModelSelectedIdDrawableBtnRoundUnselected = null;
        java.lang.String viewModelShopNameGet = null;

        // 0xff covers bits 0 to 7, that is, every property, the swap and the invalidation.
        if ((dirtyFlags & 0xffL) != 0) {

            // clickAction has no observable slot, so only mask 0xc0, the swap or the invalidation,
            // refreshes it.
            if ((dirtyFlags & 0xc0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.clickAction
                    viewModelClickAction = viewModel.getClickAction();
                }
            }
            // Example: only price changes, so the flags are 0x1, 0x1 & 0xc1 is nonzero and only
            // this block and the mboundView2 text write run, while 0x1 & 0xc2 is zero and
            // validTime is skipped.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.price
                        viewModelPrice = viewModel.getPrice();
                    }
                updateRegistration(0, viewModelPrice);


                if (viewModelPrice != null) {
                    // read viewModel.price.get()
                    viewModelPriceGet = viewModelPrice.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.validTime
                        viewModelValidTime = viewModel.getValidTime();
                    }
                updateRegistration(1, viewModelValidTime);


                if (viewModelValidTime != null) {
                    // read viewModel.validTime.get()
                    viewModelValidTimeGet = viewModelValidTime.get();
                }
            }
            // selected picks one of two literal drawable ids, resolved with imageView's context. A
            // null viewModel or a null field reads as false and gives the second id.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selected
                        viewModelSelected = viewModel.getSelected();
                    }
                updateRegistration(2, viewModelSelected);


                if (viewModelSelected != null) {
                    // read viewModel.selected.get()
                    viewModelSelectedGet = viewModelSelected.get();
                }
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelSelectedGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.selected.get() ? selected drawable : unselected drawable
                    viewModelSelectedImageViewContextGetDrawableViewModelSelectedIdDrawableBtnRoundSelectedImageViewContextGetDrawableViewModelSelectedIdDrawableBtnRoundUnselected = androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), viewModelSelectedGet ? 2131230978 : 2131230977);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shopName
                        viewModelShopName = viewModel.getShopName();
                    }
                updateRegistration(3, viewModelShopName);


                if (viewModelShopName != null) {
                    // read viewModel.shopName.get()
                    viewModelShopNameGet = viewModelShopName.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                updateRegistration(4, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // Mask 0xe0 is bit 0x20 plus 0xc0, so discount is re-read on its own change, a swap or
            // an invalidation.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.discount
                        viewModelDiscount = viewModel.getDiscount();
                    }
                updateRegistration(5, viewModelDiscount);


                if (viewModelDiscount != null) {
                    // read viewModel.discount.get()
                    viewModelDiscountGet = viewModelDiscount.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc0L) != 0) {

            // Passes clickAction, which is null when viewModel is null, to the click adapter for
            // mboundView1.
            click.ClickBindingAdapter.setOnClickCommand(this.mboundView1, viewModelClickAction);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPriceGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelDiscountGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Applies the selection drawable chosen in the read phase.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, viewModelSelectedImageViewContextGetDrawableViewModelSelectedIdDrawableBtnRoundSelectedImageViewContextGetDrawableViewModelSelectedIdDrawableBtnRoundUnselected);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // subtitleText shows validTime.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelValidTimeGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // titleText shows shopName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelShopNameGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // actionText shows the title string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, viewModelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.price
        flag 1 (0x2L): viewModel.validTime
        flag 2 (0x4L): viewModel.selected
        flag 3 (0x8L): viewModel.shopName
        flag 4 (0x10L): viewModel.title
        flag 5 (0x20L): viewModel.discount
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.selected.get() is false
        flag 9 (0x200L): viewModel.selected.get() is true
    flag mapping end*/
}
