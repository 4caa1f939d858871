/*
 * Concrete binding for an order list screen with a tab layout and a view pager under a root
 * RelativeLayout. The constructor maps five slots, passes four views to MyOrderBinding2, clears
 * lookup tags and runs invalidateAll. It observes no fields (local field count 0) and
 * executeBindings pushes nothing to views, so the dirty flag only records whether a binding pass
 * is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talletia.zmall.ui.activity.MyOrderActivity;

public class MyOrderBinding3 extends MyOrderBinding2  {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits stay set until invalidateAll in the constructor replaces the value with 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    static {
        // Slots 2 to 4 are found by id. Slot 0 is the root and slot 1 the container layout, and
        // both have their tags cleared below.
        sViewsWithIds.put(2131296406, 2);
        sViewsWithIds.put(2131297641, 3);
        sViewsWithIds.put(2131297842, 4);
    }

    public MyOrderBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MyOrderBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are matched by position to MyOrderBinding2's constructor: slot 2 as a plain
        // view, slot 1 as the container, slot 3 as the tabs and slot 4 as the pager.
        super(bindingComponent, root, 0
      , (View) bindings[2]
      , (LinearLayout) bindings[1]
      , (TabLayout) bindings[3]
      , (ViewPager) bindings[4]
      );
        this.container.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 is the single flag for this binding. hasPendingBindings stays true until
            // executeBindings zeroes it.
            mDirtyFlags = 2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Id 2 is routed to setViewModel and reported as set. Other ids return false.
        if (2 == variableId) {
            setViewModel((MyOrderActivity.MyOrderViewModel) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
    public void setViewModel(@Nullable MyOrderActivity.MyOrderViewModel viewModel) {
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a pass does, so hasPendingBindings turns false after the
            // first run.
            mDirtyFlags = 0;
        }
    }
}
