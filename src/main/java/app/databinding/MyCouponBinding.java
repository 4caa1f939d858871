/*
 * Exposes the coupon screen's container, tab strip and view pager so callers can reach them
 * directly; the toolbar argument is not kept, and the view model setter is abstract, left to a
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talletia.zmall.ui.activity.MyCouponActivity;

public abstract class MyCouponBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager pager;

    protected MyCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, View toolbar, LinearLayout container, TabLayout tabLayout, ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.tabLayout = tabLayout;
        this.pager = pager;
    }

    /**
     * Marked nullable, so callers may pass null.
     */
    public abstract void setViewModel(@Nullable MyCouponActivity.MyCouponViewModel viewModel);
}
