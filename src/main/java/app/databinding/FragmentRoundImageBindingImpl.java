/*
 * Concrete binding for a layout with no variables and no observables. It only locates eleven views
 * by id plus the root and hands them to the AvatarItemBinding superclass. Because nothing is
 * bound, executeBindings just clears the dirty flags and onFieldChange always returns false.
 * requestUpdate marks one pending pass that the first executeBindings consumes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.wight.RoundImageView;

public class FragmentRoundImageBindingImpl extends AvatarItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * -1 marks a pass pending from the start; requestUpdate in the constructor replaces it with 0x1.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final RelativeLayout rootLayout;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296406, 1);
    sViewsWithIds.put(2131297377, 2);
    sViewsWithIds.put(2131297722, 3);
    sViewsWithIds.put(2131297699, 4);
    sViewsWithIds.put(2131296581, 5);
    sViewsWithIds.put(2131296868, 6);
    sViewsWithIds.put(2131296400, 7);
    sViewsWithIds.put(2131297723, 8);
    sViewsWithIds.put(2131297700, 9);
    sViewsWithIds.put(2131296582, 10);
    sViewsWithIds.put(2131296869, 11);
  }

  public FragmentRoundImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots: the root at 0 and the eleven id-found views at slots 1 to 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    // There are no expressions to evaluate. Clearing the flags is all that turns
    // hasPendingBindings false.
    synchronized (this) {
      mDirtyFlags = 0;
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

  public void requestUpdate() {
    synchronized (this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  private FragmentRoundImageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable slots. The arguments follow the superclass parameter order, not the slot
    // order; for example, slot 7 is passed first.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[7]
        , (View) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[10]
        , (RoundImageView) bindings[6]
        , (RoundImageView) bindings[11]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[9]
        , (TextView) bindings[3]
        , (TextView) bindings[8]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Only the root is tag-cleared; every other slot was filled by id through sViewsWithIds.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets 0x1 so a single empty pass is scheduled after construction.
    requestUpdate();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered, because the constructor passes 0 slots, so no field change
    // applies.
    return false;
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
  }
}
