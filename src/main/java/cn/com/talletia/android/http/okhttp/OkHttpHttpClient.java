/*
 * Adapts the client interface onto OkHttpUtils request builders: GET, form or multipart POST and
 * string-body POST calls are built, tagged and configured, then executed with a callback that
 * turns each OkHttp event into a start, progress, success, failure, cancel or finish message on
 * the caller's response handler. The shared headers in clientBaseHeaderMap go on every built
 * request, while timeouts, retry count and cache policy come from the request object attached to
 * the handler when there is one. Each call is tagged with that request's simple class name and
 * registered against the Android context, so cancelRequests can cancel by context and onAfter can
 * unregister the tag. Handlers extending BaseFileHttpResponseHandler take a download path that
 * writes the body to the handler's file path.
 */
package cn.com.talletia.android.http.okhttp;

import android.content.Context;

import cn.com.talletia.android.http.HttpClientConfig;
import cn.com.talletia.android.http.HttpManager;
import cn.com.talletia.android.http.handler.BaseAsyncHttpResponseHandler;
import cn.com.talletia.android.http.handler.BaseFileHttpResponseHandler;
import cn.com.talletia.android.http.handler.BaseRequestParams;
import cn.com.talletia.android.http.model.BaseHeader;
import cn.com.talletia.android.http.model.BaseHttpRequest;
import cn.com.talletia.android.http.model.BaseHttpResponse;
import cn.com.talletia.android.http.model.IAttachment;
import cn.com.talletia.android.http.model.IRequestConfig;
import cn.com.talletia.android.http.okhttp.builder.GetBuilder;
import cn.com.talletia.android.http.okhttp.builder.OkHttpRequestBuilder;
import cn.com.talletia.android.http.okhttp.callback.FileCallBack;
import cn.com.talletia.android.http.okhttp.callback.StringCallback;
import cn.com.talletia.android.http.okhttp.request.RequestCall;
import cn.com.talletia.android.http.pack.IHttpClient;
import cn.com.talletia.android.http.util.ConvertUtils;
import cn.com.talletia.android.http.util.Exceptions;
import cn.com.talletia.android.http.util.LogTag;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;

public class OkHttpHttpClient implements IHttpClient<BaseAsyncHttpResponseHandler<?>> {

    /**
     * Never null after construction, because the constructor falls back to the builder's defaults;
     * sendFileRequest reads socketBufferSize from it.
     */
    protected HttpClientConfig config;
    public static final String TAG = "HttpManager";
    protected static final String VERSION = "3.3.1";

    /**
     * Client-wide headers applied to every request in both send paths; as a HashMap, setting the
     * same name again replaces the earlier value instead of adding a second header.
     */
    private final Map<String, String> clientBaseHeaderMap = new HashMap<String, String>();

    /**
     * Stores into the same header map as addHeader, so a parameter set here is sent as a request
     * header.
     */
    protected void setParameter(String key, String value) {
        clientBaseHeaderMap.put(key, value);
    }

    public void setUserAgent(String val) {
        clientBaseHeaderMap.put("User-Agent", val);
    }

    public void addHeader(String name, String val) {
        clientBaseHeaderMap.put(name, val);
    }

    /**
     * Cancels the calls tagged for this context, which the send methods registered through
     * addContextTag.
     */
    public void cancelRequests(final Context context, final boolean mayInterruptIfRunning) {
        OkHttpUtils.getInstance().cancelContextTag(context);
    }

    protected void get(final String url, final BaseAsyncHttpResponseHandler<? extends BaseHttpResponse> responseHandler) {
        get(null, url, null, responseHandler);
    }

    protected void get(final String url, final BaseRequestParams params, final BaseAsyncHttpResponseHandler<? extends BaseHttpResponse> responseHandler) {
        get(null, url, params, responseHandler);
    }

    protected void get(final Context context, final String url, final BaseAsyncHttpResponseHandler<? extends BaseHttpResponse> responseHandler) {
        get(context, url, null, responseHandler);
    }


    /**
     * Merges the extra headers into params before delegating, so params must be non-null here.
     */
    protected void get(final Context context, final String url, final BaseHeader[] headers, final BaseRequestParams params,
                       final BaseAsyncHttpResponseHandler<? extends BaseHttpResponse> responseHandler) {
        params.addHeader(headers);
        get(context, url, params, responseHandler);
    }

