/*
 * Static entry point for HTTP calls. Each post, get, getFile and postFile call moves its work onto
 * a background task through ThreadUtil.runInAsync, binds the context and URL to the response
 * handler, and passes the request to a newly built BaseAsyncHttpClient. Timeouts, proxy and SSL
 * socket factory live in one shared static HttpClientConfig.Builder, and each request copies it
 * when it is sent, so configuration calls affect only requests started after them. Requests built
 * from a BaseHttpRequest get the cached device id and are turned into JSON, which passes through
 * checkAndEncJson before it is posted. Cancellation goes through the OkHttpUtils singleton, keyed
 * by context, request or URL.
 */
package cn.com.talletia.android.http;

import android.content.Context;
import android.net.Proxy;

import cn.com.talletia.android.common.util.DeviceUtil;
import cn.com.talletia.android.common.util.JsonUtil;
import cn.com.talletia.android.common.util.StringUtil;
import cn.com.talletia.android.http.crypto.CryptoManager;
import cn.com.talletia.android.http.crypto.Icrypto;
import cn.com.talletia.android.http.handler.BaseAsyncHttpResponseHandler;
import cn.com.talletia.android.http.handler.BaseFileHttpResponseHandler;
import cn.com.talletia.android.http.handler.BaseRequestParams;
import cn.com.talletia.android.http.model.BaseHeader;
import cn.com.talletia.android.http.model.BaseHttpRequest;
import cn.com.talletia.android.http.model.BaseHttpResponse;
import cn.com.talletia.android.http.model.IAttachment;
import cn.com.talletia.android.http.okhttp.OkHttpUtils;
import cn.com.talletia.android.http.util.HttpsUtils;
import cn.com.talletia.android.http.util.LogTag;
import cn.com.talletia.android.http.util.ThreadUtil;
import cn.com.talletia.android.resource.util.ResourceUtil;
import cn.com.talletia.android.widget.dialog.DialogManager;

import java.util.List;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;

/**
 * 
 * @title HttpManager
 * @description  http访问处理类
 */
public class HttpManager  extends HttpCryptoManager
{
    
    public static final String TAG_HTTP = HttpManager.class.getSimpleName();
    
    /**
     * 请求编码utf-8
     */
    public static final String DEFAULT_ENCODE = "UTF-8";
    
    /**
     * 语言
     */
    public static final String DEFAULT_LOCALE = "zh_CN";
    
    public static final String HTTP = "http";

    public static final String HTTPS = "https";
    
    public static final String HTTP_METHOD_POST = "post";

    public static final String HTTP_METHOD_GET = "get";
    
    /**
     * Unlike HTTPS_PORT, this field is not final, so any caller can reassign it at runtime.
     */
    public static int HTTP_PORT = 80;
    
    public static final int HTTPS_PORT = 443;
    
    public static final String HTTP_USER_AGENT = "AndroidHttpClient|1.0";
    
    public static final String USER_AGENT = "User-Agent";

    static final int DEFAULT_MAX_RETRIES =5;
    /**
     * The default socket timeout is 20000 and the connect timeout below is 10000; these seed
     * SOCKET_TIME_OUT and CONNECT_TIME_OUT.
     */
    static final int DEFAULT_SOCKET_TIMEOUT = 20 * 1000;
    static final int DEFAULT_MAX_CONNECTIONS = 20;
    static final int DEFAULT_CONNECT_TIMEOUT = 10 * 1000;
    static final int DEFAULT_SOCKET_BUFFER_SIZE = 8192;
    
    public static int MAX_RETRIES = DEFAULT_MAX_RETRIES;
    public static int MAX_TOTAL_CONNECTIONS = DEFAULT_MAX_CONNECTIONS;
    static final int MAX_CONNECTIONS = 20;

	/**
	 * Overloads without a timeout argument pass SOCKET_TIME_OUT. setSoTimeout changes only the
	 * shared builder and leaves this field as it is.
	 */
	public static int SOCKET_TIME_OUT = DEFAULT_SOCKET_TIMEOUT;
	public static int CONNECT_TIME_OUT = DEFAULT_CONNECT_TIMEOUT;
    public static int SOCKET_BUFFER_SIZE =  DEFAULT_SOCKET_BUFFER_SIZE;
    
