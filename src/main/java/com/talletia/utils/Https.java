/*
 * Performs one TLS request over an HttpsURLConnection. The constructor opens the connection
 * (through the system proxy when one is set) and builds a TLSv1.2 context that trusts either a
 * configured keystore resource or the platform defaults. It also restricts hostnames to a fixed
 * list and sets timeouts and Connection: close. Subclasses such as HttpsGet set the method and
 * call dorequest; getStatus and getResp then hold the outcome.
 */
package com.talletia.utils;

import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManagerFactory;

public class Https {
    private static final String TAG = "Https";
    protected HttpsURLConnection conn;
    private String url;

    private static final int ALT_DNS_NAME = 2;

    protected String resp;

    protected int status;

    public Https(String url, Properties config) throws Exception {
        Log.w(TAG, "url:"+url);
        this.url = url;

        URL u = new URL(url);

        InetSocketAddress proxy = getWapProxy();
        if(proxy != null) {
            conn = (HttpsURLConnection) u.openConnection(new Proxy(Proxy.Type.HTTP, proxy));
        }
        else {
            conn = (HttpsURLConnection)u.openConnection();
        }
        SSLContext sc = SSLContext.getInstance("TLSv1.2");
        // The keystore path alone selects custom trust; without it, init with nulls gives the
        // default trust managers and random source.
        if (config.getProperty("trustcert_ks_path") != null) {
            initTrustCert(sc, config);
        } else {
            sc.init(null, null, null);
        }
        // The factory and verifier are set on this connection only, before it connects, and leave
        // the process-wide defaults unchanged.
        conn.setSSLSocketFactory(sc.getSocketFactory());
        conn.setHostnameVerifier(new MyHostnameVerifier());
        String connect_timeout = config.getProperty("http_connect_timeout", "15000");
        conn.setConnectTimeout(Integer.valueOf(connect_timeout));
        String read_timeout = config.getProperty("http_read_timeout", "15000");
        conn.setReadTimeout(Integer.valueOf(read_timeout));
        // Asks the server to close the socket after the response, matching the disconnect in
        // dorequest.
        conn.setRequestProperty("Connection","close");

    }

        /**
         * Loads the keystore resource named by trustcert_ks_path with trustcert_ks_pass, as type
         * trustcert_ks_type (default JKS, upper-cased), and initialises sc with trust managers
         * built from it. No key managers are given, so no client certificate is sent. Failures are
         * logged and rethrown, and the stream is closed either way.
         */
        private void initTrustCert(SSLContext sc, Properties config) throws Exception {
        String ts = config.getProperty("trustcert_ks_path");
        ts = Precondition.notNull(ts);
        String tspass = config.getProperty("trustcert_ks_pass");
        tspass = Precondition.notNull(tspass);
        String tstype = config.getProperty("trustcert_ks_type", "JKS");
        Log.w(TAG, "initTrustCert with "+ts+" type:"+tstype);

        InputStream tsFile= Precondition.notNull(Https.class.getResourceAsStream(ts));
        try {
            KeyStore tks = KeyStore.getInstance(tstype.toUpperCase());
            tks.load(tsFile, tspass.toCharArray());

            TrustManagerFactory tmFact = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmFact.init(tks);

            sc.init(null, tmFact.getTrustManagers(), new SecureRandom());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "init trust manager e:" + e);
            throw e;
        } finally {
            try {
                tsFile.close();
            } catch(IOException e) {}
        }
    }
    public String getResp() {
        return resp;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Connects, stores the status and body, and always disconnects; exceptions are logged and
     * rethrown.
     */
    protected void dorequest() throws Exception {
        try {
            conn.connect();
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
     * Reads the body byte by byte and decodes it as UTF-8; failures, including an error status,
     * are logged and give null.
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

            Log.e(TAG, " getConnectStream e=" + e.toString());
        }
        return myString;
    }
    /**
     * Returns null when http.proxyHost is unset or when the host or port cannot be used;
     * exceptions are printed, not thrown.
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
    /**
     * Accepts a hostname only if it is non-empty, exactly matches an entry in the fixed list, and
     * passes the platform default verifier for the session's certificate. Example: a valid
     * certificate for an unlisted host is still rejected.
     */
    class MyHostnameVerifier implements HostnameVerifier {
       String[] HOST_NAME_WHITELIST=new String[]{
                "auth.example",
                "download.example"
        };
        private List<String> hostNameWhiteList = Arrays.asList(HOST_NAME_WHITELIST);


        @Override
        public boolean verify(String hostname, SSLSession session) {
            Log.i("======","hostname :"+hostname);
            if (TextUtils.isEmpty(hostname)) {
                return false;
            }
            return hostNameWhiteList.contains(hostname)
                    && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }

    }

}
