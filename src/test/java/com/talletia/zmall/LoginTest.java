package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.login.LoginActivity;
import com.talletia.zmall.ui.login.LoginSmsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding.LoginSmsBinding;
import cache.MemCacheInfo;
import config.AppConfig2;
import router.Router;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void theSmsCodeTheServerSentLogsTheUserIn() throws Exception {
        AppConfig2.BASE_URL = ShopServer.start();
        ShopServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        StartApp.prepareDevice(app);
        MemCacheInfo session = ((ZMallApplication) app).userSession;
        assertFalse(session.isLogin());

        // the my tab's login button
        Router.instance().build("/login/login").navigation();
        Intent started = shadowOf(app).getNextStartedActivity();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
        StartApp.settle(8);
        LoginSmsBinding screen = ((LoginSmsFragment) activity.getSupportFragmentManager().getFragments().get(0)).binding;

        // phone and the image code (read off the image), then the screen's "get code" button
        screen.editPhone.setText("13800000001");
        JsonObject captchas = ShopServer.db.getAsJsonObject("captchas");
        screen.editNew.setText(captchas.get(captchas.keySet().iterator().next()).getAsString());
        StartApp.find(screen.getRoot(), "获取验证码").performClick();
        StartApp.settle(8);
        assertFalse(screen.textSend.isEnabled());

        // the code the server sent, the agreement, login
        screen.editCode.setText(ShopServer.db.getAsJsonObject("sms_codes").get("13800000001").getAsString());
        screen.checkBoxFirst.performClick();
        StartApp.find(screen.getRoot(), "登录").performClick();
        StartApp.settle(12);

        assertTrue(session.isLogin());
        assertFalse(session.getToken().isEmpty());
        assertEquals("Li Lei", session.getUsername());
        assertTrue(activity.isFinishing());
    }
}
