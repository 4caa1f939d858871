/*
 * Concrete binding for the lock pattern layout, which has no variables and observes nothing. It
 * maps the root LinearLayout, the title bar, the status text and the pattern view into slots and
 * hands the last three to the superclass. Its binding pass has nothing to write and only clears
 * the dirty mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.R;
import com.talletia.zmall.ui.wight.lockpattern.widget.LockPatternView;

public class LockPatternBinding2 extends LockPatternBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Three id-only views fill slots 1 to 3, and slot 0 is the root, which is why mapBindings
        // is asked for four slots.
        sViewsWithIds.put(R.id.rlTitleBar, 1);
        sViewsWithIds.put(R.id.lock_pattern_status_text, 2);
        sViewsWithIds.put(R.id.lock_pattern_view, 3);
    }
    // views
    @NonNull
    private final LinearLayout container;

    private long dirtyFlags = -1L;
    public LockPatternBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }
    private LockPatternBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed; the superclass receives the
        // title bar (slot 1), then the pattern view (slot 3), then the status text (slot 2).
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (LockPatternView) bindings[3]
            , (TextView) bindings[2]
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized(this) {
            // Only one flag exists, so hasPendingBindings stays true until the first
            // executeBindings clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so there is no field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; clearing the mask only lets hasPendingBindings report false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
