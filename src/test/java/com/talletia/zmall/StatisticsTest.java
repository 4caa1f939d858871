package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.telephony.TelephonyManager;
import android.widget.CheckBox;

import com.dradaria.reyun.server.StatsServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.redirect.LinkRouter;
import config.AppConfig2;
import stats.store.EventDatabase;

/** The ReYun statistics SDK as the app drives it: init at start, consent at the privacy dialog, events uploaded to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    private static final String IMEI = "861234567890123";
    private Application app;

    @BeforeClass
    public static void pointTheSdkAtTheStandIn() {
        // read by ZMallApplication's ReYunSDK.setEnvironment when the app starts, before each test
        System.setProperty("reyun.domain", StatsServer.start());
    }

    @Before
    public void startServers() throws Exception {
        AppConfig2.BASE_URL = ShopServer.start();
        ShopServer.reset();
        StatsServer.reset();
        app = RuntimeEnvironment.getApplication();
        StartApp.prepareDevice(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setImei(IMEI);
        // the store outlives a test's app: drop what an earlier test left
        EventDatabase store = EventDatabase.getInstance(app);
        store.openDatabase();
        for (String id : store.queryGames(-1, false).idList) store.deleteGame(id);
        store.closeDatabase();
    }

    @After
    public void letQueuedUploadsArrive() throws Exception {
        // the SDK's queued posts go on after a test: let them reach this test's server, not the next one's
        for (int seen = -1; seen != StatsServer.uploads.size(); ) {
            seen = StatsServer.uploads.size();
            StartApp.settle(4);
        }
    }

    /** Opens the splash screen and answers the privacy dialog, joining the experience plan or not. */
    private void consent(boolean experiencePlan) throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        CheckBox plan = ShadowDialog.getLatestDialog().findViewById(R.id.cb_user_experience);
        plan.setChecked(experiencePlan);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_postive).performClick();
        StartApp.settle(8);
    }

    private static void await(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) StartApp.settle(1);
        assertTrue(condition.getAsBoolean());
    }

    private static List<String> names(List<JsonObject> events) {
        List<String> names = new ArrayList<>();
        for (JsonObject event : events) names.add(event.get("what").getAsString());
        return names;
    }

    @Test
    public void withoutTheExperiencePlanNothingIsUploaded() throws Exception {
        consent(false);
        LinkRouter.reportEvent("e_cart", null);
        StartApp.settle(16);
        assertTrue(StatsServer.uploads.isEmpty());
    }

    @Test
    public void joiningThePlanUploadsTheStartAndTheSplashEventWithTheDeviceAndApp() throws Exception {
        consent(true);
        await(() -> names(StatsServer.events()).containsAll(List.of("startup", "profile", "p_splash")));
        assertEquals("YOUR_APP_KEY", StatsServer.uploads.get(0).form.get("app_id"));
        JsonObject splash = StatsServer.events().get(names(StatsServer.events()).indexOf("p_splash"));
        assertEquals("YOUR_APP_ID", splash.get("appid").getAsString());
        assertEquals(IMEI, splash.getAsJsonObject("context").get("imei").getAsString());
        assertEquals("a1b2c3d4e5f60718", splash.getAsJsonObject("context").get("androidid").getAsString());
    }

    @Test
    public void eventsTheServerFailedToTakeGoWithTheNextUpload() throws Exception {
        StatsServer.failing = true;
        consent(true);
        StartApp.settle(24);
        assertTrue(StatsServer.uploads.isEmpty());
        assertEquals(3, pendingEvents());

        StatsServer.failing = false;
        LinkRouter.reportEvent("e_cart", null);
        await(() -> names(StatsServer.events()).containsAll(List.of("startup", "profile", "p_splash", "e_cart")));
        await(() -> pendingEvents() == 0); // dropped once the server's answer is back
    }

    @Test
    public void aBatchPolicyHoldsEventsUntilItsCountIsReached() throws Exception {
        StatsServer.policy.add("policys", JsonParser.parseString("[{\"key\":\"batch\",\"count\":4}]"));
        // as an earlier run left it after fetching that policy (8 = batch), read again when the SDK starts
        app.getSharedPreferences("reyun", 0).edit().putInt("policy", 8).putInt("p_count", 4).commit();
        consent(true);
        StartApp.settle(16);
        assertTrue(StatsServer.uploads.isEmpty());
        assertEquals(3, pendingEvents());
        LinkRouter.reportEvent("e_cart", null);
        await(() -> StatsServer.uploads.size() == 1);
        assertTrue(names(StatsServer.uploads.get(0).events).containsAll(List.of("startup", "profile", "p_splash", "e_cart")));
    }

    @Test
    public void thePolicysDisabledEventsAreNotRecorded() throws Exception {
        StatsServer.policy.add("disable_events", JsonParser.parseString("[{\"name\":\"e_share\"}]"));
        consent(true);
        // the policy is answered before the first upload goes out (one connection at a time)
        await(() -> names(StatsServer.events()).contains("p_splash"));
        LinkRouter.reportEvent("e_share", null);
        LinkRouter.reportEvent("e_pay", null);
        await(() -> names(StatsServer.events()).contains("e_pay"));
        assertTrue(!names(StatsServer.events()).contains("e_share"));
    }

    private int pendingEvents() {
        EventDatabase store = EventDatabase.getInstance(app);
        store.openDatabase();
        int count = store.countGames();
        store.closeDatabase();
        return count;
    }
}