    private static final String MIME_TYPE_BIN = "application/octet-stream";
    public final static String MIME_TYPE_JSON = "application/json";
    
    
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private volatile static HttpManager manager;
    
    /**
     * Holds the device id after the first BaseHttpRequest post and reuses it for every later one.
     */
    private static String udid;
	
	/**
	 * Holds the same class-name literal that getFile compares the handler's class name against.
	 */
	private static final String VERSION_ = "cn.com.talletia.android.appupdate.http.LatestVersionHttpResponseHandler$1";

	/**
	 * Shared by all requests: the setters below change this builder, and getMachedHttpClient
	 * copies it for each client.
	 */
	private static final HttpClientConfig.Builder builder = new HttpClientConfig.Builder();

    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, stops two racing threads from each creating one.
     */
    public static HttpManager getInstance(){
        if(manager==null){
            synchronized (HttpManager.class) {
                if(manager==null){
                    manager=new HttpManager();
                }
            }
        }
        return manager;
    }
    
    public static void configCrypto(Icrypto crypto)
    {
        // Registers the crypto implementation with the CryptoManager singleton, not with this
        // class.
        CryptoManager.getInstance().configCrypto(crypto);
    }
    
    public static void post(final Context context,final BaseHttpRequest request, BaseAsyncHttpResponseHandler<? extends BaseHttpResponse> responseHandler) {
        post(context,request,responseHandler, SOCKET_TIME_OUT);
    }
    
    public static void post(final Context context, final BaseHttpRequest requestVO,
                            final BaseAsyncHttpResponseHandler<? extends BaseHttpResponse> responseHandler, final int timeout) {
		ThreadUtil.runInAsync(new Runnable() {

			@Override
			public void run() {
				try {
					// The handler gets the context first, so the empty-URL branch below has
					// already bound it before returning.
					responseHandler.setNativeContext(context);

					// Runs before JsonUtil.toJson so the device id set on the request is part of
					// the serialized body.
					initUdid(context, requestVO);

					final String strUrl = requestVO.genRequestUrl();
					
					// A null or empty generated URL shows the failure toast and sends nothing.
					if (StringUtil.isEmpty(strUrl)) {
						LogTag.w(TAG_HTTP, "strUrl is empty, please check it");
						common_communication_fail(context);
						return;
					}
					responseHandler.setUrl(strUrl);
					responseHandler.setBaseHttpRequest(requestVO);
					responseHandler.setHttpRequest(requestVO);

					// Dates are formatted with the request's own pattern from
					// getDefaultDatePattern.
					final String mRequstString =  JsonUtil.toJson(requestVO, requestVO.getDefaultDatePattern());
					// checkAndEncJson comes from HttpCryptoManager. Its return value, not the
					// plain JSON, is what gets posted.
					final String strJson = checkAndEncJson(context,requestVO,strUrl,mRequstString);

					logRequest(strUrl, requestVO);

					BaseAsyncHttpClient client = getMachedHttpClient();
					client.postJson(context, strUrl, strJson, MIME_TYPE_JSON,responseHandler);
				} catch (Exception e) {
					LogTag.e(TAG_HTTP, "http post error", e);
				}
			}
		});
		
        
    }
    
    public static void post(final Context context,final String strUrl, final BaseRequestParams params, final BaseAsyncHttpResponseHandler<?> responseHandler) {
        post(context, strUrl, params, responseHandler, SOCKET_TIME_OUT);
    }
    
    private static void post(final Context context,
                            final String strUrl, final BaseRequestParams params, final BaseAsyncHttpResponseHandler<?> responseHandler, final int timeout) {
        // Passes null for the attachment list, so this overload posts only the parameters.
        post(context, strUrl, params, null, responseHandler, timeout);
    }
    
