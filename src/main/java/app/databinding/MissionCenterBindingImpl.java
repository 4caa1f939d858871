/*
 * Binding for a layout that only locates its views and tracks whether a binding pass is pending.
 * setVariable accepts variable id 2 and hands it to setViewModel. No observable is registered, so
 * onFieldChange never reports a change and executeBindings only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MissionCenterBindingImpl extends MissionCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each key is a view id that mapBindings stores at the paired slot, 1 to 3. The
        // constructor hands those slots to the superclass.
        sViewsWithIds.put(2131296406, 1);
        sViewsWithIds.put(2131297258, 2);
        sViewsWithIds.put(2131297404, 3);
    }
    // onDirty flags
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    public MissionCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Four slots in all. Slot 0 is the root RelativeLayout, and the rest come from
        // sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private MissionCenterBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero local observable slots, so there is nothing to register and onFieldChange has no
        // slot to dispatch.
        super(bindingComponent, view, 0
                , (android.view.View) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Sets bit 2 so that hasPendingBindings reports true until the first executeBindings pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 2 is recognised. A non-matching object for that id fails the cast with
        // ClassCastException.
        if (2 == variableId) {
            setViewModel((com.talletia.zmall.ui.activity.MissionCenterActivity.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talletia.zmall.ui.activity.MissionCenterActivity.ViewModel ViewModel) {
    }

    /**
     * @return true if the field data has been changed any of them and need a re-bind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object observableObj, int fieldId) {
        return false;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, after which hasPendingBindings returns false. No
        // view is written.
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
}
