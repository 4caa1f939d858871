/*
 * Binds one AftersaleSubmitActivity.GiftItem to a RelativeLayout row: the model's four observable
 * strings fill an image and three text views, and its click command is set on the row. A long
 * bitmask records what has changed. Setters and field listeners only set bits and request a
 * rebind; executeBindings later takes and clears the mask and touches only the views whose bits
 * are set. Bits 0x1 to 0x8 stand for the four fields, 0x10 for the model and 0x20 for a full
 * invalidation.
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

import com.talletia.zmall.ui.activity.AftersaleSubmitActivity;

import click.ClickBindingAdapter;
import command.BindingCommand;
import image.ImageBindingAdapter;

public class AftersaleGiftItemBinding extends AftersaleSubmitBinding4  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts as all ones so nothing counts as clean before the first pass; the constructor's
     * invalidateAll then replaces it with the full-invalidation bit.
     */
    private long mDirtyFlags = -1L;

    public AftersaleGiftItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a five-slot array: slot 0 is the root and
        // slots 1 to 4 are the child views cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AftersaleGiftItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots that updateRegistration and onFieldChange use, one
        // per field of the model.
        super(bindingComponent, root, 4
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                );
        // Clearing the tags that mapBindings read leaves the views free for other uses; setRootTag
        // then links this binding to the root.
        this.nameView.setTag(null);
        this.priceView.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.specView.setTag(null);
        setRootTag(root);
        // Ends construction with every view marked dirty, so the first executeBindings fills all
        // of them even before a model is set; with no model each view receives null.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x20 is in every mask executeBindings tests, so any
                // field bits it drops are covered anyway.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any bit, including bits set while an earlier pass was running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted and any other id returns false; an object of another type
        // makes the cast throw ClassCastException.
        if (1 == variableId) {
            setViewModel((AftersaleSubmitActivity.GiftItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AftersaleSubmitActivity.GiftItem viewModel) {
        // Bit 0x10 makes every field branch re-read from the new model and re-register its
        // listener, and the click command is read again.
        this.model = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Reports the change under variable id 1, the same id setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 name, 1 spec,
        // 2 price, 3 quantity text. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeItemSubtitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeItemPrice((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeItemStatus((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTitle(ObservableField<String> ItemTitle, int fieldId) {
        // fieldId 0 is the whole-value notification an ObservableField sends on set; other ids are
        // ignored. The four handlers differ only in the bit they set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSubtitle(ObservableField<String> ItemSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPrice(ObservableField<String> ItemPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemStatus(ObservableField<String> ItemStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during this pass sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemTitleGet = null;
        String itemPriceGet = null;
        BindingCommand clickAction = null;
        String itemSubtitleGet = null;
        AftersaleSubmitActivity.GiftItem viewModel = this.model;
        String itemStatusGet = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the name bit plus the model and full-invalidation bits. Example: a model
            // swap leaves 0x10, which passes this test and the four below, so every view is
            // rebound; a price-only change leaves 0x4 and only the 0x34 branch runs.
            if (((dirtyFlags & 0x31L) != 0)) {

                ObservableField<String> itemTitle = viewModel != null ? viewModel.getName() : null;

                // Registering the current field, or null, replaces the listener in slot 0, so the
                // previous model's field no longer triggers rebinds.
                updateRegistration(0, itemTitle);
                if (itemTitle != null) {
                    itemTitleGet = itemTitle.get();
                }
            }
            if (((dirtyFlags & 0x32L) != 0)) {

                ObservableField<String> itemSubtitle = viewModel != null ? viewModel.getSpec() : null;

                updateRegistration(1, itemSubtitle);
                if (itemSubtitle != null) {
                    itemSubtitleGet = itemSubtitle.get();
                }
            }
            if (((dirtyFlags & 0x34L) != 0)) {

                ObservableField<String> itemPrice = viewModel != null ? viewModel.getPrice() : null;

                updateRegistration(2, itemPrice);
                if (itemPrice != null) {
                    itemPriceGet = itemPrice.get();
                }
            }
            if (((dirtyFlags & 0x38L) != 0)) {

                ObservableField<String> itemStatus = viewModel != null ? viewModel.getQuantityText() : null;

                updateRegistration(3, itemStatus);
                if (itemStatus != null) {
                    itemStatusGet = itemStatus.get();
                }
            }

            if ((dirtyFlags & 0x30L) != 0) {
                // The command is not observable, so it is read only when the model changes or
                // everything is invalidated.
                clickAction = viewModel != null ? viewModel.getClickCommand() : null;
            }

        }


        if ((dirtyFlags & 0x38L) != 0) {

            // The text from getQuantityText is written into nameView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, itemStatusGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, itemPriceGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The value from getName is passed as the image source for imageView.
            ImageBindingAdapter.loadImage(this.imageView, itemTitleGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // With no model the command is null and null is still passed on.
            ClickBindingAdapter.onClickCommand(this.rootLayout, clickAction);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.specView, itemSubtitleGet);
        }
    }

}
