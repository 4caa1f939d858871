package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.navigation.Navigation;

import com.google.gson.JsonObject;
import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.login.BindPhoneFragment;
import com.talletia.zmall.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.databinding.BindPhoneBinding;
import cache.MemCacheInfo;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest {

    @Test
    public void aThirdPartyUserBindsTheirPhoneWithItsSmsCode_aWrongCodeIsRefused() throws Exception {
        LoginActivity activity = StartApp.openLogin();
        MemCacheInfo session = ((ZMallApplication) activity.getApplication()).userSession;
        // a third-party login answered binded=0: the login screens hand its user info on to the bind-phone page
        Bundle args = new Bundle();
        args.putString("userinfo", "{\"openid\":\"wx-open-1\"}");
        Navigation.findNavController(activity, android.R.id.content).navigate(R.id.bindPhoneFragment, args);
        StartApp.settle(8);
        BindPhoneBinding screen = ((BindPhoneFragment) activity.getSupportFragmentManager().getFragments().get(0)).binding;

        JsonObject captchas = ShopServer.db.getAsJsonObject("captchas");
        List<String> shown = new ArrayList<>(captchas.keySet());
        screen.phoneInput.setText("13800000002");
        screen.passwordInput.setText(captchas.get(shown.get(shown.size() - 1)).getAsString());
        screen.sendCodeText.performClick();
        StartApp.settle(8);
        assertFalse(screen.sendCodeText.isEnabled());
        String code = ShopServer.db.getAsJsonObject("sms_codes").get("13800000002").getAsString();

        screen.codeInput.setText(code.equals("000000") ? "111111" : "000000");
        screen.submitButton.performClick();
        StartApp.settle(12);
        assertEquals("wrong SMS code", ShadowToast.getTextOfLatestToast());
        assertFalse(session.isLogin());

        screen.codeInput.setText(code);
        screen.submitButton.performClick();
        StartApp.settle(12);
        assertTrue(session.isLogin());
        assertEquals("Han Meimei", session.getUsername());
        assertEquals("{\"openid\":\"wx-open-1\"}", ShopServer.db.getAsJsonArray("users").get(1).getAsJsonObject().get("trust_userinfo").getAsString());
        assertTrue(activity.isFinishing());
    }
}
