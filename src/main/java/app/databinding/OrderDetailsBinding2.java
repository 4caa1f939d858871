/*
 * Abstract data-binding holder for an order item. It stores final references to images, text views
 * and two recycler views handed in by a subclass, and exposes a bindable item view model for
 * subclasses to set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.ui.activity.OrderDetailsActivity;

public abstract class OrderDetailsBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView itemsRecycler;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final TextView actionText;

  @Bindable
  protected OrderDetailsActivity.OrderItemViewModel viewModel;

  /**
   * Views arrive by position from a subclass's bindings array. Several parameters share a type, so
   * the caller's order must stay aligned or views are bound to the wrong fields without a compile
   * error.
   */
  protected OrderDetailsBinding2(Object bindingComponent, View root, int localFieldCount,
      ImageView imageView, RecyclerView itemsRecycler, TextView summaryText, ImageView statusImage,
      TextView nameText, TextView priceText, TextView detailText, RecyclerView listRecycler,
      TextView statusText, TextView actionText) {
    super(bindingComponent, root, localFieldCount);
    this.imageView = imageView;
    this.itemsRecycler = itemsRecycler;
    this.statusImage = statusImage;
    this.nameText = nameText;
    this.priceText = priceText;
    this.detailText = detailText;
    this.listRecycler = listRecycler;
    this.actionText = actionText;
  }
}
