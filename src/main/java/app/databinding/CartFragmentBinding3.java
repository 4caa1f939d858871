/*
 * Abstract binding base for a layout built around a RecyclerView. Of the four views the
 * constructor receives, only the RecyclerView is kept as a public field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.ui.fragment.home.CartFragment;

public abstract class CartFragmentBinding3 extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bindable holder for the CartFragment.PromotionGroup this layout shows. It is protected, and no
   * setter or getter for it is declared here.
   */
  @Bindable
  protected CartFragment.PromotionGroup cartItem;

  protected CartFragmentBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RecyclerView recyclerView, RelativeLayout emptyLayout,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
