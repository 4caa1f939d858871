/*
 * Abstract binding base for a card item exposing thumbnail, title, card, price and subtitle views.
 * Static inflate helpers create the binding from its layout. Three of the eight views passed to
 * the constructor are not kept.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCardBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView subtitleText;

  protected ItemCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnail, TextView titleText, TextView overlayText, CardView cardView,
      ImageView imageView, TextView priceText, TextView subtitleText, LinearLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.titleText = titleText;
    this.cardView = cardView;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
  }

  /**
   * Uses DataBindingUtil's default component and delegates to the four-argument overload. As with
   * LayoutInflater.inflate, attachToRoot has an effect only when root is non-null.
   */
  @NonNull
  public static ItemCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout id given here through inflateInternal and casts the result. The cast
    // succeeds only when that layout's binding is this class or a subclass of it.
    return (ItemCardBinding2)ViewDataBinding.inflateInternal(inflater, 2131493257, root, attachToRoot, component);
  }

}
