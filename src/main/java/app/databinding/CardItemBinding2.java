/*
 * Holds a card layout that has no variables and observes no fields. The public constructor lets
 * the data binding library collect 8 views into an array and passes them to ItemCardBinding2 in
 * the order that constructor takes. It then marks the binding dirty, so a rebind is requested.
 * executeBindings only clears the dirty flags, so hasPendingBindings turns false after the first
 * pass and stays false until markDirtyAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.R;

public class CardItemBinding2 extends ItemCardBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings looks up each view's id in this map and stores the view at the paired index
        // of the bindings array, so R.id.icon ends up in slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296372, 1);
        sViewsWithIds.put(2131297104, 2);
        sViewsWithIds.put(2131297254, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(2131296394, 5);
        sViewsWithIds.put(2131297056, 6);
        sViewsWithIds.put(2131296479, 7);
    }

    public CardItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CardItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because this layout registers no observables. Slot 0 is the
        // CardView root, and the other slots are cast to the types the parent constructor expects.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Clears the tag the root card view carried in the layout now that it has been mapped.
        this.cardView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x1 and requests a rebind.
        markDirtyAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views are bound here, so one pass clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public void markDirtyAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and every id gets true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
