/*
 * Binds the address-list layout: it collects the root plus two views found by id into the base
 * class fields, and keeps a dirty-bit word that executeBindings only clears, since no value is
 * read or written to any view. A binding variable with id 2 is accepted and handed to
 * setViewModel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.talletia.zmall.R;
import com.talletia.zmall.ui.activity.AddressListActivity;

public class AddressListBinding2 extends AddressListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts with every bit set, so hasPendingBindings reports true until the first executeBindings
   * call zeroes it.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  private final RelativeLayout mRootLayout;

  static {
    sViewsWithIds.put(R.id.emptyView, 1);
    sViewsWithIds.put(R.id.listView, 2);
  }

  public AddressListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks mapBindings for three views: index 0 is the root, and the id table fills indices 1 and
    // 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet;
    if (2 == variableId) {
      setViewModel((AddressListActivity.AddressListViewModel) variable);
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setAllDirty() {
    synchronized (this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  /**
   * Passes 0 observed local fields, which matches onFieldChange returning false for every call.
   */
  private AddressListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[1], (SwipeRecyclerView) bindings[2]);
    mRootLayout = (RelativeLayout) bindings[0];
    mRootLayout.setTag(null);
    setRootTag(root);
    setAllDirty();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setViewModel(@Nullable AddressListActivity.AddressListViewModel viewModel) {}
}
