/*
 * Keeps a single process-wide long-lived connection to the push server and carries client messages
 * over it. Callers hand messages to sendMessage(Context, ClientMessage) or sendPingMakePushActive.
 * While disconnected, sendMessage queues them in mUnsendMessageList and schedules a connect on a
 * single-thread executor. That connect reuses an unexpired ticket from memory or preferences, or
 * first requests one over HTTP, before opening the socket. The ConnectionHandler callback sets
 * bConnected, flushes the queue on open, counts failures on close and passes each server message
 * to onReceiveNewMsg, which dispatches by message type to CommandMessageHandler or
 * PublishMessageHandler; heartbeat events reach the push service as intents chosen by screen
 * state.
 */
package cn.dradaria.neopush.commons;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.dradaria.neopush.protocol.ConnectionHandler;
import cn.dradaria.neopush.protocol.NeoPushException;
import cn.dradaria.neopush.protocol.NeoPushSocket;
import cn.dradaria.neopush.protocol.NeoPushSocketConnection;
import cn.dradaria.neopush.protocol.NeoPushSocketOptions;
import cn.dradaria.neopush.protocol.http.HttpRequestListener;
import cn.dradaria.neopush.protocol.http.HttpUtils;
import cn.dradaria.neopush.protocol.model.ClientMessage;
import cn.dradaria.neopush.protocol.model.PushUri;
import cn.dradaria.neopush.protocol.model.ServerMessage;
import cn.dradaria.neopush.protocol.model.Ticket;
import cn.dradaria.neopush.protocol.model.message.Active;
import cn.dradaria.neopush.protocol.model.message.ActiveAck;
import cn.dradaria.neopush.protocol.model.message.Connect;
import cn.dradaria.neopush.protocol.model.message.Ping;
import cn.dradaria.neopush.protocol.model.message.PublishMsg;
import cn.dradaria.neopush.protocol.model.message.RegisterMsg;
import cn.dradaria.neopush.protocol.model.message.SettingMsg;
import cn.dradaria.neopush.protocol.model.message.Show;
import cn.dradaria.neopush.protocol.model.message.SubScribeMsg;
import cn.dradaria.neopush.protocol.utils.CommonUtils;
import cn.dradaria.neopush.sdk.SDKPrefEditor;
import cn.dradaria.neopush.service.NeoPushService;
import cn.dradaria.neopush.timers.PingTimer;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 推送服务器长连接管理
 */
public enum NeoPushSocketManager {
  /**
   * The one enum constant is the process-wide instance; every field below is shared by all callers
   * and by the socket and HTTP callbacks.
   */
  INSTANCE;

  private static final String TAG = "NeoPushSocketManager";

  /**
   * Assigned only in the constructor, so every connect, send and disconnect in this class goes
   * through the same transport object.
   */
  private NeoPushSocket mNeoPushSocket;

  private NeoPushSocketOptions mOptions;

  /**
   * Null means the next connect must load a ticket from preferences or fetch a new one; the HTTP
   * callback, connect and changeTicket set it, while onClose and clearTicket set it back to null.
   */
  private Ticket mTicket;

  /**
   * Overwritten by nearly every public entry point with the caller's context; the callbacks and
   * timers use whichever context was stored last.
   */
  private Context mContext;

  /**
   * mAppId, mPackageName and mAppkey hold the credentials of the last connect; they sign ticket
   * requests and open the socket, and are filled lazily from AppUtil when any of the three is
   * null.
   */
  private String mAppId;

  private String mPackageName;

  private String mAppkey;
  /**
   * Registration id taken from the last Register message passed in; sendActive pairs it with the
   * package named in a later register ack.
   */
  private String mCurrentRegId;

  /**
   * Index into the ticket's URI list; connect resets it to 0 and nothing here advances it, so the
   * first URI is the one dialled.
   */
  private int mUriIndex;

  /**
   * Millis at which the current ticket was requested; the ticket counts as expired once expiresIn
   * * 1000 + mTicketTime is before now.
   */
  private long mTicketTime;  //获取ticket的时间

  /**
   * A Vector so that add and clear are synchronized on the list itself, which is also the lock
   * onOpen holds while flushing.
   */
  private List<ClientMessage> mUnsendMessageList;
  private ClientMessage mUnsendMessage;

  /**
   * Set true only in onOpen and false in onClose and disConnect; it decides whether a message is
   * sent at once or queued behind a connect.
   */
  public boolean bConnected = false;  //是否已经连接

  /**
   * Holds one of two values, BEAT_HEART_BY_TIMER or BEAT_HEART_BY_ALARM; getCurrentBeatHeartStyle
   * rewrites it from screen state each time it is called.
   */
  private String CurrentBeatHeartStyle = "BEAT_HEART_BY_TIMER";
  
  /**
   * Plain counters of open and close callbacks; they are only incremented in this class.
   */
  private int closeNum = 0;
  private int openNum = 0;
  


  /**
   * Creates the transport and the thread-safe pending queue once, when the enum constant is
   * initialised.
   */
  NeoPushSocketManager() {
    mNeoPushSocket = new NeoPushSocketConnection();
    mUnsendMessageList = new Vector<>();
  }

