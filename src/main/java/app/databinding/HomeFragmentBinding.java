/*
 * Keeps references to a screen's views and the tab item bound as its variable. The views are top
 * and bottom images in RelativeLayouts, a content LinearLayout, divider and footer views, and a
 * TabLayout next to a ViewPager. setViewModel is left abstract for an implementing class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talletia.zmall.ui.fragment.home.HomeFragment;

public abstract class HomeFragmentBinding extends ViewDataBinding{
    /**
     * Read by getViewModel; null until a value is assigned.
     */
    @Bindable
    protected HomeFragment.HomeTabItem mViewModel;

    @NonNull
    public final ImageView imageBottom;

    @NonNull
    public final ImageView imageTop;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final RelativeLayout layoutBottom;

    @NonNull
    public final RelativeLayout layoutTop;

    @NonNull
    public final View dividerView;

    @NonNull
    public final View footerView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Fields are picked by argument position. imageTop takes the first ImageView and imageBottom
     * the second. layoutTop takes the first RelativeLayout and layoutBottom the third.
     * layoutContent takes the second LinearLayout. dividerView and footerView take the second and
     * third View arguments.
     */
    protected HomeFragmentBinding(Object obj, View view, int i, LinearLayout linearLayout, ImageView imageView, RelativeLayout relativeLayout, ImageView imageView2,
                                       RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, View view2, LinearLayout linearLayout2, TabLayout tabLayout,
                                       View view3, ViewPager viewPager) {
        super(obj, view, i);
        this.imageBottom = imageView2;
        this.imageTop = imageView;
        this.layoutContent = linearLayout2;
        this.layoutBottom = relativeLayout3;
        this.layoutTop = relativeLayout;
        this.dividerView = view2;
        this.footerView = view3;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Nullable
    public HomeFragment.HomeTabItem getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(@Nullable HomeFragment.HomeTabItem homeTabItem);
}
