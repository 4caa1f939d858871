/*
 * Abstract binding base that stores fifteen final view references and a bindable
 * CartFragment.CartListState. The views include two AppCompatButtons, two RecyclerViews, a
 * SwipeRefreshLayout, a ProgressBar, text views and layouts. Subclasses pass the views in through
 * the constructor and must implement setViewModel. getViewModel returns the protected viewModel
 * field, which is null until it is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talletia.zmall.ui.fragment.home.CartFragment;

public abstract class FragmentCartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final AppCompatButton checkoutButton;

  @NonNull
  public final AppCompatButton deleteButton;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RecyclerView cartList;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final View checkoutLayout;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView priceText;

  @Bindable
  protected CartFragment.CartListState viewModel;

  /**
   * Arguments are matched by position. For example, checkoutLayout is the final parameter even
   * though its field is declared before totalText, so a new view must be added in the same place
   * in both constructor calls.
   */
  protected FragmentCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyImage, RelativeLayout emptyLayout, AppCompatButton checkoutButton,
      AppCompatButton deleteButton, LinearLayout bottomLayout, RelativeLayout headerLayout,
      TextView titleText, ProgressBar loadingBar, RecyclerView cartList, RecyclerView recommendList,
      RelativeLayout toolbarLayout, LinearLayout footerLayout, SwipeRefreshLayout refreshLayout,
      TextView tipText, TextView totalText, TextView priceText, View checkoutLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImage = emptyImage;
    this.emptyLayout = emptyLayout;
    this.checkoutButton = checkoutButton;
    this.deleteButton = deleteButton;
    this.bottomLayout = bottomLayout;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.loadingBar = loadingBar;
    this.cartList = cartList;
    this.recommendList = recommendList;
    this.footerLayout = footerLayout;
    this.refreshLayout = refreshLayout;
    this.totalText = totalText;
    this.priceText = priceText;
    this.checkoutLayout = checkoutLayout;
  }

  /**
   * Returns the current model without copying; null when no model has been set.
   */
  @Nullable
  public CartFragment.CartListState getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable CartFragment.CartListState vm);
}
