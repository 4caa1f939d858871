package com.talletia.zmall;

import static com.talletia.zmall.StartApp.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talletia.zmall.ui.activity.CouponDetailsActivity;
import com.talletia.zmall.ui.activity.MyCouponActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import router.Router;

@RunWith(RobolectricTestRunner.class)
public class CouponDetailsTest {

    @Test
    public void aUsableCouponOpensItsDetailsWithTheProductsOfItsShop() throws Exception {
        Application app = StartApp.signedIn();
        Router.instance().build("/coupon/record").navigation();
        MyCouponActivity coupons = Robolectric.buildActivity(MyCouponActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        StartApp.settle(8);

        // a tap on the usable "Double 12 50 off" (coupon 302 of shop 1) opens /coupon/details with its id
        click(coupons.getWindow().getDecorView(), "Double 12 50 off");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(CouponDetailsActivity.class.getName(), intent.getComponent().getClassName());
        CouponDetailsActivity page = Robolectric.buildActivity(CouponDetailsActivity.class, intent).setup().get();
        StartApp.settle(8);
        assertEquals(302, page.couponId);
        List<String> texts = StartApp.texts(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Double 12 50 off", "ZTE Official Store", "2025-12-08~2031-01-01",
                "Axon 50 Ultra", "Axon 50 Mini")));
        assertTrue(texts.toString(), !texts.contains("Red Magic 9"));

        // a product opens its page
        click(page.binding.listView, "Axon 50 Mini");
        intent = shadowOf(app).getNextStartedActivity();
        assertTrue(intent.getComponent().getClassName().endsWith(".GoodsDetailsActivity"));
        assertEquals(102, intent.getIntExtra("item_id", 0));
    }

    /** Clicks the nearest clickable view around the text view showing text under root. */
    static void click(View root, String text) {
        View view = find(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

}
