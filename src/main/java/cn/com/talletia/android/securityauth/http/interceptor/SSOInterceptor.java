/*
 * OkHttp interceptor that rebuilds each outgoing request with the same four headers SSOHttpRequest
 * adds. It reads the employee number and language from SecurityAuthUtils on every call instead of
 * taking them as arguments. It logs method and URL before forwarding, then the response URL,
 * status code and elapsed milliseconds. A single instance per process holds only the application
 * context.
 */
package cn.com.talletia.android.securityauth.http.interceptor;

import android.content.Context;

import cn.com.talletia.android.common.log.Log;
import cn.com.talletia.android.common.util.MobileInfoUtil;
import cn.com.talletia.android.securityauth.util.SecurityAuthUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SSOInterceptor implements Interceptor{
	
	/**
	 * volatile lets the double-checked locking in getInstance publish a fully constructed instance
	 * to other threads.
	 */
	private volatile static SSOInterceptor interceptor;
	private Context mContext;
    private static final String X_HOST = "Host";
    private static final String X_EMP_NO = "X-Emp-No";
    private static final String X_ITP_VALUE = "X-Itp-Value";
    private static final String X_LANG_ID = "X-Lang-Id";
	
    private SSOInterceptor(Context context){
    	// Holding the application context rather than the caller's keeps this long-lived singleton
    	// from retaining an Activity.
    	this.mContext=context.getApplicationContext();
    }
    
	/**
	 * The context argument matters only on the first call; later calls return the existing
	 * instance whatever context they pass.
	 */
	public static SSOInterceptor getInstance(Context context) {
        if(interceptor == null){
            synchronized (SSOInterceptor.class){
                if(interceptor == null){
                	interceptor = new SSOInterceptor(context);
                }
            }
        }
        return interceptor;
    }

	@Override
	public Response intercept(Chain chain) throws IOException {
		Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        
        // Builder.addHeader appends rather than replaces, so a header of the same name already on
        // the request is kept alongside the new one.
        String host = getHeadHost(request);
		if (host != null && !"".equals(host))
			builder.addHeader(X_HOST, host);

		// Read on every request, so a changed stored user id applies to the next call without
		// recreating the interceptor.
		String empno = getHeadEmpNo(mContext);
		if (empno != null && !"".equals(empno))
			builder.addHeader(X_EMP_NO, empno);
		

		String itpvalue = getHeadItpValue(mContext);
		if (itpvalue != null && !"".equals(itpvalue))
			builder.addHeader(X_ITP_VALUE, itpvalue);

		String language = getHeadLanguage(mContext);
		if (language != null && !"".equals(language))
			builder.addHeader(X_LANG_ID, language);

        // Re-applying the original method and body carries them over unchanged to the rebuilt
        // request.
        Request signedRequest = builder
                .method(request.method(), request.body())
                .build();
        
        String requestUrlStr="";
        if(!isNull(signedRequest)){
        	requestUrlStr=String.valueOf(signedRequest.url());
        	
        }
        // nanoTime is monotonic, so the difference measures elapsed time unaffected by wall-clock
        // changes.
        final long requestTime = System.nanoTime();
        StringBuilder sb = new StringBuilder();
        sb.append("Request %n ----->method %s%n ----->url  %s");
        Log.i("SSO",String.format(sb.toString(),
                signedRequest.method(),
                requestUrlStr));

        // An IOException from the chain propagates to the caller, and no response line is logged.
        Response response= chain.proceed(signedRequest);

        long responseTime=System.nanoTime();
        
        String responseStr="";
        int responseCode=-1;
        if(!isNull(response)){
        	responseStr=String.valueOf(response.request().url());
        	responseCode=response.code();
        }
        // Nanoseconds divided by 1e6 give milliseconds with one decimal, e.g. 12,345,678 ns prints
        // as 12.3ms. The URL comes from response.request(), which can differ from the sent URL
        // after redirects.
        Log.i("SSO",String.format("Response: [%s] %n"
                + "Code:【%d】 %.1fms",
        		responseStr,
                responseCode,(responseTime-requestTime)/1e6d));

        return response;
	}
	
	private static boolean isNull(Object data){
        if(data==null){
            return true;
        }
        return false;
    }

	private String getHeadHost(Request request) {
		 return request.url().host();
	}
	private String getHeadEmpNo(Context context){
       return SecurityAuthUtils.readUserId(context);
	}

	private String getHeadItpValue(Context context){
		String itpValue = "appVersion="
				+ MobileInfoUtil.getAppCurrentVersion(context) + ";deviceType="
				+ MobileInfoUtil.getDeviceType() + ";systemVersion="
				+ MobileInfoUtil.getOSVersion();
		return itpValue;
	} 
	private String getHeadLanguage(Context context){
		return SecurityAuthUtils.readLanguage(context);
	}
}
