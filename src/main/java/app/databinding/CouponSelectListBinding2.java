/*
 * Abstract data-binding holder for one coupon list row. It keeps final references to an image and
 * three text views passed in by a subclass, and holds the row's item model in a bindable field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.CouponSelectListActivity;

public abstract class CouponSelectListBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView actionText;

  /**
   * Marked bindable so the binding compiler gives it a property id. Being protected, it is
   * assigned by subclasses, not by outside callers.
   */
  @Bindable
  protected CouponSelectListActivity.CouponSelectItem viewModel;

  protected CouponSelectListBinding2(Object bindingComponent, View root, int localFieldCount,
      ImageView imageView, TextView titleText, TextView subtitleText, TextView actionText) {
    super(bindingComponent, root, localFieldCount);
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }
}
