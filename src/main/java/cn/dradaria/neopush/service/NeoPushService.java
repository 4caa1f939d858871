package cn.dradaria.neopush.service;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.dradaria.neopush.PackageChangeReceiver;
import cn.dradaria.neopush.PushApplication;
import cn.dradaria.neopush.commons.AppUtil;
import cn.dradaria.neopush.commons.BuildConfig;
import cn.dradaria.neopush.commons.InstallUtil;
import cn.dradaria.neopush.commons.NeoLog;
import cn.dradaria.neopush.commons.NeoPushSocketManager;
import cn.dradaria.neopush.commons.NetworkUtils;
import cn.dradaria.neopush.commons.PublishMessageHandler;
import cn.dradaria.neopush.configuration.Configuration;
import cn.dradaria.neopush.database.MessageDbHelper;
import cn.dradaria.neopush.protocol.model.BeatHeartConfig;
import cn.dradaria.neopush.protocol.model.ClientMessage;
import cn.dradaria.neopush.protocol.model.message.Active;
import cn.dradaria.neopush.protocol.model.message.Click;
import cn.dradaria.neopush.protocol.model.message.Delete;
import cn.dradaria.neopush.protocol.model.message.Down;
import cn.dradaria.neopush.protocol.model.message.MessageContent;
import cn.dradaria.neopush.protocol.model.message.MsgDplContent;
import cn.dradaria.neopush.protocol.model.message.Ping;
import cn.dradaria.neopush.protocol.model.message.RegisterMsg;
import cn.dradaria.neopush.protocol.model.message.SettingMsg;
import cn.dradaria.neopush.protocol.model.message.Show;
import cn.dradaria.neopush.protocol.model.message.SubScribeMsg;
import cn.dradaria.neopush.receiver.GameRuningReceiver;
import cn.dradaria.neopush.receiver.NetWorkStatusReceiver;
import cn.dradaria.neopush.receiver.PackageStatusReceiver;
import cn.dradaria.neopush.receiver.PhoneScreenStatusReceiver;
import cn.dradaria.neopush.sdk.NeoPushMessage;
import cn.dradaria.neopush.sdk.SDKPrefEditor;
import cn.dradaria.neopush.service.aidl.INBPushService;
import cn.dradaria.neopush.service.aidl.IPushMessageHandler;
import cn.dradaria.neopush.timers.PingTimer;
import cn.dradaria.neopush.timers.RepingTask;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

@TargetApi(18)
public class NeoPushService extends Service {
    public static final int SaveReginfo = 1;
    public static final int SaveActiveinfo = 2;
    public static final int SaveSetDeviceinfo = 3;
    public static final int ReceiveBroadCast = 4;
    public static final int PostDelayReconnect = 5;
    public static final int Package_Add = 6;
    public static final int Package_Replace = 7;
    public static final int Ping_Timer = 8;
    public static final int REPING_CHECK_TIMER = 9;
    public static final int SHOULD_QUERY_DATA = 10;
    public static final int STOP_PING_SERVICE = 11;
    public static final int CONNECT_CHANGE = 12;
    public static final int PACKAGE_ADD_EVENT = 13;
    public static final int PACKAGE_REPLACED_EVENT = 14;
    public static final int CHECK_UPGRADE = 15;
    public static final int SEND_PING = 16;
    public static final int GAME_RUNNIG_BROADCAST = 17;
    public static final int START_DOWNLOAD = 18;
    public static final int DOWNLOAD_COMPLETE = 19;
    Handler dealBroadCastHandler;
    public static final HashMap<String, Object> SaveConfigMap = new HashMap<String, Object>();
    private static boolean isreCreate = true;// 代表service刚刚被创建，还没通知
    private static List<HashMap> msgShowTimeList = new ArrayList<HashMap>();
    long lastTrackActivetime = 0;
    String action;
    PingTask pingTask;
    long lastNetWorkType = -1;// 网络链接的变化，如wifi——3g,3g——wifi
    long NetWorkTChange_Dis_Time = 1200;// 链接变化的时候延迟处理广播的时间，主要是为了解决网络再一变化即切换了网络的问题
    long PackageChange_Dis_Time = 1500;// 包名变化的时候延迟处理广播的时间，主要是为了解决安装、卸载的包名收到一次就收到多次的问题
    boolean firstTimeRegisterNetWork = false;
    static long oncreateTime = 0;//service创建时间
    static long reconnectTime = 0;//最近一次收到重连命令的时间
    private List<Object> msgObjList = new ArrayList<Object>();
    private Map<Long, String> mDownIds = new HashMap<Long, String>();
    ExecutorService singleTaskExecutorService;
    boolean isScreenOn = true;
    boolean shouldQueryDatabase = true;
    int querytime = 0;
    long waitquery = 0;
    private BroadcastReceiver mDownReceiver = new DownLoadBroadcastReceiver();
    long mbindtime = 0;
    HashMap<Long, Integer> notifyids = new HashMap<Long, Integer>();

    public static long getOncreateTime() {
        return oncreateTime;
    }

    public static long getreconnectTime() {
        return reconnectTime;
    }

    public static boolean getIsReCreate() {
        return isreCreate;
    }

    public static HashMap<String, Object> getSaveConfig() {
        return SaveConfigMap;
    }

    static final String CLASS_NAME = "android.app.NubiaSysState";
    static final String REGISTER_METHOD_NAME = "registerReceiverHandler";
    static final String UNREGISTER_METHOD_NAME = "unregisterReceiver";
    static final int SYS_STATE_ACTIVITY_TOP = 2000;    // 表示Activity切换到前台
    static final int SYS_STATE_ACTIVITY_RESUME = 2001; // 表示Activity恢复前台运行
    static final int SYS_STATE_ACTIVITY_PAUSE = 2002;  // 表示Activity转到后台
    static final int SYS_STATE_ACTIVITY_STOP = 2003; // 表示Activity完全不可见
    static final int SYS_STATE_APP_START = 2100; // 表示有应用启动
    static final int SYS_STATE_APP_STOP = 2101; // 表示有应用退出
    static final String PACKAGE_KEY_NAME = "packageName";
    static final String ACTIVITY_KEY_NAME = "activityName";
    private Object mNubiaSysState;
    private Method mRegister;
    private Method mUnregister;
    private Handler mHandler;
    private int mRetryCount = 0;
    private boolean mIsRunActivity = false;
    private boolean isReflect = false;//反射是否成功，成功了不再反射

