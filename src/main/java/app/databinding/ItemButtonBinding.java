/*
 * Abstract binding base that keeps an AppCompatButton and two TextViews as final fields and has no
 * bindable variable. The constructor takes five views and forwards the binding setup to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ItemButtonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final TextView userHintText;

  @NonNull
  public final TextView operationHintText;

  /**
   * Arguments are matched by position; the button arrives second, after the leading View.
   */
  protected ItemButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View background, AppCompatButton confirmButton, TextView userHintText, ImageView image,
      TextView operationHintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.userHintText = userHintText;
    this.operationHintText = operationHintText;
  }
}
