/*
 * Holds the order screen's container LinearLayout, its TabLayout and its ViewPager, and declares
 * an abstract setViewModel for MyOrderActivity.MyOrderViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talletia.zmall.ui.activity.MyOrderActivity;

public abstract class MyOrderBinding2 extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * tabLayout and viewPager arrive as separate arguments and are only stored; nothing here
     * connects the two.
     */
    protected MyOrderBinding2(Object component, View rootView,
                              int flagCount,
                              View orderButton,
                              @NonNull LinearLayout container,
                              @NonNull TabLayout tabLayout,
                              @NonNull ViewPager viewPager) {
        super(component, rootView, flagCount);

        this.container = container;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * This class declares no field or getter for the model, so whatever the setter keeps is held
     * by its implementation.
     */
    public abstract void setViewModel(@Nullable MyOrderActivity.MyOrderViewModel ViewModel);
}
