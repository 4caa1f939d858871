package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.talletia.zmall.api.entity.UserInfo;
import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.CancelAccountActivity;
import com.talletia.zmall.ui.activity.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import config.AppConfig2;
import router.Router;

@RunWith(RobolectricTestRunner.class)
public class CancelAccountTest {

    @Test
    public void theSmsCodeTheServerSentAndTheConfirmationRemoveTheAccount() throws Exception {
        AppConfig2.BASE_URL = ShopServer.start();
        ShopServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        StartApp.prepareDevice(app);
        ZMallApplication zmall = (ZMallApplication) app;
        zmall.preferenceStore.put("userId", 1L);
        zmall.preferenceStore.put("token", "demo-token");
        zmall.preferenceStore.put("userInfo", new Gson().fromJson("{\"username\":\"Li Lei\",\"login_account\":\"13800000001\"}", UserInfo.class));

        // settings' "cancel account" entry
        Router.instance().build("/my/settings").navigation();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ((View) StartApp.find(settings.getBinding().getRoot(), "Cancel account").getParent()).performClick();
        CancelAccountActivity page = Robolectric.buildActivity(CancelAccountActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        StartApp.settle(2);

        // "send code": the server sends a code to the account's phone; a wrong length is refused
        page.binding.titleText.performClick();
        StartApp.settle(8);
        assertFalse(page.binding.titleText.isEnabled());
        page.binding.codeEdit.setText("12");
        page.binding.deleteButton.performClick();
        assertEquals("输入的验证码长度不正确", ShadowToast.getTextOfLatestToast());

        // the code, "next": the count-down runs, then "cancel" asks once more
        page.binding.codeEdit.setText(ShopServer.db.getAsJsonObject("sms_codes").get("13800000001").getAsString());
        page.binding.deleteButton.performClick();
        StartApp.settle(2);
        assertEquals(View.VISIBLE, page.binding.rootLayout.getVisibility());
        assertEquals(View.GONE, page.binding.formLayout.getVisibility());
        StartApp.settle(88);
        assertTrue(page.binding.cancelButton.isEnabled());
        page.binding.cancelButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle(8);

        // the server removed the user and its sessions; the app forgot them
        assertNull(ShopServer.findBy("users", "user_id", 1));
        assertEquals("已注销账号13800000001", ShadowToast.getTextOfLatestToast());
        assertFalse(zmall.userSession.isLogin());
        assertTrue(page.isFinishing());
    }
}
