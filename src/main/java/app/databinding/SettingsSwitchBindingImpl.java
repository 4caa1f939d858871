/*
 * Concrete SettingsSwitchBinding that maps seven views from an inflated row, passes six of them to
 * the parent constructor and keeps the root LinearLayout itself. It declares no bindable variable
 * and observes nothing. As a result, executeBindings only clears the dirty flag, onFieldChange
 * never reports a change, and setVariable accepts every variable id without using the value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SettingsSwitchBindingImpl extends SettingsSwitchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        includedLayouts = null;
        // Six view ids map to slots 1 to 6 of the array that mapBindings fills; slot 0 is read as
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296406, 1);
        sViewsWithIds.put(2131297636, 2);
        sViewsWithIds.put(2131297722, 3);
        sViewsWithIds.put(2131297159, 4);
        sViewsWithIds.put(2131297723, 5);
        sViewsWithIds.put(2131297817, 6);
    }

    public SettingsSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 7 is the array size: the root plus the six mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includedLayouts, sViewsWithIds));
    }

    private SettingsSwitchBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // 0 local observable fields, because nothing is observed. Slot 4 becomes titleView, slot 2
        // the switch and slot 6 valueView, while slots 3 and 5 fill the two TextView parameters
        // that the parent does not keep.
        super(bindingComponent,
                view,
                0,
                (View) objects[1],
                (TextView) objects[4],
                (SwitchCompat) objects[2],
                (TextView) objects[3],
                (TextView) objects[5],
                (TextView) objects[6]);

        // Replaced at once by invalidateAll, which sets the flag to 1.
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        // Marks the root view as belonging to this binding.
        this.setRootTag(view);
        invalidateAll();
    }

    /**
     * There are no values to copy, so a pass only clears the flag that hasPendingBindings checks.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Sets the single dirty bit and schedules a pass, which then just clears it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * No observable is ever registered, so no field change is handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for every id and ignores the object.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        return true;
    }
}
