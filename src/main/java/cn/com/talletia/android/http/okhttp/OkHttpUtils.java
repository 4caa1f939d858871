/*
 * Wraps one shared OkHttpClient to run prepared request calls, deliver their results to a
 * Callback, and cancel queued or running calls by tag, URL or filter. initClient and getInstance
 * hold a process-wide instance; initClient with a client replaces it, and null reuses the current
 * one or builds a default. execute blocks on the call, checks cancellation and status, parses the
 * response and ends every path in onResponse or onError, each followed by onAfter. The cancel
 * methods lock on the client and walk its dispatcher's queued and running lists. addContextTag and
 * cancelContextTag group request tags by context class name so one call can cancel them all.
 */
package cn.com.talletia.android.http.okhttp;

import android.content.Context;

import cn.com.talletia.android.http.exception.NetWorkErrorCode;
import cn.com.talletia.android.http.okhttp.builder.GetBuilder;
import cn.com.talletia.android.http.okhttp.builder.PostFormBuilder;
import cn.com.talletia.android.http.okhttp.builder.PostStringBuilder;
import cn.com.talletia.android.http.okhttp.callback.Callback;
import cn.com.talletia.android.http.okhttp.request.RequestCall;
import cn.com.talletia.android.http.util.Exceptions;
import cn.com.talletia.android.http.util.LogTag;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * HTTP请求工具类，可以自己构建OkHttpClient
 */
public class OkHttpUtils {

    /**
     * Volatile so a thread calling getInstance sees an instance that initClient replaced on
     * another thread.
     */
    private static volatile OkHttpUtils mInstance;

    private OkHttpClient mOkHttpClient;

    private final String TAG = "HttpManager";

    /**
     * 正在处理中的上下文及其对应的父Tag关系集合
     * key 为上下文类型，统一为上下文.getClass().getSimpleName()
     * value：上下文所对应的父Tag集合
     */
    private final HashMap<String, List<String>> contextTagPairRequest = new HashMap<>();

    /**
     * OkHttpUtils
     * @param okHttpClient
     */
    public OkHttpUtils(OkHttpClient okHttpClient){
        // A null argument yields a default OkHttpClient, so mOkHttpClient is never null
        // afterwards.
        if(okHttpClient == null)
        {
            mOkHttpClient = new OkHttpClient();
        }else
        {
            mOkHttpClient = okHttpClient;
        }
        // Must run after mOkHttpClient is set, because printRequest synchronizes on it.
        printRequest();
    }


    /**
     *  初始化
     *  @param okHttpClient OkHttpClient
     */
    public static OkHttpUtils initClient(OkHttpClient okHttpClient)
    {
        synchronized(OkHttpUtils.class)
        {
            // A non-null client always discards the current instance, so initClient(a) then
            // initClient(b) leaves an instance built on b, and getInstance() afterwards returns
            // that one.
            if(okHttpClient != null){
                mInstance = null;
            }
            if (mInstance == null)
            {
                synchronized (OkHttpUtils.class)
                {
                    if (mInstance == null)
                    {
                        mInstance = new OkHttpUtils(okHttpClient);
                    }
                }
            }

            return mInstance;
        }

    }

    /**
     * 获取getInstance
     * @return mInstance对象
     */
    public static OkHttpUtils getInstance() {
        // Passing null keeps any existing instance; only the first call with no instance builds
        // one around a default client.
        return initClient(null);
    }


    /**
     * 获取OkHttpClient
     * @return mOkHttpClient对象
     */
    public OkHttpClient getOkHttpClient()
    {
        return mOkHttpClient;
    }


