/*
 * Concrete binding for a search screen with two flow-tag groups, their containers, two images, a
 * text and a plain view under a root LinearLayout. The constructor maps ten slots, passes eight
 * views to SearchBinding by position, clears the tags of the root and its nested RelativeLayout,
 * and runs invalidateAll. No fields are observed and executeBindings writes nothing, so the dirty
 * flag only tracks a pending pass.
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
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.SearchActivity;
import com.talletia.zmall.ui.wight.FlowTagLayout;

public class SearchBinding2 extends SearchBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits stay set until invalidateAll in the constructor sets the value to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;

    static {
        // Slots 2 to 9 are found by id. Slots 0 and 1 are the root and a nested RelativeLayout,
        // both reached through tags.
        sViewsWithIds.put(2131297485, 2);
        sViewsWithIds.put(2131296822, 3);
        sViewsWithIds.put(2131297488, 4);
        sViewsWithIds.put(2131296855, 5);
        sViewsWithIds.put(2131296854, 6);
        sViewsWithIds.put(2131296549, 7);
        sViewsWithIds.put(2131296865, 8);
        sViewsWithIds.put(2131296864, 9);
    }

    public SearchBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SearchBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow SearchBinding's parameter list. Two FlowTagLayout arguments
        // and two LinearLayout arguments share types, so a swap would compile yet bind the wrong
        // views.
        super(bindingComponent, root, 0
      , (TextView) bindings[7]
      , (ImageView) bindings[3]
      , (FlowTagLayout) bindings[6]
      , (LinearLayout) bindings[5]
      , (FlowTagLayout) bindings[9]
      , (LinearLayout) bindings[8]
      , (ImageView) bindings[4]
      , (View) bindings[2]
      );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Single pending bit. hasPendingBindings returns true until executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
          return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only id 2 is routed to setViewModel. Other ids return false.
        if (2 == variableId) {
            setViewModel((SearchActivity.SearchViewModel) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
    public void setViewModel(@Nullable SearchActivity.SearchViewModel viewModel) {
    }

    @Override
    protected void executeBindings() {
        // A pass only clears the pending bit, because no view values here depend on data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
