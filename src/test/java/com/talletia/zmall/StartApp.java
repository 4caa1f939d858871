package com.talletia.zmall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.redirect.LinkRouter;
import cn.dradaria.neopush.commons.BuildConfig;
import config.AppConfig2;

/**
 * The start command (README): starts the app under Robolectric the way Android does - the Application from the manifest,
 * the launcher activity from its intent filter - against the shop server stand-in on this machine, agrees to the privacy
 * dialog as a person would, follows the app to its main screen and prints each screen it reaches with its visible text.
 * With -Dzmall.link=LINK (a route path or a shop URL) it then opens that link through LinkRouter, as a tap on it would.
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dzmall.link=...]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppConfig2.BASE_URL = ShopServer.start();
        Application app = RuntimeEnvironment.getApplication();
        prepareDevice(app);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        launcher.setClassName(app, info.activityInfo.name);
        Activity screen = open(launcher);
        while (screen != null && !screen.getClass().getSimpleName().equals("MainActivity")) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                print("dialog", dialog.getWindow().getDecorView());
                System.out.println("-> agree");
                dialog.findViewById(R.id.bt_postive).performClick();
            }
            settle(16);
            Intent next = nextScreen(app);
            screen = next == null ? null : open(next);
        }
        if (screen == null) {
            System.out.println("the app stopped before its main screen");
            return;
        }
        // screens the main screen opens by itself, such as the update dialog
        for (Intent next; (next = nextScreen(app)) != null; ) {
            open(next);
        }
        String link = System.getProperty("zmall.link", "");
        if (!link.isEmpty()) {
            System.out.println("-> open " + link);
            LinkRouter.openLink(link, screen);
            settle(8);
            Intent next = nextScreen(app);
            if (next != null) {
                open(next);
            } else if (screen instanceof MainActivity) {
                System.out.println("== MainActivity: tab " + ((MainActivity) screen).getCurrentItem());
            }
        }
    }

    /** The next activity the app started, past the system's own intents (such as a permission request). */
    private static Intent nextScreen(Application app) {
        Intent next;
        do {
            next = shadowOf(app).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    private static Activity open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(8);
        print(type.getSimpleName(), activity.getWindow().getDecorView());
        return activity;
    }

    /** A device with Wi-Fi up and an Android id, as a phone has. */
    static void prepareDevice(Application app) {
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // the push and statistics SDKs talk to this machine, never to the hosts the code names
        System.setProperty("reyun.domain", AppConfig2.BASE_URL);
        BuildConfig.TICKET_URL = BuildConfig.CONFIGURATION_URL = BuildConfig.UPLOAD_CRASH_URL = BuildConfig.UPLOAD_SDK_VERSION = AppConfig2.BASE_URL;
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /** Lets the app's timers run and its requests come back, a quarter of a second at a time. */
    static void settle(int quarters) throws InterruptedException {
        for (int i = 0; i < quarters; i++) {
            Thread.sleep(40);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
    }

    /** The non-empty texts of the text views under view, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private static void print(String title, View root) {
        StringBuilder text = new StringBuilder();
        collect(root, text);
        System.out.println("== " + title + ":" + text);
    }

    private static void collect(View view, StringBuilder text) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
