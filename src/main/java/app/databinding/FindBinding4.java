/*
 * Binds a node item to a header made of a clickable container, an ImageView and a title TextView.
 * Three of the item's observables are registered as field slots: getName() as title, getLabel() as
 * subtitle and getStyle() as color. Each field handler, setFindViewModel and invalidateAll sets
 * one bit in mDirtyFlags. executeBindings then uses a separate mask per output, so a change
 * touches only the views that depend on it: the title text, the text appearance, the image (loaded
 * from the subtitle) or the container's click command.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.FindActivity;

public class FindBinding4 extends FindHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    
    @NonNull
    private final ImageView imageView;
    // One bit per observed field and variable; the highest bit forces a full rebind.
    private long mDirtyFlags = -1L;

    public FindBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull
    View root) {
        // Three slots: 0 is the root container, 1 the ImageView and 2 the title TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FindBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable field slots (title, subtitle and color). The container and
        // title views are stored as superclass fields, which is why later lines reach them through
        // this.container and this.titleText.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.container.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        
        invalidateAll();
    }

    /**
     * Slot 1 handler. fieldId 0 is the whole-value change an ObservableField reports on set; it
     * sets bit 0x2 and returns true, so the base class schedules a rebind.
     */
    private boolean onSubtitleChanged(ObservableField<String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 handler; sets bit 0x4.
     */
    private boolean onColorChanged(ObservableField<Integer> Color, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0 handler; sets bit 0x1.
     */
    private boolean onTitleChanged(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers must match the slot numbers used in executeBindings' updateRegistration
        // calls, or a change would set the wrong bit.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onColorChanged((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are 0x1 title, 0x2 subtitle, 0x4 color, 0x8 new item and 0x10 full rebind. Each
        // output mask is its own bit plus 0x18, so replacing the item or invalidating redoes
        // everything. The flags are taken and cleared under the lock so that changes arriving
        // during the pass are kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorColor = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        command.BindingCommand<kotlin.Unit> viewModelClick = null;
        java.lang.String viewModelTitleGetValue = null;
        FindActivity.NodeItem viewModel = handler;
        java.lang.String viewModelSubtitleGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelColor = null;


        if ((dirtyFlags & 0x1fL) != 0) {

            // The click command is re-read only when the item is replaced or a full rebind runs,
            // never for a field change.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.click
                        viewModelClick = viewModel.getClickCommand();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getName();
                    }
                    // updateRegistration moves slot 0's listener to the observable just read, or
                    // drops it when that observable is null, for instance with a null item.
                    updateRegistration(0, viewModelTitle);

                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGetValue = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getLabel();
                    }
                    // Same for slot 1. Since it runs only under mask 0x1a, a title change alone
                    // leaves the subtitle registration as it was.
                    updateRegistration(1, viewModelSubtitle);

                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.get()
                        viewModelSubtitleGetValue = viewModelSubtitle.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.color
                        viewModelColor = viewModel.getStyle();
                    }
                    updateRegistration(2, viewModelColor);

                    // read viewModel.color.get()
                    colorColor = ViewDataBinding.safeUnbox(viewModelColor != null ? viewModelColor.get() : null);
            }
        }
        // Every value used by a write below was read under the same mask just above, so a variable
        // that was left null in a skipped branch is never written to a view.
        if ((dirtyFlags & 0x18L) != 0) {

            click.ClickBindingAdapter.setOnClick(this.container, viewModelClick);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            textbinding.TextBindingAdapter.setText(this.titleText, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The color field's value is passed as a text appearance style resource, not as a
            // color value.
            androidx.core.widget.TextViewCompat.setTextAppearance(this.titleText, colorColor);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // For example, setting the subtitle raises 0x2. Only 0x1a matches (0x2 & 0x1a = 0x2),
            // so the image reloads while the title text, the style and the click listener stay as
            // they are.
            image.ImageBindingAdapter.loadImage(this.imageView, viewModelSubtitleGetValue);
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x10 falls inside every mask, so the next pass rebuilds all views and registrations.
            mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the item's variable id; any other id returns false.
        if (1 == variableId) {
            setFindViewModel((FindActivity.NodeItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFindViewModel(@Nullable FindActivity.NodeItem FindViewModel) {
        // handler is the superclass field that executeBindings reads as the item.
        this.handler = FindViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Announces variable 1 as changed. Bit 0x8 then makes the next pass re-read the click
        // command and all three observables.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

}
