/*
 * Binds to a remote service through an IDataTransfer binder and hands ServiceRequest runnables to
 * it on a background handler thread. sendRequest posts directly while the interface is held, or
 * queues the request and starts a bind. onServiceConnected then drains the queue onto the thread.
 * Binder death or disconnection clears the interface, stops the thread and empties the queue, and
 * the next sendRequest runs reconnect to rebuild them.
 */
package cn.dradaria.trafficcontrol.binder;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Process;
import android.os.RemoteException;
import android.os.UserHandle;

import cn.dradaria.analytic.util.AppUtil;
import cn.dradaria.analytic.util.NeoLog;
import cn.dradaria.trafficcontrol.interfaces.IDataTransfer;
import cn.dradaria.trafficcontrol.interfaces.IDisconnectListener;
import cn.dradaria.trafficcontrol.service.DisconnectTask;
import cn.dradaria.trafficcontrol.service.ServiceRequest;

import java.lang.reflect.Method;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class ServiceRequestHandler implements ServiceConnection,
		IBinder.DeathRecipient, IDisconnectListener {
	private static final String TAG = ServiceRequestHandler.class
			.getSimpleName();

	private IDataTransfer mDataTransfe = null;
	private BlockingQueue<ServiceRequest> mWaitingQueue;
	private Handler mRequestCacheHandler = null;
	private HandlerThread mRequestCacheHandlerThread = null;
	private Context mContext = null;
	private IBinder mBinder = null;

	/**
	 * Set false on death or disconnect, which routes the next sendRequest through reconnect.
	 */
	private boolean mIsServiceAvailable = true;
	private boolean mIsConnecting = false;
	private boolean mIsSystemUid = false;

	/**
	 * Start of the latest bind attempt and the number of attempts since the last connection;
	 * connect uses both to allow a retry.
	 */
	private long mConnectStartTime = 0;
	private int recheckNo = 0;

	public ServiceRequestHandler(Context context) {
		mContext = context.getApplicationContext();
		initData();
		NeoLog.i(TAG, "getInstance()" + " mIsServiceAvailable:"
				+ mIsServiceAvailable + ",mIsConnecting:" + mIsConnecting);
	}

	/**
	 * Called under the caller's lock; once the thread is nulled, initData builds a fresh thread
	 * and queue.
	 */
	private void close() {
		if (mRequestCacheHandlerThread != null) {
			mRequestCacheHandler.removeCallbacksAndMessages(null);
			mRequestCacheHandler = null;
			mRequestCacheHandlerThread.quit();
			mRequestCacheHandlerThread = null;
		}
		mWaitingQueue.clear();
		NeoLog.i(TAG, "close()" + " mIsServiceAvailable:" + mIsServiceAvailable
				+ ",mIsConnecting:" + mIsConnecting);
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	private void connect() {
		NeoLog.i(TAG, "connect mIsConnecting:" + mIsConnecting
				+ ",mDataTransfe:" + mDataTransfe);

		// Example: with a bind started at t=0, recheckNo=1 and no connection yet, a call at
		// t=10001 ms retries but one at t=9000 does not; once recheckNo reaches 6, calls stop
		// retrying while mIsConnecting stays true.
		long currentTime = System.currentTimeMillis();
		// 未连接时，若尚未开始连接，或开始连接已超过10s且重试次数小于6，则发起连接
		if (mDataTransfe == null
				&& (!mIsConnecting
						|| (currentTime - mConnectStartTime) > 10 * 1000 && recheckNo < 6)) {
			NeoLog.i(TAG, "connect");
			mIsConnecting = true;
			mConnectStartTime = currentTime;
			recheckNo++;
			Intent intent = new Intent();
			intent.setAction("cn.dradaria.trafficcontrol.service.TrafficControlService");
			// sendBy selects the package that hosts the service
			int sendBy = AppUtil.getSendBy(mContext);
			// Values 2 and 3 target the same package; any other value leaves the intent without a
			// package.
			if (2 == sendBy) {
				intent.setPackage("cn.dradaria.neopush");
			} else if (1 == sendBy) {
				intent.setPackage("cn.dradaria.trafficcontrol");
			} else if (3 == sendBy) {
				intent.setPackage("cn.dradaria.neopush");
			} else if (4 == sendBy) {
				intent.setPackage("com.talletia.neopush");
			} else if (5 == sendBy) {
				intent.setPackage("com.talletia.aliveupdate");
			}

			// For a system uid the bind uses bindServiceAsUser through reflection with the current
			// user's handle, falling back to plain bindService if that throws.
			if (mIsSystemUid) {
				try {
					Method m = ContextWrapper.class
							.getDeclaredMethod("bindServiceAsUser", new Class[] {
									Intent.class, ServiceConnection.class,
									Integer.TYPE, UserHandle.class });
					m.invoke(mContext, new Object[] { intent, this,
							Context.BIND_AUTO_CREATE, Process.myUserHandle() });
				} catch (Exception e) {
					e.printStackTrace();
					mContext.bindService(intent, this,
							Context.BIND_AUTO_CREATE);
				}
			} else {
				mContext.bindService(intent, this, Context.BIND_AUTO_CREATE);
			}
		}
	}

	/**
	 * Posts drained requests in queue order, each given the live interface; a request is posted
	 * only while the handler exists.
	 */
	private void handleWaitingQueue() {
		ServiceRequest req;
		while ((req = mWaitingQueue.poll()) != null) {
			NeoLog.i(TAG, "handleWaitingQueue");
			DisconnectTask.getInstance(this).trigger(mContext);
			req.setDataTransfer(mDataTransfe);
			if (mRequestCacheHandler != null) {
				mRequestCacheHandler.post(req);
			}
		}
		NeoLog.i(TAG, "handleWaitingQueue have no ServiceRequest");
	}

	/**
	 * Does nothing while a thread exists, so repeated calls keep the same queue and handler.
	 */
	private void initData() {
		if (mRequestCacheHandlerThread == null) {
			mWaitingQueue = new LinkedBlockingQueue<ServiceRequest>();
			mRequestCacheHandlerThread = new HandlerThread("sdk-request-cache",
					Process.THREAD_PRIORITY_BACKGROUND);
			mRequestCacheHandlerThread.start();
			mRequestCacheHandler = new Handler(
					mRequestCacheHandlerThread.getLooper());
		}
	}

	private boolean isConnected() {
		return mDataTransfe != null;
	}

	public synchronized void binderDied() {
		mIsServiceAvailable = false;
		mDataTransfe = null;
		close();
		NeoLog.e(TAG, "client receive binderDied");
	}

	public synchronized void disconnect(Context context) {
		NeoLog.i(TAG, "disconnect");
		if (mDataTransfe != null) {
			NeoLog.i(TAG, "disconnect unbindService");
			// Unlinking first keeps binderDied from firing for a connection dropped on purpose.
			mBinder.unlinkToDeath(this, 0);
			context.getApplicationContext().unbindService(this);
			mDataTransfe = null;
		}
	}

	public boolean isConnectionFree() {
		if (mWaitingQueue.isEmpty()) {
			return true;
		}
		return false;
	}

	public boolean isServiceAvailable() {
		NeoLog.i(TAG, "getServiceAvailable:" + mIsServiceAvailable);
		return mIsServiceAvailable;
	}

	public synchronized void onServiceConnected(ComponentName name,
			IBinder service) {

		NeoLog.e(TAG, "onServiceConnected");
		initData();

		this.mBinder = service;
		mDataTransfe = IDataTransfer.Stub.asInterface(this.mBinder);
		// Resetting these lets a later connect start a fresh series of attempts.
		mIsConnecting = false;
		recheckNo = 0;
		mIsServiceAvailable = true;

		// linkToDeath throws RemoteException if the service is already dead, and then the handler
		// tears down as binderDied would.
		try {
			this.mBinder.linkToDeath(this, 0);
			handleWaitingQueue();
		} catch (RemoteException e) {
			binderDied();
		}
	}

	public synchronized void onServiceDisconnected(ComponentName name) {
		mIsServiceAvailable = false;
		mDataTransfe = null;
		close();
		NeoLog.e(TAG, "onServiceDisconnected");
	}

	/**
	 * Resets flags and rebuilds the thread and queue only after death or disconnect; the bind
	 * itself waits for connect.
	 */
	public void reconnect() {
		if (!mIsServiceAvailable) {
			NeoLog.i(TAG, "reconnect After Upgrad or crash");
			mIsServiceAvailable = true;
			mIsConnecting = false;
			initData();
		}
	}

	/**
	 * When unavailable, reconnect marks the service available, so the recursive call takes the
	 * available branch.
	 */
	public synchronized boolean sendRequest(ServiceRequest req) {
		NeoLog.i(TAG, "mIsServiceAvailable: " + mIsServiceAvailable);
		if (mIsServiceAvailable) {
			if (isConnected()) {
				NeoLog.i(TAG, "service is connected,post request to handler");
				DisconnectTask.getInstance(this).trigger(mContext);
				req.setDataTransfer(mDataTransfe);
				mRequestCacheHandler.post(req);
			} else {
				NeoLog.i(TAG,
						"service is not connected,put request to mWaitingQueue");
				mWaitingQueue.offer(req);
				connect();
			}
			return false;
		} else {
			reconnect();
			sendRequest(req);
		}
		return true;
	}

	/**
	 * Read only when connect binds, so it must be set before that bind to take the reflective
	 * path.
	 */
	public void setIsSystemUid(boolean isSystemUid) {
		mIsSystemUid = isSystemUid;
	}
}
