/*
 * Runs push SDK jobs that callers queue with addJob. Each start command hands one job to a single
 * worker thread, which reads message_type from the job intent's extras. A job either binds to the
 * push service to fetch clicked or passthrough messages, or turns a command result into a
 * NeoPushCommandMessage for the job's receiver. Click results also fire the notification's action
 * (browser, store, app or activity launch) and report a send_click command back to the push
 * service. The handling paths end with delayStopSelf, which stops the service four seconds later
 * unless a new start command cancels the pending stop first.
 */
package cn.dradaria.neopush.sdk;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import cn.dradaria.neopush.PushApplication;
import cn.dradaria.neopush.SDKControllerMessageHandler;
import cn.dradaria.neopush.commons.AppUtil;
import cn.dradaria.neopush.commons.NeoLog;
import cn.dradaria.neopush.service.aidl.INBPushService;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

//一个管理SDK命令请求的Service
public class MessageHandleService extends Service {
    /**
     * Static, so jobs added before the service starts are kept until a start command arrives. The
     * concurrent queue lets addJob run on any thread while the worker thread polls. Jobs are taken
     * in FIFO order, one per start command, and are not matched to the start intent.
     */
    private static ConcurrentLinkedQueue<MessageHandleJob> mJobs =
        new ConcurrentLinkedQueue<MessageHandleService.MessageHandleJob>();
    /**
     * Created in onCreate; it only posts the delayed stop and cancels it.
     */
    ServiceHandler handler;

    /**
     * Null jobs are dropped. A queued job runs only when the service gets a start command, because
     * onHandleIntent polls exactly one job per start.
     */
    public static void addJob(MessageHandleJob job) {
        if (job != null) {
            mJobs.add(job);
        }
    }

    /**
     * Builds and fires an intent from a notification's launch description. mactiontype picks
     * startService, startActivity or sendBroadcast, and any other value sends nothing. Broadcasts
     * never get a class name or package, so a broadcast with no action has no intent and is not
     * sent. Every exception is swallowed, so a bad uri or an unresolvable target fails silently.
     */
    private void dealpackage(Context context, String mPackName, String mactiontype, String mAction, String mUri,
        String mClassName, Bundle extras) {

        try {

            Intent intent = null;

            // For non-broadcasts with both action and uri, the (action, data) constructor sets
            // both at once.
            if (!TextUtils.isEmpty(mUri) && !TextUtils.isEmpty(mAction) && !"sendBroadcast".equals(mactiontype)) {
                Uri uriUri = Uri.parse(mUri);
                intent = new Intent(mAction, uriUri);
            } else if (!TextUtils.isEmpty(mAction)) {
                intent = new Intent();

                // Both branches give an intent that carries only the action; for startService the
                // empty intent created just above is replaced.
                if ("startService".equals(mactiontype)) {
                    intent = new Intent(mAction);
                } else {
                    intent.setAction(mAction);
                }

            }

            // A class name alone, with no action or uri, still produces an explicit intent.
            if (!TextUtils.isEmpty(mClassName) && !"sendBroadcast".equals(mactiontype)) {
                if (intent == null) {
                    intent = new Intent();
                }
                intent.setClassName(mPackName, mClassName);

            }
            // setPackage limits resolution to that package even when no class was given.
            if (!TextUtils.isEmpty(mPackName) && !"sendBroadcast".equals(mactiontype)) {
                if (intent == null) {

                    intent = new Intent();
                }

                intent.setPackage(mPackName);

            }
            if (intent != null && extras != null) {

                intent.putExtras(extras);

            }

            if ("startService".equals(mactiontype) && intent != null) {

                context.startService(intent);

            } else if ("startActivity".equals(mactiontype) && intent != null) {

                // Needed because the context passed in is the application context, and starting an
                // activity from a non-activity context requires a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            } else if ("sendBroadcast".equals(mactiontype) && intent != null) {

                // Broadcasts get their data only here, since the constructor branch above excludes
                // them.
                if (!TextUtils.isEmpty(mUri)) {
                    intent.setData(Uri.parse(mUri));
                }
                context.sendBroadcast(intent);

            }
        } catch (Exception e) {

        }
    }

