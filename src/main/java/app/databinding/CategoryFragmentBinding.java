/*
 * Binds a category screen layout whose views are found through a fixed id table. The public
 * constructor lets mapBindings fill a six-slot array, and the private constructor hands the typed
 * views to the superclass. markDirtyAndRebind then queues a first pass. executeBindings evaluates
 * no expressions and only clears mDirtyFlags, so hasPendingBindings turns false once that pass
 * runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.fragment.home.CategoryFragment;

public class CategoryFragmentBinding extends CategoryListBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id in the inflated layout to its slot in the bindings array; slot
        // 0 is kept for the root, so these five ids fill slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297607, 1);
        sViewsWithIds.put(2131297445, 2);
        sViewsWithIds.put(2131297488, 3);
        sViewsWithIds.put(2131297044, 4);
        sViewsWithIds.put(2131297498, 5);
    }
    @NonNull
    private final RelativeLayout rootLayout2;

    /**
     * Starts with every bit set; the constructor overwrites it with 0x2 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public CategoryFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
        // The return value reports whether this layout declares the variable; only id 2 counts,
        // and any other id yields false.
        if (2 == variableId) {
            setPresenter((CategoryFragment.CategoryListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The listener is not kept, and executeBindings reads nothing, so the value never reaches a
     * view.
     */
    @Override
    public void setPresenter(@Nullable CategoryFragment.CategoryListener Presenter) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void markDirtyAndRebind() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private CategoryFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ListView) bindings[4]
            , (RelativeLayout) bindings[2]
            , (ImageView) bindings[3]
            , (ListView) bindings[5]
            , (LinearLayout) bindings[1]
            );
        this.rootLayout2 = (RelativeLayout) bindings[0];
        this.rootLayout2.setTag(null);
        setRootTag(root);
        markDirtyAndRebind();
    }
}
