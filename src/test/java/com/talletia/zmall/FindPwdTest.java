package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.login.FindPwdFragment;
import com.talletia.zmall.ui.login.LoginActivity;
import com.talletia.zmall.ui.login.LoginSmsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.databinding.FindPwdBinding;
import com.talletia.zmall.R;

@RunWith(RobolectricTestRunner.class)
public class FindPwdTest {
    private LoginActivity activity;
    private FindPwdBinding screen;

    @Before
    public void openFindPassword() throws Exception {
        activity = StartApp.openLogin();
        // the login screen's "forgot password"
        StartApp.find(((LoginSmsFragment) activity.getSupportFragmentManager().getFragments().get(0)).binding.getRoot(), "忘记密码").performClick();
        StartApp.settle(8);
        screen = ((FindPwdFragment) activity.getSupportFragmentManager().getFragments().get(0)).binding;
        // phone, the image code shown, "get code"; the SMS code the server sent
        JsonObject captchas = ShopServer.db.getAsJsonObject("captchas");
        List<String> shown = new ArrayList<>(captchas.keySet());
        screen.phoneNumberInput.setText("13800000001");
        screen.imageCodeInput.setText(captchas.get(shown.get(shown.size() - 1)).getAsString());
        screen.vCodeButton.performClick();
        StartApp.settle(8);
        assertFalse(screen.vCodeButton.isEnabled());
    }

    /** The new password's confirmation field (the Impl keeps it to itself). */
    private EditText confirm() {
        return screen.getRoot().findViewById(R.id.find_pwd_confirm);
    }

    private String password() {
        return ShopServer.db.getAsJsonArray("users").get(0).getAsJsonObject().get("password").getAsString();
    }

    @Test
    public void theSmsCodeSetsANewPassword_differentPasswordsAreRefusedFirst() throws Exception {
        screen.vCodeInput.setText(ShopServer.db.getAsJsonObject("sms_codes").get("13800000001").getAsString());
        screen.newPasswordInput.setText("newpass1");
        confirm().setText("newpass2");
        screen.submitButton.performClick();
        StartApp.settle(8);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());

        confirm().setText("newpass1");
        screen.submitButton.performClick();
        StartApp.settle(12);
        assertTrue(ShadowToast.showedToast("密码设置成功"));
        assertEquals("newpass1", password());
        // back on the login screen
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof LoginSmsFragment);
    }

    @Test
    public void aWrongSmsCodeIsRefusedAndThePasswordStays() throws Exception {
        String code = ShopServer.db.getAsJsonObject("sms_codes").get("13800000001").getAsString();
        screen.vCodeInput.setText(code.equals("000000") ? "111111" : "000000");
        screen.newPasswordInput.setText("newpass1");
        confirm().setText("newpass1");
        screen.submitButton.performClick();
        StartApp.settle(12);
        assertEquals("wrong SMS code", ShadowToast.getTextOfLatestToast());
        assertEquals("secret1", password());
    }
}
