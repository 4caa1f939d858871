package com.talletia.zmall;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.MainActivity;
import com.talletia.zmall.ui.activity.SettingsActivity;
import com.talletia.zmall.ui.activity.UpdateDialogActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import config.AppConfig2;
import router.Router;

/** The main screen's version check opens the update dialog, whose download saves the package the server names. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private Application app;

    @Before
    public void startServer() throws Exception {
        AppConfig2.BASE_URL = ShopServer.start();
        ShopServer.reset();
        app = RuntimeEnvironment.getApplication();
        StartApp.prepareDevice(app);
        ShopServer.db.getAsJsonObject("app_version").getAsJsonObject("apkInfo").addProperty("versionCode", 503041);
    }

    @Test
    public void theDownloadSavesTheServersPackageAndHandsItToTheInstaller() throws Exception {
        download();
        File apk = new File(app.getCacheDir(), "zmall-503041.apk");
        byte[] expected = new byte[20480];
        for (int i = 0; i < expected.length; i++) expected[i] = (byte) i;
        assertArrayEquals(expected, Files.readAllBytes(apk.toPath()));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertArrayEquals(expected, app.getContentResolver().openInputStream(install.getData()).readAllBytes());
    }

    @Test
    public void aFailedDownloadSaysSoInItsNotification() throws Exception {
        ShopServer.db.getAsJsonObject("downloads").remove("zmall-5.3.40.apk");
        download();
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(12300);
        assertEquals(app.getString(R.string.text_download_failed),
                String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertFalse(new File(app.getCacheDir(), "zmall-503041.apk").length() > 0);
    }

    @Test
    public void theSettingsVersionCheckMarksItsRowAndTheRowOpensTheDialog() throws Exception {
        Router.instance().build("/my/settings").navigation();
        SettingsActivity page = Robolectric.buildActivity(SettingsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        StartApp.settle(8);
        assertEquals(View.VISIBLE, page.getBinding().updateBadge.getVisibility());
        ((View) StartApp.find(page.getBinding().getRoot(), "Check for updates").getParent()).performClick(); // the version row
        Intent dialog = shadowOf(app).getNextStartedActivity();
        assertEquals(UpdateDialogActivity.class.getName(), dialog.getComponent().getClassName());
        UpdateDialogActivity update = Robolectric.buildActivity(UpdateDialogActivity.class, dialog).setup().get();
        assertEquals("5.3.40", ((TextView) update.findViewById(R.id.txt_update_version)).getText().toString());
    }

    private void download() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        StartApp.settle(16);
        Intent dialog = null;
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(UpdateDialogActivity.class.getName())) {
                dialog = intent;
            }
        }
        UpdateDialogActivity update = Robolectric.buildActivity(UpdateDialogActivity.class, dialog).setup().get();
        update.findViewById(R.id.btn_download).performClick();
        for (int i = 0; i < 40 && !update.isFinishing(); i++) StartApp.settle(1);
        StartApp.settle(8);
    }
}
