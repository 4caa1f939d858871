/*
 * Abstract holder for a screen with a back button, home and consult buttons, an exchange button, a
 * TabLayout and a MyRecyclerView. It declares no bindable variable or setter, so callers work with
 * the public view fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.talletia.zmall.ui.wight.MyRecyclerView;

public abstract class TabRecyclerBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout homeButton;

  @NonNull
  public final AppCompatButton exchangeButton;

  @NonNull
  public final LinearLayout consultButton;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final MyRecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Eight of the views passed in are kept as fields. headerLayout is received alongside them.
   */
  protected TabRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, RelativeLayout headerLayout, LinearLayout homeButton,
      AppCompatButton exchangeButton, LinearLayout consultButton, RelativeLayout rootLayout,
      MyRecyclerView recyclerView, TabLayout tabLayout, LinearLayout contentLayout) {
    // The local field count is handed to the base class, which uses it to size its observable
    // registrations.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.homeButton = homeButton;
    this.exchangeButton = exchangeButton;
    this.consultButton = consultButton;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.contentLayout = contentLayout;
  }
}
