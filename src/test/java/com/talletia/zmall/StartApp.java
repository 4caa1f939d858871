package com.talletia.zmall;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.OpenableColumns;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import org.robolectric.RuntimeEnvironment;

import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.CheckoutDetailsActivity;
import com.talletia.zmall.ui.login.LoginActivity;
import com.dradaria.reyun.server.StatsServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.talletia.zmall.ui.activity.MainActivity;
import com.talletia.zmall.ui.login.LoginSmsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import app.databinding.LoginSmsBinding;
import app.redirect.LinkRouter;
import cn.dradaria.neopush.commons.BuildConfig;
import cn.dradaria.neopush.commons.NeoPushSocketManager;
import cn.dradaria.neopush.sdk.PushMessageHandler;
import cn.dradaria.neopush.server.PushServer;
import config.AppConfig2;
import router.Router;

/**
 * The start command (README): starts the app under Robolectric the way Android does - the Application from the manifest,
 * the launcher activity from its intent filter - against the shop server stand-in on this machine, agrees to the privacy
 * dialog as a person would, follows the app to its main screen and prints each screen it reaches with its visible text.
 * Then it runs -Dzmall.link=LINK (a shop URL or short path, opened through LinkRouter as a tap on it would) and the steps of
 * -Dzmall.steps ("STEP ; STEP ..."; each a link, tap TEXT, swipe TEXT, type NAME=TEXT, enter, back, login PHONE or push TEXT), printing
 * the screen each reaches, any toast and notification; a step that finds no such view fails the run. As Android does, it runs
 * the services the app starts, allows the permissions it asks for, hands a finished screen's result to the screen that
 * started it, prints another app's screen (a gallery picker hands back a picture) and what a web view shows.
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dzmall.link=...] [-Dzmall.steps=...]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private Application app;
    /** The screen each screen opened for a result was started by, with its request. */
    private final Map<Activity, Object[]> callers = new HashMap<>();
    private final Set<Notification> notifications = new HashSet<>();
    private final Set<String> codes = new HashSet<>();
    /** The last image code and SMS code printed, which a type step's {image code} and {SMS code} stand for. */
    private final Map<String, String> read = new HashMap<>();
    private boolean printed;
    /** The text field the last type step typed into, which the keyboard's action key acts on. */
    private TextView typed;
    private int toasts;

    @Test
    public void start() throws Exception {
        AppConfig2.BASE_URL = ShopServer.start();
        app = RuntimeEnvironment.getApplication();
        prepareDevice(app);
        service(app, new ComponentName(app, PushMessageHandler.class)); // bound by the push service, which creates it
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
            run(app, 16, () -> false);
            IntentForResult next = nextScreen();
            screen = next == null ? null : open(next.intent);
        }
        if (screen == null) {
            System.out.println("the app stopped before its main screen");
            return;
        }
        follow(); // screens the main screen opens by itself, such as the update dialog
        codes(false);
        List<String> steps = new ArrayList<>();
        if (!System.getProperty("zmall.link", "").isEmpty()) steps.add(System.getProperty("zmall.link"));
        if (!System.getProperty("zmall.steps", "").isBlank()) steps.addAll(Arrays.asList(System.getProperty("zmall.steps").split(" ; ")));
        for (String step : steps) {
            if (screens.isEmpty()) break;
            step = step.trim();
            System.out.println("-> " + step);
            printed = false;
            toasts = ShadowToast.shownToastCount();
            run(step);
            if (!screens.isEmpty()) frames(app, screens.peek().get().getWindow().getDecorView(), 8);
            follow();
            for (Notification shown : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
                if (notifications.add(shown)) System.out.println("== notification: " + shown.extras.get(Notification.EXTRA_TITLE) + " | " + shown.extras.get(Notification.EXTRA_TEXT));
            }
            if (screens.isEmpty()) continue;
            Activity top = screens.peek().get();
            if (!printed) print(top instanceof MainActivity ? "MainActivity tab " + ((MainActivity) top).getCurrentItem() : top.getClass().getSimpleName(), top.getWindow().getDecorView());
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) print("dialog", dialog.getWindow().getDecorView());
            if (ShadowToast.shownToastCount() > toasts && ShadowToast.getTextOfLatestToast() != null) System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
            codes(true);
        }
    }

    /** The app's process ends with the run: its push connection and services with it (the next test starts afresh). */
    @After
    public void stop() {
        NeoPushSocketManager.INSTANCE.disConnect();
        stopServices();
    }

    /** One step of -Dzmall.steps on the top screen: link, tap TEXT, swipe TEXT, type NAME=TEXT, enter, back, login PHONE or push TEXT. */
    private void run(String step) throws Exception {
        Activity top = screens.peek().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View[] roots = dialog != null && dialog.isShowing() ? new View[]{dialog.getWindow().getDecorView(), top.getWindow().getDecorView()} : new View[]{top.getWindow().getDecorView()};
        Notification note = step.startsWith("tap ") && findShown(roots, step.substring(4), false) == null ? notification(step.substring(4)) : null;
        if (note != null) {
            note.contentIntent.send(); // a tap in the notification shade
        } else if (step.startsWith("swipe ")) {
            View view = find(roots, step.substring(6), false);
            float w = view.getWidth(), h = view.getHeight();
            touch(view, new float[]{0, h / 4, w, h / 4, 0, h / 2, w, h / 2, 0, h * 3 / 4, w, h * 3 / 4}); // a finger to and fro across it
        } else if (step.startsWith("push ")) {
            push.publish(app.getPackageName(), 5, step.substring(5), step.substring(5), step.substring(5), ""); // shown; a tap opens the app
            NotificationManager manager = app.getSystemService(NotificationManager.class);
            run(app, 240, () -> !notifications.containsAll(shadowOf(manager).getAllNotifications()));
        } else if (step.startsWith("tap ")) {
            View view = find(roots, step.substring(4), false);
            if (touches(view)) {
                touch(view, new float[]{view.getWidth() / 2f, view.getHeight() / 2f});
                return;
            }
            while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) view = (View) view.getParent();
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
            } else {
                view.performClick();
            }
        } else if (step.startsWith("type ") && step.contains("=")) {
            typed = (TextView) find(roots, step.substring(5, step.indexOf('=')), true);
            String text = step.substring(step.indexOf('=') + 1);
            for (Map.Entry<String, String> code : read.entrySet()) text = text.replace(code.getKey(), code.getValue()); // as read off the phone
            typed.setText(text);
        } else if (step.equals("enter") && typed != null) {
            typed.onEditorAction(typed.getImeOptions() & EditorInfo.IME_MASK_ACTION); // the keyboard's action key (search, go, done)
        } else if (step.equals("back")) {
            if (dialog != null && dialog.isShowing()) dialog.onBackPressed();
            else top.onBackPressed();
        } else if (step.startsWith("login ")) {
            String phone = step.substring(6).trim();
            Router.instance().build("/login/login").navigation();
            run(app, 8, () -> false);
            follow();
            LoginSmsBinding form = ((LoginSmsFragment) ((FragmentActivity) screens.peek().get()).getSupportFragmentManager().getFragments().get(0)).binding;
            form.editPhone.setText(phone);
            JsonObject captchas = ShopServer.db.getAsJsonObject("captchas");
            String sessionId = new ArrayList<>(captchas.keySet()).get(captchas.size() - 1);
            form.editNew.setText(captchas.get(sessionId).getAsString());
            form.textSend.performClick();
            run(app, 8, () -> false);
            if (!ShopServer.db.getAsJsonObject("sms_codes").has(phone)) throw new AssertionError("no SMS code sent to " + phone);
            form.editCode.setText(ShopServer.db.getAsJsonObject("sms_codes").get(phone).getAsString());
            if (!form.checkBoxFirst.isChecked()) form.checkBoxFirst.performClick();
            form.buttonLogin.performClick();
            run(app, 8, () -> false);
        } else {
            LinkRouter.openLink(step, top);
        }
    }

    /** The shown view whose text or content description (for a field: hint or id name) is text, scrolling the screen down
     * as a person does until it shows (a list lays out only the rows on screen); fails the run if none. */
    private View find(View[] roots, String text, boolean field) throws Exception {
        for (int scrolls = 0; scrolls < 30; scrolls++) {
            View found = findShown(roots, text, field);
            if (found != null) return found;
            if (!scroll(roots)) break;
            run(app, 1, () -> false);
        }
        System.out.println("no shown " + (field ? "text field named " : "view showing ") + text);
        throw new AssertionError("no shown " + (field ? "text field named " : "view showing ") + text);
    }

    /** Scrolls the first shown list or page under roots that can go further down by most of its height; false if none can. */
    private static boolean scroll(View... views) {
        for (View view : views) {
            if (!view.isShown() || hiddenPage(view)) continue;
            if (view.canScrollVertically(1) && view.getHeight() > 0) {
                if (view instanceof AbsListView) ((AbsListView) view).scrollListBy(view.getHeight() * 3 / 4);
                else view.scrollBy(0, view.getHeight() * 3 / 4);
                return true;
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                if (scroll(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    /** The shown view in roots whose text or content description (for a field: hint or id name) is text, as it stands, or null. */
    private View findShown(View[] roots, String text, boolean field) {
        for (View root : roots) {
            View found = find(root, text, field);
            if (found != null) return found;
        }
        return null;
    }

    /** What a person reads off the phone besides the screen's text: each image code the stand-in drew (a picture) and each SMS
     * code it sent, printed once (none of those the data file held before the steps). */
    private void codes(boolean print) {
        for (String table : new String[]{"captchas", "sms_codes"}) {
            for (Map.Entry<String, JsonElement> code : ShopServer.db.getAsJsonObject(table).entrySet()) {
                if (codes.add(table + code) && print) {
                    boolean image = table.equals("captchas");
                    read.put(image ? "{image code}" : "{SMS code}", code.getValue().getAsString());
                    System.out.println((image ? "== image code: " : "== SMS to " + code.getKey() + ": ") + code.getValue().getAsString());
                }
            }
        }
    }

    /** The shown notification whose title is title, or null. */
    private Notification notification(String title) {
        for (Notification shown : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            if (title.equals(String.valueOf(shown.extras.get(Notification.EXTRA_TITLE)))) return shown;
        }
        return null;
    }

    /** Whether view is not clickable but takes touches itself (its own onTouchEvent, as the lottery wheel and the scratch cards). */
    private static boolean touches(View view) throws NoSuchMethodException {
        return !view.isClickable() && !view.getClass().getMethod("onTouchEvent", MotionEvent.class).getDeclaringClass().getName().startsWith("android");
    }

    /** A finger on view: down at the first point (x, y), along the others, up at the last. */
    private static void touch(View view, float[] points) {
        if (view.getWidth() == 0 || view.getHeight() == 0) throw new AssertionError("the view has no size: " + view);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i += 2) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20L, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, points[i], points[i + 1], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + points.length * 20L, MotionEvent.ACTION_UP, points[points.length - 2], points[points.length - 1], 0));
    }

    private View find(View view, String text, boolean field) {
        if (!view.isShown()) return null;
        if (field ? view instanceof EditText && (text.equals(String.valueOf(((EditText) view).getHint())) || view.getId() != View.NO_ID
                && view.getId() >>> 24 == 0x7f && text.equals(view.getResources().getResourceEntryName(view.getId())))
                : view instanceof TextView && text.equals(((TextView) view).getText().toString()) || text.equals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof ViewGroup && !hiddenPage(view)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, field);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the screens the app started and drops those that finished wherever they are, handing a screen's result to the
     * screen that started it for one, as Android's task does. */
    private void follow() throws Exception {
        for (boolean moved = true; moved && !screens.isEmpty(); ) {
            moved = false;
            for (ActivityController<? extends Activity> done : new ArrayList<>(screens)) {
                if (!done.get().isFinishing()) continue;
                boolean top = done == screens.peek();
                screens.remove(done);
                (top ? done.pause() : done).stop().destroy();
                Object[] caller = callers.remove(done.get());
                if (caller != null && !((Activity) caller[0]).isFinishing()) {
                    shadowOf((Activity) caller[0]).receiveResult((Intent) caller[1], shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
                }
                if (screens.isEmpty()) {
                    System.out.println("== the app closed");
                    return;
                }
                if (top) screens.peek().resume();
                run(app, 8, () -> false);
                moved = true;
                printed = false;
            }
            IntentForResult next = nextScreen();
            if (next != null) {
                Activity by = screens.peek().get(), opened = open(next.intent);
                if (next.requestCode >= 0 && opened != by) callers.put(opened, new Object[]{by, next.intent});
                moved = true;
            }
        }
    }

    /** The next activity the app started; a permission request (the system's own screen) is allowed as a person taps Allow,
     * another app's screen is printed (a picker of another app hands back a picture, as a person picks one in the gallery). */
    private IntentForResult nextScreen() throws IOException {
        while (shadowOf(app).getNextStartedActivity() != null) {
            Activity top = screens.peek().get();
            IntentForResult next = shadowOf(top).getNextStartedActivityForResult(); // the same list, with the request codes
            if (next.intent.getComponent() != null) return next;
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.intent.getAction())) {
                String[] names = next.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
                shadowOf(app).grantPermissions(names);
                for (String name : names) System.out.println("== allowed: " + name);
                shadowOf(top).receiveResult(next.intent, Activity.RESULT_OK, new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]));
            } else {
                otherApp(top, next.intent);
            }
        }
        return null;
    }

    /** Another app's screen that the intent opens, as Android shows it: printed with the intent's action, data and type (a
     * content file also its name and size); a picker (ACTION_GET_CONTENT) hands top one picture as a person picks it. */
    private void otherApp(Activity top, Intent intent) throws IOException {
        StringBuilder shown = new StringBuilder("== other app: " + intent.getAction());
        if (intent.getData() != null) shown.append(' ').append(intent.getData());
        if (intent.getType() != null) shown.append(' ').append(intent.getType());
        if (intent.getData() != null && "content".equals(intent.getData().getScheme())) {
            try (Cursor file = app.getContentResolver().query(intent.getData(), null, null, null, null)) {
                if (file != null && file.moveToFirst()) {
                    shown.append(' ').append(file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)))
                            .append(' ').append(file.getLong(file.getColumnIndex(OpenableColumns.SIZE))).append(" bytes");
                }
            }
        }
        System.out.println(shown);
        if (Intent.ACTION_GET_CONTENT.equals(intent.getAction())) {
            shadowOf(top).receiveResult(intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("gallery"))));
        }
    }

    private Activity open(Intent intent) throws Exception {
        for (ActivityController<? extends Activity> below : screens) {
            // a singleTask screen (the main screen) or a clear-top start brings the screen below back with the new intent
            if (below.get().getClass().getName().equals(intent.getComponent().getClassName()) && ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                    || app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK)) {
                while (screens.peek() != below) screens.pop().pause().stop().destroy();
                below.newIntent(intent).resume();
                run(app, 8, () -> false);
                return below.get();
            }
        }
        if (!screens.isEmpty()) screens.peek().pause();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        screens.push(controller);
        run(app, 8, () -> false);
        print(type.getSimpleName(), controller.get().getWindow().getDecorView());
        printed = true;
        return controller.get();
    }

    /** The shop server's user 1 signed in on a prepared device, against the shop server as its data file holds it. */
    static Application signedIn() throws Exception {
        AppConfig2.BASE_URL = ShopServer.start();
        ShopServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        prepareDevice(app);
        ((ZMallApplication) app).preferenceStore.put("userId", 1L);
        ((ZMallApplication) app).preferenceStore.put("token", "demo-token");
        return app;
    }

    /** The main screen as a guest starts it, against the shop server as its data file holds it. */
    static MainActivity guestMain() throws Exception {
        AppConfig2.BASE_URL = ShopServer.start();
        ShopServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        prepareDevice(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        settle(16);
        return main;
    }

    /** The login screen, opened as the my tab's login button opens it, against the shop server as its data file holds it. */
    static LoginActivity openLogin() throws Exception {
        AppConfig2.BASE_URL = ShopServer.start();
        ShopServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        prepareDevice(app);
        Router.instance().build("/login/login").navigation();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        settle(8);
        return activity;
    }

    /** A signed-in user's checkout of the checked cart, opened as the cart opens it, against the shop server as it stands. */
    static CheckoutDetailsActivity checkout() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        prepareDevice(app);
        ((ZMallApplication) app).preferenceStore.put("userId", 1L);
        ((ZMallApplication) app).preferenceStore.put("token", "demo-token");
        Router.instance().build("/detail/checkout").withString("mode", "cart").navigation();
        CheckoutDetailsActivity checkout = Robolectric.buildActivity(CheckoutDetailsActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        settle(8);
        return checkout;
    }

    /** A device with Wi-Fi up, an Android id and a phone's IMEI, as a phone has. */
    static void prepareDevice(Application app) {
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setImei(IMEI);
        // the push and statistics SDKs talk to this machine, never to the hosts the code names
        System.setProperty("reyun.domain", StatsServer.start());
        startPushServer(app);
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    static final String IMEI = "861234567890123";
    /** The push servers' stand-in for this run, knowing the app by the id and key it registers with. */
    static PushServer push;

    /** Starts the push servers' stand-in (its certificate is the run's trust store, pom.xml) and points the SDK at it. */
    static void startPushServer(Application app) {
        if (push != null) push.stop();
        try {
            push = new PushServer(PushServer.KEYSTORE).addApp(app.getPackageName(), "YOUR_APP_ID", "YOUR_APP_KEY");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        BuildConfig.TICKET_URL = push.url() + "ticket";
        BuildConfig.CONFIGURATION_URL = push.url() + "configuration";
        BuildConfig.UPLOAD_CRASH_URL = push.url() + "crash";
        BuildConfig.UPLOAD_SDK_VERSION = push.url() + "sdkversion";
    }

    private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private static int startId;

    /** Lets time pass a quarter of a second at a time until done, handing the services the app starts to the app's own
     * services as Android would (Robolectric only records started services). */
    static void run(Application app, int quarters, BooleanSupplier until) throws InterruptedException {
        for (int i = 0; i < quarters && !until.getAsBoolean(); i++) {
            settle(1);
            for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
                service(app, intent.getComponent()).withIntent(intent).startCommand(0, ++startId);
            }
        }
    }

    /** The running service of the component, created (and its binder made bindable) when not running. */
    static ServiceController<? extends Service> service(Application app, ComponentName component) {
        ServiceController<? extends Service> service = services.get(component.getClassName());
        if (service == null || shadowOf(service.get()).isStoppedBySelf()) {
            if (service != null) service.destroy();
            try {
                service = Robolectric.buildService(Class.forName(component.getClassName()).asSubclass(Service.class)).create();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent().setComponent(component), component, service.get().onBind(new Intent()));
            services.put(component.getClassName(), service);
        }
        return service;
    }

    /** Stops the running services, as at the end of a test. */
    static void stopServices() {
        for (ServiceController<? extends Service> service : services.values()) service.destroy();
        services.clear();
    }

    /** The gallery (PictureSelector) hands back one picked picture, a small PNG file named after the given prefix. */
    static void pickInGallery(String prefix) throws IOException {
        LocalMedia media = new LocalMedia();
        media.setRealPath(picture(prefix).getPath());
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(media)));
    }

    /** A picture in the phone's gallery: a small PNG file named after the given prefix. */
    private static File picture(String prefix) throws IOException {
        File picture = File.createTempFile(prefix, ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return picture;
    }

    /** Lets the app's timers run and its requests come back, a quarter of a second at a time. */
    static void settle(int quarters) throws InterruptedException {
        for (int i = 0; i < quarters; i++) {
            Thread.sleep(40);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
    }

    /** Lets time pass as run does, drawing root after each quarter as the screen draws its frames. */
    static void frames(Application app, View root, int quarters) throws InterruptedException {
        for (int i = 0; i < quarters; i++) {
            run(app, 1, () -> false);
            draw(root);
        }
    }

    /** A frame of view as the screen draws it, for what moves on only when drawn: a view animating by scrolling (a drawer
     * sliding open, a pager settling on a page) takes its next step in computeScroll, which Robolectric never draws. */
    private static void draw(View view) {
        view.computeScroll();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) draw(((ViewGroup) view).getChildAt(i));
    }

    /** The shown text view under view whose text is text, or null. */
    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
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

    private void print(String title, View root) {
        System.out.println("== " + title + ":" + shown(root));
    }

    /** The shown texts under root as the start prints them: " | a | b". */
    static String shown(View root) {
        StringBuilder text = new StringBuilder();
        collect(root, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (!view.isShown() || hiddenPage(view)) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof WebView) {
            // what the web view shows: the HTML it was given, its text without tags or style and script contents, else the URL it loads
            ShadowWebView web = shadowOf((WebView) view);
            String html = web.getLastLoadDataWithBaseURL() != null ? web.getLastLoadDataWithBaseURL().data
                    : web.getLastLoadData() != null ? web.getLastLoadData().data : null;
            String page = html != null ? html.replaceAll("(?is)<(style|script)\\b.*?</\\1>", " ").replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim() : web.getLastLoadedUrl();
            if (page != null && !page.isEmpty()) text.append(" | ").append(page);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** A pager's page other than the one it shows (the main screen's other tabs). */
    private static boolean hiddenPage(View view) {
        if (!(view.getParent() instanceof ViewPager)) return false;
        try {
            return !FragmentManager.findFragment(view).isMenuVisible();
        } catch (IllegalStateException notAFragment) {
            return false;
        }
    }
}
