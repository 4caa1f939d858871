/*
 * Abstract binding base for an order row of text views and an icon, with a bindable
 * MyRecycleOrderActivity.ClickHandler that subclasses use.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.MyRecycleOrderActivity;

public abstract class MyRecycleOrderActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @Bindable
  protected MyRecycleOrderActivity.ClickHandler handler;

  /**
   * Only the ImageView in the fourth view position is kept, as iconImage; the six TextViews are
   * not stored.
   */
  protected MyRecycleOrderActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView orderNum, TextView productNames, TextView orderState, ImageView iconImage,
      TextView actionText, TextView priceText, TextView productPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
  }
}