    protected void post(final String url, final BaseAsyncHttpResponseHandler<? extends BaseHttpResponse> responseHandler) {
        // With an empty content string and no context, this resolves to the five-argument post
        // taking (context, url, jsonStr, params, handler), whose empty-string check sends a form
        // POST with null params.
        post(null, url,"" , null, responseHandler);
    }

    protected void post(final String url, final BaseRequestParams params, final BaseAsyncHttpResponseHandler<? extends BaseHttpResponse> responseHandler) {
        post(null, url,  params, responseHandler);
    }

    protected void post(final Context context, final String url,final  BaseRequestParams params,
                        final BaseAsyncHttpResponseHandler<? extends BaseHttpResponse> responseHandler) {
        // The null content selects the overload taking params before content, which only reorders
        // the arguments for the jsonStr-first post.
        post(context,url,params,null,responseHandler);
    }
    protected void post(final Context context, final String url,final  BaseRequestParams params,String content,
                        final BaseAsyncHttpResponseHandler<? extends BaseHttpResponse> responseHandler) {
        post(context,url,content,params,responseHandler);
    }

    protected void post(final Context context, final String url, final BaseHeader[] headers, final BaseRequestParams params,String content,
                        final BaseAsyncHttpResponseHandler<? extends BaseHttpResponse> responseHandler) {
        // Wraps the array as a list before adding it to params, then posts with the content string
        // ahead of params.
        params.addHeader(Arrays.asList(headers));
        post(context, url, content,  params, responseHandler);
    }

    @Override
    public void get(final Context context, String url, BaseRequestParams params, BaseAsyncHttpResponseHandler<?> responseHandler) {
        // File handlers are diverted here so get callers need not choose getFile themselves; other
        // handlers get their body as a string.
        if (responseHandler instanceof BaseFileHttpResponseHandler) {
            getFile(context, url, params, responseHandler);
        } else {
            sendRequest(OkHttpUtils.get().url(url).params(params), responseHandler, context);
        }
    }

    @Override
    public void getFile(Context context, String url, BaseRequestParams params, BaseAsyncHttpResponseHandler<?> responseHandler) {
        // A null handler means no request is sent and no callback happens.
        if (responseHandler != null) {
            GetBuilder getBuilder = OkHttpUtils.get()
                    .url(url)
                    .params(params);
            // Reaching getFile directly with a non-file handler sends no request; the handler
            // instead gets a failure followed by a finish, so its onFinish still runs.
            if (responseHandler instanceof BaseFileHttpResponseHandler) {
                sendFileRequest(getBuilder, (BaseFileHttpResponseHandler) responseHandler, context);
            } else {
                responseHandler.sendFailureMessage(new IllegalArgumentException(
                        String.format("must use the ResponseHandler which extends BaseFileHttpResponseHandler", params)), "must use the ResponseHandler which extends BaseFileHttpResponseHandler");
                responseHandler.sendFinishMessage();
            }
        }
    }

    public void post(Context context, String url, String jsonStr, BaseRequestParams params, BaseAsyncHttpResponseHandler<?> responseHandler) {
        // Delegates with null attachments, so a request without a body string becomes a plain form
        // POST.
        post(context,url,jsonStr, params,null,responseHandler);
    }
    @Override
    public void post(Context context, String url, String jsonStr, BaseRequestParams params,List<IAttachment> attachments, BaseAsyncHttpResponseHandler<?> responseHandler) {
        // A non-empty jsonStr takes precedence, and the params and attachments are then not sent;
        // for example jsonStr "{}" posts "{}" as application/json and ignores params.
        if (jsonStr != null && !jsonStr.isEmpty()) {
            // a content string is the request's body, as postJson sends it
            postJson(context, url, jsonStr, responseHandler);
            return;
        }
        sendRequest(OkHttpUtils.post()
                .url(url)
                .params(params)
                .files(attachments), responseHandler, context);
    }

    @Override
    public void postJson(Context context, String url, String postJsonStr, BaseAsyncHttpResponseHandler<?> responseHandler) {
        // Defaults the body's media type to application/json; the five-argument overload lets
        // callers send other string bodies.
        postJson(context, url, postJsonStr, "application/json", responseHandler);
    }

    public void postJson(Context context, String url, String postJsonStr, String jsonMediaType, BaseAsyncHttpResponseHandler<?> responseHandler) {

        sendRequest(OkHttpUtils.postString()
                .url(url)
                .mediaType(MediaType.parse(jsonMediaType))
                .content(postJsonStr)
                , responseHandler, context);
    }

