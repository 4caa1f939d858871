package cn.com.talletia.android.http.okhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.com.talletia.android.http.HttpManager;
import cn.com.talletia.android.http.model.BaseHeader;
import cn.com.talletia.android.http.model.BaseHttpRequest;
import cn.com.talletia.android.http.pack.IRequestCallBack;
import cn.com.talletia.android.http.util.LogTag;
import cn.com.talletia.android.http.util.ThreadUtil;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;

public class AsyncHttpResponseHandler implements IRequestCallBack {

    /**
     * In case of success
     *
     * @param headers response headers
     * @param content string data
     */
    @Override
    public void onSuccess(int statusCode, BaseHeader[] headers, String content) {
        onSuccess(statusCode, content);
    }

    public void onSuccess(int statusCode, String content) {
        onSuccess(content);
    }

    public void onSuccess(String content) {}

    /**
     * In case of network error on the client side, eg problem connecting to
     * Host, timeout etc, this method is called
     *
     * @param error the underlying cause of the failure
     * @param content error info
     */
    @Override
    public void onFailure(Throwable error, String content) {
        // By default, call the deprecated onFailure(Throwable) for compatibility
        onFailure(error);
    }

    @Deprecated
    public void onFailure(Throwable error) {}

    /**
     * When started a network request
     */
    @Override
    public void onStart() {}

    /**
     * Called after the completion of the request (no matter success or failure), this method will be called
     */
    @Override
    public void onFinish() {}

    /**
     * When the current request is canceling, the method will be called.
     */
    @Override
    public void onCancel() {}

    public void onSuccessProgress(boolean done, long bytesRead, long contentLength) {}

    protected static final int SUCCESS_MESSAGE = 0;
    protected static final int FAILURE_MESSAGE = 1;
    protected static final int START_MESSAGE = 2;
    protected static final int FINISH_MESSAGE = 3;
    protected static final int CANCEL_MESSAGE = 4;
    protected static final int SUCCESS_PROGRESS_MESSAGE = 5;

    protected static final String TAG = "ResponseHandler";

    //Setup the size of byte when request not get ContentLength  headers;
    public long defaultRequestByteSize = -1;
    public int getBufferSize = HttpManager.SOCKET_BUFFER_SIZE;
    private Looper callBackLooper;
    private Handler handler;
    //最小多少毫秒响应一个大小相同的消息
    private static final long msgDelayedSpace = 12;

    public AsyncHttpResponseHandler() {
        this(null);
    }

    public AsyncHttpResponseHandler(Looper looper) {
        setLooper(looper);
    }

    public void setLooper(Looper looper) {
        callBackLooper = looper;
    }

    /**
     * Sends the progress message to the message handler.
     * Despite this method is public, do not use it, will be initiated automatically
     */
    public void sendSuccessProgressMessage(boolean done, long bytesRead, long contentLength) {
        if (done) {
            lastMsgSendTime = 0; // the last progress message is never dropped as too close to the one before
        }
        sendMessage(SUCCESS_PROGRESS_MESSAGE, new Object[]{done, bytesRead, contentLength});
    }

    /**
     * Sends the success message to the message handler.
     * Do not use it, will be initiated automatically
     */
    protected void sendSuccessMessage(Integer statusCode, BaseHeader[] headers, String responseBytes) {
        sendMessage(SUCCESS_MESSAGE, new Object[]{statusCode, headers, responseBytes});
    }

    /**
     * Send when an error occurs message handler to.
     * Do not use it, will be initiated automatically
     */
    protected void sendFailureMessage(Throwable e, String responseBody) {
        sendMessage(FAILURE_MESSAGE, new Object[]{e, responseBody});
    }

    /**
     * Send message handler start message to.
     * Do not use it, will be initiated automatically
     */
    protected void sendStartMessage() {
        isLooperOver = false; // a new request on this handler gets a new callback looper
        sendMessage(START_MESSAGE, null);
    }

    /**
     * Send the message when completed a request to message handler.
     * Do not use it, will be initiated automatically
     */
    protected void sendFinishMessage() {
        sendMessage(FINISH_MESSAGE, null);
    }

    /**
     * Send the message when the canceled of a request to message handler.
     * Do not use it, will be initiated automatically
     */
    protected void sendCancelMessage() {
        sendMessage(CANCEL_MESSAGE, null);
    }

    /**
     * CallBack message handler when success
     */
    protected void handleSuccessMessage(int statusCode, BaseHeader[] headers, String responseBody) {
        onSuccess(statusCode, headers, responseBody);
    }

    /**
     * CallBack message handler when failure
     */
    protected void handleFailureMessage(Throwable e, String responseBody) {
        onFailure(e, responseBody);
    }

