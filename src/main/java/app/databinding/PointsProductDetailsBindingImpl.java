/*
 * Concrete binding for a product-details layout that only locates views and tracks a pending pass.
 * mapBindings fills nine slots, and the constructor hands them to TabRecyclerBinding.
 * invalidateAll sets a single dirty bit. With zero local observable slots, onFieldChange returns
 * false and executeBindings just clears that bit. setVariable routes id 2 to setProductDetails.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.PointsProductDetailsActivity;

public class PointsProductDetailsBindingImpl extends TabRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each key is a view id. mapBindings stores each view it finds at the paired slot, 1 to 8,
        // and slot 0 holds the root view.
        sViewsWithIds.put(2131297738, 1);
        sViewsWithIds.put(2131296421, 2);
        sViewsWithIds.put(2131297641, 3);
        sViewsWithIds.put(2131297407, 4);
        sViewsWithIds.put(2131296455, 5);
        sViewsWithIds.put(2131296858, 6);
        sViewsWithIds.put(2131296630, 7);
        sViewsWithIds.put(2131296743, 8);
    }
    // onDirty flags
    private long dirtyFlags = -1L;

    public PointsProductDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Nine slots, 0 to 8, matching the highest index read in the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private PointsProductDetailsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass takes views in its own parameter order, not slot order. Slot 0, the root,
        // is its sixth view argument and is read back below as rootLayout.
        super(bindingComponent, view, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[7]
                , (androidx.appcompat.widget.AppCompatButton) bindings[8]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.talletia.zmall.ui.wight.MyRecyclerView) bindings[4]
                , (com.google.android.material.tabs.TabLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[1]
                );
        // Clears the tag that mapBindings read on the root. setRootTag then records this binding
        // on the view so it can be looked up from it.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 makes hasPendingBindings return true until executeBindings clears it.
                dirtyFlags = 2;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false. For id 2, an object of another type fails the cast with
        // ClassCastException.
        if (2 == variableId) {
            setProductDetails((com.talletia.zmall.ui.activity.PointsProductDetailsActivity.Placeholder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProductDetails(@Nullable PointsProductDetailsActivity.Placeholder ProductDetails) {
    }

    /**
     * @return true if the field data has been changed any of them and need a re-bind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object observableObj, int fieldId) {
        // There are no registered observables, so no slot can report a change.
        return false;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void executeBindings() {
        // Clearing dirtyFlags ends the pass. No view is written, and hasPendingBindings then
        // returns false.
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
}
