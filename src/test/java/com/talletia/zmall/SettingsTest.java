package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.AddressListActivity;
import com.talletia.zmall.ui.activity.SettingsActivity;
import com.talletia.zmall.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import router.Router;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void logOutInSettingsEndsTheSessionForgetsTheUserAndIsHeardAsLogoutEvent() throws Exception {
        Application app = StartApp.signedIn();

        // an address list is open behind (one of LogoutEvent's listeners)
        Router.instance().build("/address/list").navigation();
        Robolectric.buildActivity(AddressListActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        StartApp.settle(4);

        // the my tab's settings icon opens /my/settings
        Router.instance().build("/my/settings").navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        SettingsActivity page = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        StartApp.settle(4);
        assertTrue(page.getMemCacheInfo().isLoggedIn());
        assertEquals(View.VISIBLE, page.getBinding().logout.getVisibility());

        // "log out", then confirm the dialog: the server's session ends and the app forgets the user
        StartApp.find(page.getBinding().getRoot(), "Log out").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle(4);
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertFalse(page.getMemCacheInfo().isLoggedIn());
        assertEquals(View.GONE, page.getBinding().logout.getVisibility());
        assertTrue(page.isFinishing());
        // the listeners of LogoutEvent heard it: the address list asks for a login
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        try (InputStream in = new URL(ShopServer.url() + "topapi?method=cart.count&format=json&v=v1&accessToken=demo-token").openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"errorcode\":20001"));
        }
    }
}
