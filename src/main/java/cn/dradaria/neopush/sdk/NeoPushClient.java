/*
 * Static client API that an app calls to reach a separate push service. The registration, topic
 * and alias methods first check three AppUtil routing flags and validate their input. They then
 * pack a command name, the package name, a reg_id and any arguments into a Bundle. That Bundle
 * goes through startService to the component chosen by AppUtil.getPushServiceComponentName. Local
 * bookkeeping goes to SDKPrefEditor and to the SaveReg preferences, while static counters throttle
 * the topic and alias calls. Any method that adds to the AppUtil whitelist calls resumeWhiteList
 * on every exit after that point, and the notification switch is read and written through a
 * content provider call, not an intent.
 */
package cn.dradaria.neopush.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.dradaria.neopush.commons.AppUtil;
import cn.dradaria.neopush.commons.NeoLog;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * All members are static and there is no instance state; the throttling counters last only as long
 * as the process.
 */
public class NeoPushClient {
    private static final long MAXCOUNT = 50L;
    /**
     * Throttle window in milliseconds (20 s), compared with System.currentTimeMillis() minus a
     * last-call time stored by SDKPrefEditor; the cap of 50 calls per window is written as a
     * literal in each check.
     */
    private static final long INTERVAL = 20000;
    /**
     * Provider URI whose call() serves the notification switch; both switch methods use method
     * name notifyAction and tell read from write by the arg string.
     */
    private static final Uri mUri = Uri.parse("content://cn.dradaria.neopush.fanIconAck");
    /**
     * Single-thread executor, so unRegisterPush tasks run off the caller's thread, one after
     * another in submission order.
     */
    static ExecutorService mExecutorService = Executors.newSingleThreadExecutor();


    /**
     * Sends COMMAND_STOP to the NeoPushService class inside the calling app's own package, not to
     * the component AppUtil picks; the register and active paths call it before sending their
     * command, and any failure is swallowed.
     */
    private static void StopMyService(Context context, String appId, String appKey, List<String> topics, String alias) {
        try {
            Intent intent = new Intent("COMMAND_STOP");

            intent.setComponent(new ComponentName(context.getPackageName(),
                    "cn.dradaria.neopush.service.NeoPushService"));
            NeoLog.i("pushdbg", "StopMySelf");
            context.getApplicationContext().startService(intent);
        } catch (Exception e) {
        }
    }

    /**
     * 获取通知栏的开关状态
     *
     * @param context
     * @return true : 通知栏打开，false ：通知栏关闭
     */
    public static boolean getNotifySwitch(Context context) {
        // Starts as true, so a null context, an empty package name, a missing provider reply or
        // any exception all report the switch as on.
        boolean notifyswitch = true;

        if (context == null) {
            Log.e("NeoPushClient", "getNotifySwitch context is not null");
            return notifyswitch;
        }
        try {
            Bundle bundle = new Bundle();
            String pkgName = context.getPackageName();
            if (TextUtils.isEmpty(pkgName)) {
                Log.e("NeoPushClient", "context pckname is empty");
                return notifyswitch;
            }
            // The provider is told which app is asking through the pkgname key.
            bundle.putString("pkgname", pkgName);
            Bundle result = context.getContentResolver().
                    call(mUri, "notifyAction", "getswitch", bundle);
            // Status defaults to 1 and only 0 maps to false: status 0 gives false, while 1, 2 or a
            // missing key give true.
            int switchstate = 1;
            if (result != null) {
                switchstate = result.getInt("status", 1);
            }
            notifyswitch = switchstate == 0 ? false : true;
        } catch (Exception e) {

        }
        return notifyswitch;
    }

