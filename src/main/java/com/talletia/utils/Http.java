/*
 * Performs one plain-HTTP exchange over an HttpURLConnection. The constructor opens the
 * connection, through the system proxy when one is set, and adds identification cookies and
 * timeouts from the config. The protected dorequest then connects, stores the status and body, and
 * disconnects, so an instance serves only one request.
 */
package com.talletia.utils;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.Properties;

public class Http {
    private static final String TAG = "Http";
    /**
     * Configured in the constructor and disconnected by dorequest, so it serves one request.
     */
    protected HttpURLConnection conn;
    private String url;

    /**
     * UTF-8 body of the last request; null before one runs or when reading fails.
     */
    protected String resp;

    protected int status;

    public Http(String url, Properties config) throws Exception {
        Log.w(TAG, "Http url:"+url);
        this.url = url;

        URL u = new URL(url);

        InetSocketAddress proxy = getWapProxy();
        if(proxy != null) {
            conn = (HttpURLConnection)u.openConnection(new Proxy(Proxy.Type.HTTP, proxy));
        }
        else {
            conn = (HttpURLConnection)u.openConnection();
        }
        // Must run before connect, since a connected HttpURLConnection rejects new request
        // properties.
        setFixedCookies(config,conn);


        // Timeouts are in milliseconds and default to 15000; a non-numeric value throws from
        // Integer.valueOf.
        String connect_timeout = config.getProperty("http_connect_timeout", "15000");
        conn.setConnectTimeout(Integer.valueOf(connect_timeout));
        String read_timeout = config.getProperty("http_read_timeout", "15000");
        Log.w(TAG, "setConnectTimeout:"+connect_timeout);
        Log.w(TAG, "setReadTimeout:"+read_timeout);
        conn.setReadTimeout(Integer.valueOf(read_timeout));

    }

    public String getResp() {
        return resp;
    }

    public int getStatus() {
        return status;
    }

    protected void dorequest() throws Exception {
        try {
            conn.connect();
            // A status of 400 or more does not throw here, but getInputStream then fails, leaving
            // resp null.
            status = conn.getResponseCode();
            Log.w(TAG, "request status:" + status);

            resp = getConnectStream();
            Log.w(TAG, "request resp:" + resp);
        } catch (Exception e) {
            Log.w(TAG, "request e:" + e);
            throw e;
        } finally {
            conn.disconnect();
        }
    }

    /**
     * Buffers the stream byte by byte and decodes it as UTF-8; any exception is logged and gives
     * null.
     */
    public String getConnectStream() {

        InputStream inptStream;
        String myString = null;
        try {
            inptStream = conn.getInputStream();
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            int i;
            while ((i = inptStream.read()) != -1) {
                bout.write(i);
            }
            inptStream.close();
            myString = new String(bout.toByteArray(),"UTF-8");


        } catch (Exception e) {

            Log.w(TAG, " getConnectStream e=" + e.toString());
        }
        return myString;
    }
    /**
     * Appends quoted clientver, imei and model cookies from the config after any existing Cookie
     * header. Example: version_code 5, nothing else set and no prior header gives
     * clientver="5";imei="";model="".
     */
    public static void setFixedCookies(Properties config, HttpURLConnection conn) {

        StringBuilder sb;
        String clientver = "clientver=\"" + config.getProperty("version_code", "") + "\"";
        String imei = "imei=\"" + config.getProperty("imei", "") + "\"";
        String model = "model=\"" + config.getProperty("model", "") + "\"";

        String logcookie=conn.getRequestProperty("Cookie");
        if(logcookie!=null)
        {
            sb =new StringBuilder(logcookie);
            sb.append("; ");
        }
        else
            sb = new StringBuilder();
        sb.append(clientver);
        sb.append(";");
        sb.append(imei);
        sb.append(";");
        sb.append(model);
        System.out.println("cookie:"+sb.toString());

        conn.setRequestProperty("Cookie", sb.toString());

    }
    /**
     * Returns null when http.proxyHost is unset; otherwise the host and port are parsed, and any
     * exception, such as a missing port, is printed and also gives null.
     */
    public static InetSocketAddress getWapProxy() {
        Log.w(TAG, "getWapProxy:"+System.getProperty("http.proxyHost")+":"+System.getProperty("http.proxyPort"));
        try {
            if (System.getProperty("http.proxyHost") != null) {
                return new InetSocketAddress(
                        Precondition.isIPv4Addr(System.getProperty("http.proxyHost")),
                        Integer.valueOf(System.getProperty("http.proxyPort")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
