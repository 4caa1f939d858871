/*
 * Concrete binding for a list item with a checkbox, an image and several text views, built on
 * CheckItemBinding. It locates nine views, hands them to the base class and tracks one dirty-flag
 * word; it registers no observed fields, so executeBindings only clears that word.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.R;

public class ItemSelectBinding extends CheckItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array built by mapBindings; slots 1 to 8 are filled
     * from here, while slot 0, absent from this table, is the one cast to RelativeLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296889, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(2131296560, 3);

        sViewsWithIds.put(2131297328, 4);
        sViewsWithIds.put(2131297178, 5);
        sViewsWithIds.put(2131297437, 6);

        sViewsWithIds.put(com.talletia.zmall.R.id.checkbox, 7);
        sViewsWithIds.put(2131297812, 8);

    }


    /**
     * Non-zero means a rebind is pending; -1 sets every bit until the first executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1;

    public ItemSelectBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the array size: slot 0 plus the eight ids listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0 ,
                (AppCompatCheckBox) bindings[7], (TextView) bindings[3]
                , (ImageView) bindings[1], (RelativeLayout) bindings[0]
                , (TextView) bindings[5], (TextView) bindings[4]
                , (LinearLayout) bindings[6], (TextView) bindings[2]
                , (TextView) bindings[8]);
        // Clears the binding tag that mapBindings used to locate this view, now that the view is
        // held in a field.
        this.itemLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        markAllDirty();
    }

    /**
     * Any non-zero value marks the binding dirty; requestRebind then schedules executeBindings.
     */
    public void markAllDirty() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class no rebind is needed; the local field count passed
        // to the base is 0, so no observable is registered here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