    /**
     * 具体处理相应的源码
     *
     * @param call
     * @param callback
     */
    public void execute(final RequestCall call, Callback<?> callback)
    {
        // Substitutes Callback.CALLBACK_DEFAULT so the callbacks below always have a target.
        if (callback == null) {
            callback = Callback.CALLBACK_DEFAULT;
        }
        final Callback finalCallback = callback;
        // The id is read once and handed unchanged to every callback this method fires.
        final int id = call.getOkHttpRequest().getId();

        final Call sourceCall = call.getCall();
        try
        {
            // call.execute returns a Response, so this blocks, and all callbacks below run on the
            // calling thread.
            final Response response = call.execute();
            try
            {
                // A call cancelled while in flight can still return a response; it is reported as
                // an IOException "Canceled!" instead of being parsed.
                if (sourceCall.isCanceled())
                {
                    sendFailResultCallback(sourceCall, new IOException("Canceled!"), finalCallback, id);
                    return;
                }

                if (!finalCallback.validateReponse(response, id))
                {
                    // For a 404 the message reads "request failed , reponse's code is : 404".
                    String errMsg = "request failed , reponse's code is : " + response.code();
                    sendFailResultCallback(sourceCall, new IOException(
                            errMsg),
                            finalCallback, id);
                    return;
                }

                Object result = finalCallback.parseNetworkResponse(response, id);

                sendSuccessResultCallback(result, response.headers(), finalCallback, id);

            }
            catch (Exception e)
            {// class parse or other exception
                // Catches failures from validation, parsing and the success callback itself,
                // including a timeout while reading the body here rather than in the outer catch.
                NetWorkErrorCode.httpFailed().exception(e);
                sendFailResultCallback(sourceCall, e, finalCallback, id);
            } finally
            {
                // The body is closed on every path once this block ends, so parseNetworkResponse
                // must finish reading it before returning.
                if (response.body() != null)
                {
                    response.body().close();
                }
            }
        } catch (SocketTimeoutException e)
        {
            // socket 超时错误,调用接口失败回调接口
            NetWorkErrorCode.httpSockedTimeOutFailed().exception(e);
            // Placed before the general catch because SocketTimeoutException is an IOException; it
            // gets its own error code here.
            sendFailResultCallback(sourceCall, e, finalCallback, id);
        }
        catch (Exception e)
        {// IO Exception
            // If Exceptions.isCanceled treats e as a cancellation, the method returns without any
            // callback, not even onAfter.
            if (Exceptions.isCanceled(e))
            {
                return;
            }

            NetWorkErrorCode.httpError().exception(e);
            sendFailResultCallback(sourceCall, e, finalCallback, id);
        }

    }



    /**
     * 获取post PostFormBuilder对象
     * @return PostFormBuilder
     */
    public static PostFormBuilder post()
    {
        return new PostFormBuilder();
    }

    /**
     * 获取post PostStringBuilder对象
     * @return PostStringBuilder
     */
    public static PostStringBuilder postString()
    {
        return new PostStringBuilder();
    }

    /**
     * 获取get GetBuilder对象
     * @return GetBuilder
     */
    public static GetBuilder get()
    {
        return new GetBuilder();
    }

    /**
     * 发送失败回调
     * @param call Call
     * @param e Exception
     * @param callback Callback
     * @param id id
     */
    public void sendFailResultCallback(final Call call, final Exception e, final Callback<?> callback, final int id)
    {
        // A null callback means neither onError nor onAfter runs.
        if (callback == null)
            return;

        // onError always comes before onAfter, so onAfter marks the end of the request on both
        // paths.
        callback.onError(call, e, id);
        callback.onAfter(id);
    }

    /**
     * sendSuccessResultCallback
     * @param object Object
     * @param headers Headers
     * @param callback Callback
     * @param id id
     */
    @SuppressWarnings("unchecked")
    public void sendSuccessResultCallback(final Object object, final Headers headers, final Callback<Object> callback, final int id)
    {
        if (callback == null)
        {
            return;
        }

        // Mirrors the failure path: onResponse with the parsed object and response headers, then
        // onAfter.
        callback.onResponse(object, headers, id);
        callback.onAfter(id);
    }

    /**
     * cancelAll 取消所有请求和等待请求
     */
    public void cancelAll()
    {
        LogTag.w(TAG, "cancelAll()");

        // Locks the client like the other cancel methods so they run one at a time.
        synchronized (mOkHttpClient) {
            mOkHttpClient.dispatcher().cancelAll();
        }

    }

    /**
     * cancelWithOutTag 取消 除*tag外的其他所有请求
     * @param tag Object
     */
    public void cancelWithOutTag(Object tag)
    {
        // A null tag cancels nothing; it does not mean "cancel everything".
        if (tag == null)
        {
            return;
        }

        synchronized (mOkHttpClient) {
            LogTag.w(TAG, "cancelWithOutTag(" + tag + ")");

            List<Call> runningCallList = mOkHttpClient.dispatcher().runningCalls();
            for (Call call : runningCallList)
            {
                Object callTag = call.request().tag();
                // tag.equals(null) is false, so calls without a tag are cancelled too.
                if (!tag.equals(callTag))
                {
                    cancel(call);
                }
            }

            List<Call> queuedCallList = mOkHttpClient.dispatcher().queuedCalls();
            for (Call call : queuedCallList)
            {
                Object callTag = call.request().tag();
                if (!tag.equals(callTag))
                {
                    cancel(call);
                }
            }
        }
    }

