package router;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Parcelable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.PackageUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashSet;

/** The app's router over ARouter: build(path).withX(..).navigation() starts the activity registered for path. */
public final class Router {
    private static final Router INSTANCE = new Router();
    private static final String ROUTES = "com.alibaba.android.arouter.routes.ARouter$$";

    public static Router getInstance() { return INSTANCE; }
    public static Router instance() { return INSTANCE; }
    public static Router get() { return INSTANCE; }

    private static Application application;

    /** ARouter finds its route tables by scanning the dex files, which a JVM run has none of: hand it their names. */
    public static void init(Application app) {
        application = app;
        PackageUtils.isNewVersion(app);
        PackageUtils.updateVersion(app);
        app.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit().putStringSet("ROUTER_MAP", new HashSet<>(Arrays.asList(
                ROUTES + "Root$$arouterapi", ROUTES + "Providers$$arouterapi", ROUTES + "Root$$app", ROUTES + "Providers$$app"))).commit();
        ARouter.init(app);
        // ARouter inits once a process; a JVM that runs app after app (the tests) points its own navigation() at the newest
        try {
            java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, app);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public Card build(String path) { return new Card(ARouter.getInstance().build(path)); }

    public void inject(Object target) { ARouter.getInstance().inject(target); }

    public <T> T navigation(Class<? extends T> service) { return ARouter.getInstance().navigation(service); }

    public <T> T getService(Class<? extends T> service) { return navigation(service); }

    /** A Postcard under the names the app calls. */
    public static final class Card {
        private final Postcard postcard;

        Card(Postcard postcard) { this.postcard = postcard; }

        public Card withString(String key, String value) { postcard.withString(key, value); return this; }
        public Card withInt(String key, int value) { postcard.withInt(key, value); return this; }
        public Card withLong(String key, long value) { postcard.withLong(key, value); return this; }
        public Card withBoolean(String key, boolean value) { postcard.withBoolean(key, value); return this; }
        public Card withSerializable(String key, Serializable value) { postcard.withSerializable(key, value); return this; }
        public Card withParcelable(String key, Parcelable value) { postcard.withParcelable(key, value); return this; }
        public Card withObject(String key, Object value) { postcard.withObject(key, value); return this; }
        public Card withExtra(String key, Object value) { return withValue(key, value); }

        /** Puts the value under the extra type its class calls for. */
        public Card withValue(String key, Object value) {
            if (value instanceof Integer) return withInt(key, (Integer) value);
            if (value instanceof Long) return withLong(key, (Long) value);
            if (value instanceof Boolean) return withBoolean(key, (Boolean) value);
            if (value instanceof String) return withString(key, (String) value);
            if (value instanceof Parcelable) return withParcelable(key, (Parcelable) value);
            if (value instanceof Serializable) return withSerializable(key, (Serializable) value);
            return withObject(key, value);
        }

        public Object navigation() { return postcard.navigation(application); }
        public Object navigation(Context context) { return postcard.navigation(context); }
        public void navigation(Activity activity, int requestCode) { postcard.navigation(activity, requestCode); }
        public Object navigate() { return navigation(); }
    }
}
