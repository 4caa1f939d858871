/*
 * Binds the reward-exchange screen, where the only expression ties the confirm button's click to
 * the view model's trigger command. No fields are observed: setViewModel or invalidateAll sets a
 * bit and requests a rebind. executeBindings then snapshots and clears the bits, reads
 * getTrigger() when a view model is present and passes the command to the click adapter.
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

public class RewardExchangeActivityBinding extends RewardExchangeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final AppCompatButton mConfirmButton;

    static {
        // These five views are found by view id, take slots 2 to 6 and reach the superclass as
        // plain fields. Slots 0 and 1, the root and the confirm button, come from binding tags.
        sViewsWithIds.put(2131296406, 2);
        sViewsWithIds.put(2131296745, 3);
        sViewsWithIds.put(2131297262, 4);
        sViewsWithIds.put(2131296680, 5);
        sViewsWithIds.put(2131297256, 6);
    }

    public RewardExchangeActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RewardExchangeActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observable slots since nothing here is watched for changes.
        super(bindingComponent, root, 0, (View) bindings[2], (TextView) bindings[5], (TextView) bindings[3], (EditText) bindings[6], (TextView) bindings[4]);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mConfirmButton = (AppCompatButton) bindings[1];
        this.mConfirmButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the flag no variable owns, and the single mask 0x3 includes it, so an
            // invalidation rebinds the click.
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
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view-model variable id is accepted; other ids return false.
        if (2 == variableId) {
            setViewModel((com.talletia.zmall.ui.activity.RewardExchangeActivity.ExchangeTrigger) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talletia.zmall.ui.activity.RewardExchangeActivity.ExchangeTrigger ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1 also falls inside 0x3, so a new view model rebinds the click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setViewModel during the pass sets a fresh
        // bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talletia.zmall.ui.activity.RewardExchangeActivity.ExchangeTrigger viewModel = this.viewModel;
        BindingCommand<kotlin.Unit> viewModelTrigger = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model, the command stays null and null is passed to bindClick.
                if (viewModel != null) {
                    // read viewModel.getTrigger()
                    viewModelTrigger = viewModel.getTrigger();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ClickBindingAdapter.bindClick(this.mConfirmButton, viewModelTrigger);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
