/*
 * Binds a SubmitAction to a layout whose submit button runs the action's command on click.
 * setViewModel stores the action, sets bit 0x1 and requests a rebind, while invalidateAll sets bit
 * 0x2. executeBindings snapshots and clears the flags under the lock. If either bit was set, it
 * reads getAction() and hands it to the click adapter, so one pass covers both a new model and a
 * full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.GoodsPresellActivity;

public class GoodsPresellBinding2 extends GoodsPresellBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These three ids fill slots 2 to 4 of the bindings array; slot 0 is the root and slot 1
        // the submit button.
        sViewsWithIds.put(2131296406, 2);
        sViewsWithIds.put(2131297228, 3);
        sViewsWithIds.put(2131297230, 4);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    // true when there's at least one pending rebinding task
    private long mDirtyFlags = -1L;

    public GoodsPresellBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the button and the three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GoodsPresellBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[4]
            );
        this.buttonSubmit.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (2 == variableId) {
                setViewModel((GoodsPresellActivity.SubmitAction) variable);
            }
            else {
               variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GoodsPresellActivity.SubmitAction ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 2 is the same id setVariable accepts, so observers of the model property are
        // told before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoodsPresellActivity.SubmitAction viewModel = mViewModel;
        command.BindingCommand<kotlin.Unit> viewModelActionGetAction0 = null;
    
        // Mask 0x3 covers both the model bit and the full-invalidation bit. With a null model the
        // command stays null, and the click adapter receives null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getAction()
                    viewModelActionGetAction0 = viewModel.getAction();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            click.ClickBindingAdapter.onClickCommand(this.buttonSubmit, viewModelActionGetAction0);
        }
    }
}
