/*
 * Binds one OrderFragment.SubOrderItem, held in the inherited model field, to a row of views: five
 * texts, the visibility of three layouts and one icon, the icon's drawable, two click commands and
 * two RecyclerView adapters. setSubOrderItem stores the item and sets bit 0x1000. executeBindings
 * registers each observable it reads under a local field id from 0 to 11, so a later change
 * returns through onFieldChange, whose handler ORs in one bit and asks for a rebind.
 * executeBindings takes the flags and clears them under the lock, then reads and writes only the
 * groups whose own bit, 0x1000 or 0x2000 is set. The constructor marks everything dirty, so the
 * first pass binds all groups.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

public class OrderFragmentBinding4 extends OrderFragmentBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings stores the views with these ids at slots 13 and 14 of the 15-slot array.
        // Both are passed only to the parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296817, 13);
        sViewsWithIds.put(2131297517, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout headerLayout;
    @NonNull
    private final android.widget.RelativeLayout sortLayout;
    @NonNull
    private final android.widget.RelativeLayout filterLayout;
    @NonNull
    private final android.widget.LinearLayout bottomLayout;
    @NonNull
    private final android.widget.RelativeLayout emptyLayout;

    public OrderFragmentBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 15 covers slots 0 to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private OrderFragmentBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 local fields match registration ids 0 to 11 in executeBindings. The slot order
        // follows the parameter order of OrderFragmentBinding3's constructor.
        super(bindingComponent, root, 12
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags the mapped views carried in the layout. Slots 13 and 14, which were
        // found by id, are left alone.
        this.statusIcon.setTag(null);
        this.itemList.setTag(null);
        this.arrowIcon.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.sortLayout = (android.widget.RelativeLayout) bindings[1];
        this.sortLayout.setTag(null);
        this.filterLayout = (android.widget.RelativeLayout) bindings[11];
        this.filterLayout.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[8];
        this.bottomLayout.setTag(null);
        this.emptyLayout = (android.widget.RelativeLayout) bindings[9];
        this.emptyLayout.setTag(null);
        this.orderNumber.setTag(null);
        this.orderDate.setTag(null);
        this.orderPrice.setTag(null);
        this.productList.setTag(null);
        this.orderStatus.setTag(null);
        // markDirtyAll comes last, after every field is assigned, because it requests a rebind
        // that reads those views.
        setRootTag(root);
        markDirtyAll();
    }
    /**
     * This handler is reached through onFieldChange for local id 9, the status field.
     * ObservableField reports set() with field id 0, which sets 0x200 and returns true so the base
     * class requests a rebind. Any other field id is ignored.
     */
    private boolean onChangeTextField1(androidx.databinding.ObservableField<String> TextField1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 5 is the giftItems list. A list change arrives with field id 0 and sets 0x20, which
     * rebinds the itemList adapter.
     */
    private boolean onChangeListField1(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> ListField1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 3 is productName. It sets 0x8, which rewrites the orderDate text.
     */
    private boolean onChangeTextField2(androidx.databinding.ObservableField<String> TextField2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 6 is expanded. It sets 0x40, which reloads the statusIcon drawable.
     */
    private boolean onChangeFlagField1(ObservableBoolean FlagField1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 4 is expandable. It sets 0x10, which updates the statusIcon visibility.
     */
    private boolean onChangeFlagField2(ObservableBoolean FlagField2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 2 is showToggle. It sets 0x4, which updates the bottomLayout visibility.
     */
    private boolean onChangeFlagField3(ObservableBoolean FlagField3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 7 is hasGifts. It sets 0x80, which updates the emptyLayout visibility.
     */
    private boolean onChangeFlagField4(ObservableBoolean FlagField4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 0 is hasServices. It sets 0x1, which updates the filterLayout visibility.
     */
    private boolean onChangeFlagField0(ObservableBoolean FlagField0, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 10 is specText. It sets 0x400, which rewrites the orderStatus text.
     */
    private boolean onChangeTextField3(androidx.databinding.ObservableField<String> TextField3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 8 is quantityText. It sets 0x100, which rewrites the orderNumber text.
     */
    private boolean onChangeTextField4(androidx.databinding.ObservableField<String> TextField4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 11 is priceText. It sets 0x800, which rewrites the orderPrice text.
     */
    private boolean onChangeTextField5(androidx.databinding.ObservableField<String> TextField5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1 is the serviceItems list. It sets 0x2, which rebinds the productList adapter.
     */
    private boolean onChangeListField0(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> ListField0, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives while binding
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList listServiceItems = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<java.lang.Object> listServiceItemBinding = null;
        java.lang.String textQuantityText = null;
        // The item is read once, so every group in this pass uses the same object even if
        // setSubOrderItem runs meanwhile.
        com.talletia.zmall.ui.fragment.OrderFragment.SubOrderItem subOrderItem = model;
        java.lang.String textProductName = null;
        java.lang.String textSpecText = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<java.lang.Object> listGiftItemsItemBinding = null;
        int viewsVisibilityFlagHasServices = 0;
        int viewsVisibilityFlagExpandable = 0;
        android.graphics.drawable.Drawable statusIconAndroidDrawableDrawableStatusIconAndroidDrawableDrawableExpandDrawableCollapse = null;
        java.lang.String textPriceText = null;
        java.lang.String textStatus = null;
        int viewsVisibilityFlagShowToggle = 0;
        command.BindingCommand<kotlin.Unit> toggleCommand = null;
        command.BindingCommand<kotlin.Unit> detailsCommand = null;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList listGiftItems = null;
        int viewsVisibilityFlagHasGifts = 0;

        // The mask 0x3fff covers bits 0 to 13, so any dirty bit enters this block.
        if ((dirtyFlags & 0x3fffL) != 0) {

            // Each group mask is its own bit OR 0x1000 OR 0x2000. For example, if only
            // quantityText changed, the flags are 0x100, so only the 0x3100 groups run here and
            // below.
            if ((dirtyFlags & 0x3001L) != 0) {
                // read subOrderItem.hasServices
                ObservableBoolean flagHasServices = (subOrderItem != null) ? subOrderItem.getHasServices() : null;
                // Registering under id 0 routes later changes to onFieldChange case 0. Registering
                // null drops the listener left from a previous item.
                updateRegistration(0, flagHasServices);
                boolean flagHasServicesValue = (flagHasServices != null) ? flagHasServices.get() : false;
                if ((dirtyFlags & 0x3001L) != 0) {
                    dirtyFlags |= flagHasServicesValue ? 32768L : 16384L;
                }
                // View.VISIBLE is 0 and View.GONE is 8. A null item or flag reads as false, so the
                // layout is hidden.
                viewsVisibilityFlagHasServices = flagHasServicesValue ? 0 : 8;
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                // With a null item both stay null and are still registered, which removes the old
                // list listener.
                if (subOrderItem != null) {
                    // read subOrderItem.serviceItems
                    listServiceItems = subOrderItem.getServiceItems();
                    // read subOrderItem.serviceBinding
                    listServiceItemBinding = subOrderItem.getServiceBinding();
                }
                updateRegistration(1, listServiceItems);
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                // read subOrderItem.showToggle
                ObservableBoolean flagShowToggle = (subOrderItem != null) ? subOrderItem.getShowToggle() : null;
                updateRegistration(2, flagShowToggle);
                boolean flagShowToggleValue = (flagShowToggle != null) ? flagShowToggle.get() : false;
                if ((dirtyFlags & 0x3004L) != 0) {
                    dirtyFlags |= flagShowToggleValue ? 524288L : 262144L;
                }
                viewsVisibilityFlagShowToggle = flagShowToggleValue ? 0 : 8;
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                // read subOrderItem.productName
                androidx.databinding.ObservableField<java.lang.String> fieldProductName = (subOrderItem != null) ? subOrderItem.getProductName() : null;
                updateRegistration(3, fieldProductName);
                // A missing item or field leaves the text null.
                textProductName = (fieldProductName != null) ? fieldProductName.get() : null;
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                // read subOrderItem.expandable
                ObservableBoolean flagExpandable = (subOrderItem != null) ? subOrderItem.getExpandable() : null;
                updateRegistration(4, flagExpandable);
                boolean flagExpandableValue = (flagExpandable != null) ? flagExpandable.get() : false;
                if ((dirtyFlags & 0x3010L) != 0) {
                    dirtyFlags |= flagExpandableValue ? 8388608L : 4194304L;
                }
                viewsVisibilityFlagExpandable = flagExpandableValue ? 0 : 8;
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                if (subOrderItem != null) {
                    // read subOrderItem.giftItems
                    listGiftItems = subOrderItem.getGiftItems();
                    // read subOrderItem.giftBinding
                    listGiftItemsItemBinding = subOrderItem.getGiftBinding();
                }
                updateRegistration(5, listGiftItems);
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                // read subOrderItem.expanded
                ObservableBoolean flagExpanded = (subOrderItem != null) ? subOrderItem.getExpanded() : null;
                updateRegistration(6, flagExpanded);
                boolean flagExpandedValue = (flagExpanded != null) ? flagExpanded.get() : false;
                if ((dirtyFlags & 0x3040L) != 0) {
                    dirtyFlags |= flagExpandedValue ? 131072L : 65536L;
                }
                // The drawable is resolved with statusIcon's context, and the resource is picked
                // by the expanded value.
                statusIconAndroidDrawableDrawableStatusIconAndroidDrawableDrawableExpandDrawableCollapse = androidx.appcompat.content.res.AppCompatResources.getDrawable(statusIcon.getContext(), flagExpandedValue ? 2131230817 : 2131230815);
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                // read subOrderItem.hasGifts
                ObservableBoolean flagHasGifts = (subOrderItem != null) ? subOrderItem.getHasGifts() : null;
                updateRegistration(7, flagHasGifts);
                boolean flagHasGiftsValue = (flagHasGifts != null) ? flagHasGifts.get() : false;
                if ((dirtyFlags & 0x3080L) != 0) {
                    dirtyFlags |= flagHasGiftsValue ? 2097152L : 1048576L;
                }
                viewsVisibilityFlagHasGifts = flagHasGiftsValue ? 0 : 8;
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                // read subOrderItem.quantityText
                androidx.databinding.ObservableField<java.lang.String> fieldQuantityText = (subOrderItem != null) ? subOrderItem.getQuantityText() : null;
                updateRegistration(8, fieldQuantityText);
                textQuantityText = (fieldQuantityText != null) ? fieldQuantityText.get() : null;
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                // read subOrderItem.status
                androidx.databinding.ObservableField<java.lang.String> fieldStatus = (subOrderItem != null) ? subOrderItem.getStatus() : null;
                updateRegistration(9, fieldStatus);
                textStatus = (fieldStatus != null) ? fieldStatus.get() : null;
            }
            // The commands come from plain getters, not observables, so nothing is registered for
            // them. They are re-read only when the item is replaced or on a full rebind, and stay
            // null for a null item.
            if ((dirtyFlags & 0x3000L) != 0 && subOrderItem != null) {
                // read subOrderItem::getDetailsCommand
                detailsCommand = subOrderItem.getDetailsCommand();
                // read subOrderItem::getToggleCommand
                toggleCommand = subOrderItem.getToggleCommand();
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                // read subOrderItem.specText
                androidx.databinding.ObservableField<java.lang.String> fieldSpecText = (subOrderItem != null) ? subOrderItem.getSpecText() : null;
                updateRegistration(10, fieldSpecText);
                textSpecText = (fieldSpecText != null) ? fieldSpecText.get() : null;
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                // read subOrderItem.priceText
                androidx.databinding.ObservableField<java.lang.String> fieldPriceText = (subOrderItem != null) ? subOrderItem.getPriceText() : null;
                updateRegistration(11, fieldPriceText);
                textPriceText = (fieldPriceText != null) ? fieldPriceText.get() : null;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3000L) != 0) {
            // statusIcon gets the toggle command and sortLayout gets the details command. Both may
            // be null.
            click.ClickBindingAdapter.onClickCommand(this.statusIcon, toggleCommand);
            click.ClickBindingAdapter.onClickCommand(this.sortLayout, detailsCommand);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.statusIcon, statusIconAndroidDrawableDrawableStatusIconAndroidDrawableDrawableExpandDrawableCollapse);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            this.statusIcon.setVisibility(viewsVisibilityFlagExpandable);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            // itemList shows giftItems, with the OnItemBindClass wrapped by toItemBinding.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.itemList, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(listGiftItemsItemBinding), listGiftItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            // orderDate displays productName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDate, textProductName);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // filterLayout follows hasServices.
            this.filterLayout.setVisibility(viewsVisibilityFlagHasServices);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            // bottomLayout follows showToggle.
            this.bottomLayout.setVisibility(viewsVisibilityFlagShowToggle);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            // emptyLayout follows hasGifts.
            this.emptyLayout.setVisibility(viewsVisibilityFlagHasGifts);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNumber, textQuantityText);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderPrice, textPriceText);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            // productList shows serviceItems with their own item binding.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.productList, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(listServiceItemBinding), listServiceItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            // orderStatus displays specText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderStatus, textSpecText);
        }
    }
    // dirty flag: bits 0-11 track the observed fields of subOrderItem,
    // 0x1000 the subOrderItem variable itself, 0x2000 a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public void markDirtyAll() {
        synchronized(this) {
            // 0x2000 replaces any pending bits, and because it is in every group mask the next
            // pass rebinds everything.
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true while any bit is set, including the all-ones value before markDirtyAll
            // first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Any other id leaves the binding untouched and returns
        // false.
        if (1 == variableId) {
            setSubOrderItem((com.talletia.zmall.ui.fragment.OrderFragment.SubOrderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSubOrderItem(@Nullable com.talletia.zmall.ui.fragment.OrderFragment.SubOrderItem SubOrderItem) {
        this.model = SubOrderItem;
        synchronized(this) {
            // 0x1000 matches every group mask, so replacing the item re-reads and re-registers all
            // twelve observables.
            mDirtyFlags |= 0x1000L;
        }
        // This notifies listeners of this binding's own property 1 before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each registration id from executeBindings to its handler. An unknown id returns
        // false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFlagField0((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeListField0((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object>) object, fieldId);
            case 2 :
                return onChangeFlagField3((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeTextField2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeFlagField2((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeListField1((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object>) object, fieldId);
            case 6 :
                return onChangeFlagField1((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeFlagField4((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeTextField4((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeTextField1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeTextField3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeTextField5((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
}
