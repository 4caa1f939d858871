/*
 * Sends form-encoded POST requests over HTTPS and reports the outcome to an HttpRequestListener.
 * Each public request method builds RequestParam pairs and starts a RequestTask or
 * ConfigurationRequestTask on AsyncTask's thread pool. The task's background step calls post with
 * a URL from BuildConfig. post does not throw on failure; it returns either the body or the string
 * "errorcode:<n>", and the task's onPostExecute checks for that prefix to call onComplete or
 * onError.
 */
package cn.dradaria.neopush.protocol.http;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import cn.dradaria.neopush.commons.BuildConfig;
import cn.dradaria.neopush.commons.NeoLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;

/**
 * 网络请求工具类
 */

public class HttpUtils {

    /**
     * Runs synchronously and can block for up to the 20-second connect and read timeouts, so it
     * runs on a worker thread, as the tasks' doInBackground does. On status 200 it returns the
     * body. Any exception while connecting or reading also gives "errorcode:404", so a caller
     * cannot tell a transport failure from a real 404.
     */
    public static String post(String url, ArrayList<RequestParam> params) {

        // If encoding fails, paramsStr stays null, and its first use inside the try below ends in
        // the generic catch, which gives "errorcode:404".
        String paramsStr = null;
        try {
            paramsStr = getParamString(params);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpsURLConnection conn = null;
        BufferedReader reader = null;
        StringBuilder builder = new StringBuilder();
        URL connurl = null;
        try {
            connurl = new URL(url);
            conn = (HttpsURLConnection) connurl.openConnection();
            conn.setConnectTimeout(20 * 1000);
            conn.setReadTimeout(20 * 1000);

            conn.setDoInput(true); // 允许输入
            conn.setDoOutput(true); // 允许输出
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Length", String.valueOf(paramsStr.getBytes().length));
            conn.setUseCaches(false);

            conn.getOutputStream().write(paramsStr.getBytes("UTF-8"));
            conn.getOutputStream().flush();
            conn.getOutputStream().close();
            int statusCode = conn.getResponseCode();
            // Only exactly 200 counts as success; a 500 reply, for example, becomes the string
            // "errorcode:500".
            if (statusCode == 200) {
                reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                String line = "";
                while ((line = reader.readLine()) != null) {
                    // readLine drops line terminators, so each line is joined again with "\n". A
                    // non-empty successful body therefore always ends in a newline.
                    builder.append(line).append("\n");
                }
                reader.close();
            } else {
                builder.append("errorcode:").append(statusCode);
            }
        } catch (MalformedURLException e) {
            NeoLog.e("llxie", "MalformedURLException " + e.getMessage());
            builder.append("errorcode:").append(404);
            e.printStackTrace();
        } catch (IOException e) {
            NeoLog.e("llxie", "IOException " + e.getMessage());
            builder.append("errorcode:").append(404);
            e.printStackTrace();
        } catch (Exception e) {
            NeoLog.e("llxie", "Exception " + e.getMessage());
            builder.append("errorcode:").append(404);
            e.printStackTrace();
        }
        NeoLog.e("llxie", "respones 大小" + builder.toString().getBytes().length);
        return builder.toString();
    }

    /**
     * Keys are appended as given, values are URL-encoded as UTF-8, and pairs are joined by "&"
     * with no trailing separator. For example, (time,"123"),(sign,"a b") gives
     * "time=123&sign=a+b". A null or empty list gives "".
     */
    private static String getParamString(ArrayList<RequestParam> params) throws UnsupportedEncodingException {
        StringBuilder builder = new StringBuilder();
        if (params == null || params.size() == 0) {
            return "";
        }
        int index = 0;
        int size = params.size();
        for (index = 0; index < size; index++) {
            builder.append(params.get(index).key).append("=")
                    .append(URLEncoder.encode(params.get(index).value, "utf-8"));
            if (index < size - 1) {
                builder.append("&");
            }
        }
        return builder.toString();
    }

    /**
     * Posts time and sign to BuildConfig.TICKET_URL. THREAD_POOL_EXECUTOR lets this task run
     * beside other AsyncTasks instead of queuing on the serial default executor. An exception
     * while starting the task is caught and dropped, and then the listener gets no callback.
     */
    @SuppressLint("NewApi")
    public static void reqeustTicketPost(long time, String sign, HttpRequestListener httpRequestListener) {
        try {
            new RequestTask(httpRequestListener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new RequestParam(
                    "time", String.valueOf(time)), new RequestParam("sign", sign));
        } catch (Exception e) {

        }
    }


    /**
     * On the wire, androidos is sent as "manuid", softversion as "software" and neosoftversion as
     * "neopush".
     */
    public static void requestConfiguration( String type, String version, String deviceId,String brand, String model, String os, String androidos, String softversion, String neosoftversion,HttpRequestListener httpRequestListener) {
        try {
            new ConfigurationRequestTask(httpRequestListener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,new RequestParam("type", type)
                    ,new RequestParam("version", version)
                    ,new RequestParam("device_id", deviceId)
                    ,new RequestParam("brand", brand)
                    ,new RequestParam("model", model)
                    ,new RequestParam("manuid", androidos)
                    ,new RequestParam("software", softversion)
                    ,new RequestParam("neopush", neosoftversion));
        } catch (Exception e) {

        }
    }

    /**
     * The same ticket request as the two-argument overload, plus package and device fields under
     * the same keys as requestConfiguration.
     */
    @SuppressLint("NewApi")
    public static void reqeustTicketPost(long time, String sign, String packageName, String DeviceId, String brand, String model, String os, String androidos, String softversion, String neosoftversion, HttpRequestListener httpRequestListener) {
        try {
            new RequestTask(httpRequestListener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new RequestParam(
                    "time", String.valueOf(time)), new RequestParam("sign", sign)
                    ,new RequestParam("package", packageName)
                    ,new RequestParam("device_id", DeviceId)
                    ,new RequestParam("brand", brand)
                    ,new RequestParam("model", model)
                    ,new RequestParam("manuid", androidos)
                    ,new RequestParam("software", softversion)
                    ,new RequestParam("neopush", neosoftversion));
        } catch (Exception e) {

        }
    }

    /**
     * onPreExecute and onPostExecute run on the main thread around doInBackground, which runs on a
     * pool thread. The listener is called without a null check, so it must not be null.
     */
    public static class ConfigurationRequestTask extends AsyncTask<RequestParam, Object, String> {
        private HttpRequestListener httpRequestListener;

        public ConfigurationRequestTask(HttpRequestListener httpRequestListener) {
            this.httpRequestListener = httpRequestListener;
        }

        protected void onPreExecute() {
            super.onPreExecute();
            httpRequestListener.onStart();
        }

        @Override
        protected String doInBackground(RequestParam... params) {
            int i = 0;
            // The varargs are copied in order, and that order becomes the order of the pairs in
            // the request body.
            ArrayList<RequestParam> list = new ArrayList<RequestParam>(params.length);
            int length = params.length;
            for (i = 0; i < length; i++) {
                list.add(params[i]);
            }
            String result = HttpUtils.post(BuildConfig.CONFIGURATION_URL, list);
            return result;
        }

        /**
         * "errorcode:" is 10 characters, so substring(10) gives the number: "errorcode:404" calls
         * onError(404). A null result calls onError(0), and any other string, including an empty
         * body, goes to onComplete.
         */
        protected void onPostExecute(String reslut) {
            super.onPostExecute(reslut);
            NeoLog.e("zpyzpy", "https resultData " + reslut);
            if (reslut == null) {
                httpRequestListener.onError(0);
            } else if (reslut.startsWith("errorcode:")) {
                int code = Integer.parseInt(reslut.substring(10));
                httpRequestListener.onError(code);
            } else {
                httpRequestListener.onComplete(reslut);
            }
        }

    }

    /**
     * The same flow as ConfigurationRequestTask, but posting to BuildConfig.TICKET_URL.
     */
    public static class RequestTask extends AsyncTask<RequestParam, Object, String> {
        private HttpRequestListener httpRequestListener;

        public RequestTask(HttpRequestListener httpRequestListener) {
            this.httpRequestListener = httpRequestListener;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            httpRequestListener.onStart();
        }

        @Override
        protected String doInBackground(RequestParam... params) {
            int i = 0;
            ArrayList<RequestParam> list = new ArrayList<RequestParam>(params.length);
            int length = params.length;
            for (i = 0; i < length; i++) {
                list.add(params[i]);
            }
            String result = HttpUtils.post(BuildConfig.TICKET_URL, list);
            return result;
        }

        @Override
        protected void onPostExecute(String reslut) {
            super.onPostExecute(reslut);
            // the response carries the ticket, so only its length is logged
            NeoLog.e("llxie", "https resultData length " + (reslut == null ? 0 : reslut.length()));
            if (reslut == null) {
                httpRequestListener.onError(0);
            } else if (reslut.startsWith("errorcode:")) {
                int code = Integer.parseInt(reslut.substring(10));
                httpRequestListener.onError(code);
            } else {
                httpRequestListener.onComplete(reslut);
            }
        }

    }

}
