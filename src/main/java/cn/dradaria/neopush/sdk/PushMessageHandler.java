/*
 * Receives push messages and command results for the host app, finds the app's own
 * PushMessageReceiver subclass by querying broadcast receivers for the RECEIVE_MESSAGE action in
 * its own package, and hands each message to it. Requests arrive three ways: onStartCommand posts
 * onHandleIntent to a single background thread, getMessage runs synchronously on its caller's
 * thread, and onBind handles an isNotBind intent inline. Each path wraps the receiver and intent
 * in a MessageHandleJob, adds it to the static queue mJobs and then polls the queue head, so a
 * path may process a job that another path queued earlier. Passthrough and click messages are
 * fetched from the push service over a temporary binding, and clicks are also reported back as a
 * send_click command. A Handler stops the service four seconds after the last finished job unless
 * new work cancels it first.
 */
package cn.dradaria.neopush.sdk;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;

import cn.dradaria.neopush.PushApplication;
import cn.dradaria.neopush.SDKControllerMessageHandler;
import cn.dradaria.neopush.commons.AppUtil;
import cn.dradaria.neopush.commons.NeoLog;
import cn.dradaria.neopush.service.aidl.INBPushService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class PushMessageHandler extends Service {

    /**
     * Static, so queued jobs outlive any one service instance and are shared by every thread that
     * touches them (main, executor and whoever calls getMessage). ConcurrentLinkedQueue keeps add
     * and poll consistent across those threads, in FIFO order.
     */
    private static ConcurrentLinkedQueue<MessageHandleJob> mJobs = new ConcurrentLinkedQueue<>();
    /**
     * One worker thread per instance, so onStartCommand work and the remote passthrough fetches
     * run one at a time in submission order. After onDestroy shuts it down, execute throws and the
     * callers only log the rejection.
     */
    ExecutorService singleTaskExecutorService= Executors.newSingleThreadExecutor();
    /**
     * Returned from every onBind call, whether or not the isNotBind work ran.
     */
    ServiceStub mBinder;
    /**
     * Created in onCreate and null before that; delayStopSelf and the lifecycle callbacks check
     * for null.
     */
    ServiceHandler handler;

    /**
     * Pairs a freshly created receiver instance with the intent whose extras carry message_type,
     * message_sub_type and the rest of the payload; doHandleIntent reads only the job's intent,
     * never its own argument.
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

    /**
     * Stops the service when a STOP message arrives. The weak reference means a delayed message
     * waiting in the queue does not keep the service strongly reachable, and a service that is
     * already gone is skipped.
     */
    private static class ServiceHandler extends Handler {

        /**
         * Instance field, read through the handler in delayStopSelf; any other what value is
         * ignored.
         */
        public final int STOP=1;

        WeakReference<PushMessageHandler> weakReference;

        public ServiceHandler(PushMessageHandler handler) {
            super();
            weakReference=new WeakReference<>(handler);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==STOP){
                PushMessageHandler handler=weakReference.get();
                if (handler!=null){
                    NeoLog.i("luzhi","MessageHandleService stop");
                    handler.stopSelf();
                }
            }
        }
    }

    /**
     * Built once per instance with a reference to this service and handed out by onBind.
     */
    public PushMessageHandler() {
        mBinder=new ServiceStub(this);
    }

    /**
     * Null jobs are dropped. The job is only queued here and runs when a later poll reaches it.
     */
    public void addJob(MessageHandleJob job) {
        if (job != null) {
            mJobs.add(job);
        }
    }

    /**
     * Builds and dispatches an intent from launch fields carried in a message's extra JSON: action
     * picks the dispatch (startService, startActivity or sendBroadcast) and class_action is the
     * intent action. Any other action value builds an intent but sends nothing, and every
     * exception is swallowed.
     */
    private void dealpackage(Context context, String zte_package, String action,
                             String class_action, String uri_text, String component_class,
                             Bundle bundle) {
        try {
            Intent intent = null;
            // A URI is attached at construction only when an intent action exists and the dispatch
            // is not a broadcast; broadcasts get their data later, just before sending.
            if (!TextUtils.isEmpty(uri_text) && !TextUtils.isEmpty(class_action)
                    && !"sendBroadcast".equals(action)) {
                Uri uri = Uri.parse(uri_text);
                intent = new Intent(class_action, uri);
            } else {
                // Both branches yield an intent whose action is class_action. With no class_action
                // the intent stays null here and may still be created by the component or package
                // steps below.
                if (!TextUtils.isEmpty(class_action)) {
                    intent = new Intent();
                    if ("startService".equals(action)) {
                        intent = new Intent(class_action);
                    } else {
                        intent.setAction(class_action);
                    }
                }
            }
            if (!TextUtils.isEmpty(component_class) && !"sendBroadcast".equals(action)) {
                if (intent == null) {
                    intent = new Intent();
                }
                intent.setClassName(zte_package, component_class);
            }
            if (!TextUtils.isEmpty(zte_package) && !"sendBroadcast".equals(action)) {
                if (intent == null) {
                    intent = new Intent();
                }
                intent.setPackage(zte_package);
            }
            // Extras are copied only when some intent was built; a broadcast with an empty
            // class_action has no intent, and nothing is sent.
            if (intent != null && bundle != null) {
                intent.putExtras(bundle);
            }
            if ("startService".equals(action) && intent != null) {

                context.startService(intent);
            } else if ("startActivity".equals(action) && intent != null) {
                // Callers pass the application context, and starting an activity from a
                // non-activity context requires FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if ("sendBroadcast".equals(action) && intent != null) {
                if (!TextUtils.isEmpty(uri_text)) {
                    intent.setData(Uri.parse(uri_text));
                }
                context.sendBroadcast(intent);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Debounces shutdown: removing all pending messages first cancels any earlier stop, so the
     * service stops 4000 ms after the most recent call. Does nothing before onCreate has created
     * the handler.
     */
    private void delayStopSelf(){
        if (handler!=null){
            handler.removeCallbacksAndMessages(null);
            Message message=handler.obtainMessage();
            message.what=handler.STOP;
            handler.sendMessageDelayed(message,1000*4);
        }
    }

    /**
     * Handles click sub-types 2 to 6. It binds to the push service component from AppUtil, asks it
     * for the clicked message by message_id and this package, and passes a non-null result to the
     * receiver and then to sendClickMessage. Bind and unbind both use the application context, and
     * they must match. If the extras are missing or binding throws, the outer catch logs it and
     * this path schedules no stop.
     */
    private void handleClickMessage(final MessageHandleJob job) {
        try {
            NeoLog.i("MessageHandleService handleClickMessage");
            // getLong returns 0 when message_id is absent; a null extras bundle throws into the
            // outer catch.
            final long messageId=  job.getIntent().getExtras().getLong("message_id");
            NeoLog.i("MessageHandleService handleClickMessage messageId="+messageId);
            Intent intent = new Intent();
            ComponentName baseIntent = AppUtil.getPushServiceComponentName(getApplicationContext());
            intent.setComponent(baseIntent);
            ServiceConnection mconn = new ServiceConnection() {
                // Android delivers connection callbacks on the main thread, so the remote
                // getClickedMessage call runs there rather than on the executor.
                public void onServiceConnected(ComponentName name, IBinder service) {
                    NeoLog.e("123qwe","mConn:"+this);
                    try {
                        NeoLog.i("zpy", "MessageHandleService handleClickMessage onServiceConnected");
                        try {
                            Bundle result = INBPushService.Stub.asInterface(service)
                                    .getClickedMessage(messageId, getPackageName());
                            if (result != null) {
                                NeoLog.i("MessageHandleService handleClickMessage result != null");
                                // The receiver is told first and the click is reported back after
                                // it; an exception in the receiver skips sendClickMessage but
                                // still reaches the finally.
                                job.getHandleReceiver().onNotificationMessageClick(
                                        NeoPushMessage.fromBundle(result));
                                sendClickMessage(result);
                            }
                        } catch (Exception ex) {
                            NeoLog.i("zpy", "MessageHandleService handleClickMessage execption="+ex.getMessage());
                            ex.printStackTrace();
                        }finally{

                            // The binding is released and the delayed stop scheduled whether the
                            // remote call succeeded, returned null or threw.
                            try {
                                NeoLog.e("123qwe","unbindService start mConn:"+this);
                                getApplicationContext().unbindService(this);
                                NeoLog.e("123qwe","unbindService end mConn:"+this);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            delayStopSelf();
                        }
                    } catch (Exception exception) {
                        NeoLog.i("luzhi","excutor reject 3");
                        exception.printStackTrace();
                    }

                }

                public void onServiceDisconnected(ComponentName name) {
                    NeoLog.i("zpy", "MessageHandleService handleClickMessage onServiceDisconnected");
                }

            };
            NeoLog.e("123qwe","conn:"+mconn);
            NeoLog.i("luzhi","bing NeoPushService" +intent.getComponent().getClassName()+"        "+intent.getComponent().getPackageName());
            // BIND_AUTO_CREATE starts the push service if needed. The logged boolean is
            // bindService's result; when it is false no callback arrives and this job never
            // schedules a stop.
            NeoLog.i("luzhi","bind "+getApplicationContext().bindService(intent, mconn, BIND_AUTO_CREATE));
        } catch (Exception ex) {
            NeoLog.i("zpy", "MessageHandleService handleClickMessage execption="+ex.getMessage());
            ex.printStackTrace();
        }
    }

    /**
     * Handles passthrough sub-type 1. It binds to the push service and, once connected, moves the
     * work onto the single executor, which asks the service for the whole pending passthrough list
     * of a package rather than one message. The list is filtered and delivered to the receiver,
     * then the binding is released and a delayed stop scheduled. Bind and unbind go through this
     * service's context, unlike the click path.
     */
    private void handlePassThroughMessage(final MessageHandleJob job) {
        try {
            NeoLog.i("MessageHandleService handlePassThroughMessage");
            Intent intent = new Intent();
            ComponentName baseIntent = AppUtil.getPushServiceComponentName(getApplicationContext());
            intent.setComponent(baseIntent);
            ServiceConnection mconn = new ServiceConnection() {
                public void onServiceConnected(ComponentName name, final IBinder service) {
                    NeoLog.i("zpy", "MessageHandleService handlePassThroughMessage onServiceConnected");
                    try {
                        // Captured because inside the Runnable, this refers to the Runnable, yet
                        // the finally must unbind this connection.
                        final ServiceConnection connection = this;
                        singleTaskExecutorService.execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    String destPackage = null;
                                    Bundle result;
                                    INBPushService nbservice=INBPushService.Stub.asInterface(service);
                                    Bundle bundle = job.getIntent().getExtras();
                                    if (bundle != null) {
                                        destPackage = bundle.getString("dest_package");
                                    }

                                    NeoLog.i("luzhi","dest_package "+destPackage);
                                    // A non-empty dest_package in the extras selects whose list is
                                    // fetched; otherwise the host package's own list is used.
                                    if (destPackage != null && !destPackage.equals("")) {
                                        result = nbservice.getPassthroughMessageList(destPackage);
                                    } else {
                                        result = nbservice.getPassthroughMessageList(getPackageName());
                                    }

                                    if (result != null) {
                                        NeoLog.i("zpy", "MessageHandleService handlePassThroughMessage="
                                                +result.toString());
                                        List<NeoPushMessage> messages = NeoPushMessage.fromBundleList(result);
                                        if (messages != null && messages.size() > 0) {
                                            Iterator<NeoPushMessage> iterator = messages.iterator();
                                            while (iterator.hasNext()) {
                                                NeoPushMessage message = iterator.next();
                                                NeoLog.i("zpy", "MessageHandleService handlePassThroughMessage =" + message.toString());
                                                // Filtering is skipped when running inside the push
                                                // app itself. Elsewhere, each message whose content
                                                // is a JSON object with a source field equal to the
                                                // fixed marker goes to SDKControllerMessageHandler
                                                // and is removed through the iterator, since
                                                // removing through the list during this loop would
                                                // throw ConcurrentModificationException. Content
                                                // that is not JSON or lacks source throws, is
                                                // caught, and the message stays in the list.
                                                if (getPackageName() != null
                                                        && !getPackageName().equals("cn.dradaria.neopush")) {
                                                    try {
                                                        JSONObject extraObject =
                                                                new JSONObject(message.getContent());
                                                        String source = null;
                                                        source = extraObject.getString("source");
                                                        if (source != null && source.equals("NubiaPush")) {
                                                            SDKControllerMessageHandler
                                                                    .handlePassthroughMessage(
                                                                            message.getContent(),
                                                                            getApplicationContext());
                                                            iterator.remove();
                                                        }
                                                    } catch (Exception ex) {

                                                    }
                                                }
                                            }
                                            // The receiver is called only if something is left
                                            // after filtering, so a list made only of marked
                                            // messages produces no callback.
                                            if (messages.size() > 0) {
                                                job.getHandleReceiver().onReceivePassThroughMessage(
                                                        messages);
                                            }
                                        }
                                    }
                                } catch (Exception ex) {
                                    NeoLog.i("zpy", "MessageHandleService handlePassThroughMessage execption="+ex.getMessage());
                                    ex.printStackTrace();
                                }finally {
                                    // Unbind and the delayed stop sit in finally so they happen
                                    // even when the fetch or the receiver throws.
                                    try {
                                        unbindService(connection);
                                    }catch (Exception e){

                                    }
                                    delayStopSelf();
                                }
                            }
                        });

                    } catch (Exception exception) {
                        // Reached when the executor rejects the task, for example after onDestroy
                        // shut it down. The binding is released at once, and unlike the normal
                        // path, no stop is scheduled.
                        NeoLog.i("luzhi","excutor reject 2");
                        try {
                            unbindService(this);
                        }catch (Exception e){
                        }
                        exception.printStackTrace();
                    }
                }

                public void onServiceDisconnected(ComponentName name) {
                    NeoLog.i("zpy", "MessageHandleService handlePassThroughMessage onServiceDisconnected");
                }

            };
            // Binds through this service's context, the same context the unbindService calls above
            // use.
            bindService(intent, mconn, BIND_AUTO_CREATE);
        } catch (Exception ex) {
            NeoLog.i("zpy", "MessageHandleService handlePassThroughMessage execption="+ex.getMessage());

            ex.printStackTrace();
        }
    }

    /**
     * Used by onBind for message_type 7. The messages arrive inline as a JSON array string under
     * msg_list in the job's extras instead of from the push service, so no binding happens. Each
     * element that is an object becomes a NeoPushMessage holding only the fields it contains.
     * After the same filtering as handlePassThroughMessage, the rest go to the receiver; this path
     * schedules no delayed stop.
     */
    private void handlePassThroughMessageNew(final MessageHandleJob job) {
        try {
            NeoLog.i("MessageHandleService handlePassThroughMessageNew");

            Bundle bundle = job.getIntent().getExtras();
            if (bundle == null) {
                return;
            }
            NeoLog.i("zpy", "MessageHandleService handlePassThroughMessageNew="
                    +bundle.toString());
            String msg = bundle.getString("msg_list");
            NeoLog.i("MessageHandleService handlePassThroughMessageNew msg_list："+msg);
            List<NeoPushMessage> messages = new ArrayList<NeoPushMessage>();
            if (!TextUtils.isEmpty(msg)) {
                JSONArray arrays = new JSONArray(msg);
                NeoLog.i("MessageHandleService handlePassThroughMessageNew");
                // Example: msg_list [{"title":"a","message_id":5},7] yields one message with title
                // a and id 5, and optJSONObject skips the element 7. A field of the wrong type,
                // such as a non-numeric message_id, throws and abandons the whole list in the
                // outer catch.
                for (int i = 0; i < arrays.length(); i++) {
                    JSONObject js = arrays.optJSONObject(i);
                    if (js != null) {
                        NeoLog.i("MessageHandleService handlePassThroughMessageNew js:" + js.toString());
                        NeoPushMessage message = new NeoPushMessage();
                        if (js.has("package_name")) {
                            message.setPackageName(js.getString("package_name"));
                        }

                        if (js.has("content")) {
                            message.setContent(js.getString("content"));
                        }
                        if (js.has("description")) {
                            message.setDescription(js.getString("description"));
                        }

                        if (js.has("message_id")) {
                            message.setMessageId(js.getLong("message_id"));
                        }

                        if (js.has("zte_message_id")) {
                            message.setZteMessageId(js.getString("zte_message_id"));
                        }
                        if (js.has("message_num")) {
                            message.setMessageNum(js.getInt("message_num"));
                        }
                        if (js.has("notify_type")) {
                            message.setNotifyType(js.getInt("notify_type"));
                        }

                        if (js.has("notify_id")) {
                            message.setNotifyId(js.getInt("notify_id"));
                        }
                        if (js.has("title")) {
                            message.setTitle(js.getString("title"));
                        }
                        if (js.has("message_type")) {
                            message.setType(js.getInt("message_type"));
                        }
                        if (js.has("extra")) {
                            // extra arrives as a string and is turned into a map by
                            // AppUtil.parseExtra.
                            message.setExtra(AppUtil.parseExtra(js.getString("extra")));
                        }

                        messages.add(message);
                    }
                }

            }
            // An absent or empty msg_list, or one with no object elements, ends here without
            // calling the receiver.
            if (messages.size() <= 0) {
                return;
            }

            Iterator<NeoPushMessage> iterator = messages.iterator();
            while (iterator.hasNext()) {
                NeoPushMessage message = iterator.next();
                NeoLog.i("zpy", "MessageHandleService handlePassThroughMessageNew ="+message.toString());
                // Same filter as the bound passthrough path: skipped inside the push app,
                // otherwise messages carrying the fixed source value go to
                // SDKControllerMessageHandler and are removed before delivery.
                if (getPackageName() != null
                        && !getPackageName().equals("cn.dradaria.neopush")) {
                    try {
                        JSONObject extraObject =
                                new JSONObject(message.getContent());
                        String source = null;
                        source = extraObject.getString("source");
                        if (source != null && source.equals("NubiaPush")) {
                            SDKControllerMessageHandler
                                    .handlePassthroughMessage(
                                            message.getContent(),
                                            getApplicationContext());
                            iterator.remove();
                        }
                    } catch (Exception ex) {

                    }
                }
            }
            if (messages.size() > 0) {
                job.getHandleReceiver().onReceivePassThroughMessage(
                        messages);
            }

        } catch (Exception ex) {
            NeoLog.i("zpy", "MessageHandleService handlePassThroughMessageNew execption=" + ex.getMessage());
            ex.printStackTrace();
        }
    }

    /**
     * Performs the local click action below Android Q, chosen by message_type. Type 3 opens
     * web_uri and type 4 opens download_uri with ACTION_VIEW, type 6 launches an activity in the
     * message's package, and type 5 opens that app or a configured component; any other type does
     * nothing. The extra string is parsed once into a map for types 3, 4 and 6, and type 5 reads
     * it again as a JSON object.
     */
    private void onMessageClick(Bundle bundle) {
        String extras = bundle.getString("extra");
        Map<String, String> extra = AppUtil.parseExtra(extras);
        int messageType = bundle.getInt("message_type");
        NeoLog.i("onMessageClick messageType=" + messageType);
        switch (messageType) {
            case 3:
                if (extra != null && !TextUtils.isEmpty(extra.get("web_uri"))) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(extra.get("web_uri")));
                    // The service is not an activity, so each startActivity here needs
                    // FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                break;
            case 4:
                if (extra != null && !TextUtils.isEmpty(extra.get("download_uri"))) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(extra.get("download_uri")));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                break;
            case 6: {
                String zte_package_name = bundle.getString("package_name");
                // Clicks aimed at the push app itself or at the second fixed package are ignored,
                // here and in type 5.
                if ("cn.dradaria.neopush".equals(zte_package_name)) {
                    return;
                }
                if ("com.talletia.aliveupdate".equals(zte_package_name)) {
                    return;
                }
                String data = bundle.getString("extra");
                NeoLog.i("NOTIFICATION_LAUNCH_ACTIVITY package=" + data);
                // intent_uri is used as an intent action inside the target package. The activity
                // starts only if the package manager resolves one, so a missing target is skipped
                // rather than started.
                if (extra != null && !TextUtils.isEmpty(extra.get("intent_uri"))) {
                    Intent intent = new Intent();
                    intent.setPackage(bundle.getString("package_name"));
                    intent.setAction(extra.get("intent_uri"));
                    ResolveInfo resolveinfo = getPackageManager().resolveActivity(intent, 0);
                    if (resolveinfo != null) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        String content = bundle.getString("content");
                        if (!TextUtils.isEmpty(content)) {
                            intent.putExtra("content", content);
                        }
                        startActivity(intent);
                    }
                }
            }
            break;
            case 5: {
                String zte_package_name = bundle.getString("package_name");
                NeoLog.i("NOTIFICATION_LAUNCH_APP package=" + zte_package_name);
                if ("cn.dradaria.neopush".equals(zte_package_name)) {
                    return;
                }
                if ("com.talletia.aliveupdate".equals(zte_package_name)) {
                    return;
                }
                String data = bundle.getString("extra");
                // Installed version code of the target package, compared below with targetVersion
                // from the extra JSON.
                int packageCode = AppUtil.getPackageCode(getApplicationContext(), zte_package_name);
                String isOpen = "false";
                JSONObject jsonObject = null;
                boolean hasFrame = false;
                // hasFrame becomes true only when extra parses as JSON with isOpen exactly "true"
                // and the installed code is at least targetVersion. Example: code 120,
                // targetVersion "100", isOpen "true" gives true. A targetVersion of "abc" throws
                // NumberFormatException, is caught and leaves it false, and a missing
                // targetVersion throws before isOpen is read.
                try {
                    jsonObject = new JSONObject(data);
                    String targetVersion = jsonObject.getString("targetVersion");
                    isOpen = jsonObject.getString("isOpen");
                    if ("true".equals(isOpen) && packageCode >= Integer.valueOf(targetVersion)) {
                        hasFrame = true;
                    }
                } catch (Exception e) {

                }

                if (hasFrame) {
                    try{
                        // If any of these four keys is missing, the exception is caught below and
                        // nothing is launched; the plain app launch in the else branch is not
                        // reached.
                        String action = jsonObject.getString("action");
                        String uri = jsonObject.getString("uri");
                        String className = jsonObject.getString("className");
                        String type = jsonObject.getString("type");
                        String extraStr[] = null;
                        try{
                            // The nested extra string holds key/value pairs: "$$" separates pairs
                            // and "$=" separates key from value, both matched literally by the
                            // escaped regexes. Example: "k1$=v1$$k2$=v2" gives k1→v1 and k2→v2,
                            // while a piece like "k3" or "a$=b$=c" does not split into exactly two
                            // parts and is dropped. A missing extra key leaves extraStr null and
                            // no bundle.
                            extraStr = jsonObject.getString("extra").split("\\$\\$");
                        }catch (Exception ex){
                            NeoLog.i("luzhi","json错误"+ex.getMessage());
                        }
                        Bundle extraBundle = null;

                        if (extraStr != null && extraStr.length > 0) {
                            extraBundle = new Bundle();
                            for (int i = 0; i < extraStr.length; i++) {
                                String[] tmp = null;
                                if (extraStr[i] != null) {
                                    tmp = extraStr[i].split("\\$=");
                                }
                                if (tmp != null && tmp.length == 2) {
                                    extraBundle.putString(tmp[0], tmp[1]);
                                }
                            }

                        }
                        // The argument order maps JSON type to dealpackage's dispatch action and
                        // JSON action to the intent action, with uri and className following.
                        dealpackage(getApplicationContext(), zte_package_name, type, action, uri,
                                className, extraBundle);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                } else {
                    // Without a configured launch, the app's launch intent from the package
                    // manager is started.
                    startActivity(getApplicationContext().getPackageManager()
                            .getLaunchIntentForPackage(zte_package_name));
                }
            }
            break;
            default:
                break;
        }

    }

    /**
     * Reports a click back to the push service as a send_click command, started through
     * startService on the component from AppUtil. Below Android Q the click action runs here first
     * through onMessageClick and isclick is sent as false. On Q and above nothing is launched here
     * and isclick is true.
     */
    private void sendClickMessage(Bundle bundle) {
        try {
            long messageId = bundle.getLong("message_id");
            NeoLog.i("MessageHandleService sendClickMessage " + "messageid=" + messageId);
            Intent intent = new Intent("cn.dradaria.neopush.SEND_COMMAND");
            ComponentName baseIntent = AppUtil.getPushServiceComponentName(getApplicationContext());
            intent.setComponent(baseIntent);
            Bundle controlBundle = new Bundle();
            boolean isClick = true;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                onMessageClick(bundle);
                isClick = false;
            }
            NeoLog.i("MessageHandleService sendClickMessage " + "isControlClick=" + isClick);
            controlBundle.putString("command", "send_click");
            controlBundle.putBoolean("isclick", isClick);
            // putAll runs after command and isclick are set, so a click bundle that itself
            // contains either key overwrites them.
            controlBundle.putAll(bundle);
            intent.putExtras(controlBundle);
            startService(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Handles the job at the head of mJobs, which need not be the one the caller just added; the
     * intent argument is only checked for null. For message_type 7 it dispatches by
     * message_sub_type: 1 goes to passthrough, 2 to 6 go to click handling, and others are
     * ignored. Any other type is a command result, turned into a NeoPushCommandMessage for the
     * receiver, after which a delayed stop is scheduled.
     */
    void doHandleIntent(Intent intent) {
        NeoLog.i("MessageHandleService onHandleIntent");

        if (intent == null) {
            return;
        }

        MessageHandleJob job = mJobs.poll();
        if (job == null) {
            return;
        }

        Bundle bundle = job.getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        // getInt returns 0 for a missing key, so a bundle without message_type falls into the
        // command branch and matches no case.
        int messageType = bundle.getInt("message_type");
        NeoLog.i("MessageHandleService onHandleIntent messageType=" + messageType);
        if (messageType == 7) {
            int subMessageType = bundle.getInt("message_sub_type");
            NeoLog.i("MessageHandleService onHandleIntent subMessageType=" + subMessageType);
            switch (subMessageType) {
                case 1:
                    handlePassThroughMessage(job);
                    break;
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
            // A missing result_code defaults to -1 and counts as failure; only 0 is success, and
            // failure also records the reason.
            int resultCode = bundle.getInt("result_code", -1);
            NeoPushCommandMessage message = new NeoPushCommandMessage();
            NeoLog.i("MessageHandleService command resultCode = " + resultCode);
            if (resultCode == 0) {
                message.setResult(true);
            } else {
                message.setResult(false);
                String reason = bundle.getString("reason");
                message.setReason(reason);
            }
            switch (messageType) {
                case 25:
                    message.setCommand("active");
                    job.getHandleReceiver().onCommandResult(message);
                    break;
                case 21:
                    if (message.isResult()) {
                        // The saved registration comes from SDKPrefEditor's stored values, not
                        // from this bundle, and is written only on success with a non-empty regId.
                        String regId = SDKPrefEditor.getRegId(getApplicationContext());
                        String appid = SDKPrefEditor.getAppId(getApplicationContext());
                        String appKey = SDKPrefEditor.getAppKey(getApplicationContext());

                        if ((regId != null) && (!regId.equals(""))) {
                            SharedPreferences sp =
                                    getSharedPreferences("SaveReg", 0);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("RegID", regId);
                            editor.putString("appID", appid);
                            editor.putString("appKey", appKey);
                            // Only inside the push app itself: a dest_package accepted by
                            // PushApplication.isUnrealpackage also gets its own key, for example
                            // RegID_p.a for dest_package p.a.
                            if ("cn.dradaria.neopush".equals(getPackageName())) {
                                String destPackage = job.getIntent().getStringExtra("dest_package");
                                if (destPackage != null && (PushApplication.isUnrealpackage(destPackage))) {
                                    String key = "RegID_" + destPackage;
                                    editor.putString(key, regId);
                                }
                            }
                            // commit writes synchronously on the current thread, before the
                            // receiver is called.
                            editor.commit();
                            NeoLog.i("luzhi", "registe success save regid success");
                        }
                    }
                    message.setCommand("register_app");
                    job.getHandleReceiver().onReceiveRegisterResult(message);
                    break;
                case 23:
                    message.setCommand("unregister_app");
                    job.getHandleReceiver().onCommandResult(message);
                    break;
                case 15:
                    message.setCommand("set_topic");
                    job.getHandleReceiver().onCommandResult(message);
                    break;
                case 17:
                    message.setCommand("unset_topic");
                    job.getHandleReceiver().onCommandResult(message);
                    break;
                case 13:
                    String topics;
                    List<String> topicList = null;
                    boolean gottopic = true;
                    // -1000 is the only code treated as a failed topic fetch. Any other code,
                    // including the -1 default, parses topics and reports the result through
                    // onReceiveTopicsResult.
                    if (resultCode == -1000) {
                        gottopic = false;
                    } else {
                        topics = bundle.getString("topics");
                        topicList = SDKUtils.parseTopicJSONToList(topics);
                    }
                    if (gottopic) {
                        job.getHandleReceiver().onReceiveTopicsResult(topicList);
                    } else {
                        message.setCommand("getTopics");
                        job.getHandleReceiver().onCommandResult(message);
                    }
                    break;
                case 19:
                    message.setCommand("set_alias");
                    job.getHandleReceiver().onCommandResult(message);
                    break;
                default:
                    break;
            }

            delayStopSelf(); //执行接口回调后stop intentservice
        }
    }

    /**
     * Builds a RECEIVE_MESSAGE intent from the given fields and processes it synchronously on the
     * calling thread, using the same receiver lookup as onHandleIntent. Exceptions inside the try,
     * such as a receiver class that cannot be loaded or cast, are printed and swallowed.
     */
    public void getMessage(long msgId, int msgType, int msgSubType, String pkgName, int resultCode,
                           String topics, String reason) throws RemoteException {

        Intent i = new Intent("cn.dradaria.neopush.RECEIVE_MESSAGE");
        Bundle bundle = new Bundle();
        bundle.putLong("message_id", msgId);
        bundle.putInt("message_type", msgType);
        bundle.putInt("message_sub_type", msgSubType);
        bundle.putString("package_name", pkgName);
        bundle.putInt("result_code", resultCode);
        bundle.putString("topics", topics);
        bundle.putString("reason", reason);
        i.putExtras(bundle);

        try {
            NeoLog.i("PushMessageHandler getMessage onHandleIntent=" + getPackageName());
            NeoLog.i("PushMessageHandler getMessage onHandleIntent reason=" + reason);
            // Passthrough (type 7) messages whose reason contains &&new_sdk_version are dropped
            // here, before any receiver lookup.
            if (!TextUtils.isEmpty(reason) && reason.contains("&&new_sdk_version")) {
                if (msgType == 7) {
                    return;
                }
            }
            // The action was just set above, so this switch always takes the RECEIVE_MESSAGE case.
            switch (i.getAction()) {
                case "cn.dradaria.neopush.RECEIVE_MESSAGE": {
                    Intent mIntent = new Intent("cn.dradaria.neopush.RECEIVE_MESSAGE");
                    // mIntent is only a query template limited to this package and never reaches
                    // the receiver, which gets i through the job. Extras are copied into it before
                    // the query only above API 19.
                    mIntent.setPackage(getPackageName());
                    if (Build.VERSION.SDK_INT > 19)
                        mIntent.putExtras(i);
                    List<ResolveInfo> receivers = getPackageManager()
                            .queryBroadcastReceivers(mIntent, 32);
                    ActivityInfo resolve = null;
                    if (receivers != null) {
                        for (ResolveInfo r : receivers) {
                            NeoLog.i("resolve info " + r.resolvePackageName + " ");
                            final ActivityInfo activityInfo = r.activityInfo;
                            // The first receiver declared in this package wins; receivers from
                            // other packages are ignored.
                            if (activityInfo != null && (activityInfo.packageName.equals(getPackageName()))) {
                                NeoLog.i("PushMessageHandler hasActivityInfo");
                                resolve = activityInfo;
                                break;
                            }
                        }
                    }
                    if (resolve != null) {
                        // The receiver is created by reflection, so the declared class needs an
                        // accessible no-arg constructor and must extend PushMessageReceiver;
                        // otherwise the exception lands in the catch below.
                        PushMessageReceiver receiver =
                                (PushMessageReceiver) Class.forName(resolve.name).newInstance();
                        if (Build.VERSION.SDK_INT <= 19) {
                            mIntent.putExtras(i);
                        }
                        addJob(new MessageHandleJob(receiver, i));
                        doHandleIntent(i);
                    }
                }
                break;
                default:
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Usually this only returns mBinder. An intent with isNotBind true also carries a message,
     * handled inline on the main thread. The job is added and then polled straight back, so an
     * older queued job may be taken instead. A type 7 job goes to handlePassThroughMessageNew; any
     * other type is re-queued at the tail, and doHandleIntent processes the queue head.
     */
    @Override
    public IBinder onBind(Intent intent) {
        NeoLog.i("luzhi","PushMessageHandler onbind");
        if (intent!=null){
            boolean isNotBind=intent.getBooleanExtra("isNotBind",false);
            NeoLog.i("luzhi","PushMessageHandler onbind isNotBind:"+isNotBind);
            if (isNotBind){
                try {
                    NeoLog.i("PushMessageHandler onBind=" + getPackageName());
                    Intent mIntent = new Intent("cn.dradaria.neopush.RECEIVE_MESSAGE");
                    mIntent.setPackage(getPackageName());
                    if (Build.VERSION.SDK_INT > 19){
                        mIntent.putExtras(intent);
                    }

                    List<ResolveInfo> receivers = getPackageManager().queryBroadcastReceivers(mIntent, 32);
                    ActivityInfo resolve = null;
                    if (receivers != null) {
                        for (ResolveInfo r : receivers) {
                            NeoLog.i("PushMessageHandler onBind resolve info " + r.resolvePackageName + " ");
                            final ActivityInfo activityInfo = r.activityInfo;
                            if (activityInfo != null && (activityInfo.packageName.equals(getPackageName()))) {
                                NeoLog.i("PushMessageHandler onBind hasActivityInfo");
                                resolve = activityInfo;
                                break;
                            }
                        }
                    }
                    if (resolve != null) {
                        PushMessageReceiver receiver = (PushMessageReceiver) Class.forName(resolve.name).newInstance();
                        if (Build.VERSION.SDK_INT <= 19) {
                            mIntent.putExtras(intent);
                        }
                        addJob(new MessageHandleJob(receiver, intent));
                        MessageHandleJob job = mJobs.poll();
                        Bundle bundle;
                        if (job != null) {
                            bundle = job.getIntent().getExtras();
                            if (bundle != null) {
                                if (bundle.getInt("message_type") == 7) {
                                    handlePassThroughMessageNew(job);
                                } else {
                                    // Re-adding puts the job at the tail, so doHandleIntent may
                                    // again pick an older job first; the intent passed there only
                                    // has to be non-null.
                                    mJobs.add(job);
                                    doHandleIntent(intent);
                                }
                            } else {
                                // With no extras, handlePassThroughMessageNew returns at once, so
                                // such a job is dropped.
                                handlePassThroughMessageNew(job);
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        return mBinder;
    }

    /**
     * The handler is created here on the main thread, so STOP messages and stopSelf run there.
     */
    public void onCreate() {
        super.onCreate();
        handler=new ServiceHandler(this);
    }

    /**
     * Cancels any pending stop and shuts the executor down. Tasks already submitted may still run,
     * but later execute calls are rejected and land in the rejection catches.
     */
    public void onDestroy() {
        NeoLog.i("luzhi","intentservice  ondestroy");
        try {
            if (handler!=null){
                handler.removeCallbacksAndMessages(null);
            }
            singleTaskExecutorService.shutdown();
        }catch (Exception e){

        }
        super.onDestroy();
    }

    /**
     * Runs on the executor thread and handles only RECEIVE_MESSAGE intents; others are ignored. It
     * finds this package's receiver, queues a job for the intent and processes the queue head
     * through doHandleIntent. Failures are only logged.
     */
    protected void onHandleIntent(Intent intent) {
        try {
            NeoLog.i("luzhi", "PushMessageHandler onHandleIntent=" + getPackageName());
            if (intent == null) {
                return;
            }

            if ("cn.dradaria.neopush.RECEIVE_MESSAGE".equals(intent.getAction())) {
                Intent mIntent = new Intent("cn.dradaria.neopush.RECEIVE_MESSAGE");
                mIntent.setPackage(getPackageName());
                if (Build.VERSION.SDK_INT > 19){
                    mIntent.putExtras(intent);
                }

                List<ResolveInfo> receivers = getPackageManager().queryBroadcastReceivers(mIntent, 32);
                ActivityInfo resolve = null;
                if (receivers != null) {
                    for (ResolveInfo r : receivers) {
                        final ActivityInfo activityInfo = r.activityInfo;
                        if (activityInfo != null && (activityInfo.packageName.equals(getPackageName()))) {
                            NeoLog.i("PushMessageHandler hasActivityInfo");
                            resolve = activityInfo;
                            break;
                        }
                    }
                }

                if (resolve != null) {
                    PushMessageReceiver receiver = (PushMessageReceiver) Class.forName(resolve.name).newInstance();
                    if (Build.VERSION.SDK_INT <= 19){
                        mIntent.putExtras(intent);
                    }
                    addJob(new MessageHandleJob(receiver, intent));
                    doHandleIntent(intent);
                }
            }
        } catch (Exception ex) {
            NeoLog.i("PushMessageHandler onHandleIntent=" + ex.getMessage());
        }

    }

    /**
     * Removing pending messages here also drops any scheduled stop, so the service keeps running
     * until a later delayStopSelf schedules one again.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        NeoLog.i("luzhi","onLowMemory");
        if (handler!=null){
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Each start cancels any pending delayed stop so the service stays up for the new work. It
     * then queues onHandleIntent on the single worker, keeping that work off the main thread; a
     * rejection after shutdown is only logged.
     */
    public int onStartCommand(final Intent intent, int flags, int startId) {
        if (handler!=null){
            handler.removeCallbacksAndMessages(null);
        }
        try{
            singleTaskExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    onHandleIntent(intent);
                }
            });
        }catch (Exception e){
            NeoLog.i("luzhi","excutor reject 1");
        }
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * As in onLowMemory, removing the task cancels a pending stop rather than stopping the
     * service.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        NeoLog.i("luzhi","onTaskRemoved");
        if (handler!=null){
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Returns the Service default, false, so onRebind is not called for later binds.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        NeoLog.i("luzhi","intentservice  onUnbind");
        return super.onUnbind(intent);
    }
}
