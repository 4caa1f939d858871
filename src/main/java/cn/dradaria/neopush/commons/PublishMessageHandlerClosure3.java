/*
 * Asks a bound push-message service for its SDK version once, then reports and unbinds. On
 * connection it logs how long the bind took and clears the handler's queue. It stores the version
 * in the "reg_apps" preferences and calls the listener, on the handler's thread if a handler was
 * given. The listener always receives the hasSdk flag passed to the constructor, not the version
 * just read, so a failed remote call still reports the same value.
 */
package cn.dradaria.neopush.commons;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;

import cn.dradaria.neopush.service.aidl.IPushMessageHandler;

class PublishMessageHandlerClosure3
  implements ServiceConnection
{
  /**
   * Used only to log the elapsed time between this value and the moment of connection.
   */
  private final long bindTime;
  private final Context context;
  private final boolean hasSdk;
  private final Handler mHandler;
  private final PublishMessageHandler.getVersionListener listener;
  private final String packageName;

  PublishMessageHandlerClosure3(long bindTime, Handler handler, Context context, String packageName, PublishMessageHandler.getVersionListener listener, boolean hasSdk)
  {
    this.bindTime = bindTime;
    this.mHandler = handler;
    this.context = context;
    this.packageName = packageName;
    this.listener = listener;
    this.hasSdk = hasSdk;
  }

  public void onServiceConnected(ComponentName name, IBinder binder)
  {
    NeoLog.i("pushdebug", "reboot recerver bind time dis = " + (System.currentTimeMillis() - this.bindTime));
    // Removes every pending callback and message on this handler, not only ones tied to this
    // connection, so nothing queued earlier on it runs after the result arrives.
    if (this.mHandler != null)
      this.mHandler.removeCallbacksAndMessages(null);
    if (binder != null)
    {
      IPushMessageHandler pushMessageHandler = IPushMessageHandler.Stub.asInterface(binder);
      try
      {
        // A RemoteException here skips only the preference write; the listener is still called and
        // the service is still unbound below.
        int sdkVersion = pushMessageHandler.getSdkVersion();
        NeoLog.i("pushdebug", "reboot receiver get sdk Version 1: " + sdkVersion);
        SharedPreferences.Editor editor = this.context.getSharedPreferences("reg_apps", 0).edit();
        // The key joins the package name and the suffix with an underscore, e.g. package "a.b"
        // gives "a.b_SDK_Version"; mode 0 is Context.MODE_PRIVATE.
        editor.putInt(this.packageName + "_" + "SDK_Version", sdkVersion);
        editor.apply();
      }
      catch (RemoteException e)
      {
        e.printStackTrace();
      }
    }
    if (this.mHandler != null)
    {
      // report the result on the handler's thread
      this.mHandler.post(new Runnable()
      {
        public void run()
        {
          if (PublishMessageHandlerClosure3.this.listener != null)
            PublishMessageHandlerClosure3.this.listener.complete(PublishMessageHandlerClosure3.this.hasSdk);
        }
      });
    }
    else if (this.listener != null)
    {
      // With no handler the listener runs directly inside this connection callback.
      this.listener.complete(this.hasSdk);
    }
    try
    {
      // Unbinding happens after the listener has been scheduled or called; any exception from
      // unbindService is caught and only printed.
      this.context.unbindService(this);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Only logs; the listener is not called from this path.
   */
  public void onServiceDisconnected(ComponentName name)
  {
    NeoLog.i("pushdebug", "bind fail");
  }
}
