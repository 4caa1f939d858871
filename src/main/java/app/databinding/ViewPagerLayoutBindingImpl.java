/*
 * Concrete ViewPagerBinding that looks up a ViewPager, a TextView and an ImageView by id, passes
 * them to the superclass and keeps the root RelativeLayout itself. Nothing is bound from data:
 * executeBindings only clears mDirtyFlags. The constructor calls markDirty to set that value to 1,
 * so hasPendingBindings reports true until the first pass. setVariable accepts any id and
 * onFieldChange ignores every observable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public class ViewPagerLayoutBindingImpl extends ViewPagerBinding {
    @NonNull
    private final RelativeLayout layoutRoot;
    private long mDirtyFlags = -1L;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Following the constructor's casts, slot 1 is the ViewPager, 2 the TextView and 3 the
        // ImageView; slot 0 is the root.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131297477, 1);
        sViewsWithIds.put(2131297156, 2);
        sViewsWithIds.put(2131296555, 3);
    }

    public ViewPagerLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three keyed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public void markDirty() {
        synchronized (this) {
            // 1 is the only bit this binding uses; any non-zero value keeps hasPendingBindings
            // true.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private ViewPagerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, the reverse of slot order: 3, then 2, then 1.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[2], (ViewPager) bindings[1]);
        this.layoutRoot = (RelativeLayout) bindings[0];
        // Clears the tag that marked the root during lookup.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Runs after the root field is set, so a requested rebind never sees it unassigned.
        markDirty();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }
}
