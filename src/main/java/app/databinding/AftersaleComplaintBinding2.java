/*
 * Binds an after-sale complaint layout to an AftersaleComplaintActivity.ActionHolder. The holder's
 * submit command goes to the submit button and its cancel command goes to the content layout. The
 * constructor finds the views through mapBindings and then marks everything dirty. setViewModel or
 * setVariable store the holder and set a dirty bit, and executeBindings later clears the bits and
 * reapplies both click bindings. Nothing observable is tracked, so only a new holder or a full
 * invalidation causes a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import click.ClickBindingAdapter;
import command.BindingCommand;

import com.talletia.zmall.R;
import com.talletia.zmall.ui.activity.AftersaleComplaintActivity;

public class AftersaleComplaintBinding2 extends AftersaleComplaintBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.action_layout, 3);
        sViewsWithIds.put(R.id.info_1, 4);
        sViewsWithIds.put(R.id.info_2, 5);
        sViewsWithIds.put(R.id.icon, 6);
        sViewsWithIds.put(R.id.info_3, 7);
        sViewsWithIds.put(R.id.label_1, 8);
        sViewsWithIds.put(R.id.text_1, 9);
        sViewsWithIds.put(R.id.label_2, 10);
        sViewsWithIds.put(R.id.text_2, 11);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout contentLayout;

    /**
     * Dirty bits: 0x1 means a new holder was set and 0x2 means everything is invalid; starting at
     * -1 sets every bit until the constructor narrows it.
     */
    private long mDirtyFlags = -1L;

    public AftersaleComplaintBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the number of view slots, indexes 0 to 11, that the super call and the fields
        // below read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private AftersaleComplaintBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable field slots, which matches onFieldChange never reacting
        // to anything.
        super(bindingComponent, root, 0,
                (View) bindings[3],
                (AppCompatButton) bindings[2],
                (TextView) bindings[8],
                (EditText) bindings[9],
                (TextView) bindings[10],
                (EditText) bindings[11],
                (ImageView) bindings[6],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (View) bindings[7]);
        // The tags of the tag-located views are cleared once mapBindings has used them to find the
        // views.
        this.buttonSubmit.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            // 0x2 lies inside the 0x3 mask in executeBindings, so this one bit makes the next pass
            // rebind both clicks.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means executeBindings has work left.
            if (this.mDirtyFlags != 0)
                return true;
            else
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable AftersaleComplaintActivity.ActionHolder _model) {
        viewModel = _model;
        synchronized (this) {
            // Setting 0x1 and calling requestRebind defers the click wiring to the next
            // executeBindings instead of applying it here; 2 is the same variable id that
            // setVariable checks.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((AftersaleComplaintActivity.ActionHolder) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a holder set while this pass runs
        // raises a fresh bit and another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand<kotlin.Unit> _modelSubmitCommand = null;
        AftersaleComplaintActivity.ActionHolder _model = viewModel;
        BindingCommand<kotlin.Unit> _modelCancelCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null holder both commands stay null and are still passed to bindClick
                // below.
                if (_model != null) {
                    // read _model.submitCommand
                    _modelSubmitCommand = _model.getSubmitAction();
                    // read _model.cancelCommand
                    _modelCancelCommand = _model.getCancelAction();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            ClickBindingAdapter.bindClick(this.buttonSubmit, _modelSubmitCommand);
            // The cancel command is attached to the content layout rather than to a separate
            // button.
            ClickBindingAdapter.bindClick(this.contentLayout, _modelCancelCommand);
        }
    }
}
