/*
 * Binds one cart product row to a CartFragment.ProductItem and keeps the row's views in step with
 * that item's observable fields. setViewModel stores the item, observable changes arrive through
 * onFieldChange, and executeBindings later copies current values into the views. Each of the 17
 * observed properties owns one bit of mDirtyFlags (registration slot n is bit 1 << n). Bit 0x20000
 * marks a newly set view model and bit 0x40000 a full invalidation. Change callbacks only set bits
 * under the object lock, and executeBindings takes and clears the whole mask in one step, then
 * reruns only the read and apply blocks whose bits are set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.R;
import com.talletia.zmall.ui.fragment.home.CartFragment;

import adapters.BackgroundBindingAdapter;
import textbinding.TextBindingAdapter;
import click.ClickBindingAdapter;
import command.BindingCommand;
import image.ImageBindingAdapter;
import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Mask layout used throughout: bits 0x1 to 0x10000 are the 17 observed fields, 0x20000 is a new
 * view model and 0x40000 is a full invalidation, so 0x7ffff covers every bit that can arrive from
 * outside.
 */
public class CartBinding extends CartBindingBase  {

    /**
     * Null because this row pulls in no included layouts, so mapBindings has no nested bindings to
     * build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to the slots of the bindings array that mapBindings fills for views
        // located by id rather than by binding tag.
        sViewsWithIds = new SparseIntArray();
        // Slots 16, 17 and 18 sit at the top of the 19-slot array passed to mapBindings, which
        // holds indexes 0 through 18. Because these three views are found by id, the constructor
        // never clears their tags.
        sViewsWithIds.put(R.id.amount_view, 16);
        sViewsWithIds.put(R.id.couponText, 17);
        sViewsWithIds.put(R.id.selectAllText, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout couponLayout;
    @NonNull
    private final android.widget.RelativeLayout deleteLayout;
    @NonNull
    private final android.widget.ImageView expandIcon;
    @NonNull
    private final android.widget.RelativeLayout selectAllLayout;
    @NonNull
    private final android.widget.RelativeLayout footerLayout;

    // bit flags marking which variables and bindings changed since the last rebind
    private long mDirtyFlags = -1L;


    /**
     * Builds the binding from an inflated root: mapBindings walks the view tree and returns the 19
     * views by slot, and the private constructor below wires them up.
     */
    public CartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private CartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 17 tells the base class how many observable registration slots to reserve, matching
        // the ids 0 through 16 used by updateRegistration and onFieldChange. Each cast picks a
        // view out of its slot, so a slot number that drifts from the layout fails here with a
        // ClassCastException.
        super(bindingComponent, root, 17
            , (com.talletia.zmall.ui.wight.AmountView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags that mapBindings used to locate each bound view leaves them free for
        // other code; only views found by binding tag are cleared, not the three found by id.
        this.amountView.setTag(null);
        this.itemsRecycler.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout =  (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.couponLayout =  (android.widget.RelativeLayout) bindings[1];
        this.couponLayout.setTag(null);
        this.deleteLayout =  (android.widget.RelativeLayout) bindings[11];
        this.deleteLayout.setTag(null);
        this.expandIcon =  (android.widget.ImageView) bindings[12];
        this.expandIcon.setTag(null);
        this.selectAllLayout =  (android.widget.RelativeLayout) bindings[14];
        this.selectAllLayout.setTag(null);
        this.footerLayout =  (android.widget.RelativeLayout) bindings[8];
        this.footerLayout.setTag(null);
        this.specText.setTag(null);
        this.priceText.setTag(null);
        this.promotionText.setTag(null);
        this.checkBox.setTag(null);
        this.servicesRecycler.setTag(null);
        this.promotionTag.setTag(null);
        this.subtitle.setTag(null);
        // Attaches this binding to the root view so it can be fetched again from that view.
        setRootTag(root);
        // Queues a first full bind, so every view receives a value even if no view model is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR replaces the initial -1. Bit 0x40000 is part of
                // every block mask in executeBindings, so every read and apply block runs on the
                // next pass.
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any bit remains, including bits set by a change that arrived
        // after the last executeBindings cleared the mask.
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
        // Only variable id 1 is accepted. Any other id returns false so the caller knows this
        // layout has no such variable, and the object is ignored. A value of the wrong type fails
        // with a ClassCastException in the cast.
        if (1 == variableId) {
            setViewModel((CartFragment.ProductItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CartFragment.ProductItem ViewModel) {
        // The item is stored before the bit is set so the rebind always reads the new object. Bit
        // 0x20000 is in every block mask, so every field is read again, and listeners are moved
        // from the old item's observables to the new ones.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        // Tells observers of this binding that variable 1 changed; the actual view update waits
        // for the rebind requested next.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration in executeBindings, so each
        // case must stay paired with the slot that registered that observable. Unknown slots
        // return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmBoolean1((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmBoolean2((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmObject4((MergeObservableList) object, fieldId);
            case 3 :
                return onChangeVmBoolean8((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmText10((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmObject20((MergeObservableList) object, fieldId);
            case 6 :
                return onChangeVmBoolean40((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeVmText80((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmBoolean100((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeVmInt200((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeVmInt400((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeVmText800((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeVmBoolean1000((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeVmText2000((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeVmText4000((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeVmInt8000((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 16 :
                return onChangeVmText10000((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows one pattern: only a property id of 0 marks the slot's bit and
     * returns true, which lets the base class schedule a rebind. Any other property id returns
     * false and changes nothing.
     */
    private boolean onChangeVmBoolean1(androidx.databinding.ObservableBoolean VmBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBoolean2(androidx.databinding.ObservableBoolean VmBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds the service list; a change to it sets bit 0x4, which makes executeBindings
     * re-read the list and its item binding and reapply the services adapter.
     */
    private boolean onChangeVmObject4(MergeObservableList<Object> VmObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBoolean8(androidx.databinding.ObservableBoolean VmBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmText10(androidx.databinding.ObservableField<java.lang.String> VmText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds the gift list; its bit 0x20 drives the adapter of itemsRecycler.
     */
    private boolean onChangeVmObject20(MergeObservableList<Object> VmObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBoolean40(androidx.databinding.ObservableBoolean VmBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmText80(androidx.databinding.ObservableField<java.lang.String> VmText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBoolean100(androidx.databinding.ObservableBoolean VmBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slots 9, 10 and 15 watch Integer fields (quantity, checked count and stock) that feed the
     * amount view's limit, amount and stock setters.
     */
    private boolean onChangeVmInt200(androidx.databinding.ObservableField<java.lang.Integer> VmInt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmInt400(androidx.databinding.ObservableField<java.lang.Integer> VmInt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmText800(androidx.databinding.ObservableField<java.lang.String> VmText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBoolean1000(androidx.databinding.ObservableBoolean VmBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmText2000(androidx.databinding.ObservableField<java.lang.String> VmText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmText4000(androidx.databinding.ObservableField<java.lang.String> VmText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmInt8000(androidx.databinding.ObservableField<java.lang.Integer> VmInt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmText10000(androidx.databinding.ObservableField<java.lang.String> VmText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the mask inside one lock means a change arriving during the pass
        // sets fresh bits and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so one pass uses a single item even if
        // setViewModel runs concurrently.
        CartFragment.ProductItem item = viewModel;
        // These defaults are what the views receive when the item or one of its fields is null:
        // false flags become View.GONE, text and drawables become null, and missing Integer values
        // become 0.
        ObservableBoolean hasServicesField = null;
        boolean hasServices = false;
        int hasServicesVisibility = 0;
        ObservableBoolean expandedField = null;
        boolean expanded = false;
        int expandedVisibility = 0;
        MergeObservableList serviceBinding = null;
        OnItemBindClass<Object> serviceItemBinding = null;
        ObservableBoolean hasPromotionsField = null;
        boolean hasPromotions = false;
        int hasPromotionsVisibility = 0;
        ObservableField<String> nameField = null;
        String nameValue = null;
        MergeObservableList giftBinding = null;
        OnItemBindClass<Object> giftItemBinding = null;
        ObservableBoolean expandToggleField = null;
        boolean expandToggle = false;
        Drawable expandBackground = null;
        ObservableField<String> promotionTagField = null;
        String promotionTagValue = null;
        ObservableBoolean hasGiftsField = null;
        boolean hasGifts = false;
        int hasGiftsVisibility = 0;
        ObservableField<Integer> quantityField = null;
        int quantity = 0;
        ObservableField<Integer> checkedCountField = null;
        int checkedCount = 0;
        ObservableField<String> specField = null;
        String specValue = null;
        ObservableBoolean checkedField = null;
        boolean checked = false;
        Drawable checkBackground = null;
        BindingCommand<kotlin.Unit> detailCommand = null;
        BindingCommand<kotlin.Unit> selectCommand = null;
        BindingCommand<Integer> quantityCommand = null;
        BindingCommand<kotlin.Unit> checkCommand = null;
        ObservableField<String> promotionTextField = null;
        String promotionTextValue = null;
        ObservableField<String> subtitleField = null;
        String subtitleValue = null;
        ObservableField<Integer> stockField = null;
        int stock = 0;
        ObservableField<String> priceTextField = null;
        String priceValue = null;

        // Skips the whole read phase when no bit in 0x7ffff is set.
        if ((dirtyFlags & 0x7ffffL) != 0) {


            // Each read block's mask is its own field bit plus 0x60000, so it runs when that field
            // changed, when a new item was set or when everything was invalidated. Example: a
            // hasServices change gives dirtyFlags 0x1, and 0x1 & 0x60001 is nonzero, so only this
            // block and its apply step run.
            if ((dirtyFlags & 0x60001L) != 0) {

                    if (item != null) {
                        // read viewModel.hasServices
                        hasServicesField = item.getHasServices();
                    }
                    // Moves the slot-0 listener to the current observable, or drops it when the
                    // item or field is null, so later changes of the old item no longer mark this
                    // row dirty.
                    updateRegistration(0, hasServicesField);


                    if (hasServicesField != null) {
                        // read viewModel.hasServices.get()
                        hasServices = hasServicesField.get();
                    }
                // The branch bits set here go only into the local copy and lie above 0x7ffff, so
                // they never reach mDirtyFlags or affect hasPendingBindings.
                if((dirtyFlags & 0x60001L) != 0) {
                    if(hasServices) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read viewModel.hasServices.get() ? View.VISIBLE : View.GONE
                    hasServicesVisibility = ((hasServices) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 1, the expanded flag, sets the visibility of itemsRecycler.
            if ((dirtyFlags & 0x60002L) != 0) {

                    if (item != null) {
                        // read viewModel.expandedField
                        expandedField = item.getExpanded();
                    }
                    updateRegistration(1, expandedField);


                    if (expandedField != null) {
                        // read viewModel.expandedField.get()
                        expanded = expandedField.get();
                    }
                if((dirtyFlags & 0x60002L) != 0) {
                    if(expanded) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read viewModel.expandedField.get() ? View.VISIBLE : View.GONE
                    expandedVisibility = ((expanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The list and its item binding are read together but only the list is registered, so
            // swapping only the item binding on the same item is not seen until the view model is
            // set again or everything is invalidated.
            if ((dirtyFlags & 0x60004L) != 0) {

                    if (item != null) {
                        // read viewModel.serviceBinding
                        serviceBinding = item.getServiceBinding();
                        // read viewModel.serviceItemBinding
                        serviceItemBinding = item.getServiceItemBinding();
                    }
                    updateRegistration(2, serviceBinding);
            }
            // Slot 3, the promotions flag, sets the visibility of footerLayout.
            if ((dirtyFlags & 0x60008L) != 0) {

                    if (item != null) {
                        // read viewModel.hasPromotions
                        hasPromotionsField = item.getHasPromotions();
                    }
                    updateRegistration(3, hasPromotionsField);


                    if (hasPromotionsField != null) {
                        // read viewModel.hasPromotions.get()
                        hasPromotions = hasPromotionsField.get();
                    }
                if((dirtyFlags & 0x60008L) != 0) {
                    if(hasPromotions) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }


                    // read viewModel.hasPromotions.get() ? View.VISIBLE : View.GONE
                    hasPromotionsVisibility = ((hasPromotions) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 4 reads the name field, whose value is passed to the image loader for imageView
            // rather than shown as text.
            if ((dirtyFlags & 0x60010L) != 0) {

                    if (item != null) {
                        // read viewModel.name
                        nameField = item.getName();
                    }
                    updateRegistration(4, nameField);


                    if (nameField != null) {
                        // read viewModel.name.get()
                        nameValue = nameField.get();
                    }
            }
            // The gift list in slot 5 is handled like the service list in slot 2 and goes to
            // itemsRecycler.
            if ((dirtyFlags & 0x60020L) != 0) {

                    if (item != null) {
                        // read viewModel.giftBinding
                        giftBinding = item.getGiftBinding();
                        // read viewModel.giftItemBinding
                        giftItemBinding = item.getGiftItemBinding();
                    }
                    updateRegistration(5, giftBinding);
            }
            // The expand toggle picks one of two drawable resources for expandIcon, resolved with
            // the icon's own context so theme attributes apply.
            if ((dirtyFlags & 0x60040L) != 0) {

                    if (item != null) {
                        // read viewModel.expandToggle
                        expandToggleField = item.getExpandToggle();
                    }
                    updateRegistration(6, expandToggleField);


                    if (expandToggleField != null) {
                        // read viewModel.expandToggle.get()
                        expandToggle = expandToggleField.get();
                    }
                if((dirtyFlags & 0x60040L) != 0) {
                    if(expandToggle) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // pick the arrow drawable from viewModel.expandToggle.get()
                    expandBackground = AppCompatResources.getDrawable(expandIcon.getContext(), ((expandToggle) ? (2131230817) : (2131230815)));
            }
            // Slot 7 supplies the text for the promotionTag view.
            if ((dirtyFlags & 0x60080L) != 0) {

                    if (item != null) {
                        // read viewModel.promotionTag
                        promotionTagField = item.getPromotionTag();
                    }
                    updateRegistration(7, promotionTagField);


                    if (promotionTagField != null) {
                        // read viewModel.promotionTag.get()
                        promotionTagValue = promotionTagField.get();
                    }
            }
            // Slot 8, the gifts flag, sets the visibility of deleteLayout.
            if ((dirtyFlags & 0x60100L) != 0) {

                    if (item != null) {
                        // read viewModel.hasGifts
                        hasGiftsField = item.getHasGifts();
                    }
                    updateRegistration(8, hasGiftsField);


                    if (hasGiftsField != null) {
                        // read viewModel.hasGifts.get()
                        hasGifts = hasGiftsField.get();
                    }
                if((dirtyFlags & 0x60100L) != 0) {
                    if(hasGifts) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                    // read viewModel.hasGifts.get() ? View.VISIBLE : View.GONE
                    hasGiftsVisibility = ((hasGifts) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // safeUnbox turns a null Integer into 0, so a missing item or an unset quantity gives
            // a limit of 0 rather than a NullPointerException.
            if ((dirtyFlags & 0x60200L) != 0) {

                    if (item != null) {
                        // read viewModel.quantity
                        quantityField = item.getQuantity();
                    }
                    updateRegistration(9, quantityField);


                    // read viewModel.quantity.get()
                    quantity = ViewDataBinding.safeUnbox(quantityField != null ? quantityField.get() : null);
            }
            // Example: the checked count changes to 3, onChangeVmInt400 sets 0x400, and this pass
            // runs only this read block and the setTvAmount call with 3.
            if ((dirtyFlags & 0x60400L) != 0) {

                    if (item != null) {
                        // read viewModel.checkedCount
                        checkedCountField = item.getCheckedCount();
                    }
                    updateRegistration(10, checkedCountField);


                    // read viewModel.checkedCount.get()
                    checkedCount = ViewDataBinding.safeUnbox(checkedCountField != null ? checkedCountField.get() : null);
            }
            // Slot 11 supplies the spec text.
            if ((dirtyFlags & 0x60800L) != 0) {

                    if (item != null) {
                        // read viewModel.spec
                        specField = item.getSpec();
                    }
                    updateRegistration(11, specField);


                    if (specField != null) {
                        // read viewModel.spec.get()
                        specValue = specField.get();
                    }
            }
            // The checked flag picks one of two drawable resources for the check box, resolved
            // with the check box's context.
            if ((dirtyFlags & 0x61000L) != 0) {

                    if (item != null) {
                        // read viewModel.checkedField
                        checkedField = item.getChecked();
                    }
                    updateRegistration(12, checkedField);


                    if (checkedField != null) {
                        // read viewModel.checkedField.get()
                        checked = checkedField.get();
                    }
                if((dirtyFlags & 0x61000L) != 0) {
                    if(checked) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // pick the radio drawable from viewModel.checkedField.get()
                    checkBackground = AppCompatResources.getDrawable(checkBox.getContext(), ((checked) ? (2131230978) : (2131230977)));
            }
            // Commands are not observables, so they are read only under 0x60000: after
            // setViewModel or invalidateAll. Replacing a command on the same item reaches the
            // views only after one of those calls.
            if ((dirtyFlags & 0x60000L) != 0) {

                    if (item != null) {
                        // read viewModel.detailCommand
                        detailCommand = item.getDetailCommand();
                        // read viewModel.selectCommand
                        selectCommand = item.getSelectCommand();
                        // read viewModel.quantityCommand
                        quantityCommand = item.getQuantityCommand();
                        // read viewModel.checkCommand
                        checkCommand = item.getCheckCommand();
                    }
            }
            // Slots 13 and 14 supply the promotion text and subtitle text.
            if ((dirtyFlags & 0x62000L) != 0) {

                    if (item != null) {
                        // read viewModel.promotionText
                        promotionTextField = item.getPromotionText();
                    }
                    updateRegistration(13, promotionTextField);


                    if (promotionTextField != null) {
                        // read viewModel.promotionText.get()
                        promotionTextValue = promotionTextField.get();
                    }
            }
            if ((dirtyFlags & 0x64000L) != 0) {

                    if (item != null) {
                        // read viewModel.subtitle
                        subtitleField = item.getSubtitle();
                    }
                    updateRegistration(14, subtitleField);


                    if (subtitleField != null) {
                        // read viewModel.subtitle.get()
                        subtitleValue = subtitleField.get();
                    }
            }
            // Slot 15 reads stock, also unboxed to 0 when missing, for the amount view's stock
            // limit.
            if ((dirtyFlags & 0x68000L) != 0) {

                    if (item != null) {
                        // read viewModel.stock
                        stockField = item.getStock();
                    }
                    updateRegistration(15, stockField);


                    // read viewModel.stock.get()
                    stock = ViewDataBinding.safeUnbox(stockField != null ? stockField.get() : null);
            }
            // Slot 16 uses the top field bit 0x10000, so its mask is 0x70000.
            if ((dirtyFlags & 0x70000L) != 0) {

                    if (item != null) {
                        // read viewModel.priceText
                        priceTextField = item.getPriceText();
                    }
                    updateRegistration(16, priceTextField);


                    if (priceTextField != null) {
                        // read viewModel.priceText.get()
                        priceValue = priceTextField.get();
                    }
            }
        }
        // Apply phase: each view is written only under the same mask that produced its value, so a
        // value never stays at its default while its block was skipped. When the item is null the
        // four commands are passed as null.
        if ((dirtyFlags & 0x60000L) != 0) {

            ClickBindingAdapter.onAmountChangedCommand(this.amountView, quantityCommand);
            ClickBindingAdapter.onClickCommand(this.couponLayout, detailCommand);
            ClickBindingAdapter.onClickCommand(this.expandIcon, selectCommand);
            ClickBindingAdapter.onClickCommand(this.checkBox, checkCommand);
        }
        // The three amount view setters use separate masks, so a stock change calls only
        // setMaxStore and leaves the limit and amount as they were.
        if ((dirtyFlags & 0x60200L) != 0) {

            this.amountView.setMaxLimit(quantity);
        }
        if ((dirtyFlags & 0x68000L) != 0) {

            this.amountView.setMaxStore(stock);
        }
        if ((dirtyFlags & 0x60400L) != 0) {

            this.amountView.setTvAmount(checkedCount);
        }
        // itemsRecycler gets its visibility from the expanded flag and its adapter from the gift
        // list, each under its own bit, so expanding does not rebuild the adapter.
        if ((dirtyFlags & 0x60002L) != 0) {

            this.itemsRecycler.setVisibility(expandedVisibility);
        }
        if ((dirtyFlags & 0x60020L) != 0) {

            // The adapter is rebuilt from the item binding and the list; the four trailing nulls
            // leave the remaining adapter options unset.
            BindingRecyclerViewAdapters.setAdapter(this.itemsRecycler, BindingCollectionAdapters.toItemBinding(giftItemBinding), giftBinding, null, null, null, null);
        }
        if ((dirtyFlags & 0x60010L) != 0) {

            ImageBindingAdapter.loadImage(this.imageView, nameValue);
        }
        if ((dirtyFlags & 0x60100L) != 0) {

            this.deleteLayout.setVisibility(hasGiftsVisibility);
        }
        if ((dirtyFlags & 0x60040L) != 0) {

            BackgroundBindingAdapter.setBackground(this.expandIcon, expandBackground);
        }
        // selectAllLayout is shown or hidden by the services flag of slot 0.
        if ((dirtyFlags & 0x60001L) != 0) {

            this.selectAllLayout.setVisibility(hasServicesVisibility);
        }
        if ((dirtyFlags & 0x60008L) != 0) {

            this.footerLayout.setVisibility(hasPromotionsVisibility);
        }
        if ((dirtyFlags & 0x60800L) != 0) {

            TextBindingAdapter.setText(this.specText, specValue);
        }
        if ((dirtyFlags & 0x70000L) != 0) {

            TextBindingAdapter.setText(this.priceText, priceValue);
        }
        if ((dirtyFlags & 0x62000L) != 0) {

            TextBindingAdapter.setText(this.promotionText, promotionTextValue);
        }
        // The check box background is only set after a change to slot 12 or a full rebind.
        if ((dirtyFlags & 0x61000L) != 0) {

            BackgroundBindingAdapter.setBackground(this.checkBox, checkBackground);
        }
        // servicesRecycler gets the service list and its item binding from slot 2, with the same
        // unset options as itemsRecycler.
        if ((dirtyFlags & 0x60004L) != 0) {

            BindingRecyclerViewAdapters.setAdapter(this.servicesRecycler, BindingCollectionAdapters.toItemBinding(serviceItemBinding), serviceBinding, null, null, null, null);
        }
        if ((dirtyFlags & 0x60080L) != 0) {

            TextBindingAdapter.setText(this.promotionTag, promotionTagValue);
        }
        // Last apply step; the order of these blocks does not matter because each writes a
        // different view property.
        if ((dirtyFlags & 0x64000L) != 0) {

            TextBindingAdapter.setText(this.subtitle, subtitleValue);
        }
    }
}
