/*
 * Abstract binding base for a sub-order view with status icon, order number, date, price and
 * status texts, an arrow icon and two RecyclerViews for items and products. A bindable
 * OrderFragment.SubOrderItem model is left for subclasses to set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.ui.fragment.OrderFragment;

public abstract class OrderFragmentBinding3 extends ViewDataBinding {
  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final TextView orderStatus;

  @Bindable
  protected OrderFragment.SubOrderItem model;

  /**
   * Eight of the ten views become public fields. The TextViews passed as textView64 and textView65
   * are not stored, so callers must keep this exact argument order for each remaining view to land
   * in its matching field.
   */
  protected OrderFragmentBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView statusIcon, RecyclerView itemList, TextView textView64, ImageView arrowIcon,
      TextView orderNumber, TextView orderDate, TextView orderPrice, RecyclerView productList,
      TextView textView65, TextView orderStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusIcon = statusIcon;
    this.itemList = itemList;
    this.arrowIcon = arrowIcon;
    this.orderNumber = orderNumber;
    this.orderDate = orderDate;
    this.orderPrice = orderPrice;
    this.productList = productList;
    this.orderStatus = orderStatus;
  }
}
