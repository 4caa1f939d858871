package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.OrderDetailsActivity;
import com.talletia.zmall.ui.activity.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import config.AppConfig2;
import router.Router;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OrderDetailsTest {

    /** Opens /order/details for tid as an order row does and returns the screen. */
    static OrderDetailsActivity open(String tid) throws Exception {
        AppConfig2.BASE_URL = ShopServer.start();
        Application app = RuntimeEnvironment.getApplication();
        StartApp.prepareDevice(app);
        ((ZMallApplication) app).preferenceStore.put("userId", 1L);
        ((ZMallApplication) app).preferenceStore.put("token", "demo-token");
        Router.getInstance().build("/order/details").withString("tid", tid).navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        OrderDetailsActivity page = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        StartApp.settle(8);
        return page;
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the text as a finger does: the nearest clickable view holding it gets the click. */
    static void tap(View root, String text) {
        View view = find(root, text);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
    }

    @Test
    public void detailsShowTheOrderAndConfirmingReceiptFinishesIt() throws Exception {
        ShopServer.reset();
        OrderDetailsActivity page = open("9003");
        View root = page.getWindow().getDecorView();
        List<String> texts = StartApp.texts(root);
        // status, receiver and address of the order, its product line, totals and order number
        assertTrue(texts.toString(), texts.contains("待收货"));
        assertTrue(texts.contains("Han Meimei"));
        assertTrue(texts.contains("Beijing Beijing Haidian 5 Zhongguancun Street"));
        assertTrue(texts.contains("Axon 50 Ultra"));
        assertTrue(texts.contains("¥3999.00"));
        assertTrue(texts.contains("9003"));
        assertTrue(find(root, "确认收货") != null);
        assertTrue(find(root, "去支付") == null);

        tap(root, "确认收货");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle(8);
        assertEquals("TRADE_FINISHED", ShopServer.findBy("orders", "tid", 9003).get("status").getAsString());
        assertTrue(StartApp.texts(root).contains("已完成"));
        assertTrue(find(root, "确认收货") == null);
    }

    @Test
    public void payingFromTheDetailsOpensThePayScreenForTheOrdersPayment() throws Exception {
        ShopServer.reset();
        OrderDetailsActivity page = open("9002");
        tap(page.getWindow().getDecorView(), "去支付");
        StartApp.settle(8);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), intent.getComponent().getClassName());
        com.google.gson.JsonArray payments = ShopServer.db.getAsJsonArray("payments");
        com.google.gson.JsonObject payment = payments.get(payments.size() - 1).getAsJsonObject();
        assertEquals(payment.get("payment_id").getAsString(), intent.getExtras().getString("payment_id"));
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        StartApp.settle(8);
        assertEquals("¥298.00", pay.binding.totalText.getText().toString());
    }
}
