/*
 * Abstract binding base that pairs a MultiStateView and an XRecyclerView with a
 * CouponFragment.ViewModel. Subclasses implement setModel to store and apply the model, and
 * getModel reads the bindable field back.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kennyc.view.MultiStateView;
import com.talletia.zmall.ui.fragment.CouponFragment;
import com.talletia.zmall.ui.wight.XRecyclerView;

public abstract class CouponFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MultiStateView stateView;

  @NonNull
  public final XRecyclerView listView;

  @Bindable
  protected CouponFragment.ViewModel model;

  protected CouponFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiStateView stateView, XRecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateView = stateView;
    this.listView = listView;
  }

  public abstract void setModel(@Nullable CouponFragment.ViewModel model);

  /**
   * Returns whatever setModel last stored in the protected field, or null before any model has
   * been set.
   */
  @Nullable
  public CouponFragment.ViewModel getModel() {
    return model;
  }
}
