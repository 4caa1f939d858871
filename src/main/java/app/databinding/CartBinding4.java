/*
 * Binds a layout whose root is a LinearLayout and whose one id'd child, except_view, is handed to
 * CartActivityBinding as a FrameLayout. No observable fields are registered and the handler
 * variable is not stored. A rebind pass therefore only clears the dirty flag and never writes to a
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.R;
import com.talletia.zmall.ui.activity.CartActivity;

public class CartBinding4 extends CartActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // except_view fills slot 1 of the two-slot array that mapBindings builds; slot 0 is the
        // root.
        sViewsWithIds.put(R.id.except_view, 1);
    }
    
    @NonNull
    private final LinearLayout layoutRoot;
    // Only the highest bit is used; it forces a full rebind.
    private long mDirtyFlags = -1L;

    public CartBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull
    View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CartBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable field slots, so there is nothing for updateRegistration
        // or onFieldChange to track.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            );
        this.layoutRoot = (LinearLayout) bindings[0];
        // Clearing the tag stops the root's layout tag from being matched again when bindings are
        // mapped.
        this.layoutRoot.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // There is nothing to read or write, so clearing the flags is enough for
                // hasPendingBindings to report false afterwards.
                mDirtyFlags = 0x0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Replaces the initial -1L with the single full-rebind bit, and requestRebind then
            // schedules executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // 2 is the handler's variable id; any other id returns false, so the caller knows the
            // value was not consumed.
            if (2 == variableId) {
                setHandler((CartActivity.CartActions) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * The argument is discarded: no field is set and no rebind is requested.
     */
    @Override
    public void setHandler(@Nullable CartActivity.CartActions Handler) {
    }

}
