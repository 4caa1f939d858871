/*
 * Binds a submit-action presenter to an inflated layout so that a click on the submit button runs
 * the presenter's command. setPresenter stores the presenter, raises dirty bit 1 and requests a
 * rebind. markDirty raises bit 2 for a full pass. executeBindings takes and clears the flags under
 * the lock, then rewires the click whenever either bit was set. The lock guards only the flag
 * field, so the views are updated outside it.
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

import click.ClickBindingAdapter;
import command.BindingCommand;

import com.talletia.zmall.ui.activity.GoodsDepositPresellActivity;

public class GoodsDepositPresellBinding extends GoodsDepositPresellBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @NonNull
    private final LinearLayout container;
    private long dirtyFlags;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Each view id maps to a slot of the bindings array, so slots 2, 3 and 4 are found by id.
        // Slot 1, the submit button, is found by its binding tag instead.
        viewsWithIds.put(2131296406, 2);
        viewsWithIds.put(2131297228, 3);
        viewsWithIds.put(2131297230, 4);
    }

    public GoodsDepositPresellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    private GoodsDepositPresellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[2], (AppCompatButton) bindings[1], (TextView) bindings[3], (EditText) bindings[4]);
        this.dirtyFlags = -1;
        // Drops the layout tag that mapBindings used to find the button, now that the reference is
        // held.
        this.submitButton.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        markDirty();
    }

    @Override
    public void setPresenter(@Nullable GoodsDepositPresellActivity.SubmitAction presenter2) {
        this.presenter = presenter2;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Id 2 is the same id that setVariable routes here, so observers of the variable are told
        // it changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean z;
        if (2 == variableId) {
            setPresenter((GoodsDepositPresellActivity.SubmitAction) value);
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        BindingCommand<kotlin.Unit> androidXclickCommand;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GoodsDepositPresellActivity.SubmitAction submitAction = this.presenter;
        // Mask 3 covers the presenter bit (1) and the full-pass bit (2). After construction the
        // flags are 2, so the first pass binds even when no presenter is set. A null presenter
        // leaves the command null, and that null is still passed to the click adapter.
        if ((dirtyFlags2 & 3) == 0 || submitAction == null) {
            androidXclickCommand = null;
        } else {
            androidXclickCommand = submitAction.getAction();
        }
        if ((dirtyFlags2 & 3) != 0) {
            ClickBindingAdapter.onClickCommand(this.submitButton, androidXclickCommand);
        }
    }
}
