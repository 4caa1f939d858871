/*
 * Abstract data-binding base for a layout whose constructor also receives a FrameLayout;
 * subclasses implement setHandler to take a CartActivity.CartActions value or null.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.CartActivity;

public abstract class CartActivityBinding extends ViewDataBinding {
  protected CartActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHandler(@Nullable CartActivity.CartActions handler);
}
