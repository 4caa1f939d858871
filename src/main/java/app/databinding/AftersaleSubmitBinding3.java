/*
 * Binds one after-sale item view model to a layout of product, service, gift and photo sections.
 * Each of twelve observable properties gets its own dirty bit and listener slot, a viewModel swap
 * sets bit 0x1000, and a full invalidation sets bit 0x2000. Listener callbacks and setters only OR
 * bits into mDirtyFlags under the object lock and request a rebind. executeBindings later takes
 * and clears those bits, re-reads only the affected properties, re-registers their listeners and
 * writes the matching views. The constructor ends with invalidateAll so the first pass fills every
 * view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talletia.zmall.R;

public class AftersaleSubmitBinding3 extends AftersaleSubmitBinding2 {

    /**
     * No included sub-layouts, so mapBindings gets null here and finds views only by binding tag
     * or by the id table below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry no binding tag are located by id and placed into fixed slots 13 and 14 of
     * the bindings array, which the private constructor then hands to the parent type.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.product_panel, 13);
        sViewsWithIds.put(R.id.reason_title, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Click target for the goods click command, set only when the view model is replaced or
     * everything is invalidated.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Shown or hidden by hasServices: VISIBLE when it is true and GONE when it is false or
     * unreadable.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    /**
     * Shown or hidden by the checked flag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    /**
     * Shown or hidden by the hasGifts flag.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView9;

    /**
     * mapBindings walks the root's view tree into a 15-slot array, indices 0 to 14, which the
     * private constructor casts into typed view references.
     */
    public AftersaleSubmitBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The 12 passed up is the number of observable slots, 0 to 11, that updateRegistration and
     * onFieldChange use. The cast order must follow the parent constructor's parameter order, so
     * bindings[7] becomes backImage and bindings[12] becomes serviceList.
     */
    private AftersaleSubmitBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing each view's tag removes the layout marker that mapBindings used to find it, so
        // the view's tag is left free.
        this.backImage.setTag(null);
        this.photoList.setTag(null);
        this.addPhotoButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rightImage.setTag(null);
        this.submitButton.setTag(null);
        this.titleView.setTag(null);
        this.serviceList.setTag(null);
        this.specText.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Runs last, after every field is assigned, because the rebind it schedules reads all of
        // these views.
        invalidateAll();
    }

    /**
     * Sets only bit 0x2000, but every mask in executeBindings includes that bit, so this single
     * bit forces a full pass. Assigning instead of OR-ing loses nothing, since every block runs
     * anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit, whether from a property change, a viewModel swap or an invalidation, means
     * views are out of date until executeBindings clears the flags.
     */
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
     * Only variable id 1 is accepted. For any other id the method returns false and stores
     * nothing, so the caller can tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.talletia.zmall.ui.activity.AftersaleSubmitActivity.AftersaleItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1000 is in every mask, so swapping the view model, including to null, re-reads every
     * property and moves every listener to the new object's observables. notifyPropertyChanged(1)
     * tells listeners on this binding itself that the viewModel variable changed.
     */
    public void setViewModel(@Nullable com.talletia.zmall.ui.activity.AftersaleSubmitActivity.AftersaleItem ViewModel) {
        super.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot index given to updateRegistration in executeBindings, so case n
     * must mark the same property that slot n registers. Unknown ids return false and cause no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasServices((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelServiceItemBinding((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object>) object, fieldId);
            case 2 :
                return onChangeViewModelChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelProductName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSelectable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelGoodsItemBinding((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object>) object, fieldId);
            case 6 :
                return onChangeViewModelExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelHasGifts((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelQuantityText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelOrderNo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelSpec((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means every property of the observed object changed
    private boolean onChangeViewModelHasServices(androidx.databinding.ObservableBoolean ViewModelHasServices, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to the service list marks bit 0x2, which makes executeBindings attach a fresh
     * adapter to serviceList.
     */
    private boolean onChangeViewModelServiceItemBinding(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> ViewModelServiceItemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChecked(androidx.databinding.ObservableBoolean ViewModelChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProductName(androidx.databinding.ObservableField<java.lang.String> ViewModelProductName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectable(androidx.databinding.ObservableBoolean ViewModelSelectable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to the goods list marks bit 0x20, which re-attaches the photoList adapter.
     */
    private boolean onChangeViewModelGoodsItemBinding(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> ViewModelGoodsItemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExpanded(androidx.databinding.ObservableBoolean ViewModelExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasGifts(androidx.databinding.ObservableBoolean ViewModelHasGifts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuantityText(androidx.databinding.ObservableField<java.lang.String> ViewModelQuantityText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderNo(androidx.databinding.ObservableField<java.lang.String> ViewModelOrderNo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpec(androidx.databinding.ObservableField<java.lang.String> ViewModelSpec, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrice(androidx.databinding.ObservableField<java.lang.String> ViewModelPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: first it reads the values for each dirty group, then it writes the
     * views. This keeps view writes in one place after all reads are done.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults only reach a view when their block runs. If viewModel is null inside a
        // running block, the boolean reads stay false and the visibility becomes GONE, not this
        // initial 0.
        int viewModelHasServicesViewVISIBLEViewGONE = 0;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<java.lang.Object> viewModelServiceItemBinding = null;
        java.lang.String viewModelSpecGet = null;
        // Reading the field once keeps the whole pass on one object even if setViewModel runs
        // meanwhile.
        com.talletia.zmall.ui.activity.AftersaleSubmitActivity.AftersaleItem viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList viewModelServiceBinding = null;
        int viewModelCheckedViewVISIBLEViewGONE = 0;
        java.lang.String viewModelProductNameGet = null;
        int viewModelSelectableViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelHasServices = null;
        boolean viewModelHasServicesGet = false;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList viewModelGoodsBinding = null;
        android.graphics.drawable.Drawable viewModelExpandedViewBgSectionContextGetDrawableViewModelExpandedIdDrawableIcArrowUpDrawableIcArrowDown = null;
        androidx.databinding.ObservableBoolean viewModelChecked = null;
        boolean viewModelCheckedGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelProductName = null;
        java.lang.String viewModelQuantityTextGet = null;
        androidx.databinding.ObservableBoolean viewModelSelectable = null;
        boolean viewModelSelectableGet = false;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<java.lang.Object> viewModelGoodsItemBinding = null;
        java.lang.String viewModelOrderNoGet = null;
        command.BindingCommand<kotlin.Unit> viewModelGoodsClickCommand = null;
        command.BindingCommand<kotlin.Unit> viewModelToggleCommand = null;
        androidx.databinding.ObservableBoolean viewModelExpanded = null;
        boolean viewModelExpandedGet = false;
        int viewModelHasGiftsViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelHasGifts = null;
        boolean viewModelHasGiftsGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelQuantityText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOrderNo = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSpec = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPrice = null;
        java.lang.String viewModelPriceGet = null;

        // 0x3fff covers bits 0 to 13, so any pending property, swap or invalidate bit enters the
        // read phase.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // Example: only hasServices changes, so the flags are 0x1, 0x1 & 0x3001 is nonzero and
            // this block runs, while 0x1 & 0x3800 is zero and the price block is skipped. A swap
            // (0x1000) or an invalidation (0x2000) also matches here.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasServices
                        viewModelHasServices = viewModel.getHasServices();
                    }
                // Called even when viewModel is null, so a listener left on a previous object's
                // observable is dropped.
                updateRegistration(0, viewModelHasServices);


                if (viewModelHasServices != null) {
                    // read viewModel.hasServices.get()
                    viewModelHasServicesGet = viewModelHasServices.get();
                }
                if ((dirtyFlags & 0x3001L) != 0) {
                    if (viewModelHasServicesGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                // read viewModel.hasServices.get() ? View.VISIBLE : View.GONE
                viewModelHasServicesViewVISIBLEViewGONE = viewModelHasServicesGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Only serviceBinding is observed in slot 1. The item binding read beside it is picked
            // up again only on a swap or an invalidation.
            if ((dirtyFlags & 0x3002L) != 0) {

                if (viewModel != null) {
                    // read viewModel.serviceBinding
                    viewModelServiceBinding = viewModel.getServiceBinding();
                    // read viewModel.serviceItemBinding
                    viewModelServiceItemBinding = viewModel.getServiceItemBinding();
                }
                updateRegistration(1, viewModelServiceBinding);
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checked
                        viewModelChecked = viewModel.getChecked();
                    }
                updateRegistration(2, viewModelChecked);


                if (viewModelChecked != null) {
                    // read viewModel.checked.get()
                    viewModelCheckedGet = viewModelChecked.get();
                }
                if ((dirtyFlags & 0x3004L) != 0) {
                    if (viewModelCheckedGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                // read viewModel.checked.get() ? View.VISIBLE : View.GONE
                viewModelCheckedViewVISIBLEViewGONE = viewModelCheckedGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // productName's string is later passed to the image loader for addPhotoButton, not set
            // as text.
            if ((dirtyFlags & 0x3008L) != 0) {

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
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectable
                        viewModelSelectable = viewModel.getSelectable();
                    }
                updateRegistration(4, viewModelSelectable);


                if (viewModelSelectable != null) {
                    // read viewModel.selectable.get()
                    viewModelSelectableGet = viewModelSelectable.get();
                }
                if ((dirtyFlags & 0x3010L) != 0) {
                    if (viewModelSelectableGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                // read viewModel.selectable.get() ? View.VISIBLE : View.GONE
                viewModelSelectableViewVISIBLEViewGONE = viewModelSelectableGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // goodsBinding is observed in slot 5 and drives photoList together with
            // goodsItemBinding.
            if ((dirtyFlags & 0x3020L) != 0) {

                if (viewModel != null) {
                    // read viewModel.goodsBinding
                    viewModelGoodsBinding = viewModel.getGoodsBinding();
                    // read viewModel.goodsItemBinding
                    viewModelGoodsItemBinding = viewModel.getGoodsItemBinding();
                }
                updateRegistration(5, viewModelGoodsBinding);
            }
            // expanded selects one of two literal drawable ids, which are resolved through
            // AppCompatResources with backImage's context.
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.expanded
                        viewModelExpanded = viewModel.getExpanded();
                    }
                updateRegistration(6, viewModelExpanded);


                if (viewModelExpanded != null) {
                    // read viewModel.expanded.get()
                    viewModelExpandedGet = viewModelExpanded.get();
                }
                if ((dirtyFlags & 0x3040L) != 0) {
                    if (viewModelExpandedGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                // read viewModel.expanded.get() ? arrow up : arrow down
                viewModelExpandedViewBgSectionContextGetDrawableViewModelExpandedIdDrawableIcArrowUpDrawableIcArrowDown = androidx.appcompat.content.res.AppCompatResources.getDrawable(backImage.getContext(), viewModelExpandedGet ? 2131230817 : 2131230815);
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasGifts
                        viewModelHasGifts = viewModel.getHasGifts();
                    }
                updateRegistration(7, viewModelHasGifts);


                if (viewModelHasGifts != null) {
                    // read viewModel.hasGifts.get()
                    viewModelHasGiftsGet = viewModelHasGifts.get();
                }
                if ((dirtyFlags & 0x3080L) != 0) {
                    if (viewModelHasGiftsGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                // read viewModel.hasGifts.get() ? View.VISIBLE : View.GONE
                viewModelHasGiftsViewVISIBLEViewGONE = viewModelHasGiftsGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.quantityText
                        viewModelQuantityText = viewModel.getQuantityText();
                    }
                updateRegistration(8, viewModelQuantityText);


                if (viewModelQuantityText != null) {
                    // read viewModel.quantityText.get()
                    viewModelQuantityTextGet = viewModelQuantityText.get();
                }
            }
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderNo
                        viewModelOrderNo = viewModel.getOrderNo();
                    }
                updateRegistration(9, viewModelOrderNo);


                if (viewModelOrderNo != null) {
                    // read viewModel.orderNo.get()
                    viewModelOrderNoGet = viewModelOrderNo.get();
                }
            }
            // The two commands are not observable, so they are re-read only when the view model is
            // replaced or everything is invalidated (mask 0x3000).
            if ((dirtyFlags & 0x3000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.goodsClickCommand
                    viewModelGoodsClickCommand = viewModel.getGoodsClickCommand();
                    // read viewModel.toggleCommand
                    viewModelToggleCommand = viewModel.getToggleCommand();
                }
            }
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spec
                        viewModelSpec = viewModel.getSpec();
                    }
                updateRegistration(10, viewModelSpec);


                if (viewModelSpec != null) {
                    // read viewModel.spec.get()
                    viewModelSpecGet = viewModelSpec.get();
                }
            }
            if ((dirtyFlags & 0x3800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.price
                        viewModelPrice = viewModel.getPrice();
                    }
                updateRegistration(11, viewModelPrice);


                if (viewModelPrice != null) {
                    // read viewModel.price.get()
                    viewModelPriceGet = viewModelPrice.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3000L) != 0) {

            // backImage runs toggleCommand and mboundView1 runs goodsClickCommand. A null view
            // model passes null commands here.
            click.ClickBindingAdapter.setOnClickCommand(this.backImage, viewModelToggleCommand);
            click.ClickBindingAdapter.setOnClickCommand(this.mboundView1, viewModelGoodsClickCommand);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            // backImage is driven by two properties: expanded sets its drawable and selectable
            // sets its visibility. Each has its own mask, so a change to one does not rewrite the
            // other.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.backImage, viewModelExpandedViewBgSectionContextGetDrawableViewModelExpandedIdDrawableIcArrowUpDrawableIcArrowDown);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            this.backImage.setVisibility(viewModelSelectableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            // Re-attaches photoList's adapter from the item binding and the observable list. The
            // four nulls leave the adapter's remaining options unset.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.photoList, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelGoodsItemBinding), viewModelGoodsBinding, null, null, null, null);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            // Hands productName's string to the image loader for addPhotoButton.
            image.ImageBindingAdapter.loadImage(this.addPhotoButton, viewModelProductNameGet);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            // Applies the visibility computed from hasServices in the read phase.
            this.mboundView11.setVisibility(viewModelHasServicesViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            this.mboundView8.setVisibility(viewModelCheckedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            this.mboundView9.setVisibility(viewModelHasGiftsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            // rightImage shows quantityText as its text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightImage, viewModelQuantityTextGet);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            // submitButton shows orderNo as its text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, viewModelOrderNoGet);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            // titleView shows price as its text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelPriceGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            // serviceList gets its adapter the same way photoList does, from serviceItemBinding
            // and serviceBinding.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.serviceList, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelServiceItemBinding), viewModelServiceBinding, null, null, null, null);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            // specText shows the spec string, which is null when viewModel or spec is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.specText, viewModelSpecGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasServices
        flag 1 (0x2L): viewModel.serviceBinding
        flag 2 (0x4L): viewModel.checked
        flag 3 (0x8L): viewModel.productName
        flag 4 (0x10L): viewModel.selectable
        flag 5 (0x20L): viewModel.goodsBinding
        flag 6 (0x40L): viewModel.expanded
        flag 7 (0x80L): viewModel.hasGifts
        flag 8 (0x100L): viewModel.quantityText
        flag 9 (0x200L): viewModel.orderNo
        flag 10 (0x400L): viewModel.spec
        flag 11 (0x800L): viewModel.price
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): null
    flag mapping end*/
}
