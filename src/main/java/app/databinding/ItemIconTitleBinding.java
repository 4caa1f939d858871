/*
 * Holds view references for a layout made of a RelativeLayout root, an ImageView, a LinearLayout,
 * a ProgressBar, three TextViews and a button. The binding declares no variables and observes no
 * fields. The constructor only maps eight views into slots and passes them to the parent, and
 * executeBindings has nothing to write. The dirty flag lets hasPendingBindings report the initial
 * invalidation until the first pass clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.R;

public class ItemIconTitleBinding extends LoadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(com.talletia.zmall.R.id.title, 2);
        sViewsWithIds.put(2131296651, 3);
        sViewsWithIds.put(2131297339, 4);
        sViewsWithIds.put(2131297343, 5);
        sViewsWithIds.put(2131296595, 6);
        sViewsWithIds.put(2131296468, 7);
    }
    private long mDirtyFlags = -1L;

    public ItemIconTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemIconTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed to the parent means no local observable ids, matching the empty switch in
        // onFieldChange.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[4]
            , (ProgressBar) bindings[5]
            , (TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; executeBindings clears it without reading it.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag under the same lock hasPendingBindings uses keeps the two in
        // agreement. After the first pass, the method reports nothing pending.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
