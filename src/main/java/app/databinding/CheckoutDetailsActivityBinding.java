/*
 * Binds a checkout-details layout whose views carry no binding expressions. The public constructor
 * has mapBindings walk the root view tree into a 47-slot array, using the ID-to-slot table built
 * below. The private constructor casts slots 1 through 46 to their widget types for the superclass
 * and keeps slot 0 as the root layout. Because no view reads a variable, executeBindings only
 * clears the dirty flags that the constructor's invalidateAll call sets, and setDetails discards
 * its argument.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.CheckoutDetailsActivity;

public class CheckoutDetailsActivityBinding extends CheckoutDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry pairs a view ID from the layout with its slot in the array that mapBindings
        // fills. Slot 0 is kept for the root, so the table covers slots 1 to 46 and the length
        // passed to mapBindings is 47. Changing a slot number here means changing the matching
        // cast in the private constructor as well.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296406, 1);
        sViewsWithIds.put(2131297017, 2);
        sViewsWithIds.put(2131296380, 3);
        sViewsWithIds.put(2131297395, 4);
        sViewsWithIds.put(2131297104, 5);
        sViewsWithIds.put(2131297228, 6);
        sViewsWithIds.put(2131296382, 7);
        sViewsWithIds.put(2131296658, 8);
        sViewsWithIds.put(2131297434, 9);
        sViewsWithIds.put(2131296709, 10);
        sViewsWithIds.put(2131296375, 11);
        sViewsWithIds.put(2131297305, 12);
        sViewsWithIds.put(2131297788, 13);
        sViewsWithIds.put(2131297304, 14);
        sViewsWithIds.put(2131296825, 15);
        sViewsWithIds.put(2131297180, 16);
        sViewsWithIds.put(2131297848, 17);
        sViewsWithIds.put(2131297850, 18);
        sViewsWithIds.put(2131297849, 19);
        sViewsWithIds.put(2131297847, 20);
        sViewsWithIds.put(2131296902, 21);
        sViewsWithIds.put(2131296905, 22);
        sViewsWithIds.put(2131296904, 23);
        sViewsWithIds.put(2131296900, 24);
        sViewsWithIds.put(2131297331, 25);
        sViewsWithIds.put(2131297751, 26);
        sViewsWithIds.put(2131297750, 27);
        sViewsWithIds.put(2131297747, 28);
        sViewsWithIds.put(2131297746, 29);
        sViewsWithIds.put(2131297196, 30);
        sViewsWithIds.put(2131297198, 31);
        sViewsWithIds.put(2131297197, 32);
        sViewsWithIds.put(2131296643, 33);
        sViewsWithIds.put(2131296642, 34);
        sViewsWithIds.put(2131297259, 35);
        sViewsWithIds.put(2131297745, 36);
        sViewsWithIds.put(2131296641, 37);
        // Slot 38 is given by its symbolic ID rather than a literal, and the constructor below
        // casts it to AppCompatCheckBox.
        sViewsWithIds.put(com.talletia.zmall.R.id.checkbox, 38);
        sViewsWithIds.put(2131297399, 39);
        sViewsWithIds.put(2131297400, 40);
        sViewsWithIds.put(2131296453, 41);
        sViewsWithIds.put(2131297830, 42);
        sViewsWithIds.put(2131297749, 43);
        sViewsWithIds.put(2131297743, 44);
        sViewsWithIds.put(2131297829, 45);
        sViewsWithIds.put(2131296477, 46);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public CheckoutDetailsActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the widget that its slot holds in the layout, or building the binding
     * fails with ClassCastException. The 0 passed to super means this binding registers no
     * observable fields, so onFieldChange never has a case to handle.
     */
    private CheckoutDetailsActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[11]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[7]
            , (View) bindings[1]
            , (RelativeLayout) bindings[41]
            , (AppCompatButton) bindings[46]
            , (AppCompatCheckBox) bindings[38]
            , (TextView) bindings[37]
            , (TextView) bindings[34]
            , (TextView) bindings[33]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[15]
            , (ImageView) bindings[24]
            , (RelativeLayout) bindings[21]
            , (TextView) bindings[23]
            , (TextView) bindings[22]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[16]
            , (RelativeLayout) bindings[30]
            , (TextView) bindings[32]
            , (TextView) bindings[31]
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[35]
            , (EditText) bindings[14]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[25]
            , (TextView) bindings[4]
            , (TextView) bindings[39]
            , (EditText) bindings[40]
            , (ImageView) bindings[9]
            , (TextView) bindings[44]
            , (TextView) bindings[36]
            , (TextView) bindings[29]
            , (RelativeLayout) bindings[28]
            , (TextView) bindings[43]
            , (TextView) bindings[27]
            , (TextView) bindings[26]
            , (TextView) bindings[13]
            , (View) bindings[45]
            , (View) bindings[42]
            , (ImageView) bindings[20]
            , (RelativeLayout) bindings[17]
            , (TextView) bindings[19]
            , (TextView) bindings[18]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // mapBindings has already used the view tags to find the views, so the root's tag is
        // cleared, and setRootTag then records this binding against the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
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
        synchronized (this) {
            // Overwrites the flags with bit 0x2 rather than ORing it in. The field starts as all
            // ones, but this call in the constructor replaces that value, so hasPendingBindings
            // reports true until executeBindings runs.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags under the lock is all a
            // rebind does, and afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the framework that no rebind is needed, since this binding never
        // registers an observable.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ID 2 is the only one this binding handles, and the cast throws
        // ClassCastException if the object passed under that ID is not an EventHandler.
        if (2 == variableId) {
            setDetails((com.talletia.zmall.ui.activity.CheckoutDetailsActivity.EventHandler) variable);
        }
        else {
            // Returning false for any other ID lets a caller of setVariable learn that the layout
            // has no such variable instead of failing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetails(@Nullable CheckoutDetailsActivity.EventHandler Details) {
        // no view of this layout reads the variable
    }

}
