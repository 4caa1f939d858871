/*
 * Binds the after-sale return screen's action handler to two click targets: the submit button and
 * the layout held in slot 1 of the bindings array. Construction fills that array from the inflated
 * views, passes them to the parent binding and schedules a first pass. setViewModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits and re-attaches both click commands. Both commands are re-read whenever either bit is
 * set, so a new handler or a full invalidation always refreshes both listeners together.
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

import kotlin.Unit;

import com.talletia.zmall.ui.activity.AftersaleReturnActivity;

public class AftersaleReturnBinding2 extends AftersaleReturnBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Pairs each key with the index in the bindings array where mapBindings places the matching
     * view; slots 3 to 15 are filled through this table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296406, 3);
        sViewsWithIds.put(2131297104, 4);
        sViewsWithIds.put(2131296570, 5);
        sViewsWithIds.put(2131297434, 6);
        sViewsWithIds.put(2131297829, 7);
        sViewsWithIds.put(2131297228, 8);
        sViewsWithIds.put(2131297141, 9);
        sViewsWithIds.put(2131297905, 10);
        sViewsWithIds.put(2131297396, 11);
        sViewsWithIds.put(2131297417, 12);
        sViewsWithIds.put(2131297230, 13);
        sViewsWithIds.put(2131297611, 14);
        sViewsWithIds.put(2131296383, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    /**
     * Bit 0x1 marks a new handler and bit 0x2 a full invalidation. The starting value of -1 sets
     * every bit, but the constructor's invalidateAll replaces it before any pass.
     */
    private long mDirtyFlags = -1L;

    public AftersaleReturnBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover indices 0 to 15, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AftersaleReturnBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[15]
            , (View) bindings[3]
            , (AppCompatButton) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (EditText) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (ImageView) bindings[6]
            , (TextView) bindings[14]
            , (View) bindings[7]
            , (TextView) bindings[10]
            );
        // Once a view is captured, its tag is cleared; the root view instead receives this
        // binding's own tag through setRootTag.
        this.submitButton.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView10.setTag(null);
        setRootTag(root);
        // Setting the invalidation bit makes the first executeBindings attach both click commands.
        // If no handler is set yet, both commands are null.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped. That is harmless
                // because 0x2 alone passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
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
        // Variable id 2 is the only id this binding accepts; any other id stores nothing and
        // returns false.
        if (2 == variableId) {
            setViewModel((AftersaleReturnActivity.ActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AftersaleReturnActivity.ActionHandler ViewModel) {
        // The field is written before the dirty bit is raised, so the pass that the bit triggers
        // sees the new handler.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock. A setViewModel that arrives while views are being
            // updated sets a fresh bit and gets its own pass, instead of being wiped by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AftersaleReturnActivity.ActionHandler viewModel = mViewModel;
        BindingCommand<Unit> viewModelSubmitAction = null;
        BindingCommand<Unit> viewModelPickerAction = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler, both commands stay null and are still handed to
                // onClickCommand below.
                if (viewModel != null) {
                    // read viewModel::getSubmitAction
                    viewModelSubmitAction = viewModel.getSubmitAction();
                    // read viewModel::getPickerAction
                    viewModelPickerAction = viewModel.getPickerAction();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ClickBindingAdapter.onClickCommand(this.submitButton, viewModelSubmitAction);
            // The picker command goes on the layout in slot 1, which the constructor also stored
            // as mboundView10.
            ClickBindingAdapter.onClickCommand(this.mboundView10, viewModelPickerAction);
        }
    }
}
