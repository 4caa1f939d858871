/*
 * Holds the suggestion screen's views for its superclass without binding any expression. The
 * constructor maps six views, the root by tag and five by view id. setVariable accepts the
 * view-model variable, but setViewModel keeps nothing, so executeBindings only clears the dirty
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.wight.MsgEditText;

public class SuggestionActivityBinding extends SuggestionBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mRootLayout;

    static {
        // Slots 1 to 5 are found by view id; slot 0, the root, is found by its binding tag.
        sViewsWithIds.put(2131296406, 1);
        sViewsWithIds.put(2131297336, 2);
        sViewsWithIds.put(2131297231, 3);
        sViewsWithIds.put(2131297390, 4);
        sViewsWithIds.put(2131297623, 5);
    }

    public SuggestionActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SuggestionActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 observable slots, the three MsgEditText fields and the button are simply exposed
        // through the superclass.
        super(bindingComponent, root, 0, (View) bindings[1], (MsgEditText) bindings[3], (MsgEditText) bindings[2], (MsgEditText) bindings[4],
                (AppCompatButton) bindings[5]);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only flag in the mapping. It keeps hasPendingBindings true until the next
            // pass.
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
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The view-model id returns true even though nothing is kept; other ids return false.
        if (2 == variableId) {
            setViewModel((com.talletia.zmall.ui.activity.SuggestionActivity.SuggestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // The layout binds no expression to the view model, so nothing is stored.
    @Override
    public void setViewModel(@Nullable com.talletia.zmall.ui.activity.SuggestionActivity.SuggestionViewModel ViewModel) {
    }

    @Override
    protected void executeBindings() {
        // With nothing to read or push, the pass only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
