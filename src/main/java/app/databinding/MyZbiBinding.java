/*
 * Abstract holder for the MyZbi screen. It exposes a balance text, a MultiStateView and an
 * XRecyclerView, and carries a bindable MyZbiActivity.ViewModel. The model is written through the
 * abstract setViewModel and read back by getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kennyc.view.MultiStateView;
import com.talletia.zmall.ui.activity.MyZbiActivity;
import com.talletia.zmall.ui.wight.XRecyclerView;

public abstract class MyZbiBinding extends ViewDataBinding {

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final MultiStateView stateView;

  @NonNull
  public final XRecyclerView recyclerView;

  @Bindable
  protected MyZbiActivity.ViewModel viewModel;

  /**
   * Of the views passed in, balanceText, stateView and recyclerView become fields.
   */
  protected MyZbiBinding(Object _bindingComponent, View _root, int _localFieldCount, View header,
      TextView balanceText, TextView actionText, MultiStateView stateView,
      XRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceText = balanceText;
    this.stateView = stateView;
    this.recyclerView = recyclerView;
  }

  /**
   * This class never assigns viewModel, so the value getViewModel returns comes through this
   * setter.
   */
  public abstract void setViewModel(@Nullable MyZbiActivity.ViewModel viewModel);

  /**
   * This returns null until a model has been stored.
   */
  @Nullable
  public MyZbiActivity.ViewModel getViewModel() {
    return viewModel;
  }
}
