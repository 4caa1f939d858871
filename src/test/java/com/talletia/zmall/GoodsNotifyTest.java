package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.GoodsNotifyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding.GoodsNotifyBinding;
import config.AppConfig2;
import router.Router;

@RunWith(RobolectricTestRunner.class)
public class GoodsNotifyTest {

    private GoodsNotifyActivity open(Application app) throws Exception {
        Router.getInstance().build("/goods/notify").withInt("shop_id", 1).withInt("item_id", 102).withInt("sku_id", 1021).navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        GoodsNotifyActivity page = Robolectric.buildActivity(GoodsNotifyActivity.class, intent).setup().get();
        StartApp.settle(8);
        return page;
    }

    private static String captcha() {
        JsonObject captchas = ShopServer.db.getAsJsonObject("captchas");
        return captchas.get(captchas.keySet().iterator().next()).getAsString();
    }

    @Test
    public void theImageAndSmsCodesSubscribeThePhoneToTheSkusArrival() throws Exception {
        AppConfig2.BASE_URL = ShopServer.start();
        ShopServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        StartApp.prepareDevice(app);
        GoodsNotifyActivity page = open(app);
        GoodsNotifyBinding screen = page.binding;

        // phone and the image code, then "get code"
        screen.contentInput.setText("13800000009");
        screen.emailInput.setText(captcha());
        screen.hintText.performClick();
        StartApp.settle(8);
        assertFalse(screen.hintText.isEnabled());

        screen.phoneInput.setText(ShopServer.db.getAsJsonObject("sms_codes").get("13800000009").getAsString());
        screen.confirmButton.performClick();
        StartApp.settle(8);

        JsonArray notices = ShopServer.db.getAsJsonArray("arrival_notices");
        assertEquals(1, notices.size());
        assertEquals(1021, notices.get(0).getAsJsonObject().get("sku_id").getAsInt());
        assertEquals("13800000009", notices.get(0).getAsJsonObject().get("mobile").getAsString());
        assertTrue(page.isFinishing());
    }

    @Test
    public void aWrongImageCodeSendsNoSmsAndLoadsANewImageCode() throws Exception {
        AppConfig2.BASE_URL = ShopServer.start();
        ShopServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        StartApp.prepareDevice(app);
        GoodsNotifyBinding screen = open(app).binding;

        String first = ShopServer.db.getAsJsonObject("captchas").keySet().iterator().next();
        screen.contentInput.setText("13800000009");
        screen.emailInput.setText("wrong");
        screen.hintText.performClick();
        StartApp.settle(8);

        assertFalse(ShopServer.db.getAsJsonObject("sms_codes").has("13800000009"));
        assertTrue(screen.hintText.isEnabled());
        assertEquals(1, ShopServer.db.getAsJsonObject("captchas").size());
        assertFalse(ShopServer.db.getAsJsonObject("captchas").has(first));
    }
}
