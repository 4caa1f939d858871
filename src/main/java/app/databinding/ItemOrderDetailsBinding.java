/*
 * Abstract binding base for a layout with four TextViews and an ImageView, bound to an
 * OrderDetailsActivity.ServiceItemViewModel. The constructor assigns each view parameter to the
 * same-named field and passes the binding component, root and slot count up to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.OrderDetailsActivity;

public abstract class ItemOrderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView hintText;

  /**
   * Protected and without an accessor here, so subclasses or same-package code read it.
   */
  @Bindable
  protected OrderDetailsActivity.ServiceItemViewModel viewModel;

  protected ItemOrderDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, TextView subtitleText, ImageView iconImage,
      TextView priceText, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.priceText = priceText;
    this.hintText = hintText;
  }
}
