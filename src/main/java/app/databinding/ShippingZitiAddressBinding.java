/*
 * Abstract holder for the pickup address list screen. It exposes an empty-state LinearLayout and a
 * RecyclerView, and carries a bindable ShippingZitiAddressListActivity.ZitiAddressListViewModel.
 * The model is written through the abstract setViewModel and read back through getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.ui.activity.ShippingZitiAddressListActivity;

public abstract class ShippingZitiAddressBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected ShippingZitiAddressListActivity.ZitiAddressListViewModel viewModel;

  /**
   * Only emptyView and recyclerView become fields.
   */
  protected ShippingZitiAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View appBar, LinearLayout emptyView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  /**
   * viewModel is never assigned in this class, so this abstract setter is what getViewModel
   * depends on.
   */
  public abstract void setViewModel(@Nullable ShippingZitiAddressListActivity.ZitiAddressListViewModel viewModel);

  /**
   * This returns null while no model has been stored.
   */
  @Nullable
  public ShippingZitiAddressListActivity.ZitiAddressListViewModel getViewModel() {
    return viewModel;
  }
}