    /**
     * Downloads the response body to the file named by the handler's mFilePath and reports
     * progress, completion and errors through the handler.
     */
    protected void sendFileRequest(OkHttpRequestBuilder<?> requestBuilder,
                                   final BaseFileHttpResponseHandler respHandle,
                                   Context context) {
        // The callback only reaches the handler through this weak reference, and each event checks
        // it for null before sending a message.
        final WeakReference<BaseFileHttpResponseHandler> respHandleWR = new WeakReference<BaseFileHttpResponseHandler>(respHandle);
        // The attached request, when present, supplies the tag, timeouts, retries and cache
        // policy; without it the TAG defaults and MAX_RETRIES apply.
        IRequestConfig requestConfig = respHandle.getHttpRequest();
        int retryCount = HttpManager.MAX_RETRIES;
        requestBuilder.headers(clientBaseHeaderMap);
        String requestTag = TAG;
        CacheControl cacheControl = null;
        // Only a present request config registers its tag against the context here; without one
        // the call keeps the default TAG and is not registered.
        if (requestConfig != null) {
            requestTag = requestConfig.getClass().getSimpleName();
            OkHttpUtils.getInstance().addContextTag(context, requestTag);
        }
        // The tag is what cancelTag and the context bookkeeping match on, and the id passed to
        // every callback is its hash.
        requestBuilder.tag(requestTag);
        requestBuilder.id(requestTag.hashCode());
        RequestCall request = requestBuilder.build();
        // Timeouts are applied to the built RequestCall, so they must be set after build() and
        // before execute().
        if (requestConfig != null) {
            request.connTimeOut(requestConfig.getConnectTime());
            request.writeTimeOut(requestConfig.getWriteTime());
            request.readTimeOut(requestConfig.getReadTime());
            retryCount = requestConfig.getRetryCount();
            cacheControl = requestConfig.getCacheControl();
        }
        final CacheControl finalCacheControl = cacheControl;
        final String finalRequestTag = requestTag;


        // The target path is split into directory and file name because FileCallBack takes them
        // separately; for "/data/app/x.apk" that is "/data/app" and "x.apk".
        File targetFile = new File(respHandle.mFilePath);
        final String targetFileName = targetFile.getName();
        final String targetFilePath = targetFile.getParentFile().getPath();

        LogTag.d(TAG, "sendRequest Http Request : " + requestTag + ",FilePath = " + targetFilePath + " ,FileName=" + targetFileName);
        int bufferSize = config.socketBufferSize;
        // A positive handler buffer size overrides the configured socket buffer size; the
        // handler's own default is HttpManager.SOCKET_BUFFER_SIZE.
        if (respHandle.getBufferSize() > 0) {
            bufferSize = respHandle.getBufferSize();
        }
        // Start time for delayTime, taken just before execute so the logged durations cover the
        // whole call.
        final long reqTime = System.currentTimeMillis();
        request.retryCount(retryCount);
        request.execute(new FileCallBack(targetFilePath, targetFileName, bufferSize) {
            // This strong reference keeps the handler reachable for as long as the callback is, so
            // the weak-reference lookups below keep finding it.
            private final BaseFileHttpResponseHandler heldHandler = respHandle;
            @Override
            public CacheControl cacheControl() {
                // A per-request cache policy wins; otherwise the callback's own default is used.
                if (finalCacheControl != null) {
                    return finalCacheControl;
                }
                return super.cacheControl();
            }

            @Override
            public void onBefore(Request request, int id) {
                // The start message makes the handler run onStart, on its callback looper or on a
                // dedicated looper thread it creates if none was set.
                if (respHandleWR != null) {
                    BaseAsyncHttpResponseHandler respHandle = respHandleWR.get();
                    if (respHandle != null) {
                        respHandle.sendStartMessage();
                    }
                }
                LogTag.d(TAG, finalRequestTag + " onStart : ");
                super.onBefore(request, id);
            }

            @Override
            public void inProgress(boolean done, long bytesRead, long contentLength, int id) {
                super.inProgress(done, bytesRead, contentLength, id);
                LogTag.d(TAG, finalRequestTag + " inProgress : " + bytesRead + " / " + contentLength + " consumed time : " + delayTime());
                if (respHandleWR != null) {
                    BaseAsyncHttpResponseHandler respHandle = respHandleWR.get();
                    if (respHandle != null) {
                        //if not get ContentLength header ,then use defaultRequestByteSize length;
                        if (contentLength <= 0) {
                            if (respHandle.defaultRequestByteSize() > 0) {
                                contentLength = respHandle.defaultRequestByteSize();
                            }
                        }
                        // The handler drops a progress message arriving within 12 ms of the
                        // previous one, except the final one with done set, which resets that
                        // timer.
                        respHandle.sendSuccessProgressMessage(done, bytesRead, contentLength);
                    }
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                if (respHandleWR != null) {
                    BaseAsyncHttpResponseHandler respHandle = respHandleWR.get();
                    if (respHandle != null) {
                        // Unregisters the tag using the context stored on the handler, then sends
                        // finish, which after onFinish also quits the handler's dedicated looper
                        // thread when it created one.
                        OkHttpUtils.getInstance().onContextChildTagFinish(respHandle.getNativeContext(), finalRequestTag);
                        respHandle.sendFinishMessage();
                    }
                }
            }

            @Override
            public void onError(Call call, final Exception e, int id) {
                // A cancelled call is reported through onCancel instead of onFailure, so callers
                // can tell a cancellation from a network error.
                boolean bCancel = Exceptions.isCanceled(e);
                LogTag.w(TAG, finalRequestTag + (bCancel ? " onCancel()" : " onError()") + " consumed time : " + delayTime());
                if (respHandleWR != null) {
                    BaseAsyncHttpResponseHandler respHandle = respHandleWR.get();
                    if (respHandle != null) {
                        if (bCancel) {
                            respHandle.sendCancelMessage();
                        } else {
                            respHandle.sendFailureMessage(e, e.getMessage());
                        }
                    }
                }
            }

            private String delayTime() {
                // Elapsed milliseconds shown as seconds with three decimals: 1534 ms becomes
                // "1.534 s".
                return String.format("%.03f s", ((System.currentTimeMillis() - reqTime) / 1000.F));
            }

            @Override
            public void onResponse(final File response, Headers headers, int id) {
                LogTag.d(TAG, finalRequestTag + " onResponse : " + response + " consumed time : " + delayTime());
                if (respHandleWR != null) {
                    BaseAsyncHttpResponseHandler respHandle = respHandleWR.get();
                    if (respHandle != null) {
                        // Success is always reported with status 200, and the content passed on is
                        // the saved file's path, not the body.
                        respHandle.sendSuccessMessage(200, ConvertUtils.parseHeaderMapArray2Array(headers.toMultimap()), response.getPath());
                    }
                }

            }
        });
    }

    public int retryCount() {
        return HttpManager.MAX_RETRIES;
    }

    /**
     * Runs a request whose response body is delivered as a string, tying the call to the handler's
     * context and request object.
     */
    protected <T extends BaseHttpResponse> void sendRequest(OkHttpRequestBuilder<?> requestBuilder,
                                                            final BaseAsyncHttpResponseHandler<T> respHandle,
                                                            Context context) {
        // Stores the context on the handler so onAfter can later unregister the tag against the
        // same context.
        respHandle.setNativeContext(context);
        final WeakReference<BaseAsyncHttpResponseHandler<T>> respHandleWR = new WeakReference<BaseAsyncHttpResponseHandler<T>>(respHandle);

        final BaseHttpRequest httpRequest = respHandle.getHttpRequest();
        requestBuilder.headers(clientBaseHeaderMap);
        String requestTag = TAG;
        final CacheControl responseCacheControl;
        if (httpRequest != null) {
            requestTag = httpRequest.getClass().getSimpleName();
            // Request-specific headers are added after the client-wide map, so both sets reach the
            // builder.
            requestBuilder.headers(httpRequest.getHeaders());
        }
        // Unlike the file path, this registers the tag even with no request object, under the
        // default TAG.
        OkHttpUtils.getInstance().addContextTag(context, requestTag);
        requestBuilder.tag(requestTag);
        requestBuilder.id(requestTag.hashCode());

        RequestCall request = requestBuilder.build();

        // Falls back to MAX_RETRIES when no request object supplies a retry count.
        int retryCount = HttpManager.MAX_RETRIES;
        if (httpRequest != null) {
            request.connTimeOut(httpRequest.getConnectTime());
            request.writeTimeOut(httpRequest.getWriteTime());
            request.readTimeOut(httpRequest.getReadTime());
            retryCount = httpRequest.getRetryCount();
            responseCacheControl = httpRequest.getCacheControl();
        } else {
            responseCacheControl = null;
        }

        request.retryCount(retryCount);

        final String finalRequestTag = requestTag;
        final long reqTime = System.currentTimeMillis();
        request.execute(new StringCallback() {
            private final BaseAsyncHttpResponseHandler<T> heldHandler = respHandle;
            // Read once in onBefore from defaultRequestByteSize; zero means the server's content
            // length is reported unchanged.
            long setTotal = 0;

            @Override
            public CacheControl cacheControl() {
                if (responseCacheControl != null) {
                    return responseCacheControl;
                }
                return super.cacheControl();
            }

            @Override
            public void onBefore(Request request, int id) {
                // The base onBefore runs first here, while the file path sends the start message
                // before calling it.
                super.onBefore(request, id);
                if (respHandleWR != null) {
                    BaseAsyncHttpResponseHandler respHandle = respHandleWR.get();
                    if (respHandle != null) {
                        respHandle.sendStartMessage();
                        if (respHandle.defaultRequestByteSize() > 0) {
                            setTotal = respHandle.defaultRequestByteSize();
                        }
                    }
                }
            }

            @Override
            public void inProgress(boolean done, long bytesRead, long contentLength, int id) {
                super.inProgress(done, bytesRead, contentLength, id);
                LogTag.d(TAG, finalRequestTag + " inProgress( " + bytesRead + " / " + contentLength + " ) consumed time : " + delayTime());
                // When set, this override replaces every reported length, even a known one, unlike
                // the file path, which only fills in unknown lengths.
                if (setTotal > 0) {
                    contentLength = setTotal;
                }
                if (respHandleWR != null) {
                    BaseAsyncHttpResponseHandler respHandle = respHandleWR.get();
                    if (respHandle != null) {
                        // Intermediate progress is thinned by the handler's 12 ms rule for
                        // repeated message types, and the message with done set always passes.
                        respHandle.sendSuccessProgressMessage(done, bytesRead, contentLength);
                    }
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                if (respHandleWR != null) {
                    BaseAsyncHttpResponseHandler respHandle = respHandleWR.get();
                    if (respHandle != null) {
                        // Finishing last lets the handler run onFinish after success or failure,
                        // and then quit its own looper thread if it started one.
                        OkHttpUtils.getInstance().onContextChildTagFinish(respHandle.getNativeContext(), finalRequestTag);
                        respHandle.sendFinishMessage();
                    }
                }
            }

            private String delayTime() {
                return String.format("%.03f s", ((System.currentTimeMillis() - reqTime) / 1000.F));
            }

            @Override
            public void onError(Call call, final Exception e, int id) {
                // Cancellation is detected from the exception so that cancelRequest and
                // cancelRequests end in onCancel rather than onFailure.
                boolean bCancel = Exceptions.isCanceled(e);
                LogTag.w(TAG, finalRequestTag + (bCancel ? " onCancel()" : " onError()") + " consumed time : " + delayTime());
                if (respHandleWR != null) {
                    BaseAsyncHttpResponseHandler respHandle = respHandleWR.get();
                    if (respHandle != null) {
                        if (bCancel) {
                            respHandle.sendCancelMessage();
                        } else {
                            respHandle.sendFailureMessage(e, e.getMessage());
                        }
                    }
                }

            }

            //StringCallback callback
            @Override
            public void onResponse(final String response, Headers headers, int id) {
                LogTag.d(TAG, finalRequestTag + " onResponse() consumed time : " + delayTime());
                if (respHandleWR != null) {
                    BaseAsyncHttpResponseHandler respHandle = respHandleWR.get();
                    if (respHandle != null) {
                        // Reports status 200 with the headers flattened from OkHttp's multimap
                        // into a BaseHeader array, and the body string as content.
                        respHandle.sendSuccessMessage(200, ConvertUtils.parseHeaderMapArray2Array(headers.toMultimap()), response);
                    }
                }


            }
        });
    }

    /**
     * Client-wide cache policy; none by default.
     */
    public CacheControl cacheControl() {
        return null;
    }

    public OkHttpHttpClient(HttpClientConfig config) {
        // A null config is replaced by one built from HttpManager's builder defaults.
        if (config == null) {
            config = HttpManager.getBuilder().Build();
        }

        this.config = config;
    }
}
