package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.R;

/**
 * Layout with no binding expressions and no observed fields. It only exposes the views found by
 * id.
 */
public class ButtonPanelBinding extends ItemButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps these view ids to slots 1 to 5 of the bindings array, matching the casts passed to
        // the superclass.
        sViewsWithIds.put(R.id.bottomNavLine, 1);
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.view_msg, 3);
        sViewsWithIds.put(R.id.linearLayoutOK, 4);
        sViewsWithIds.put(R.id.buttonEnter, 5);
    }

    @NonNull
    private final RelativeLayout mRootView;

    private long mDirtyFlags = -1L;

    public ButtonPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0 plus the five views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ButtonPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable ids, because nothing is ever registered. This is also why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (androidx.appcompat.widget.AppCompatButton) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );

        // initialize view
        this.mRootView = (RelativeLayout) bindings[0];
        this.mRootView.setTag(null);

        // set root tag
        setRootTag(root);
        // invalidate self
        markAllDirty();
    }

    /**
     * This layout has no binding expressions, so only the dirty flags are cleared.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // reset the flags
            mDirtyFlags = 0L;
        }
    }

    /**
     * Returns whether there are changes that have not yet been bound to the views.
     *
     * @return {@code true} if there are pending bindings, {@code false} otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks every binding dirty and requests a rebind.
     */
    public void markAllDirty() {
        synchronized (this) {
            // The only bit. It keeps hasPendingBindings true until the next executeBindings clears
            // it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
