/*
 * Concrete InvitationBinding that locates its views once, hands them to the superclass and then
 * has no data to bind, so executeBindings only clears the dirty bits. mDirtyFlags drives
 * hasPendingBindings, and the constructor calls markDirty so a first rebind pass is scheduled.
 * setVariable routes id 2 to setInvitation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.ui.activity.InvitationActivity;

public class ActivityInvitationBindingImpl extends InvitationBinding {
    /**
     * Starts with every bit set, so the binding counts as pending before the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Keys are view ids and values are slots in the array mapBindings returns; slot 0 is left
        // to the root view.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131296406, 1);
        sViewsWithIds.put(2131297404, 2);
        sViewsWithIds.put(2131296820, 3);
        sViewsWithIds.put(2131297103, 4);
    }

    public ActivityInvitationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root plus the four keyed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this binding has no such variable.
        if (2 == variableId) {
            setInvitation((InvitationActivity.InvitationHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private ActivityInvitationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not index order: 1 as a plain View,
        // 3 as a TextView, 0 as the root RelativeLayout, 4 as a TextView and 2 as the
        // RecyclerView.
        super(bindingComponent, root, 0, (View) bindings[1], (TextView) bindings[3], (RelativeLayout) bindings[0], (TextView) bindings[4], (RecyclerView) bindings[2]);
        // Clears the tag that mapBindings used to find this view.
        this.relativeLayout.setTag(null);
        setRootTag(root);
        // Runs last so every view field is set before a rebind can be requested.
        markDirty();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public void setInvitation(@Nullable InvitationActivity.InvitationHandler invitation) {}
}
