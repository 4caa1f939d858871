/*
 * Binds a FindFragment.ImagePreviewItem to a RelativeLayout row holding one ImageView: the model's
 * observable URL is loaded into the image, and its click command is attached to the row. Dirty
 * bits 0x1 and 0x2 stand for the two observables, 0x4 for the model and 0x8 for a full
 * invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.fragment.home.FindFragment;

import click.ClickBindingAdapter;
import command.BindingCommand;
import image.ImageBindingAdapter;

public class FindItemBinding2 extends FindBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView iconView;
    private long mDirtyFlags = -1L;

    public FindItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root row at 0 and the image at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FindItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the observable slot count, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((FindFragment.ImagePreviewItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FindFragment.ImagePreviewItem viewModel) {
        // Bit 0x4 forces both observables to be re-read and re-registered and the click command to
        // be read again.
        this.model = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the URL field and slot 1 the int from getVisibility; each handler sets its bit
        // only for fieldId 0.
        switch (localFieldId) {
            case 0 :
                return onChangeImageUrl((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeIconResId((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImageUrl(ObservableField<String> ImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIconResId(ObservableInt IconResId, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int iconResIdGet = 0;
        String imageUrlGet = null;
        BindingCommand clickAction = null;
        FindFragment.ImagePreviewItem viewModel = this.model;

        // Unlike per-field masks, this branch re-reads and re-registers both observables on any
        // dirty bit. Example: a change to the int field alone sets 0x2, which passes 0xf, so the
        // image is loaded again from the current URL.
        if ((dirtyFlags & 0xfL) != 0) {

            ObservableField<String> imageUrl = null;
            ObservableInt iconResId = null;
            if (viewModel != null) {
                imageUrl = viewModel.getUrl();
                iconResId = viewModel.getVisibility();
            }

            // Registering null clears that slot, so swapping to a null model stops listening to
            // the previous model's fields.
            updateRegistration(0, imageUrl);
            updateRegistration(1, iconResId);
            if (imageUrl != null) {
                imageUrlGet = imageUrl.get();
            }
            if (iconResId != null) {
                iconResIdGet = iconResId.get();
            }

            // Only a model change or full invalidation reads the command again.
            if ((dirtyFlags & 0xcL) != 0) {
                clickAction = viewModel != null ? viewModel.getClickAction() : null;
            }

        }


        if ((dirtyFlags & 0xcL) != 0) {

            ClickBindingAdapter.onClickCommand(this.rootLayout, clickAction);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // With no model or no URL value, null is passed to loadImage.
            ImageBindingAdapter.loadImage(this.iconView, imageUrlGet);
        }
    }

}