    public static void post(final Context context,
                            final String strUrl, final BaseRequestParams params, final List<IAttachment> files, final BaseAsyncHttpResponseHandler<?> responseHandler, final int timeout) {
		ThreadUtil.runInAsync(new Runnable() {

			@Override
			public void run() {
				responseHandler.setNativeContext(context);

				logRequest(strUrl, params);

				// Each call builds its own client from a copy of the shared config, with this
				// call's timeout as the socket timeout.
				BaseAsyncHttpClient client = getMachedHttpClient(timeout);
				client.post(context, strUrl, null, params, files,responseHandler);
			}
		});

    }
    
	public static void get(final Context context, final String strUrl, final BaseRequestParams params,
						   final BaseAsyncHttpResponseHandler<?> responseHandler) {
		get(context, strUrl, params, responseHandler, SOCKET_TIME_OUT);
	}

	public static void get(final Context context, final String strUrl, final BaseRequestParams params,
						   final BaseAsyncHttpResponseHandler<?> responseHandler, final int timeout) {
		ThreadUtil.runInAsync(new Runnable() {

			@Override
			public void run() {
				responseHandler.setNativeContext(context);

				logRequest(strUrl, params);

				BaseAsyncHttpClient client = getMachedHttpClient(timeout);
				client.get(context, strUrl, params, responseHandler);
			}
		});

	}
	
	public static void get(final Context context, final String strUrl, final BaseHeader[] headers, final BaseRequestParams params,
						   final BaseAsyncHttpResponseHandler<?> responseHandler) {
		get(context, strUrl, headers, params, responseHandler, SOCKET_TIME_OUT);
	}
	
	public static void get(final Context context, final String strUrl, final BaseHeader[] headers, final BaseRequestParams params,
			final BaseAsyncHttpResponseHandler<?> responseHandler, final int timeout) {
		ThreadUtil.runInAsync(new Runnable() {
			
			@Override
			public void run() {
				responseHandler.setNativeContext(context);
				
				// The headers are added into the caller's params object, so params must not be
				// null, and the headers stay on it after the call.
				params.addHeader(headers);
				
				logRequest(strUrl, params);
				
				BaseAsyncHttpClient client = getMachedHttpClient(timeout);
				client.get(context, strUrl, params, responseHandler);
			}
		});
		
	}
    
    /**
     * 下载文件
     * @param context
     * @param strUrl
     * @param params
     * @param fileHttpResponseHandler
     */
    public static void get(final Context context, final String strUrl, final BaseRequestParams params,
                           final BaseFileHttpResponseHandler fileHttpResponseHandler) {
    	get(context, strUrl, params, fileHttpResponseHandler, SOCKET_TIME_OUT);
    }
    
    /**
     * 下载文件
     * @param context
     * @param strUrl
     * @param params
     * @param fileHttpResponseHandler
     * @param timeout
     */
    public static void get(final Context context, final String strUrl, final BaseRequestParams params,
    		final BaseFileHttpResponseHandler fileHttpResponseHandler, final int timeout) {
    	ThreadUtil.runInAsync(new Runnable() {
			
			@Override
			public void run() {
				// The null check guards only the handler setup; the handler is still passed to
				// client.get whatever its value.
				if (fileHttpResponseHandler != null) {
					fileHttpResponseHandler.setNativeContext(context);
					fileHttpResponseHandler.setUrl(strUrl);
				}
				
				logRequest(strUrl, params);
				
				BaseAsyncHttpClient client = getMachedHttpClient(timeout);
				client.get(context, strUrl, params, fileHttpResponseHandler);
			}
		});
	}
    
    /**
     * 下载文件
     * @param context
     * @param strUrl
     * @param params
     * @param fileHttpResponseHandler
     */
    public static void getFile(final Context context, final String strUrl, final BaseRequestParams params,
                               final BaseFileHttpResponseHandler fileHttpResponseHandler) {
    	// Only a handler whose runtime class name matches the fixed literal is switched to the
    	// main looper, shown with a dialog, and made non-cancelable. This happens on the calling
    	// thread before the URL check.
    	if(fileHttpResponseHandler!=null&&fileHttpResponseHandler.getClass().getName().equals(
    		"cn.com.talletia.android.appupdate.http.LatestVersionHttpResponseHandler$1")
    	) {
			fileHttpResponseHandler.setLooper(context.getMainLooper());
			fileHttpResponseHandler.setShowDialogFlag(true);
			fileHttpResponseHandler.setCancelable(false);
		}

        
        // Unlike the other entry points, this URL check and the failure toast run on the caller's
        // thread, not in a background task.
        if(StringUtil.isEmpty(strUrl)){
            LogTag.w(TAG_HTTP, "strUrl is empty, please check it");
            common_communication_fail(context);
            return ;
        }
        
        get(context, strUrl, params, fileHttpResponseHandler);
    }
    
