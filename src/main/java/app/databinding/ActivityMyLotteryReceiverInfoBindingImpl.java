/*
 * Concrete LotteryReceiverInfoBinding whose one bound value is the submit button's click command.
 * setReceiverInfo stores the ReceiverInfoHandler, sets dirty bit 1 and requests a rebind.
 * executeBindings then takes and clears mDirtyFlags under the lock, reads handler.getCommand() and
 * passes it to ClickBindingAdapter, passing null when there is no handler. markDirty sets bit 2
 * instead; the constructor calls it to force the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.MyLotteryReceiverInfoActivity;
import click.ClickBindingAdapter;
import command.BindingCommand;

public class ActivityMyLotteryReceiverInfoBindingImpl extends LotteryReceiverInfoBinding {
    @NonNull
    private final LinearLayout layoutRoot;
    /**
     * -1 sets every bit, so the mask test against 3 passes before anything is assigned.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Thirteen ids fill slots 2 through 13; slot 0 is the root LinearLayout and slot 1, the
        // submit button, has no entry here.
        sparseIntArray.put(2131296406, 2);
        sViewsWithIds.put(2131297104, 3);
        sViewsWithIds.put(2131297106, 4);
        sViewsWithIds.put(2131297829, 5);
        sViewsWithIds.put(2131297228, 6);
        sViewsWithIds.put(2131297230, 7);
        sViewsWithIds.put(2131297905, 8);
        sViewsWithIds.put(2131297906, 9);
        sViewsWithIds.put(2131297417, 10);
        sViewsWithIds.put(2131297418, 11);
        sViewsWithIds.put(2131297611, 12);
        sViewsWithIds.put(2131297612, 13);
    }

    public ActivityMyLotteryReceiverInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root, the button and the twelve keyed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        BindingCommand<kotlin.Unit> command = null;
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing inside the lock means a setter running meanwhile marks the
            // binding dirty again instead of having its bit lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MyLotteryReceiverInfoActivity.ReceiverInfoHandler handler = this.receiverInfo;
        // Mask 3 covers bit 1 (handler replaced) and bit 2 (full rebind). For example, after
        // setReceiverInfo the flags are 1, and 1 & 3 = 1, so the command is read again; after
        // markDirty they are 2, and 2 & 3 = 2.
        if (((dirtyFlags & 3L) != 0L) && handler != null) {
            command = handler.getCommand();
        }
        // Also runs when the handler is null, in which case command is still null and null is
        // handed to the adapter.
        if ((dirtyFlags & 3L) != 0L) {
            ClickBindingAdapter.setClickCommand(this.submitButton, command);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Other ids return false so the caller can tell the variable is not part of this layout.
        if (2 == variableId) {
            setReceiverInfo((MyLotteryReceiverInfoActivity.ReceiverInfoHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setReceiverInfo(@Nullable MyLotteryReceiverInfoActivity.ReceiverInfoHandler receiverInfo) {
        this.receiverInfo = receiverInfo;
        synchronized (this) {
            // Bit 1 is the one the mask 3 in executeBindings checks for a new handler.
            this.mDirtyFlags |= 1L;
        }
        // Uses the same id, 2, that setVariable accepts for this handler.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void markDirty() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private ActivityMyLotteryReceiverInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots in its own parameter order, not index order; a wrong index
        // here would cast a view to the wrong type at runtime.
        super(bindingComponent, root, 0, (View) bindings[2], (AppCompatButton) bindings[1], (TextView) bindings[3], (EditText) bindings[4], (TextView) bindings[6], (EditText) bindings[7], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12], (EditText) bindings[13], (View) bindings[5], (TextView) bindings[8], (EditText) bindings[9]);
        this.submitButton.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Ends the constructor so the button's command is bound on the first pass even if
        // setReceiverInfo is never called.
        markDirty();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }
}