    /**
     * CallBack message handler
     */
    protected final void handleMessage(Message msg) {
        Object[] response;
        switch (msg.what) {
            case SUCCESS_MESSAGE:
                //成功回调
                response = (Object[]) msg.obj;
                handleSuccessMessage((Integer) response[0],
                        (BaseHeader[]) response[1], (String) response[2]);
                break;
            case FAILURE_MESSAGE:
                //失败回调
                response = (Object[]) msg.obj;
                handleFailureMessage((Throwable) response[0], (String) response[1]);
                break;
            case START_MESSAGE:
                //开始回调
                onStart();
                break;
            case FINISH_MESSAGE:
                //完成回调
                onFinish();
                if (mCallBackThread != null && handler != null) {
                    handler.getLooper().quit();
                }
                break;
            case CANCEL_MESSAGE:
                //取消回调
                onCancel();
                break;
            case SUCCESS_PROGRESS_MESSAGE:
                //进度回调
                response = (Object[]) msg.obj;
                onSuccessProgress((boolean) response[0], (long) response[1], (long) response[2]);
                break;
        }
    }

    private long lastMsgSendTime;
    private int lastMsgWhat;

    private boolean isLooperOver;

    protected synchronized void sendMessage(int respMessage, Object obj) {
        if (getSendMsgHandler() == null||isLooperOver) {
            return;
        }
        Message msg = getSendMsgHandler().obtainMessage(respMessage, obj);
        long nowTime = System.currentTimeMillis();
        if (msg.what == lastMsgWhat && Math.abs(nowTime - lastMsgSendTime) < msgDelayedSpace) {
            return;
        }
        lastMsgSendTime = nowTime;
        lastMsgWhat = msg.what;
        getSendMsgHandler().sendMessage(msg);
    }

    protected synchronized void sendMessage(Message msg) {
        long nowTime = System.currentTimeMillis();
        if (msg.what == lastMsgWhat && Math.abs(nowTime - lastMsgSendTime) < msgDelayedSpace) {
            return;
        }
        lastMsgSendTime = nowTime;
        lastMsgWhat = msg.what;
        if (getSendMsgHandler() != null) {
            getSendMsgHandler().sendMessage(msg);
        }
    }

    Handler mainLooperHandler;

    public void runInMainLooper(Runnable runnable) {
        mainLooperHandler = ThreadUtil.runInMainLooper(getNativeContext(), mainLooperHandler, runnable);
    }

    private Thread mCallBackThread;

    protected Handler getSendMsgHandler() {
        if (handler == null) {
            if (callBackLooper != null) {
                //使用callBackLooper进行回调
                handler = new Handler(callBackLooper) {
                    @Override
                    public void handleMessage(Message msg) {
                        AsyncHttpResponseHandler.this.handleMessage(msg);
                    }
                };
            } else {
                if (mCallBackThread == null) {
                    // No looper given: run a dedicated looper thread for the callbacks
                    final CountDownLatch handlerReady = new CountDownLatch(1);
                    mCallBackThread = new Thread() {
                        @Override
                        public void run() {
                            Looper.prepare();
                            handler = new Handler() {
                                @Override
                                public void handleMessage(Message msg) {
                                    AsyncHttpResponseHandler.this.handleMessage(msg);
                                    super.handleMessage(msg);
                                }
                            };
                            handlerReady.countDown();
                            Looper.loop();
                            isLooperOver = true;
                            handler.removeCallbacksAndMessages(null);
                            handler = null;
                            mCallBackThread = null;
                        }
                    };
                    mCallBackThread.start();
                    try {
                        handlerReady.await();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return handler;


    }

    public void cancelRequest() {
        OkHttpUtils.getInstance().cancelTag(requestTag);
        LogTag.i(TAG, requestTag + " cancelRequest cancel asyncHttpRequest...");
        sendCancelMessage();
    }


    // Interface to AsyncHttpRequest
    protected WeakReference<BaseHttpRequest> requestFutureRef;
    protected WeakReference<Context> mContextRef;

    public void setNativeContext(Context mContext) {
        mContextRef = new WeakReference<Context>(mContext);
    }

    public Context getNativeContext() {
        return mContextRef != null ? mContextRef.get() : null;
    }


    public BaseHttpRequest getHttpRequest() {
        return requestFutureRef != null ? requestFutureRef.get() : null;
    }

    protected String requestTag = TAG;

    public String getRequestTag() {
        return requestTag;
    }

    public void setHttpRequest(BaseHttpRequest request) {
        if (request != null) {
            requestTag = request.getClass().getSimpleName();
        } else {
            requestTag = TAG;
        }
        requestFutureRef = new WeakReference<BaseHttpRequest>(request);
    }


    public long defaultRequestByteSize() {
        return defaultRequestByteSize;
    }

    public int getBufferSize() {
        return getBufferSize;
    }
}
