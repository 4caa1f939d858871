/*
 * Abstract holder for a favorite item row. It exposes the image and title views and has a bindable
 * MyFavoriteActivity.FavoriteItemViewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.MyFavoriteActivity;

public abstract class MyFavoriteBinding3 extends ViewDataBinding {

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  /**
   * This field is protected, with no accessor in this class.
   */
  @Bindable
  protected MyFavoriteActivity.FavoriteItemViewModel viewModel;

  /**
   * The public fields keep only imageView and titleText.
   */
  protected MyFavoriteBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView titleText, TextView priceText, TextView figureText,
      TextView discountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleText = titleText;
  }
}
