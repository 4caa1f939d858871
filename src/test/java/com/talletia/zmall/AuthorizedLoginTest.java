package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.AuthorizedLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import router.Router;

@RunWith(RobolectricTestRunner.class)
public class AuthorizedLoginTest {

    @Test
    public void confirmingAScannedLoginCodeLogsTheComputerInOnce() throws Exception {
        Application app = StartApp.signedIn();

        // a scanned login code opens the confirmation page
        Router.instance().build("/login/authorized").withString("qrCodeString", "qr-7f3a9c").navigation();
        AuthorizedLoginActivity page = Robolectric.buildActivity(AuthorizedLoginActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        page.binding.confirmButton.performClick();
        StartApp.settle(8);
        assertEquals(1, ShopServer.db.getAsJsonArray("qr_logins").get(0).getAsJsonObject().get("user_id").getAsInt());
        assertEquals("Logged in on the computer", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());

        // the same code again is refused with the server's message
        Router.instance().build("/login/authorized").withString("qrCodeString", "qr-7f3a9c").navigation();
        page = Robolectric.buildActivity(AuthorizedLoginActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        page.binding.confirmButton.performClick();
        StartApp.settle(8);
        assertEquals("this QR code has expired, please refresh it", ShadowToast.getTextOfLatestToast());
    }
}
