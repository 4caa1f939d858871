/*
 * Binds a MenuItemViewModel to a row made of a container, an icon and a title. setViewModel or
 * invalidateAll set bits in dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock, reads the model's title and icon observables,
 * re-registers listeners on them, and pushes the values through the text, image and click
 * adapters. When an observed field changes, onFieldChange marks only that field's bit, so the next
 * pass refreshes just the affected view. Bit 0x1 is the title, 0x2 the icon, 0x4 a replaced model
 * and 0x8 a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import textbinding.TextBindingAdapter;
import click.ClickBindingAdapter;
import command.BindingCommand;
import com.talletia.zmall.ui.fragment.home.MyFragment;
import image.ImageBindingAdapter;

public class HeaderBinding extends MyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final TextView titleView;
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces that with
     * 0x8; every read and write happens under the lock on this.
     */
    private long dirtyFlags = -1L;

    public HeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the three bound views of the layout into an array indexed by
        // binding position, which the private constructor then unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    private HeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots, 0 for the title field and 1 for the icon field,
        // matching the ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2, (LinearLayout) bindings[0]);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.container.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting bit 0x4 makes the next pass re-read all three values from the new model; 1 is the
     * same variable id that setVariable accepts.
     */
    public void setViewModel(@Nullable MyFragment.MenuItemViewModel viewModel) {
        this.model = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x4L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
                changed = this.onTitleChanged((ObservableField)object, fieldId);
                break;
            case 1:
                changed = this.onCountChanged((ObservableField)object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    /**
     * fieldId 0 is what an ObservableField reports when its value is set; any other id returns
     * false, so no rebind is scheduled.
     */
    private boolean onTitleChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onCountChanged(ObservableField<Integer> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        String title = null;
        Integer count = null;
        BindingCommand clickCommand = null;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        MyFragment.MenuItemViewModel viewModel = this.model;
        ObservableField field;
        // Worked case: if only the title field changed, dirtyFlags is 0x1; 0x1 & 13 is nonzero,
        // but 0x1 & 14 and 0x1 & 12 are zero, so only the title is re-read and only titleView is
        // updated.
        if ((dirtyFlags & 15L) != 0L) {
            if ((dirtyFlags & 13L) != 0L) {
                field = viewModel != null ? viewModel.getTitle() : null;
                // Registering again on each pass moves the slot-0 listener from the previous
                // model's field to the current one; with a null model, nothing stays registered.
                this.updateRegistration(0, field);
                if (field != null) {
                    title = (String)field.get();
                }
            }

            if ((dirtyFlags & 14L) != 0L) {
                field = viewModel != null ? viewModel.getIcon() : null;
                this.updateRegistration(1, field);
                if (field != null) {
                    // The icon observable holds an Integer that is later handed to
                    // setImageResource; it stays null when the model or the field is null.
                    count = (Integer)field.get();
                }
            }

            // The click command depends only on the model itself, so it is refreshed on a model
            // change or a full invalidation, never on a field change.
            if ((dirtyFlags & 12L) != 0L && viewModel != null) {
                clickCommand = viewModel.getCommand();
            }
        }

        if ((dirtyFlags & 14L) != 0L) {
            ImageBindingAdapter.setImageResource(this.imageView, count);
        }

        if ((dirtyFlags & 13L) != 0L) {
            TextBindingAdapter.setText(this.titleView, title);
        }

        if ((dirtyFlags & 12L) != 0L) {
            ClickBindingAdapter.bindClick(this.container, clickCommand);
        }

    }

    public void invalidateAll() {
        synchronized(this) {
            // Setting only 0x8 is enough, because every mask in executeBindings includes 0x8.
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id leaves the binding unchanged and returns false.
        if (1 == variableId) {
            this.setViewModel((MyFragment.MenuItemViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }
}
