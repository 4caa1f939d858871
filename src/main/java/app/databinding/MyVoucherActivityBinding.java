/*
 * Abstract binding base for a screen with a header, a LinearLayout container, a TabLayout and a
 * ViewPager. The last three are public fields for tab and page setup, and subclasses implement
 * setHandler for a MyVoucherActivity.TabHandler.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talletia.zmall.ui.activity.MyVoucherActivity;

public abstract class MyVoucherActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The header view is accepted but not stored.
   */
  protected MyVoucherActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View header, LinearLayout container, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setHandler(@Nullable MyVoucherActivity.TabHandler handler);
}
