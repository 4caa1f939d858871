/*
 * Binds a layout holding a view and a recycler view under a linear container; with no observed
 * fields, each binding pass only clears dirtyFlags. setVariable routes variable id 2 to
 * setSubjectInfo. markDirty, called from the constructor and from invalidateAll, sets bit 1 and
 * requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.R;
import com.talletia.zmall.ui.activity.StaffSubjectActivity;

public class StaffSubjectBinding2 extends StaffSubjectBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * The static block maps two ids to slots 1 and 2; slot 0, the container, is found through its
     * binding tag.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout containerLayout;

    /**
     * All bits are set until the constructor's markDirty leaves only bit 1.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.coordinator, 1);
        viewsWithIds.put(R.id.recyclerView, 2);
    }

    public StaffSubjectBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: container, the plain view and the recycler view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted and reported as set; every other id returns false.
        if (2 == variableId) {
            setSubjectInfo((StaffSubjectActivity.StaffSubjectState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        markDirty();
    }

    /**
     * Called by both the constructor and invalidateAll, so both lead to the same single-bit state.
     */
    public void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    private StaffSubjectBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots are reserved, matching the onFieldChange that always returns false.
        super(bindingComponent, root, 0, (View) bindings[1], (RecyclerView) bindings[2]);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }

    @Override
    public void setSubjectInfo(@Nullable StaffSubjectActivity.StaffSubjectState subjectInfo) {
    }
}
