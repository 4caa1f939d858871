/*
 * Connects a package screen's view model to two controls: an amount-change command on the
 * AmountView and a click command on the submit button. No fields are observed, so views change
 * only when setViewModel or invalidateAll sets a bit and a rebind runs. executeBindings then reads
 * both commands and rebinds them together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.GoodsPackageActivity;
import com.talletia.zmall.ui.wight.AmountView;
import click.ClickBindingAdapter;
import command.BindingCommand;

public class GoodsPackageBinding2 extends GoodsPackageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Seven resource ids fill binding indices 3 to 9; the root and the two bound views sit at
        // 0 to 2, making the 10 slots passed to mapBindings.
        sViewsWithIds.put(2131296406, 3);
        sViewsWithIds.put(2131296828, 4);
        sViewsWithIds.put(2131296453, 5);
        sViewsWithIds.put(2131296396, 6);
        sViewsWithIds.put(2131297829, 7);
        sViewsWithIds.put(2131297749, 8);
        sViewsWithIds.put(2131297748, 9);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    // status bit flags: 0x1 view model, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public GoodsPackageBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GoodsPackageBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0
                , (AmountView) bindings[1]
                , (RelativeLayout) bindings[6]
                , (LinearLayout) bindings[3]
                , (RelativeLayout) bindings[5]
                , (AppCompatButton) bindings[2]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (View) bindings[7]
                );
        // Only the root, amountView and buttonSubmit have their binding tags cleared here.
        this.amountView.setTag(null);
        this.buttonSubmit.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        markAllDirty();
    }

    @Override
    public void invalidateAll() {
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized(this) {
            // Replaces pending bits with 0x2; since both the view-model bit and this bit lie in
            // mask 0x3, either one rebinds both controls.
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
        // Only id 2 is handled; other ids return false, and a value that is not a PriceActions
        // fails the cast.
        if (2 == variableId) {
            setViewModel((GoodsPackageActivity.PriceActions) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GoodsPackageActivity.PriceActions Package) {
        // A null Package is accepted and leads to null commands being handed to both adapters on
        // the next pass.
        this.viewModel = Package;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables every callback returns false, so only setViewModel and
        // invalidateAll can mark this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand submitAction = null;
        BindingCommand countChangeAction = null;
        GoodsPackageActivity.PriceActions Package = viewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // Both getters run whenever 0x3 shares a bit with the snapshot, so a new view
                // model refreshes both commands even if only one differs.
                if (Package != null) {
                    // read Package.countChangeAction
                    countChangeAction = Package.getCountChangeAction();
                    // read Package.submitAction
                    submitAction = Package.getSubmitAction();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The commands are passed as read; with no view model both are null.
            ClickBindingAdapter.onAmountChangedCommand(this.amountView, countChangeAction);
            ClickBindingAdapter.onClickCommand(this.buttonSubmit, submitAction);
        }
    }
}
