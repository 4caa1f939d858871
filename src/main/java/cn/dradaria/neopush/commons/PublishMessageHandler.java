/*
 * Turns a batch of pushed messages into cached schedule records. For the messages that are due
 * now, it also produces status-bar notifications, launcher icon badges or pass-through service
 * commands. handlePublishMessage drops expired entries, adds jitter to show times and caches them
 * through MessageDbHelper, shows the entries due within a minute, then asks the push service to
 * requery its database. For notification types, the code first probes whether the target package
 * exposes the SDK service (getSdkVersion, doSdkVersion), and builds the notification only inside
 * that callback. Icons, labels, channel, and the click, delete and download pending intents are
 * chosen there, and the intents all route back to the push service component. Most steps catch
 * their own exceptions, and processed messages are marked through MessageDbHelper.notifyMessage.
 */
package cn.dradaria.neopush.commons;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;
import android.widget.RemoteViews;

import cn.dradaria.neopush.database.MessageDbHelper;
import cn.dradaria.neopush.protocol.model.message.MessageContent;
import cn.dradaria.neopush.protocol.model.message.MsgNotifyContent;
import cn.dradaria.neopush.protocol.model.message.PublishMsg;
import cn.dradaria.neopush.protocol.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class PublishMessageHandler {
    /**
     * Launcher content provider that receives icon badge requests; beginnotifyBreathIcon calls it
     * with METHOD_FANCY_ICON and a bundle keyed by the two EXTRA_ names below.
     */
    private static final Uri mUri = Uri.parse("content://cn.dradaria.launcher.unreadMark");
    private static final String METHOD_FANCY_ICON = "fancyIcon";
    private static final String EXTRA_PACKAGE_NAME = "packageName";
    private static final String EXTRA_CLASS_NAME= "className";
    /**
     * Works in two passes over the same list, so every entry is cached and annotated before any is
     * displayed. Times in MessageContent are seconds since the epoch, while the clock is read in
     * milliseconds and divided by 1000 at each check, so the two passes can see slightly different
     * values of now.
     */
    public static void handlePublishMessage(Context context, PublishMsg.Publish publish) {

        ArrayList<MessageContent> msgs = publish.getMsgs();
        // The loops index msgs by getMessageNum rather than msgs.size(), so a count larger than
        // the list throws IndexOutOfBoundsException out of this method.
        int num = publish.getMessageNum();

        if (msgs != null && num > 0) {
            for (int i = 0; i < num; i++) {
                MessageContent publishEntity = msgs.get(i);
                NeoLog.i("luzhi", "overdateTime " + publishEntity.overDatetime + " randomTime " + publishEntity.randomTime);
                // An overDatetime of 0 means the entry never expires. Otherwise, an entry whose
                // deadline has passed is neither cached nor shown, and the second pass repeats the
                // same test.
                if (publishEntity.overDatetime == 0 || publishEntity.overDatetime >= (System.currentTimeMillis() / 1000)) {
                    // Computed before caching, from the last notify time stored for this entry's
                    // derived notify id, so the decision reflects notifications shown before this
                    // batch.
                    boolean shouldUseSoundOrVibrate = shouldUseSoundOrVibrate(context, publishEntity);
                    NeoLog.i("luzhi", "showtime " + publishEntity.showtime);
                    boolean res = false;
                    // Entries due at least 60 seconds in the future are only stored for later.
                    // Example: with now at 1000, a showtime of 1100 gives 100, so the entry is
                    // cached; a showtime of 1030 gives 30 and falls to the immediate branch.
                    if (publishEntity.showtime != 0 && publishEntity.showtime - (System.currentTimeMillis() / 1000) >= 60) {

                        NeoLog.i("luzhi", "大于一分钟，存储");
                        // Adds a random delay in [0, randomTime) seconds; randomTime 300 with a
                        // random value of 0.5 moves showtime 150 seconds later.
                        if (publishEntity.randomTime > 0) {
                            long show = ((long) (Math.random() * publishEntity.randomTime));
                            publishEntity.showtime += show;
                        }
                        res = MessageDbHelper.cacheNewMessage(context, publishEntity);

                    } else {
                        NeoLog.i("luzhi", "立即推送  " + publishEntity.showtime);
                        // When jitter is requested, an immediate entry is turned into a scheduled
                        // one: showtime 0 becomes now plus the delay, and a near showtime is
                        // pushed later. The second pass then skips it because randomTime is not 0,
                        // leaving it to the cached record.
                        if (publishEntity.randomTime > 0) {
                            if (publishEntity.showtime == 0) {
                                long show = ((long) (Math.random() * publishEntity.randomTime));
                                publishEntity.showtime = ((System.currentTimeMillis() / 1000) + show);
                            } else {
                                long show = ((long) (Math.random() * publishEntity.randomTime));
                                publishEntity.showtime += show;

                            }

                        }
                        // Both branches cache the entry and differ only in timing, so later
                        // database queries work from the cached record.
                        res = MessageDbHelper.cacheNewMessage(context, publishEntity);
                    }
                    // A cache write that returns false is treated as already pushed, which stops
                    // the second pass from displaying the entry.
                    if (!res) {
                        publishEntity.setisAlreadypush(true);
                    }
                    if (shouldUseSoundOrVibrate) {
                        publishEntity.setShouldUseSoundOrVibrate(true);
                    }

                    if (shouldUseSoundOrVibrate || !res) {
                        msgs.set(i, publishEntity);
                    }
                }
            }
        }
        // Reads the showtime values the first pass may have rewritten, and displays only entries
        // due within the next minute.
        if (msgs != null && num > 0) {
            for (int i = 0; i < num; i++) {
                MessageContent publishEntity = msgs.get(i);
                NeoLog.i("luzhi", "overdateTime " + publishEntity.overDatetime + " randomTime " + publishEntity.randomTime);
                if (publishEntity.overDatetime == 0 || publishEntity.overDatetime >= (System.currentTimeMillis() / 1000)) {
                    //不大于一分钟的推送直接走 没有时间需求的即刻推
                    if (publishEntity.showtime == 0 || publishEntity.showtime - (System.currentTimeMillis() / 1000) < 60) {
                        NeoLog.i("luzhi", "立即推送  " + publishEntity.showtime);
                        // Shows only entries without jitter whose caching succeeded; jittered or
                        // uncached entries are left for the database query triggered below.
                        if (publishEntity.randomTime == 0 && !publishEntity.isAlreadypush) {
                            showMessage(context, publishEntity, publishEntity.shouldUseSoundOrVibrate);
                        }
                    }
                }
            }
        }

        // Always sent, even when the batch was null or empty, so the push service rereads the
        // cached messages and handles the scheduled ones.
        NotifyToQueryData(context);

    }

    /**
     * Type 1 is delivered as a pass-through command to the app's SDK service, types 2 to 7 go
     * through notifyMessage, and any other type is dropped without a trace.
     */
    public static void showMessage(Context context, MessageContent publish, boolean useSoundOrVibrate) {
        NeoLog.i("luzhi_nubia_push", "showMessage MessageContent=" + publish.toString());

        switch (publish.type) {
            case 1:
                passthroughMessage(context, publish);
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                notifyMessage(context, useSoundOrVibrate, publish);
                break;
            default:
                break;
        }
    }

    /**
     * Same dispatch as showMessage, without the log line.
     */
    public static void showMessageNotCache(Context context, MessageContent publish, boolean useSoundOrVibrate) {
        switch (publish.type) {
            case 1:
                passthroughMessage(context, publish);
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                notifyMessage(context, useSoundOrVibrate, publish);
                break;
            default:
                break;
        }
    }

    /**
     * The notification is built only inside the callback. getSdkVersion runs the callback at once
     * when the target app is not running, or from the handler about one second after binding. Type
     * 7 becomes a launcher icon badge instead of a notification. Exceptions from either path are
     * printed and swallowed.
     */
    private static void notifyMessage(final Context context, final boolean useSoundOrVibrate, final MessageContent publish) {

        getSdkVersion(context, publish.packageName, true, new getVersionListener() {
            @Override
            public void complete(boolean hasSdk) {
                try {
                    NeoLog.i("PublishMessageHandler", "notifyMessage publish.type:"+ publish.type);
                    if(7 != publish.type){
                        beginnotify(context, useSoundOrVibrate, publish, hasSdk);
                    }else{
                        beginnotifyBreathIcon(context, publish);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Builds and posts one notification. The first branch handles messages whose extra names this
     * push app as appSource on API 23+; it posts through this app's NotificationManager, possibly
     * on behalf of a proxy package. The second branch posts through a context created for the
     * target package. Paths that do not return early end by marking the message processed and
     * optionally waking the screen.
     */
    private static void beginnotify(Context context, boolean useSoundOrVibrate, MessageContent publish, boolean hasSdk) {
        NeoLog.i("luzhi_nubia_push", "notifyMessage publish=" + publish.toString());
        // The current time in milliseconds serves as the appId key for both the notify id lookup
        // and cacheNewNotify in this call.
        long appId = System.currentTimeMillis();

        try {

            // Set when the icon package is the message's own package; it reaches ShowDownloadView
            // as its isShowOnNotificationBar argument.
            boolean isshow = false;
            Icon icon = null;
            Bitmap bit = null;
            String mainAppLabelName = null;

            // Requires API 23 and an appSource naming this push app; any other message, including
            // one with a null extra, takes the second branch.
            if (Build.VERSION.SDK_INT >= 23 && isFromNubiaPush(publish)) {

                NeoLog.i("luzhi_nubia_push", "sdk 6.0");
                boolean isApp = AppUtil.isAppInstall(context, publish.packageName);
                boolean isDownloadStrategy = isStrategyDefault(context, publish);
                boolean typeComm = isMsgTypeComm(context, publish);
                NeoLog.i("luzhi_nubia_push", "beginnotify isApp=" + isApp+",isStrategyDefault:"+isDownloadStrategy+",isTypeComm:"+typeComm);
                // Drops download messages (type 4) for an app that is already installed. It also
                // drops non-download messages for a missing app, unless the push strategy is the
                // default. Example: app missing, push_strategy 1 and type 5 is dropped, while
                // push_strategy 0 continues. These returns mark the message but skip the screen
                // wake at the end.
                if ((isApp && publish.type == 4) || (!isApp && !isDownloadStrategy && (publish.type != 4))) {
                    MessageDbHelper.notifyMessage(context, publish.messageId);
                    return;
                }

                NeoLog.i("luzhi_nubia_push", "beginnotify isTypeComm:" + typeComm);
                // Messages with push_type 1 are suppressed when the switch stored for the current
                // uid is 0; an empty uid skips the check.
                if (typeComm) {// 过滤营销类消息
                    String uid = AppUtil.getNubiaUid(context);
                    NeoLog.i("luzhi_nubia_push", "beginnotify uid:" + uid);
                    if (!TextUtils.isEmpty(uid)) {
                        int swt = MessageDbHelper.getSwitchByUId(context, uid);
                        NeoLog.i("luzhi_nubia_push", "beginnotify swt:" + swt);
                        if (swt == 0) {
                            MessageDbHelper.notifyMessage(context, publish.messageId);
                            return;
                        }
                    }
                }

                // A missing app whose extra enables a proxy at a sufficient version is presented
                // under the proxy package, and isApp false makes a click search for the app. Every
                // other case, including a missing app under the default strategy, is treated as
                // installed and uses the message's own package.
                boolean isFromDownloadAppPushConfig = isFromDownloadOrShowAppDetail(context, publish);
                NeoLog.i("luzhi_nubia_push", "isApp:" + isApp + ",isFromDownloadOrShowAppDetail:" + isFromDownloadAppPushConfig);
                String packagename;
                if (!isApp && isFromDownloadAppPushConfig) { // 由应用中心弹出或者展示应用详细页面
                    isApp = false;
                    packagename = getProxyPackage(publish); // 拿到 proxy.packageName
                } else {
                    isApp = true;
                    packagename = publish.packageName;
                }

                NeoLog.i("luzhi_nubia_push", "packagename:" + packagename + ",publish.packageName:" + publish.packageName);


                NotificationManager notifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // One-element arrays act as out-parameters that android0_icon_appname fills with
                // the label and with the package whose icon it used.
                String[] appname = {null};
                String[] iconPackNames = {null};
                // From API 26, the icon, label and icon package depend on the message type.
                // Earlier versions take the icon straight from packagename and leave the label
                // null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    bit = android0_icon_appname(context, publish, isApp, packagename, appname, iconPackNames);
                    mainAppLabelName = appname[0];
                    if (bit != null) {
                        icon = Icon.createWithBitmap(bit);
                    }

                } else {
                    bit = AppUtil.getAppIcon(context, packagename);
                    iconPackNames[0] = packagename;
                    if (bit != null) {
                        icon = Icon.createWithBitmap(bit);
                    }
                }

                Notification.Builder builder = null;

                // Bit 0x10 selects the high-importance channel, which is created further down,
                // before notify, only when the same bit is set. Otherwise the default-importance
                // channel is registered here on every call; registering an existing id does not
                // reset the user's settings for it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && ((publish.notifyType & 0x10) != 0)) {
                    builder = new Notification.Builder(context, "channel_nubiapush");
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notifyManager.createNotificationChannel(new NotificationChannel("channel_nubiapush_default", "消息中心", NotificationManager.IMPORTANCE_DEFAULT));
                    builder = new Notification.Builder(context, "channel_nubiapush_default");
                } else {
                    builder = new Notification.Builder(context);
                }

                NeoLog.i("nubiaPush", "begin notify iconPackName="+iconPackNames[0]);

                // True whenever no proxy package was substituted. canShow then consults the
                // settings provider, and its result is copied into the extras as
                // show_on_notification_bar.
                if (packagename != null && packagename.equals(publish.packageName)) {
                    boolean canShow = canShow(context, publish);
                    NeoLog.i("nubiaPush", "canshow=" + canShow);
                    if (canShow) {
                        publish.isShowOnNotificationBar = true;
                    }
                    isshow = true;
                }
                // Without an icon, nothing is posted and no show command is sent, but the message
                // is still marked processed after the try block.
                if (icon != null) {
                    // Download messages for the message's own package use the custom RemoteViews
                    // layout when this app ships one; everything else gets a standard
                    // notification.
                    if (publish.type == 4 && isHasNotificationView(context) && packagename != null && packagename.equals(publish.packageName)) {
                        builder.setSmallIcon(icon);
                        builder.setDeleteIntent(getDelPandinIntent(context, publish.messageId));
                        ShowDownloadView(context, publish, hasSdk, notifyManager, builder, useSoundOrVibrate, isshow, bit, mainAppLabelName, true, iconPackNames[0]);
                    } else {

                        builder.setSmallIcon(icon);
                        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
                            // The large picture comes from nb_mess_icon_url in the extra. A
                            // missing key yields a null URL, and the fetched bitmap, if any,
                            // decides whether a large icon is set.
                            Bitmap bitMess = PicUtils.getBitmapWithUrl(getMessPicDownUrl(publish), 1);
                            NeoLog.i("nubiaPush", "setLargeIcon bitMess="+bitMess);
                            if(bitMess!=null) {
                                builder.setLargeIcon(bitMess);
                            }
                        }
                        builder.setAutoCancel(true);
                        builder.setWhen(System.currentTimeMillis());
                        builder.setShowWhen(true);
                        builder.setContentTitle(publish.title);
                        builder.setContentText(publish.description);
                        builder.setContentIntent(createPendingIntent(context, publish, packagename, hasSdk, isApp));
                        builder.setDeleteIntent(getDelPandinIntent(context, publish.messageId));
                        builder.setAutoCancel(true);

                        NeoLog.i("nubiaPush", "setPriority PRIORITY_MAX");
                        // The extras carry the substitute app name under the platform key
                        // android.substName, the bar visibility flag, message_id and
                        // use_custom_icon.
                        Bundle bundle = new Bundle();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            builder.setGroup("neopush");
                            if (!TextUtils.isEmpty(mainAppLabelName)) {
                                bundle.putString("android.substName", mainAppLabelName);
                            }
                        }
                        bundle.putBoolean("show_on_notification_bar", publish.isShowOnNotificationBar);
                        bundle.putLong("message_id", publish.messageId);
                        bundle.putBoolean("use_custom_icon", true);
                        builder.setExtras(bundle);

                        int notifyType = publish.notifyType;
                        NeoLog.i("nubiaPush", "notifyMessage notifyType=" + notifyType);
                        // From API 26, sound, vibration and lights come from the channel. With bit
                        // 0x10, the channel is rebuilt with IMPORTANCE_MAX: bit 2 keeps the
                        // default sound, bit 4 enables vibration and bit 1 enables lights, each
                        // only when useSoundOrVibrate is true. Example: notifyType 0x16 with
                        // useSoundOrVibrate true gives sound and vibration without lights.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            if ((notifyType & 0x10) != 0) {
                                builder.setPriority(Notification.PRIORITY_MAX);
                                NotificationChannel channel = new NotificationChannel("channel_nubiapush", "消息中心", NotificationManager.IMPORTANCE_MAX);
                                NeoLog.i("nubiaPush", "NotificationChannel IMPORTANCE_MAX");
                                if (((notifyType & 2) != 0)) {
                                    if (useSoundOrVibrate) {
                                        NeoLog.i("setNotificationType NotificationChannel NOTIFY_TYPE_SOUND=" + notifyType);
                                    } else {
                                        channel.setSound(null, null);
                                    }
                                } else {
                                    channel.setSound(null, null);
                                }

                                if (((notifyType & 4) != 0)) {
                                    if (useSoundOrVibrate) {
                                        channel.enableVibration(true);
                                        NeoLog.i("setNotificationType NotificationChannel NOTIFY_TYPE_VIBRATE=" + notifyType);
                                    } else {
                                        channel.enableVibration(false);
                                    }

                                } else {
                                    channel.enableVibration(false);
                                }

                                if (((notifyType & 1) != 0)) {
                                    if (useSoundOrVibrate) {
                                        channel.enableLights(true);
                                        NeoLog.i("setNotificationType NotificationChannel NOTIFY_TYPE_VIBRATE=" + notifyType);
                                    } else {
                                        channel.enableLights(false);
                                    }

                                } else {
                                    channel.enableLights(false);
                                }

                                notifyManager.createNotificationChannel(channel);
                            }

                        } else {
                            // Before API 26 only the priority is set here; sound, vibration and
                            // lights come from setNotificationType after build.
                            if ((notifyType & 0x10) != 0) {
                                builder.setPriority(Notification.PRIORITY_MAX);
                                NeoLog.i("nubiaPush", "setPriority IMPORTANCE_MAX");
                            }

                        }


                        Notification notification = builder.build();
                        // Also ORs the legacy defaults into the built notification, using the same
                        // bits and the same useSoundOrVibrate gate.
                        setNotificationType(useSoundOrVibrate, notification, publish);

                        // A random id is used unless a stored record matches the icon package and
                        // notifyId. In that case its id is reused, so the new notification
                        // replaces the earlier one instead of adding another.
                        int notifyid = UUID.randomUUID().hashCode();

                        MsgNotifyContent msgNotify = MessageDbHelper.getMsgNotify(context, appId, iconPackNames[0], publish.notifyId);
                        int actualid = notifyid;
                        if (msgNotify != null) {
                            actualid = msgNotify.notifyId;
                        }

                        NeoLog.i("luzhi", "notifyMessage actualid=" + actualid);
                        // Posted only when the target app exposes the SDK service, or for type 5
                        // messages. The id record is stored and the show command is sent either
                        // way.
                        if (hasSdk) {
                            notifyManager.notify(actualid, notification);
                        } else {
                            if (publish.type == 5) {
                                notifyManager.notify(actualid, notification);
                            }
                        }

                        MessageDbHelper.cacheNewNotify(context, appId, iconPackNames[0], actualid, publish.notifyId);

                    }

                    // Reports the message as shown to the push service, once per call that had an
                    // icon, whichever branch built the notification.
                    sendShow(context, publish);

                }
            } else {

                // Same push_type 1 filter as the first branch, applied before any install checks.
                boolean sdkIntegrated = isMsgTypeComm(context, publish);
                if (sdkIntegrated) {
                    String uid = AppUtil.getNubiaUid(context);
                    NeoLog.i("luzhi_nubia_push", "beginnotify uid=" + uid);
                    if (!TextUtils.isEmpty(uid)) {
                        int swt = MessageDbHelper.getSwitchByUId(context, uid);
                        NeoLog.i("luzhi_nubia_push", "beginnotify swt=" + swt);
                        if (swt == 0) {
                            MessageDbHelper.notifyMessage(context, publish.messageId);
                            return;
                        }
                    }
                }
                NeoLog.i("luzhi_nubia_push", "beginnotify 下载应用packageName="+publish.packageName);
                // Download messages addressed to this push app name the app to fetch in
                // download_package. They are dropped when that app is already installed; a
                // malformed extra is printed and processing continues.
                if ("cn.dradaria.neopush".equals(publish.packageName)) {
                    try {

                        NeoLog.i("luzhi_nubia_push", "beginnotify type="+publish.type);
                        if (publish.type == 4) {
                            JSONObject jsonObject = new JSONObject(publish.extra);
                            String dwnlPkName = jsonObject.getString("download_package");
                            NeoLog.i("luzhi_nubia_push", "beginnotify 下载应用dwnlPk="+dwnlPkName);
                            boolean isApp = AppUtil.isAppInstall(context, dwnlPkName);
                            NeoLog.i("luzhi_nubia_push", "beginnotify 下载应用isApp="+isApp);
                            if (isApp) {
                                MessageDbHelper.notifyMessage(context, publish.messageId);
                                return;
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The target package must be installed, because the notification is built from a
                // context created for it and createPackageContext throws for an unknown package.
                boolean isApp = AppUtil.isAppInstall(context, publish.packageName);
                if (!isApp) {
                    MessageDbHelper.notifyMessage(context, publish.messageId);
                    return;
                }
                NotificationManager notifyManager = null;
                Notification.Builder builder = null;
                String packagename = publish.packageName;
                // Both the NotificationManager and the builder are taken from the target package's
                // context instead of this app's.
                Context pkgContext = context.createPackageContext(packagename, 0);
                NeoLog.i("luzhi", "notifyMessage package=" + pkgContext.getPackageName());
                notifyManager = (NotificationManager) pkgContext.getSystemService(Context.NOTIFICATION_SERVICE);
                int sdkVersion = Build.VERSION.SDK_INT;

                if (sdkVersion >= Build.VERSION_CODES.O && ((publish.notifyType & 0x10) != 0)) {
                    builder = new Notification.Builder(pkgContext, "channel_nubiapush");
                } else if (sdkVersion >= Build.VERSION_CODES.O) {
                    notifyManager.createNotificationChannel(new NotificationChannel("channel_nubiapush_default", "消息中心", NotificationManager.IMPORTANCE_DEFAULT));
                    builder = new Notification.Builder(pkgContext, "channel_nubiapush_default");
                } else {
                    builder = new Notification.Builder(pkgContext);
                }


                // packagename was just copied from publish.packageName, so this holds whenever
                // that name is not null.
                if (packagename != null && packagename.equals(publish.packageName)) {
                    boolean canShow = canShow(context, publish);
                    NeoLog.i("nubiaPush", "notifyMessage canshow2=" + canShow);
                    if (canShow) {
                        publish.isShowOnNotificationBar = true;
                    }
                    isshow = true;
                }

                // Resource id of the target app's icon, used as the small icon when no Icon object
                // is available; the code never sets a value of 0 or below.
                int appIconResourceId = AppUtil.getAppIconResourceId(context, packagename);

                NeoLog.i("getAppIconResourceId=" + appIconResourceId);
                String[] appname = {null};

                String[] iconPackName = {null};

                NeoLog.i("beginnotify packagename=" + packagename);

                // A foreign package supplies its own icon and no label. This push app's own
                // messages resolve the icon, label and icon package by message type. Only API 26+
                // turns the bitmap into an Icon here.
                if (sdkVersion >= 26) {

                    if (!"cn.dradaria.neopush".equals(packagename)) {
                        bit = (AppUtil.getAppIcon(context, packagename));
                        iconPackName[0] = packagename;
                    } else {
                        bit = android0_icon_appname(context, publish, true, packagename, appname, iconPackName);
                        mainAppLabelName = appname[0];
                    }
                    if (bit != null) {
                        icon = Icon.createWithBitmap(bit);
                    }

                } else {
                    if (!"cn.dradaria.neopush".equals(packagename)) {
                        bit = (AppUtil.getAppIcon(context, packagename));
                        iconPackName[0] = packagename;
                    } else {
                        bit = android0_icon_appname(context, publish, true, packagename, appname, iconPackName);
                        mainAppLabelName = appname[0];
                    }

                }

                NeoLog.i("luzhi_nubia_push", "bit2=" + bit + "&icon2=" + icon + "&&appLabelName2=" + mainAppLabelName+",iconPackName:"+iconPackName[0]);

                // Nothing is posted when no bitmap was found, but the message is still marked
                // processed after the try block.
                if (bit != null) {
                    if (publish.type == 4 && isHasNotificationView(context) && packagename != null && packagename.equals(publish.packageName)) {
                        // Above API 23, the small icon is the bitmap Icon (created here below API
                        // 26), falling back to the resource id. At API 23 or below only the
                        // resource id is used, and the bitmap also becomes the large icon when
                        // AppUtil.isNubiaRom reports true.
                        if (sdkVersion > 23) {
                            if (sdkVersion < 26) {
                                icon = Icon.createWithBitmap(bit);
                            }
                            if (icon != null) {
                                builder.setSmallIcon(icon);
                            } else if (appIconResourceId > 0) {
                                builder.setSmallIcon(appIconResourceId);
                            }
                        } else {
                            if (AppUtil.isNubiaRom(context)) {
                                if (appIconResourceId > 0) {
                                    builder.setSmallIcon(appIconResourceId);
                                }
                                builder.setLargeIcon(bit);
                            } else {
                                if (appIconResourceId > 0) {
                                    builder.setSmallIcon(appIconResourceId);
                                }
                            }
                        }
                        // True when the message targets this push app itself; it is passed on as
                        // the isnubiapush_show extra of the download intent.
                        boolean isNubiaPushShow = packagename.equals(context.getPackageName());

                        builder.setDeleteIntent(getDelPandinIntent(context, publish.messageId));
                        ShowDownloadView(context, publish, hasSdk, notifyManager, builder, useSoundOrVibrate, isshow, bit, mainAppLabelName, isNubiaPushShow, iconPackName[0]);

                    } else {

                        if (sdkVersion > 23) {
                            if (sdkVersion >= 26) {
                                Bitmap bitMess = PicUtils.getBitmapWithUrl(getMessPicDownUrl(publish), 1);
                                NeoLog.i("nubiaPush", "setLargeIcon bitMess="+bitMess);
                                if(bitMess!=null) {
                                    builder.setLargeIcon(bitMess);
                                }
                            } else {
                                icon = Icon.createWithBitmap(bit);
                            }
                            if (icon != null) {
                                builder.setSmallIcon(icon);
                            } else if (appIconResourceId > 0) {
                                builder.setSmallIcon(appIconResourceId);
                            }
                        } else {
                            if (AppUtil.isNubiaRom(context)) {
                                if (appIconResourceId > 0) {
                                    builder.setSmallIcon(appIconResourceId);
                                }
                                builder.setLargeIcon(bit);
                            } else {
                                if (appIconResourceId > 0) {
                                    builder.setSmallIcon(appIconResourceId);
                                }
                            }
                        }
                        builder.setAutoCancel(true);
                        builder.setWhen(System.currentTimeMillis());
                        builder.setShowWhen(true);
                        builder.setContentTitle(publish.title);
                        builder.setContentText(publish.description);
                        // isApp is fixed to true here, so the click intent is the SDK or
                        // normal-app launch, never the store search.
                        builder.setContentIntent(createPendingIntent(context, publish, packagename, hasSdk, true));
                        builder.setDeleteIntent(getDelPandinIntent(context, publish.messageId));
                        builder.setAutoCancel(true);

                        Bundle bundle = new Bundle();
                        bundle.putBoolean("use_custom_icon", true);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            builder.setGroup("neopush");
                            if (!TextUtils.isEmpty(mainAppLabelName)) {
                                bundle.putString("android.substName", mainAppLabelName);
                            }
                        }
                        bundle.putBoolean("show_on_notification_bar", publish.isShowOnNotificationBar);
                        bundle.putLong("message_id", publish.messageId);
                        builder.setExtras(bundle);
                        int notifyType = publish.notifyType;
                        NeoLog.i("nubiaPush", "notifyMessage notifyType=" + notifyType);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            if ((notifyType & 0x10) != 0) {

                                builder.setPriority(Notification.PRIORITY_MAX);
                                NotificationChannel channel = new NotificationChannel("channel_nubiapush", "消息中心", NotificationManager.IMPORTANCE_MAX);
                                NeoLog.i("nubiaPush", "NotificationChannel IMPORTANCE_MAX");
                                if (((notifyType & 2) != 0)) {
                                    if (useSoundOrVibrate) {
                                        NeoLog.i("setNotificationType NotificationChannel NOTIFY_TYPE_SOUND=" + notifyType);
                                    } else {
                                        channel.setSound(null, null);
                                    }
                                } else {
                                    channel.setSound(null, null);
                                }

                                if (((notifyType & 4) != 0)) {
                                    if (useSoundOrVibrate) {
                                        channel.enableVibration(true);
                                        NeoLog.i("setNotificationType NotificationChannel NOTIFY_TYPE_VIBRATE=" + notifyType);
                                    } else {
                                        channel.enableVibration(false);
                                    }

                                } else {
                                    channel.enableVibration(false);
                                }

                                if (((notifyType & 1) != 0)) {
                                    if (useSoundOrVibrate) {
                                        channel.enableLights(true);
                                        NeoLog.i("setNotificationType NotificationChannel NOTIFY_TYPE_VIBRATE=" + notifyType);
                                    } else {
                                        channel.enableLights(false);
                                    }

                                } else {
                                    channel.enableLights(false);
                                }
                                notifyManager.createNotificationChannel(channel);
                            }


                        }  else {
                            if ((notifyType & 0x10) != 0) {
                                builder.setPriority(Notification.PRIORITY_MAX);
                            }
                        }



                        Notification notification = builder.build();
                        setNotificationType(useSoundOrVibrate, notification, publish);

                        // Same notify id reuse, posting rule and record storage as the first
                        // branch, keyed by this branch's icon package.
                        int notifyid = UUID.randomUUID().hashCode();
                        MsgNotifyContent msgNotify = MessageDbHelper.getMsgNotify(context, appId, iconPackName[0], publish.notifyId);
                        int actualid = notifyid;
                        if (msgNotify != null) {
                            actualid = msgNotify.notifyId;
                        }

                        NeoLog.i("luzhi", "notifyMessage actualid=" + actualid);
                        if (hasSdk) {
                            notifyManager.notify(actualid, notification);
                        } else {
                            if (publish.type == 5) {
                                notifyManager.notify(actualid, notification);
                            }
                        }
                        MessageDbHelper.cacheNewNotify(context, appId, iconPackName[0], actualid, publish.notifyId);

                    }
                    sendShow(context, publish);

                }

            }


        } catch (Exception e) {
            NeoLog.i("notifyMessage Exception=" + e.getMessage());
            e.printStackTrace();
        }

        // Reached after any path that did not return early, including after an exception, so a
        // failed build still marks the message processed.
        MessageDbHelper.notifyMessage(context, publish.messageId);

        int notifyType = publish.notifyType;
        // Bit 8 asks for the screen to turn on. ACQUIRE_CAUSES_WAKEUP wakes it at acquire, and the
        // lock is released at once, leaving the normal screen timeout in charge.
        if ((notifyType & 8) != 0) {
            NeoLog.i("bright screen");
            try {
                PowerManager manager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                @SuppressWarnings("deprecation")
                PowerManager.WakeLock mWakelock = manager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright_screen");
                mWakelock.acquire();
                mWakelock.release();
            } catch (Exception e) {
                NeoLog.i("bright screen error=" + e.getMessage());
            }
        }

    }
    /**
     * Asks the launcher provider to decorate the target app's icon instead of posting a
     * notification. The bundle carries the package and launcher activity, the title as msg, the
     * message id, background color, display style, deep link and end time. It is sent only while
     * the message has not expired.
     */
    private static void beginnotifyBreathIcon(Context context, MessageContent  publish){
        try {
            Bundle bundles = new Bundle();
            bundles.putString(EXTRA_PACKAGE_NAME, publish.packageName);
            String clsName = CommonUtils.getLauncherActivityNameByPackageName(context, publish.packageName);
            bundles.putString(EXTRA_CLASS_NAME, clsName);
            bundles.putString("msg", publish.title);
            bundles.putBoolean("end", false);
            bundles.putLong("pushId", publish.messageId);
            // Defaults to red when the extra has no bgcolor or it cannot be parsed.
            int bgColor = getBgColor(publish.extra);
            NeoLog.i("PublishMessageHandler", "beginnotifyBreathIcon bgcolor:"+ bgColor);
            bundles.putInt("bgColor",bgColor);
            // icon_show_type "2" maps to displayStyle 0; "1", an empty value or anything else maps
            // to 1.
            String iconShowType = getIconShowType(publish);
            int style = 1;
            if("1".equals(iconShowType)){
                style = 1;
            }else if("2".equals(iconShowType)){
                style = 0;
            }else{
                style = 1;
            }

            bundles.putInt("displayStyle",style);
            // A missing uri is sent as an empty string rather than left out of the bundle.
            String uri = getDeeplinkUri(publish.extra);
            if(TextUtils.isEmpty(uri)){
                uri = "";
            }
            bundles.putString("deepLink",uri);
            NeoLog.i("PublishMessageHandler", "beginnotifyBreathIcon publish.packageName:"+ publish.packageName+",clsName:"+clsName);
            NeoLog.i("PublishMessageHandler", "beginnotifyBreathIcon uri:"+ uri+",publish.messageId:"+ publish.messageId);
            NeoLog.i("PublishMessageHandler", "beginnotifyBreathIcon type:"+ iconShowType+",displayStyle:"+ style);
            // overDatetime is in seconds and the provider gets milliseconds, so 2000 becomes
            // 2000000. An overDatetime of 0 gives endTime 0 and is treated as never expiring.
            long endTime = publish.overDatetime * 1000L;
            NeoLog.i("PublishMessageHandler", "beginnotifyBreathIcon overDatetime:"+endTime);
            boolean installApp = AppUtil.isAppInstall(context, publish.packageName);
            NeoLog.i("PublishMessageHandler", "beginnotifyBreathIcon isinstall:"+
                    installApp);
            if(publish.overDatetime == 0 || (endTime>=System.currentTimeMillis())) {
                bundles.putLong("endTime", endTime);
                // The provider call uses the arg push_banner, and the message is marked processed
                // right after.
                context.getContentResolver().call(mUri, METHOD_FANCY_ICON, "push_banner", bundles);
                Map<String,Object> maps = new HashMap<>();
                maps.put("message_id",publish.messageId);
                maps.put("message_package_name",publish.packageName);
                maps.put("end_time",endTime);
                maps.put("icon_show_type",iconShowType);
                maps.put("package_install",installApp);
                maps.put("msg_event_name","begin_notify");
                MessageDbHelper.notifyMessage(context,publish.messageId);
            }else{
                NeoLog.e("PublishMessageHandler", "beginnotifyBreathIcon overDatetime");
                Map<String,Object> overmaps = new HashMap<>();
                overmaps.put("message_id",publish.messageId);
                overmaps.put("message_package_name",publish.packageName);
                overmaps.put("end_time",endTime);
                overmaps.put("msg_event_name","overtime");
                overmaps.put("icon_show_type",iconShowType);
                overmaps.put("package_install",installApp);
                MessageDbHelper.notifyMessage(context,publish.messageId);
                return;
            }
        }catch (Exception e){
            e.printStackTrace();

        }
        // Runs after the displayed branch and after an exception; the expired branch returns
        // before reaching it.
        if(publish!=null)
            MessageDbHelper.notifyMessage(context,publish.messageId);
    }

    /**
     * Returns "" when extra is not valid JSON or lacks icon_show_type, since getString throws for
     * a missing key.
     */
    private static String getIconShowType(MessageContent publish) {

        try {
            JSONObject jsonObject = new JSONObject(publish.extra);
            return jsonObject.getString("icon_show_type");
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }


    }

    /**
     * Returns "" on any failure, including a missing uri key.
     */
    private static String getDeeplinkUri(String extra) {

        try {
            JSONObject jsonObject = new JSONObject(extra);
            return jsonObject.getString("uri");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * bgcolor is an integer rendered as hex without padding and parsed with a leading "#", so only
     * values that print as 6 or 8 hex digits are accepted. Example: 16711680 gives "ff0000",
     * opaque red; -16711936 gives "ff00ff00", opaque green; 255 gives "ff", which parseColor
     * rejects, leaving the red default.
     */
    private static int getBgColor (String extra){
        int color = Color.RED;
        try {
            JSONObject jsonObject = new JSONObject(extra);
            if(jsonObject.has("bgcolor")) {
                int json_color = jsonObject.getInt("bgcolor");
                NeoLog.i("PublishMessageHandler", "beginnotifyBreathIcon getBgColor color:" + color);
                String hex = Integer.toHexString(json_color);
                NeoLog.i("PublishMessageHandler", "beginnotifyBreathIcon getBgColor :" +hex);
                color =  Color.parseColor("#"+hex);

            }

        }catch (Exception e){
            e.printStackTrace();
        }

        return  color;
    }


    /**
     * True only when the settings provider holds a row for the message's package with FLAG bits 0
     * and 2 both set.
     */
    private static  boolean canShow(Context context, MessageContent  msgCt) {
        boolean isShow = false;
        boolean bool = getAppShowable(context, msgCt.packageName, Uri.parse("content://cn.dradaria.providers.AppSettingsInfoProvider/appsettingsinfo"));
        if (bool) {
        isShow = true;
        }
        return isShow;
    }
    /**
     * Same check as above, for a bare package name.
     */
    private static  boolean canShow(Context context, String pkgName) {
        boolean isShow = false;
        boolean bool = getAppShowable(context, pkgName, Uri.parse("content://cn.dradaria.providers.AppSettingsInfoProvider/appsettingsinfo"));
        if (bool) {
            isShow = true;
        }
        return isShow;
    }
    /**
     * Scans the provider rows for the first PKG_NAME equal to pkg and decides from its FLAG alone.
     * Example: FLAG 5 (binary 101) gives true, while FLAG 1 or 4 gives false. A null or empty
     * cursor, no matching row, or any exception such as a missing column gives false.
     */
    private static boolean getAppShowable(Context context, String pkg, Uri uri) {
        try {
            Cursor cursor = getCursor(context, uri, null, null);

            if (cursor == null || cursor.getCount() == 0) {
                if (cursor != null) {
                    cursor.close();
                }
                return false;
            }
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String name = cursor.getString(cursor.getColumnIndex("PKG_NAME"));
                int flag = cursor.getInt(cursor.getColumnIndex("FLAG"));

                if (pkg.equals(name)) {
                    NeoLog.i("neopush", "packagename " + name + " flag " + flag);
                    // b is bit 0 of FLAG and b1 is bit 2, read by shifting right two places before
                    // masking.
                    int b = flag & 1;
                    int b1 = flag >> 2 & 1;
                    NeoLog.i("neopush", "packagename " + name + " b=" + b + " b1=" + b1);
                    cursor.close();
                    if (b == 1 && b1 == 1) {
                        return true;
                    } else {
                        return false;
                    }


                }
                cursor.moveToNext();
            }
            cursor.close();


        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Queries with no projection or sort order, and returns null instead of throwing when the
     * resolver fails.
     */
    private static Cursor getCursor(Context paramContext, Uri paramUri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            cursor = paramContext.getContentResolver().query(paramUri, null, selection, selectionArgs, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    /**
     * Sends the push service a show command carrying only message_id.
     */
    private static void sendShow(Context context, MessageContent publish) {
        Bundle bundle = new Bundle();
        bundle.putLong("message_id", publish.messageId);
        sendShowMessage(context, bundle);
    }

    /**
     * The push service is addressed by explicit component, with action SEND_COMMAND and command
     * show. Any exception from startService, such as a background start restriction, is swallowed.
     */
    private static void sendShowMessage(Context context, Bundle bundle) {
        try {
            NeoLog.i("MessageHandleService sendShowMessage messageid=" + bundle.getLong("message_id"));

            Intent intent = new Intent("cn.dradaria.neopush.SEND_COMMAND");
            intent.setComponent(AppUtil.getPushServiceComponentName(context.getApplicationContext()));
            Bundle extra = new Bundle();
            extra.putString("command", "show");
            extra.putAll(bundle);
            intent.putExtras(extra);
            context.startService(intent);
        } catch (Exception e) {

        }
    }

    /**
     * Delete intent that sends command delete with the message id to the push service.
     * PendingIntent matching ignores extras, so a random request code keeps each notification's
     * intent separate instead of matching an earlier one for a different message.
     */
    private static PendingIntent getDelPandinIntent(Context context, long messageId) {
        Intent intent = new Intent();
        intent.setAction("cn.dradaria.neopush.SEND_COMMAND");
        intent.setComponent(AppUtil.getPushServiceComponentName(context));
        Bundle bundle = new Bundle();
        bundle.putLong("message_id", messageId);
        bundle.putString("command", "delete");
        intent.putExtras(bundle);
        PendingIntent pdi;
        // From API 31 a mutability flag is required; older versions use FLAG_UPDATE_CURRENT.
        if (android.os.Build.VERSION.SDK_INT >= 31) {
            pdi = PendingIntent.getService(context, new Random().nextInt(), intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pdi = PendingIntent.getService(context, new Random().nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return pdi;

    }

    /**
     * Posts a download-style notification whose body is a custom RemoteViews with title,
     * description, icon, and a button that starts the push service with action start_download.
     * Here isShow is the SDK flag and icShow the sound gate. isShowOnNotificationBar decides
     * whether the extras carry the bar flag and message_id, and b becomes isnubiapush_show. Every
     * exception is swallowed without logging.
     */
    private static void ShowDownloadView(Context context, MessageContent publish, boolean isShow, NotificationManager notifyManager, Notification.Builder builder, boolean icShow, boolean isShowOnNotificationBar, Bitmap bit, String mainAppLabelName, boolean b, String iconPackName) {

        try {
            String mainAppLabelName2 = mainAppLabelName;
            // appId key and random fallback id as in beginnotify; a stored record for the icon
            // package and notifyId supplies the id instead.
            long appId = System.currentTimeMillis();
            int nid = UUID.randomUUID().hashCode();

            MsgNotifyContent msgNotify = MessageDbHelper.getMsgNotify(context, appId, iconPackName, publish.notifyId);
            int nubiaPushNotifyId;
            if (msgNotify != null) {
                nubiaPushNotifyId = msgNotify.notifyId;
            } else {
                nubiaPushNotifyId = nid;
            }
            Bundle bundle = new Bundle();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!TextUtils.isEmpty(mainAppLabelName)) {
                    bundle.putString("android.substName", mainAppLabelName);
                }
            }
            if (isShowOnNotificationBar) {
                NeoLog.i("luzhi", "builder.setExtras");
                bundle.putBoolean("show_on_notification_bar", publish.isShowOnNotificationBar);
                bundle.putLong("message_id", publish.messageId);
            }

            bundle.putBoolean("use_custom_icon", true);
            builder.setExtras(bundle);
            Resources resources = context.getResources();

            // Layouts are looked up by name in this app's resources, with a separate variant from
            // API 26; a missing name yields id 0.
            int layoutId;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                layoutId = resources.getIdentifier(context.getPackageName() + ":layout/neopush_notification_view_o", null, null);

            } else {
                layoutId = resources.getIdentifier(context.getPackageName() + ":layout/neopush_notification_view",
                        null, null);
            }
            RemoteViews notificationView = new RemoteViews(context.getPackageName(), layoutId);


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setGroup("neopush");
                if (!TextUtils.isEmpty(mainAppLabelName2)) {
                    notificationView.setTextViewText(findId(context, "tv_notifiaction_app_name"), mainAppLabelName2);
                }
            }
            notificationView.setTextViewText(findId(context, "neopush_notification_title"), publish.title);
            notificationView.setTextViewText(findId(context, "neopush_notification_detail"), publish.description);
            // The download intent carries everything the service needs to fetch and later present
            // the app, with empty strings in place of a missing icon package or label.
            Intent intent = new Intent("start_download");
            intent.putExtra("notification_id", nubiaPushNotifyId);
            intent.putExtra("extra", publish.extra);
            intent.putExtra("title", publish.title);
            intent.putExtra("description", publish.description);
            intent.putExtra("isnubiapush_show", b);
            intent.putExtra("package_name", publish.packageName);
            intent.putExtra("dwnl_package_name", TextUtils.isEmpty(iconPackName) ? "" : iconPackName);
            intent.putExtra("dwnl_lable_name", TextUtils.isEmpty(mainAppLabelName2) ? "" : mainAppLabelName2);
            intent.putExtra("message_id", publish.messageId);
            intent.setComponent(AppUtil.getPushServiceComponentName(context));

            NeoLog.i("luzhi", "remote view show");

            PendingIntent pendingIntent;
            // The request code is the notify id, so repeated posts with the same id share one
            // PendingIntent; before API 31, FLAG_UPDATE_CURRENT refreshes its extras.
            if (Build.VERSION.SDK_INT >= 31) {
                pendingIntent = PendingIntent.getService(context, nubiaPushNotifyId, intent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getService(context, nubiaPushNotifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            notificationView.setOnClickPendingIntent(findId(context, "neopush_notification_update"), pendingIntent);

            if (bit != null) {
                notificationView.setImageViewBitmap(findId(context, "neopush_notification_iv"), bit);
            }
            int notifyType = publish.notifyType;
            NeoLog.i("nubiaPush", "notifyMessage notifyType=" + notifyType);
            // Channel handling mirrors beginnotify, with icShow as the gate for sound, vibration
            // and lights.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if ((notifyType & 0x10) != 0) {

                    builder.setPriority(Notification.PRIORITY_MAX);
                    NotificationChannel channel = new NotificationChannel("channel_nubiapush", "消息中心", NotificationManager.IMPORTANCE_MAX);
                    NeoLog.i("nubiaPush", "NotificationChannel IMPORTANCE_MAX");
                    if (((notifyType & 2) != 0)) {
                        if (icShow) {
                            NeoLog.i("setNotificationType NotificationChannel NOTIFY_TYPE_SOUND=" + notifyType);
                        } else {
                            channel.setSound(null, null);
                        }
                    } else {
                        channel.setSound(null, null);
                    }

                    if (((notifyType & 4) != 0)) {
                        if (icShow) {
                            channel.enableVibration(true);
                            NeoLog.i("setNotificationType NotificationChannel NOTIFY_TYPE_VIBRATE=" + notifyType);
                        } else {
                            channel.enableVibration(false);
                        }

                    } else {
                        channel.enableVibration(false);
                    }

                    if (((notifyType & 1) != 0)) {
                        if (icShow) {
                            channel.enableLights(true);
                            NeoLog.i("setNotificationType NotificationChannel NOTIFY_TYPE_VIBRATE=" + notifyType);
                        } else {
                            channel.enableLights(false);
                        }

                    } else {
                        channel.enableLights(false);
                    }

                    notifyManager.createNotificationChannel(channel);
                }


            } else {
                if ((notifyType & 0x10) != 0) {
                    builder.setPriority(Notification.PRIORITY_MAX);
                    NeoLog.i("nubiaPush", "setPriority IMPORTANCE_MAX");
                }
            }


            Notification notification = builder.build();

            // The custom view replaces the content view after build, so it is what the
            // notification displays.
            notification.contentView = notificationView;



            setNotificationType(icShow, notification, publish);
            int actualid = nubiaPushNotifyId;
            NeoLog.i("notifyMessage actualid=" + actualid);
            // Posted only with the SDK flag or for type 5; the id record is stored either way.
            if (isShow) {
                notifyManager.notify(actualid, notification);
            } else {
                if (publish.type == 5) {
                    notifyManager.notify(actualid, notification);
                }
            }
            MessageDbHelper.cacheNewNotify(context, appId, iconPackName, actualid, publish.notifyId);
        } catch (Exception e) {

        }
    }

    /**
     * Looks up a view id by name in this app's package; returns 0 when no such id exists.
     */
    private static int findId(Context context, String id) {
        return context.getResources().getIdentifier(id, "id", context.getPackageName());
    }

    /**
     * True when this app defines the pre-O download layout; beginnotify uses it to choose between
     * ShowDownloadView and a standard notification.
     */
    private static boolean isHasNotificationView(Context context) {
        return context.getResources().getIdentifier(
                context.getPackageName() + ":layout/neopush_notification_view", null, null) != 0;
    }

    /**
     * Posts a custom-layout notification without a download button. The nodown layouts carry the
     * icon, app name, title, description and an optional large picture from nb_mess_icon_url. The
     * click and delete intents come from createPendingIntent and getDelPandinIntent.
     */
    private static void showNotificationView(Context context, MessageContent publish, boolean isShow, NotificationManager notifyManager, Notification.Builder builder, boolean icShow, boolean isShowOnNotificationBar, Bitmap bit, String mainAppLabelName, String packagename, boolean b) {
        Resources resources = context.getResources();

        int layoutId;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutId = resources.getIdentifier(
                    context.getPackageName() + ":layout/neopush_notification_view_o_nodown", null, null);
        } else {
            layoutId = resources.getIdentifier(
                    context.getPackageName() + ":layout/neopush_notification_view_nodown", null, null);
        }
        RemoteViews nfv = new RemoteViews(context.getPackageName(),
                layoutId);

        if (bit != null) {
            nfv.setImageViewBitmap(findId(context,"neopush_notification_iv"), bit);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setGroup("neopush");
            if (!TextUtils.isEmpty(mainAppLabelName)) {
                nfv.setTextViewText(findId(context,"tv_notifiaction_app_name"),
                        mainAppLabelName);
            }
        }
        nfv.setTextViewText(findId(context,"neopush_notification_title"),publish.title);
        nfv.setTextViewText(findId(context,"neopush_notification_detail"),
                publish.description);
        Bitmap bitMess = PicUtils.getBitmapWithUrl(getMessPicDownUrl(publish), 1);
        if(bitMess!=null) {

            nfv.setImageViewBitmap(findId(context,"neopush_notification_large_icon"), bitMess);

        }
        Notification notification = null;

        Bundle bundle = new Bundle();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!TextUtils.isEmpty(mainAppLabelName)) {
                bundle.putString("android.substName", mainAppLabelName);
            }
        }
        if (isShowOnNotificationBar) {
            NeoLog.i("luzhi", "builder.setExtras");
            bundle.putBoolean("show_on_notification_bar", publish.isShowOnNotificationBar);
            bundle.putLong("message_id", publish.messageId);

        }

        builder.setExtras(bundle);
        builder.setAutoCancel(true);

        // isShow chooses the SDK launch intent, and b is passed as isApp, so b false gives the
        // store search intent.
        builder.setContentIntent(createPendingIntent(context, publish, packagename, isShow, b));
        builder.setDeleteIntent(getDelPandinIntent(context, publish.messageId));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setGroup("neopush");
            if (!TextUtils.isEmpty(mainAppLabelName)) {
                bundle.putString("android.substName", mainAppLabelName);
            }
        }

        if (isShowOnNotificationBar) {

            bundle.putBoolean("show_on_notification_bar", publish.isShowOnNotificationBar);
            bundle.putLong("message_id", publish.messageId);

        }
        builder.setExtras(bundle);
        notification = builder.build();
        notification.contentView = nfv;


        setNotificationType(icShow, notification, publish);

        // The id is derived from package, notifyId and type rather than drawn at random, so equal
        // inputs replace the same notification.
        int actualid = AppUtil.generateActualNotifyId(publish.packageName, publish.notifyId, publish.type);
        NeoLog.i("luzhi", "notifyMessage actualid=" + actualid);
        if (isShow) {
            notifyManager.notify(actualid, notification);
        } else {
            if (publish.type == 5) {
                notifyManager.notify(actualid, notification);
            }
        }

    }


    /**
     * Returns null when extra is not valid JSON or lacks nb_mess_icon_url.
     */
    private static String getMessPicDownUrl(MessageContent publish) {

        try {
            JSONObject jsonObject = new JSONObject(publish.extra);
            return jsonObject.getString("nb_mess_icon_url");
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Returns null when extra is not valid JSON or lacks nb_icon_url.
     */
    private static String getPicDownUrl(MessageContent publish) {

        try {
            JSONObject jsonObject = new JSONObject(publish.extra);
            return jsonObject.getString("nb_icon_url");
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns "" when extra is not valid JSON or lacks proxy.packageName.
     */
    private static String getProxyPackage(MessageContent publish) {

        try {
            JSONObject jsonObject = new JSONObject(publish.extra);
            return jsonObject.getString("proxy.packageName");
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Picks the icon bitmap, display label and icon package for a notification from the message
     * type. Results leave through the return value, appLabelName[0] (written only with a non-empty
     * label) and packages[0] (always written, possibly null). Reassigning isApp inside changes
     * only the local copy.
     */
    public static Bitmap android0_icon_appname(Context context, MessageContent publish, boolean isApp, String packagename, String[] appLabelName, String[] packages) {
        Bitmap bitmap = null;
        NeoLog.i("luzhi_nubia_push", "sdk>=VERSION_CODES.O");
        String appLabel = null;
        String packname= null;
        // Type 5 uses the given package when the caller says it is installed; otherwise it checks
        // installation itself. For the hard-coded browser package it prefers the remote picture
        // and the nb_app_name label from the extra, falling back to the installed icon when the
        // download fails.
        if (publish.type == 5) {
            NeoLog.i("luzhi_nubia_push", "NOTIFICATION_LAUNCH_APP");
            if (isApp) {
                NeoLog.i("luzhi_nubia_push", "应用存在 iconPackageName="+ packagename);
                packname = packagename;
                bitmap = AppUtil.getAppIcon(context, packagename);
                PackageInfo packageInfo = AppUtil.getPackageInfo(context, packagename);
                if (packageInfo != null) {
                    appLabel = packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString();
                }
                NeoLog.i("luzhi_nubia_push", "应用存在 bit="+bitmap+"&appLabelName="+appLabel);
            } else {
                NeoLog.i("luzhi_nubia_push", "应用不存在 iconPackageName="+ packagename);
                if ("cn.dradaria.browser".equals(packagename)) {
                    packname = packagename;
                    NeoLog.i("luzhi_nubia_push", "匹配浏览器");
                    isApp = AppUtil.isAppInstall(context, packagename);
                    if (isApp) {
                        NeoLog.i("luzhi_nubia_push", "存在浏览器");
                        bitmap = PicUtils.getBitmapWithUrl(getPicDownUrl(publish), 1);
                        try {
                            JSONObject jsonObject = new JSONObject(publish.extra);
                            appLabel = jsonObject.getString("nb_app_name");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (bitmap == null) {
                            NeoLog.i("luzhi_nubia_push", "下载失败，上报数据");
                            reportFailBitmapDown(context);
                            bitmap = AppUtil.getAppIcon(context, packagename);
                        }
                    }

                } else {
                    NeoLog.i("luzhi_nubia_push", "匹配其他如应用中心");
                    packname = packagename;
                    isApp = AppUtil.isAppInstall(context, packagename);
                    if (isApp) {
                        bitmap = AppUtil.getAppIcon(context, packagename);
                        PackageInfo packageInfo = AppUtil.getPackageInfo(context, packagename);
                        if (packageInfo != null) {
                            appLabel = packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString();
                        }
                        NeoLog.i("luzhi_nubia_push", "匹配其他如应用中心bit="+bitmap+"&appLabelName="+appLabel);
                    }
                }

            }

        } else if (publish.type == 4) {
            // Type 4 shows the app to be downloaded: download_package from the extra for this push
            // app's own messages, otherwise the message's package. An unreadable extra leaves
            // packname null for the install check.
            NeoLog.i("luzhi_nubia_push", "NOTIFICATION_DOWNLOAD_MESSAGE");

            try {
                if ("cn.dradaria.neopush".equals(publish.packageName)) {
                    JSONObject object = new JSONObject(publish.extra);
                    packname = object.getString("download_package");
                } else {
                    packname = publish.packageName;
                }
            } catch (Exception e) {
                packname = null;
                e.printStackTrace();
            }
            isApp = AppUtil.isAppInstall(context, packname);
            if (isApp) {
                bitmap = AppUtil.getAppIcon(context, packname);
                PackageInfo packageInfo = AppUtil.getPackageInfo(context, packname);
                if (packageInfo != null) {
                    appLabel = packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString();
                }
            } else {
                // For a missing app, the icon is fetched from nb_icon_url and the label read from
                // nb_app_name. If the fetch fails, the hard-coded store package's icon and label
                // are used when it is installed, and packname switches to it.
                bitmap = PicUtils.getBitmapWithUrl(getPicDownUrl(publish), 1);
                try {
                    JSONObject jsonObject = new JSONObject(publish.extra);
                    appLabel = jsonObject.getString("nb_app_name");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (bitmap == null) {

                    isApp = AppUtil.isAppInstall(context, "cn.dradaria.neostore");
                    if (isApp) {
                        bitmap = AppUtil.getAppIcon(context, "cn.dradaria.neostore");
                        packname = "cn.dradaria.neostore";
                        PackageInfo packageInfo = AppUtil.getPackageInfo(context, packname);
                        if (packageInfo != null) {
                            appLabel = packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString();
                        }
                    }
                }
            }


        } else if (publish.type == 3) {
            // Type 3 always presents the hard-coded browser package, ignoring packagename; the
            // icon and label stay null if it is not installed.
            NeoLog.i("luzhi_nubia_push", "NOTIFICATION_WEB_MESSAGE");
            isApp = AppUtil.isAppInstall(context, "cn.dradaria.browser");
            if (isApp) {
                bitmap = AppUtil.getAppIcon(context, "cn.dradaria.browser");
                PackageInfo packageInfo = AppUtil.getPackageInfo(context, "cn.dradaria.browser");
                if (packageInfo != null) {
                    appLabel = packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString();
                }
            }
            packname = "cn.dradaria.browser";
            NeoLog.i("luzhi_nubia_push", "打开网页：bit="+bitmap+"&appLabelName="+appLabel);

        } else {

            // Other types take the icon of packagename.
            bitmap = AppUtil.getAppIcon(context, packagename);
            PackageInfo packageInfo = AppUtil.getPackageInfo(context, null);
            if (packageInfo != null) {
                appLabel = packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString();
            }
        }

        packages[0] = packname;

        // The label slot is written only when the label is non-empty, so a caller's earlier value
        // survives a missing label.
        if (appLabelName != null && appLabelName.length > 0) {
            if (!TextUtils.isEmpty(appLabel)) {
                appLabelName[0] = appLabel;
            }
        }
        return bitmap;
    }

    /**
     * Collects the solid device id into a local map; a failure looking it up is printed and
     * ignored.
     */
    public static void reportFailBitmapDown(Context context) {
        try {
            Map<String,Object> maps = new HashMap<>();
            maps.put("relate_id", AppUtil.getSolidDeviceID(context.getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * True only when isOpenProxy is true, proxy.isOpen reads "true", and the installed version
     * code of proxy.packageName is at least proxy.targetVersion. Example: targetVersion "120" with
     * 125 installed gives true; 118 installed, a missing key or a non-numeric version gives false.
     */
    private static boolean isFromDownloadOrShowAppDetail(Context context, MessageContent publish) {

        try {
            JSONObject jsonObject = new JSONObject(publish.extra);
            boolean isFroProxy = jsonObject.getBoolean("isOpenProxy");
            if (isFroProxy) {
                String proxyPackageName = jsonObject.getString("proxy.packageName");
                String targetVersion = jsonObject.getString("proxy.targetVersion");
                String proIsOpen = jsonObject.getString("proxy.isOpen");
                if ("true".equals(proIsOpen) && (Integer.valueOf(targetVersion) <= AppUtil.getPackageCode(context, proxyPackageName))) {
                    return true;
                }
            }
        } catch (Exception e) {
            NeoLog.i("luzhi", "json 异常" + e.getMessage());
        }
        return false;
    }


    /**
     * Chooses the click intent: a store search when isApp is false, an SDK launch when isShow is
     * true, and otherwise a normal launch with command send_click. Each targets the push service
     * component and gets a random request code, like the delete intent, so intents for different
     * messages do not match.
     */
    private static PendingIntent createPendingIntent(Context context, MessageContent publish, String packagename, boolean isShow, boolean isApp) {
        PendingIntent pdi = null;

        if (isApp == false) {
            Intent intent = new Intent("SEARCH_APP_IN_NEOSTORE");
            intent.setComponent(AppUtil.getPushServiceComponentName(context.getApplicationContext()));
            intent.putExtra("package_name", packagename);
            try {
                JSONObject jsonObject = new JSONObject(publish.extra);
                // If any of proxy.action, proxy.uri, proxy.className or proxy.type is missing, the
                // whole block is abandoned and the intent carries only package_name, without
                // message_id.
                String action = jsonObject.getString("proxy.action");
                String uri = jsonObject.getString("proxy.uri");
                String className = jsonObject.getString("proxy.className");
                String type = jsonObject.getString("proxy.type");
                NeoLog.i("luzhi", "test " + action + "  " + uri + "   " + className + "   " + type);
                String[] extraArrayy = null;
                try {
                    String extra = jsonObject.getString("proxy.extra");
                    // proxy.extra packs key-value pairs as "k$=v" joined by "$$"; both separators
                    // are escaped because split takes a regular expression. Example:
                    // "a$=1$$b$=2$$c" gives a=1 and b=2, and "c" is skipped because it lacks
                    // exactly one "$=".
                    extraArrayy = extra.split("\\$\\$");
                } catch (Exception e) {
                    NeoLog.i("luzhi", "json错误" + e.getMessage());
                }
                Bundle bundle = null;
                if (extraArrayy != null && extraArrayy.length > 0) {
                    bundle = new Bundle();
                    for (int i = 0; i < extraArrayy.length; i++) {
                        String arr = extraArrayy[i];
                        String[] extarr = null;
                        if (arr != null) {
                            extarr = arr.split("\\$=");
                        }
                        if (extarr != null && extarr.length == 2) {
                            bundle.putString(extarr[0], extarr[1]);
                        }
                    }
                }
                NeoLog.i("luzhi", "publish.messageId):" + publish.messageId);
                intent.putExtra("message_id", publish.messageId);
                intent.putExtra("common_action", action);
                intent.putExtra("common_uri", uri);
                intent.putExtra("common_classname", className);
                intent.putExtra("common_type", type);
                intent.putExtra("common_extra", bundle);

            } catch (Exception e) {
                NeoLog.i("luzhi", "解析错误" + e.getMessage());
            }
            if (android.os.Build.VERSION.SDK_INT >= 31) {
                pdi = PendingIntent.getService(context, new Random().nextInt(), intent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pdi = PendingIntent.getService(context, new Random().nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            return pdi;
        }


        if (isShow) {
            NeoLog.i("luzhi", "拉起集成app");
            Intent intent = new Intent("CLICK_SDK_APP_BROADCAST");
            intent.setComponent(AppUtil.getPushServiceComponentName(context.getApplicationContext()));

            intent.putExtra("message_id", publish.messageId);

            // message_type 7 is sent with the real type as message_sub_type; passthroughMessage
            // uses the same extras.
            intent.putExtra("message_type", 7);
            intent.putExtra("package_name", publish.packageName);
            intent.putExtra("message_sub_type", publish.type);
            if (android.os.Build.VERSION.SDK_INT >= 31) {
                pdi = PendingIntent.getService(context, new Random().nextInt(), intent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pdi = PendingIntent.getService(context, new Random().nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

        } else {
            NeoLog.i("luzhi", "拉起app");
            Intent intent = new Intent("CLICK_NORMAL_APP_BROADCAST");
            intent.setComponent(AppUtil.getPushServiceComponentName(context.getApplicationContext()));
            Bundle bundle = new Bundle();
            bundle.putLong("message_id", publish.messageId);
            bundle.putString("package_name", publish.packageName);

            // Common control needs isOpen "true" and an installed version code of at least
            // targetVersion. Example: 10 installed with targetVersion "12" falls back to a plain
            // launch, and so does any parse failure.
            int versionCode = AppUtil.getPackageCode(context, publish.packageName);
            boolean isUseCommon = false;
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(publish.extra);
                String targetVersion = jsonObject.getString("targetVersion");
                isUseCommon = "true".equals(jsonObject.getString("isOpen"));
                if (versionCode < Integer.valueOf(targetVersion)) {
                    isUseCommon = false;
                }

            } catch (Exception e) {
                isUseCommon = false;
            }

            // The common_* fields mirror the proxy fields of the store path, but are read from
            // unprefixed keys and placed in the bundle alongside use_common_control.
            if (isUseCommon) {

                try {
                    String action = jsonObject.getString("action");
                    String uri = jsonObject.getString("uri");
                    String className = jsonObject.getString("className");
                    String type = jsonObject.getString("type");
                    String[] extraArrayy = null;
                    try {
                        String extra = jsonObject.getString("extra");
                        extraArrayy = extra.split("\\$\\$");
                    } catch (Exception e) {
                        NeoLog.i("luzhi", "json错误" + e.getMessage());
                    }
                    Bundle extrb = null;
                    if (extraArrayy != null && extraArrayy.length > 0) {
                        extrb = new Bundle();
                        for (int i = 0; i < extraArrayy.length; i++) {
                            String arr = extraArrayy[i];
                            String[] extarr = null;
                            if (arr != null) {
                                extarr = arr.split("\\$=");
                            }
                            if (extarr != null && extarr.length == 2) {
                                extrb.putString(extarr[0], extarr[1]);
                            }
                        }
                    }

                    bundle.putBoolean("use_common_control", isUseCommon);
                    bundle.putString("common_action", action);
                    bundle.putString("common_uri", uri);
                    bundle.putString("common_classname", className);
                    bundle.putString("common_type", type);
                    bundle.putBundle("common_extra", extrb);

                } catch (Exception e) {
                    NeoLog.i("luzhi", "解析错误2" + e.getMessage());
                }
            }
                // The bundle is merged into command send_click whether or not common control
                // applied, so message_id and package_name are always present.
                Bundle bdOld = new Bundle();
                bdOld.putString("command", "send_click");
                bdOld.putAll(bundle);
                intent.putExtras(bdOld);
                if (android.os.Build.VERSION.SDK_INT >= 31) {
                    pdi = PendingIntent.getService(context, new Random().nextInt(), intent, PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pdi = PendingIntent.getService(context, new Random().nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                }


        }
        return pdi;
    }

    /**
     * Sends the message to the app's SDK service as a CLICK_SDK_APP_BROADCAST through the push
     * service. It skips the running check, so the probe always binds and the command is started
     * from the callback, without consulting the hasSdk value.
     */
    private static void passthroughMessage(Context context, MessageContent publish) {
        getSdkVersion(context, publish.packageName, false, new getVersionListener() {
            @Override
            public void complete(boolean hasSdk) {
                try {
                    Intent intent = new Intent("CLICK_SDK_APP_BROADCAST");
                    intent.setComponent(AppUtil.getPushServiceComponentName(context.getApplicationContext()));
                    intent.putExtra("message_id", publish.messageId);

                    intent.putExtra("message_type", 7);
                    intent.putExtra("package_name", publish.packageName);
                    intent.putExtra("message_sub_type", publish.type);
                    context.startService(intent);
                } catch (Exception e) {

                }
            }
        });

    }

    /**
     * Asks the push service to requery its message database; a null context does nothing, and
     * start failures are ignored.
     */
    private static void NotifyToQueryData(Context context) {
        if (context != null) {
            try {
                Intent intent = new Intent("SHOULD_QUERY_DATABASE");
                intent.setComponent(AppUtil.getPushServiceComponentName(context));
                context.startService(intent);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Adds the legacy default sound (bit 2), vibration (bit 4) and lights (bit 1) only when isShow
     * is true. Example: notifyType 3 with isShow true sets sound and lights.
     */
    private static void setNotificationType(boolean isShow, Notification notification, MessageContent msg) {
        NeoLog.i("setNotificationType = " + msg.notifyType);
        int notifyType = msg.notifyType;


        if (((notifyType & 2) != 0)) {
            if (isShow) {
                notification.defaults |= Notification.DEFAULT_SOUND;
                NeoLog.i("setNotificationType NOTIFY_TYPE_SOUND=" + notifyType);
            }

        }


        if (((notifyType & 4) != 0)) {

            if (isShow) {
                notification.defaults |= Notification.DEFAULT_VIBRATE;
                NeoLog.i("setNotificationType NOTIFY_TYPE_VIBRATE=" + notifyType);
            }

        }

        if (((notifyType & 1) != 0)) {
            if (isShow) {
                notification.defaults |= Notification.DEFAULT_LIGHTS;
                NeoLog.i("setNotificationType NOTIFY_TYPE_VIBRATE=" + notifyType);
            }
        }
    }

    /**
     * Sound and vibration are allowed only when more than a minute has passed since the last
     * notify time stored for the derived id. Example: 61000 ms since then gives true, 59000 ms
     * gives false.
     */
    private static boolean shouldUseSoundOrVibrate(Context context, MessageContent publish) {
        int actualNotifyId = AppUtil.generateActualNotifyId(publish.packageName, publish.notifyId, publish.type);
        long lastNotifyTime = MessageDbHelper.getLastNotifyTime(context, actualNotifyId);

        NeoLog.i("shouldUseSoundOrVibrate lastNotifyTime=" + lastNotifyTime);


        return System.currentTimeMillis() - lastNotifyTime > 60 * 1000;
    }


    /**
     * 获取 app 的 sdk 版本
     */
    public static void getSdkVersion(final Context context, final String package_name, final boolean needRunningCheck, getVersionListener _listener) {

        // With the running check, hassdk comes from resolving the SDK service. A running app is
        // then probed by binding; for an app that is not running, the stored SDK version is set to
        // -1 and the listener runs synchronously. Without the check, the probe runs with hassdk
        // assumed true.
        if (needRunningCheck) {
            final boolean hassdk = hassdk(context, package_name);

            final getVersionListener listener = _listener;

            if (AppUtil.isAppRuning(context, package_name)) {
                doSdkVersion(context, package_name, needRunningCheck, hassdk, listener);
            } else {
                SharedPreferences.Editor sharedata = context.getSharedPreferences("reg_apps", 0).edit();
                String key = package_name + "_SDK_Version";
                sharedata.putInt(key, -1);
                NeoLog.i("luzhi", "clear sdk Version " + -1);
                sharedata.apply();
                listener.complete(hassdk);
            }
        } else {
            doSdkVersion(context, package_name, needRunningCheck, true, _listener);
        }
    }

    /**
     * Binds to the target app's SDK service with BIND_AUTO_CREATE. One second later it unbinds,
     * resets the stored SDK version to 0 and calls the listener with hassdk. The handler uses the
     * calling thread's looper, or the main looper when the thread has none, so a worker thread
     * without a looper can still call this.
     */
    public static void doSdkVersion(final Context context, final String package_name, final boolean needRunningCheck, final boolean hassdk, getVersionListener _listener) {
        Looper looper = Looper.myLooper();
        if (looper == null) {
            looper = context.getMainLooper();
        }
        final getVersionListener listener = _listener;
        Handler h = new Handler(looper);
        final long time = System.currentTimeMillis();

        Intent sdkversionService = new Intent();
        sdkversionService.setComponent(new ComponentName(package_name, "cn.dradaria.neopush.sdk.PushMessageHandler"));
        // The connection receives the start time, handler, listener and hassdk flag, along with
        // the context and package.
        final ServiceConnection conn = new PublishMessageHandlerClosure3(time, h, context, package_name, listener, hassdk);
        try {
            context.bindService(sdkversionService, conn, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This timeout runs whether or not the bind succeeded; unbindService throws for a
        // connection that was never bound, and that is caught here.
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    context.unbindService(conn);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                NeoLog.i("luzhi", "reboot receiver clear sdk Version");
                SharedPreferences share = context.getSharedPreferences("reg_apps", 0);
                String key = package_name + "_SDK_Version";
                SharedPreferences.Editor sharedata = share.edit();
                sharedata.putInt(key, 0);
                sharedata.apply();

                if (listener != null) {
                    listener.complete(hassdk);
                }


            }
        }, 1000);

    }

    /**
     * True only when extra is JSON with an appSource equal to this push app's package string; a
     * null extra, a missing key or bad JSON gives false.
     */
    private static boolean isFromNubiaPush(MessageContent publish) {
        if (publish.extra != null) {
            try {
                JSONObject jsonObject = new JSONObject(publish.extra);
                if (jsonObject.has("appSource")) {
                    String source = jsonObject.getString("appSource");
                    if ("cn.dradaria.neopush".equals(source)) {
                        return true;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * True only when extra has push_type 1; a missing key or bad JSON gives false.
     */
    private static boolean isMsgTypeComm(Context context, MessageContent message) {
        boolean isComm = false;
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(message.extra);
            int push_type =jsonObject.getInt("push_type");
            if(push_type==1) {
                isComm = true;
            }
        } catch (Exception e) {
            NeoLog.i("luzhi", "isStrategyDefault json 异常" + e.getMessage());
        }
        return isComm;
    }

    /**
     * Treats push_strategy 0, a missing key or an unreadable extra as the default strategy; any
     * other number gives false.
     */
    private static boolean isStrategyDefault(Context context, MessageContent publish) {
        boolean isDownloadStrategy = false;
        JSONObject jsonObject;
        int push_strategy = 0;
        try {
            jsonObject = new JSONObject(publish.extra);
            push_strategy = jsonObject.getInt("push_strategy");
        } catch (Exception e) {
            NeoLog.i("luzhi", "isStrategyDefault json 异常" + e.getMessage());
            isDownloadStrategy = true;
            return isDownloadStrategy;
        }
        if (push_strategy == 0) {
            isDownloadStrategy = true;
        }

        return isDownloadStrategy;
    }

    /**
     * True when the package declares the SDK service class; resolving the explicit component needs
     * no running process. Reassigning packageName only affects the log line.
     */
    public static boolean hassdk(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        String serviceName = "";
        boolean isBindService = false;
        Intent intent = new Intent();
        NeoLog.i("luzhi", "获取service");
        intent.setClassName(packageName, "cn.dradaria.neopush.sdk.PushMessageHandler");
        ResolveInfo sinfo = packageManager.resolveService(intent, PackageManager.GET_INTENT_FILTERS);
        if (sinfo != null) {
            serviceName = sinfo.serviceInfo.name;
            packageName = sinfo.serviceInfo.name;
            NeoLog.i("luzhi", "service名" + serviceName + "包名" + packageName);
            isBindService = true;
        }
        return isBindService;
    }


    /**
     * Callback through which the SDK probe reports whether the target app declares the SDK
     * service.
     */
    interface getVersionListener {
        void complete(boolean hassdk);
    }
}
