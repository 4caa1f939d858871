/*
 * Wraps an inflated layout in a data-binding object that captures the root LinearLayout, a View
 * and a TextView. Pending work is tracked in a dirty-flag field that is guarded by the object's
 * lock. The constructor resolves the views through mapBindings and calls markDirty so a first pass
 * is scheduled. setVariable accepts only variable id 2. executeBindings only clears the flags, so
 * hasPendingBindings stays false until markDirty runs again.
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
import com.talletia.zmall.ui.activity.MissionRuleActivity;

public class MissionRuleBinding extends MissionRuleBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @NonNull
    private final LinearLayout container;
    private long dirtyFlags;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Both views are found by id: the keys are view ids and the values are their slots in the
        // bindings array, while slot 0 is the root container.
        viewsWithIds.put(2131296406, 1);
        viewsWithIds.put(R.id.content, 2);
    }

    @Override
    public void setPresenter(@Nullable MissionRuleActivity.MissionRulePresenter presenter) {
    }

    public MissionRuleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are needed: the root plus the two views listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    private MissionRuleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1;
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        markDirty();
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
            setPresenter((MissionRuleActivity.MissionRulePresenter) value);
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the superclass is given a local field count
        // of 0, so a change callback has nothing to mark.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
