/*
 * Holds the fourteen views of a layout built from an app bar, a collapsing toolbar, tabs and two
 * lists, and binds no variables or observables. The constructor passes thirteen of the views to
 * the base class and keeps the root RelativeLayout itself. It then requests a pass that does
 * nothing except clear the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.talletia.zmall.ui.wight.MyRecyclerView;

public class NubiaOrderBinding4 extends ToolbarRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Thirteen ids fill slots 1 to 13; only the root in slot 0 is found by its tag.
        sViewsWithIds.put(2131296343, 1);
        sViewsWithIds.put(2131296421, 2);
        sViewsWithIds.put(2131296404, 3);
        sViewsWithIds.put(2131297735, 4);
        sViewsWithIds.put(2131297006, 5);
        sViewsWithIds.put(2131296839, 6);
        sViewsWithIds.put(2131297104, 7);
        sViewsWithIds.put(2131297264, 8);
        sViewsWithIds.put(2131297260, 9);
        sViewsWithIds.put(2131297261, 10);
        sViewsWithIds.put(2131296788, 11);
        sViewsWithIds.put(2131297641, 12);
        sViewsWithIds.put(2131297404, 13);
    }

    /**
     * Starts at -1, is set to 0x2 by invalidateAll and back to 0 by each executeBindings; no other
     * bit is used.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;
    public NubiaOrderBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private NubiaOrderBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means the base class keeps no observable listener slots.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (AppBarLayout) bindings[3]
            , (ImageView) bindings[2]
            , (MyRecyclerView) bindings[11]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[8]
            , (RecyclerView) bindings[13]
            , (TabLayout) bindings[12]
            , (CollapsingToolbarLayout) bindings[4]
            );
        // The root is stored here, separately from the views given to the base class, and its
        // lookup tag is cleared.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value would do, because executeBindings reads no bits and only
                // resets them.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true only between invalidateAll and the next executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every change report is declined and no rebind follows.
        return false;
    }

    // activity_points_mall binds no variable
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

}
