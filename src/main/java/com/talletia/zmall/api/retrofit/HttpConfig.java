/*
 * OkHttp interceptors for API traffic. HttpConfig rewrites each request with fixed client headers,
 * a gzip Accept-Encoding and, when missing, the session's access token as a query parameter; its
 * context and session fields are filled by injection after the @Inject constructor runs.
 * TokenInterceptor forwards the request unchanged. CommonInterceptor inflates gzip-encoded
 * responses into memory and relabels their encoding header.
 */
package com.talletia.zmall.api.retrofit;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.talletia.zmall.di.cm.ForApplication;
import com.talletia.zmall.di.manager.SessionManager;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.zip.GZIPInputStream;

import javax.inject.Inject;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import cache.MemCacheInfo;

public class HttpConfig implements Interceptor {

    @ForApplication
    @Inject
    Context context;
    @Inject
    MemCacheInfo userSession;

    @Inject
    public HttpConfig() {
    }

    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // header() replaces any value already set under these names; User-Agent is the device's
        // default WebView string.
        Request.Builder builder = request.newBuilder()
                .header("Accept", "*/*")
                .header("platform", "android")
                .header("C-Version","5.3.40.2405071717")
                .header("User-Agent", WebSettings.getDefaultUserAgent(this.context))
                .header("model", Build.MODEL);

        // With Accept-Encoding set by hand, OkHttp may leave the body compressed;
        // CommonInterceptor is the code here that inflates it.
        builder.header("Accept-Encoding", "gzip");
        HttpUrl url = request.url();
        // Example: with a stored token, /list?page=2 becomes /list?page=2&accessToken=<token>; a
        // request already carrying a non-empty accessToken, or an empty stored token, keeps its
        // URL.
        if (TextUtils.isEmpty(url.queryParameter("accessToken"))) {
            String token = userSession.getAccessToken();
            if (!TextUtils.isEmpty(token)) {
                builder.url(url.newBuilder().addQueryParameter("accessToken", token).build());
            }
        }
        // Keeps the original method and body on the rebuilt request.
        builder.method(request.method(), request.body());
        return chain.proceed(builder.build());
    }

    public static class TokenInterceptor implements Interceptor {
        public TokenInterceptor(SessionManager sessionManager) {

        }
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            // Passes the request on unchanged; the constructor argument is not stored.
            return chain.proceed(request);
        }
    }

    public static class CommonInterceptor implements Interceptor {
        public CommonInterceptor() {
        }

        public Response intercept(Interceptor.Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());
            return this.decompress(response);
        }

        private Response decompress(Response response) throws IOException {
            boolean gzipped = false;
            // Header names and the gzip value are compared ignoring case; the first matching
            // content-encoding header triggers inflation.
            Iterator iterator = response.headers().names().iterator();

            while(iterator.hasNext()) {
                String name = (String)iterator.next();
                String value = response.headers().get(name);
                if (name.toLowerCase().equals("content-encoding") && value != null && value.toLowerCase().equals("gzip")) {
                    gzipped = true;
                    break;
                }
            }

            if (!gzipped) {
                return response;
            } else {
                InputStream input = null;
                ByteArrayOutputStream output = null;

                try {
                    // Inflates the whole body into memory one byte at a time before the new
                    // response is built.
                    input = new BufferedInputStream(new GZIPInputStream(response.body().byteStream()));
                    output = new ByteArrayOutputStream();

                    int read;
                    while(-1 != (read = input.read())) {
                        output.write(read);
                    }

                    ResponseBody body = ResponseBody.create(response.body().contentType(), output.toByteArray());
                    // Content-Encoding is removed so later stages see a plain body,
                    // Content-Encoding-Cus records the original encoding, and the content type is
                    // kept.
                    response = response.newBuilder().removeHeader("Content-Encoding").addHeader("Content-Encoding-Cus", "gzip").body(body).build();
                } finally {
                    if (input != null) {
                        input.close();
                    }
                    if (output != null) {
                        output.close();
                    }

                }

                return response;
            }
        }
    }

}
