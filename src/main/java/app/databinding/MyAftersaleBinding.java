/*
 * Declares the views for an after-sale screen: a tab container, a TabLayout and a ViewPager for
 * the pages. The state model is passed in through setAftersaleInfo, which a concrete subclass must
 * implement.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talletia.zmall.ui.activity.MyAftersaleActivity;

public abstract class MyAftersaleBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout tabContainer;
    @NonNull
    public final TabLayout orderTabs;
    @NonNull
    public final ViewPager contentPager;

    protected MyAftersaleBinding(final Object o, final View view, final int n, final View view2, final LinearLayout tabContainer, final TabLayout orderTabs, final ViewPager contentPager) {
        super(o, view, n);
        this.tabContainer = tabContainer;
        this.orderTabs = orderTabs;
        this.contentPager = contentPager;
    }

    /**
     * This class has no field or getter for the model, so how it is stored is entirely up to the
     * implementing subclass.
     */
    public abstract void setAftersaleInfo(@Nullable final MyAftersaleActivity.AftersaleViewModel mAftersale);
}
