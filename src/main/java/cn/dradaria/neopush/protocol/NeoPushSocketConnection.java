/*
 * Keeps one client push connection to a server over a SocketChannel, wrapped in TLS through an
 * SSLEngine when mSslSupport is true. connect stores its arguments and starts a NeoSocketConnector
 * thread, which tears down any earlier channel, reader and writer, opens the socket, builds the
 * TLS handler and writer, and 800 ms later sends the Connect message. Replies and errors arrive on
 * the master handler thread: a connect ack is checked against an HMAC-SHA1 sign, and publish and
 * release messages are answered with acknowledgements. Failures go through onClose, which may
 * queue up to three delayed reconnects; the connector and disconnect both lock on this instance
 * while they change the shared connection state.
 */
package cn.dradaria.neopush.protocol;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import cn.dradaria.neopush.commons.AppUtil;
import cn.dradaria.neopush.commons.NeoLog;
import cn.dradaria.neopush.commons.NeoPushSocketManager;

import cn.dradaria.neopush.protocol.model.ClientMessage;
import cn.dradaria.neopush.protocol.model.PushUri;
import cn.dradaria.neopush.protocol.model.ServerMessage;
import cn.dradaria.neopush.protocol.model.message.Connect;
import cn.dradaria.neopush.protocol.model.message.ConnectAck;
import cn.dradaria.neopush.protocol.model.message.ErrorMsg;
import cn.dradaria.neopush.protocol.model.message.MessageContent;
import cn.dradaria.neopush.protocol.model.message.PublishMsg;
import cn.dradaria.neopush.protocol.ssl.IHandShakeStatusListener;
import cn.dradaria.neopush.protocol.ssl.SSLHandler;
import cn.dradaria.neopush.protocol.utils.CommonUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.nio.channels.SocketChannel;
import java.security.InvalidKeyException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLEngineResult;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.TrustManager;

public class NeoPushSocketConnection implements NeoPushSocket {
  private static final String TAG = NeoPushSocketConnection.class.getCanonicalName();

  private String mAppid;
  private String mAppkey;

  protected HandlerThread mWriterThread;

  private static final int MSG_RECONNECT = 1;
  private static final int MSG_CONNECT = 2;


  private Handler mMasterHandler;


  private Connect mConnect;
  protected SocketChannel mTransportChannel;
  private SSLHandler mSSLHandler;
  private NeoPushSocketWriter mWriter;
  private NeoPushSocketReader mReader;
  private Executor mReaderThreadExecutor;
  private SSLEngine mSslEngine;

  private TrustManager[] trustManagers;

  private PushUri mUri;
  private ConnectionHandler mConnectionHandler;
  private NeoPushSocketOptions mOptions;
  private boolean mActive;
  private boolean mPrevConnected;
  /**
   * Number of MSG_RECONNECT messages handled since the last accepted connect ack or disconnect;
   * scheduleReconnect stops at 3 and uses it to grow the delay.
   */
  private int mReconnectTime = 0;
  private boolean mSslSupport = true;
  /**
   * Time of the last connection-loss close (codes 2, 3 and 5); starting at 0 means the first loss
   * always passes the onClose time window.
   */
  private long lastConnectExceptiontime = 0;
  /**
   * Counts connection-loss failures seen by onConnectFail; together with ConnectTime it picks out
   * the failure of the very first attempt.
   */
  private long ConnectFailtime = 0;
  private long ConnectTime = 0;
  HandlerThread mMasterHandlerThread = null;
  private Handler waitResponseHandler;

  /**
   * With TLS the reader is started here rather than in the connector, once the engine reports
   * NOT_HANDSHAKING, so reads go through the finished TLS session.
   */
  IHandShakeStatusListener handShakeStatusListener = new IHandShakeStatusListener() {
    @Override
    public void onHandShakeStatus(SSLEngineResult.HandshakeStatus handshakeStatus) {
      if (handshakeStatus == SSLEngineResult.HandshakeStatus.NOT_HANDSHAKING) {
        NeoLog.e("llxie", "onHandShakeStatus " + handshakeStatus);
        createReader(true);
      }
    }
  };

