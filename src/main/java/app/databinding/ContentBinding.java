/*
 * Binds the twelve views of a fixed layout that has no variables and no observables. The
 * constructor hands every mapped view to the base class and requests one pass. That pass only
 * clears the dirty flag, so the views keep whatever the layout inflated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.R;

public class ContentBinding extends ConstraintContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Eleven ids fill slots 1 to 11; slot 0, the root ConstraintLayout, is found by its tag.
        sViewsWithIds.put(2131296796, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(2131296713, 3);
        sViewsWithIds.put(2131297680, 4);
        sViewsWithIds.put(2131296558, 5);
        sViewsWithIds.put(2131297684, 6);
        sViewsWithIds.put(2131296559, 7);
        sViewsWithIds.put(2131297685, 8);
        sViewsWithIds.put(2131297064, 9);
        sViewsWithIds.put(2131297063, 10);
        sViewsWithIds.put(2131297404, 11);
    }

    /**
     * Apart from the initial -1, only 0x1 is ever written, by invalidateAll, and executeBindings
     * resets it to 0.
     */
    private long dirtyFlags = -1;
    public ContentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means the base class keeps no observable listener slots.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[10]
            , (TextView) bindings[9]
            , (RecyclerView) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the tag that was used to find the root during mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are ever registered, so every change report is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so a pass only marks the binding clean, and hasPendingBindings
        // then returns false.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

}
