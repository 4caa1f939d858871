/*
 * Binds a handler object to a root RelativeLayout and an ImageView: the handler's click command
 * goes on the container, and its title string and count integer are passed together to one
 * image-loading adapter. Title sits in observable slot 0 with bit 0x1, and count sits in slot 1
 * with bit 0x2. A new handler sets 0x4 and a full refresh sets 0x8. Because the image call needs
 * both values, any change to either one reads both again.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.FindBbsDetailActivity;

public class FindBbsDetailBindingImpl extends ActivityFindBbsDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is mapped by id; both views in the two-slot array come from the layout's binding
     * tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.RelativeLayout container;
    @NonNull
    private final android.widget.ImageView imageView;

    public FindBbsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FindBbsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: slot 0 holds the title field and slot 1 the count field.
        super(bindingComponent, root, 2
            );
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside both masks, 0xc for the click and 0xf for the image, so a full
                // refresh rebinds both.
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
            setViewModel((FindBbsDetailActivity.FindBbsDetailHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FindBbsDetailActivity.FindBbsDetailHandler viewModel) {
        // The handler is stored in presenter, the field that executeBindings reads.
        this.presenter = viewModel;
        synchronized(this) {
            // Bit 0x4 marks a new handler; it is in both masks, so the click command and the image
            // are both bound again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is title and slot 1 is count. A count change arrives as an ObservableInt,
                // not as a field holding a string.
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onCountChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onCountChanged(androidx.databinding.ObservableInt object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared in one locked step, so bits set during this pass
            // survive for the next one.
            mDirtyFlags = 0;
        }
        int countInt = 0;
        java.lang.String titleGet = null;
        androidx.databinding.ObservableInt count = null;
        FindBbsDetailActivity.FindBbsDetailHandler viewModel = this.presenter;
        command.BindingCommand clickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> title = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // The command is a plain getter, so it is read only for a new handler or a full
                // refresh (0xc), not when title or count changes.
                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    // read viewModel.clickCommand
                    clickCommand = viewModel.getClickCommand();
                }

                // Title and count are read on any dirty bit, not under narrower masks.
                // loadImageWithCount takes both, so a count-only change still has to pass the
                // current title.
                if (viewModel != null) {
                    // read viewModel.title
                    title = viewModel.getTitle();
                    // read viewModel.count
                    count = viewModel.getCount();
                }
                // Both fields are registered on every pass that reaches this point, which also
                // replaces any fields watched for a previous handler.
                updateRegistration(0, title);
                updateRegistration(1, count);


                if (title != null) {
                    // read viewModel.title.get()
                    titleGet = title.get();
                }
                // With no handler or no count field, countInt stays 0, and that 0 is passed to the
                // image adapter.
                if (count != null) {
                    // read viewModel.count.get()
                    countInt = count.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            click.ClickBindingAdapter.bindClick(this.container, clickCommand);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Example: if count changes to 3, the flags are 0x2, and 0x2 & 0xf is nonzero, so the
            // adapter gets the current title string and 3.
            image.ImageBindingAdapter.loadImageWithCount(this.imageView, titleGet, countInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.count
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
