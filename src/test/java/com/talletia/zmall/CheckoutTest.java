package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.AddressListActivity;
import com.talletia.zmall.ui.activity.CheckoutDetailsActivity;
import com.talletia.zmall.ui.activity.MainActivity;
import com.talletia.zmall.ui.activity.PayActivity;
import com.talletia.zmall.ui.fragment.OrderFragment;
import com.talletia.zmall.ui.fragment.home.CartFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    @Test
    public void theCartsCheckedLinesCheckOutIntoOneOrderPerShopAndAPaymentForThem() throws Exception {
        Application app = loggedIn();
        CheckoutDetailsActivity checkout = openFromTheCart(app);
        List<String> texts = StartApp.texts(checkout.getWindow().getDecorView());

        // a block per shop with its products, the default address, shop 1's best coupon (50 off), shop 3's post fee
        assertTrue(texts.contains("ZTE Official Store"));
        assertTrue(texts.contains("ZTE Accessories"));
        assertTrue(texts.contains("Axon 50 Ultra"));
        assertTrue(texts.contains("Li Lei"));
        assertTrue(texts.contains("Double 12 50 off"));
        assertTrue(texts.contains("Axon week")); // the phone's promotion, under its row's toggle
        // and its gift: a charger for each phone
        assertTrue(StartApp.texts(checkout.findViewById(R.id.gift_list)).containsAll(List.of("65W Charger", "65W GaN", "x2")));
        // goods 2 x 3999 + 149, post 8, coupon -50, the trade-in voucher -200; the user's 360 points are offered (100 make 1 yuan)
        assertEquals("¥8147.00", checkout.binding.totalPrice.getText().toString());
        assertEquals("¥7905.00", checkout.binding.uprice.getText().toString());
        assertEquals("Use 360 points", checkout.binding.usePointsText.getText().toString());

        // the address row opens the address list to pick from, and the order goes to the address picked
        OrderDetailsTest.tap(checkout.getWindow().getDecorView(), "Li Lei");
        ShadowActivity.IntentForResult pick = shadowOf(checkout).getNextStartedActivityForResult();
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, pick.intent).setup().get();
        StartApp.settle(8);
        AddressManageTest.clickable(list.binding.listView.findViewHolderForAdapterPosition(1).itemView).performClick();
        shadowOf(checkout).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        StartApp.settle(8);
        assertEquals("Han Meimei", checkout.binding.uname.getText().toString());
        checkout.binding.usePoints.performClick();
        assertEquals("￥7901.40", checkout.binding.uprice.getText().toString());

        // placing the order: an unpaid order per shop, the cart emptied of them, the points spent, and the pay screen
        OrderDetailsTest.tap(checkout.getWindow().getDecorView(), "Submit order");
        StartApp.settle(8);
        JsonArray orders = ShopServer.db.getAsJsonArray("orders");
        assertEquals(6, orders.size());
        assertEquals(2, ShopServer.db.getAsJsonObject("order_lines").getAsJsonObject("9004").get("addr_id").getAsInt());
        assertEquals("WAIT_BUYER_PAY", orders.get(5).getAsJsonObject().get("status").getAsString());
        assertEquals(0, ShopServer.db.getAsJsonObject("carts").getAsJsonArray("1").size());
        assertEquals(0, ShopServer.db.getAsJsonArray("users").get(0).getAsJsonObject()
                .getAsJsonObject("profile").get("point").getAsInt());
        Intent pay = shadowOf(app).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        JsonObject payment = ShopServer.db.getAsJsonArray("payments").get(0).getAsJsonObject();
        assertEquals(payment.get("payment_id").getAsString(), pay.getSerializableExtra("payment_id"));
        PayActivity page = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
        StartApp.settle(8);
        assertEquals("¥7901.40", page.binding.totalText.getText().toString());

        // My orders lists the first at what the pay screen charged for it (less coupon, voucher and points), placed today
        String listed = StartApp.shown(OrderListTest.open(app, OrderFragment.modeWaitPay()));
        assertTrue(listed, listed.contains("¥7744.40") && listed.contains(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        // its details: the phones' gift, the coupon and voucher as the discount and the points apart
        List<String> details = StartApp.texts(OrderDetailsTest.open("9004").getWindow().getDecorView());
        assertTrue(details.toString(), details.containsAll(List.of("65W GaN", "-¥250.00", "-¥3.60")));
        // the my tab counts the vouchers left: the order used the only usable one
        assertEquals("0", MyTabTest.shownTab(app).binding.textPromo.getText().toString());
    }

    @Test
    public void aCartThatChangedAfterTheCheckoutLoadedIsNotOrdered() throws Exception {
        Application app = loggedIn();
        CheckoutDetailsActivity checkout = openFromTheCart(app);

        // another device adds a charger meanwhile: the order the screen shows is no longer the cart's
        ShopServer.db.getAsJsonObject("carts").getAsJsonArray("1").get(1).getAsJsonObject().addProperty("quantity", 2);
        OrderDetailsTest.tap(checkout.getWindow().getDecorView(), "Submit order");
        StartApp.settle(8);
        assertEquals(4, ShopServer.db.getAsJsonArray("orders").size());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertEquals("the cart has changed, please check out again", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    private static Application loggedIn() throws Exception {
        Application app = StartApp.signedIn();
        return app;
    }

    /** The cart tab's "check out" with both lines checked, and the screen it opens. */
    private static CheckoutDetailsActivity openFromTheCart(Application app) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        StartApp.settle(16);
        CartFragment cart = (CartFragment) main.getSupportFragmentManager().getFragments().get(3);
        while (shadowOf(app).getNextStartedActivity() != null) { }
        OrderDetailsTest.tap(cart.binding.getRoot(), "Check out");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(CheckoutDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("cart", intent.getStringExtra("mode"));
        CheckoutDetailsActivity checkout = Robolectric.buildActivity(CheckoutDetailsActivity.class, intent).setup().get();
        StartApp.settle(8);
        return checkout;
    }
}