    /**
     * Returns the named package's versionCode, or 0 when the package is not found; requestUpgrade
     * relies on 0 falling outside its accepted range.
     */
    private static int getPackageCode(Context context, String pkgname) {

        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        int pkg_code = 0;
        try {
            packageInfo = packageManager.getPackageInfo(pkgname, 0x00004000);
            pkg_code = packageInfo.versionCode;
            NeoLog.i("pushdbg", "neopush packageinfo  " + packageInfo.versionCode + "   " + packageInfo.packageName);


        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pkg_code;
    }


    /**
     * 获取 regid
     *
     * @param context the context
     * @return regId ：用于标记唯一已经注册的设备 ；reId为空，代表没有注册成功或者没有注册
     */

    public static String getRegId(Context context) {
        // A null context or any exception from SDKPrefEditor yields null instead of throwing.
        if (context == null) {
            return null;
        }
        try {

            return SDKPrefEditor.getRegId(context);
        } catch (Exception e) {

            return null;
        }

    }

    /**
     * Calls counted in the current getSubscribeTopics window; held only in memory, so it restarts
     * at 0 with the process while the window's reference time persists in SDKPrefEditor.
     */
    private static long getSubscribeTopicsCount = 0L;


    public static int getSubscribeTopics(Context context) {
        boolean shouldUseZtePush;
        boolean shouldUseNubiaPush;
        boolean shouldUseNewZtePush;

        // Returns -1 for the routing exit or a rejected reg id, 1 when throttled, 0 once the
        // getTopics command is sent, and 2 for any exception.
        try {
            shouldUseZtePush = AppUtil.shouldUseZtePush(context);
            shouldUseNubiaPush = AppUtil.shouldUseNubiaPush(context);
            shouldUseNewZtePush = AppUtil.shouldUseNewZtePush(context);
            // Routing rule shared by the command methods: stop only when shouldUseZtePush is true
            // and both other flags are false; any other combination carries on.
            if (shouldUseZtePush && !shouldUseNubiaPush && !shouldUseNewZtePush) {
                Log.d("neopush", "not getTopic");
                return -1;
            }

            // From here on, every return path, including the catch, calls resumeWhiteList.
            AppUtil.addWhiteList();
            SDKUtils.checkNull(context, "context");
            String regId = SDKPrefEditor.getRegId(context);
            // A true result from checkRegId aborts the call with -1.
            if (SDKUtils.checkRegId(context, "getTopics", regId)){
                AppUtil.resumeWhiteList();
                return -1;
            }

            // at most 50 requests within INTERVAL
            if ((System.currentTimeMillis() - SDKPrefEditor.topicGetTime(context)) <= INTERVAL && getSubscribeTopicsCount >= 50) {
                AppUtil.resumeWhiteList();
                return 1;
            }
            // Within the window the count rises by one, otherwise it resets to 0. Example: with
            // the stored time 5 s ago and the count at 49, the call passes the cap, the count
            // becomes 50, and the next call inside that window returns 1. A call 25 s after the
            // stored time resets the count to 0 and is sent.
            if (System.currentTimeMillis() - SDKPrefEditor.topicGetTime(context) < INTERVAL) {
                getSubscribeTopicsCount++;
            } else {
                getSubscribeTopicsCount = 0;

            }
            Context appContext = context.getApplicationContext();
            // The command travels as extras (command=getTopics, package_name, reg_id) to the push
            // service component.
            Intent intent = new Intent("cn.dradaria.neopush.SEND_COMMAND");
            intent.setComponent(AppUtil.getPushServiceComponentName(appContext));
            Bundle param = new Bundle();
            param.putString("command",
                    "getTopics");
            param.putString("package_name",
                    context.getPackageName());
            param.putString("reg_id", regId);
            intent.putExtras(param);
            appContext.startService(intent);
            // Local record of the request; it runs only if startService returned without throwing.
            SDKPrefEditor.getTopics(context);

            AppUtil.resumeWhiteList();
            return 0;
        } catch (Exception e) {

            AppUtil.resumeWhiteList();
            return 2;
        }

    }


    public static void makePushActive(Context context) {

        try {
            if (context == null) {
                return;
            }
            // Sends a bare send_ping action with no extras to the push service component; a null
            // context or any failure ends silently.
            Context appContext = context.getApplicationContext();
            Intent intent = new Intent("send_ping");
            intent.setComponent(AppUtil.getPushServiceComponentName(appContext));
            context.startService(intent);

        } catch (Exception e) {
        }

    }

    public static void onPassThroughMessageClick(Context context, long passThroughMessageId) {


        try {
            // Reports a click on a pass-through message as a send_click command. Any exception,
            // including a failed checkNull, is caught and only logged, so the caller gets no
            // signal.
            SDKUtils.checkNull(context, "context");

            Bundle param = new Bundle();
            param.putString("package_name", context.getPackageName());
            param.putLong("message_id", passThroughMessageId);

            Intent intent = new Intent("cn.dradaria.neopush.SEND_COMMAND");
            intent.setComponent(AppUtil.getPushServiceComponentName(context.getApplicationContext()));

            // The payload in param is merged into pingbundle after the command key is set; the
            // keys differ, so nothing is overwritten.
            Bundle pingbundle = new Bundle();
            pingbundle.putString("command", "send_click");
            pingbundle.putAll(param);
            intent.putExtras(pingbundle);
            context.startService(intent);
        } catch (IllegalArgumentException e) {

            NeoLog.e("pushdbg", "Illegal param\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026");
        }
        catch (Exception e) {

            NeoLog.e("pushdbg", "Illegal param\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026");
        }
    }

    private static void register(Context context, String appId, String appKey, List<String> topics, String alias, boolean isdebug) {


        SDKUtils.checkNull(context, "context");
        SDKUtils.checkNull(appId, "appId");
        SDKUtils.checkNull(appKey, "appKey");

        Context appContext = context.getApplicationContext();
        StopMyService(context, appId, appKey, topics, alias);

        Handler mainHandle = new Handler(context.getMainLooper());
        mainHandle.postDelayed(new Runnable() {
            @Override
            public void run() {

                try {
                    setIsDebug(appContext, isdebug);
                    String regId = SDKUtils.generateRegId(appContext, appId, appKey);

                    Intent intent = new Intent("cn.dradaria.neopush.SEND_COMMAND");
                    intent.setComponent(AppUtil.getPushServiceComponentName(appContext));
                    Bundle param = new Bundle();
                    param.putString("command", "register_app");
                    param.putString("appId", appId);
                    param.putString("appKey", appKey);
                    param.putString("package_name",
                            context.getPackageName());
                    param.putString("reg_id", regId);
                    param.putString("alias", alias);
                    param.putInt(context.getPackageName(), 218);
                    param.putString("topics", SDKUtils.generateTopicListToJSON(topics));

                    intent.putExtras(param);

                    NeoLog.i("register push = " + intent.getComponent().getPackageName() + "   regid  " + regId);

                    appContext.startService(intent);


                    SDKPrefEditor.registerApp(context, appId, regId, appKey);
                } catch (Exception e) {
                }
            }
        }, 30);

    }

    private static void register(Context context, String appId, String appKey, List<String> topics, String alias) {


        // Full registration for an app with no stored RegID. It validates arguments and stops the
        // app's local service. Then, 30 ms later on the main looper, it generates a reg id, sends
        // register_app with the credentials, alias, topics JSON and an int extra keyed by the
        // package name, and records the registration.
        SDKUtils.checkNull(context, "context");
        SDKUtils.checkNull(appId, "appId");
        SDKUtils.checkNull(appKey, "appKey");

        Context appContext = context.getApplicationContext();
        StopMyService(context, appId, appKey, topics, alias);

        // Posting with a 30 ms delay on the main looper makes the register command go out after
        // the stop intent sent just above.
        Handler mainHandle = new Handler(context.getMainLooper());
        mainHandle.postDelayed(new Runnable() {
            @Override
            public void run() {

                try {
                    // The runnable runs later than the caller's own whitelist pair, so it brackets
                    // its work with its own addWhiteList and resumeWhiteList.
                    AppUtil.addWhiteList();
                    // The reg id comes from SDKUtils.generateRegId using the app id and key; the
                    // same value goes into the intent and into SDKPrefEditor.registerApp, so local
                    // state matches what was sent.
                    String regId = SDKUtils.generateRegId(appContext, appId, appKey);

                    Intent intent = new Intent("cn.dradaria.neopush.SEND_COMMAND");
                    intent.setComponent(AppUtil.getPushServiceComponentName(appContext));
                    Bundle param = new Bundle();
                    param.putString("command", "register_app");
                    param.putString("appId", appId);
                    param.putString("appKey", appKey);
                    param.putString("package_name",
                            context.getPackageName());
                    param.putString("reg_id", regId);
                    param.putString("alias", alias);
                    param.putInt(context.getPackageName(), 218);
                    param.putString("topics", SDKUtils.generateTopicListToJSON(topics));

                    intent.putExtras(param);

                    NeoLog.i("register push = " + intent.getComponent().getPackageName() + "   regid  " + regId);

                    appContext.startService(intent);


                    // Reached only when startService did not throw; on any exception nothing is
                    // stored, but the whitelist is still resumed.
                    SDKPrefEditor.registerApp(context, appId, regId, appKey);
                    AppUtil.resumeWhiteList();
                } catch (Exception e) {
                    AppUtil.resumeWhiteList();
                }
            }
        }, 30);

    }

    /**
     * register the app
     *
     * @param context
     * @param appId
     * @param appKey
     * @param topics
     * @param alias
     */
    public static void registerPush(Context context, String appId, String appKey, List<String> topics, String alias) {

        // Entry point for registration. It uploads app version info, applies the routing rule and
        // may schedule an upgrade request. It then either registers from scratch when SaveReg
        // holds no RegID or re-sends an active command with the stored id. The whitelist added
        // here is resumed on the routing exit and once after the try/catch, and exceptions are
        // swallowed.
        AppUtil.addWhiteList();
        try {
            // Runs before the routing check, so the version upload happens even when the method
            // then returns early.
            uploadAppInfo(context);
            boolean shouldUseZtePush = AppUtil.shouldUseZtePush(context);
            boolean shouldUseNubiaPush = AppUtil.shouldUseNubiaPush(context);
            boolean shouldUseNewZtePush = AppUtil.shouldUseNewZtePush(context);
            if (shouldUseZtePush && !shouldUseNubiaPush && !shouldUseNewZtePush) {
                Log.d("neopush", "not registerPush");
                AppUtil.resumeWhiteList();
                return;
            }
            // Scheduled before the arguments are validated; the version window and the weekly
            // limit live in requestUpgrade.
            requestUpgrade(context);
            if (shouldUseNubiaPush || shouldUseNewZtePush) {
                SDKUtils.checkNull(context, "context");
                SDKUtils.checkNull(appId, "appId");
                SDKUtils.checkNull(appKey, "appKey");
                Context appContext = context.getApplicationContext();
                SharedPreferences sharedPreferences = context.getSharedPreferences("SaveReg", Context.MODE_PRIVATE);
                // RegID defaults to empty; an empty or null value takes the full register path,
                // and any other value is reused. unRegisterPush blanks this key, so the next
                // registerPush after it registers again.
                String regid = sharedPreferences.getString("RegID", "");

                if (regid == null || regid.equals("")) {
                    register(context, appId, appKey, topics, alias);
                } else {
                    // Stops the app's local service, then sends active at once, without the 30 ms
                    // delay used by register. The command carries the stored id plus the current
                    // credentials, alias and topics.
                    StopMyService(context, appId, appKey, topics, alias);
                    Intent intent = new Intent("cn.dradaria.neopush.SEND_COMMAND");
                    intent.setComponent(AppUtil.getPushServiceComponentName(appContext));

                    Bundle param = new Bundle();
                    param.putString("command", "active");
                    param.putString("package_name", context.getPackageName());
                    param.putString("reg_id", regid);
                    param.putString("appId", appId);
                    param.putString("appKey", appKey);
                    param.putString("alias", alias);
                    param.putString("topics", SDKUtils.generateTopicListToJSON(topics));
                    param.putInt(context.getPackageName(), 218);
                    intent.putExtras(param);


                    NeoLog.i("SendActive push = " + intent.getComponent().getPackageName() + "   regid  " + regid);
                    appContext.startService(intent);

                }
            } else {
                SDKUtils.checkNull(context, "context");
                SDKUtils.checkNull(appId, "appId");
                SDKUtils.checkNull(appKey, "appKey");
                Context appContext = context.getApplicationContext();
                SharedPreferences sharedPreferences = context.getSharedPreferences("SaveReg", Context.MODE_PRIVATE);
                // Same decision as the branch above: an empty RegID means register, otherwise stop
                // the local service and send active with the stored id.
                String regid = sharedPreferences.getString("RegID", "");

                if (regid == null || regid.equals("")) {
                    register(context, appId, appKey, topics, alias);
                } else {
                    StopMyService(context, appId, appKey, topics, alias);
                    Intent intent = new Intent("cn.dradaria.neopush.SEND_COMMAND");
                    intent.setComponent(AppUtil.getPushServiceComponentName(appContext));
                    Bundle param = new Bundle();
                    param.putString("command", "active");
                    param.putString("package_name", context.getPackageName());
                    param.putString("reg_id", regid);
                    param.putString("appId", appId);
                    param.putString("appKey", appKey);
                    param.putString("alias", alias);
                    param.putString("topics", SDKUtils.generateTopicListToJSON(topics));

                    param.putInt(context.getPackageName(), 218);
                    intent.putExtras(param);
                    NeoLog.i("SendActive push = " + intent.getComponent().getPackageName() + "   regid  " + regid);
                    appContext.startService(intent);

                }

            }


        } catch (Exception e) {


        }
        AppUtil.resumeWhiteList();


    }

    private static boolean shouldSendRegRequest(Context context, String appId) {
        NeoLog.i("pushdbg", "当前时间" + System.currentTimeMillis() + "       上次注册时间" + SDKPrefEditor.getLastRegRequestTime(context, appId));
        if (Math.abs((System.currentTimeMillis() - SDKPrefEditor.getLastRegRequestTime(context, appId))) > 10 * 1000) {
            return true;
        } else {
            return false;
        }
    }


    public static void unRegisterPush(final Context context) {
        try {
            // The work is queued on the single-thread executor and the method returns at once; no
            // result reaches the caller.
            mExecutorService.execute(new Runnable() {
                public void run() {
                    try {
                        boolean shouldUseZtePush;
                        boolean shouldUseNubiaPush;
                        boolean shouldUseNewZtePush;


                        shouldUseZtePush = AppUtil.shouldUseZtePush(context);
                        shouldUseNubiaPush = AppUtil.shouldUseNubiaPush(context);
                        shouldUseNewZtePush = AppUtil.shouldUseNewZtePush(context);
                        // Same routing rule as the other command methods; this exit happens before
                        // RegID is touched.
                        if (shouldUseZtePush && !shouldUseNubiaPush && !shouldUseNewZtePush) {
                            Log.d("neopush", "not unRegisterPush");
                            return;
                        }

                        SDKUtils.checkNull(context, "context");
                        // RegID in SaveReg is blanked with commit, which writes synchronously,
                        // before any check below. So even when checkRegId or appRegisterTime stops
                        // the unregister, a later registerPush takes the full register path.
                        SharedPreferences sharedPreferences = context.getSharedPreferences("SaveReg", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("RegID", "");
                        edit.commit();
                        NeoLog.i("pushdbg", "clear regid");
                        // The id sent is read through SDKPrefEditor.getRegId, not from the SaveReg
                        // key just cleared.
                        String regId = SDKPrefEditor.getRegId(context);

                        if (SDKUtils.checkRegId(context, "unregister_app", regId))
                            return;
                        // unregister_app is sent only when SDKPrefEditor holds a registration time
                        // above 0; otherwise the task ends after clearing RegID.
                        if (SDKPrefEditor.appRegisterTime(context) > 0) {
                            Context appContext = context.getApplicationContext();
                            Intent intent = new Intent("cn.dradaria.neopush.SEND_COMMAND");
                            intent.setComponent(AppUtil.getPushServiceComponentName(appContext));
                            Bundle param = new Bundle();
                            param.putString("command",
                                    "unregister_app");
                            param.putString("package_name",
                                    context.getPackageName());
                            param.putString("reg_id", regId);
                            intent.putExtras(param);
                            appContext.startService(intent);
                            // Local unregister bookkeeping follows startService, so it is skipped
                            // if sending throws.
                            SDKPrefEditor.unregisterPush(context);
                        }
                    } catch (IllegalArgumentException e) {

                        // An IllegalArgumentException is logged as a null context; other
                        // exceptions are dropped silently.
                        NeoLog.i("pushdbg", "UnregisterPush context is null");
                    } catch (Exception e) {
                    }

                }
            });
        } catch (Exception e) {
            // Reached only if the executor refuses the task.
            e.printStackTrace();
        }


    }

    /**
     * 取消订阅 topic
     *
     * @param context
     * @param topics
     * @return
     */
    public static int unsetTopic(Context context, List<String> topics) {


        // Returns -1 for the routing exit or a rejected reg id, 1 when nothing is sent, 0 after
        // unset_topic is sent, and 2 for any exception, resuming the whitelist on every path after
        // it was added. Unlike setTopic, it keeps no call counter.
        try {
            boolean shouldUseZtePush;
            boolean shouldUseNubiaPush;
            boolean shouldUseNewZtePush;

            shouldUseZtePush = AppUtil.shouldUseZtePush(context);
            shouldUseNubiaPush = AppUtil.shouldUseNubiaPush(context);
            shouldUseNewZtePush = AppUtil.shouldUseNewZtePush(context);
            if (shouldUseZtePush && !shouldUseNubiaPush && !shouldUseNewZtePush) {
                Log.d("neopush", "not unsetTopic");
                return -1;
            }
            AppUtil.addWhiteList();
            SDKUtils.checkNull(context, "context");
            SDKUtils.checkNull(topics, "topic");
            // Any exception from these checks ends in return 2.
            SDKUtils.checkTopicList(topics);
            String regId = SDKPrefEditor.getRegId(context);

            if (SDKUtils.checkRegId(context, "unset_topic", regId)) {
                AppUtil.resumeWhiteList();
                return -1;
            }

            // Sends only if SDKPrefEditor shows a subscribe time above 0 or a get time below 0,
            // and the list is not empty. Example: subscribe time 0 and get time 0 fail both tests,
            // so the call returns 1 without sending.
            if (SDKPrefEditor.topicSubscribeTime(context) > 0 || SDKPrefEditor.topicGetTime(context) < 0) {
                if (topics.size() > 0) {


                    Context appContext = context.getApplicationContext();
                    // Topics are sent as one JSON string built by SDKUtils.
                    String topiString = SDKUtils.generateTopicListToJSON(topics);
                    Intent intent = new Intent("cn.dradaria.neopush.SEND_COMMAND");
                    intent.setComponent(AppUtil.getPushServiceComponentName(appContext));
                    Bundle param = new Bundle();
                    param.putString("command",
                            "unset_topic");
                    param.putString("package_name",
                            context.getPackageName());
                    param.putString("topics", topiString);
                    param.putString("reg_id", regId);
                    intent.putExtras(param);
                    appContext.startService(intent);
                    // Local topic state is updated only after the command was handed to
                    // startService.
                    SDKPrefEditor.unsetTopic(context, topics);
                    AppUtil.resumeWhiteList();
                    return 0;
                } else {
                    AppUtil.resumeWhiteList();
                    return 1;
                }
            } else {
                AppUtil.resumeWhiteList();
                return 1;
            }
        } catch (IllegalArgumentException e) {
            NeoLog.e("pushdbg", "Illegal param\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026");
            AppUtil.resumeWhiteList();
            return 2;
        }
        catch (Exception e) {


            NeoLog.e("pushdbg", "Illegal param\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026");
            AppUtil.resumeWhiteList();
            return 2;
        }
    }

    /**
     * 设置通知栏的开关状态
     *
     * @param context the context
     * @param open    true : 打开通知栏 false ： 关闭通知栏
     */
    public static void setNotifySwitch(Context context, boolean open) {
        // Writes through the same provider as getNotifySwitch, with arg setswitch and status 1 for
        // open or 0 for closed. The reply is ignored and failures are swallowed, so the caller
        // cannot tell whether the change took effect.
        if (context == null) {
            Log.e("NeoPushClient", "setNotifySwitch context is not null");
            return;
        }
        try {
            Bundle bundle = new Bundle();
            String pkgName = context.getPackageName();
            if (TextUtils.isEmpty(pkgName)) {
                Log.e("NeoPushClient", "context pckname is empty");
                return;
            }
            bundle.putString("pkgname", pkgName);
            bundle.putInt("status", open ? 1 : 0);

            context.getContentResolver().call(mUri, "notifyAction", "setswitch",
                    bundle);
        } catch (Exception e) {

        }
    }

    private static void uploadAppInfo(Context context) {
        try {
            // Wrapped so that registerPush carries on if the upload throws.
            AppUtil.UploadVersion(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void setIsDebug(Context context, boolean isdebug) {

        try {
            Intent intent = new Intent("SET_ISDEBUG");
            intent.putExtra("IS_DEBUG", isdebug);

            intent.setComponent(new ComponentName(context.getPackageName(),
                    "cn.dradaria.neopush.service.NeoPushService"));
            context.getApplicationContext().startService(intent);
        } catch (Exception e) {
        }
    }

    private static void requestUpgrade(final Context context) {
        if (context != null) {
            // An update check is requested only when the installed versionCode lies in 119..155
            // and is not 152. Example: 120 is accepted, 152 is skipped, and a missing package
            // gives 0 and is skipped.
            int packageCode = getPackageCode(context, "cn.dradaria.neopush");
            if (packageCode <= 155 && packageCode >= 119 && packageCode != 152) {
                // ask at most once a week
                if (System.currentTimeMillis() - AppUtil.getLastRequestUpdateTime(context) > 7 * 24 * 60 * 60 * 1000L) {
                    // The request time is saved before posting, so further calls within 7 days
                    // (604,800,000 ms) skip even if the delayed broadcast later fails.
                    AppUtil.setRequestUpdateTime(context);
                    Handler mainHandle = new Handler(context.getMainLooper());
                    // The broadcast goes out 60 s later on the main looper, with action
                    // CHECK_UPDATE.
                    mainHandle.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Intent intent = new Intent();
                                intent.setAction("cn.dradaria.neopush.CHECK_UPDATE");
                                NeoLog.i("pushdbg", "pushdbg have send update broadcast");
                                int neopushcode = getPackageCode(context, "cn.dradaria.neopush");
                                if (neopushcode >= 124) {
                                    intent.setData(Uri.parse("package://"));
                                }
                                context.sendBroadcast(intent);
                            } catch (Exception e) {

                            }
                        }
                    }, 60000);
                }
            }
        }
    }

    public static int setAlias(Context context, String alias) {


        // Same shape as getSubscribeTopics: -1 for the routing exit or a rejected reg id, 1 when
        // throttled, 0 after set_alias is sent, and 2 for any exception.
        try {
            boolean shouldUseZtePush;
            boolean shouldUseNubiaPush;
            boolean shouldUseNewZtePush;
            shouldUseZtePush = AppUtil.shouldUseZtePush(context);
            shouldUseNubiaPush = AppUtil.shouldUseNubiaPush(context);
            shouldUseNewZtePush = AppUtil.shouldUseNewZtePush(context);
            if (shouldUseZtePush && !shouldUseNubiaPush && !shouldUseNewZtePush) {
                Log.d("neopush", "not setAlias");
                return -1;
            }
            AppUtil.addWhiteList();
            SDKUtils.checkNull(context, "context");
            SDKUtils.checkNull(alias, "alias");
            String regId = SDKPrefEditor.getRegId(context);
            if (SDKUtils.checkRegId(context, "set_alias", regId)){
                AppUtil.resumeWhiteList();
                return -1;
            }
            // Throttle keyed on SDKPrefEditor.aliasSetTime and the static SetAliasCount: with the
            // last alias set 10 s ago and the count at 50, the call returns 1 without sending.
            if ((System.currentTimeMillis() - SDKPrefEditor.aliasSetTime(context)) <= INTERVAL && SetAliasCount >= 50) {

                AppUtil.resumeWhiteList();
                return 1;
            }

            // Inside the window the count rises by one; past it, the count restarts at 0.
            if (System.currentTimeMillis() - SDKPrefEditor.aliasSetTime(context) < INTERVAL) {
                SetAliasCount++;
            } else {
                SetAliasCount = 0;

            }

            Context appContext = context.getApplicationContext();
            Intent intent = new Intent("cn.dradaria.neopush.SEND_COMMAND");
            intent.setComponent(AppUtil.getPushServiceComponentName(appContext));
            Bundle param = new Bundle();
            param.putString("command",
                    "set_alias");
            param.putString("package_name",
                    context.getPackageName());
            param.putString("alias", alias);
            param.putString("reg_id", regId);
            intent.putExtras(param);
            appContext.startService(intent);
            // The alias is stored locally only after startService returned.
            SDKPrefEditor.setAlias(context, alias);
            AppUtil.resumeWhiteList();
            return 0;
        } catch (IllegalArgumentException e) {
            NeoLog.e("pushdbg", "Illegal param\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026");
            AppUtil.resumeWhiteList();
            return 2;
        }
        catch (Exception e) {


            NeoLog.e("pushdbg", "Illegal param\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026");
            AppUtil.resumeWhiteList();
            return 2;
        }
    }

    /**
     * In-memory call counter for setAlias, shared by all callers in the process and reset to 0
     * when the process restarts.
     */
    private static long SetAliasCount = 0L;


    /**
     * 发送：消息已展示的事件
     *
     * @param context
     * @param pushMessageId
     * @param zteid
     */
    public static void sendShowMessage(Context context, long pushMessageId, String zteid) {

        // Reports that a push message was shown, as a show command with message_id, the
        // zte_message_id string and the package name. A null context throws inside the try, and
        // the call then silently does nothing.
        try {
            Bundle param = new Bundle();
            param.putLong("message_id", pushMessageId);
            param.putString("zte_message_id", zteid);
            param.putString("package_name", context.getPackageName());
            Intent intent = new Intent("cn.dradaria.neopush.SEND_COMMAND");
            intent.setComponent(AppUtil.getPushServiceComponentName(context.getApplicationContext()));
            Bundle sendbundle = new Bundle();
            sendbundle.putString("command", "show");
            sendbundle.putAll(param);
            intent.putExtras(sendbundle);
            context.startService(intent);
        } catch (Exception e) {
        }
    }

    public static void sendShowMessage(Context context, long pushMessageId) {
        // Same show command as the other overload, without the zte_message_id extra.
        try {
            Bundle param = new Bundle();
            param.putLong("message_id", pushMessageId);
            param.putString("package_name", context.getPackageName());
            Intent intent = new Intent("cn.dradaria.neopush.SEND_COMMAND");
            intent.setComponent(AppUtil.getPushServiceComponentName(context.getApplicationContext()));
            Bundle sendbundle = new Bundle();
            sendbundle.putString("command", "show");
            sendbundle.putAll(param);
            intent.putExtras(sendbundle);
            context.startService(intent);

        } catch (Exception e) {

        }
    }

    public static void onPassThroughMessageClick(Context context, long passThroughMessageId, String zteid) {


        // Same send_click command as the other overload, plus the zte_message_id string; failures
        // are only logged.
        try {
            SDKUtils.checkNull(context, "context");
            Bundle param = new Bundle();
            param.putString("package_name", context.getPackageName());
            param.putLong("message_id", passThroughMessageId);
            param.putString("zte_message_id", zteid);
            Intent intent = new Intent("cn.dradaria.neopush.SEND_COMMAND");
            intent.setComponent(AppUtil.getPushServiceComponentName(context.getApplicationContext()));
            Bundle pingbundle = new Bundle();
            pingbundle.putString("command", "send_click");
            pingbundle.putAll(param);
            intent.putExtras(pingbundle);
            context.startService(intent);
        } catch (IllegalArgumentException e) {

            NeoLog.e("pushdbg", "Illegal param\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026");
        }
        catch (Exception e) {

            NeoLog.e("pushdbg", "Illegal param\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026");
        }

    }

    /**
     * In-memory counter for setTopic; it changes only when a non-empty list is about to be sent.
     */
    private static long setTopicCount = 0L;

    /**
     * 订阅topic
     *
     * @param context
     * @param topics
     * @return
     */
    public static int setTopic(Context context, List<String> topics) {

        // Returns -1 for the routing exit or a rejected reg id, 1 when throttled or the list is
        // empty, 0 after set_topic is sent, and 2 for any exception.
        try {
            boolean shouldUseZtePush;
            boolean shouldUseNubiaPush;
            boolean shouldUseNewZtePush;
            shouldUseZtePush = AppUtil.shouldUseZtePush(context);
            shouldUseNubiaPush = AppUtil.shouldUseNubiaPush(context);
            shouldUseNewZtePush = AppUtil.shouldUseNewZtePush(context);
            if (shouldUseZtePush && !shouldUseNubiaPush && !shouldUseNewZtePush) {
                Log.d("neopush", "not setTopic");
                return -1;
            }
            AppUtil.addWhiteList();
            SDKUtils.checkNull(context, "context");
            SDKUtils.checkNull(topics, "topic");
            SDKUtils.checkTopicList(topics);
            String regId = SDKPrefEditor.getRegId(context);
            if (SDKUtils.checkRegId(context, "set_topic", regId)){
                AppUtil.resumeWhiteList();
                return -1;
            }


            // The cap check comes before the empty-list test, so a throttled call returns 1 even
            // for an empty list.
            if ((System.currentTimeMillis() - SDKPrefEditor.topicSubscribeTime(context)) <= INTERVAL && setTopicCount >= 50) {
                AppUtil.resumeWhiteList();
                return 1;
            }


            // The counter moves only here, for non-empty lists: a call 3 s after the stored
            // subscribe time with the count at 7 makes it 8, and a call 30 s after resets it to 0.
            if (topics.size() > 0) {
                if (System.currentTimeMillis() - SDKPrefEditor.topicSubscribeTime(context) < INTERVAL) {
                    setTopicCount++;
                } else {
                    setTopicCount = 0;

                }
                Context appContext = context.getApplicationContext();
                String topiString = SDKUtils.generateTopicListToJSON(topics);
                Intent intent = new Intent("cn.dradaria.neopush.SEND_COMMAND");
                intent.setComponent(AppUtil.getPushServiceComponentName(appContext));

                Bundle param = new Bundle();
                param.putString("command",
                        "set_topic");
                param.putString("package_name",
                        context.getPackageName());
                param.putString("topics", topiString);
                // reg_id is read again from SDKPrefEditor here instead of reusing the regId
                // checked above.
                param.putString("reg_id",
                        SDKPrefEditor.getRegId(context));
                intent.putExtras(param);
                appContext.startService(intent);
                // The local topic list is updated only after the command was sent.
                SDKPrefEditor.setTopic(context, topics);
                AppUtil.resumeWhiteList();
                return 0;
            } else {
                AppUtil.resumeWhiteList();
                return 1;
            }
        } catch (IllegalArgumentException e) {
            NeoLog.e("pushdbg", "Illegal param\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026");
            AppUtil.resumeWhiteList();
            return 2;
        }
        catch (Exception e) {


            NeoLog.e("pushdbg", "Illegal param\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026");
            AppUtil.resumeWhiteList();
            return 2;
        }
    }


}
