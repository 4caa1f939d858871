package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.google.gson.JsonObject;
import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.login.LoginActivity;
import com.talletia.zmall.ui.login.LoginSmsFragment;
import com.talletia.zmall.ui.login.RegisterFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.databinding.RegisterBinding;
import cache.MemCacheInfo;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private MemCacheInfo session;
    private LoginActivity activity;
    private RegisterBinding screen;

    @Before
    public void openRegistration() throws Exception {
        activity = StartApp.openLogin();
        session = ((ZMallApplication) activity.getApplication()).userSession;
        // the login screen's registration link
        StartApp.find(((LoginSmsFragment) activity.getSupportFragmentManager().getFragments().get(0)).binding.getRoot(), "新用户注册").performClick();
        StartApp.settle(8);
        screen = ((RegisterFragment) activity.getSupportFragmentManager().getFragments().get(0)).binding;
    }

    /** Phone, the image code shown, "get code": the SMS code the server sent to the phone. */
    private String sendSmsCode(String phone) throws Exception {
        JsonObject captchas = ShopServer.db.getAsJsonObject("captchas");
        List<String> shown = new ArrayList<>(captchas.keySet());
        screen.phoneInput.setText(phone);
        screen.codeInput.setText(captchas.get(shown.get(shown.size() - 1)).getAsString());
        screen.registerButton.performClick();
        StartApp.settle(8);
        return ShopServer.db.getAsJsonObject("sms_codes").get(phone).getAsString();
    }

    @Test
    public void aNewPhoneRegistersAndIsLoggedIn_mismatchedPasswordsAreRefusedFirst() throws Exception {
        screen.inviteInput.setText(sendSmsCode("13900000009"));
        assertFalse(screen.registerButton.isEnabled());
        screen.confirmInput.setText("secret9");
        screen.passwordInput.setText("secret8");
        screen.agreeCheck.setChecked(true);
        screen.loginText.performClick();
        StartApp.settle(8);
        assertEquals("两次输入的密码不相同", ShadowToast.getTextOfLatestToast());

        screen.passwordInput.setText("secret9");
        screen.loginText.performClick();
        StartApp.settle(12);
        assertTrue(ShadowToast.showedToast("注册成功！"));
        assertTrue(session.isLogin());
        assertEquals("13900000009", session.getUsername());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theServerRefusesAWrongSmsCodeAndAPhoneAlreadyRegistered() throws Exception {
        String code = sendSmsCode("13800000002");
        screen.confirmInput.setText("secret9");
        screen.passwordInput.setText("secret9");
        screen.agreeCheck.setChecked(true);
        screen.inviteInput.setText(code.equals("000000") ? "111111" : "000000");
        screen.loginText.performClick();
        StartApp.settle(12);
        assertEquals("wrong SMS code", ShadowToast.getTextOfLatestToast());

        screen.inviteInput.setText(code);
        screen.loginText.performClick();
        StartApp.settle(12);
        assertEquals("this phone number is already registered", ShadowToast.getTextOfLatestToast());
        assertFalse(session.isLogin());
    }
}
