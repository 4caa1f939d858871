/*
 * Abstract binding base for a screen with a collapsing toolbar, header and footer layouts, a
 * MyRecyclerView list, a RecyclerView grid and filter tabs. Nine of the views are exposed as
 * public fields, and no bindable variables are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.talletia.zmall.ui.wight.MyRecyclerView;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final MyRecyclerView listView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final TabLayout filterTabs;

  /**
   * Thirteen views come in. topLayout, appBarLayout, summaryText and collapsingToolbar are not
   * stored, and the other nine map one-to-one to fields of the same name, so the argument order
   * must match the caller's view mapping.
   */
  protected ToolbarRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout topLayout, AppBarLayout appBarLayout, ImageView backgroundImage,
      MyRecyclerView listView, ImageView avatarImage, RelativeLayout headerLayout, TextView titleText,
      TextView subtitleText, LinearLayout footerLayout, TextView summaryText, RecyclerView gridView,
      TabLayout filterTabs, CollapsingToolbarLayout collapsingToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.listView = listView;
    this.avatarImage = avatarImage;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerLayout = footerLayout;
    this.gridView = gridView;
    this.filterTabs = filterTabs;
  }
}
