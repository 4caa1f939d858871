package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import android.view.View;

import com.google.gson.JsonObject;
import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.login.LoginActivity;
import com.talletia.zmall.ui.login.LoginSmsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.databinding.LoginSmsBinding;
import cache.MemCacheInfo;

@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {
    private MemCacheInfo session;
    private LoginActivity activity;
    private LoginSmsBinding screen;

    @Before
    public void openLogin() throws Exception {
        activity = StartApp.openLogin();
        session = ((ZMallApplication) activity.getApplication()).userSession;
        screen = ((LoginSmsFragment) activity.getSupportFragmentManager().getFragments().get(0)).binding;
    }

    private String imageCode() {
        JsonObject captchas = ShopServer.db.getAsJsonObject("captchas");
        return captchas.get(captchas.keySet().iterator().next()).getAsString();
    }

    /** Taps the login mode row by the mode it shows. */
    private void switchMode(String shown) {
        ((View) StartApp.find(screen.getRoot(), shown).getParent()).performClick();
    }

    @Test
    public void phoneAndPasswordLogIn_aWrongPasswordGetsTheServersMessage() throws Exception {
        switchMode("短信登录");
        assertEquals("密码登录", screen.textTitle.getText().toString());
        screen.editPhone.setText("13800000001");
        screen.editPassword.setText("wrong");
        screen.editNew.setText(imageCode());
        screen.checkBoxFirst.performClick();
        screen.buttonLogin.performClick();
        StartApp.settle(12);
        assertEquals("wrong phone number or password", ShadowToast.getTextOfLatestToast());
        assertFalse(session.isLogin());

        // a new image code was loaded; with the right password the user is in
        screen.editPassword.setText("secret1");
        screen.editNew.setText(imageCode());
        screen.buttonLogin.performClick();
        StartApp.settle(12);
        assertTrue(session.isLogin());
        assertEquals("Li Lei", session.getUsername());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void staffLogInWithTheirUacCode() throws Exception {
        switchMode("短信登录");
        switchMode("密码登录");
        assertEquals("员工登录", screen.textTitle.getText().toString());
        screen.editRepeat.setText("10010001");
        screen.editPassword.setText("secret1");
        screen.editCode.setText("111111");
        screen.buttonLogin.performClick();
        StartApp.settle(12);
        assertEquals("wrong employee number, password or UAC code", ShadowToast.getTextOfLatestToast());
        assertFalse(session.isLogin());

        screen.editCode.setText("246810");
        screen.buttonLogin.performClick();
        StartApp.settle(12);
        assertTrue(session.isLogin());
        assertEquals("Li Lei", session.getUsername());
    }
}
