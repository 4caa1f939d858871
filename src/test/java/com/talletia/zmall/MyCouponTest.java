package com.talletia.zmall;

import static com.talletia.zmall.StartApp.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.talletia.zmall.ui.activity.MyCouponActivity;
import com.talletia.zmall.ui.fragment.CouponFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.databinding.CouponBinding;
import router.Router;

@RunWith(RobolectricTestRunner.class)
public class MyCouponTest {

    @Test
    public void myCouponsListsTheUsersUsableCouponsFromTheServer() throws Exception {
        Application app = StartApp.signedIn();

        // the my tab's coupon entry opens /coupon/record
        Router.instance().build("/coupon/record").navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MyCouponActivity.class.getName(), intent.getComponent().getClassName());
        MyCouponActivity page = Robolectric.buildActivity(MyCouponActivity.class, intent).setup().get();
        StartApp.settle(8);

        // the usable tab: user 1's two unused coupons, with their names and amounts; not the used one
        View usable = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (((CouponFragment) f).getModelType() == CouponFragment.Companion.getMODE_SELECTABLE()) usable = f.getView();
        }
        assertNotNull(usable);
        assertEquals(2, coupons(usable));
        assertNotNull(find(usable, "New user 10 off"));
        assertNotNull(find(usable, "Double 12 50 off"));
        assertNotNull(find(usable, "￥50"));
        assertNull(find(usable, "Welcome 5 off"));
    }

    /** The coupon rows (item_coupon_mine) shown under the view. */
    private static int coupons(View view) {
        int n = DataBindingUtil.getBinding(view) instanceof CouponBinding ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            n += coupons(((ViewGroup) view).getChildAt(i));
        }
        return n;
    }

}
