/*
 * Binds a tabbed coupon layout that has no binding expressions. It maps a tab layout, a view pager
 * and two containers into fields and keeps the dirty-flag bookkeeping required by ViewDataBinding.
 * executeBindings only clears the flags, and nothing is observed, so no data flows into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talletia.zmall.ui.activity.MyCouponActivity;

public class MyCouponBindingImpl extends MyCouponBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    @NonNull
    private final RelativeLayout tabContainer;

    public MyCouponBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // Fills 5 slots: indices 0 and 1 come from tagged views and 2 to 4 from the ids in
        // sViewsWithIds.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings report true until the next
            // executeBindings clears it.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = false;
        // Id 2 is accepted and forwarded to setViewModel, which does not keep the argument.
        if (2 == variableId) {
            handled = true;
            this.setViewModel((MyCouponActivity.MyCouponViewModel) variable);
        }

        return handled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every change report returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void setViewModel(@Nullable MyCouponActivity.MyCouponViewModel viewModel) {
    }

    private MyCouponBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Declares 0 local slots, since no field is observed.
        super(component, root, 0, (View) bindings[2], (LinearLayout) bindings[1], (TabLayout) bindings[3], (ViewPager) bindings[4]);
        this.dirtyFlags = -1;
        this.container.setTag(null);
        this.tabContainer = (RelativeLayout) bindings[0];
        this.tabContainer.setTag(null);
        this.setRootTag(root);
        // Schedules a pass whose only effect is to reset dirtyFlags to zero.
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions are found by id. Each id is paired with its slot in
        // the bindings array, 2 through 4.
        sViewsWithIds.put(2131296406, 2);
        sViewsWithIds.put(2131297641, 3);
        sViewsWithIds.put(2131297842, 4);
    }
}
