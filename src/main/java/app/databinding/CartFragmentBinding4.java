/*
 * Abstract holder for the cart layout. It keeps the recycler list and the checkout text as public
 * views and a bindable CartFragment.ShopGroup model field that this class never assigns.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.ui.fragment.home.CartFragment;

public abstract class CartFragmentBinding4 extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView checkoutText;

  /**
   * This is protected, with no setter or getter declared here.
   */
  @Bindable
  protected CartFragment.ShopGroup viewModel;

  protected CartFragmentBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, LinearLayout footerLayout, TextView checkoutText) {
    // The local field count tells the base class how many observables it can register.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.checkoutText = checkoutText;
  }
}
