/*
 * Abstract binding base exposing a MultiStateView and an XRecyclerView plus a bindable
 * VoucherFragment.ViewModel. getViewModel reads the protected field, and subclasses must implement
 * setViewModel to accept a new model, null included.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kennyc.view.MultiStateView;
import com.talletia.zmall.ui.fragment.VoucherFragment;
import com.talletia.zmall.ui.wight.XRecyclerView;

public abstract class FragmentVoucherBinding extends ViewDataBinding {
  @NonNull
  public final MultiStateView stateView;

  @NonNull
  public final XRecyclerView recyclerView;

  @Bindable
  protected VoucherFragment.ViewModel viewModel;

  protected FragmentVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiStateView stateView, XRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateView = stateView;
    this.recyclerView = recyclerView;
  }

  /**
   * Returns the stored model as is; null until one is set.
   */
  @Nullable
  public VoucherFragment.ViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable VoucherFragment.ViewModel vm);
}