  /**
   * ticketInvaliadCount counts closes with code 9 or 10 and is not reset here, so after the second
   * such close those closes stop triggering an automatic reconnect for the life of the process.
   */
  boolean firstonopen = false;
  int ticketInvaliadCount = 0;
  int CannotConnectCount = 0;
  /**
   * 事件的回调方法
   */
  private ConnectionHandler callback = new ConnectionHandler() {
    // Runs when the socket opens. It resets the stored can-not-connect count so earlier failures
    // no longer push onClose toward dropping the ticket, and marks the manager connected. It then
    // sends SetDevice if due, sends every queued message in order, and finally tells the push
    // service a heartbeat cycle may start, with is_on_open set to true.
    @Override
    public void onOpen() {
    	AppUtil.clearCanNotConnect(mContext);
    	firstonopen = true;
    	openNum++;
      
      System.currentTimeMillis();
      NeoPushService.getreconnectTime();
      
      Log.i("NubiaPush", "connect onOpen ");
        bConnected = true;
        long current_time = System.currentTimeMillis();
        long last_time = 0;
        boolean hasSetDevice = false;

        // The SetDeviceTime preferences hold LastDeviceTime, HasSetDevice and lastOaid;
        // createConnect writes HasSetDevice as false when no device id has been saved yet, which
        // forces SetDevice on the next open.
        SharedPreferences spf = mContext.getSharedPreferences("SetDeviceTime", 0);
        last_time = spf.getLong("LastDeviceTime", 0);
        hasSetDevice = spf.getBoolean("HasSetDevice", false);

        String lastoaid = spf.getString("lastOaid", "");

        String oaid="";

        // With oaid left empty the first clause cannot hold, so SetDevice goes out when more than
        // 86,400,000 ms have passed, when HasSetDevice is false, or when the service reports it
        // was recreated. Example: LastDeviceTime missing gives 0, so now minus 0 is far over a day
        // and SetDevice is sent.
        if ((!TextUtils.isEmpty(oaid)&&!"".equals(lastoaid))
                || current_time - last_time > 24 * 60 * 60 * 1000
                || !hasSetDevice
                ||  NeoPushService.getIsReCreate()) {
          setDevice(oaid);
          NeoLog.i("PushFlow","setDevice");
        }
        // Holding the Vector's own lock blocks add calls from other threads until the clear below,
        // so nothing can be added between sending and clearing and then be lost.
        synchronized (mUnsendMessageList) {
        for (ClientMessage message : mUnsendMessageList) {   //把之前没有发送的消息发出去
        	if(message instanceof Show)
        	{
  		        NeoLog.i("PushFlow", "mUnsendMessageList send show msgid:"+((Show) message).getMessageId()[0]);
        	}
            // The private send logs and swallows NeoPushException, so a message that fails here is
            // still removed from the queue by the clear that follows.
            sendMessage(message);
        }
        mUnsendMessageList.clear();
        }

        Context context=NeoPushSocketManager.this.mContext;
        boolean isAvailble=NetworkUtils.isNetworkAvaiable(context);
        int networkType=NetworkUtils.getNetworkType(context);

        // The same availability, network-type-2 and timer-style test guards the ping-response path
        // in onReceiveNewMsg; the style is recomputed from the screen, so with the screen off no
        // heartbeat notice is sent.
        if (isAvailble && networkType != 2 && NeoPushSocketManager.this.getCurrentBeatHeartStyle().equals("BEAT_HEART_BY_TIMER")) {
        	notifyReceivePongMsg(true);
        }
        
    }

    @Override
    public void onClose(int code) {
    	closeNum++;
    	if (code == 2 || code == 3 || code == 5
    	|| code == 6 || code == 8) {
    		//如果一直连接不上断开原因，清空ticket重新拉取ticket
            AppUtil.addCanNotConnect(mContext);
    	}
    	// Example: the fifth such close in a row, with no onOpen in between, gives a count of 5 >
    	// 4, so the next connect has no ticket and must fetch a new one over HTTP.
    	if (AppUtil.getCanNotConnect(mContext)>4&&NetworkUtils.isNetworkAvaiable(mContext)) {
            NeoLog.i("PushFlow", "clear ticket by connect error");
    		mTicket = null;
    		SDKPrefEditor.clearTicket(mContext);
    	}
        if (code==10||code==9){
            SDKPrefEditor.clearTicket(mContext);
        }
        Log.i("NubiaPush", "SocketManager listenning onClose = " + code);
        bConnected = false;
        // For codes 9 and 10 the in-memory ticket is also dropped, so the reconnect below cannot
        // reuse it and goes to getTicket; only the first two such closes reconnect.
        if (code==9||code==10){
          ticketInvaliadCount++;
          NeoLog.i("onClose CLOSE_TICKET_INVAILD");
          mTicket = null;
          if (ticketInvaliadCount <=2) { //超过2次不重连
              NeoLog.i("PushFlow", "ticket invalid reconnect");
              SDKPrefEditor.clearTicket(mContext);
              // reconnect re-enters connect, which queues the real work on the single-thread
              // executor, so this callback returns without blocking.
              reconnect(mContext);
          }

        }


    }


    @Override
    public void onMessage(ServerMessage message) {
        long now_time=System.currentTimeMillis();
        long receivetime=NeoPushService.getreconnectTime();
        NeoLog.i("PushFlow","receve messagetime = "+(now_time - receivetime));
    	NeoLog.i("PushDebug", "onMessage消息类型" +message.getMessageType()+ "   消息长度"+message.getMessageLength());
        onReceiveNewMsg(message);
    }

    @Override
    public void onSendReconnect(){
      // The transport's reconnect request is passed on to the push service as an intent, and only
      // in timer heartbeat mode.
      SendReconnect();
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void onScreenOffDisConnectByself() {
      // The screen is checked again at call time, so a request that arrives after the screen has
      // come back on leaves the connection open.
      if (!AppUtil.isScreenOn(mContext)){
        NeoLog.i("PushFlow","disconnect in screenoff");
        disConnect();
      }
    }
  };
  int activeFailCount = 0;


  /**
   * 开始连接服务器
   *
   * @param context  连接发起上下文
   * @param appId    连接发起应用ID
   * @param appkey   连接发起应用Key
   * @param packName 连接发起应用包名
   */
    private void connect(final Context context,final String appId, final String appkey,final String packName) {
    // Stored on the caller's thread before the task is queued, so callbacks that fire in between
    // already see this context.
    mContext = context;
    try {
        // All connect work and ticket results run one at a time on this one thread, in the order
        // they were submitted, so two connects never interleave their ticket checks.
        singleExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                // With no network, network type 2 or any missing credential the attempt is dropped
                // silently; queued messages wait until a later connect succeeds.
                if (!NetworkUtils.isNetworkAvaiable(context) || NetworkUtils.getNetworkType(context) == 2) {
                    return;
                }
                if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appkey) || TextUtils.isEmpty(packName)) {
                    return;
                }
                NeoLog.i("PushFlow", "begin connect "+appId + "  "+packName);

                connect(context, appId, appkey, packName, null);
            }
        });
    }catch (Exception e){
        NeoLog.i("PushFlow","error occur");
    }
  }

    /**
     * A single worker thread kept for the instance's lifetime; the HTTP ticket callback also posts
     * its work here.
     */
    ExecutorService singleExecutorService = Executors.newSingleThreadExecutor();

  /**
   * 连接推票服务器
   */
  private void connectToPushSocketServer() {
    // Needs mTicket to be non-null. The socket is opened only when the ticket code is 0, its URI
    // list is present and mUriIndex is within it; otherwise the stored ticket is cleared so the
    // next connect requests a new one. bConnected stays false until onOpen fires.
    List<PushUri> uris = null;
    NeoLog.i("PushFlow" ," socketManager  connectToPushSocketServer");
    if (this.mTicket.getCode() == 0
        && (uris = this.mTicket.getUris()) != null
        && mUriIndex < uris.size()) {
      try {     //socketconnection connect
          NeoLog.i("PushFlow","begin socketconnection connect");
        this.mNeoPushSocket.connect(this.mAppId, this.mAppkey, uris.get(mUriIndex),
            this.createConnect(), this.callback, this.mOptions);
      } catch (NeoPushException e) {
        NeoLog.e("PushError", "NeoPushException e "+e.getMessage());
        e.printStackTrace();
      }
    } else {//推票错误
        NeoLog.i("PushFlow","ticket get fail  return " + this.mTicket.getCode()+" " + mUriIndex);
        SDKPrefEditor.clearTicket(mContext);
    }
  }

  /**
   * 构建连接消息
   */
  private Connect createConnect() {
    // Builds the Connect handshake from the current ticket and the device's IP and network type.
    // The package name sent is cn.dradaria.neopush when AppUtil.shouldUseNubiaPush is true,
    // otherwise the context's own package.
    Connect.Builder builder = new Connect.Builder();
    builder
        .setProtocolVersion(24)
        .setPackageName(AppUtil.shouldUseNubiaPush(mContext) ?
            "cn.dradaria.neopush" : mContext.getPackageName())
        .setTicket(this.mTicket.getTicket())
        .setIp(AppUtil.getIpAddress(this.mContext))
        .setNetwork(NetworkUtils.getNetworkType(this.mContext));

    // With no saved device id a freshly read id is sent, and HasSetDevice is reset to false so the
    // next onOpen sends SetDevice. commit writes synchronously, so onOpen will read the new value.
    if (!AppUtil.isHasDeviceID(mContext)){
      NeoLog.i("PushFlow","not have deviceid ,should setdevices");
      builder.setDeviceId(AppUtil.getDeviceId(this.mContext));
      SharedPreferences spf = mContext.getSharedPreferences("SetDeviceTime", 0);
      SharedPreferences.Editor editor = spf.edit();
      editor.putBoolean("HasSetDevice", false);
      editor.commit();
    }else {
      NeoLog.i("PushFlow","have deviceid ");
      builder.setDeviceId(AppUtil.getHasSavedDeviceID(mContext));
    }

      int latitude = 0;
      int longitude = 0;
      builder.setLatitude(latitude);
      builder.setLongitude(longitude);
      NeoLog.i("NeoPushSocketManager","connect set location " + latitude + ", "+longitude + " ");
      NeoLog.e("createConnect ="+builder.toString());
    return builder.builder();
  }


  /**
   * 获取ticket
   * @param appId
   * @param appKey
   * @param timestamp
   */
  private void getTicket(String appId, String appKey, long timestamp,String packname) {
    // Signs the query-style string with HMAC-SHA1 keyed by appKey. Example:
    // appid=A&package=p&time=123 is signed with appKey. If signing throws, the sign stays null and
    // the request is still sent with it.
    String content = "appid=" + appId + "&package=" + packname + "&time="
        + timestamp;
    String HmacSHA1 = null;
    try {
      HmacSHA1 = CommonUtils.getHmacSHA1(content, appKey);
    } catch (Exception e) {
      e.printStackTrace();
    }
    NeoLog.i("PushFlow", "getTicket  " + content + "        sign=" +HmacSHA1);
    String uiVersion = AppUtil.getUiVersion();

    String oaid;
    // The device identifier is chosen the same way as in createConnect, so the ticket request and
    // the later handshake carry the same value.
    if (!AppUtil.isHasDeviceID(mContext)){
      oaid = AppUtil.getDeviceId(mContext);
    }else {
      oaid = AppUtil.getHasSavedDeviceID(mContext);
    }

    String deviceInfo = AppUtil.getDeviceManufature();

    String phoneInfo = AppUtil.getDeviceModel();

    String deviceimei=AppUtil.getImei(mContext);
    String nubiaVersionName="";
      PackageManager pm;
      PackageInfo pi;
    // The version name is read only when AppUtil.shouldUseNubiaPush is true; otherwise an empty
    // string is sent, as it is when the package lookup fails.
    if (AppUtil.shouldUseNubiaPush(mContext)){

      try {
        pm= mContext.getPackageManager();
        pi=pm.getPackageInfo(mContext.getPackageName(),0);
        nubiaVersionName=pi.versionName;

      } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
      }

    }

    String osInternal = AppUtil.getDeviceInternal();
    NeoLog.i("PushFlow", "软件版本号  "  + osInternal);

      // The request is asynchronous: success arrives in requestListener.onComplete and failure in
      // onError, and this method returns at once.
      HttpUtils.reqeustTicketPost(timestamp, HmacSHA1, packname, oaid, deviceInfo, phoneInfo, deviceimei, uiVersion, osInternal, nubiaVersionName, requestListener);

  }

  /**
   * Receives the result of every ticket request made by getTicket.
   */
  HttpRequestListener requestListener = new HttpRequestListener() {

    @Override
    public void onStart() {
    }

    @Override
    public void onError(int socketStatus) {
    NeoLog.i("PushDebug","getTicket error="+socketStatus);
    try{
      AppUtil.releaseLock();
    }catch (Exception e){

    }

    }

    @Override
    public void onComplete(final String ticket) {
      final String ticketFinal = ticket;
      singleExecutorService.execute(new Runnable() {
        @Override
        public void run() {
          try {
            NeoPushSocketManager.this.mTicket = new Ticket(ticketFinal);
            SDKPrefEditor.saveTicket(mContext, ticketFinal);
            /**
             * connect to socketServer
             */

            connectToPushSocketServer();
          } catch (final Exception e) {
            e.printStackTrace();
          }
        }
      });
    }
  };

    /**
     * 通知推送服务已收到pong消息
     */
    private void notifyReceivePongMsg(boolean isOnopen) {
      // Reads the style field as last stored and does not recompute it from the screen. In timer
      // mode it starts the push service with BEAT_HEART_NORMAL and is_on_open; any failure to
      // start the service is swallowed.
      try{
        if ("BEAT_HEART_BY_TIMER".equals(this.CurrentBeatHeartStyle)){
        Intent intentPong = new Intent("BEAT_HEART_NORMAL");
        intentPong.setComponent(AppUtil.getPushServiceComponentName(mContext.getApplicationContext()));
        intentPong.putExtra("is_on_open", isOnopen);
        this.mContext.startService(intentPong);}
      }catch (Exception e){
      }
    }

    /**
     * 接收到pushserver返回的消息
     *
     * @param message
     */
    private void onReceiveNewMsg(ServerMessage message) {
      // Dispatches on the numeric message type and casts to the matching message class; null
      // messages and types not listed are ignored.
      if (message == null) {
          return;
      }
      NeoLog.i("NeoPushSocketManager onReceiveNewMsg=" + message.getMessageType());

          switch (message.getMessageType()) {
              case 4: {
                  // Type 4 is logged as a ping response; it leads to a heartbeat notice with
                  // is_on_open false under the same checks as onOpen.
                  Log.i("NubiaPush", "receive ping response");
                  Context context=NeoPushSocketManager.this.mContext;
                  boolean isAvailble=NetworkUtils.isNetworkAvaiable(context);
                  int networkType=NetworkUtils.getNetworkType(context);
                  if (isAvailble && networkType != 2 && NeoPushSocketManager.this.getCurrentBeatHeartStyle().equals("BEAT_HEART_BY_TIMER")) {
                    notifyReceivePongMsg(false);
                  }
                  break;
              }
              case 6: {
                  SettingMsg.SetDeviceAck setDeviceMsg = (SettingMsg.SetDeviceAck) message;
                  NeoLog.i("PushFlow", "receive SETDEVICEACK return_code=" + setDeviceMsg.getReturnCode());
                  CommandMessageHandler.onSetDeviceAck(mContext, setDeviceMsg);
                  break;
              }

              case 21: {
                  RegisterMsg.RegAck regAckMsg = (RegisterMsg.RegAck) message;
                  NeoLog.i("PushFlow", "receive REGACK return_code=" + regAckMsg.getReturnCode());
                  CommandMessageHandler.onRegisterAck(mContext, regAckMsg);
                  // After the register ack is handed on, an Active is sent for the acked package
                  // with the reg id of the last Register passed to sendMessage; sendActive skips
                  // it if either value is empty.
                  sendActive(regAckMsg.getPackageName());
                  break;

              }
              case 25: { 
                  try {
                    ActiveAck activeAckMsg = (ActiveAck) message;
                    int return_code = activeAckMsg.getReturnCode();

                    String packname=activeAckMsg.getPackageName();
                    HashMap<String, Object> map = NeoPushService.getSaveConfig();

                    // Per-package settings come from the service's saved map under keys built from
                    // the package name, such as p_SDK_Version and p_appid; a missing version
                    // counts as 0.
                    Integer sdkVersion=(Integer) map.get(packname+"_SDK_Version");
                    int version=sdkVersion!=null?sdkVersion:0;
                    NeoLog.i("PushFlow","get sdk version="+version);

                    // Return codes 8, 9 and 10 trigger a re-registration only while fewer than 3
                    // retries have happened and the stored SDK version is at least 157. Example:
                    // version 0 or a fourth failure falls through to the normal onActiveAck path.
                    if ((return_code == 8 || return_code == 9 || return_code == 10)&&activeFailCount<3&&version>=157) {
                      NeoLog.i("PushFlow", "receive active error");
                      activeFailCount++;
                      // The retry count rises even when the map or its values are missing and no
                      // intent is sent, so such attempts still use up the three retries.
                      if (!map.isEmpty()) {
                        String regid = (String) map.get(packname);
                        String alias = (String) map.get(packname+"_alias");
                        String topics = (String) map.get(packname+"_topics");
                        String appId = (String) map.get(packname+"_appid");
                        String appkey = (String) map.get(packname+"_appkey");

                        if (regid!=null&&!regid.equals("")&&appId!=null&&!appId.equals("")&&appkey!=null&&!appkey.equals("")){
                          NeoLog.i("PushFlow", "active fail rereg regid= "+regid+"   "+appId);
                          // Re-registration is asked of the push service through a register_app
                          // command carrying the saved credentials, alias and topics, instead of
                          // being sent on this socket directly.
                          Intent reintent=new Intent("cn.dradaria.neopush.SEND_COMMAND");
                          ComponentName componentName = AppUtil.getPushServiceComponentName(mContext.getApplicationContext());
                          reintent.setComponent(componentName);
                          Bundle bundle=new Bundle();
                          bundle.putString("command", "register_app");
                          bundle.putString("appId", appId);
                          bundle.putString("appKey", appkey);
                          bundle.putString("package_name", packname);
                          bundle.putString("reg_id", regid);
                          bundle.putString("alias", alias);
                          bundle.putInt(packname,version);
                          bundle.putString("topics", topics);

                          reintent.putExtras(bundle);

                          mContext.startService(reintent);
                        }
                      }
                    } else {
                      NeoLog.i("PushFlow", "receive ACTIVEACK return_code=" + activeAckMsg.getReturnCode());
                      CommandMessageHandler.onActiveAck(mContext, activeAckMsg);
                    }

                  }catch (Exception e){
                    break;
                  }
                  break;
              }

              case 23:{
                  RegisterMsg.UnRegAck unregAckMsg=(RegisterMsg.UnRegAck) message;
                  NeoLog.i("PushFlow","receive unREGACK");
                  CommandMessageHandler.onUnRegisterAck(mContext,unregAckMsg);
                  break;
              }
              case 13: {
                  SubScribeMsg.GetSubAck getSubAck = (SubScribeMsg.GetSubAck) message;
                  NeoLog.i("PushFlow", "receive GETSUBACK");
                  CommandMessageHandler.onGetTopicsAck(mContext, getSubAck);
                  break;
              }
              case 17: {
                  SubScribeMsg.UnSubAck etSubAck = (SubScribeMsg.UnSubAck) message;
                  NeoLog.i("PushFlow", "receive UNSUBACK");
                  CommandMessageHandler.onUnsetTopicAck(mContext, etSubAck);
                  break;
              }

              case 19: {
                  SettingMsg.SetAliasAck setAliasAckMsg = (SettingMsg.SetAliasAck) message;
                  NeoLog.i("PushFlow", "receive SetAliasAck return_code=" + setAliasAckMsg.getReturnCode());
                  CommandMessageHandler.onSetAliasAck(mContext, setAliasAckMsg);
                  break;
              }
              case 7: {
                  try{
                    NeoLog.i("PushFlow", "receive publish");
                    PublishMsg.Publish publishMsg = (PublishMsg.Publish) message;
                    // Any exception while handling a publish message is swallowed so the
                    // dispatcher keeps running.
                    PublishMessageHandler.handlePublishMessage(mContext, publishMsg);
                  }catch (Exception ex){
                    break;
                  }

                  break;
              }
              case 15: {
                  SubScribeMsg.SubAck subAck = (SubScribeMsg.SubAck) message;
                  NeoLog.i("PushFlow", "receive SubScribeMsg return_code=" + subAck.getReturnCode());
                  CommandMessageHandler.onSetTopicAck(mContext, subAck);
                  break;
              }

              default:
                  break;
          }

    }

    /**
     * 私有方法，保存上次连接时应用信息
     *
     * @param context 保存上下文
     * @param appId   应用ID
     * @param appKey  应用Key
     * @param packName 应用包名
     */
  private static void saveAppInfo(Context context, String appId,
                                  String appKey, String packName) {
    // Stores the credentials of the latest connect in the save_ticket_info preferences;
    // MODE_MULTI_PROCESS and the synchronous commit let other processes read them at once.
    SharedPreferences sp = context.getSharedPreferences("save_ticket_info",
        Context.MODE_MULTI_PROCESS);
    SharedPreferences.Editor mEditor = sp.edit();
    mEditor.putString("client_appid", appId);
    mEditor.putString("client_appkey", appKey);
    mEditor.putString("client_packname", packName);
    mEditor.commit();
  }

    /**
     * Sends nothing when the package or the stored reg id is empty, for example when no Register
     * has passed through sendMessage in this process.
     */
    private void sendActive(String packname) {
        NeoLog.i("NeoPushSocketManager sendActive");
        NeoLog.i("NeoPushSocketManager packageName=" + packname);
        NeoLog.i("NeoPushSocketManager mCurrentRegId=" + mCurrentRegId);  //这里 有可能发生 regid 为空的情况

        if (TextUtils.isEmpty(packname) || TextUtils.isEmpty(mCurrentRegId)) {
            return;
        }
        Active activeMsg = new Active(packname, mCurrentRegId);
        sendMessage(activeMsg);
    }

    /**
     * Reports device identity to the server. When AppUtil returns no IMEIs, the single value from
     * getImei is added so the list is never sent empty.
     */
    private void setDevice(String oaid) {
        NeoLog.i("NeoPushSocketManager setDevice");
        List<String> imeiList = AppUtil.getAllImei(mContext);  //所有手机的IMEI
        if (imeiList.size() == 0){
            imeiList.add(AppUtil.getImei(mContext));
        }

        sendMessage(new SettingMsg.SetDevice(
                AppUtil.getUiVersion(),//rom_version
                AppUtil.getNubiaId(mContext),   //NUBIA_ID
                AppUtil.getDeviceManufature(),  //device_firmware
                AppUtil.getDeviceModel(),  //phone_info
                imeiList,
                AppUtil.getMEID(mContext),
                AppUtil.getDeviceInternal(),    //OS_INTERNAL
                oaid  
        ));

    }

  /**
   * Writes straight to the socket without checking bConnected; NeoPushException is logged and
   * swallowed, so callers cannot tell whether the send succeeded.
   */
  private void sendMessage(ClientMessage message) {
    try {
      NeoLog.i("PushFlow", " sendMessage type=" + message.getMessageHeader().getMsgType());
      this.mNeoPushSocket.sendMessage(message);
      NeoLog.i("PushFlow", " sendMessage end:"+message.toString());
    } catch (NeoPushException e) {
      NeoLog.i("PushFlow", " sendMessage exeption");
      e.printStackTrace();
    }
  }

  /**
   * Socket数据相关
   */
  public synchronized void sendMessage(Context context, ClientMessage message) {
    if (context == null || message == null) {
      return;
    }
    if(message instanceof Show)
  	{
        NeoLog.i("PushFlow", "sendMessage send show msgid:"+((Show) message).getMessageId()[0]);
  	}
    // A Register message is always queued and always triggers a connect, even when already
    // connected. connect disconnects first, so the Register goes out from the queue after the next
    // onOpen.
    if (message instanceof RegisterMsg.Register) {

      mCurrentRegId = ((RegisterMsg.Register) message).getRegId();

      mContext = context;
      this.mUnsendMessageList.add(message);
      if (AppUtil.shouldUseNubiaPush(context)) {
        connect(context, BuildConfig.CONTROL_APP_ID,
            BuildConfig.CONTROL_APP_KEY, "cn.dradaria.neopush");
      } else {
        NeoLog.i("PushFlow", "registe");

        RegisterMsg.Register register = (RegisterMsg.Register) message;
        connect(context, register.getAppId(),register.getAppKey(),
            register.getPackageName());
      }

    }else {  //发送消息
      // 保证连接成功后再次发送客户端消息
      mContext = context;
      // While disconnected, the message waits in the queue and the credentials for connect are
      // taken from the message itself, from the control build config when the host package is
      // cn.dradaria.neopush, or from AppUtil.
      if (!this.bConnected) {
          NeoLog.i("PushFlow connect before sendMessage : ");
          this.mUnsendMessageList.add(message);
          if (AppUtil.shouldUseNubiaPush(context)) {
              connect(context, BuildConfig.CONTROL_APP_ID,
                      BuildConfig.CONTROL_APP_KEY, "cn.dradaria.neopush");
          } else {
              if (message instanceof RegisterMsg.Register) {
                  RegisterMsg.Register register = (RegisterMsg.Register) message;
                  connect(context, register.getAppId(),register.getAppKey(),
                          register.getPackageName());
              }
              else if (message instanceof Active) {
                  Active active = (Active) message;
                  NeoLog.i("PushFlow", "active "+active.getAppID());
                  connect(context, active.getAppID(),active.getAppKey(),
                          active.getPackageName());
              }
              else if (context.getPackageName() != null && context.getPackageName().equals("cn.dradaria.neopush")) {
                  NeoLog.i("PushFlow", "connect to neopush");
                  connect(context, BuildConfig.CONTROL_APP_ID,
                          BuildConfig.CONTROL_APP_KEY, "cn.dradaria.neopush");
              }
              else {

                  // App credentials are read from AppUtil only once, when any of the three is
                  // still null, between addWhiteList and resumeWhiteList.
                  if (this.mAppId == null || this.mAppkey == null || this.mPackageName == null) {
                      //白名单相关
                      AppUtil.addWhiteList();
                      this.mAppId = AppUtil.getAppID(context);
                      this.mAppkey = AppUtil.getAppKey(context);
                      this.mPackageName = AppUtil.getAppPackName(context);
                      AppUtil.resumeWhiteList();
                      NeoLog.i("PushFlow", "get appinfo " +  this.mAppId + " " + this.mPackageName );
                  }
                  connect(context, this.mAppId, this.mAppkey, this.mPackageName);
              }
          }
      }
      else //连接已经成功后发送各种消息
      {
          //send new message
          sendMessage(message);
          // Header type 3 arms the re-ping check alarm after the send; connect stops that alarm
          // again before each new attempt.
          if(message.getMessageHeader().getMsgType() == 3) {
              //when client has sent ping to push server
              //delay some time to check whether push server has back ack
              PingTimer.INSTACE.startRepingCheckAlarm(context.getApplicationContext());
          }
      }
    }
  }

    /**
     * 发送ping 消息
     * @param message
     */
    public void sendPing(Ping message) {
        try {
            NeoLog.i("NeoPushSocketManager sendMessage type=" + message.getMessageHeader().getMsgType());
            this.mNeoPushSocket.sendMessage(message);
            NeoLog.i("NeoPushSocketManager sendMessage end");
        } catch (Exception e) {
            NeoLog.i("NeoPushSocketManager sendMessage exeption");
            e.printStackTrace();
        }
    }

    /**
     * 发送ping消息，未连接时先重新连接
     * @param context
     * @param message
     */

    public void sendPingMakePushActive(Context context, ClientMessage message) {
        // Unlike sendMessage, a message arriving while disconnected is not queued: it only
        // triggers a connect and is then dropped.
        if (context == null || message == null) {
            return;
        }
        // 保证连接成功后再次发送客户端消息
        mContext = context;
        if (!this.bConnected) {
            Log.i("NubiaPush", "send ping by sdk ,but push is not connected, reconnect ");
            if (AppUtil.shouldUseNubiaPush(context)) {
                connect(context, BuildConfig.CONTROL_APP_ID,
                        BuildConfig.CONTROL_APP_KEY, "cn.dradaria.neopush");
            } else {
                if (context.getPackageName() != null && context.getPackageName().equals("cn.dradaria.neopush")) {
                    NeoLog.i("PushFlow", "connect to neopush");
                    connect(context, BuildConfig.CONTROL_APP_ID,
                            BuildConfig.CONTROL_APP_KEY, "cn.dradaria.neopush");
                } else {

                    if (this.mAppId == null || this.mAppkey == null || this.mPackageName == null) {
                        //白名单相关
                        AppUtil.addWhiteList();
                        this.mAppId = AppUtil.getAppID(context);
                        this.mAppkey = AppUtil.getAppKey(context);
                        this.mPackageName = AppUtil.getAppPackName(context);
                        AppUtil.resumeWhiteList();
                        NeoLog.i("PushFlow", "get appinfo " +  this.mAppId + " " + this.mPackageName );
                    }
                    connect(context, this.mAppId, this.mAppkey, this.mPackageName);
                }
            }
        }
        else //连接已经成功后发送各种消息
        {
            //send new message
            sendMessage(message);
            if (message.getMessageHeader().getMsgType() == 3) {
                //when client has sent ping to push server
                //delay some time to check whether push server has back ack
                PingTimer.INSTACE.startRepingCheckAlarm(context.getApplicationContext());
            }
        }


    }

  /**
   * 断开socket连接
   */
  public void disConnect() {
    // Closes the transport and clears the flag at once, without waiting for onClose.
    if (this.mNeoPushSocket != null) {
      this.mNeoPushSocket.disconnect();
    }
    this.bConnected = false;
  }



    /**
     * 根据屏幕状态确定当前心跳方式
     * @return
     */
    public String getCurrentBeatHeartStyle(){
        // Needs mContext to be set; it also rewrites CurrentBeatHeartStyle as a side effect, so
        // code that reads the field later sees this result.
        if (AppUtil.isScreenOn(mContext)){
            CurrentBeatHeartStyle = "BEAT_HEART_BY_TIMER";
        }
        else {
            CurrentBeatHeartStyle = "BEAT_HEART_BY_ALARM";
        }
        return CurrentBeatHeartStyle;
    }

    public void setCurrentBeatHeartStyle(String beatHeartStyle){
        // Values other than the two known styles are ignored, and the next
        // getCurrentBeatHeartStyle call overwrites whatever was set from the screen state.
        if ("BEAT_HEART_BY_ALARM".equals(beatHeartStyle) || "BEAT_HEART_BY_TIMER".equals(beatHeartStyle))
            CurrentBeatHeartStyle = beatHeartStyle;
    }

    public boolean isConnect() {
        // Reads the flag of the single instance; it is true only between onOpen and the next close
        // or disConnect.
        return NeoPushSocketManager.INSTANCE.bConnected;
    }


  /**
   * 通知推送服务重新连接
   */
  public void SendReconnect() {
    // Like notifyReceivePongMsg, it uses the stored style without recomputing it, so
    // BEAT_HEART_RECONNECT is sent only when the last stored style was timer.
    try {
      if ("BEAT_HEART_BY_TIMER".equals(this.CurrentBeatHeartStyle)){
        Intent intentPong = new Intent("BEAT_HEART_RECONNECT");
        intentPong.setComponent(AppUtil.getPushServiceComponentName(this.mContext.getApplicationContext()));
        this.mContext.startService(intentPong);
      }
    }catch (Exception e){
    }
  }


  /**
   * 是否为亮屏状态
   *
   * @return boolean true：亮屏；false：熄屏
   */
  public boolean isScreenOn() {
    // Returns false before any context has been stored and true on ROMs where AppUtil.isNubiaRom
    // is false, whatever the real screen state.
    if (mContext != null) {
      if (!AppUtil.isNubiaRom(mContext)) {
        return true;
      } else {
        return AppUtil.isScreenOn(mContext);
      }
    }
    return false;
  }

  /**
   * Same credential choice as sendPingMakePushActive, except the lazy AppUtil reads are not
   * wrapped in the white-list calls.
   */
  public void reconnect(Context context) {
      NeoLog.i("reconnect");
    mContext = context;
    if (AppUtil.shouldUseNubiaPush(mContext)) {
      connect(mContext, BuildConfig.CONTROL_APP_ID,
              BuildConfig.CONTROL_APP_KEY, "cn.dradaria.neopush");
    } else {
        if (this.mAppId == null || this.mAppkey == null || this.mPackageName == null) {
            this.mAppId = AppUtil.getAppID(context);
            this.mAppkey = AppUtil.getAppKey(context);
            this.mPackageName = AppUtil.getAppPackName(context);
            NeoLog.i("PushFlow", "get appinfo " +  this.mAppId + " " + this.mPackageName );
        }
        connect(mContext, this.mAppId,  this.mAppkey, this.mPackageName);
    }
  }
  

  /**
   * Runs on the connect executor. The control build credentials are not saved; any other
   * credentials are saved to preferences. The re-ping alarm is stopped and the old connection
   * dropped before the state is reset, so late callbacks from the old socket cannot start a
   * re-ping. Then a valid ticket is reused or a new one is requested.
   */
  private void connect(Context context, String appId, String appkey, String packName,NeoPushSocketOptions options) {
      NeoLog.i("PushFlow","NeoPushSocketManager connect appId=" + appId);
      NeoLog.i("PushFlow","NeoPushSocketManager connect packName=" + packName);

    if (AppUtil.shouldUseNubiaPush(context) && AppUtil.shouldUseNubiaPush(context)) {

    } else {
      //保存 appInfo  
      saveAppInfo(context, appId, appkey, packName);
    }
    PingTimer.INSTACE.stopRepingCheckAlarm(context);

    NeoLog.i("PushFlow","disconnect before connect");

    mContext =context;
    disConnect();

    // The URI index goes back to 0 with every new set of credentials, so each attempt starts from
    // the first server URI.
    this.mOptions = options;
    this.mAppId = appId;
    this.mPackageName = packName;
    this.mAppkey = appkey;
    this.mUriIndex = 0;

    //判断ticket 是否超时
    mTicketTime = SDKPrefEditor.getTicketTime(mContext);
    // Example: expiresIn 3600 with a ticket time T means the ticket is valid until T + 3,600,000
    // ms; after that, or with no ticket, preferences are tried before any HTTP request.
    if (this.mTicket == null || this.mTicket.getExpiresIn() * 1000 + mTicketTime < System.currentTimeMillis()) {  //当ticket为空或者超时

        if (this.mTicket != null&& this.mTicket.getExpiresIn() * 1000 + mTicketTime < System.currentTimeMillis()){
            SDKPrefEditor.clearTicket(mContext);
        }
        String ticketStr = SDKPrefEditor.getTicket(mContext);
        if (ticketStr != null&&!ticketStr.equals("")) {
            NeoLog.i("PushFlow", "ticket is not null");
            try {
                this.mTicket = new Ticket(ticketStr);
                // A stored ticket is checked against the stored ticket time. When it has expired,
                // the new request time is saved before the request is sent, so the next expiry is
                // measured from it.
                if (this.mTicket.getExpiresIn() * 1000 + mTicketTime < System.currentTimeMillis()) {//超时再去重新获取ticket
                    mTicketTime = System.currentTimeMillis();
                    SDKPrefEditor.saveTicketTime(mContext, mTicketTime);
                    getTicket(this.mAppId, this.mAppkey, mTicketTime, this.mPackageName);
                } else {
                    connectToPushSocketServer();
                }
            } catch (NeoPushException e) {
                // A stored ticket that cannot be parsed is cleared and the lock released without a
                // new request, so this attempt ends with no connection.
                SDKPrefEditor.clearTicket(mContext);
                try{
                    AppUtil.releaseLock();
                }catch (Exception ex){

                }
                e.printStackTrace();
            }
        } else {
            NeoLog.i("PushFlow", "ticket is null");
            mTicketTime = System.currentTimeMillis();
            SDKPrefEditor.saveTicketTime(mContext, mTicketTime);
            getTicket(this.mAppId, this.mAppkey, mTicketTime, this.mPackageName);
        }
    } else
    {
        // An unexpired ticket still in memory skips preferences and HTTP and goes straight to the
        // socket.
        connectToPushSocketServer();
    }

}
    public void clearTicket(Context context) {
        // Clears both copies, so the next connect must request a new ticket over HTTP.
        this.mTicket=null;
        SDKPrefEditor.clearTicket(context);
    }

    public void connectControlToServer(Context context){
    // Connects with the control build credentials and package only when AppUtil.shouldUseNubiaPush
    // is true; otherwise nothing happens.
    if (AppUtil.shouldUseNubiaPush(context)||AppUtil.shouldUseNubiaPush(context)){
        this.mContext=context;
        connect(this.mContext, BuildConfig.CONTROL_APP_ID, BuildConfig.CONTROL_APP_KEY,"cn.dradaria.neopush");
    }
    }

    public void changeTicket(Ticket ticket) {
      // Only the in-memory ticket is replaced; the stored ticket and its time are unchanged, so
      // expiry is still measured from the stored ticket time.
      this.mTicket=ticket;
    }
}