    /**
     * cancel
     * @param call Call
     */
    private void cancel(Call call)
    {
        // Already-cancelled calls are skipped, so they are neither logged nor cancelled again when
        // several cancel methods reach them.
        if (!call.isCanceled()) {
            Request req = call.request();
            LogTag.d(TAG, " cancel: " + req.tag() + " , " + req.url());
            call.cancel();
        }
    }

    /**
     * cancelTag
     * @param tag Object
     */
    public void cancelTag(Object tag)
    {
        // Queued calls are cancelled before running ones, the reverse of cancelWithOutTag; the
        // same set of calls is matched either way.
        if (tag == null)
        {
            return;
        }

        synchronized (mOkHttpClient) {
            LogTag.w(TAG, "cancelTag(" + tag + ")");

            List<Call> queuedCallList = mOkHttpClient.dispatcher().queuedCalls();
            for (Call call : queuedCallList)
            {
                Object callTag = call.request().tag();
                if (tag.equals(callTag))
                {
                    cancel(call);
                }
            }

            List<Call> runningCallList = mOkHttpClient.dispatcher().runningCalls();
            for (Call call : runningCallList)
            {
                Object callTag = call.request().tag();
                if (tag.equals(callTag))
                {
                    cancel(call);
                }
            }
        }
    }

    /**
     * 取消过滤器匹配的请求
     * @param filter 过滤器
     */
    public void cancelBy(RequesterFilter filter)
    {
        // A null filter cancels nothing.
        if(filter == null)
        {
            return;
        }

        synchronized (mOkHttpClient) {
            LogTag.w(TAG, "cancelBy()");

            List<Call> queuedCallList = mOkHttpClient.dispatcher().queuedCalls();
            for (Call call : queuedCallList)
            {
                // filte returning true marks the request for cancellation.
                if(filter.filte(call.request()))
                {
                    cancel(call);
                }
            }

            List<Call> runningCallList = mOkHttpClient.dispatcher().runningCalls();
            for (Call call : runningCallList)
            {
                if(filter.filte(call.request()))
                {
                    cancel(call);
                }
            }
        }
    }

    public void printRequest(){
        synchronized (mOkHttpClient) {
            // Logs the dispatcher's overall limit and its per-host limit before listing calls.
            LogTag.w(TAG, "printRequest()" + mOkHttpClient.dispatcher().getMaxRequests() + ",maxPort" + mOkHttpClient.dispatcher().getMaxRequestsPerHost());

            StringBuilder builder = new StringBuilder();
            int runningCalls = mOkHttpClient.dispatcher().runningCallsCount();
            List<Call > pList = mOkHttpClient.dispatcher().runningCalls();
            for (Call call : pList){
                builder.append("\n\t");
                // Each call becomes one tab-indented line of tag, method and URL.
                builder.append(call.request().tag() + " : " + call.request().method() + " : " +call.request().url());
            }
            LogTag.w(TAG, "runningCalls(" + runningCalls + ")" + builder.toString());


            StringBuilder builder2 = new StringBuilder();
            // Queued calls are listed separately from running ones, after the running list.
            int queuedCalls = mOkHttpClient.dispatcher().queuedCallsCount();
            List<Call > list = mOkHttpClient.dispatcher().queuedCalls();
            for (Call call : list){
                builder2.append("\n\t");
                builder2.append(call.request().tag() + " : " + call.request().method() + " : " +call.request().url());
            }
            LogTag.w(TAG, "queuedCalls(" + queuedCalls + ")" + builder2.toString());
        }
    }