    /**
     * @param context
     * @param requestVO
     * @param params
     * @param responseHandler
     */
    public static void getFile(final Context context, final BaseHttpRequest requestVO,  final BaseRequestParams params,
                               final BaseFileHttpResponseHandler responseHandler) {
		ThreadUtil.runInAsync(new Runnable() {

			@Override
			public void run() {
				// The URL is generated in the background. The nested get call then queues a second
				// background task for the actual request.
				final String strUrl = requestVO.genRequestUrl();
				responseHandler.setNativeContext(context);

				if (StringUtil.isEmpty(strUrl)) {
					LogTag.w(TAG_HTTP, "strUrl is empty, please check it");
					common_communication_fail(context);
					return;
				}
				responseHandler.setUrl(strUrl);
				get(context, strUrl, params, responseHandler);
			}
		});
    }
    
    /**
     * 以post方式请求文件
     * @param context
     * @param requestVO
     * @param responseHandler
     */
    public static void postFile(final Context context, final BaseHttpRequest requestVO, final BaseFileHttpResponseHandler responseHandler) {
		ThreadUtil.runInAsync(new Runnable() {

			@Override
			public void run() {
				final String strUrl = requestVO.genRequestUrl();
				responseHandler.setNativeContext(context);

				if (StringUtil.isEmpty(strUrl)) {
					LogTag.w(TAG_HTTP, "strUrl is empty, please check it");
					common_communication_fail(context);
					return;
				}

				responseHandler.setUrl(strUrl);

				// The body is the plain JSON of requestVO; this path calls neither initUdid nor
				// checkAndEncJson.
				String strJson = JsonUtil.toJson(requestVO, requestVO.getDefaultDatePattern());

				logRequest(strUrl, requestVO);

				BaseAsyncHttpClient client = getMachedHttpClient();
				// Null is passed for the headers argument, so only the JSON body goes to
				// client.post.
				client.post(context, strUrl, null, strJson, responseHandler);
			}
		});
        
    }
    
    private static BaseAsyncHttpClient getMachedHttpClient(final int timeout) {

    	// Copying keeps a per-request timeout out of the shared builder. Example: after
    	// setSoTimeout(30000), a get with timeout 5000 builds a client with socket timeout 5000,
    	// while the builder keeps 30000.
    	HttpClientConfig config = getBuilder().copy()
				.socketTimeOut(timeout)
				.Build();

		return new BaseAsyncHttpClient(config);
    }
    
    private static BaseAsyncHttpClient getMachedHttpClient() {
        // Uses the SOCKET_TIME_OUT field (20000 unless reassigned), which replaces whatever socket
        // timeout the shared builder holds.
        return getMachedHttpClient(SOCKET_TIME_OUT);
    }
    
    /**
     * 初始化代理
     * @param context
     */
    public static void initProxy(Context context){
        // The flag is stored in the shared builder, so only clients built after this call use it.
        boolean needProxy = checkIifNeedProxy(context);
        LogTag.i(TAG_HTTP, "initProxy needProxy:" + needProxy);

		getBuilder().proxy(needProxy);
    }


	public static void setDefaultSSLSocketFactory(){

		try {
			// If building the factory fails, the error is logged and the builder keeps its
			// previous factory.
			HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory(null, null, null);
			setSSLSocketFactory(sslParams.sSLSocketFactory);
		} catch (Exception e) {
			LogTag.e(TAG_HTTP, "setDefaultSSLSocketFactory error", e);
		}

	}


	/**设置socket超时时间，同时设置connect超时
     * @param timeout
     */
	public static void setTimeout(int timeout) {
		// Both timeouts get the same value, and only on the shared builder.
		setSoTimeout(timeout);
		setConnectionTimeout(timeout);
	}

