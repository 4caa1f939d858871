package com.talletia.zmall;

import static com.talletia.zmall.StartApp.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.CheckoutDetailsActivity;
import com.talletia.zmall.ui.activity.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import router.Router;

/** Checkout's own rules beside the cart: a service bought for a device needs the device's serial number checked first,
 *  and a pre-sale order waits in the shop's queue, which checkout polls until the order is made. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutServiceTest {

    @Test
    public void aServiceIsOrderedOnlyForASerialNumberTheShopKnows() throws Exception {
        Application app = loggedIn();
        // the buy-now line of the screen-care service, sold against a registered device's serial number
        ShopServer.db.add("fastbuy", ShopServer.object("1", ShopServer.object("cart_id", 9, "item_id", 301, "quantity", 1, "is_checked", 1)));
        CheckoutDetailsActivity checkout = open(app, "service");
        View shop = (View) find(checkout.binding.itemContainer, "ZTE Accessories").getParent();
        assertEquals(View.VISIBLE, shop.findViewById(R.id.item_service_layout).getVisibility());
        assertFalse(checkout.binding.gotoPayment.isEnabled());

        ((EditText) shop.findViewById(R.id.product_tags)).setText("ZTE5G2025X999");
        shop.findViewById(R.id.custom_tag_btn_ok).performClick();
        StartApp.settle(4);
        assertEquals("序列号无效", ShadowToast.getTextOfLatestToast());
        assertFalse(checkout.binding.gotoPayment.isEnabled());

        ((EditText) shop.findViewById(R.id.product_tags)).setText("ZTE5G2025U001");
        shop.findViewById(R.id.custom_tag_btn_ok).performClick();
        StartApp.settle(4);
        assertEquals("The serial number is valid", ShadowToast.getTextOfLatestToast());
        assertTrue(checkout.binding.gotoPayment.isEnabled());
        OrderDetailsTest.tap(checkout.getWindow().getDecorView(), "Submit order");
        StartApp.settle(8);
        JsonObject order = ShopServer.db.getAsJsonObject("order_lines").getAsJsonObject("9004");
        assertEquals(301, order.getAsJsonArray("lines").get(0).getAsJsonObject().get("item_id").getAsInt());
        assertEquals(PayActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPresellOrderWaitsItsTurnInTheQueueAndThenGoesToPay() throws Exception {
        Application app = signedUpForThePresell();
        CheckoutDetailsActivity checkout = open(app, "presell");
        assertEquals(View.GONE, checkout.binding.voucherLayout.getVisibility());
        assertTrue(StartApp.texts(checkout.binding.itemContainer).contains("Red Magic 9"));

        // two buyers are ahead: the order is made once checkout's polling reaches the front
        OrderDetailsTest.tap(checkout.getWindow().getDecorView(), "Submit order");
        StartApp.settle(16);
        assertFalse(ShopServer.db.getAsJsonObject("presell_queue").has("1/601"));
        JsonObject order = ShopServer.db.getAsJsonObject("order_lines").getAsJsonObject("9004");
        assertEquals(111, order.getAsJsonArray("lines").get(0).getAsJsonObject().get("item_id").getAsInt());
        Intent pay = shadowOf(app).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(ShopServer.db.getAsJsonArray("payments").get(0).getAsJsonObject().get("payment_id").getAsString(),
                pay.getSerializableExtra("payment_id"));
    }

    @Test
    public void aQueueThatDoesNotMoveInTimeEndsWithoutAnOrder() throws Exception {
        Application app = signedUpForThePresell();
        ShopServer.db.getAsJsonArray("presells").get(0).getAsJsonObject().addProperty("queue_ahead", 100);
        CheckoutDetailsActivity checkout = open(app, "presell");
        OrderDetailsTest.tap(checkout.getWindow().getDecorView(), "Submit order");
        StartApp.settle(140);
        assertEquals("The queue took too long, please check your orders", ShadowToast.getTextOfLatestToast());
        int ahead = ShopServer.db.getAsJsonObject("presell_queue").getAsJsonObject("1/601").get("ahead").getAsInt();
        assertTrue(String.valueOf(ahead), ahead < 99 && ahead > 0);
        assertEquals(4, ShopServer.db.getAsJsonArray("orders").size());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private static Application signedUpForThePresell() throws Exception {
        Application app = loggedIn();
        ShopServer.db.getAsJsonArray("presell_participants").add(ShopServer.object("participate_id", 1, "presell_id", 601,
                "user_id", 1, "mobile", "13800000001"));
        return app;
    }

    private static Application loggedIn() throws Exception {
        Application app = StartApp.signedIn();
        return app;
    }

    private static CheckoutDetailsActivity open(Application app, String mode) throws Exception {
        Router.instance().build("/detail/checkout").withString("mode", mode).navigation();
        CheckoutDetailsActivity checkout = Robolectric.buildActivity(CheckoutDetailsActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        StartApp.settle(8);
        while (shadowOf(app).getNextStartedActivity() != null) { }
        return checkout;
    }
}
