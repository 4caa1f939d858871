package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import cn.dradaria.neopush.commons.AppUtil;
import cn.dradaria.neopush.commons.BuildConfig;
import cn.dradaria.neopush.commons.NeoPushSocketManager;
import cn.dradaria.neopush.sdk.NeoPushClient;
import cn.dradaria.neopush.sdk.PushMessageHandler;
import cn.dradaria.neopush.server.PushServer;
import config.AppConfig2;

/**
 * The push client from the app's start against the push servers' stand-in: registering once the privacy terms are
 * agreed, commands and their acks, pass-through and notification messages, and the ticket, TLS and connection rules.
 * Robolectric only records started and bound services: StartApp.run hands them to the app's own services, as Android would.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private static final String PKG = "com.talletia.zmall";
    private Application app;
    private PushServer push;

    @Before
    public void setUp() {
        AppConfig2.BASE_URL = ShopServer.start();
        app = RuntimeEnvironment.getApplication();
        StartApp.prepareDevice(app);
        push = StartApp.push;
        ShadowLog.clear();
        NeoPushSocketManager.INSTANCE.clearTicket(app); // the SDK's connection outlives one test's app
        StartApp.service(app, new ComponentName(PKG, PushMessageHandler.class.getName())); // bound by the push service, which creates it
    }

    @After
    public void tearDown() {
        NeoPushSocketManager.INSTANCE.disConnect();
        StartApp.stopServices();
        push.stop();
    }

    @Test
    public void agreeingToThePrivacyTermsRegistersAndTheReceiverGetsTheRegId() throws Exception {
        // while the privacy dialog waits for an answer, nothing reaches the push servers
        Robolectric.buildActivity(SplashActivity.class).setup();
        run(12, () -> false);
        assertTrue(push.received.toString(), push.received.isEmpty());
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_postive).performClick();
        run(() -> told("register success"));
        String regId = app.getSharedPreferences("SaveReg", 0).getString("RegID", "");
        assertEquals(push.regId(PKG), regId);
        assertEquals(regId, NeoPushClient.getRegId(app));
        assertTrue(told("register success"));
        // the device id is the phone's IMEI, and the reg id was activated after the register ack
        assertTrue(push.received.stream().anyMatch(entry -> entry.startsWith("CONNECT " + PKG + " " + StartApp.IMEI + "_")));
        assertTrue(push.received.indexOf("ACTIVE " + PKG) > push.received.indexOf("REGISTER " + PKG));
        // a later start, with the reg id saved, activates it again and does not register anew
        ((ZMallApplication) app).registerPush();
        run(() -> push.received.stream().filter(("ACTIVE " + PKG)::equals).count() == 2);
        assertEquals(1, push.received.stream().filter(("REGISTER " + PKG)::equals).count());
    }

    @Test
    public void commandsReachTheServerAndTheirAcksTheReceiver() throws Exception {
        register();
        assertEquals(0, NeoPushClient.setAlias(app, "buyer-7"));
        assertEquals(0, NeoPushClient.setTopic(app, Arrays.asList("flash-sale", "coupons")));
        run(() -> told("set alias success") && told("set topic success"));
        assertEquals("buyer-7", push.alias(PKG));
        long pings = push.received.stream().filter("PINGREQ"::equals).count();
        NeoPushClient.makePushActive(app);
        run(() -> push.received.stream().filter("PINGREQ"::equals).count() > pings);
        assertEquals(0, NeoPushClient.unsetTopic(app, Arrays.asList("coupons")));
        assertEquals(0, NeoPushClient.getSubscribeTopics(app));
        run(() -> told("unset topic success") && told("the NO.0 isflash-sale"));
        assertFalse(told("the NO.1 is"));

        NeoPushClient.unRegisterPush(app);
        run(() -> told("unregister app success"));
        assertNull(push.regId(PKG));
        assertEquals("", app.getSharedPreferences("SaveReg", 0).getString("RegID", ""));
    }

    @Test
    public void aPublishedPassThroughMessageReachesTheReceiver() throws Exception {
        register();
        long id = push.publish(PKG, 1, "", "", "{\"coupon\":\"C100\"}", "");
        run(() -> told("the NO.0 is{\"coupon\":\"C100\"}"));
        assertTrue(told("I receive 1 message"));
        run(() -> push.acknowledged.contains(id));
        NeoPushClient.onPassThroughMessageClick(app, id); // the app reports that its user opened it
        run(() -> push.received.contains("CLICK " + id));
    }

    @Test
    public void aNotificationMessageIsShownAndItsClickOpensTheApp() throws Exception {
        register();
        long id = push.publish(PKG, 5, "Flash sale", "Axon 50 at half price", "sale-42", "");
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // the main screen asks for the notification permission, which a device grants only to an app that declares it
        assertTrue(Arrays.asList(app.getPackageManager().getPackageInfo(PKG, PackageManager.GET_PERMISSIONS).requestedPermissions)
                .contains(Manifest.permission.POST_NOTIFICATIONS));
        run(() -> shadowOf(manager).size() > 0);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Flash sale", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Axon 50 at half price", notification.extras.getString(Notification.EXTRA_TEXT));
        run(() -> push.received.contains("SHOW " + id));

        notification.contentIntent.send();
        run(() -> told("I click message ,the content issale-42") && push.received.contains("CLICK " + id));
        Intent opened = nextActivity();
        assertNotNull(opened);
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void anUpdateNotificationsDownloadGoesToTheAppsOwnFolder() throws Exception {
        register();
        // what the download notification's button sends to the push service
        app.startService(new Intent("start_download").setComponent(AppUtil.getPushServiceComponentName(app))
                .putExtra("extra", "{\"download_uri\":\"http://localhost/zmall.apk\",\"download_package\":\"" + PKG + "\"}")
                .putExtra("isnubiapush_show", true).putExtra("package_name", PKG).putExtra("message_id", 9L));
        DownloadManager downloads = app.getSystemService(DownloadManager.class);
        run(() -> shadowOf(downloads).getRequestCount() > 0);
        String destination = shadowOf(shadowOf(downloads).getRequest(0)).getDestination().getPath();
        assertTrue(destination, destination.startsWith(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath()));
    }

    @Test
    public void aRefusedTicketLeavesTheAppUnregistered() throws Exception {
        push.addApp(PKG, "YOUR_APP_ID", "ANOTHER_KEY"); // the server signs for a key that is not the app's
        agree();
        run(() -> push.received.contains("TICKET " + PKG + " refused"));
        run(20, () -> false);
        assertEquals(0, push.connectCount());
        assertEquals("", app.getSharedPreferences("SaveReg", 0).getString("RegID", ""));
        assertFalse(told("register"));
    }

    @Test
    public void aPushServerWithAnUntrustedCertificateFailsTheHandshake() throws Exception {
        push.stop();
        push = StartApp.push = new PushServer(PushServer.IMPOSTOR).addApp(PKG, "YOUR_APP_ID", "YOUR_APP_KEY");
        BuildConfig.TICKET_URL = push.url() + "ticket";
        agree();
        run(() -> push.received.contains("TICKET " + PKG));
        run(20, () -> false);
        assertEquals(0, push.connectCount());
        assertFalse(push.received.stream().anyMatch(entry -> entry.startsWith("CONNECT")));
        assertEquals("", app.getSharedPreferences("SaveReg", 0).getString("RegID", ""));
    }

    @Test
    public void aLostConnectionIsMadeAgainAndMessagesFlowOnIt() throws Exception {
        register();
        push.dropConnections();
        run(() -> !NeoPushSocketManager.INSTANCE.isConnect());
        run(() -> push.connectCount() == 2 && NeoPushSocketManager.INSTANCE.isConnect());
        long id = push.publish(PKG, 1, "", "", "after reconnect", "");
        run(() -> told("the NO.0 isafter reconnect") && push.acknowledged.contains(id));
    }

    /** Agrees to the privacy terms on the splash screen, as a person does at the first start. */
    private void agree() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_postive).performClick();
    }

    private void register() throws Exception {
        agree();
        run(() -> told("register success"));
    }

    /** Whether the app's push receiver logged a line containing text. */
    private static boolean told(String text) {
        return ShadowLog.getLogsForTag("NubiaPushReceiver").stream().anyMatch(item -> item.msg.contains(text));
    }

    private void run(BooleanSupplier until) throws Exception {
        run(240, until);
        assertTrue("the push client did not get there " + push.received, until.getAsBoolean());
    }

    /** Lets time pass, running the services the app starts (StartApp.run), until done. */
    private void run(int quarters, BooleanSupplier until) throws Exception {
        StartApp.run(app, quarters, until);
    }

    private Intent nextActivity() {
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && !next.getComponent().getClassName().startsWith("com.talletia.zmall.ui.activity.Main")) return next;
        }
        return null;
    }
}
