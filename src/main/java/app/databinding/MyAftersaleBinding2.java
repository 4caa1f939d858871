/*
 * Builds a binding for a screen with a tab container, a TabLayout and a ViewPager. mapBindings
 * fills five slots: the root RelativeLayout at 0, the tagged LinearLayout at 1, and three views
 * found by id at 2 to 4. No observables are registered and executeBindings only clears the dirty
 * flags, so a rebind changes no view.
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
import com.talletia.zmall.ui.activity.MyAftersaleActivity;

public class MyAftersaleBinding2 extends MyAftersaleBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts with all bits set until the constructor's markDirty replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131296406, 2);
        sViewsWithIds.put(2131297641, 3);
        sViewsWithIds.put(2131297842, 4);
    }

    public MyAftersaleBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, tab container and the three ids from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MyAftersaleBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange has nothing to route and returns false.
        super(bindingComponent, root, 0
                , (View) bindings[2]
                , (LinearLayout) bindings[1]
                , (TabLayout) bindings[3]
                , (ViewPager) bindings[4]);
        // tabContainer and the root are the tagged views, so their marker tags are cleared after
        // mapping.
        this.tabContainer.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        this.markDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets 2 and requests a rebind; hasPendingBindings stays true until executeBindings resets the
     * flags.
     */
    public void markDirty() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean z = true;
        switch (variableId) {
            case 2:
                setAftersaleInfo((MyAftersaleActivity.AftersaleViewModel) variable);
                return z;
            default:
                z = false;
                break;
        }
        return z;
    }

    @Override
    public void setAftersaleInfo(@Nullable MyAftersaleActivity.AftersaleViewModel Aftersale) {

    }
}
