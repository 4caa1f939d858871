package com.talletia.zmall;

import static com.talletia.zmall.StartApp.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.gson.JsonObject;
import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.CheckoutDetailsActivity;
import com.talletia.zmall.ui.activity.VoucherSelectListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import config.AppConfig2;

@RunWith(RobolectricTestRunner.class)
public class VoucherSelectTest {

    @Test
    public void theOrdersVoucherCanBeDroppedAndTakenAgainAndIsSpentByTheOrder() throws Exception {
        CheckoutDetailsActivity checkout = checkout();
        // the trade-in voucher (200 off flagship phones over 2000) is used at once: 8147 + 8 post - 50 coupon - 200
        assertEquals("Phone trade-in 200", checkout.binding.voucher.getText().toString());
        assertEquals("¥7905.00", checkout.binding.uprice.getText().toString());

        VoucherSelectListActivity select = open(checkout);
        List<String> rows = StartApp.texts(select.binding.voucherList);
        assertTrue(rows.toString(), rows.containsAll(List.of("Phone trade-in 200", "￥200", "Orders over ¥2000", "For Phones")));
        select.binding.rootLayout.performClick();
        StartApp.settle(4);
        deliver(select, checkout);
        StartApp.settle(8);
        assertEquals("No voucher", checkout.binding.voucher.getText().toString());
        assertEquals("¥8105.00", checkout.binding.uprice.getText().toString());

        select = open(checkout);
        ((View) find(select.binding.voucherList, "Phone trade-in 200").getParent().getParent()).performClick();
        StartApp.settle(4);
        deliver(select, checkout);
        StartApp.settle(8);
        assertEquals("Phone trade-in 200", checkout.binding.voucher.getText().toString());
        assertEquals("¥7905.00", checkout.binding.uprice.getText().toString());

        OrderDetailsTest.tap(checkout.getWindow().getDecorView(), "Submit order");
        StartApp.settle(8);
        JsonObject voucher = ShopServer.db.getAsJsonArray("vouchers").get(0).getAsJsonObject();
        assertEquals(1, voucher.get("is_used").getAsInt());
        assertEquals("9004", voucher.get("tid").getAsString());
        assertEquals(250.0, ShopServer.db.getAsJsonObject("order_lines").getAsJsonObject("9004").get("discount_fee").getAsDouble(), 0.001);
    }

    @Test
    public void aVoucherTheOrderCannotUseIsNotOfferedOrIsRefused() throws Exception {
        // only the charger checked: the flagship-phone voucher is not reached, so there is nothing to choose
        AppConfig2.BASE_URL = ShopServer.start();
        ShopServer.reset();
        ShopServer.db.getAsJsonObject("carts").getAsJsonArray("1").get(0).getAsJsonObject().addProperty("is_checked", 0);
        CheckoutDetailsActivity checkout = open();
        assertEquals("No voucher to use", checkout.binding.voucher.getText().toString());
        assertEquals("¥157.00", checkout.binding.uprice.getText().toString());
        while (shadowOf(checkout).getNextStartedActivityForResult() != null) { }
        OrderDetailsTest.tap(checkout.getWindow().getDecorView(), "Voucher");
        assertNull(shadowOf(checkout).getNextStartedActivityForResult());

        // the voucher spent elsewhere while the list is open: the shop refuses it and the list stays
        checkout = checkout();
        VoucherSelectListActivity select = open(checkout);
        ShopServer.db.getAsJsonArray("vouchers").get(0).getAsJsonObject().addProperty("is_used", 1);
        ((View) find(select.binding.voucherList, "Phone trade-in 200").getParent().getParent()).performClick();
        StartApp.settle(4);
        assertEquals("this voucher cannot be used for the order", ShadowToast.getTextOfLatestToast());
        assertFalse(select.isFinishing());
    }

    private static CheckoutDetailsActivity checkout() throws Exception {
        AppConfig2.BASE_URL = ShopServer.start();
        ShopServer.reset();
        return open();
    }

    private static CheckoutDetailsActivity open() throws Exception {
        CheckoutDetailsActivity checkout = StartApp.checkout();
        return checkout;
    }

    private static ShadowActivity.IntentForResult request;

    private static VoucherSelectListActivity open(CheckoutDetailsActivity checkout) throws Exception {
        OrderDetailsTest.tap(checkout.getWindow().getDecorView(), "Voucher");
        request = shadowOf(checkout).getNextStartedActivityForResult();
        VoucherSelectListActivity select = Robolectric.buildActivity(VoucherSelectListActivity.class, request.intent).setup().get();
        StartApp.settle(2);
        return select;
    }

    private static void deliver(VoucherSelectListActivity from, CheckoutDetailsActivity to) {
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(request.intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }
}