  /**
   * Rebuilds the expected sign from the app id, package and ticket, keyed with the app key. If a
   * crypto exception leaves replySign null, the equals check returns false and the ack is rejected
   * with close code 9.
   */
  private boolean checkoutSign(String toSignString) {
    // 验证sign内容
    String msgContent = "appid=" + mAppid
        + "&package=" + mConnect.getPackageName()
        + "&ticket=" + mConnect.getTicket();
    String replySign = null;
    try {
      replySign = CommonUtils.getHmacSHA1(msgContent, mAppkey);
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    } catch (InvalidKeyException e) {
      e.printStackTrace();
    }
    return toSignString.equals(replySign);
  }

  private void connectFail(int code) {
    onClose(code);
  }

  /**
   * Runs one full connect attempt on its own thread, holding the connection's lock so disconnect
   * cannot clear state halfway through.
   */
  private class NeoSocketConnector extends Thread {

    @Override
    public void run() {
      synchronized (NeoPushSocketConnection.this) {
        mActive = true;
        Thread.currentThread().setName("SocketConnector");
        NeoLog.e(TAG, "NeoSocketConnector run");
        try {
          // Closes the previous reader, writer and channel first, so each attempt starts from a
          // single fresh channel.
          quit();
        } catch (Exception e) {
          e.printStackTrace();
        }
        Log.i("NubiaPush", "begin connect to server");
        try {
          ConnectTime++;
          NeoLog.i("luzhi", "连接次数" + ConnectTime);
          mTransportChannel = SocketChannel.open();
          // The connect blocks for at most the configured timeout; only after it succeeds is the
          // channel switched to non-blocking on API 24 and up.
          mTransportChannel.socket().connect(new InetSocketAddress(mUri.getHost(), mUri.getPort()),
              mOptions.getSocketConnectTimeout());
          mTransportChannel.socket().setSoTimeout(mOptions.getSocketReceiveTimeout());
          mTransportChannel.socket().setTcpNoDelay(mOptions.getTcpNoDelay());
          mTransportChannel.socket().setKeepAlive(true);
          if (Build.VERSION.SDK_INT >= 24) {
            try {
              NeoLog.i("luzhi", "android 7.0 configureBlocking false");
              mTransportChannel.configureBlocking(false);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
          // Any failure in open, connect or TLS setup is reported as code 2, which onClose treats
          // as a connection loss.
          initSSL(mSslSupport);
        } catch (IOException e) {
          onConnectFail(2);
          Log.i("NubiaPush", "connect to server fail          reason:" + e.getMessage());
        } catch (Exception e) {
          onConnectFail(2);
          Log.i("NubiaPush", "connect to server error          reason:" + e.getMessage());
          e.printStackTrace();
        } catch (AssertionError e) {
          Log.i("NubiaPush", "channel connect AssertionError " + e.getMessage());
        }
        // The writer is created even after a failed connect; the delayed check below finds the
        // channel missing or unconnected and reports the failure again.
        createWriter(mSslSupport);
        if (!mSslSupport) {
          createReader(mSslSupport);
        }
        if (mMasterHandler != null) {
          // Clears pending master messages, including any queued reconnect or an earlier delayed
          // Connect send, before queuing this attempt's own.
          mMasterHandler.removeCallbacksAndMessages(null);
        }

        if (mMasterHandler != null) {
          // The 800 ms delay gives the TLS handshake time to start before the Connect message is
          // queued. mPrevConnected is set only once the send is forwarded, and scheduleReconnect
          // requires it.
          mMasterHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
              if (mTransportChannel == null
                  || !mTransportChannel.isConnected()
                  || !mActive) {
                onConnectFail(2);
              } else {
                try {
                  Log.i("NubiaPush", "have connect to server, begin send connect");
                  mWriter.forward(mConnect);
                  mPrevConnected = true;
                } catch (Exception e) {
                  onClose(5);
                }
              }
            }
          }, 800);
        }
        // When the process holds the lock, the connection is dropped by request after 8 seconds
        // and the lock released, so a connect made with the screen off stays short.
        if (AppUtil.isHasLock()) {
          //持有锁时
          NeoLog.i("luzhi", "current process has lock");
          if (mMasterHandler != null) {
            mMasterHandler.postDelayed(new Runnable() {
              @Override
              public void run() {
                NeoLog.i("luzhi", "disconnect in screen off");
                mConnectionHandler.onScreenOffDisConnectByself();
                try {
                  if (AppUtil.isHasLock()) {
                    AppUtil.releaseLock();
                  }
                } catch (java.lang.SecurityException e) {
                  e.printStackTrace();
                }
              }
            }, 8 * 1000);
          }
        }
      }
    }
  }

  /**
   * Return code 0 with a matching sign opens the session and resets the reconnect count. Code 12
   * closes with 10, any other code closes with 8, and a bad sign closes with 9; none of these are
   * loss codes, so none of them reconnect.
   */
  private void processConnectAck(ServerMessage msgObj) {
    ConnectAck message = (ConnectAck) msgObj;
    if (message.getReturnCode() == 0) {
      // 验证sign内容
      if (!checkoutSign(message.getReturnSign())) {
        onClose(9);
      } else {
        if (mConnectionHandler != null) {
          mConnectionHandler.onOpen();
          mReconnectTime = 0;

          if (mMasterHandler != null) {
            // Drops a queued reconnect so an accepted session is not torn down by an attempt
            // scheduled earlier.
            mMasterHandler.removeMessages(MSG_RECONNECT);
          }
          NeoLog.e("llxie", "connect Success");
        } else {
          NeoLog.d(TAG, "could not call onMessage() .. handler already NULL");
        }
      }
    } else if (message.getReturnCode() == 12) {
      NeoLog.e("llxie", "returncode REJECTED_TICKET_INVAILD");
      onClose(10);
    } else {
      onClose(8);
    }
  }

  /**
   * Answers a release with a completion for the same id; a negative id gets return code 1, for
   * example id -5 gives PubComp(1, -5), and 0 otherwise.
   */
  private void processPubRel(ServerMessage msgObj) {
    PublishMsg.PubRel message = (PublishMsg.PubRel) msgObj;
    int returnCode = message.getMessageId() < 0 ? 1 : 0;
    PublishMsg.PubComp pubComp = new PublishMsg.PubComp(returnCode, message.getMessageId());
    try {
      sendReply(pubComp);
    } catch (NeoPushException e) {
      e.printStackTrace();
    }
  }

  /**
   * QoS 1 messages are gathered into one grouped PubAck, while each QoS 2 message is answered at
   * once with its own PubRec; other QoS values get no reply. For three messages with QoS 1, 2, 1,
   * one PubRec goes out for the second, then a PubAck with count 2 and ids [id0, id2, 0].
   */
  private void processPublish(ServerMessage msgObj) {
    NeoLog.i("processPublish =" + System.currentTimeMillis());
    PublishMsg.Publish publishMsg = (PublishMsg.Publish) msgObj;

    ArrayList<MessageContent> msgs = publishMsg.getMsgs();
    if (msgs != null && msgs.size() > 0) {
      int mesNum = 0;
      int num = msgs.size();
      NeoLog.i("processPublish msgSize" + num);
      // Both arrays are sized to all messages, so slots past mesNum keep 0 or null; the PubAck
      // count tells the receiver how many are valid.
      long[] mesID = new long[num];
      String[] pckName = new String[num];
      for (int j = 0; j < msgs.size(); j++) {

        NeoLog.i("processPublish size index = " + j);
        MessageContent messageContent = msgs.get(j);
        int publishMessageQos = messageContent.flag.Qos;
        long messageId = messageContent.messageId;
        String packageName = messageContent.packageName;
        if (publishMessageQos == 1) {
          mesID[mesNum] = messageId;
          pckName[mesNum] = packageName;
          mesNum++;
          NeoLog.i("processPublish qos1num = " + mesNum);

        } else if (publishMessageQos == 2) {
          int returnCode = messageId < 0 ? 1 : 0;
          PublishMsg.PubRec pubrec = new PublishMsg.PubRec(returnCode, messageId, packageName);
          try {
            sendReply(pubrec);
          } catch (NeoPushException e) {
            e.printStackTrace();
          }
        }
      }
      //组发qos = 1  puback
      if (mesNum > 0) {
        PublishMsg.PubAck pubAck = new PublishMsg.PubAck(0, mesNum, mesID, pckName);
        try {
          sendReply(pubAck);
        } catch (NeoPushException e) {
          e.printStackTrace();
        }
      }

    }
  }


  private void trackReceivePublish(Context context, Bundle extras) {
    if (context == null) {
      return;
    }
    AppUtil.trackAppEvent(context, "push_message_ack", "count", "1", extras);
  }

  /**
   * The reader gets the master handler, whose handleMessage dispatches ServerMessage and ErrorMsg
   * objects. On the single-thread executor a new reader waits until the previous reader's run
   * ends, so quit must stop the old reader first.
   */
  private void createReader(boolean isSSL) {
    if (isSSL) {
      mReader = new NeoPushSocketReader(mMasterHandler, mTransportChannel, mSSLHandler, mOptions, "NeoSocketReader");
    } else {
      mReader = new NeoPushSocketReader(mMasterHandler, mTransportChannel, mOptions, "NeoSocketReader");
    }
    mReaderThreadExecutor.execute(mReader);
  }

  /**
   * Reuses the writer thread while it is alive. quit sets it to null, so a new connect builds a
   * new thread. If no looper is available, the attempt is closed with code 2.
   */
  private synchronized void createWriter(boolean isSSL) {
    if (this.mWriterThread == null || !this.mWriterThread.isAlive()) {
      this.mWriterThread = new HandlerThread("PushSocketWriter");
      this.mWriterThread.start();
    }
    if (this.mWriterThread != null && this.mWriterThread.getLooper() != null) {
      if (isSSL) {
        this.mWriter = new NeoPushSocketWriter(this.mWriterThread.getLooper(), this.mMasterHandler,
            this.mTransportChannel, mSSLHandler, this.mOptions);
      } else {
        this.mWriter = new NeoPushSocketWriter(this.mWriterThread.getLooper(), this.mMasterHandler,
            this.mTransportChannel, this.mOptions);
      }
    } else {
      this.onClose(2);
    }
    NeoLog.d(TAG, "writer created and started");
  }

  /**
   * Unlike onClose, this never schedules a reconnect and passes the code on unchanged. It asks the
   * handler for a reconnect only when the first attempt (ConnectTime 1) also made the first
   * failure.
   */
  private void onConnectFail(int code) {
    NeoLog.i("zpy", "NeoPushSocketConnection onClose " + code);
    if (code == 2 || code == 3 || code == 5) {
      ConnectFailtime++;
      if (ConnectFailtime == 1 && ConnectTime == 1) {
        mConnectionHandler.onSendReconnect();
      }
    }
    if (mConnectionHandler != null) {
      try {
        mConnectionHandler.onClose(code);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      NeoLog.d(TAG, "mConnectionHandler already NULL");
    }
  }

  /**
   * For loss codes 2, 3 and 5, a reconnect is scheduled only if the last loss is older than the
   * options' time window, and the timestamp is updated either way. With a 5000 ms window and
   * losses at t and t+3000, only the first schedules. A scheduled reconnect is reported as code 7
   * instead of the real code.
   */
  private void onClose(int code) {

    Log.i("NubiaPush", "NeoPushSocketConnection onClose " + code);
    boolean isRescheduleReconnect = false;
    if (code == 2 || code == 3 || code == 5) {
      long currentTimeMillis = System.currentTimeMillis();
      if (currentTimeMillis - lastConnectExceptiontime > mOptions.getConnectLostTimeDis()) {
        NeoLog.i("luzhi", "begin reconnect");
        isRescheduleReconnect = scheduleReconnect();
      }
      lastConnectExceptiontime = currentTimeMillis;
      NeoLog.i("zpy", "onClose code=" + code + ";scheduleReconnect reconnecting=" + isRescheduleReconnect);
    }
    if (mConnectionHandler != null) {
      try {
        if (isRescheduleReconnect) {
          mConnectionHandler.onClose(7);
        } else {
          mConnectionHandler.onClose(code);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      NeoLog.d(TAG, "mConnectionHandler already NULL");
    }
  }

  /**
   * Replaces any previous master thread. Every callback from the reader, the writer and the
   * delayed runnables runs on this one thread, so message handling runs in order.
   */
  protected void createHandler() {
    try {
      if (mMasterHandlerThread != null) {
        mMasterHandlerThread.quit();
      }
    } catch (Exception e) {
      try {
        e.printStackTrace();
      } catch (Exception e1) {
        e1.printStackTrace();
        return;
      }
    }
    try {
      mMasterHandlerThread = new HandlerThread("mMasterHandlerThread");
      mMasterHandlerThread.start();
      mMasterHandler = new Handler(mMasterHandlerThread.getLooper()) {
        @Override
        public void handleMessage(Message msg) {
          if (msg.obj instanceof ServerMessage) {
            ServerMessage message = (ServerMessage) msg.obj;
            NeoLog.e("llxie", "get ServerMessage " + message.getMessageType() + "message size" + message.getMessageLength());
            // 2: CONNACK, 7: PUBLISH, 10: PUBREL
            if (message.getMessageType() == 2) {
              processConnectAck(message);
            } else {
              // The handler sees every non-ack message before this class sends its protocol
              // replies for types 7 and 10.
              if (mConnectionHandler != null) {
                mConnectionHandler.onMessage(message);

                if (message.getMessageType() == 7) {
                  processPublish(message);

                } else if (message.getMessageType() == 10) {
                  processPubRel(message);
                }


              } else {
                NeoLog.d(TAG, "could not call onMessage() .. handler already NULL");
              }
            }
          } else if (msg.obj instanceof ErrorMsg) {
            ErrorMsg message = (ErrorMsg) msg.obj;
            // Error messages become closes with the reader's or writer's error code, so a loss
            // code there can trigger a reconnect.
            connectFail(message.getErrorCode());
          } else if (msg.what == MSG_RECONNECT) {
            // The count is raised even when the attempt is skipped because the screen is off or
            // the connection is inactive, so skipped attempts still use up the three allowed.
            mReconnectTime++;
            boolean isScreenOn = NeoPushSocketManager.INSTANCE.isScreenOn();
            NeoLog.i("zpy", "NeoPushSocketConnection reconnect time " + mReconnectTime + ";screenOn=" + isScreenOn);
            if (mActive && isScreenOn) {
              reconnect();
            }
          }
        }
      };
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Needs a host and a real port (not -1); otherwise it returns false and no thread starts.
   */
  private boolean reconnect() {
    NeoLog.d("zpy", "NeoPushSocketConnection reconnect");
    if (mUri.getHost() != null && mUri.getPort() != -1) {
      new NeoSocketConnector().start();
      return true;
    }

    return false;
  }

  /**
   * A reconnect needs an active connection that has sent Connect before, a positive interval and
   * fewer than 3 tries. The delay grows linearly: an interval of 5000 ms gives 5000, 10000 and
   * 15000 ms. Removing earlier messages keeps at most one MSG_RECONNECT queued.
   */
  protected boolean scheduleReconnect() {
    NeoLog.i("zpy", "scheduleReconnect mReconnectTime=" + mReconnectTime);
    boolean success = false;
    int delay = mOptions.getReconnectInterval();
    if (mActive && mPrevConnected && delay > 0 && mReconnectTime < 3) {
      success = true;
    }
    if (success) {
      if (mMasterHandler != null) {
        mMasterHandler.removeMessages(MSG_RECONNECT);
        NeoLog.i("zpy", "scheduleReconnect MSG_RECONNECT");
        mMasterHandler.sendEmptyMessageDelayed(MSG_RECONNECT, delay * (mReconnectTime + 1));
      }
    }
    return success;
  }

  private void quit() {
    Log.i("NubiaPush", "quit------");
    if (mReader != null) {
      NeoLog.e("llxie", "reader quit------");
      try {
        mReader.quit();
      } catch (NullPointerException e) {
        e.printStackTrace();
      }
    }
    if (mWriter != null) {
      NeoLog.d("llxie", "mWriter already Not NULL");
      try {
        // Removing queued messages before quit means nothing left over is written to the channel
        // that is about to close.
        mWriter.removeCallbacksAndMessages(null); //去掉尚未发送的消息
        mWriter.quit();
        mWriterThread = null; // its looper has quit: a thread still ending would take the next writer's messages
      } catch (NullPointerException e) {
        e.printStackTrace();
      }
      mWriter = null;
    } else {
      NeoLog.d(TAG, "mWriter already NULL");
    }
    if (mTransportChannel != null) {
      try {
        mTransportChannel.socket().close();
        mTransportChannel.close();
      } catch (IOException e) {
        e.printStackTrace();
      } catch (NullPointerException e) {
        e.printStackTrace();
      }
      if (mTransportChannel != null) {
        try {
          NeoLog.i("mTransportChannel.isOpen()=" + mTransportChannel.isOpen());
          NeoLog.i("mTransportChannel.isConnected()=" + mTransportChannel.isConnected());
        } catch (NullPointerException e) {
          e.printStackTrace();
        }
      }
      // Cleared even when close throws, so isConnected reports false and the next attempt opens a
      // new channel.
      mTransportChannel = null;
    } else {
      NeoLog.d(TAG, "mTransportChannel already NULL");
    }
  }

  /**
   * When trustManagers is null, SSLContext.init falls back to the platform default trust managers.
   * If getting or setting up the context fails, the exception is only printed and mSSLHandler is
   * not replaced.
   */
  public void initSSL(boolean isSSL) throws Exception {
    if (isSSL) {
      SSLContext sslcontext = null;

      try {
        sslcontext = SSLContext.getInstance("TLS");
        if (sslcontext != null) {
          sslcontext.init(null, trustManagers, new SecureRandom());
        }
      } catch (NoSuchAlgorithmException e) {
        e.printStackTrace();
      } catch (KeyManagementException e) {
        e.printStackTrace();
      }
      if (sslcontext != null) {
        mSslEngine = sslcontext.createSSLEngine(mUri.getHost(), mUri.getPort());
        mSslEngine.setUseClientMode(true);
        if (Build.VERSION.SDK_INT >= 24) {
          SSLParameters sslParameters = mSslEngine.getSSLParameters();
          // Setting HTTPS endpoint identification makes the handshake check the server certificate
          // against the host given to createSSLEngine.
          sslParameters.setEndpointIdentificationAlgorithm("HTTPS");
          mSslEngine.setSSLParameters(sslParameters);
        }
        mSSLHandler = new SSLHandler(mSslEngine, mTransportChannel, handShakeStatusListener);
      }
    }
  }

  /**
   * The master handler must exist before connect, because the connector posts its delayed work to
   * it and passes it to the reader and writer.
   */
  public NeoPushSocketConnection() {
    NeoLog.d(TAG, "created");
    createHandler();
    mActive = false;
    mPrevConnected = false;
    mReaderThreadExecutor = Executors.newSingleThreadExecutor();
  }

  @Override
  public void connect(String appid, String appkey, PushUri uri, Connect connect, ConnectionHandler handler
  ) throws NeoPushException {
    connect(appid, appkey, uri, connect, handler, null);
  }

  /**
   * Returns at once; the connect result reaches the handler later through onOpen or onClose. Null
   * options fall back to the defaults.
   */
  @Override
  public void connect(String appid, String appkey, PushUri uri, Connect connect, ConnectionHandler handler, NeoPushSocketOptions options
  ) throws NeoPushException {
    NeoLog.i("luzhi", "NeoPushSocketConnection connect");
    mUri = uri;
    if (options != null) {
      mOptions = options;
    } else {
      mOptions = new NeoPushSocketOptions();
    }
    mConnect = connect;
    mConnectionHandler = handler;
    mAppid = appid;
    mAppkey = appkey;
    new NeoSocketConnector().start();
  }

  @Override
  public void sendMessage(ClientMessage message) throws NeoPushException {
    // The writer exists only between a connect attempt and quit, so sending outside that span
    // throws.
    if (mWriter != null) {
      NeoLog.i("luzhi", "开始发送消息！");
      try {
        mWriter.forward(message);
      } catch (NullPointerException e) {
        e.printStackTrace();
      }
    } else {
      throw new NeoPushException("socket writer init error ");
    }
  }

  /**
   * 发送pubAck,pubComp,pubCrec前进行埋点
   */
  @Override
  public void sendReply(ClientMessage message) throws NeoPushException {
    // Tracking runs only when the handler's context belongs to the package named in the check, and
    // records ack type 8, 9 or 11 with its ids and QoS. Any tracking exception is swallowed so the
    // reply is still sent.
    try {
      if (mConnectionHandler != null && mConnectionHandler.getContext() != null && "cn.dradaria.neopush".equals(mConnectionHandler.getContext().getPackageName())) {
        Bundle bundle = new Bundle();
        if (message instanceof PublishMsg.PubAck) {
          PublishMsg.PubAck pubAckMessage = (PublishMsg.PubAck) message;
          bundle.putInt("message_type", 8);
          bundle.putLongArray("MESSAGE_ID_ARRAY", pubAckMessage.getMessageids());
          bundle.putInt("message_return_code", pubAckMessage.getReturncode());
          bundle.putInt("message_num", pubAckMessage.getMessageNum());
          bundle.putInt("push_message_qos", 1);
          bundle.putStringArray("MESSAGE_PACKAGENAME_ARRAY", pubAckMessage.getPackagesnames());
        } else if (message instanceof PublishMsg.PubRec) {
          PublishMsg.PubRec pubRec = (PublishMsg.PubRec) message;
          bundle.putInt("message_type", 9);
          bundle.putLong("message_id", pubRec.getMessageId());
          bundle.putInt("message_return_code", pubRec.getReturnCode());
          bundle.putInt("push_message_qos", 2);
          bundle.putString("package_name", pubRec.getPackageName());
        } else if (message instanceof PublishMsg.PubComp) {
          PublishMsg.PubComp pubComp = (PublishMsg.PubComp) message;
          bundle.putInt("message_type", 11);
          bundle.putLong("message_id", pubComp.getMessageId());
          bundle.putInt("message_return_code", pubComp.getReturnCode());
          bundle.putInt("push_message_qos", 2);
        }
        trackReceivePublish(mConnectionHandler.getContext(), bundle);
      }
    } catch (Exception e) {

    }

    if (mWriter != null) {
      System.out.println("开始发送消息！");
      try {
        mWriter.forward(message);
      } catch (NullPointerException e) {
      }
    } else {
      throw new NeoPushException("socket writer init error ");
    }
  }

  @Override
  public void disconnect() {
    NeoLog.i("luzhi", "close normal");
    // Reports code 1 before clearing state; code 1 is not a loss code, so no reconnect is
    // scheduled. Clearing the master queue then also cancels a pending delayed Connect send or
    // reconnect.
    onClose(1);
    synchronized (this) {
      mActive = false;
      mPrevConnected = false;
      mReconnectTime = 0;
      if (mMasterHandler != null) {
        mMasterHandler.removeCallbacksAndMessages(null);
      }

      try {
        quit();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public boolean isConnected() {
    // Checks only the TCP channel; it does not show whether the TLS handshake or the connect ack
    // has finished.
    return mTransportChannel != null && mTransportChannel.isConnected();
  }

}
