package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.CheckoutDetailsActivity;
import com.talletia.zmall.ui.activity.GoodsDetailsActivity;
import com.talletia.zmall.ui.activity.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import router.Router;

@RunWith(RobolectricTestRunner.class)
public class BuyNowTest {

    @Test
    public void buyNowOnTheProductPageChecksOutThatProductAloneAndLeavesTheCartAsItIs() throws Exception {
        Application app = StartApp.signedIn();
        Router.getInstance().build("/goods/details").withInt("item_id", 102).navigation();
        GoodsDetailsActivity page = Robolectric.buildActivity(GoodsDetailsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        StartApp.settle(8);

        page.findViewById(R.id.buy_now_button).performClick();
        StartApp.settle(8);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(CheckoutDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("fastbuy", intent.getStringExtra("mode"));
        CheckoutDetailsActivity checkout = Robolectric.buildActivity(CheckoutDetailsActivity.class, intent).setup().get();
        StartApp.settle(8);

        // the one product, not the cart's lines, at the flash sale's 2399 the page shows, less the shop's 50 off coupon and
        // the 200 trade-in voucher
        List<String> texts = StartApp.texts(checkout.binding.itemContainer);
        assertTrue(texts.contains("Axon 50 Mini"));
        assertTrue(texts.toString(), !texts.contains("Axon 50 Ultra") && !texts.contains("65W Charger"));
        assertEquals("¥2399.00", checkout.binding.totalPrice.getText().toString());
        assertEquals("¥2149.00", checkout.binding.uprice.getText().toString());

        OrderDetailsTest.tap(checkout.getWindow().getDecorView(), "Submit order");
        StartApp.settle(8);
        JsonObject order = ShopServer.db.getAsJsonObject("order_lines").getAsJsonObject("9004");
        assertEquals(1, order.getAsJsonArray("lines").size());
        assertEquals(102, order.getAsJsonArray("lines").get(0).getAsJsonObject().get("item_id").getAsInt());
        assertEquals(2, ShopServer.db.getAsJsonObject("carts").getAsJsonArray("1").size());
        intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), intent.getComponent().getClassName());
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        StartApp.settle(8);
        assertEquals("¥2149.00", pay.binding.totalText.getText().toString());

        // a running time-limited price (Axon 50 Ultra's 3799) is what buy now charges too
        Router.getInstance().build("/goods/details").withInt("item_id", 101).navigation();
        page = Robolectric.buildActivity(GoodsDetailsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        StartApp.settle(8);
        StartApp.find(page.getWindow().getDecorView(), "立即购买").performClick();
        StartApp.settle(8);
        checkout = Robolectric.buildActivity(CheckoutDetailsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        StartApp.settle(8);
        assertEquals("¥3799.00", checkout.binding.totalPrice.getText().toString());
    }
}
