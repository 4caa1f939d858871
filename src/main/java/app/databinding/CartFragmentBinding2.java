/*
 * Binds one cart row's views to a view model's observable text fields and click command. A call to
 * setViewModel, or a change in one of the five observed ObservableFields, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then snapshots the bits and reads only the
 * values those bits cover. It re-registers listeners on the fields it read and pushes each value
 * through the text, image or click adapters. Every read and write of mDirtyFlags happens under the
 * instance lock.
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

import click.ClickBindingAdapter;
import command.BindingCommand;
import image.ImageBindingAdapter;
import textbinding.TextBindingAdapter;

public class CartFragmentBinding2 extends CartItemBinding2 {
    /**
     * With no included layouts and no id-only views, mapBindings finds all six views by their
     * binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mRootLayout;

    /**
     * mapBindings fills a six-slot array: slot 0 is the root RelativeLayout, and slots 1 to 5 are
     * the image and text views handed to the superclass.
     */
    public CartFragmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CartFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots and matches the five cases in onFieldChange. The
        // cast positions decide which array slot lands in which superclass field; for example,
        // checkImage is slot 1, the only ImageView.
        super(bindingComponent, root, 5, (TextView) bindings[5], (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[2]);
        // Clearing the tags removes the markers that mapBindings matched on, so no view keeps a
        // binding tag.
        this.countText.setTag(null);
        this.priceText.setTag(null);
        this.checkImage.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Field initialisers have already run, so this replaces the all-ones start value with 0x40
        // and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is the flag no observable owns, and every mask in executeBindings includes it,
            // so all six views are refreshed.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a field change, a new view model or an invalidation, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 count, 1 total, 2 price, 3 name,
        // 4 status. Returning true tells the caller a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeCount((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeTotal((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangePrice((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeName((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeStatus((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCount(ObservableField<String> Count, int fieldId) {
        // ObservableField reports a set() with id 0, so only that id marks the count dirty; any
        // other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotal(ObservableField<String> Total, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrice(ObservableField<String> Price, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeName(ObservableField<String> Name, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(ObservableField<String> Status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this layout's view-model variable id is accepted; any other id returns false, which
        // tells the caller the variable does not belong here.
        if (1 == variableId) {
            setViewModel((com.talletia.zmall.ui.fragment.home.CartFragment.ServiceEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talletia.zmall.ui.fragment.home.CartFragment.ServiceEntry ViewModel) {
        // The value is stored without a null check; a null view model makes every bound value null
        // in the next pass.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every mask, so a new view model re-reads every field and re-registers
            // every listener.
            mDirtyFlags |= 0x20L;
        }
        // Tells listeners on this binding that the view-model property changed before the rebind
        // is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared together under the lock. A change that arrives during
        // binding therefore sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        java.lang.String viewModelTotalGet = null;
        java.lang.String viewModelCountGet = null;
        com.talletia.zmall.ui.fragment.home.CartFragment.ServiceEntry viewModel = this.viewModel;
        java.lang.String viewModelStatusGet = null;
        java.lang.String viewModelPriceGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPrice = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCount = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTotal = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStatus = null;
        java.lang.String viewModelNameGet = null;
        BindingCommand viewModelClickCommand = null;

        // 0x7f covers all seven flags; with none set, there is nothing to read.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x60L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.clickCommand
                        viewModelClickCommand = viewModel.getClickCommand();
                    }
            }
            // Example: a new count text sets only 0x1, so the only blocks that run are the ones
            // whose masks hold 0x1, namely this read and the countText update.
            if ((dirtyFlags & 0x61L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.Count
                        viewModelCount = viewModel.getQuantityLabel();
                    }
                    // Moves the slot-0 listener to the current field, or drops it when there is no
                    // view model, so changes on a replaced field no longer reach onFieldChange.
                    updateRegistration(0, viewModelCount);


                    if (viewModelCount != null) {
                        // read viewModel.Count.get()
                        viewModelCountGet = viewModelCount.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.Total
                            viewModelTotal = viewModel.getDesc();
                        }
                        updateRegistration(1, viewModelTotal);


                        if (viewModelTotal != null) {
                            // read viewModel.Total.get()
                            viewModelTotalGet = viewModelTotal.get();
                        }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.Price
                            viewModelPrice = viewModel.getFee();
                        }
                        updateRegistration(2, viewModelPrice);


                        if (viewModelPrice != null) {
                            // read viewModel.Price.get()
                            viewModelPriceGet = viewModelPrice.get();
                        }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.Name
                            viewModelName = viewModel.getName();
                        }
                        updateRegistration(3, viewModelName);


                        if (viewModelName != null) {
                            // read viewModel.Name.get()
                            viewModelNameGet = viewModelName.get();
                        }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.Status
                            viewModelStatus = viewModel.getLabel();
                        }
                        updateRegistration(4, viewModelStatus);


                        if (viewModelStatus != null) {
                            // read viewModel.Status.get()
                            viewModelStatusGet = viewModelStatus.get();
                        }
            }
        }
        // Each update uses the same mask as its read, so every value pushed here was read earlier
        // in this pass.
        if ((dirtyFlags & 0x61L) != 0) {

            TextBindingAdapter.bindText(this.countText, viewModelCountGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextBindingAdapter.bindText(this.priceText, viewModelPriceGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            ImageBindingAdapter.bindImage(this.checkImage, viewModelNameGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The command is bound to the root layout, so a tap anywhere on the row runs it. With
            // no view model, null is passed.
            ClickBindingAdapter.bindClick(this.mRootLayout, viewModelClickCommand);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextBindingAdapter.bindText(this.nameText, viewModelStatusGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextBindingAdapter.bindText(this.subtitleText, viewModelTotalGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.Count
        flag 1 (0x2L): viewModel.Total
        flag 2 (0x4L): viewModel.Price
        flag 3 (0x8L): viewModel.Name
        flag 4 (0x10L): viewModel.Status
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
