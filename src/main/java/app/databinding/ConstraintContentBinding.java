/*
 * Abstract binding base for a ConstraintLayout-based layout with text views, buttons, images and a
 * RecyclerView; only rootLayout is exposed as a field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ConstraintContentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Callers pass every view in this fixed order. The last argument becomes rootLayout, and the
   * others are not stored by this class.
   */
  protected ConstraintContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView3, TextView buttonTry, TextView buttonBuy, ConstraintLayout bottomLayout,
      ImageView imageView, TextView textView, RecyclerView listLimit, TextView textView4,
      TextView textView2, TextView textView5, ImageView imageView2, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