    HandlerThread handlerThread = new HandlerThread("DealBroadCastThread");
    boolean hasadjust = false;
    boolean haveSendSureMsg = false;// 是否发送了验证包
    /**
     * 心跳包发出后未及时收到回应时的处理：先发送验证包，仍无回应则调整心跳时间并重连
     */
    Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!haveSendSureMsg && isconnect) {
                NeoLog.i("NeoPushLog", BeatHeartConfig.getInstance().getSureMsgTime() + "后发送验证包！");
                if (pingTask != null) {
                    pingTask.cancel();
                }
                pingTask = new PingTask();
                if (timer == null) {
                    timer = new Timer();
                }
                try {
                    timer.schedule(pingTask, BeatHeartConfig.getInstance().getSureMsgTime());
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                haveSendSureMsg = true;
            } else {
                haveSendSureMsg = false;
                handler3.removeCallbacksAndMessages(null);
                handler6.removeCallbacksAndMessages(null);
                haveSendMessage = false;
                if (reConnecttime == 0) {//第一次超时，调整时间
                    hasadjust = false;
                    if (BeatHeartConfig.getInstance().isLastNetConnect()) {//上次网络是连接的，本次超时
                        BeatHeartConfig.getInstance().setLastTimeout(true);
                        if (BeatHeartConfig.getInstance().getCurrentTime() > BeatHeartConfig.getInstance().getTimeDeafault()) {
                            long currentTimeDis = System.currentTimeMillis();
                            if (haveAcktime) {
                                if (currentTimeDis - lastTimeOutTime < BeatHeartConfig.getInstance().getTimeOutMax()) {//两次超时间隔小于上限时，调整心跳时间
                                    hasadjust = true;
                                    BeatHeartConfig.getInstance().setCurrentTime(BeatHeartConfig.getInstance().getCurrentTime() - BeatHeartConfig.getInstance().getTimeReduceDis());
                                    NeoLog.i("NeoPushLog", "上次超时距离本次超时小于1小时，调整时间为" + BeatHeartConfig.getInstance().getCurrentTime());
                                } else {
                                    NeoLog.i("NeoPushLog", "上次超时距离本次超时大于1小时，不调整时间");
                                }
                                lastTimeOutTime = currentTimeDis;
                            } else {
                                lastTimeOutTime = 0;
                                BeatHeartConfig.getInstance().setCurrentTime(BeatHeartConfig.getInstance().getCurrentTime() - BeatHeartConfig.getInstance().getTimeReduceDis());
                                hasadjust = true;
                            }
                        } else {//当前时间已经是默认设置时间，直接回到初始化时间
                            BeatHeartConfig.getInstance().setCurrentTime(BeatHeartConfig.getInstance().getTimeDeafault());
                            BeatHeartConfig.getInstance().setLastTimeout(false);
                            lastTimeOutTime = 0;
                            haveAcktime = false;
                            hasadjust = true;
                        }
                        NeoLog.i("NeoPushLog", "超时了,网络正常情况下超时！下次时间  " + BeatHeartConfig.getInstance().getCurrentTime());
                    } else {
                        BeatHeartConfig.getInstance().setLastNetConnect(true);
                        BeatHeartConfig.getInstance().setLastTimeout(false);
                        BeatHeartConfig.getInstance().setCurrentTime(BeatHeartConfig.getInstance().getTimeDeafault());//因为当前网络已断，不会立即连接，所以这时候更新为初始时间，下次连上，在恢复
                        haveAcktime = false;
                        hasadjust = true;
                        lastTimeOutTime = 0;
                        NeoLog.i("NeoPushLog", "上次网络断了，这次又超时回到初始时间  " + BeatHeartConfig.getInstance().getCurrentTime());
                    }
                } else if (reConnecttime == 2) {
                    if (!hasadjust) {
                        BeatHeartConfig.getInstance().setCurrentTime(BeatHeartConfig.getInstance().getCurrentTime() - BeatHeartConfig.getInstance().getTimeReduceDis());
                        NeoLog.i("NeoPushLog", "重连超过两次，调整时间为" + BeatHeartConfig.getInstance().getCurrentTime());
                    }
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("NubiaPush", "ping by push time out,reconnect");
                        NeoPushSocketManager.INSTANCE.reconnect(getApplicationContext());
                    }
                }).start();
                handler3.sendMessageDelayed(handler3.obtainMessage(), 8000);
                NeoLog.i("NeoPushLog", "重连次数" + reConnecttime);
                reConnecttime++;
            }
        }
    };
    Handler handler6 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            haveSendNetActiveMessage = false;
            Log.i("NubiaPush", "ping by sdk fail begin reconnect");
            new Thread(new Runnable() {

                @Override
                public void run() {
                    Context context = getApplicationContext();
                    boolean isNetworkAvaiable = NetworkUtils.isNetworkAvaiable(context);
                    int netWorkType = NetworkUtils.getNetworkType(context);
                    if (isNetworkAvaiable && netWorkType != 2) {// 断网不做心跳机制
                        try {
                            if ("cn.dradaria.neopush".equals(context.getPackageName()) || ! AppUtil.shouldUseNubiaPush(context) && ! "cn.dradaria.neopush".equals(context.getPackageName())) {
                                if (AppUtil.isScreenOn(context)) {
                                    reconnect(context); // 开启保活服务
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).start();
        }
    };

    boolean haveAcktime = false;
    int reConnecttime = 0;

    Handler handler4 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (handler6 != null) {
                handler6.removeCallbacksAndMessages(null);
            }
            new Thread(new Runnable() {

                @Override
                public void run() {
                    Context context = getApplicationContext();
                    boolean isNetworkAvaiable = NetworkUtils.isNetworkAvaiable(context);
                    int netWorkType = NetworkUtils.getNetworkType(context);
                    if (isNetworkAvaiable && netWorkType != 2) {// 断网不做心跳机制
                        try {
                            if ("cn.dradaria.neopush".equals(context.getPackageName()) || ! AppUtil.shouldUseNubiaPush(context) && ! "cn.dradaria.neopush".equals(context.getPackageName())) {
                                if (AppUtil.isScreenOn(context)) {
                                    reconnect(context); // 开启保活服务
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).start();
        }
    };
    boolean haveSendMessage = false;// 是否发送了心跳包
    boolean haveSendNetActiveMessage = false;// 是否发送了sdk触发的心跳包
    long lastTimeOutTime = 0;// 上次超时的时间
    /**
     * 重连后按重连次数延迟再次发送心跳包
     */
    Handler handler3 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isconnect = false;
            if (pingTask != null) {
                pingTask.cancel();
            }
            pingTask = new PingTask();
            if (timer == null) {
                timer = new Timer();
            }
            try {
                timer.schedule(pingTask, getReconnectTime(reConnecttime));
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    };

    public long getReconnectTime(long recostime) {
        long jiangetime = 0;
        if (recostime == 1) {
            jiangetime = 3 * 60 * 1000;
        } else if (recostime == 2) {
            jiangetime = 4 * 60 * 1000;
        } else if (recostime == 3) {
            jiangetime = 5 * 60 * 1000;
        } else if (recostime == 4) {
            jiangetime = 6 * 60 * 1000;
        } else if (recostime == 5) {
            jiangetime = 15 * 60 * 1000;
        } else if (recostime == 6) {
            jiangetime = 30 * 60 * 1000;
        } else if (recostime >= 7) {
            jiangetime = 1 * 60 * 60 * 1000;
        }
        return jiangetime;
    }

    boolean isconnect = false;//上一次心跳包是否正常

    public class DownLoadBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null == intent) {
                return;
            }

            final long myDownId = intent.getLongExtra(
                    DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            singleTaskExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        NeoLog.i("NeoPushService", "myDownId: " + myDownId);
                        String fielPath = mDownIds.get(myDownId);
                        if (! TextUtils.isEmpty(fielPath)) {
                            mDownIds.remove(myDownId);
                            NeoLog.i("NeoPushService", "fielPath: " + fielPath);
                            if (! TextUtils.isEmpty(fielPath)) {
                                installApk(fielPath);
                            }
                        }
                    } catch (Exception e) {
                        NeoLog.i("NeoPushService", "installApk error");
                        if (BuildConfig.isDebug()) {
                            e.printStackTrace();
                        }
                    }

                }
            });
        }

        public void installApk(String fielPath) {
            try {
                if (Build.VERSION.SDK_INT >= 28) {
                    InstallUtil.installAPI28(getApplicationContext(), fielPath);
                    return;
                }
                String command[] = {"pm", "install", "-r", "-i", "cn.dradaria.neopush", fielPath};
                NeoLog.i("NeoPushService", "installApk fielPath: " + fielPath);
                ProcessBuilder pb = new ProcessBuilder(command);
                pb.start();
            } catch (IOException e) {
                NeoLog.i("NeoPushService", "installApk error");
                if (BuildConfig.isDebug()) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 收到心跳回应后的处理，调整下次心跳时间并重新计时
     */
    Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isconnect = true;
            haveSendSureMsg = false;
            reConnecttime = 0;
            haveSendMessage = false;
            handler2.removeCallbacksAndMessages(null);
            handler3.removeCallbacksAndMessages(null);
            if (BeatHeartConfig.getInstance().isLastNetConnect()) {//上次网络时连上的
                if (BeatHeartConfig.getInstance().isLastTimeout()) {//上次超时了,这次不用判定时间可以自动按照上次继续延续
                    haveAcktime = true;
                    NeoLog.i("NeoPushLog", "上次超时了，现在连接正常下次时间不变  " + BeatHeartConfig.getInstance().getCurrentTime());
                    if (pingTask != null) {
                        pingTask.cancel();
                    }

                    if (timer == null) {
                        timer = new Timer();
                    }
                    pingTask = new PingTask();
                    try {
                        timer.schedule(pingTask, BeatHeartConfig.getInstance().getCurrentTime());
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }

                } else {
                    BeatHeartConfig.getInstance().setLastNetConnect(true);
                    BeatHeartConfig.getInstance().setLastTimeout(false);
                    if (BeatHeartConfig.getInstance().getmaxTime() - (BeatHeartConfig.getInstance().getCurrentTime()) >= BeatHeartConfig.getInstance().getTimeAddDis()) {
                        BeatHeartConfig.getInstance().setCurrentTime(BeatHeartConfig.getInstance().getCurrentTime() + BeatHeartConfig.getInstance().getTimeAddDis());
                        haveAcktime = false;
                        lastTimeOutTime = 0;
                    } else {
                        haveAcktime = true;
                    }
                    NeoLog.i("NeoPushLog", "上次没超时了，现在连接正常下次时间  " + BeatHeartConfig.getInstance().getCurrentTime());
                    if (pingTask != null) {
                        pingTask.cancel();
                    }
                    pingTask = new PingTask();
                    if (timer == null) {
                        timer = new Timer();
                    }
                    try {
                        timer.schedule(pingTask, BeatHeartConfig.getInstance().getCurrentTime());
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                BeatHeartConfig.getInstance().setLastNetConnect(true);
                BeatHeartConfig.getInstance().setLastTimeout(false);
                if (BeatHeartConfig.getInstance().getmaxTime() - (BeatHeartConfig.getInstance().getCurrentTime()) >= BeatHeartConfig.getInstance().getTimeAddDis()) {
                    BeatHeartConfig.getInstance().setCurrentTime(BeatHeartConfig.getInstance().getCurrentTime() + BeatHeartConfig.getInstance().getTimeAddDis());
                    haveAcktime = false;
                    lastTimeOutTime = 0;
                } else {
                    haveAcktime = true;
                }
                NeoLog.i("NeoPushLog", "上次网络断了！，现在连接正常下次时间  " + BeatHeartConfig.getInstance().getCurrentTime());
                if (pingTask != null) {
                    pingTask.cancel();
                }
                pingTask = new PingTask();
                if (timer == null) {
                    timer = new Timer();
                }
                try {
                    timer.schedule(pingTask, BeatHeartConfig.getInstance().getCurrentTime());
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    Timer timer = new Timer();
    Timer time_tick_timer = new Timer();
    private IBinder mBinder = new ServiceStub(this);
    PhoneScreenStatusReceiver phoneScreenStatusReceiver = new PhoneScreenStatusReceiver();
    NetWorkStatusReceiver netWorkStatusReceiver = new NetWorkStatusReceiver();
    PackageStatusReceiver packageStatusReceiver = new PackageStatusReceiver();
    GameRuningReceiver gameRuningReceiver = new GameRuningReceiver();

    public static void setIsReCreate(boolean b) {
        isreCreate = b;
        NeoLog.i("NeoPushLog", "setIsReCreate " + b);
    }

    public static boolean hassdk(Context context, String pkg) {
        boolean has = false;
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent();
        NeoLog.i("NeoPushLog", "获取service");
        intent.setClassName(pkg, "cn.dradaria.neopush.sdk.PushMessageHandler");
        ResolveInfo resolveInfo = packageManager.resolveService(intent, PackageManager.GET_INTENT_FILTERS);
        if (resolveInfo != null) {
            NeoLog.i("NeoPushLog", "service名" + resolveInfo.serviceInfo.name + "包名" + resolveInfo.serviceInfo.packageName);
            has = true;
        }
        return has;
    }

    /**
     * 判断是否需要设置捕捉全局错误
     */
    public boolean ShouldSetUncatchHandler() {
        boolean shouldSetUnCatchHandle = false;
        try {
            ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> runList = manager.getRunningAppProcesses();
            String packageName = getPackageName();
            int pid = android.os.Process.myPid();
            if (runList == null || runList.size() <= 0) {
                return shouldSetUnCatchHandle;
            }
            for (ActivityManager.RunningAppProcessInfo process : runList) {
                if (process.pid == pid) {
                    if (!packageName.equals(process.processName)) {
                        shouldSetUnCatchHandle = true;
                    }
                    break;
                }
            }
        } catch (Exception e) {
            shouldSetUnCatchHandle = false;
        }
        return shouldSetUnCatchHandle;
    }

    private void checkUpgrade(final Context context) {
        try {
            SharedPreferences pref = context.getSharedPreferences("nubiapush_extra", Context.MODE_PRIVATE);
            long checkUpgradeTime = 0;//上次检查时间
            if (pref != null) {
                checkUpgradeTime = pref.getLong("check_upgrade_time", 0);
            }

            long currentTime = System.currentTimeMillis();

            if (Math.abs(currentTime - checkUpgradeTime) > 1000 * 24 * 60 * 60) {
                // 将检查更新时间更新到SharedPreferences
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        SharedPreferences pref = context.getSharedPreferences("nubiapush_extra", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = pref.edit();
                        editor.putLong("check_upgrade_time", System.currentTimeMillis());
                        editor.commit();
                        NeoLog.i("NeoPushLog", "CHECK_UPGRADE_TIME SAVE SUCCESS");
                    }
                }.start();


            }
        } catch (Exception e) {
        }


    }

    /**
     * 每分钟触发一次TIME_TICK处理
     */
    private void initTimeTickTask() {

        if (timeTickTask != null) {//如果任务已经创建，先把原有的任务停止
            try {
                timeTickTask.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        timeTickTask = new TimeTickTask();
        if (null == time_tick_timer) {
            time_tick_timer = new Timer();
        }
        try {
            time_tick_timer.schedule(timeTickTask, 1 * 60 * 1000, 1 * 60 * 1000);
        } catch (IllegalStateException e) {
            try {
                if (time_tick_timer != null) {
                    time_tick_timer.cancel();
                    time_tick_timer = null;
                }
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private String getLaunchActName(Context mContext, String pkgname) {
        String name = "";
        try {
            PackageManager mPackageManager = mContext.getPackageManager();
            Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            mainIntent.setPackage(pkgname);
            List<ResolveInfo> resolves = mPackageManager.queryIntentActivities(mainIntent, 0);
            Iterator<ResolveInfo> iterator = resolves.iterator();
            if (iterator.hasNext()) {
                ResolveInfo res = iterator.next();
                if (res != null){
                    //这个activity全路径类名
                    String className = res.activityInfo.name;
                    name = className;
                    NeoLog.i("NeoPushService", "getLaunchActName className:" + name);
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
        return name;
    }

    private void dealPackageChangeAndNetChange(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        String ac = intent.getAction();
        if (Intent.ACTION_PACKAGE_ADDED.equals(ac)) {
            //安装了新包

            String data = intent.getStringExtra("packinfo");
            Object msgobj = null;
            if (msgObjList != null && msgObjList.size() > 0) {
                for (int i = 0; i < msgObjList.size(); i++) {
                    if (data != null && data.equals("" + msgObjList.get(i))) {
                        msgobj = msgObjList.get(i);
                        break;
                    }
                }
            }
            if (handler5 != null) {
                if (msgobj != null) {
                    handler5.removeMessages(PACKAGE_ADD_EVENT, msgobj);
                }
                Message message = handler5.obtainMessage();
                message.what = PACKAGE_ADD_EVENT;
                if (msgobj != null) {
                    message.obj = msgobj;
                } else {
                    message.obj = data;
                }
                if (msgObjList != null) {
                    if (! msgObjList.contains(message.obj)) {
                        msgObjList.add(message.obj);
                    }
                }
                handler5.sendMessageDelayed(message, PackageChange_Dis_Time);
            }

        } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(ac)) {
            if (firstTimeRegisterNetWork) {//第一次收到广播，不处理
                firstTimeRegisterNetWork = false;
                return;
            }
            if (handler5 != null) {
                handler5.removeMessages(CONNECT_CHANGE);
                Message message = handler5.obtainMessage();
                message.what = CONNECT_CHANGE;
                handler5.sendMessageDelayed(message, NetWorkTChange_Dis_Time);
            }
        } else if (Intent.ACTION_PACKAGE_REPLACED.equals(ac)) {
            String pkg = intent.getStringExtra("packinfo");
            Object msgobj = null;
            if (msgObjList != null && msgObjList.size() > 0) {
                for (int i = 0; i < msgObjList.size(); i++) {
                    if (pkg != null && pkg.equals("" + msgObjList.get(i))) {
                        msgobj = msgObjList.get(i);
                        break;
                    }
                }
            }

            if (handler5 != null) {
                if (msgobj != null) {
                    handler5.removeMessages(PACKAGE_REPLACED_EVENT, msgobj);
                    handler5.removeMessages(PACKAGE_ADD_EVENT, msgobj);
                }
                Message message = handler5.obtainMessage();
                message.what = PACKAGE_REPLACED_EVENT;
                if (msgobj != null) {
                    message.obj = msgobj;
                } else {
                    message.obj = pkg;
                }
                if (msgObjList != null) {
                    if (! msgObjList.contains(message.obj)) {
                        msgObjList.add(message.obj);
                    }
                }

                handler5.sendMessageDelayed(message, PackageChange_Dis_Time);
            }
        } else if ("cn.dradaria.action.GAME_MODE".equals(intent.getAction())) {
            sendMessageToHandler(GAME_RUNNIG_BROADCAST, intent);
        }

    }

    private void doSingleTask(int what, Object obj) {
        switch (what) {
            case SaveReginfo:
                try {
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) obj;
                    editor.commit();
                    NeoLog.i("NeoPushLog", "SaveReginfo success");
                } catch (Exception e) {

                }


                break;
            case SaveActiveinfo:
                try {
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) obj;
                    editor.commit();
                    NeoLog.i("NeoPushLog", "SaveActiveinfo success");
                } catch (Exception e) {

                }

                break;
            case SaveSetDeviceinfo:
                try {

                    SharedPreferences.Editor editor = (SharedPreferences.Editor) obj;
                    editor.commit();
                } catch (Exception e) {

                }


                break;
            case ReceiveBroadCast:
                try {
                    String ac = (String) obj;
                    if (Intent.ACTION_SCREEN_ON.equals(ac)
                            || Intent.ACTION_SCREEN_OFF.equals(ac)
                            || ConnectivityManager.CONNECTIVITY_ACTION.equals(ac)
                            || Intent.ACTION_USER_PRESENT.equals(ac)
                            || Intent.ACTION_TIME_TICK.equals(ac)) {
                        Intent intent2 = new Intent();
                        intent2.setAction(ac);
                        doReceive(getApplicationContext(), intent2);
                    }
                } catch (Exception e) {

                }

                break;
            case Ping_Timer:
                try {
                    Context context = getApplicationContext();
                    boolean isNetworkAvaiable = NetworkUtils.isNetworkAvaiable(context);
                    int netWorkType = NetworkUtils.getNetworkType(context);
                    NeoLog.i("NeoPushTrace", "PingReceiver on receive networkAvaliable = " + isNetworkAvaiable + ";networkType=" + netWorkType);
                    try {
                        if (! AppUtil.isScreenOn(context)) {//后台操作
                            PingTimer.INSTACE.startPingAlarm(context, true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    if (isNetworkAvaiable && netWorkType != 2) {// 断网不做心跳机制
                        try {
                            AppUtil.acqureLock(context);
                        } catch (SecurityException e) {
                            e.printStackTrace();
                        }
                        Intent startIntent = new Intent();
                        startIntent.setComponent(AppUtil.getPushServiceComponentName(context));
                        startIntent.setAction("cn.dradaria.neopush.RECONNECT");
                        NeoLog.i("NeoPushTrace", "reconnect");
                        context.startService(startIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case START_DOWNLOAD:
                try {

                    Intent intent = (Intent) obj;
                    String extra = intent.getStringExtra("extra");
                    String title = intent.getStringExtra("title");
                    long messageId = intent.getLongExtra("message_id", - 1);
                    String pkg = intent.getStringExtra("package_name");
                    String dwnlpkg = intent.getStringExtra("dwnl_package_name");
                    String dwnllable = intent.getStringExtra("dwnl_lable_name");
                    sendStartDown(getApplicationContext(), messageId);
                    Map<String, String> params = AppUtil.parseExtra(extra);

                    String download_uri = params.get("download_uri");// 安装包下载地址
                    String download_package = params.get("download_package");// 下载APP的包名
                    String new_uri = AppUtil.getmd5(download_uri).substring(0, 15);

                    String downFileName = new_uri + ".apk";


                    DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(download_uri));
                    request.setVisibleInDownloadsUi(true);

                    // 设置下载文件放在本应用的下载目录
                    request.setDestinationInExternalFilesDir(getApplicationContext(), Environment.DIRECTORY_DOWNLOADS, downFileName);
                    // 设置通知
                    if (TextUtils.isEmpty(title)) {
                        request.setTitle("应用下载更新");
                    } else {
                        request.setTitle(title);
                    }

                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
                    long downLoadId = downloadManager.enqueue(request);

                    //把当前下载的ID保存起来
                    String fielPath = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + downFileName;
                    mDownIds.put(downLoadId, fielPath);
                    NeoLog.i("NubiaPush", "downloadId " + downLoadId);
                } catch (Exception e) {

                }


                break;
            case GAME_RUNNIG_BROADCAST: {
                Intent intent = (Intent) obj;
                doReceive(getApplicationContext(), intent);
            }

                break;
            case Package_Add:
                try {
                    String data = (String) obj;
                    if (data != null) {
                        NeoLog.i("NeoPushLog", "安装了" + data);
                        SharedPreferences prefs = getSharedPreferences("reg_apps", Context.MODE_PRIVATE);
                        String pkg_name = data.substring(data.indexOf(":") + 1, data.length());

                        if (hassdk(getApplicationContext(), pkg_name) == false) {//没有sdk
                            String reg_id = prefs.getString(pkg_name, "");
                            if (reg_id != null && ! reg_id.equals("")) {
                                NeoLog.i("NeoPushLog", "REG_ID  " + reg_id + "  package   " + pkg_name);
                                unreg(getApplicationContext(), pkg_name, reg_id);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;
            case Package_Replace:
                try {
                    String data = (String) obj;
                    if (data != null) {
                        NeoLog.i("NeoPushLog", "替换了" + data);
                        SharedPreferences prefs = getSharedPreferences("reg_apps", Context.MODE_PRIVATE);
                        String pkg_name = data.substring(data.indexOf(":") + 1, data.length());

                        if (hassdk(getApplicationContext(), pkg_name) == false) {//没有sdk
                            String reg_id = prefs.getString(pkg_name, "");
                            if (reg_id != null && ! reg_id.equals("")) {
                                NeoLog.i("NeoPushLog", "REG_ID  " + reg_id + "  package   " + pkg_name);
                                unreg(getApplicationContext(), pkg_name, reg_id);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;
            case REPING_CHECK_TIMER:
                try {
                    RepingTask.getInstance().rePing(getApplicationContext());
                } catch (Exception e) {
                }

                break;
            case SHOULD_QUERY_DATA:
                shouldQueryDatabase = true;
                querytime = 0;
                break;
            case CHECK_UPGRADE:
                NeoLog.i("NeoPushLog", "check upgrade");
                break;
            case SEND_PING:
                NeoLog.i("NeoPushLog", "send ping");
                NeoPushSocketManager.INSTANCE.sendPingMakePushActive(getApplicationContext(), new Ping(NetworkUtils.getNetworkType(getApplicationContext())));
                break;
            default:
                break;
        }


    }

    private void stopPingAlarm(Context context) {
        new Thread() {
            public void run() {
                super.run();
                NeoLog.i("NeoPushLog", "stop_ping_alarm");
                PingTimer.INSTACE.stopPingAlarm(getApplicationContext());
            }
        }.start();
        initTimeTickTask();

    }

    class PingTask extends TimerTask {

        @Override
        public void run() {
            if (BeatHeartConfig.getInstance().isBeatHeartOn()) {//仅仅限制长链接的心跳方式走这里
                Log.i("NubiaPush", "start ping by push time dis " + BeatHeartConfig.getInstance().getCurrentTime());
                handler2.sendMessageDelayed(handler2.obtainMessage(), 8000);
                haveSendMessage = true;
                NeoPushSocketManager.INSTANCE.sendPing(new Ping(NetworkUtils.getNetworkType(getApplicationContext())));
            }
        }

    }

    private void doReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_ON.equals(action)) {// 屏幕打开
            isScreenOn = true;
            try {
                firstTimeRegisterNetWork = true;
                IntentFilter myIntentFilter2 = new IntentFilter();
                myIntentFilter2.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                registerReceiver(netWorkStatusReceiver, myIntentFilter2, null, dealBroadCastHandler);
            } catch (Exception e) {
            }

            stopPingAlarm(context); // 取消闹钟
            NeoPushSocketManager.INSTANCE.setCurrentBeatHeartStyle("BEAT_HEART_BY_TIMER");
            boolean isNetworkAvaiable = NetworkUtils.isNetworkAvaiable(context);
            int netWorkType = NetworkUtils.getNetworkType(context);
            if (isNetworkAvaiable && netWorkType != 2) {
                StartPingService(false);
            }
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {// 屏幕关闭
            isScreenOn = false;
            NeoLog.i("NeoPushTrace", "ACTION_SCREEN_OFF");
            try {
                unregisterReceiver(netWorkStatusReceiver);
            } catch (Exception e) {

            }
            if (handler4 != null) {
                handler4.removeCallbacksAndMessages(null);
            }
            StopPingService();
            NeoPushSocketManager.INSTANCE.setCurrentBeatHeartStyle("BEAT_HEART_BY_ALARM");
            if (NetworkUtils.isWifiOpen(getApplicationContext())) {
                startPingAlarm();
            } else {
                if (NetworkUtils.getMobileDataIsOpen(getApplicationContext())) {
                    startPingAlarm();
                }
            }


        } else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
            NeoLog.i("NeoPushTrace", "ACTION_USER_PRESENT");
            if (handler4 != null) {
                handler4.removeCallbacksAndMessages(null);
                handler4.sendMessageDelayed(handler4.obtainMessage(), 5000);
            }
            if ("cn.dradaria.neopush".equals(context.getPackageName())) {
                PushApplication.getNewConfiguration();
            }
        } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {// 网络状态变化

            ConnectivityManager cm = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = null;
            if (cm != null) {
                info = cm.getActiveNetworkInfo();
            }

            if (info != null && info.isAvailable()) {

                int subType = info.getSubtype();

                if (subType == TelephonyManager.NETWORK_TYPE_GPRS ||
                        subType == TelephonyManager.NETWORK_TYPE_EDGE ||
                        subType == TelephonyManager.NETWORK_TYPE_CDMA ||
                        subType == TelephonyManager.NETWORK_TYPE_1xRTT ||
                        subType == 11 ||
                        subType == TelephonyManager.NETWORK_TYPE_IDEN) {
                    BeatHeartConfig.getInstance().setLastNetConnect(false);
                    lastNetWorkType = - 1;
                    StopPingService();
                } else {
                    BeatHeartConfig.getInstance().setLastNetConnect(false);
                    Log.i("NubiaPush", "net connect");
                    try {
                        if ("BEAT_HEART_BY_TIMER".equals(NeoPushSocketManager.INSTANCE.getCurrentBeatHeartStyle())) {
                            StartPingService(false);
                        }
                        if ("cn.dradaria.neopush".equals(context.getPackageName())
                                || ! AppUtil.shouldUseNubiaPush(context)
                                && ! "cn.dradaria.neopush".equals(context.getPackageName())
                                && ! AppUtil.shouldUseZtePush(context) && ! AppUtil.shouldUseNewZtePush(context)) {

                        } else {
                            return;
                        }
                        if (AppUtil.isScreenOn(context)) {// 亮屏情况下监听网络状况变化，重新连接推送服务
                            if (System.currentTimeMillis() - getOncreateTime() > 2 * 1000) {//2秒后检测broadcast
                                if (lastNetWorkType != info.getType() || info.getType() == ConnectivityManager.TYPE_WIFI ||! NeoPushSocketManager.INSTANCE.isConnect()) {//网络发生了切换
                                    lastNetWorkType = info.getType();
                                    reconnect(context);
                                    notifyNetChange(context);
                                }

                            }

                        }
                        ArrayList<String> lists = PushApplication.getUnrealpackageRegester();
                        if (lists != null && lists.size() > 0) {
                            for (int i = 0; i < lists.size(); i++) {
                                PushApplication.registeUnrealpackage(lists.get(i), BuildConfig.isDebug());
                            }
                        }
                    } catch (Exception e) {
                        if (e.getMessage() != null) {
                            NeoLog.i("NeoPushLog", "kill by man" + e.getMessage().toString());
                        }
                    }
                }
            } else {
                Log.i("NubiaPush", "net disconnect");
                BeatHeartConfig.getInstance().setLastNetConnect(false);
                lastNetWorkType = - 1;
                StopPingService();
                try {
                    if ("cn.dradaria.neopush".equals(context.getPackageName()) || ! AppUtil.shouldUseNubiaPush(context) && ! "cn.dradaria.neopush".equals(context.getPackageName())) {
                        if (AppUtil.isScreenOn(context)) {
                            reconnect(context); // 开启保活服务
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
            if (context.getPackageName() != null && context.getPackageName().equals("cn.dradaria.neopush")) {
                checkUpgrade(context);
            }
            try {
                if (AppUtil.isCanUpload(context)) {
                    if (NetworkUtils.getNetworkType(context) == ConnectivityManager.TYPE_WIFI) {
                        AppUtil.UploadLogs(context, false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            /**
             * 上次查询数据库处理提醒时间，每三个小时检测一次，减少广播唤醒
             */
            //是否有通知
            boolean hasNotify = false;
            if (msgShowTimeList != null && msgShowTimeList.size() > 0) {
                //先查缓存看有没有一分钟内需要通知的消息
                for (int i = 0; i < msgShowTimeList.size(); i++) {
                    HashMap hash = msgShowTimeList.get(i);
                    long showtime = (Long) hash.get("showtime");
                    long overtime = (Long) hash.get("overtime");
                    if ((showtime - (System.currentTimeMillis() / 1000)) < 60 && overtime >= (System.currentTimeMillis() / 1000)) {//不过期，且一分钟内去超时
                        hasNotify = true;
                        break;
                    }
                }
            }
            long lastqueryTime = this.getApplicationContext().getSharedPreferences("nubiapush_extra", Context.MODE_PRIVATE).getLong("QUERY_DATABASE_NORMAL_TIME", 0l);
            long flagQueryTime = this.getApplicationContext().getSharedPreferences("nubiapush_extra", Context.MODE_PRIVATE).getLong("QUERY_DATABASE_FLAG_TIME", 0l);
            //不查询的条件
            if (! hasNotify && shouldQueryDatabase == false && System.currentTimeMillis() - lastqueryTime < 3 * 60 * 60 * 1000L && System.currentTimeMillis() - flagQueryTime < 8 * 60 * 60 * 1000L) {
                return;
            }
            //为防止应用安装还未通知，先等待通知后再去数据库检测
            if (shouldQueryDatabase) {
                if (querytime == 0) {
                    if (waitquery < 4) {
                        querytime++;
                        waitquery++;
                        return;
                    }
                }
            }
            waitquery = 0;
            boolean flag = false;
            if (System.currentTimeMillis() - flagQueryTime > 8 * 60 * 60 * 1000L) {
                flag = true;
            }
            //在这里清空集合
            if (msgShowTimeList != null) {
                msgShowTimeList.clear();
            }
            NeoLog.i("NeoPushLog", "QueryDatabase");
            Bundle bundle = null;
            if (flag) {
                bundle = MessageDbHelper.getNotNotifyMessages(context, true);
                SharedPreferences.Editor editor = this.getApplicationContext().getSharedPreferences("nubiapush_extra", Context.MODE_PRIVATE).edit();
                editor.putLong("QUERY_DATABASE_FLAG_TIME", System.currentTimeMillis());
                editor.apply();
            } else {
                bundle = MessageDbHelper.getNotNotifyMessages(context, false);
                SharedPreferences.Editor editor = this.getApplicationContext().getSharedPreferences("nubiapush_extra", Context.MODE_PRIVATE).edit();
                editor.putLong("QUERY_DATABASE_NORMAL_TIME", System.currentTimeMillis());
                editor.apply();
            }
            if (bundle != null) {
                Set<String> keySet = bundle.keySet();
                if (keySet != null) {
                    Iterator<String> iterator = keySet.iterator();
                    while (iterator.hasNext()) {
                        String name = iterator.next();
                        Bundle b = (Bundle) bundle.get(name);
                        if (msgShowTimeList != null) {
                            if (b != null) {
                                HashMap hashMap = new HashMap();
                                hashMap.put("showtime", b.getLong("notify_time"));
                                hashMap.put("overtime", b.getLong("overdate_time"));
                                msgShowTimeList.add(hashMap);
                            }
                        }
                        if (b != null && (b.getLong("notify_time") - (System.currentTimeMillis() / 1000) < 60 && b.getLong("overdate_time") >= (System.currentTimeMillis() / 1000))) {
                            MessageContent content = NeoPushMessage.TransBundle(b);
                            NeoLog.i("NeoPushLog", "has message");
                            if (notifyids == null || notifyids.containsKey(content.messageId)) {
                                //通知次数达到3次后，非全量查询时不再通知，仅仅更新数据库内容
                                if ((notifyids == null || notifyids.get(content.messageId) >= 3) && ! flag) {
                                    MessageDbHelper.updateMessageFlag(getApplicationContext(), content.messageId);
                                    continue;
                                }
                            }
                            if (notifyids.containsKey(content.messageId)) {
                                notifyids.put(content.messageId, notifyids.get(content.messageId) + 1);
                            } else {
                                notifyids.put(content.messageId, 1);
                            }
                            NeoLog.i("NeoPushLog", "start notify message");
                            PublishMessageHandler.showMessageNotCache(context, content, shouldUseSoundOrVibrate(context, content));
                        }
                    }
                }
            }

            shouldQueryDatabase = false;
        } else if ("cn.dradaria.action.GAME_MODE".equals(intent.getAction())) {
            boolean isRunning = intent.getBooleanExtra("isRunning", false);
            NeoLog.i("NeoPushLog", "gameRunnig is " + isRunning);
        }
    }

    private void StartPingService(boolean isOnOpen) {
        boolean handled = false;
        if (haveSendNetActiveMessage) {
            if (handler6 != null) {
                handler6.removeCallbacksAndMessages(null);
            }
            haveSendNetActiveMessage = false;
        }
        reConnecttime = 0;
        if (handler3 != null) {
            handler3.removeCallbacksAndMessages(null);
        }
        if (handler1 != null && haveSendMessage && !isOnOpen) {
            handled = true;
            handler1.sendMessage(handler1.obtainMessage());
        }
        if (!handled) {
            if (pingTask != null) {
                pingTask.cancel();
            }
            pingTask = new PingTask();
            if (timer == null) {
                timer = new Timer();
            }
            try {
                timer.schedule(pingTask, BeatHeartConfig.getInstance().getCurrentTime());
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    private void StopPingService() {
        isconnect = false;
        handler3.removeCallbacksAndMessages(null);
        handler2.removeCallbacksAndMessages(null);
        if (timer != null) {
            timer.cancel();
        }
        reConnecttime = 0;
        timer = null;
        haveSendMessage = false;
    }

    private void startPingAlarm() {
        NeoLog.i("NeoPushLog", "start_ping_alarm");
        PingTimer.INSTACE.startPingAlarm(getApplicationContext(), false);
    }

    private void reconnect(Context context) {
        NeoLog.i("NeoPushLog", "reconnect start service");
        Intent intent = new Intent("cn.dradaria.neopush.RECONNECT");
        intent.setComponent(AppUtil.getPushServiceComponentName(context.getApplicationContext()));
        context.startService(intent);
        NeoLog.i("NeoPushLog", "reconnect start service end");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (getPackageName() != null && ! getPackageName().equals("cn.dradaria.neopush") && ShouldSetUncatchHandler() && ! BuildConfig.isDebug()) {
            NeoLog.i("NeoPushLog", "ShouldSetUncatchHandler");
            setUncaughtExceptionHandler();
        }
        //获取单线程的线程池
        singleTaskExecutorService = Executors.newSingleThreadExecutor();
        if (BuildConfig.isDebug()) {
            NeoLog.i("neopush_version", "NeoPushService onCreate packageName =" + getPackageName() + " test 218 ");
        } else {
            Log.i("neopush_version", "NeoPushService onCreate packageName =" + getPackageName() + " release 218 ");
        }
        if ("cn.dradaria.neopush".equals(getPackageName())) {
            restartReflect();
            sendMessageToHandler(CHECK_UPGRADE, null);
            //初始化本地更新策略
            Configuration.getInstance().initLocalConfiguration(getApplicationContext());
        }
        oncreateTime = System.currentTimeMillis();
        NeoLog.i("NeoPushLog", "registerReceiver phoneScreenStatusReceiver");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (! "cn.dradaria.neopush".equals(getPackageName()) && AppUtil.shouldUseNubiaPush(getApplicationContext())) {
                        try {
                            unregisterReceiver(phoneScreenStatusReceiver);
                        } catch (Exception e) {

                        }
                        try {
                            unregisterReceiver(netWorkStatusReceiver);
                        } catch (Exception e) {

                        }
                        try {
                            unregisterReceiver(packageStatusReceiver);
                        } catch (Exception e) {

                        }
                        try {
                            unregisterReceiver(gameRuningReceiver);
                        } catch (Exception e) {

                        }
                        try {
                            unregisterReceiver(mDownReceiver);
                        } catch (Exception e) {

                        }
                        return;
                    }
                    IntentFilter myIntentFilter = new IntentFilter();
                    myIntentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
                    registerReceiver(mDownReceiver, myIntentFilter);
                    NeoLog.i("NeoPushService", "registerReceiver mDownReceiver");

                    IntentFilter myIntentFilter1 = new IntentFilter();
                    myIntentFilter1.addAction(Intent.ACTION_SCREEN_OFF);
                    myIntentFilter1.addAction(Intent.ACTION_SCREEN_ON);
                    myIntentFilter1.addAction(Intent.ACTION_USER_PRESENT);
                    registerReceiver(phoneScreenStatusReceiver, myIntentFilter1);
                    try {
                        if (handlerThread != null) {
                            if (handlerThread.isAlive()) {
                                handlerThread.quit();
                            }
                        }
                    } catch (Exception e) {

                    }
                    handlerThread.start();
                    handler5 = new Handler(handlerThread.getLooper()) {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            switch (msg.what) {
                                case CONNECT_CHANGE:
                                    try {
                                        sendMessageToHandler(ReceiveBroadCast, ConnectivityManager.CONNECTIVITY_ACTION);
                                    } catch (Exception e) {
                                    }

                                    break;
                                case PACKAGE_ADD_EVENT:
                                    try {
                                        String pkg = "" + msg.obj;
                                        sendMessageToHandler(Package_Add, pkg);
                                        msgObjList.remove(msg.obj);
                                    } catch (Exception e) {
                                    }

                                    break;
                                case PACKAGE_REPLACED_EVENT:
                                    try {
                                        String pkg = "" + msg.obj;
                                        sendMessageToHandler(Package_Replace, pkg);
                                        msgObjList.remove(msg.obj);
                                    } catch (Exception e) {

                                    }

                                    break;
                                default:
                                    break;

                            }

                        }
                    };
                    dealBroadCastHandler = new Handler(handlerThread.getLooper());
                    netWorkStatusReceiver.registedoReceiveListener(new NetWorkStatusReceiver.doReceveListener() {
                        @Override
                        public void todoReceive(Intent intent) {
                            try {
                                dealPackageChangeAndNetChange(getApplicationContext(), intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                    firstTimeRegisterNetWork = true;
                    IntentFilter myIntentFilter2 = new IntentFilter();
                    myIntentFilter2.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                    registerReceiver(netWorkStatusReceiver, myIntentFilter2, null, dealBroadCastHandler);

                    packageStatusReceiver.registedoReceiveListener(new PackageStatusReceiver.doReceveListener() {
                        @Override
                        public void todoReceive(Intent intent) {
                            try {
                                dealPackageChangeAndNetChange(getApplicationContext(), intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                    IntentFilter myIntentFilter3 = new IntentFilter();
                    myIntentFilter3.addAction(Intent.ACTION_PACKAGE_ADDED);
                    myIntentFilter3.addAction(Intent.ACTION_PACKAGE_REPLACED);
                    myIntentFilter3.addDataScheme("package");
                    registerReceiver(packageStatusReceiver, myIntentFilter3, null, dealBroadCastHandler);

                    gameRuningReceiver.registedoReceiveListener(new GameRuningReceiver.doReceveListener() {
                        @Override
                        public void todoReceive(Intent intent) {
                            dealPackageChangeAndNetChange(getApplicationContext(), intent);
                        }
                    });
                    IntentFilter myIntentFilter4 = new IntentFilter("cn.dradaria.action.GAME_MODE");
                    registerReceiver(gameRuningReceiver, myIntentFilter4, null, dealBroadCastHandler);

                } catch (Exception e) {

                }

            }
        }).start();
        if ("cn.dradaria.neopush".equals(getPackageName())) {
            setCompnentDisabled(getApplicationContext(), new ComponentName("cn.dradaria.neopush", PackageChangeReceiver.class.getName()));
        }
        initTimeTickTask();
        sendMessageToHandler(ReceiveBroadCast, Intent.ACTION_TIME_TICK);

    }

    private void sendMessageToHandler(final int what, final Object data) {
        if (singleTaskExecutorService != null) {
            try {
                singleTaskExecutorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            doSingleTask(what, data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                NeoLog.i("NeoPushLog", "reject");
            }
        }


    }

    private void setCompnentDisabled(Context context, ComponentName componentName) {
        if (context != null) {
            try {
                context.getPackageManager().setComponentEnabledSetting(componentName,
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            } catch (Exception e) {

            }

        }
    }

    private static boolean shouldUseSoundOrVibrate(Context context, MessageContent messageContent) {
        boolean result = false;
        long lastNotifyTime = MessageDbHelper.getLastNotifyTime(context,
                AppUtil.generateActualNotifyId(messageContent.packageName, messageContent.notifyId, messageContent.type));
        NeoLog.i("shouldUseSoundOrVibrate lastNotifyTime=" + lastNotifyTime);
        // 若是距离上次收到消息超过1分钟，则给使用提醒
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastNotifyTime > 60 * 1000) {
            result = true;
        }
        return result;
    }

    private void notifyNetChange(Context context) {
        NeoLog.i("NeoPushLog", "notifyNetChange");
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        NeoLog.i("NeoPushTrace", "NeoPushService onStartCommand package=" + getPackageName());
        if (intent != null) {
            String action = intent.getAction();
            NeoLog.i("NeoPushTrace", "NeoPushService onStartCommand action=" + action);
            if ("cn.dradaria.neopush.TIMER".equals(action)) {
                new Thread() {
                    public void run() {
                        Context context = getApplicationContext();
                        RepingTask.getInstance().start(context);
                    }
                }.start();
            } else if ("cn.dradaria.neopush.RECONNECT".equals(action)) {
                reconnectTime = System.currentTimeMillis();
                if (handler6 != null) {
                    handler6.removeCallbacksAndMessages(null);
                }
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        NeoPushSocketManager.INSTANCE.reconnect(getApplicationContext());
                    }
                }).start();
            } else if ("cn.dradaria.neopush.SEND_COMMAND".equals(action)) {
                try {
                    sendCommand(intent.getExtras());
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            } else if ("cn.dradaria.neopush.RESTART_PUSH_SERVICE".equals(action)) {
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        NeoPushSocketManager.INSTANCE.connectControlToServer(getApplicationContext());
                    }
                }).start();
            } else if ("BEAT_HEART_NORMAL".equals(action)) {
                boolean isOnOpen = intent.getBooleanExtra("is_on_open", false);
                StartPingService(isOnOpen);
            } else if ("BEAT_HEART_STOP".equals(action)) {
                StopPingService();
            } else if ("COMMAND_STOP".equals(action)) {
                handler3.removeCallbacksAndMessages(null);
                handler2.removeCallbacksAndMessages(null);
                if (timer != null) {
                    timer.cancel();
                }
                if (time_tick_timer != null) {
                    time_tick_timer.cancel();
                }
                if (timeTickTask != null) {
                    timeTickTask.cancel();
                }
                reConnecttime = 0;
                time_tick_timer = null;
                timer = null;
                haveSendMessage = false;
                NeoPushSocketManager.INSTANCE.disConnect();
                stopSelf();
            } else if ("BEAT_HEART_RECONNECT".equals(action)) {
                if (handler3 != null) {
                    handler3.removeCallbacksAndMessages(null);
                }
                if (handler1 != null && haveSendMessage) {
                    handler1.sendMessage(handler1.obtainMessage());
                }
                if (pingTask != null) {
                    pingTask.cancel();
                }
                pingTask = new PingTask();
                if (timer == null) {
                    timer = new Timer();
                }
                try {
                    timer.schedule(pingTask, 1000);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            } else if ("PING_ALARM_STOP".equals(action)) {
            } else if ("PING_ALARM_START".equals(action)) {
                startPingAlarm();
            } else if ("CLICK_NORMAL_APP_BROADCAST".equals(action)) {
                Bundle bundle = intent.getExtras();
                try {
                    if (bundle.getBoolean("use_common_control", false)) {
                        dealpackage(getApplicationContext(), bundle.getString("package_name"), bundle.getString("common_type"), bundle.getString("common_action"), bundle.getString("common_uri"), bundle.getString("common_classname"), bundle.getBundle("common_extra"));
                    } else {
                        Context context = getApplicationContext();
                        PackageManager pManager = context.getPackageManager();
                        startActivity(pManager.getLaunchIntentForPackage(bundle.getString("package_name")));
                    }
                } catch (Exception e) {

                }
                NeoLog.i("NeoPushLog", "拉起app" + bundle.getString("package_name") + "    " + bundle.getLong("message_id"));
                try {
                    sendCommand(bundle);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            } else if ("CLICK_SDK_APP_BROADCAST".equals(action)) {
                final Handler sdkhandler = new Handler();
                //点击sdk消息，使用aidl调用，不成功使用跳转sdkserver
                long messageId = intent.getLongExtra("message_id", 0);
                String pkg_name = intent.getStringExtra("package_name");
                int message_sub_type = intent.getIntExtra("message_sub_type", 0), message_type = intent.getIntExtra("message_type", 0), result_code = intent.getIntExtra("result_code", 0);
                String reason = intent.getStringExtra("reason");
                String topics = intent.getStringExtra("topics");
                AppUtil.addWhiteList();
                SharedPreferences prefs = getSharedPreferences("reg_apps", Context.MODE_PRIVATE);
                int sdkversion = prefs.getInt(pkg_name + "_SDK_Version", 0);
                AppUtil.resumeWhiteList();
                NeoLog.i("NeoPushLog", "sdkVersion " + sdkversion);
                final String package_name;
                String dst_package_name = "";
                int code = sdkversion;
                if (PushApplication.isUnrealpackage(pkg_name)) {// 虚拟渠道走统一接口
                    dst_package_name = pkg_name;
                    pkg_name = "cn.dradaria.neopush";
                    code = 0;
                }
                if (code == 0) {//为0代表老sdk，无调用过regest,走老逻辑
                    try {
                        Intent intent1 = new Intent("cn.dradaria.neopush.RECEIVE_MESSAGE");
                        intent1.setComponent(new ComponentName(pkg_name, "cn.dradaria.neopush.sdk.PushMessageHandler"));
                        Bundle bundle = new Bundle();
                        bundle.putLong("message_id", messageId);
                        bundle.putInt("message_type", message_type);
                        bundle.putInt("message_sub_type", message_sub_type);
                        bundle.putInt("message_type", message_type);
                        bundle.putInt("result_code", result_code);
                        bundle.putString("reason", reason);
                        bundle.putString("topics", topics);
                        bundle.putString("dest_package", dst_package_name);
                        intent1.putExtras(bundle);

                        startService(intent1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        final long mbindtime = System.currentTimeMillis();
                        Intent intent1 = new Intent();
                        intent1.setComponent(new ComponentName(pkg_name, "cn.dradaria.neopush.sdk.PushMessageHandler"));
                        final long msgid = messageId;
                        final String topicname = topics;
                        final int result_coder = result_code;
                        final String reasons = reason;
                        final int msgtype = message_type;
                        final int msgsubtype = message_sub_type;
                        package_name = pkg_name;
                        ServiceConnection conn = new ServiceConnection() {

                            @Override
                            public void onServiceDisconnected(ComponentName name) {
                                NeoLog.i("NeoPushLog", "bind fail");
                            }
                            //客户端绑定成功后调用回调方法

                            @Override
                            public void onServiceConnected(ComponentName name, IBinder service) {
                                NeoLog.i("NeoPushLog", "bind time dis = " + (System.currentTimeMillis() - mbindtime));
                                //与服务端连接成功后 获取服务端创建的中间人对象(aidl)
                                sdkhandler.removeCallbacksAndMessages(null);
                                IPushMessageHandler pushHandledService = IPushMessageHandler.Stub.asInterface(service);
                                try {
                                    if (pushHandledService != null) {

                                        pushHandledService.getMessage(msgid, msgtype, msgsubtype, package_name, result_coder, topicname, reasons);

                                    }

                                    NeoLog.i("NeoPushLog", "do success");
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    unbindService(this);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        };
                        try {
                            bindService(intent1, conn, Service.BIND_AUTO_CREATE);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                } else if (code == - 1) {// 未研发的渠道
                    Intent intent1 = new Intent();
                    intent1.setComponent(new ComponentName(pkg_name, "cn.dradaria.neopush.sdk.PushMessageHandler"));
                    final long msgid = messageId;
                    final String topicname = topics;
                    final int result_coder = result_code;
                    final String reasons = reason;
                    final int msgtype = message_type;
                    final int msgsubtype = message_sub_type;
                    package_name = pkg_name;
                    final ServiceConnection conn = new ServiceConnection() {

                        @Override
                        public void onServiceDisconnected(ComponentName name) {
                            NeoLog.i("NeoPushLog", "bind fail");
                        }
                        //客户端绑定成功后调用回调方法

                        @Override
                        public void onServiceConnected(ComponentName name, IBinder service) {
                            NeoLog.i("NeoPushLog", "bind time dis = " + (System.currentTimeMillis() - mbindtime));
                            //与服务端连接成功后 获取服务端创建的中间人对象(aidl)
                            sdkhandler.removeCallbacksAndMessages(null);
                            IPushMessageHandler pushHandledService = IPushMessageHandler.Stub.asInterface(service);
                            try {
                                if (pushHandledService != null) {

                                    pushHandledService.getMessage(msgid, msgtype, msgsubtype, package_name, result_coder, topicname, reasons);

                                }

                                NeoLog.i("NeoPushLog", "do success");
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                            try {
                                unbindService(this);
                            } catch (Exception e) {

                            }

                        }
                    };
                    try {
                        bindService(intent1, conn, Service.BIND_AUTO_CREATE);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    mbindtime = System.currentTimeMillis();
                    // 绑定超时则改用startService方式投递
                    sdkhandler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                unbindService(conn);
                            } catch (Exception e) {

                            }

                            try {
                                NeoLog.i("NeoPushLog", "use old style");
                                Intent intent2 = new Intent("cn.dradaria.neopush.RECEIVE_MESSAGE");
                                intent2.setComponent(new ComponentName(package_name, "cn.dradaria.neopush.sdk.PushMessageHandler"));
                                Bundle bundle = new Bundle();
                                bundle.putLong("message_id", msgid);
                                bundle.putInt("message_type", msgtype);
                                bundle.putInt("message_sub_type", msgsubtype);
                                bundle.putInt("message_type", msgtype);
                                bundle.putInt("result_code", result_coder);
                                bundle.putString("reason", reasons);
                                bundle.putString("topics", topicname);
                                intent2.putExtras(bundle);
                                startService(intent2);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }, 400);
                } else {
                    //新sdk，走aidl
                    final long mbindtime = System.currentTimeMillis();
                    Intent intent1 = new Intent();
                    intent1.setComponent(new ComponentName(pkg_name, "cn.dradaria.neopush.sdk.PushMessageHandler"));
                    final long msgid = messageId;
                    final String topicname = topics;
                    final int result_coder = result_code;
                    final String reasons = reason;
                    final int msgtype = message_type;
                    final int msgsubtype = message_sub_type;
                    package_name = pkg_name;
                    ServiceConnection conn = new ServiceConnection() {

                        @Override
                        public void onServiceDisconnected(ComponentName name) {
                            NeoLog.i("NeoPushLog", "bind fail");
                        }
                        //客户端绑定成功后调用回调方法

                        @Override
                        public void onServiceConnected(ComponentName name, IBinder service) {
                            NeoLog.i("NeoPushLog", "bind time dis = " + (System.currentTimeMillis() - mbindtime));
                            //与服务端连接成功后 获取服务端创建的中间人对象(aidl)
                            sdkhandler.removeCallbacksAndMessages(null);
                            IPushMessageHandler pushHandledService = IPushMessageHandler.Stub.asInterface(service);
                            try {
                                if (pushHandledService != null) {

                                    pushHandledService.getMessage(msgid, msgtype, msgsubtype, package_name, result_coder, topicname, reasons);

                                }

                                NeoLog.i("NeoPushLog", "do success");
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                            try {
                                unbindService(this);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    };
                    try {
                        bindService(intent1, conn, Service.BIND_AUTO_CREATE);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }

            } else if ("SET_ISDEBUG".equals(action)) {
                boolean isdebug = intent.getBooleanExtra("IS_DEBUG", false);
                if (SDKPrefEditor.isDebugTicket(getApplicationContext()) == null || SDKPrefEditor.isDebugTicket(getApplicationContext()).equals("")) {
                    NeoPushSocketManager.INSTANCE.clearTicket(getApplicationContext());
                    MessageDbHelper.removeAllMessage(getApplicationContext());
                    SharedPreferences prefs = getApplicationContext().getSharedPreferences("SetDeviceTime", Context.MODE_PRIVATE);
                    SharedPreferences.Editor config_editor = prefs.edit();
                    config_editor.putBoolean("HasSetDevice", false);
                    config_editor.commit();
                    NeoLog.i("NeoPushLog", "last_info_is_null clear config");

                } else {
                    String isdebugstr = isdebug == true ? "yes" : "no";

                    if (! SDKPrefEditor.isDebugTicket(getApplicationContext()).equals(isdebugstr)) {
                        NeoPushSocketManager.INSTANCE.clearTicket(getApplicationContext());
                        MessageDbHelper.removeAllMessage(getApplicationContext());
                        SharedPreferences prefs = getApplicationContext().getSharedPreferences("SetDeviceTime", Context.MODE_PRIVATE);
                        SharedPreferences.Editor config_editor = prefs.edit();
                        config_editor.putBoolean("HasSetDevice", false);
                        config_editor.commit();
                        NeoLog.i("NeoPushLog", "info is change clear config");
                    }
                }
                BuildConfig.setIsDebug(isdebug);
                SDKPrefEditor.saveTicketIsDebug(getApplicationContext());
                if (AppUtil.shouldUseNubiaPush(getApplicationContext())) {
                    stopSelf();
                }
            } else if ("PACKAGE_REPLACED".equals(action)) {
                sendMessageToHandler(Package_Replace, intent.getStringExtra("packinfo"));
            } else if ("cn.dradaria.neopush.PING_TIMER".equals(action)) {
                sendMessageToHandler(Ping_Timer, null);
            } else if ("cn.dradaria.neopush.REPING_CHECK_TIMER".equals(action)) {
                sendMessageToHandler(REPING_CHECK_TIMER, null);
            } else if ("RECEVE_BROAD_CAST".equals(action)) {
                String ac = intent.getStringExtra("BROADCAST_ACTION");
                sendMessageToHandler(ReceiveBroadCast, ac);
            } else if ("SHOULD_QUERY_DATABASE".equals(action)) {
                sendMessageToHandler(SHOULD_QUERY_DATA, null);
            } else if ("SEARCH_APP_IN_NEOSTORE".equals(action)) {
                long messageId = intent.getLongExtra("message_id", 0);
                NeoLog.i("NeoPushLog", "SEARCH_APP messageId:" + messageId);
                dealpackage(getApplicationContext(), intent.getStringExtra("package_name"), intent.getStringExtra("common_type"), intent.getStringExtra("common_action"), intent.getStringExtra("common_uri"), intent.getStringExtra("common_classname"), intent.getBundleExtra("common_extra"));
                try {
                    Bundle bundle = new Bundle();
                    bundle.putLong("message_id", messageId);
                    bundle.putString("package_name", intent.getStringExtra("package_name"));
                    bundle.putString("common_uri", intent.getStringExtra("common_uri"));
                    bundle.putString("common_classname", intent.getStringExtra("common_classname"));
                    bundle.putString("common_type", intent.getStringExtra("common_type"));
                    bundle.putBundle("common_extra", intent.getBundleExtra("common_extra"));
                    bundle.putString("common_action", intent.getStringExtra("common_action"));
                    bundle.putString("command", "send_click");
                    sendCommand(bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("send_ping".equals(action)) {
                Log.i("NubiaPush", "send ping by sdk");
                if (handler6 != null) {
                    handler6.removeCallbacksAndMessages(null);
                }
                haveSendNetActiveMessage = true;
                sendMessageToHandler(SEND_PING, null);
                if (handler6 != null) {
                    if (NeoPushSocketManager.INSTANCE.isConnect()) {
                        handler6.sendMessageDelayed(handler6.obtainMessage(), 5000);
                    }
                }
            } else if ("start_download".equals(action)) {
                //在这里检查net状态，若是不成功，不提醒
                handler5.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        boolean isNetworkAvaiable = NetworkUtils.isNetworkAvaiable(getApplicationContext());
                        if (! isNetworkAvaiable) {
                            collapseStatusBar(getApplicationContext());
                            handler6.post(new Runnable() {

                                @Override
                                public void run() {
                                    Toast.makeText(getApplicationContext(), "当前无网络连接，请检查网络设置！", Toast.LENGTH_SHORT).show();

                                }
                            });

                            return;
                        }
                        try {//先把消息关掉，这样没有下载之前不会出现多次弹出
                            boolean isnubiapush_show = intent.getBooleanExtra("isnubiapush_show", false);
                            String package_name = intent.getStringExtra("package_name");
                            Context context = null;
                            if (isnubiapush_show) {
                                context = getApplicationContext();
                            } else {
                                if (package_name != null) {
                                    try {
                                        context = getApplicationContext().createPackageContext(package_name, 0);
                                    } catch (PackageManager.NameNotFoundException e) {

                                        e.printStackTrace();
                                    }
                                }
                            }
                            if (null != context) {

                                final Context mContext = context;
                                handler5.postDelayed(new Runnable() {

                                    @Override
                                    public void run() {
                                        NotificationManager nm = (NotificationManager) mContext.getSystemService(NOTIFICATION_SERVICE);
                                        nm.cancel(intent.getIntExtra("notification_id", 0));
                                    }
                                }, 500);

                                sendMessageToHandler(START_DOWNLOAD, intent);
                            }
                        } catch (Exception e) {

                            e.printStackTrace();
                        }

                    }
                }, 0);


            }

        }

        return super.onStartCommand(intent, Service.START_STICKY, startId);
    }

    private void sendStartDown(Context ccontext, long messageId) {
        try {
            Context context = ccontext;
            Bundle bundle = new Bundle();
            bundle.putLong("message_id", messageId);
            NeoLog.i("MessageHandleService sendStartDown messageid=" + bundle.getLong("message_id"));
            Intent intent = new Intent("cn.dradaria.neopush.SEND_COMMAND");
            intent.setComponent(AppUtil.getPushServiceComponentName(context.getApplicationContext()));
            Bundle intentbundle = new Bundle();
            intentbundle.putString("command", "down");
            intentbundle.putAll(bundle);
            intent.putExtras(intentbundle);
            context.startService(intent);
        } catch (Exception e) {
        }

    }

    public void collapseStatusBar(Context context) {
        try {
            Object statusBarService = context.getSystemService("statusbar");
            Method method = null;
            if (Build.VERSION.SDK_INT <= 16) {
                method = statusBarService.getClass().getMethod("collapse");
            } else {
                method = statusBarService.getClass().getMethod("collapsePanels");
            }
            method.invoke(statusBarService);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 解绑服务 注意服务只有在完全断开之后才会回调 OnDestroy()方法
     */
    @Override
    public boolean onUnbind(Intent intent) {

        NeoLog.i("NeoPushTrace", "NeoPushService onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        NeoLog.i("NeoPushTrace", "NeoPushService onDestroy");
        NeoLog.i("NeoPushLog", "unregisterReceiver phoneScreenStatusReceiver");
        if (null != mUnregister) {
            try {
                mUnregister.invoke(mNubiaSysState);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            unregisterReceiver(phoneScreenStatusReceiver);
        } catch (Exception e) {

        }
        try {
            unregisterReceiver(netWorkStatusReceiver);
        } catch (Exception e) {

        }
        try {
            unregisterReceiver(packageStatusReceiver);
        } catch (Exception e) {

        }
        try {
            unregisterReceiver(gameRuningReceiver);
        } catch (IllegalArgumentException e) {

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            unregisterReceiver(mDownReceiver);
            NeoLog.i("NeoPushService", "unregisterReceiver mDownReceiver");
        } catch (Exception e) {

        }
        try {
            if (timeTickTask != null) {
                timeTickTask.cancel();
            }
            if (time_tick_timer != null) {
                time_tick_timer.cancel();
            }
            if (timer != null) {
                timer.cancel();
            }
            if (pingTask != null) {
                pingTask.cancel();
            }
        } catch (Exception e) {

        }
        time_tick_timer = null;
        timer = null;
        pingTask = null;
        timeTickTask = null;
        try {
            if (handler1 != null) {
                handler1.removeCallbacksAndMessages(null);
            }
            if (handler2 != null) {
                handler2.removeCallbacksAndMessages(null);
            }
            if (handler3 != null) {
                handler3.removeCallbacksAndMessages(null);
            }
            if (handler4 != null) {
                handler4.removeCallbacksAndMessages(null);
            }
            if (handler5 != null) {
                handler5.removeCallbacksAndMessages(null);
            }
            if (handler6 != null) {
                handler6.removeCallbacksAndMessages(null);
            }

            try {
                handlerThread.quit();
            } catch (Exception e) {

            }
            if (singleTaskExecutorService != null) {
                singleTaskExecutorService.shutdown();
            }
            if (! "cn.dradaria.neopush".equals(getPackageName()) && AppUtil.shouldUseNubiaPush(getApplicationContext()) && ShouldSetUncatchHandler()) {
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(10);
            }
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    @Override
    public void onRebind(Intent intent) {

        NeoLog.i("NeoPushTrace", "NeoPushService onRebind");
        super.onRebind(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        NeoLog.i("NeoPushTrace", "NeoPushService onBind");
        return mBinder;
    }

    private class ServiceStub extends INBPushService.Stub {

        WeakReference<NeoPushService> mServices;

        ServiceStub(NeoPushService services) {
            mServices = new WeakReference<>(services);
        }

        @Override
        public Bundle getClickedMessage(long messageId, String packageName)
                throws RemoteException {
            NeoPushService service = mServices.get();
            if (service != null && checkCallingApp(packageName)) {
                return service.getClickedMessage(packageName, messageId);
            }
            return null;
        }

        @Override
        public Bundle getPassthroughMessageList(String packageName)
                throws RemoteException {
            NeoPushService service = mServices.get();
            if (service != null && checkCallingApp(packageName)) {
                return service.getPassthroughMessageList(packageName);
            }
            return null;

        }

    }

    private boolean checkCallingApp(String packageName) {
        if ("cn.dradaria.neopush".endsWith(this.getPackageName()) && PushApplication.isUnrealpackage(packageName)
                && Binder.getCallingUid() == android.os.Process.myUid()) {
            return true;
        }
        int uid = Binder.getCallingUid();
        NeoLog.i("NeoPushTrace", "NeoPushService getClickedMessage uid=" + uid);
        int pid = Binder.getCallingPid();
        PackageManager pm = getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 16384);
            if (info != null && info.uid == uid) {
                NeoLog.i("NeoPushTrace", "NeoPushService getClickedMessage info.uid="
                        + info.uid);
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    private Bundle getClickedMessage(String packageName, long messageId) {
        NeoLog.i("getClickedMessage packageName=" + packageName);
        return MessageDbHelper.getClickedMessage(getApplicationContext(), packageName, messageId);
    }

    private Bundle getPassthroughMessageList(String packageName) {
        NeoLog.i("getPassthroughMessageList packageName=" + packageName);
        return MessageDbHelper.getPassThroughMessages(getApplicationContext(), packageName);

    }

    // 按类型启动Service、Activity或发送广播
    private void dealpackage(Context context, String pk_package, String type,
                             String action, String uri, String classname, Bundle common_extra) {
        try {
            Intent intent = null;
            if (! TextUtils.isEmpty(uri) && !TextUtils.isEmpty(action)
                    && ! "sendBroadcast".equals(type)) {

                Uri mUri = Uri.parse(uri);
                intent = new Intent(action, mUri);
            } else if (! TextUtils.isEmpty(action)) {
                intent = new Intent();
                if ("startService".equals(type)) {
                    intent = new Intent(action);
                } else {
                    intent.setAction(action);
                }
            }
            if (! TextUtils.isEmpty(classname) && ! "sendBroadcast".equals(type)) {
                if (intent == null) {
                    intent = new Intent();
                }
                intent.setClassName(pk_package, classname);
            }
            if (! TextUtils.isEmpty(pk_package) && ! "sendBroadcast".equals(type)) {
                if (intent == null) {
                    intent = new Intent();
                }
                intent.setPackage(pk_package);
            }
            if (intent != null && common_extra != null) {
                intent.putExtras(common_extra);
            }
            if ("startService".equals(type) && intent != null) {
                context.startService(intent);
            } else if ("startActivity".equals(type) && intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if ("sendBroadcast".equals(type) && intent != null) {
                if (! TextUtils.isEmpty(uri)) {
                    intent.setData(Uri.parse(uri));
                }
                NeoLog.i("NeoPushLog", "send broadcast action " + action);
                context.sendBroadcast(intent);
            }
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    private void trackUnregister(Context context, Bundle params) {
        AppUtil.trackAppEvent(context, "push_app_unregister", "count", "1",
                params);
    }

    private void setUncaughtExceptionHandler() {
        if (BuildConfig.isDebug()) {
            return;
        }
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {

            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                NeoLog.i("setUncaughtExceptionHandler ");
                try {
                    Intent intent = new Intent(getApplicationContext(), NeoPushService.class);
                    stopService(intent);
                    Thread.sleep(1000);
                } catch (Exception e) {
                    NeoLog.i("setUncaughtExceptionHandler =" + e.getMessage());
                    e.printStackTrace();
                }
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(10);
            }
        });
    }

    private void unreg(Context context, String packageName, String reg_id) {

        Context applicationcontext = context.getApplicationContext();
        Intent intent = new Intent("cn.dradaria.neopush.SEND_COMMAND");
        intent.setComponent(new ComponentName(context.getPackageName(),
                NeoPushService.class.getName()));
        Bundle bundle = new Bundle();
        bundle.putString("command", "unregister_app");
        bundle.putString("package_name", packageName);
        bundle.putString("reg_id", reg_id);
        bundle.putInt("unreg_flag", -1);
        intent.putExtras(bundle);
        applicationcontext.startService(intent);

    }

    private int generateRequestId() {
        AppUtil.addWhiteList();
        SharedPreferences prefs = getSharedPreferences("nubiapush_extra",
                Context.MODE_PRIVATE);
        int requestId = prefs.getInt("requestId", 0);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putInt("requestId", requestId + 1);
        prefsEditor.apply();
        NeoLog.i("generateRequestId = " + requestId);
        AppUtil.resumeWhiteList();
        return requestId;
    }

    private void trackAppRegister(Context context, Bundle params) {
        if (context != null) {
            AppUtil.trackAppEvent(context, "push_app_register", "count", "1",
                    params);
        }
    }

    private void trackNotificationClick(Context context, String packageName,
                                        long messageId, int retCode) {

        if (context != null) {
            Bundle params = new Bundle();
            params.putString("push_message_id", messageId + "");
            params.putInt("push_message_retcode", retCode);
            params.putString("relate_id",
                    AppUtil.getSolidDeviceID(context));
            params.putString("app_package", packageName);
            AppUtil.trackAppEvent(context, "push_message_click", "count", "1",
                    params);
        }
    }

    private void trackNotificationBeginShow(Context context,
                                            String packageName, long messageId, int retCode) {
        NeoLog.i("NubiaPush", "trackNotificationShow messageid:" + messageId);
        if (context != null) {
            Bundle params = new Bundle();
            params.putString("push_message_id", messageId + "");
            params.putInt("push_message_retcode", retCode);
            params.putString("relate_id",
                    AppUtil.getSolidDeviceID(context));
            params.putString("app_package", packageName);

            AppUtil.trackAppEvent(context, "push_message_begin_show", "count",
                    "1", params);

        }
    }

    private void trackNotificationShow(Context context, String packageName,
                                       long messageId, int retCode) {
        NeoLog.i("NubiaPush", "trackNotificationShow messageid:" + messageId);
        if (context != null) {
            Bundle params = new Bundle();
            params.putString("push_message_id", messageId + "");
            params.putInt("push_message_retcode", retCode);
            params.putString("relate_id",
                    AppUtil.getSolidDeviceID(context));
            params.putString("app_package", packageName);

            AppUtil.trackAppEvent(context, "push_message_show", "count",
                    "1", params);

        }
    }

    private void trackActive(Context context, Bundle params) {
        if (context != null) {
            AppUtil.trackAppEvent(context, "push_app_active", "count", "1",
                    params);
        }

    }

    private void sendCommand(Bundle bundle) throws RemoteException {
        if (bundle != null && ! TextUtils.isEmpty(bundle.getString("command"))) {
            NeoLog.i("NeoPushService sendCommand");
            String command = bundle.getString("command");
            Boolean isClickByUser = bundle.getBoolean("isclick", false);

            if ("send_click".equals(command) && isClickByUser) {
                onMessageClick(bundle);
            }

            ClientMessage msg = generateClientMessage(bundle);
            NeoPushSocketManager.INSTANCE.sendMessage(getApplicationContext(), msg);
        }
    }

    private void onMessageClick(Bundle bundle) {
        try {

            Map<String, String> extraMap = AppUtil.parseExtra(bundle
                    .getString("extra"));
            int messageType = bundle.getInt("message_type");
            NeoLog.i("onMessageClick messageType=" + messageType);
            if (messageType == 3) {// 打开网页
                if (extraMap != null
                        && ! TextUtils.isEmpty(extraMap.get("web_uri"))) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(extraMap.get("web_uri")));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            } else if (messageType == 4) {// 下载应用
                if (extraMap != null
                        && ! TextUtils.isEmpty(extraMap.get("download_uri"))) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(extraMap.get("download_uri")));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            } else if (messageType == 5) {// 启动应用
                String pkg_name = bundle.getString("package_name");
                NeoLog.i("NOTIFICATION_LAUNCH_APP package=" + pkg_name);
                if ("cn.dradaria.neopush".equals(pkg_name)) {
                    return;
                }
                String extra = bundle.getString("extra");
                boolean useCommonControl = false;
                int codenow = AppUtil.getPackageCode(getApplicationContext(), pkg_name);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(extra);

                    int codeUp = Integer.valueOf(jsonObject.getString("targetVersion"));//获取代码
                    Boolean isOpen = "true".equals(jsonObject.getString("isOpen"));
                    // 已安装版本达到目标版本且开关打开时，按指定方式跳转，否则直接拉起APP
                    if (codenow >= codeUp && isOpen) {
                        useCommonControl = true;
                    }
                } catch (Exception e) {
                }
                if (! useCommonControl) {
                    Intent intent = getApplicationContext().getPackageManager().getLaunchIntentForPackage(pkg_name);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    return;
                }
                String action_TOSTORE;
                String uri_TOSTORE;
                String className_TOSTORE;
                String type_TOSTORE;
                try {
                    action_TOSTORE = jsonObject.getString("action");
                    uri_TOSTORE = jsonObject.getString("uri");
                    className_TOSTORE = jsonObject.getString("className");
                    type_TOSTORE = jsonObject.getString("type");
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                String[] kk;
                try {
                    kk = jsonObject.getString("extra").split("\\$\\$");
                } catch (Exception e) {
                    NeoLog.i("NeoPushLog", "json错误" + e.getMessage());
                    kk = null;
                }
                try {
                    final Bundle bbb;
                    if (kk != null && kk.length > 0) {
                        bbb = new Bundle();
                        for (int i = 0; i < kk.length; i++) {
                            String[] jk = null;
                            if (kk[i] != null) {
                                jk = kk[i].split("\\$=");
                            }
                            if (jk != null && jk.length == 2) {
                                bbb.putString(jk[0], jk[1]);
                            }
                        }
                    } else {
                        bbb = null;
                    }
                    dealpackage(getApplicationContext(), pkg_name, type_TOSTORE, action_TOSTORE, uri_TOSTORE, className_TOSTORE, bbb);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (messageType == 6) {// 启动指定Activity
                String pkg_name = bundle.getString("package_name");
                NeoLog.i("NOTIFICATION_LAUNCH_ACTIVITY package=" + pkg_name);
                if ("cn.dradaria.neopush".equals(pkg_name)) {
                    return;
                }
                NeoLog.i("NOTIFICATION_LAUNCH_ACTIVITY EXTRA="
                        + bundle.getString("extra"));
                if (extraMap != null
                        && ! TextUtils.isEmpty(extraMap.get("intent_uri"))) {
                    Intent intent = new Intent();
                    intent.setPackage(bundle.getString("package_name"));
                    intent.setAction(extraMap.get("intent_uri"));
                    intent.putExtras(bundle);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    if (Build.VERSION.SDK_INT >= 29) {
                        NeoLog.i("NOTIFICATION_LAUNCH_ACTIVITY Launch Intent For Package=");
                        Context context = getApplicationContext();
                        PackageManager pManager = context.getPackageManager();
                        String mPackageName = bundle.getString("package_name");
                        Intent intent = pManager.getLaunchIntentForPackage(mPackageName);
                        intent.setPackage(mPackageName);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    private ClientMessage generateClientMessage(Bundle bundle) {
        ClientMessage message = null;
        if ("register_app"
                .equals(bundle.getString("command"))) {
            String pkg_name = bundle.getString("package_name");
            NeoLog.i("NeoPushLog", "注册id" + bundle.getString("reg_id"));

            SharedPreferences prefs = getSharedPreferences("reg_apps",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsEditor = prefs.edit();
            prefsEditor.putString(pkg_name, bundle.getString("reg_id"));
            prefsEditor.putString(pkg_name + "_alias",
                    bundle.getString("alias"));
            prefsEditor.putString(pkg_name + "_topics",
                    bundle.getString("topics"));
            prefsEditor
                    .putString(pkg_name + "_appid", bundle.getString("appId"));
            prefsEditor.putString(pkg_name + "_appkey",
                    bundle.getString("appKey"));
            prefsEditor.putInt(pkg_name + "_SDK_Version",
                    bundle.getInt(pkg_name));
            NeoLog.i("NeoPushLog", "generateClientMessage sdkversion:" + bundle.getInt(pkg_name));
            SaveConfigMap.put(pkg_name, bundle.getString("reg_id"));
            SaveConfigMap.put(pkg_name + "_alias", bundle.getString("alias"));
            SaveConfigMap.put(pkg_name + "_topics", bundle.getString("topics"));
            SaveConfigMap.put(pkg_name + "_appid", bundle.getString("appId"));
            SaveConfigMap.put(pkg_name + "_appkey", bundle.getString("appKey"));
            SaveConfigMap.put(pkg_name + "_SDK_Version", bundle.getInt(pkg_name));
            sendMessageToHandler(SaveReginfo, prefsEditor);

            if ("cn.dradaria.neopush".equals(this.getPackageName())) {
                /** 统计用 */
                Bundle params = new Bundle();
                params.putString("relate_id",
                        AppUtil.getSolidDeviceID(this.getApplicationContext()));
                params.putString("app_package", bundle.getString("package_name"));
                params.putString(
                        "app_version",
                        AppUtil.getPackageVersionName(getApplicationContext(),
                                bundle.getString("package_name")));
                params.putString("push_app_regid", bundle.getString("reg_id"));
                params.putString("push_app_alias", bundle.getString("alias"));
                params.putString("push_app_topic", bundle.getString("topics"));
                trackAppRegister(this.getApplicationContext(), params);
                /** 统计用 */
            }
            message = new RegisterMsg.Register(
                    bundle.getString("package_name"),
                    bundle.getString("alias"),
                    bundle.getString("topics"),
                    bundle.getString("reg_id"),
                    bundle.getString("appId"),
                    bundle.getString("appKey")
            );
        } else if ("unregister_app".equals(bundle
                .getString("command"))) {

            if ("cn.dradaria.neopush".equals(this.getPackageName())) {
                /** 统计用 */
                Bundle params = new Bundle();
                params.putString("relate_id",
                        AppUtil.getSolidDeviceID(this.getApplicationContext()));
                params.putString("app_package", bundle.getString("package_name"));
                params.putString(
                        "app_version",
                        AppUtil.getPackageVersionName(getApplicationContext(),
                                bundle.getString("package_name")));
                params.putString("push_app_regid", bundle.getString("reg_id"));
                params.putInt("push_unregister_reason",
                        bundle.getInt("unreg_flag", 0) == 0 ? 1 : 2);
                trackUnregister(this.getApplicationContext(), params);
                /** 统计用 */
            }
            message = new RegisterMsg.UnRegister(
                    bundle.getString("package_name"), bundle.getString("reg_id"));

        } else if ("set_alias".equals(bundle
                .getString("command"))) {
            message = new SettingMsg.SetAlias(generateRequestId(),
                    bundle.getString("package_name"),
                    bundle.getString("reg_id"), bundle.getString("alias"));
        } else if ("set_topic".equals(bundle
                .getString("command"))) {
            message = new SubScribeMsg.SubScribe(generateRequestId(),
                    bundle.getString("package_name"),
                    bundle.getString("reg_id"), bundle.getString("topics"));
        } else if ("unset_topic".equals(bundle
                .getString("command"))) {
            message = new SubScribeMsg.UnSubscribe(generateRequestId(),
                    bundle.getString("package_name"),
                    bundle.getString("reg_id"), bundle.getString("topics"));
        } else if ("send_click".equals(bundle
                .getString("command"))) {
            if ("cn.dradaria.neopush".equals(this.getPackageName())) {
                trackNotificationClick(this.getApplicationContext(),
                        bundle.getString("package_name"),
                        bundle.getLong("message_id"), generateRequestId());
            }
            message = new Click(generateRequestId(), bundle.getLong("message_id"));
        } else if ("getTopics".equals(bundle
                .getString("command"))) { // 获取订阅关键字
            message = new SubScribeMsg.GetSubScribe(
                    bundle.getString("package_name"),
                    bundle.getString("reg_id"));
        } else if ("active".equals(bundle
                .getString("command"))) {
            String pkg_name = bundle.getString("package_name");
            SharedPreferences prefs = getSharedPreferences("reg_apps",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsEditor = prefs.edit();
            if (bundle.getInt(pkg_name) >= 157) {
                prefsEditor.putString(pkg_name + "_alias",
                        bundle.getString("alias"));
                prefsEditor.putString(pkg_name + "_topics",
                        bundle.getString("topics"));

                SaveConfigMap.put(pkg_name + "_alias", bundle.getString("alias"));
                SaveConfigMap.put(pkg_name + "_topics", bundle.getString("topics"));
            }

            SaveConfigMap.put(pkg_name, bundle.getString("reg_id"));
            SaveConfigMap.put(pkg_name + "_appid", bundle.getString("appId"));
            SaveConfigMap.put(pkg_name + "_appkey", bundle.getString("appKey"));
            SaveConfigMap.put(pkg_name + "_SDK_Version", bundle.getInt(pkg_name));


            prefsEditor.putString(pkg_name, bundle.getString("reg_id"));
            prefsEditor.putString(pkg_name + "_appid", bundle.getString("appId"));
            prefsEditor.putString(pkg_name + "_appkey",
                    bundle.getString("appKey"));
            prefsEditor.putInt(pkg_name + "_SDK_Version",
                    bundle.getInt(pkg_name));
            NeoLog.i("NeoPushLog", "put sdk Version :" + bundle.getInt(pkg_name));
            sendMessageToHandler(SaveActiveinfo, prefsEditor);

            if (System.currentTimeMillis() - lastTrackActivetime > 400 && "cn.dradaria.neopush".equals(this.getPackageName())) {
                lastTrackActivetime = System.currentTimeMillis();
                /** 统计用 */
                Bundle params = new Bundle();
                params.putString("relate_id",
                        AppUtil.getSolidDeviceID(this.getApplicationContext()));
                params.putString("app_package", bundle.getString("package_name"));
                params.putString("push_app_regid", bundle.getString("reg_id"));
                trackActive(this.getApplicationContext(), params);
                /** 统计用 */
            }
            message = new Active(bundle.getString("package_name"),
                    bundle.getString("reg_id"), bundle.getString("appId"), bundle.getString("appKey"));
        } else if ("show".equals(bundle.getString("command"))) {
            String command_show = bundle.getString("push_show");
            if (TextUtils.isEmpty(command_show)
                    || ! "show".equals(command_show)) {
                if ("cn.dradaria.neopush".equals(this.getPackageName())) {
                    trackNotificationShow(this.getApplicationContext(),
                            bundle.getString("package_name"),
                            bundle.getLong("message_id"), generateRequestId());
                }
                message = new Show(generateRequestId(),
                        bundle.getLong("message_id"));
            } else {
                if ("cn.dradaria.neopush".equals(this.getPackageName())) {
                    trackNotificationBeginShow(this.getApplicationContext(),
                            bundle.getString("package_name"),
                            bundle.getLong("message_id"), generateRequestId());
                }
            }
        } else if ("down".equals(bundle.getString("command"))) {
            message = new Down(generateRequestId(),
                    bundle.getLong("message_id"));
        } else if ("delete".equals(bundle
                .getString("command"))) {
            message = new Delete(generateRequestId(),
                    bundle.getLong("message_id"));
        }
        return message;
    }

    private void restartReflect() {
        if (mRetryCount >= 3) {
            return;
        }
        if (null == mHandler) {
            mHandler = new Handler() {
                @SuppressWarnings("incomplete-switch")
                @Override
                public void handleMessage(final Message msg) {
                    try {
                        Bundle data = msg.getData();
                        switch (msg.what) {

                            case SYS_STATE_ACTIVITY_STOP:
                                break;
                            case SYS_STATE_ACTIVITY_PAUSE:
                                NeoLog.i("NeoPushService", "Paused Package:" + data.get(PACKAGE_KEY_NAME) + " Activity:" + data.get(ACTIVITY_KEY_NAME));
                                break;
                            case SYS_STATE_ACTIVITY_RESUME:
                                final String resumed_package = (String) data.get(PACKAGE_KEY_NAME);
                                final String resumed_activity = (String) data.get(ACTIVITY_KEY_NAME);
                                NeoLog.i("NeoPushService", "Resumed Package:" + resumed_package + " Activity:" + resumed_activity + ",mIsRunActivity:" + mIsRunActivity);
                                if (mIsRunActivity) {
                                    return;
                                }

                                mIsRunActivity = true;

                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        MsgDplContent msgDplContent = MessageDbHelper.getMsgDpl(getApplicationContext(), resumed_package);

                                        if (msgDplContent != null) {
                                            long time = System.currentTimeMillis();
                                            NeoLog.i("NeoPushService", "Resumed Package msgDplContent:" + msgDplContent.toString());
                                            Context context = getApplicationContext();
                                            if (time <= msgDplContent.et && time >= msgDplContent.st) {
                                                NeoLog.i("NeoPushService", "Resumed Package msgDplContent.deeplink:" + msgDplContent.deeplink + "");
                                                String className = getLaunchActName(context, resumed_package);
                                                NeoLog.i("NeoPushService", "Resumed Package launchActName:" + className + ",resumed_activity:" + resumed_activity);
                                                NeoLog.i("NeoPushService", "Resumed Package msgDplContent.skiptype:" + msgDplContent.skiptype);
                                                if (! TextUtils.isEmpty(className) && msgDplContent.skiptype == 1 && resumed_activity.contains(className)) {
                                                    mIsRunActivity = false;
                                                    return;
                                                }
                                                if (! TextUtils.isEmpty(msgDplContent.deeplink)) {
                                                    toDeeplink(getApplicationContext(), resumed_package, msgDplContent);
                                                } else {
                                                    MessageDbHelper.removeMsgDplByPkg(context, resumed_package);
                                                }
                                            } else {
                                                MessageDbHelper.removeMsgDplByPkg(context, resumed_package);
                                            }
                                        }
                                        mIsRunActivity = false;
                                    }
                                }).start();

                                break;
                            case SYS_STATE_ACTIVITY_TOP:
                                break;
                            case SYS_STATE_APP_START:
                                NeoLog.i("NeoPushService", "Start App:" + (String) data.get(PACKAGE_KEY_NAME));
                                break;
                            case SYS_STATE_APP_STOP:
                                NeoLog.i("NeoPushService", "Stop App:" + (String) data.get(PACKAGE_KEY_NAME));
                                break;
                            default:
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRetryCount >= 3) {
                    return;
                }

                mRetryCount++;
                if (isReflect) {
                    return;
                }
                if (! reflect()) {
                    mHandler.postDelayed(this, 5000);
                }
            }
        }, 5000);

    }

    private boolean reflect() {
        try {
            Class<?> sysStateClass = Class.forName(CLASS_NAME);

            mRegister = sysStateClass.getDeclaredMethod(REGISTER_METHOD_NAME,
                    Handler.class);
            mUnregister = sysStateClass.getDeclaredMethod(UNREGISTER_METHOD_NAME);
            Constructor<?> sysStateconstructor = sysStateClass.getDeclaredConstructor();
            mNubiaSysState = sysStateconstructor.newInstance();
            mRegister.invoke(mNubiaSysState, mHandler);
            isReflect = true;
            NeoLog.i("NeoPushService", "register success!");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            restartReflect();
            return false;
        }
    }

    private void toDeeplink(Context context, String resumed_package, final MsgDplContent msgDplContent) {
        try {
            Intent intent = Intent.parseUri(msgDplContent.deeplink, Intent.URI_INTENT_SCHEME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ResolveInfo resolveInfo = getApplicationContext().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            NeoLog.i("NeoPushService", "Resumed Package resolveInfo:" + resolveInfo);
            if (null != resolveInfo) {
                MessageDbHelper.removeMsgDplByPkg(context, resumed_package);
                context.startActivity(intent);
                Intent resultIntent = new Intent("cn.dradaria.neopush.SEND_COMMAND");
                resultIntent.setComponent(AppUtil.getPushServiceComponentName(context.getApplicationContext()));
                Bundle bundle = new Bundle();
                bundle.putLong("message_id", msgDplContent.messageId);
                bundle.putString("command", "show");
                resultIntent.putExtras(bundle);
                context.startService(resultIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class TimeTickTask extends TimerTask {

        @Override
        public void run() {
            sendMessageToHandler(ReceiveBroadCast, Intent.ACTION_TIME_TICK);
        }

    }

    TimeTickTask timeTickTask = null;
    Handler handler5 = null;

}
