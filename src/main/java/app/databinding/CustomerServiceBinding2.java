/*
 * Concrete CustomerServiceBinding for a LinearLayout root with one extra mapped view. It accepts a
 * CustomerServiceViewModel as variable id 2, which setVariable routes to setHandler.
 * executeBindings writes nothing to the views and only clears the dirty flags, so the rebind
 * requested by invalidateAll completes with no view changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CustomerServiceBinding2 extends CustomerServiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Puts the mapped view in slot 1 of the bindings array, which the constructor hands to the
        // superclass.
        sViewsWithIds.put(2131296406, 1);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    // true when there's at least one pending rebinding task
    private long mDirtyFlags = -1L;

    public CustomerServiceBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CustomerServiceBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this class's full-invalidation bit. Any nonzero value keeps
                // hasPendingBindings true until executeBindings zeroes it.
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
            // Only id 2 is accepted. For any other id nothing is stored, and false tells the
            // caller the variable does not belong to this layout. A non-null value of another type
            // fails the cast.
            if (2 == variableId) {
                setHandler((com.talletia.zmall.ui.activity.CustomerServiceActivity.CustomerServiceViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.talletia.zmall.ui.activity.CustomerServiceActivity.CustomerServiceViewModel Handler) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
