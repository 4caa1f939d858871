package com.talletia.zmall;

import static com.talletia.zmall.StartApp.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.CheckoutDetailsActivity;
import com.talletia.zmall.ui.activity.CouponSelectListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import config.AppConfig2;

@RunWith(RobolectricTestRunner.class)
public class CouponSelectTest {

    @Test
    public void choosingAnotherCouponOrNoneChangesTheShopsDiscount() throws Exception {
        AppConfig2.BASE_URL = ShopServer.start();
        ShopServer.reset();
        CheckoutDetailsActivity checkout = StartApp.checkout();
        assertEquals("¥7905.00", checkout.binding.uprice.getText().toString());

        // the phone shop's coupon row lists both of its coupons that the order reaches; the 10 off one is chosen
        CouponSelectListActivity select = open(checkout);
        assertTrue(StartApp.texts(select.getWindow().getDecorView()).contains("50 off orders over 300"));
        ((View) find(select.binding.recyclerCoupons, "10 off orders over 100").getParent().getParent()).performClick();
        StartApp.settle(4);
        deliver(select, checkout);
        StartApp.settle(8);
        assertTrue(StartApp.texts(checkout.binding.itemContainer).contains("New user 10 off"));
        assertEquals("¥7945.00", checkout.binding.uprice.getText().toString());

        // and then none
        select = open(checkout);
        select.binding.layoutCoupon.performClick();
        StartApp.settle(4);
        deliver(select, checkout);
        StartApp.settle(8);
        assertTrue(StartApp.texts(checkout.binding.itemContainer).contains("No coupon"));
        assertEquals("¥7955.00", checkout.binding.uprice.getText().toString());
    }

    private static ShadowActivity.IntentForResult request;

    private static CouponSelectListActivity open(CheckoutDetailsActivity checkout) throws Exception {
        View shop = find(checkout.binding.itemContainer, "ZTE Official Store");
        OrderDetailsTest.tap((View) shop.getParent(), "Coupon");
        request = shadowOf(checkout).getNextStartedActivityForResult();
        CouponSelectListActivity select = Robolectric.buildActivity(CouponSelectListActivity.class, request.intent).setup().get();
        StartApp.settle(2);
        return select;
    }

    private static void deliver(CouponSelectListActivity from, CheckoutDetailsActivity to) {
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(request.intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

}