    /**
     * Clears every pending message first, so at most one stop is ever pending and each call
     * restarts the countdown. For example, two jobs finishing one second apart stop the service
     * four seconds after the second.
     */
    private void delayStopSelf() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            Message message = handler.obtainMessage();
            message.what = handler.STOP;
            handler.sendMessageDelayed(message, 4000);//保活
        }

    }

    int bindCount = 0;

    /**
     * Static, with a weak reference, so a queued delayed stop does not keep the service instance
     * reachable.
     */
    private static class ServiceHandler extends Handler {
        public final int STOP = 1;
        WeakReference<MessageHandleService> weakReference;

        public ServiceHandler(MessageHandleService messageHandleService) {
            weakReference = new WeakReference<>(messageHandleService);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == STOP) {
                MessageHandleService service = weakReference.get();
                // The service may already be gone if it was destroyed before the delay ran.
                if (service != null) {
                    NeoLog.i("luzhi", "MessageHandleService stop");
                    service.stopSelf();
                }
            }
        }
    }

    /**
     * Binds to the push service component. Once connected, it asks for the clicked message by
     * message_id and this package name. A non-null Bundle goes to the receiver's click callback,
     * then to onMessageClick to perform the action, and is then reported back by sendClickMessage.
     * The connection unbinds itself and schedules the stop whether or not the fetch succeeded. If
     * the job intent has no extras, the exception is caught by the outer try and nothing is bound.
     */
    private void handleClickMessage(final MessageHandleJob job) {
        bindCount++;
        try {
            NeoLog.i("MessageHandleService handleClickMessage");
            // Read before binding and captured as final, so the later callback uses this job's id;
            // a missing key yields 0.
            final long messageId = job.getIntent().getExtras().getLong("message_id");
            NeoLog.i("MessageHandleService handleClickMessage messageId=" + messageId);
            Intent intent = new Intent();
            intent.setComponent(AppUtil.getPushServiceComponentName(getApplicationContext()));
            ServiceConnection conn = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                    try {
                        NeoLog.i("zpy", "MessageHandleService handleClickMessage onServiceConnected");
                        try {
                            // These remote calls run in the connection callback on the main
                            // thread, unlike the passthrough path, which moves its fetch to the
                            // worker thread.
                            INBPushService service = INBPushService.Stub.asInterface(iBinder);
                            Bundle result = service.getClickedMessage(messageId, getPackageName());
                            if (result != null) {
                                NeoLog.i("MessageHandleService handleClickMessage result != null");
                                // The receiver is notified first. An exception in the receiver or
                                // in onMessageClick skips the remaining steps, including the click
                                // report.
                                job.getHandleReceiver().onNotificationMessageClick(NeoPushMessage.fromBundle(result));
                                onMessageClick(result);
                                sendClickMessage(result);
                            }
                        } catch (Exception e) {
                            NeoLog.i("zpy", "MessageHandleService handleClickMessage execption=" + e.getMessage());
                            e.printStackTrace();
                        } finally {
                            try {
                                // Wrapped because unbinding a connection that is no longer bound
                                // throws IllegalArgumentException; the stop is scheduled either
                                // way.
                                unbindService(this);
                            } catch (Exception e) {
                            }
                            delayStopSelf();
                        }
                    } catch (Exception e) {
                        NeoLog.i("luzhi", "excutor reject 3");
                        e.printStackTrace();
                    }

                }

                @Override
                public void onServiceDisconnected(ComponentName componentName) {
                    NeoLog.i("zpy", "MessageHandleService handleClickMessage onServiceDisconnected");
                }
            };
            NeoLog.i("luzhi", "bing NeoPushService" + intent.getComponent().getClassName() + "        "
                + intent.getComponent().getPackageName());
            // The bind result is only logged. If binding fails the callback never runs, so this
            // job schedules no stop.
            boolean b = bindService(intent, conn, Context.BIND_AUTO_CREATE);
            NeoLog.i("luzhi", "bind " + b);
        } catch (Exception e) {
            NeoLog.i("zpy", "MessageHandleService handleClickMessage execption=" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Binds to the push service and, once connected, moves the fetch to the single worker thread.
     * The passthrough list is requested for dest_package from the job extras, or for this app when
     * that value is missing or empty. Messages whose JSON source matches the control value are
     * handed to SDKControllerMessageHandler and removed. The rest reach the receiver in one call,
     * then the worker unbinds and schedules the stop.
     */
    private void handlePassThroughMessage(final MessageHandleJob job) {
        try {
            NeoLog.i("MessageHandleService handlePassThroughMessage");
            Intent intent = new Intent();
            intent.setComponent(AppUtil.getPushServiceComponentName(getApplicationContext()));
            bindService(intent, new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName componentName, final IBinder iBinder) {
                    NeoLog.i("zpy", "MessageHandleService handlePassThroughMessage onServiceConnected");
                    try {

                        // Captured so the runnable can unbind this same connection after the
                        // callback has returned.
                        final ServiceConnection mconn = this;

                        // Running on the worker keeps the remote call and the receiver callback
                        // off the main thread. Once onDestroy has shut the executor down, execute
                        // throws, and the catch below logs it.
                        singleTaskExecutorService.execute(new Runnable() {

                            @Override
                            public void run() {
                                try {

                                    INBPushService service = INBPushService.Stub.asInterface(iBinder);
                                    String packageRequest = null;
                                    Bundle extra = job.getIntent().getExtras();
                                    if (extra != null) {
                                        packageRequest = extra.getString("dest_package");
                                    }
                                    NeoLog.i("luzhi", "dest_package " + packageRequest);
                                    Bundle result = null;
                                    // For example, a dest_package that is absent or "" queries
                                    // this app's own package.
                                    if (packageRequest == null || packageRequest.equals("")) {
                                        result = service.getPassthroughMessageList(getPackageName());
                                    } else {

                                        result = service.getPassthroughMessageList(packageRequest);
                                    }

                                    if (result != null) {
                                        NeoLog.i("zpy",
                                            "MessageHandleService handlePassThroughMessage=" + result.toString());
                                        List<NeoPushMessage> list = NeoPushMessage.fromBundleList(result);
                                        if (list != null && list.size() > 0) {
                                            Iterator<NeoPushMessage> iterator = list.iterator();
                                            // An explicit iterator is used so that
                                            // iterator.remove() can drop items during the loop
                                            // without a ConcurrentModificationException.
                                            while (true) {
                                                if (!iterator.hasNext())
                                                    break;
                                                NeoPushMessage message = iterator.next();
                                                NeoLog.i("zpy",
                                                    "MessageHandleService handlePassThroughMessage =" + message.toString());
                                                // Filtering runs only when this app is not the
                                                // literal package named here; in that package every
                                                // message is passed on unchanged.
                                                if (getPackageName() != null
                                                    && !getPackageName().equals("cn.dradaria.neopush")) {
                                                    try {
                                                        // Content must be a JSON object with a source field.
                                                        // Non-JSON content or a missing source throws, is
                                                        // caught, and the message stays in the list.
                                                        JSONObject json = new JSONObject(message.getContent());
                                                        String from = json.getString("source");
                                                        // control messages from the push service are handled here and not passed on
                                                        if (from != null && from.equals("NubiaPush")) {
                                                            SDKControllerMessageHandler.handlePassthroughMessage(
                                                                message.getContent(),
                                                                MessageHandleService.this.getApplicationContext());
                                                            // Removed so the receiver never sees control
                                                            // messages.
                                                            iterator.remove();
                                                        }
                                                    } catch (Exception e) {

                                                    }

                                                }
                                            }
                                            // The receiver is skipped when filtering emptied the
                                            // list, for example a list that held only control
                                            // messages.
                                            if (list.size() > 0) {
                                                job.getHandleReceiver().onReceivePassThroughMessage(list);
                                            }
                                        }
                                    }

                                } catch (Exception e) {
                                    NeoLog.i("zpy",
                                        "MessageHandleService handlePassThroughMessage execption=" + e.getMessage());
                                    e.printStackTrace();
                                } finally {
                                    try {
                                        unbindService(mconn);
                                    } catch (Exception e) {
                                    }
                                    delayStopSelf();
                                }

                            }
                        });
                    } catch (Exception e) {
                        NeoLog.i("luzhi", "excutor reject 2");
                    }

                }

                @Override
                public void onServiceDisconnected(ComponentName componentName) {
                    NeoLog.i("zpy", "MessageHandleService handlePassThroughMessage onServiceDisconnected");
                }
            }, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            NeoLog.i("zpy", "MessageHandleService handlePassThroughMessage execption=" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Performs the notification's action, chosen by message_type, using key/value pairs that
     * AppUtil.parseExtra reads from the extra string. Types 3 and 4 open a web or download uri
     * with a VIEW intent. Type 5 launches a package, either plainly or through dealpackage. Type 6
     * starts an activity by action inside the message's package. Other types do nothing.
     * startActivity exceptions are not caught here, so they reach the click callback's catch and
     * skip sendClickMessage.
     */
    private void onMessageClick(Bundle bundle) {
        Map<String, String> paramsMap = AppUtil.parseExtra(bundle.getString("extra"));
        int messageType = bundle.getInt("message_type");
        NeoLog.i("onMessageClick messageType=" + messageType);
        final String packageName;
        switch (messageType) {
            // open browser
            case 3:
                if (paramsMap != null && !TextUtils.isEmpty(paramsMap.get("web_uri"))) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(paramsMap.get("web_uri")));
                    // NEW_TASK is required because this starts an activity from a service.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                break;
            // open app store
            case 4:
                if (paramsMap != null && !TextUtils.isEmpty(paramsMap.get("download_uri"))) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(paramsMap.get("download_uri")));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                break;
            // launch app
            case 5:
                packageName = bundle.getString("package_name");
                NeoLog.i("NOTIFICATION_LAUNCH_APP package=" + packageName);
                // If the target is the literal package named here, the method returns without
                // launching anything.
                if ("cn.dradaria.neopush".equals(packageName)) {
                    return;
                }
                String jsonString = bundle.getString("extra");

                // This is the installed version code of the target package, compared below with
                // targetVersion.
                int currentversion = AppUtil.getPackageCode(getApplicationContext(), packageName);
                JSONObject jsonObject = null;
                boolean valid = true;
                // The detailed launch is used only when all of these hold: extra is JSON,
                // targetVersion parses as an integer, isOpen is exactly "true", and the installed
                // version is at least targetVersion. For example, installed 120 with targetVersion
                // "100" and isOpen "true" is valid. Any missing key or parse error falls back to a
                // plain launch.
                try {
                    jsonObject = new JSONObject(jsonString);
                    String targetVersion = jsonObject.getString("targetVersion");
                    String isOpen = jsonObject.getString("isOpen");
                    boolean bopen = false;
                    if ("true".equals(isOpen)) {
                        bopen = true;
                    } else {
                        bopen = false;
                    }

                    if (currentversion >= Integer.valueOf(targetVersion).intValue() && bopen) {
                        valid = true;
                    } else {
                        valid = false;
                    }

                } catch (Exception e) {

                    valid = false;

                }
                if (!valid) {
                    // Fallback: start the target package's launcher activity.
                    startActivity(getApplicationContext().getPackageManager().getLaunchIntentForPackage(packageName));
                } else {
                    try {
                        // All four keys are required; a missing one throws, is caught below, and
                        // the click launches nothing.
                        String action = jsonObject.getString("action");
                        String uri = jsonObject.getString("uri");
                        String className = jsonObject.getString("className");
                        String type = jsonObject.getString("type");

                        // extras are encoded as key$=value pairs joined by $$
                        String[] pairs = null;
                        try {
                            // For example, "a$=1$$b$=2" splits into "a$=1" and "b$=2", which
                            // become string extras a=1 and b=2. A missing extra key leaves pairs
                            // null, so no extras are added.
                            pairs = jsonObject.getString("extra").split("\\$\\$");
                        } catch (Exception e) {
                            NeoLog.i("luzhi", "json错误" + e.getMessage());
                        }
                        final Bundle extras;
                        if (pairs != null && pairs.length > 0) {

                            extras = new Bundle();

                            for (int i = 0; i < pairs.length; i++) {
                                String pair = pairs[i];
                                String[] elem = null;
                                if (pair != null) {
                                    elem = pair.split("\\$=");
                                }
                                // Pieces without exactly one "$=" separator are skipped, for
                                // example "a" or "a$=1$=2".
                                if (elem != null && elem.length == 2) {
                                    extras.putString(elem[0], elem[1]);

                                }

                            }

                        } else {
                            extras = null;
                        }
                        // type becomes mactiontype, so it decides between startService,
                        // startActivity and sendBroadcast.
                        dealpackage(getApplicationContext(), packageName, type, action, uri, className, extras);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                }
                break;

            // launch activity
            case 6:
                // Applies the same package-literal check as type 5.
                if ("cn.dradaria.neopush".equals(bundle.getString("package_name"))) {
                    return;
                } else {
                    NeoLog.i("NOTIFICATION_LAUNCH_ACTIVITY package=" + bundle.getString("extra"));
                }
                // The intent_uri parameter is used as the intent action, not as data. The activity
                // starts only if the package manager resolves one for it, so an unmatched action
                // does nothing.
                if (paramsMap != null && !TextUtils.isEmpty(paramsMap.get("intent_uri"))) {
                    Intent intent = new Intent();
                    intent.setPackage(bundle.getString("package_name"));
                    intent.setAction(paramsMap.get("intent_uri"));
                    if (getPackageManager().resolveActivity(intent, 0) != null) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        String content = bundle.getString("content");
                        if (!TextUtils.isEmpty(content)) {
                            // The message content is forwarded to the activity under the key
                            // content.
                            intent.putExtra("content", content);
                        }
                        startActivity(intent);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reports the click back to the push service by starting it with the SEND_COMMAND action, the
     * command send_click, and every key of the fetched message bundle. putAll runs after the
     * command key is set, so a command key inside the bundle would replace send_click. Failures to
     * start the service are swallowed.
     */
    private void sendClickMessage(Bundle bundle) {
        try {
            NeoLog.i("MessageHandleService sendClickMessage messageid=" + bundle.getLong("message_id"));
            Intent intent = new Intent("cn.dradaria.neopush.SEND_COMMAND");
            intent.setComponent(AppUtil.getPushServiceComponentName(getApplicationContext()));
            Bundle extras = new Bundle();
            extras.putString("command", "send_click");
            extras.putAll(bundle);
            intent.putExtras(extras);
            startService(intent);
        } catch (Exception e) {

        }

    }

    /**
     * One worker thread runs every onHandleIntent call and every passthrough fetch, one at a time
     * in submission order.
     */
    ExecutorService singleTaskExecutorService = Executors.newSingleThreadExecutor();

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new ServiceHandler(this);
    }

    @Override
    public void onDestroy() {
        NeoLog.i("luzhi", "intentservice  ondestroy");
        try {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            singleTaskExecutorService.shutdown();
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        NeoLog.i("luzhi", "intentservice  onUnbind");
        return super.onUnbind(intent);
    }

    /**
     * Returns null, so the service cannot be bound; only start commands drive it.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Runs on the worker thread. The start intent is only checked for null; the work comes from
     * the next queued job, whose own extras pick the path. message_type 7 with sub type 1 is a
     * passthrough, sub types 2 to 6 are clicks, and any other type is a command result. It returns
     * early, with no stop scheduled, when there is no job or the job intent has no extras.
     */
    void onHandleIntent(Intent intent) {
        NeoLog.i("MessageHandleService onHandleIntent");
        if (intent == null) {
            return;
        }
        MessageHandleJob job = mJobs.poll();
        if (job == null) {
            return;
        }
        Bundle data = job.getIntent().getExtras();
        if (data == null) {
            return;
        }
        int messageType = data.getInt("message_type");
        NeoLog.i("MessageHandleService onHandleIntent messageType=" + messageType);
        // server push message
        if (messageType == 7) {
            int subType = data.getInt("message_sub_type");
            NeoLog.i("MessageHandleService onHandleIntent subMessageType=" + subType);
            switch (subType) {
                // passthrough message
                case 1:
                    handlePassThroughMessage(job);
                    break;
                // notification click
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    handleClickMessage(job);
                    break;
                default:
                    break;
            }
        } else {
            // 返回命令，直接发送回去，命令类型在MESSAGE_TYPE属性中。
            int resultCode = data.getInt("result_code", -1);
            NeoPushCommandMessage commandMessage = new NeoPushCommandMessage();
            NeoLog.i("MessageHandleService command resultCode = " + resultCode);
            // result_code 0 means success. A missing code defaults to -1, which counts as failure,
            // and only failures copy the reason.
            if (resultCode == 0) {
                commandMessage.setResult(true);
            } else {
                commandMessage.setResult(false);
                commandMessage.setReason(data.getString("reason"));
            }
            switch (messageType) {
                // 注册回来的消息
                case 21:
                    // On successful registration, the ids held by SDKPrefEditor are copied into
                    // the SaveReg preferences. An empty reg id saves nothing, but the result is
                    // still delivered.
                    if (commandMessage.isResult()) {
                        String regId = SDKPrefEditor.getRegId(getApplicationContext());
                        String appId = SDKPrefEditor.getAppId(getApplicationContext());
                        String appKey = SDKPrefEditor.getAppKey(getApplicationContext());
                        if (regId != null && !regId.equals("")) {
                            SharedPreferences.Editor share =
                                MessageHandleService.this.getSharedPreferences("SaveReg", Context.MODE_PRIVATE).edit();
                            share.putString("RegID", regId);
                            share.putString("appID", appId);
                            share.putString("appKey", appKey);
                            // Only when running in the literal package named here, the reg id is
                            // also stored under a per-package key such as RegID_<package>. This
                            // applies to a dest_package that PushApplication.isUnrealpackage
                            // accepts.
                            if ("cn.dradaria.neopush".equals(MessageHandleService.this.getPackageName())) {

                                String packageName = job.getIntent().getStringExtra("dest_package");
                                if (packageName != null && PushApplication.isUnrealpackage(packageName)) {
                                    share.putString("RegID_" + packageName, regId);
                                }
                            }

                            // commit blocks until the write finishes; this runs on the worker
                            // thread, not the main thread.
                            share.commit();
                            NeoLog.i("luzhi", "registe success save regid success");
                        }
                    }
                    commandMessage.setCommand("register_app");
                    // Registration has its own callback; the other command types share
                    // onCommandResult.
                    job.getHandleReceiver().onReceiveRegisterResult(commandMessage);
                    break;
                case 23:
                    commandMessage.setCommand(NeoPushCommandMessage.UNREGISTER_APP);
                    job.getHandleReceiver().onCommandResult(commandMessage);
                    break;
                case 25:
                    commandMessage.setCommand("active");
                    job.getHandleReceiver().onCommandResult(commandMessage);
                    break;
                case 15:
                    commandMessage.setCommand(NeoPushCommandMessage.SET_TOPIC);
                    job.getHandleReceiver().onCommandResult(commandMessage);
                    break;
                case 17:
                    commandMessage.setCommand(NeoPushCommandMessage.UNSET_TOPIC);
                    job.getHandleReceiver().onCommandResult(commandMessage);
                    break;
                case 19:
                    commandMessage.setCommand(NeoPushCommandMessage.SET_ALIAS);
                    job.getHandleReceiver().onCommandResult(commandMessage);
                    break;
                // get topics
                case 13:
                    // A result_code of -1000 is reported through onCommandResult as getTopics.
                    // Every other code, failures included, goes to onReceiveTopicsResult with the
                    // parsed topics.
                    if (resultCode == -1000) {
                        commandMessage.setCommand("getTopics");
                        job.getHandleReceiver().onCommandResult(commandMessage);
                    } else {
                        List<String> topics = SDKUtils.parseTopicJSONToList(data.getString("topics"));
                        job.getHandleReceiver().onReceiveTopicsResult(topics);
                    }
                    break;
                default:
                    break;
            }
            // Command results schedule the stop here; the bind paths schedule it from their
            // connection callbacks.
            delayStopSelf();
        }

    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // Cancels any pending stop so that a countdown from an earlier job does not cut off the
        // new one.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        try {
            // The start intent is passed on, but the job itself comes from the static queue.
            singleTaskExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    onHandleIntent(intent);
                }
            });
        } catch (Exception e) {
            // Reached when the executor has already been shut down.
            NeoLog.i("luzhi", "excutor reject 1");
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        NeoLog.i("luzhi", "onLowMemory");
        // With the pending stop cancelled, the service keeps running until a later job schedules a
        // new stop.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        NeoLog.i("luzhi", "onTaskRemoved");
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Pairs the receiver to call back with the intent whose extras describe the work; both are
     * fixed at construction.
     */
    public static class MessageHandleJob {
        private PushMessageReceiver receiver;
        private Intent intent;

        public MessageHandleJob(PushMessageReceiver receiver, Intent intent) {
            this.receiver = receiver;
            this.intent = intent;
        }

        public PushMessageReceiver getHandleReceiver() {
            return receiver;
        }

        public Intent getIntent() {
            return intent;
        }
    }
}
