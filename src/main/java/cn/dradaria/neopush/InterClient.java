/*
 * Sends push-service commands for a host app: registration, activation, alias, topic subscribe and
 * unsubscribe, topic queries, click and show reports, pings and unregistration, each as an
 * explicit service Intent with the action "cn.dradaria.neopush.SEND_COMMAND" and a "command"
 * extra. Most public calls bracket their work with AppUtil.addWhiteList and
 * AppUtil.resumeWhiteList and check a stored reg id through SDKUtils.checkRegId before sending.
 * InterSDKPrefEditor supplies per-app reg ids and timestamps and is updated after a command is
 * sent. Alias, topic-set and topic-get requests share one throttle scheme built from static
 * counters and a 20-second window.
 */
package cn.dradaria.neopush;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import cn.dradaria.neopush.commons.AppUtil;
import cn.dradaria.neopush.sdk.SDKUtils;
import cn.dradaria.neopush.commons.NeoLog;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class InterClient {

  /**
   * Single worker thread, so tasks submitted to it run one at a time in submission order; within
   * this class only unRegisterPush uses it.
   */
  static ExecutorService mExecutorService;
  /**
   * Throttle limit: once a counter reaches 50 and the stored time is still within INTERVAL, the
   * request is refused with result 1.
   */
  private static final long MAXCOUNT = 50L;
  /**
   * Throttle window in milliseconds (20 s), measured against the per-app timestamp read from
   * InterSDKPrefEditor.
   */
  private static final long INTERVAL = 20000L;
  /**
   * Throttle counters are static and shared by every app name in the process, while the timestamps
   * they are compared with are stored per app.
   */
  private static long SetAliasCount = 0;
  private static long setTopicCount = 0;
  private static long getSubscribeTopicsCount = 0;

  static {
    mExecutorService = Executors.newSingleThreadExecutor();
  }

  /**
   * Returns 0 when the package is not installed, because the NameNotFoundException is caught and
   * the initial value is kept; requestUpgrade relies on this, as 0 falls below its lower bound and
   * ends the check.
   */
  private static int getPackageCode(Context context, String packageName) {
    PackageManager packageManager = context.getPackageManager();
    int versionCode = 0;
    try {
      PackageInfo packageInfo =
          packageManager.getPackageInfo(packageName, 16384);
      versionCode = packageInfo.versionCode;
      NeoLog.i("jdoe",
          "neopush packageinfo  " + packageInfo.versionCode + "   " + packageInfo.packageName);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return versionCode;
  }

  /**
   * Returns null for a null context or for any exception from the preference lookup, so callers
   * see one failure value for both cases.
   */
  public static String getRegId(Context context, String app) {
    if (context != null) {
      try {
        String region = InterSDKPrefEditor.getRegId(context, app);
        return region;
      } catch (Exception e) {
        return null;
      }
    }
    return null;
  }

  /**
   * Result codes: -1 when checkRegId rejects the stored reg id, 0 when the getTopics command was
   * sent, 1 when throttled, 2 on any exception; every path calls resumeWhiteList before returning.
   */
  public static int getSubscribeTopics(final Context context, final String app) {
    try {
      AppUtil.addWhiteList();
      SDKUtils.checkNull(context, "context");
      final String regid = InterSDKPrefEditor.getRegId(context, app);
      if (SDKUtils.checkRegId(context, "getTopics", regid, app)) {
        AppUtil.resumeWhiteList();
        return -1;
      }
      // Allows the request if the last topic query is older than 20 s or fewer than 50 quick
      // repeats have been counted. Example: with the last query 5 s ago and the counter at 49, the
      // call passes and the counter becomes 50; a further call 5 s later is refused with 1.
      if (System.currentTimeMillis() - InterSDKPrefEditor.topicGetTime(context, app) > INTERVAL
          || getSubscribeTopicsCount < MAXCOUNT) {
        // Exactly 20000 ms elapsed counts as outside the window here, so the counter is reset to 0
        // rather than incremented.
        if (System.currentTimeMillis()
            - InterSDKPrefEditor.topicGetTime(context, app) < INTERVAL) {
          getSubscribeTopicsCount++;
        } else {
          getSubscribeTopicsCount = 0;
        }
        Context applicationContext = context.getApplicationContext();

        Intent intent = new Intent("cn.dradaria.neopush.SEND_COMMAND");
        intent.setComponent(AppUtil.getPushServiceComponentName(applicationContext));
        Bundle bundle = new Bundle();
        bundle.putString("command", "getTopics");
        bundle.putString("package_name", app);
        bundle.putString("reg_id", regid);
        intent.putExtras(bundle);

        applicationContext.startService(intent);
        // The stored state is updated only after startService has returned without throwing; a
        // failure there skips this and yields 2.
        InterSDKPrefEditor.getTopics(context, app);
        AppUtil.resumeWhiteList();
        return 0;
      }
      AppUtil.resumeWhiteList();
      return 1;
    } catch (Exception e) {
      AppUtil.resumeWhiteList();
      return 2;
    }
  }

  /**
   * 发送心跳包
   * 
   * @param context
   */
  public static void makePushActive(final Context context) {
    // A null context sends nothing; any exception from building or starting the Intent is
    // swallowed, so callers get no signal of failure.
    if (context != null) {
      try {
        // Unlike the other commands, this one uses its own action string and carries no extras,
        // but still targets the push service component explicitly.
        final Intent intent = new Intent("send_ping");
        intent.setComponent(
                AppUtil.getPushServiceComponentName(context.getApplicationContext()));
        context.startService(intent);
      } catch (Exception e) {
      }
    }
  }

  /**
   * sdk透传消息点击上报
   * 
   * @param context
   * @param messageId
   * @param app
   */
  public static void onPassThroughMessageClick(final Context context, final long messageId,
                                               final String app) {
    // checkNull is expected to throw for a null context, which lands in the catch and only logs;
    // no result is returned to the caller.
    try {
      SDKUtils.checkNull(context, "context");

      // 消息上报
      Bundle params = new Bundle();
      params.putString("package_name", app);
      params.putLong("message_id", messageId);
      Intent intent = new Intent("cn.dradaria.neopush.SEND_COMMAND");
      intent.setComponent(AppUtil.getPushServiceComponentName(context.getApplicationContext()));
      Bundle bundle = new Bundle();
      bundle.putString("command",
          "send_click");
      // The report fields are merged into the command bundle, so the service receives command,
      // package_name and message_id in one extras set.
      bundle.putAll(params);
      intent.putExtras(bundle);
      context.startService(intent);
    } catch (Exception e) {
      NeoLog.e("jdoe", "Illegal param\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026");
    }
  }

  private static void register(final Context context, final String app, final String appId,
                               final String appKey, final List<String> topics, final String alias) {
    // Validation runs on the caller's thread before anything is posted, so a missing argument
    // surfaces as an exception in registerPush, where it is swallowed.
    SDKUtils.checkNull(context, "context");
    SDKUtils.checkNull(appId, "appId");
    SDKUtils.checkNull(appKey, "appKey");
    final Context appContext = context.getApplicationContext();
    // The registration work is posted to the main looper after 30 ms, so it runs after
    // registerPush has already returned and called resumeWhiteList; the runnable therefore adds
    // and resumes the whitelist itself.
    Handler handler = new Handler(context.getMainLooper());
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        try {
          AppUtil.addWhiteList();
          // A fresh reg id is generated from appId and appKey on each call, sent to the service
          // and then saved with registerApp, so the saved id matches the one the service received.
          String regid = SDKUtils.generateRegId(appContext, appId, appKey);
          Intent intent = new Intent("cn.dradaria.neopush.SEND_COMMAND");
          intent.setComponent(AppUtil.getPushServiceComponentName(appContext));
          Bundle bundle = new Bundle();
          bundle.putString("command", "register_app");
          bundle.putString("appId", appId);
          bundle.putString("appKey", appKey);
          bundle.putString("package_name", app);
          bundle.putString("reg_id", regid);
          bundle.putString("alias", alias);
          // The extra key is the app name itself, with a fixed integer value.
          bundle.putInt(app, 218);
          bundle.putString("topics",
                           SDKUtils.generateTopicListToJSON(topics));
          intent.putExtras(bundle);
          NeoLog.i(
              "register push = " + intent.getComponent().getPackageName()
                  + "   regid  " + regid);
          appContext.startService(intent);
          InterSDKPrefEditor.registerApp(context, appId, regid,
              appKey, app);
          AppUtil.resumeWhiteList();
        } catch (Exception e) {
          AppUtil.resumeWhiteList();
        }
      }
    }, 30L);
  }

  /**
   * addWhiteList is called before the try, and resumeWhiteList after it, so the whitelist is
   * restored whether the body returns early, completes or throws.
   */
  public static void registerPush(final Context context, final String app, final String appId,
                                  final String appkey, final List<String> topics, final String alias) {
    AppUtil.addWhiteList();
    try {
      // Both helpers run before the routing decision, so the upgrade check and version upload
      // happen even when registration is then skipped.
      requestUpgrade(context);
      uploadAppInfo(context);
      boolean useZtePush = AppUtil.shouldUseZtePush(context);
      boolean useNubiaPush = AppUtil.shouldUseNubiaPush(context);
      boolean useNewZtePush = AppUtil.shouldUseNewZtePush(context);
      // Registration is skipped only when ZTE push applies and neither Nubia nor new ZTE push
      // does; in every other case one of the two branches below runs.
      if (useZtePush
          && !useNubiaPush
          && !useNewZtePush) {
        Log.d("neopush", "not registerPush");
        AppUtil.resumeWhiteList();
        return;
      }
      // Both branches perform the same steps: an empty or missing "RegID" in the "SaveReg"
      // preferences triggers a fresh register, otherwise an "active" command is sent with the
      // saved reg id, app credentials, alias and topics.
      if (useNubiaPush || useNewZtePush) {
        SDKUtils.checkNull(context, "context");
        SDKUtils.checkNull(appId, "appId");
        SDKUtils.checkNull(appkey, "appKey");
        final Context applicationContext = context.getApplicationContext();
        SharedPreferences pre = context
            .getSharedPreferences("SaveReg", Context.MODE_PRIVATE);
        // This reg id comes from the "SaveReg" preferences, which unRegisterPush clears, so after
        // an unregister the next registerPush takes the register path.
        String regid = pre.getString("RegID", "");
        if (null == regid || regid.equals("")) {
          register(context, app, appId, appkey, topics, alias);
        } else {
          Intent intent = new Intent("cn.dradaria.neopush.SEND_COMMAND");
          intent.setComponent(AppUtil.getPushServiceComponentName(applicationContext));
          Bundle bundle = new Bundle();
          bundle.putString("command", "active");
          bundle.putString("package_name", app);
          bundle.putString("reg_id", regid);
          bundle.putString("appId", appId);
          bundle.putString("appKey", appkey);
          bundle.putString("alias", alias);
          bundle.putString("topics",
                           SDKUtils.generateTopicListToJSON(topics));
          bundle.putInt(app, 218);
          intent.putExtras(bundle);
          NeoLog.i(
              "SendActive push = " + intent.getComponent().getPackageName()
                  + "   regid  " + regid);
          applicationContext.startService(intent);
        }
      } else {
        SDKUtils.checkNull(context, "context");
        SDKUtils.checkNull(appId, "appId");
        SDKUtils.checkNull(appkey, "appKey");
        final Context applicationContext = context.getApplicationContext();
        SharedPreferences pre = context
            .getSharedPreferences("SaveReg", Context.MODE_PRIVATE);
        String regid = pre.getString("RegID", "");
        if (null == regid || regid.equals("")) {
          register(context, app, appId, appkey, topics, alias);
        } else {
          Intent intent = new Intent("cn.dradaria.neopush.SEND_COMMAND");
          intent.setComponent(AppUtil.getPushServiceComponentName(applicationContext));
          Bundle bundle = new Bundle();
          bundle.putString("command", "active");
          bundle.putString("package_name", app);
          bundle.putString("reg_id", regid);
          bundle.putString("appId", appId);
          bundle.putString("appKey", appkey);
          bundle.putString("alias", alias);
          bundle.putString("topics", SDKUtils.generateTopicListToJSON(topics));
          bundle.putInt(app, 218);
          intent.putExtras(bundle);
          NeoLog.i("SendActive push = " + intent.getComponent().getPackageName()
              + "   regid  "
              + regid);
          applicationContext.startService(intent);
        }
      }
    } catch (Exception e) {
    }
    AppUtil.resumeWhiteList();
  }

  /**
   * Sends an update-check broadcast only when the push package's version lies between 119 and 155
   * inclusive, is not 152, and the last request was more than 604800000 ms (7 days) ago.
   */
  private static void requestUpgrade(final Context context) {
    if (null == context) {
      return;
    }
    int versionCode = getPackageCode(context, "cn.dradaria.neopush");
    if ((versionCode > 155) || (versionCode < 119)) {
      return;
    }
    if (152 == versionCode) {
      return;
    } else if (System.currentTimeMillis()
        - AppUtil.getLastRequestUpdateTime(context) <= 604800000L) {
      return;
    }
    // The request time is stored before the broadcast is scheduled, so repeated registerPush calls
    // within the week do not queue further broadcasts, even if the delayed one later fails.
    AppUtil.setRequestUpdateTime(context);
    // The broadcast is posted one minute later on the main looper; any exception while sending it
    // is swallowed.
    new Handler(context.getMainLooper()).postDelayed(new Runnable() {
      @Override
      public void run() {
        try {
          Intent intent = new Intent();
          intent.setAction("cn.dradaria.neopush.CHECK_UPDATE");
          NeoLog.i("jdoe", "jdoe have send update broadcast");
          // The version is read again at send time, and only versions from 124 up get a data Uri
          // on the Intent.
          if (getPackageCode(context, "cn.dradaria.neopush") >= 124) {
            intent.setData(Uri.parse("package://"));
          }
          context.sendBroadcast(intent);
        } catch (Exception e) {

        }
      }
    }, 60000L);
  }

  /**
   * The package name is taken from the context itself rather than from an app argument, unlike the
   * other commands in this class.
   */
  private static void sendShowMessage(Context context, long messageId) {
    try {
      Bundle params = new Bundle();
      params.putLong("message_id", messageId);

      params.putString("package_name", context.getPackageName());
      Intent intent = new Intent("cn.dradaria.neopush.SEND_COMMAND");
      intent.setComponent(
              AppUtil.getPushServiceComponentName(context.getApplicationContext()));
      Bundle bundle = new Bundle();
      bundle.putString("command",
          "show");
      bundle.putAll(params);
      intent.putExtras(bundle);
      context.startService(intent);
    } catch (Exception e) {
    }
    return;
  }

  /**
   * Same result codes and throttle pattern as getSubscribeTopics, but keyed on the stored
   * alias-set time and the SetAliasCount counter.
   */
  public static int setAlias(final Context context, final String alias, final String app) {

    try {
      AppUtil.addWhiteList();
      SDKUtils.checkNull(context, "context");
      // A null alias makes checkNull throw, which returns 2 after logging.
      SDKUtils.checkNull(alias, "alias");
      final String regid = InterSDKPrefEditor.getRegId(context, app);
      if (SDKUtils.checkRegId(context, "set_alias", regid, app)) {
        AppUtil.resumeWhiteList();
        return -1;
      }
      if (System.currentTimeMillis() - InterSDKPrefEditor.aliasSetTime(context, app) > INTERVAL
          || SetAliasCount < MAXCOUNT) {
        if (System.currentTimeMillis()
            - InterSDKPrefEditor.aliasSetTime(context, app) < INTERVAL) {
          SetAliasCount++;
        } else {
          SetAliasCount = 0;
        }
        Context applicationContext = context.getApplicationContext();
        Intent intent = new Intent("cn.dradaria.neopush.SEND_COMMAND");
        intent.setComponent(AppUtil.getPushServiceComponentName(applicationContext));
        Bundle bundle = new Bundle();
        bundle.putString("command", "set_alias");
        bundle.putString("package_name", app);
        bundle.putString("alias", alias);
        bundle.putString("reg_id", regid);
        intent.putExtras(bundle);
        applicationContext.startService(intent);
        InterSDKPrefEditor.setAlias(context, alias, app);
        AppUtil.resumeWhiteList();
        return 0;
      }
      AppUtil.resumeWhiteList();
      return 1;
    } catch (Exception e) {
      NeoLog.e("jdoe", "Illegal param\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026");
      AppUtil.resumeWhiteList();
      return 2;
    }
  }

  /**
   * Throttle check is written in inverted form: it refuses with 1 only when the last subscription
   * is within 20 s and 50 quick repeats have already been counted.
   */
  public static int setTopic(final Context context, final List<String> topics, final String app) {
    String topicsStr;
    try {
      AppUtil.addWhiteList();
      SDKUtils.checkNull(context, "context");
      SDKUtils.checkNull(topics, "topic");
      // The topic list is validated by SDKUtils.checkTopicList before any reg id check; a rejected
      // list ends in the catch with result 2.
      SDKUtils.checkTopicList(topics);
      final String regid = InterSDKPrefEditor.getRegId(context, app);
      if (SDKUtils.checkRegId(context, "set_topic", regid, app)) {
        AppUtil.resumeWhiteList();
        return -1;
      }
      if (System.currentTimeMillis() - InterSDKPrefEditor.topicSubscribeTime(context, app)
          <= INTERVAL
          && setTopicCount >= MAXCOUNT) {
        AppUtil.resumeWhiteList();
        return 1;
      }
      // An empty topic list passes validation here but sends nothing and returns 1, leaving the
      // counter unchanged.
      if (topics.size() > 0) {
        if (System.currentTimeMillis()
            - InterSDKPrefEditor.topicSubscribeTime(context, app) < INTERVAL) {
          setTopicCount++;
        } else {
          setTopicCount = 0;
        }
        final Context applicationContext = context.getApplicationContext();
        topicsStr = SDKUtils.generateTopicListToJSON(topics);
        Intent intent = new Intent("cn.dradaria.neopush.SEND_COMMAND");
        intent.setComponent(AppUtil.getPushServiceComponentName(applicationContext));
        Bundle bundle = new Bundle();
        bundle.putString("command", "set_topic");
        bundle.putString("package_name", app);
        bundle.putString("topics", topicsStr);
        // The reg id is read from InterSDKPrefEditor a second time for the bundle instead of
        // reusing regid.
        bundle.putString("reg_id", InterSDKPrefEditor.getRegId(context, app));
        intent.putExtras(bundle);
        applicationContext.startService(intent);

        // Subscribed topics are saved only after the command was handed to the service.
        InterSDKPrefEditor.setTopic(context, topics, app);
        AppUtil.resumeWhiteList();
        return 0;
      }
      AppUtil.resumeWhiteList();
      return 1;
    } catch (Exception e) {
      NeoLog.e("jdoe", "Illegal param\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026");
      AppUtil.resumeWhiteList();
      return 2;
    }
  }

  /**
   * True when more than 10 s separate now from the stored last registration request time, in
   * either direction, because of Math.abs; the stored time is read once for the log and again for
   * the comparison.
   */
  private static boolean shouldSendRegRequest(Context context, String appId,
                                              String app) {
    long now = System.currentTimeMillis();
    long lastRegTime = InterSDKPrefEditor.getLastRegRequestTime(context, appId, app);
    NeoLog.i("jdoe", "\u5f53\u524d\u65f6\u95f4" + now + "       \u4e0a\u6b21\u6ce8\u518c\u65f6\u95f4"
        + lastRegTime);
    return Math.abs(System.currentTimeMillis()
            - InterSDKPrefEditor.getLastRegRequestTime(context, appId, app))
        > 10000L;
  }

  /**
   * Returns at once; the work runs on the single-thread executor, so an unregister is ordered
   * after any earlier task submitted there.
   */
  public static void unRegisterPush(final Context context, final String app) {
    try {
      mExecutorService.execute(new Runnable() {
        @Override
        public void run() {
          try {
            SDKUtils.checkNull(context, "context");
            SharedPreferences pre = context
                .getSharedPreferences("SaveReg", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = pre.edit();
            // The "SaveReg" reg id is cleared and committed synchronously before anything else, so
            // it is cleared even when the later checks stop the unregister command from being
            // sent.
            edit.putString("RegID", "");
            edit.commit();
            NeoLog.i("jdoe", "clear regid");
            final String regid = InterSDKPrefEditor.getRegId(context, app);
            // The reg id checked here comes from InterSDKPrefEditor, a separate lookup from the
            // "SaveReg" value just cleared.
            if (SDKUtils.checkRegId(context, "unregister_app", regid, app)) {
              return;
            }
            // The unregister command is sent only when a registration time above 0 is stored for
            // the app; otherwise the task ends silently.
            if (InterSDKPrefEditor.appRegisterTime(context, app) > 0) {
              Context applicationContext = context.getApplicationContext();

              Intent intent = new Intent("cn.dradaria.neopush.SEND_COMMAND");
              intent.setComponent(AppUtil.getPushServiceComponentName(applicationContext));
              Bundle bundle = new Bundle();
              bundle.putString("command", "unregister_app");
              bundle.putString("package_name", app);
              bundle.putString("reg_id", regid);
              intent.putExtras(bundle);
              applicationContext.startService(intent);
              InterSDKPrefEditor.unregisterPush(context, app);
              return;
            }
          } catch (IllegalArgumentException e) {
            // An IllegalArgumentException, which checkNull is expected to raise for a null
            // context, is logged as a null context; all other exceptions are swallowed.
            NeoLog.i("jdoe", "UnregisterPush context is null");
          } catch (Exception e) {
          }
        }
      });

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Result codes match setTopic: -1 for a rejected reg id, 0 when sent, 1 when nothing was sent, 2
   * on exception; there is no throttling here.
   */
  public static int unsetTopic(final Context context, final List<String> topics, final String app) {
    try {
      AppUtil.addWhiteList();
      SDKUtils.checkNull(context, "context");
      SDKUtils.checkNull(topics, "topic");
      SDKUtils.checkTopicList(topics);
      final String regid = InterSDKPrefEditor.getRegId(context, app);
      if (SDKUtils.checkRegId(context, "unset_topic", regid, app)) {
        AppUtil.resumeWhiteList();
        return -1;
      }
      // Sends only for a non-empty topic list and when a subscription time above 0 is stored for
      // the app or the stored topic query time is negative.
      if ((InterSDKPrefEditor.topicSubscribeTime(context, app) > 0
          || InterSDKPrefEditor.topicGetTime(context, app) < 0)
          && topics.size() > 0) {
        Context applicationContext = context.getApplicationContext();
        String topicsStr = SDKUtils.generateTopicListToJSON(topics);
        Intent intent = new Intent("cn.dradaria.neopush.SEND_COMMAND");
        intent.setComponent(AppUtil.getPushServiceComponentName(applicationContext));
        Bundle bundle = new Bundle();
        bundle.putString("command", "unset_topic");
        bundle.putString("package_name", app);
        bundle.putString("topics", topicsStr);
        bundle.putString("reg_id", regid);
        intent.putExtras(bundle);
        applicationContext.startService(intent);
        // Local topic state is updated only after the unset command was handed to the service.
        InterSDKPrefEditor.unsetTopic(context, topics, app);
        AppUtil.resumeWhiteList();
        return 0;
      }
      AppUtil.resumeWhiteList();
      return 1;
    } catch (Exception e) {
      NeoLog.e("jdoe", "Illegal param\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026");
      AppUtil.resumeWhiteList();
      return 2;
    }
  }

  /**
   * Failures while uploading version information are printed and swallowed so they cannot stop
   * registerPush.
   */
  private static void uploadAppInfo(Context context) {
    try {
      AppUtil.UploadVersion(context);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
