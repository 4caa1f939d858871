/*
 * Holds references to a fixed header layout's views and binds no data to them. The root
 * RelativeLayout and five views found by id are handed to the parent type, and no variable or
 * observable is read. The dirty-flag methods only let the binding cycle complete; executeBindings
 * just clears the mask.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.R;

public class InfoHeaderBinding extends ItemLinearBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, which is why
        // the constructor maps 6 slots.
        sViewsWithIds.put(R.id.avatar_view, 1);
        sViewsWithIds.put(R.id.item_special_decorator, 2);
        sViewsWithIds.put(R.id.right_info_layout, 3);
        sViewsWithIds.put(R.id.item_guarantee, 4);
        sViewsWithIds.put(R.id.item_component, 5);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout container;

    public InfoHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

            @Override
            protected void executeBindings() {
                synchronized(this) {
                    mDirtyFlags = 0L;
                }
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

            public void invalidateAll() {
                synchronized(this) {
                    mDirtyFlags = 0x1L;
                }
                requestRebind();
            }

    private InfoHeaderBinding(DataBindingComponent bindingComponent, @NonNull View root,
                              Object[] bindings) {
        // There are 0 observable slots. The arguments follow the slot numbers, not the order of
        // the ids above: slot 5 is the LinearLayout, slot 1 the ImageView, and slots 4, 2 and 3
        // the three TextViews.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5], (ImageView) bindings[1]
            , (TextView) bindings[4], (TextView) bindings[2]
            , (TextView) bindings[3]);
        this.container = (RelativeLayout) bindings[0];
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

            @Override
            protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                return false;
            }

            /**
             * Reports every id as set and stores nothing. executeBindings reads no variable
             * either.
             */
            @Override
            public boolean setVariable(int variableId, @Nullable Object variable)  {
                return true;
            }
}
