/*
 * Abstract binding base that stores one ImageView and two TextViews as final fields and carries a
 * bindable CouponDetailsActivity.CouponItem. Subclasses hand the located views to the constructor,
 * which passes the binding component, root and observable slot count up to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.CouponDetailsActivity;

public abstract class ActivityCouponDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @Bindable
  protected CouponDetailsActivity.CouponItem viewModel;

  protected ActivityCouponDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
  }
}
