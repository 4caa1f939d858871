package com.dradaria.reyun.sdk;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import stats.store.AppLogger;
import stats.store.LogTag;

/** Form POSTs of the SDK to its statistics server, answered with JSON. */
public final class ReYunHttp {
    public interface IReYunHttpListener {
        void onFailure(Throwable error, String responseBody);

        void onSuccess(int statusCode, JSONObject response);
    }

    private static final int TIMEOUT_MS = 15000;
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private ReYunHttp() {
    }

    /** Posts the form in the background, trying up to 1 + retries times; the listener hears the last result. */
    public static void postJson(Context context, final String url, final String formParams,
                                final IReYunHttpListener listener, final int retries) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Throwable error = null;
                String body = null;
                for (int attempt = 0; attempt <= retries; attempt++) {
                    try {
                        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                        conn.setConnectTimeout(TIMEOUT_MS);
                        conn.setReadTimeout(TIMEOUT_MS);
                        conn.setRequestMethod("POST");
                        conn.setDoOutput(true);
                        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        try (OutputStream out = conn.getOutputStream()) {
                            out.write((formParams == null ? "" : formParams).getBytes("UTF-8"));
                        }
                        int status = conn.getResponseCode();
                        InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
                        body = read(in);
                        conn.disconnect();
                        if (status / 100 == 2) {
                            listener.onSuccess(status, new JSONObject(body));
                            return;
                        }
                        error = new java.io.IOException("HTTP " + status);
                    } catch (Exception e) {
                        error = e;
                    }
                }
                AppLogger.debug(LogTag.TAG, "post failed: " + url + " " + error);
                listener.onFailure(error, body);
            }
        });
    }

    private static String read(InputStream in) throws java.io.IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
