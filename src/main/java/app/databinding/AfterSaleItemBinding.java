/*
 * Binds one row of an after-sale list to the item held in presenter. Five string ObservableFields
 * on that item fill an icon and four labels, and the item's command becomes the row's click
 * handler. Each observed field registered in slot n owns bit 1 << n of mDirtyFlags. The item
 * variable owns bit 0x20 and a full refresh owns bit 0x40. Field-change callbacks and setViewModel
 * only set bits and request a rebind; executeBindings later takes and clears the bits, re-reads
 * only the values whose masks match, and pushes them into the views. Every read or write of
 * mDirtyFlags here happens inside synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Adds the row's update logic on top of its superclass. The superclass declares imageIcon,
 * textLabel1 to textLabel4 and the presenter field that setViewModel writes; this class holds the
 * two layouts it also needs.
 */
public class AfterSaleItemBinding extends ItemAfterSaleBinding  {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no id-to-slot map, and
     * fills all seven slots from tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // one bit per observed field and variable that still has to be bound
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final RelativeLayout clickLayout;

    public AfterSaleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns a 7-entry array indexed by
        // binding slot; the private constructor then casts each entry to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AfterSaleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots this binding may register (local field ids 0 to
        // 4), which the base class uses to size its listener table.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate each view; setRootTag then ties the root
        // view to this binding.
        this.imageIcon.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.clickLayout = (android.widget.RelativeLayout) bindings[1];
        this.clickLayout.setTag(null);
        this.textLabel1.setTag(null);
        this.textLabel2.setTag(null);
        this.textLabel3.setTag(null);
        this.textLabel4.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds every view even before an item is set;
        // with no item, each label receives null text.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because 0x40 alone is enough. Every mask in
                // executeBindings contains 0x40 (for example 0x61 & 0x40 != 0), so all five
                // fields, the command and every view are redone.
                mDirtyFlags = 0x40L;
        }
        // Asks the base class to schedule executeBindings. Further changes before that pass only
        // add bits, so one pass covers them all.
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
        // localFieldId is the slot passed to updateRegistration in executeBindings, and each case
        // sets bit 1 << slot. For example, slot 3, the field read via getItemName, sets 0x8. Only
        // fieldId 0, the whole-object change that ObservableField.set reports, is acted on; any
        // other id returns false, meaning nothing was invalidated.
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeName(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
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
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescription(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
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
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads presenter once, so the whole pass works from a single item even if setViewModel
        // runs meanwhile.
        com.talletia.zmall.ui.fragment.AfterSaleFragment.AfterSaleItem viewModel = presenter;
        java.lang.String countGet = null;
        java.lang.String statusGet = null;
        java.lang.String nameGet = null;
        java.lang.String descriptionGet = null;
        command.BindingCommand command = null;
        java.lang.String titleGet = null;
        androidx.databinding.ObservableField<java.lang.String> name = null;
        androidx.databinding.ObservableField<java.lang.String> title = null;
        androidx.databinding.ObservableField<java.lang.String> description = null;
        androidx.databinding.ObservableField<java.lang.String> status = null;
        androidx.databinding.ObservableField<java.lang.String> count = null;

        // 0x7f covers every bit; when none are set, no value is read, and the guarded view updates
        // below are skipped as well.
        if ((dirtyFlags & 0x7fL) != 0) {


            // The command is not observable, so only a new item (0x20) or a full refresh (0x40)
            // re-reads it; a field change leaves the click handler alone.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.command
                        command = viewModel.getCommand();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemQuantity
                        name = viewModel.getItemQuantity();
                    }
                    // Runs even when name is null. It moves the slot-0 listener to the new
                    // observable or drops it, so after switching from item A to item B, slot 0
                    // watches B's field and no longer A's.
                    updateRegistration(0, name);


                    // With no item or no field, nameGet stays null, and textLabel1 is set to null
                    // text.
                    if (name != null) {
                        // read viewModel.itemQuantity.get()
                        nameGet = name.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemSpec
                        title = viewModel.getItemSpec();
                    }
                    updateRegistration(1, title);


                    if (title != null) {
                        // read viewModel.itemSpec.get()
                        titleGet = title.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemRemark
                        description = viewModel.getItemRemark();
                    }
                    updateRegistration(2, description);


                    if (description != null) {
                        // read viewModel.itemRemark.get()
                        descriptionGet = description.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemName
                        status = viewModel.getItemName();
                    }
                    updateRegistration(3, status);


                    if (status != null) {
                        // read viewModel.itemName.get()
                        statusGet = status.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemPrice
                        count = viewModel.getItemPrice();
                    }
                    updateRegistration(4, count);


                    if (count != null) {
                        // read viewModel.itemPrice.get()
                        countGet = count.get();
                    }
            }
        }
        // Uses the same mask, 0x68, that produced statusGet, so the image adapter reloads the icon
        // only when that string, read via getItemName, may have changed.
        if ((dirtyFlags & 0x68L) != 0) {

            image.ImageBindingAdapter.loadImage(this.imageIcon, statusGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Re-applied whenever the item is replaced, so clicks reach the current item's
            // command.
            click.ClickBindingAdapter.onClickCommand(this.clickLayout, command);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Labels follow the slots: textLabel1 from slot 0 (getItemQuantity), textLabel2 from
            // slot 2 (getItemRemark), textLabel3 from slot 4 (getItemPrice), and textLabel4 from
            // slot 1 (getItemSpec).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLabel1, nameGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLabel2, descriptionGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLabel3, countGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLabel4, titleGet);
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Only variable id 1 is accepted; any other id returns false, telling the caller this
            // layout has no such variable. A wrong object type fails the cast with
            // ClassCastException.
            if (1 == variableId) {
                setViewModel((com.talletia.zmall.ui.fragment.AfterSaleFragment.AfterSaleItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable com.talletia.zmall.ui.fragment.AfterSaleFragment.AfterSaleItem ViewModel) {
        // Setting bit 0x20 makes the next pass re-read every getter and re-register every slot on
        // the new item. notifyPropertyChanged(1) reports the variable change to observers of this
        // binding, while the views themselves update in the scheduled pass.
        presenter = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

}
