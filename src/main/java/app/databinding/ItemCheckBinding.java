/*
 * Binds a checkable list row that has no variables and no observables. It finds the row layout, a
 * check box and three text views, then passes them to ItemCheckableBinding. invalidateAll sets its
 * only dirty flag, and executeBindings clears that flag without writing anything to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.R;

public class ItemCheckBinding extends ItemCheckableBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the array that mapBindings returns. The root layout takes slot
        // 0, and these views take slots 1 to 4.
        sViewsWithIds.put(R.id.checkBox, 1);
        sViewsWithIds.put(R.id.wareName, 2);
        sViewsWithIds.put(R.id.wareSpec, 3);
        sViewsWithIds.put(R.id.wareAmount, 4);
    }

    public ItemCheckBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemCheckBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // The base constructor takes the views in this order, so slot 4 goes ahead of slots 2 and
        // 3. The 0 means there are no observable slots.
        super(bindingComponent, root, 0, (RelativeLayout) array[0], (AppCompatCheckBox) array[1], (TextView) array[4], (TextView) array[2], (TextView) array[3]);
        this.mDirtyFlags = -1L;
        this.itemLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, because nothing else can be marked dirty. hasPendingBindings
            // reports true until executeBindings clears it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observables are ever registered, so no change can ask for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Reports every variable id as accepted, but keeps no value.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
