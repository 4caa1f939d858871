package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.talletia.zmall.api.entity.ConsultBaseInfo;
import com.talletia.zmall.api.entity.ConsultConfigInfo;
import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.ConsultWebViewActivity;
import com.talletia.zmall.ui.activity.PointsMallActivity;
import com.talletia.zmall.ui.activity.OrderDetailsActivity;
import com.talletia.zmall.ui.activity.PointsProductDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PointsProductTest {

    /** Taps the mall's product with this title and opens the page it starts. */
    static PointsProductDetailsActivity openProduct(PointsMallActivity mall, String title) throws Exception {
        OrderDetailsTest.tap(mall.binding.listView, title);
        StartApp.settle(1);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PointsProductDetailsActivity.class.getName(), intent.getComponent().getClassName());
        PointsProductDetailsActivity page = Robolectric.buildActivity(PointsProductDetailsActivity.class, intent).setup().get();
        StartApp.settle(8);
        return page;
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void confirm() throws Exception {
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle(4);
    }

    /** Exchange, sku chosen (the default), quantity confirmed; the serial number or address dialog is shown next. */
    static void chooseSku(PointsProductDetailsActivity page) throws Exception {
        page.binding.exchangeButton.performClick();
        dialog().findViewById(R.id.confirm_button).performClick();
        confirm();
    }

    /** Confirms the address dialog's first address and the exchange. */
    static void exchangeToAddress() throws Exception {
        dialog().findViewById(R.id.confirm_button).performClick();
        confirm();
    }

    @Test
    public void aGiftFromTheMallIsExchangedForPointsToTheChosenAddress() throws Exception {
        PointsMallActivity mall = PointsMallTest.openMall();
        PointsProductDetailsActivity page = openProduct(mall, "ZTE Tote Bag");
        assertNotNull(StartApp.find(page.binding.recyclerView, "ZTE Tote Bag"));
        assertNotNull(StartApp.find(page.binding.recyclerView, "300"));
        JsonObject profile = ShopServer.findBy("users", "user_id", 1).getAsJsonObject("profile");
        int orders = ShopServer.db.getAsJsonArray("orders").size();

        // the default sku (Blue, 300 points, no money) to user 1's first address: an order awaiting shipment
        chooseSku(page);
        exchangeToAddress();
        assertEquals(60, profile.get("point").getAsInt());
        assertEquals(orders + 1, ShopServer.db.getAsJsonArray("orders").size());
        JsonObject order = ShopServer.db.getAsJsonArray("orders").get(orders).getAsJsonObject();
        assertEquals("WAIT_SELLER_SEND_GOODS", order.get("status").getAsString());
        assertEquals(1, ShopServer.db.getAsJsonObject("order_lines").getAsJsonObject(order.get("tid").getAsString()).get("addr_id").getAsInt());
        assertNotNull(StartApp.find(dialog().getWindow().getDecorView(), "兑换成功"));

        // with fewer points than the sku costs, nothing is spent and no order is filed
        chooseSku(page);
        exchangeToAddress();
        assertEquals(60, profile.get("point").getAsInt());
        assertEquals(orders + 1, ShopServer.db.getAsJsonArray("orders").size());

        // the other sku picked in the dialog (Black, 200 points and 10 yuan): an order left to pay, opened at once
        profile.addProperty("point", 260);
        page.binding.exchangeButton.performClick();
        CouponDetailsTest.click(dialog().getWindow().getDecorView(), "Black");
        dialog().findViewById(R.id.confirm_button).performClick();
        confirm();
        exchangeToAddress();
        assertEquals(60, profile.get("point").getAsInt());
        order = ShopServer.db.getAsJsonArray("orders").get(orders + 1).getAsJsonObject();
        assertEquals("WAIT_BUYER_PAY", order.get("status").getAsString());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(order.get("tid").getAsString(), intent.getStringExtra("tid"));
    }

    @Test
    public void aVirtualProductTakesOnlyAnUnusedSerialNumberAndASoldOutOneNone() throws Exception {
        PointsMallActivity mall = PointsMallTest.openMall();
        PointsProductDetailsActivity soldOut = openProduct(mall, "Phone Stand");
        assertFalse(soldOut.binding.exchangeButton.isEnabled());
        assertEquals("库存不足", soldOut.binding.exchangeButton.getText().toString());

        JsonObject sku = ShopServer.findBy("points_products", "item_id", 602).getAsJsonArray("skus").get(0).getAsJsonObject();
        sku.addProperty("store", 1);
        JsonObject profile = ShopServer.findBy("users", "user_id", 1).getAsJsonObject("profile");
        profile.addProperty("point", 600);
        PointsProductDetailsActivity page = openProduct(mall, "Phone Stand");
        chooseSku(page);

        // a serial number the sku does not know is refused, and the exchange cannot go on without one
        Dialog serial = dialog();
        ((EditText) serial.findViewById(R.id.serial_input)).setText("ZTE0000");
        serial.findViewById(R.id.serial_example).performClick();
        StartApp.settle(4);
        serial.findViewById(R.id.confirm_button).performClick();
        assertEquals("请输入有效的序列号", ShadowToast.getTextOfLatestToast());

        ((EditText) serial.findViewById(R.id.serial_input)).setText("ZTE2024A001");
        serial.findViewById(R.id.serial_example).performClick();
        StartApp.settle(4);
        assertEquals("序列号校验通过", ShadowToast.getTextOfLatestToast());
        serial.findViewById(R.id.confirm_button).performClick();
        exchangeToAddress();
        assertEquals(100, profile.get("point").getAsInt());
        assertEquals(0, sku.get("store").getAsInt());
        assertEquals(0, sku.getAsJsonArray("serials").size());
    }

    /** Taps the page's customer-service button and returns the user it hands the service. */
    static ConsultBaseInfo consult(PointsProductDetailsActivity page) throws Exception {
        page.binding.consultButton.performClick();
        StartApp.settle(1);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConsultWebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1001, ((ConsultConfigInfo) intent.getSerializableExtra("consultConfigInfo")).getJId());
        return (ConsultBaseInfo) intent.getSerializableExtra("consultBaseInfo");
    }

    @Test
    public void customerServiceIsAskedAsTheUserOrAsOneGuestIdKeptAcrossPages() throws Exception {
        PointsMallActivity mall = PointsMallTest.openMall();
        ConsultBaseInfo user = consult(openProduct(mall, "ZTE Tote Bag"));
        assertEquals("1", user.getUserinfo().getUId());
        assertEquals(1, user.isLogin());

        ((ZMallApplication) RuntimeEnvironment.getApplication()).preferenceStore.put("token", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PointsProductDetailsActivity.class).putExtra("item_id", 601);
        PointsProductDetailsActivity first = Robolectric.buildActivity(PointsProductDetailsActivity.class, intent).setup().get();
        StartApp.settle(8);
        assertEquals("guest1", consult(first).getUserinfo().getUId());
        PointsProductDetailsActivity again = Robolectric.buildActivity(PointsProductDetailsActivity.class, intent).setup().get();
        StartApp.settle(8);
        assertEquals("guest1", consult(again).getUserinfo().getUId());
        assertEquals(1, ShopServer.db.getAsJsonObject("consult_config").get("guests").getAsInt());
    }
}
