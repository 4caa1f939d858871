/*
 * Concrete binding for a help-center list item that shows an ItemViewModel's observable title in a
 * TextView and wires its content-click command to the row's RelativeLayout. Three dirty bits steer
 * executeBindings: bit 0 for a title value change, bit 1 for a new view model and bit 2 for
 * invalidateAll. The text is rebound when any of these bits is set, but the click handler only for
 * bits 1 or 2, so a title edit leaves the listener untouched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import textbinding.TextBindingAdapter;
import click.ClickBindingAdapter;
import com.talletia.zmall.ui.activity.SettingHelpCenterActivity;
import command.BindingCommand;
import kotlin.Unit;

public class SettingHelpCenterBindingImpl extends SettingHelpCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    /**
     * All bits are set at construction, and invalidateAll then replaces the mask with 4.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rlContent;

    public SettingHelpCenterBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Two slots hold the root layout at 0 and the text view at 1; with no id-only views,
        // viewsWithIds is null.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, includes, viewsWithIds));
    }

    private SettingHelpCenterBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 1, (TextView) bindings[1]);
        this.rlContent = (RelativeLayout) bindings[0];
        this.rlContent.setTag(null);
        this.textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and clearing the mask in one locked block lets a change that arrives during
            // binding queue a fresh pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String viewModelContentGetValue = null;
        BindingCommand<Unit> viewModelOnContentClickCommand = null;
        ObservableField<String> viewModelTitleGet = null;
        SettingHelpCenterActivity.ItemViewModel viewModel = this.viewModel;
        // Mask example: a title-only change gives flags 0x1, so this block runs and re-registers
        // the field, while the two 0x6 blocks below are skipped.
        if ((flags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.title
                viewModelTitleGet = viewModel.getTitle();
            }
            // Called even when the field is null, which removes any earlier listener on local id 0
            // once the model is gone.
            this.updateRegistration(0, viewModelTitleGet);

            if (viewModelTitleGet != null) {
                // read viewModel.title.get()
                viewModelContentGetValue = viewModelTitleGet.get();
            }
        }
        if ((flags & 0x6L) != 0) {

            if (viewModel != null) {
                // read viewModel.contentClick
                viewModelOnContentClickCommand = viewModel.getContentClick();
            }
        }
        if ((flags & 0x6L) != 0) {

            ClickBindingAdapter.setOnClick(this.rlContent, viewModelOnContentClickCommand);
        }
        if ((flags & 0x7L) != 0) {

            TextBindingAdapter.setText(this.textView, viewModelContentGetValue);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeField0((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, the whole-object notification that ObservableField.set sends, sets bit 0;
     * any other id returns false and schedules nothing.
     */
    private boolean onChangeField0(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 matches the id that setViewModel passes to notifyPropertyChanged.
        if (1 == variableId) {
            this.setViewModel((SettingHelpCenterActivity.ItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SettingHelpCenterActivity.ItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

}