    /**
     * cancelTag
     * @param tag Object
     * @param requestUrl String
     */
    public void cancelTag(Object tag, String requestUrl)
    {
        // Both tag and URL must be non-null; otherwise nothing is cancelled.
        if (tag == null || requestUrl == null)
        {
            return;
        }

        synchronized (mOkHttpClient) {
            LogTag.w(TAG, "cancelTag(" + tag + " , " + requestUrl + ")");

            List<Call> queuedCallList = mOkHttpClient.dispatcher().queuedCalls();
            for (Call call : queuedCallList)
            {
                Object callTag = call.request().tag();
                if (tag.equals(callTag) && requestUrl.equals(call.request().url().toString()))
                {
                    cancel(call);
                }
            }

            List<Call> runningCallList = mOkHttpClient.dispatcher().runningCalls();
            for (Call call : runningCallList)
            {
                Object callTag = call.request().tag();
                if (tag.equals(callTag) && requestUrl.equals(call.request().url().toString()))
                {
                    cancel(call);
                }
            }
        }
    }

    /**
     * cancelTagWithUrl
     * @param tag Object
     * @param requestUrl String
     */
    public void cancelTagWithUrl(Object tag, String requestUrl)
    {
        // Applies the same tag-and-URL match as cancelTag(Object, String); only its log line
        // differs, showing the tag alone.
        if (tag == null || requestUrl == null)
        {
            return;
        }

        synchronized (mOkHttpClient) {
            LogTag.w(TAG, "cancelTag(" + tag + ")");

            List<Call> queuedCallList = mOkHttpClient.dispatcher().queuedCalls();
            for (Call call : queuedCallList)
            {
                Object callTag = call.request().tag();
                if (tag.equals(callTag) && requestUrl.equals(call.request().url().toString()))
                {
                    cancel(call);
                }
            }

            List<Call> runningCallList = mOkHttpClient.dispatcher().runningCalls();
            for (Call call : runningCallList)
            {
                Object callTag = call.request().tag();
                if (tag.equals(callTag) && requestUrl.equals(call.request().url().toString()))
                {
                    cancel(call);
                }
            }
        }
    }

    /**
     * 请求过滤器，用于根据条件取消HTTP请求
     */
    public interface RequesterFilter
    {
        /**
         * 返回true表示请求需要取消，false表示不需要取消
         * @param request 请求
         * @return true:接口取消；false:接口不取消
         */
        boolean filte(Request request);
    }

    /**
     * addContextTag
     * @param context Context
     * @param requesterTag String
     */
    public synchronized void addContextTag(Context context, String requesterTag) {
        // The key is the context's simple class name, so two instances of the same context class
        // share one tag list, and a null context uses "".
        String contextTag = getContextTag(context);
        List<String> childTagList = contextTagPairRequest.get(contextTag);
        // The list is created on first use for a context key.
        if (childTagList == null) {
            childTagList = new ArrayList<>();
            contextTagPairRequest.put(contextTag, childTagList);
        }
        // Duplicate tags are stored once, so each tag is cancelled at most once per
        // cancelContextTag.
        if (!childTagList.contains(requesterTag)) {
            childTagList.add(requesterTag);
        }
        LogTag.v(TAG, contextTag + " addContextTag() :" + requesterTag + " , childTagList = " + childTagList);
    }

    /**
     * getContextTag
     * @param context Context
     * @return String
     */
    private String getContextTag(final Context context) {
        // Example: every instance of a class named MainActivity maps to "MainActivity", whatever
        // its package.
        return (context != null) ? context.getClass().getSimpleName() : "";
    }

    /**
     * cancelContextTag
     * @param context Context
     */
    public synchronized void cancelContextTag(Context context) {
        String contextTag = getContextTag(context);
        // The entry is removed before cancelling, so a second call for the same context finds
        // nothing.
        List<String> childTagList = contextTagPairRequest.remove(contextTag);
        LogTag.v(TAG, contextTag + " cancelContextTag() childTagList = " + childTagList);
        if (childTagList != null) {
            for (String requesterTag : childTagList) {
                // Each stored tag is a String, so it matches calls whose request tag equals that
                // string; this takes the client lock while still holding this object's lock.
                cancelTag(requesterTag);
            }
        }
    }

    /**
     * onContextChildTagFinish
     * @param context Context
     * @param requesterTag String
     */
    public void onContextChildTagFinish(Context context, String requesterTag) {
        // Only logs the finished tag; contextTagPairRequest is left as it is.
        String contextTag = getContextTag(context);
        LogTag.v(TAG, contextTag + " onContextChildTagFinish() remove : " + requesterTag);
    }
}
