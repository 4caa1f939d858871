/*
 * Binds one favorite entry to a row: an image, a name text, a lower text and a click command on
 * the whole row. The item's three observed string fields raise bits 0x1 (name), 0x2 (subtitle) and
 * 0x4 (description). Setting the item raises 0x8, and invalidateAll sets 0x10. executeBindings
 * takes and clears the bits under the lock, re-reads only the strings whose bits are set, and
 * updates each view under its own mask. The image is loaded from the subtitle value, and the lower
 * text shows the description.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.R;

import textbinding.TextBindingAdapter;
import click.ClickBindingAdapter;
import command.BindingCommand;
import image.ImageBindingAdapter;

public class FavoriteItemBinding extends MyFavoriteBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 6 hold views found by id alone; one of them is given by a raw resource id, which
     * mapBindings treats like a named one.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.notice_layout, 4);
        sViewsWithIds.put(R.id.notice_text, 5);
        sViewsWithIds.put(2131297644, 6);
    }

    public FavoriteItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The seven slots are 0 root, 1 image, 2 name text, 3 the parent's title text and 4 to 6
        // the views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FavoriteItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is how many observables can be watched, matching local field ids 0 to 2.
        super(bindingComponent, root, 3
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
        );
        this.imageView.setTag(null);
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[2];
        this.mTitleView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // invalidateAll leaves only 0x10, so the first pass fills every view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies in every mask in executeBindings, so this makes the next pass refresh all
            // four views.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false without touching the item.
        if (1 == variableId) {
            setItem((com.talletia.zmall.ui.activity.MyFavoriteActivity.FavoriteItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.talletia.zmall.ui.activity.MyFavoriteActivity.FavoriteItemViewModel Item) {
        // Stores the item in the inherited viewModel field, and bit 0x8 forces each of its values
        // to be read again.
        this.viewModel = Item;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow updateRegistration in executeBindings: 0 name, 1 subtitle and 2
        // description, setting bits 0x1, 0x2 and 0x4.
        switch (localFieldId) {
            case 0:
                return onChangeName((androidx.databinding.ObservableField) object, fieldId);
            case 1:
                return onChangeSubtitle((androidx.databinding.ObservableField) object, fieldId);
            case 2:
                return onChangeDescription((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeName(androidx.databinding.ObservableField<java.lang.String> Name, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(androidx.databinding.ObservableField<java.lang.String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDescription(androidx.databinding.ObservableField<java.lang.String> Description, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags together keeps changes made during the pass for the
            // next one.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        java.lang.String descriptionString = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDescription = null;
        BindingCommand viewModelClickCommand = null;
        java.lang.String subtitleString = null;
        com.talletia.zmall.ui.activity.MyFavoriteActivity.FavoriteItemViewModel viewModel = this.viewModel;
        java.lang.String nameString = null;

        // 0x1f covers all five bits; with none set the reads are skipped.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read item.clickCommand
                    viewModelClickCommand = viewModel.getClickCommand();
                }
            }

            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read item.name
                    viewModelName = viewModel.getName();
                }
                // Replaces the observed name field with the current one, so a previous item's
                // field stops triggering rebinds; null unregisters.
                updateRegistration(0, viewModelName);


                if (viewModelName != null) {
                    // read item.name.get()
                    nameString = viewModelName.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read item.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                updateRegistration(1, viewModelSubtitle);


                // With a null item or field, subtitleString stays null and is handed to the image
                // loader unchanged.
                if (viewModelSubtitle != null) {
                    // read item.subtitle.get()
                    subtitleString = viewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read item.description
                    viewModelDescription = viewModel.getDescription();
                }
                updateRegistration(2, viewModelDescription);


                if (viewModelDescription != null) {
                    // read item.description.get()
                    descriptionString = viewModelDescription.get();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Example: a subtitle change alone sets 0x2, and 0x2 & 0x1a is nonzero, so the image
            // reloads while the name and description texts are left alone.
            ImageBindingAdapter.setImageUrl(this.imageView, subtitleString);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The click command is re-bound on the root row only when the item changes (0x8) or on
            // a full pass (0x10), since the command is not observed.
            ClickBindingAdapter.bindClick(this.mRoot, viewModelClickCommand);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextBindingAdapter.setText(this.mTitleView, nameString);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The parent's titleText field, from slot 3, receives the description string.
            TextBindingAdapter.setText(this.titleText, descriptionString);
        }
    }
    /**
     * The initializer sets all bits, but the constructor's invalidateAll narrows this to 0x10
     * before any pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout mRoot;
    @NonNull
    private final android.widget.TextView mTitleView;
}
