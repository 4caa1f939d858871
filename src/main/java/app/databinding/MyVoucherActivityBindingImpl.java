/*
 * Concrete binding for the voucher screen layout that only locates its views. It maps five views
 * into the base fields, tags the root and tracks a dirty flag, but binds no values. setHandler and
 * setVariable accept a handler without keeping it, and executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talletia.zmall.ui.activity.MyVoucherActivity;

public class MyVoucherActivityBindingImpl extends MyVoucherActivityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Supplies slots 2 to 4 of the bindings array, which hold the header, tabLayout and viewPager.
   * Slots 0 and 1 are the root RelativeLayout and the container.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131296406, 2);
    sViewsWithIds.put(2131297641, 3);
    sViewsWithIds.put(2131297842, 4);
  }

  // views
  @NonNull
  private final RelativeLayout header;

  private long dirtyFlags = -1L;

  public MyVoucherActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private MyVoucherActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes zero observed fields because nothing registers an observable. The five passed to
    // mapBindings is the separate size of the view array.
    super(bindingComponent, root, 0
        , (View) bindings[2]
        , (LinearLayout) bindings[1]
        , (TabLayout) bindings[3]
        , (ViewPager) bindings[4]
        );
    this.container.setTag(null);
    this.header = (RelativeLayout) bindings[0];
    this.header.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  /**
   * Sets bit 0x2, the only flag used here, and schedules a pass that only clears it.
   */
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }
  /**
   * Always returns false, so observable changes never trigger a rebind here.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setHandler(@Nullable MyVoucherActivity.TabHandler Handler) {
    // the handler is not used by any expression of this layout
  }

  /**
   * Id 2 is routed to setHandler and reported as set; any other id returns false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (2 == variableId) {
      setHandler((MyVoucherActivity.TabHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    // nothing is bound in this layout, so only the dirty flags are cleared
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
