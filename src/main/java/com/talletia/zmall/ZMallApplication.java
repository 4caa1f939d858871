/*
 * Android Application subclass that publishes itself through a static instance, builds the
 * dependency component on first use, receives an injected session cache and preference store, and
 * starts push, routing, a network-change receiver and a third-party SDK. onCreate must set
 * instance before injection and SDK startup, because initThirdPartySdks reads it through
 * Router.init and getInstance. SDK startup runs only in the main process, and initSdks can run it
 * again later. Disposables handed over by other code are collected in one shared
 * CompositeDisposable.
 */
package com.talletia.zmall;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import base.BaseApplication;

import app.redirect.PreferenceUtils;

import cn.dradaria.neopush.sdk.NeoPushClient;

import com.dradaria.reyun.sdk.ReYunSDK;
import com.talletia.zmall.receiver.ConnectionChangeReceiver;

import di.AppComponent;
import di.AppComponent2;
import di.AppModule;
import di.NetworkModule;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.net.SocketException;
import java.util.List;

import javax.inject.Inject;

import router.Router;
import cache.MemCacheInfo;

import com.github.pwittchen.prefser.library.rx2.Prefser;

public class ZMallApplication extends BaseApplication {
    private static ZMallApplication instance;
    private static final String channelName = null;
    /**
     * Filled from a stored preference during SDK startup; it stays false in processes that return
     * early.
     */
    public static boolean userExperienceChecked = false;
    private AppComponent component;
    public static int launchCount = 0;
    public static int sid = 0;

    /**
     * Both injected fields are null until injectZMallApplication runs in onCreate, which is why
     * SDK startup checks them before use.
     */
    @Inject
    MemCacheInfo userSession;
    @Inject
    Prefser preferenceStore;

    private void initThirdPartySdks() {
        // The flag is read before the process check; when it is false, push registration is
        // skipped on this pass.
        boolean isFirstOpen = PreferenceUtils.getBoolean2(this, "eula_dialog_tip");
        // Secondary processes return here, so they get no router, receiver, SDK or Rx error
        // handler.
        if (! isMainProcess()) {
            return;
        }
        if (isFirstOpen) {
            registerPush();
        }

        // Relies on the static instance being set already; onCreate assigns it first.
        Router.init(instance);

         // getProcessName returns null when no running-process entry matches this pid, and the
         // rest of startup is then skipped.
         if (getProcessName(this) == null) {
             return;
         }

        ConnectionChangeReceiver.registerSingleton(this);

        userExperienceChecked = PreferenceUtils.getBoolean2(getInstance().getApplicationContext(), "is_user_experience_checked");

        ReYunSDK.setEnvironment(ReYunSDK.Environment.Release);
        // userId stays null unless the session reports a login and the preference store holds a
        // value under that key; the SDK is then initialised without a user.
        String userId = null;
        if (userSession != null && userSession.isLogin()) {
            if (preferenceStore != null) {
                userId = preferenceStore.get("userIdStr", String.class, null);
            }
        }
        ReYunSDK.getInstance().init(this, "YOUR_APP_KEY", "YOUR_APP_ID", channelName, userId);
        // Installed last, so any early return above also leaves RxJava's default error handling in
        // place.
        setupRxErrorHandler();
    }

    /**
     * Scans the running processes for the entry whose pid equals this process's pid; a null list
     * or no match gives null.
     */
    private String getProcessName(Context context) {
        int pid = Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
                if (runningAppProcessInfo.pid == pid) {
                    return runningAppProcessInfo.processName;
                }
            }
        }
        return null;
    }

    public static ZMallApplication getInstance() {
        return instance;
    }

    /**
     * Built with a network module and an app module bound to this Application; only getComponent
     * calls it.
     */
    private void initComponent() {
        this.component = AppComponent2.builder()
                .serviceModule(new NetworkModule())
                .appModule(new AppModule(this))
                .build();
    }

    /**
     * 判断是否为主进程
     * @return 返回结果，是或否
     */
    private boolean isMainProcess() {
        // The main process is the one whose process name equals the package name; a pid match
        // alone is not enough.
        ActivityManager am = ((ActivityManager) getSystemService(android.app.Service.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String packageName = this.getPackageName();
        int myPid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && packageName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * Adds to the shared CompositeDisposable, which is created with the object, so this works even
     * before onCreate; addSubscription is an alias.
     */
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void addSubscription(Disposable disposable) {
        addDisposable(disposable);
    }

    private final CompositeDisposable disposables = new CompositeDisposable();


    /**
     * Builds the component on the first call; getAppComponent and appComponent return the same
     * object.
     */
    public AppComponent getComponent() {
        if (component == null) {
            initComponent();
        }
        return component;
    }

    public AppComponent getAppComponent() {
        return getComponent();
    }

    public AppComponent appComponent() {
        return getComponent();
    }

    /** After the privacy consent: what onCreate skipped before it (push registration). */
    public void initSdks() {
        // Reruns the whole startup sequence, so the router, receiver and SDK initialisation run
        // again along with push registration.
        initThirdPartySdks();
    }

    public void registerPush() {
        //注册推送
        NeoPushClient.registerPush(this, "YOUR_APP_ID", "YOUR_APP_KEY", null, null);
    }

    public void setupRxErrorHandler() {
        // Sets a process-wide handler for errors RxJava cannot deliver to a subscriber.
        RxJavaPlugins.setErrorHandler(new Consumer <Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Unwraps the cause; if the cause is null, none of the checks below match and the
                // error is dropped.
                if (throwable instanceof UndeliverableException) {
                    throwable = throwable.getCause();
                }
                // Network failures are ignored; ApiException extends IOException, so it is ignored
                // here too.
                if ((throwable instanceof IOException) || (throwable instanceof SocketException)) {
                    return;
                }
                if (throwable instanceof InterruptedException) {
                    return;
                }
                if ((throwable instanceof NullPointerException) || (throwable instanceof IllegalArgumentException)) {
                    // Programming errors are handed to the thread's uncaught-exception handler
                    // instead of being swallowed.
                    Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                    return;
                }
                if (throwable instanceof IllegalStateException) {
                    // IllegalStateException is forwarded the same way; any other type falls
                    // through and is dropped.
                    Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                    return;
                }
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before injection and SDK startup, which read the static instance.
        instance = this;
        // Fills userSession and preferenceStore before initThirdPartySdks reads them.
        getComponent().injectZMallApplication(this);

        initThirdPartySdks();
    }
}