	/**设置socket超时时间
	 * @param timeout
	 */
    public static void setSoTimeout(final int timeout) {
		getBuilder().socketTimeOut(timeout);
    }

	/**设置connect超时
	 * @param timeout
	 */
	public static void setConnectionTimeout(final int timeout) {
		getBuilder().connectTimeOut(timeout);
	}



    public static void setSSLSocketFactory(final SSLSocketFactory sslSocketFactory){
		// Registers the factory for port 443, the same value as HTTPS_PORT.
		setSSLSocketFactory(sslSocketFactory,443);
	}
    public static void setSSLSocketFactory(final SSLSocketFactory sslSocketFactory,final int port){
    	getBuilder().sslSocketFactory(sslSocketFactory, port);
	}

	public static void common_communication_fail(Context context){
                // Looks up the "common_communication_fail" string resource by name through the
                // application context and shows it as a toast.
                DialogManager.showToast(context, new ResourceUtil(context.getApplicationContext()).getResourceString("common_communication_fail"));
    }
    
    /**
     * 检测是否设置了系统代理
     *
     * @return
     */
    public static boolean checkIifNeedProxy(Context context) {
        // A null context gives false. Otherwise the result depends only on whether the system
        // reports a default proxy host.
        if(context == null) {
            return false;
        }
        return Proxy.getDefaultHost() != null;
    }
    
    /**
     * 销毁context关联的请求
     *
     * @param context
     */
    public static void destroyRequests(final Context context) {
		// Cancels through the OkHttpUtils singleton, matching requests tagged with this context.
		OkHttpUtils.getInstance().cancelContextTag(context);
    }
    
	/**
	 * 销毁所有请求
	 */
	public static void destroyRequests() {
		OkHttpUtils.getInstance().cancelAll();
	}

	/**
	 * 销毁单个请求
	 * 
	 * @param request
	 */
	public static void destroyRequests(final BaseHttpRequest request) {
		OkHttpUtils.getInstance().cancelTag(request);
	}
	
	/**
	 * 销毁单个请求
	 * 
	 * @param url
	 */
	public static void destroyRequests(final String url) {
		OkHttpUtils.getInstance().cancelTag(url);
	}

	public static void logRequest(final String strUrl, final Object vo) {
		if (!LOGCAT_PLAIN_JSON_FLAG) {
		}
	}
	
	private static void logRequestImpl(final String strUrl, final Object vo) {
		StringBuilder sb = new StringBuilder();
		// The log line starts with the value's simple class name, then ": " and the URL, followed
		// by its JSON form.
		sb.append(vo.getClass().getSimpleName() + ": " + strUrl);
		
		if (vo instanceof BaseHttpRequest) {
		    sb.append(JsonUtil.toJson(vo));
		} else if (vo instanceof BaseRequestParams) {
			if (vo == null) {
				return ;
			}
			BaseRequestParams requestParams = (BaseRequestParams) vo;
			try {
			    sb.append(JsonUtil.toJson(requestParams.getParamsList()));
			} catch (Throwable t) {
				;
			}
			
		}
		LogTag.d(TAG_HTTP, sb.toString());
	}

	/**
	 * 公共参数
	 * @param request
	 */
	private static void initUdid(Context mContext, BaseHttpRequest request) {
		// 获取设备号
		if (udid == null) {
			// The id is computed once with the first context passed in and reused afterwards.
			udid = new DeviceUtil(mContext).getDeviceUniqueId(mContext);
		}
		request.setDId(udid);
	}

	public static HttpClientConfig.Builder getBuilder() {
    	return builder;
	}

	public static void initHttpManager(OkHttpClient.Builder okBuilder) {
		// Builds an OkHttpClient from the given builder and installs it in OkHttpUtils, which the
		// cancel methods above use.
		OkHttpUtils.initClient(okBuilder.build());
	}

	public static OkHttpClient.Builder defaultBuilder() {
    	// Each call returns a new, unconfigured builder, which callers can customize before
    	// passing it to initHttpManager.
    	return new OkHttpClient.Builder();
	}

}
