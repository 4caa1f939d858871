/*
 * Posts one file as a multipart/form-data body to the URL given as the first task argument,
 * running in the background. Any text fields from the FileParams object are written as parts
 * before the file. Progress goes through publishProgress to onProgressUpdate and on to
 * callback.onLoading. doInBackground returns either the response body or the exception it caught,
 * and onPostExecute sorts that object into a callback failure or a success. The status code is
 * stored in a field by doInBackground so onPostExecute can report it.
 */
package cn.com.talletia.android.logmanager;

import android.util.Log;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

/**
 * description:File Post 提交
 */
public class HttpUrlFileTask extends TaskExecutor<Object, Object, Object> {
    private final String TAG = HttpUrlFileTask.class.getSimpleName();
    private HttpCallBack callback;
    private HttpConfig config;
    /**
     * The boundary marks the start of each part and the end of the body, so it must not occur
     * inside any field value or file content.
     */
    private String BOUNDARY = "*****";
    private FileParams params;
    /**
     * Supplied by the caller and passed through as the progress total; it is not checked against
     * the real file size.
     */
    private long fileLength;
    /**
     * Written in doInBackground and read in onPostExecute; it stays 0 when the failure happens
     * before a response arrives.
     */
    private int code;
    private File file;

    /**
     * params may be null, since only the field loop checks it, but file must be usable because its
     * name and contents are always read.
     */
    public HttpUrlFileTask(FileParams params, HttpCallBack callBack, long fileLength, File file) {
        callback = callBack;
        this.params = params;
        this.fileLength = fileLength;
        this.file = file;
        config = new HttpConfig();
    }

    @Override
    protected Object doInBackground(Object... param) {
        HttpURLConnection httpURLConnection = null;
        DataOutputStream out = null;
        DataInputStream in = null;
        BufferedReader reader = null;
        StringBuffer sb = new StringBuffer();
        try {
            // The URL comes from the first task argument; a malformed one is caught below and
            // returned as the result.
            URL url = new URL(param[0].toString());
            LogTools.e(TAG, "doInBackground------------>" + url);
            httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setDoOutput(true);
            // 设置是否从httpUrlConnection读入，默认情况下是true;
            httpURLConnection.setDoInput(true);
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setReadTimeout(config.getReadTimeout());
            //设置超时时间
            httpURLConnection.setConnectTimeout(config.getConnectTimeOut());
            // 设置通用的请求属性
            httpURLConnection.setRequestProperty("Charset", config.getCharSet());
            httpURLConnection.setRequestProperty("Accept-Charset", config.getCharSet());
            // 自动处理重定向
            httpURLConnection.setInstanceFollowRedirects(true);
            httpURLConnection.setRequestProperty("connection", "Keep-Alive");
            httpURLConnection.setRequestProperty("Content-Type", config.getCharSet());
            // setRequestProperty replaces an existing value, so this multipart type with its
            // boundary is the Content-Type that is sent.
            httpURLConnection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + BOUNDARY);
            // Getting the output stream opens the connection, so all request properties have to be
            // set before this line.
            out = new DataOutputStream(httpURLConnection.getOutputStream());
            /* 自定义的例行的解析规则，用来分割读取的请求中不同的"属性" */
            if (null != params) {
                // Each field becomes a part made of a boundary line, a disposition header, a blank
                // line, the value and CRLF; sb builds the same text only for the log. The values
                // are encoded with the platform default charset.
                for (String key : params.getUrlParams().keySet()) {
                    String value = params.getUrlParams().get(key);
                    sb.append("--" + BOUNDARY + "\r\n");
                    sb.append("Content-Disposition: form-data; name=\"" + key + "\"\r\n");
                    sb.append("\r\n");
                    sb.append(value);
                    sb.append("\r\n");
                    out.write(("--" + BOUNDARY + "\r\n").getBytes());
                    out.write(("Content-Disposition: form-data; name=\"" + key + "\"\r\n").getBytes());
                    out.write("\r\n".getBytes());
                    out.write(value.getBytes());
                    out.write("\r\n".getBytes());
                }
            }

            // The file part header URL-encodes the name as UTF-8, e.g. "a b.txt" is sent as
            // "a+b.txt"; the log copy in sb uses the raw name instead.
            out.write(("--" + BOUNDARY + "\r\n").getBytes());
            out.write(("Content-Disposition: form-data; name=\"File\";filename=\""
                    + URLEncoder.encode(file.getName(),"UTF-8") + "\"\r\n").getBytes());
            out.write("\r\n".getBytes());
            sb.append("--" + BOUNDARY + "\r\n");
            sb.append("Content-Disposition: form-data; name=\"" + file.getName() + "\"\r\n");
            sb.append("\r\n");

            in = new DataInputStream(new FileInputStream(file));
            // The file is copied in 5 KiB chunks.
            byte[] buffer = new byte[5 * 1024];
            int read = 0;
            //判断是否是log 文档
            boolean hasText = false;
            // Matches "txt" anywhere in the name, not just the extension. The flag only changes
            // how the log copy decodes the bytes; the bytes sent are the same in both branches.
            if (file.getName().contains("txt")) {
                hasText = true;
            }
            LogTools.d(TAG, "是否是txt文档------------------->" + hasText);
            //已上传的字节数
            long progress = 0;

            // progress is the running total of bytes sent, e.g. a 12 KiB file is read as 5120,
            // 5120 and 2048 bytes, which gives updates of 5120, 10240 and 12288.
            while ((read = in.read(buffer)) != -1) {
                String line;
                //判断是否是txt 文档
                if (hasText) {
                    line = new String(buffer, 0, read, "utf-8");
                    out.write(buffer, 0, read);
                    sb.append(line);
                } else {
                    line = new String(buffer, 0, read);
                    out.write(buffer, 0, read);
                    sb.append(line);
                }
                //记录上传进度
                progress = progress + read;
                //判断是否更新上传进度
                if (callback.isProgress()) {
                    // The long values are boxed as Long, and onProgressUpdate casts them back.
                    publishProgress(fileLength, progress);
                }
            }
            // CRLF ends the file data, then the closing boundary with its trailing "--" ends the
            // body.
            out.write("\r\n".getBytes());
            byte[] end_data = ("--" + BOUNDARY + "--" + "\r\n").getBytes();
            out.write(end_data);
            sb = sb.append("--" + BOUNDARY + "--" + "\r\n");
            sb = sb.append("\r\n");
            // Reading the response code completes the request and waits for the status.
            code = httpURLConnection.getResponseCode();
            LogTools.w(TAG, "上传文件 : " + sb + "\n--------\n");
            StringBuilder respond = null;
            // Only status 200 counts as success. Any other code, 201 included, becomes an
            // IOException that is returned rather than thrown, so onPostExecute reports it along
            // with the stored code.
            if (code == 200) {
                reader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
                char[] buffers = new char[1024];
                respond = new StringBuilder();
                while ((read = reader.read(buffers)) != -1) {
                    respond.append(buffers, 0, read);
                }
            } else {
                return new IOException("response code " + code);
            }
            LogTools.d(TAG, "respond----------》" + respond);
            // The body is returned as a StringBuilder, and that object is what onSuccess receives.
            return respond;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // Exceptions are returned as the task result instead of being thrown, and
            // onPostExecute tells them apart by type.
            return e;
        } catch (IOException e) {
            e.printStackTrace();
            return e;
        } finally {
            /**
             * 关闭连接释放资源
             */
            try {
                // Disconnects first and then closes the streams; any exception from this cleanup
                // is only printed.
                httpURLConnection.disconnect();
                HttpUrlFileTask.closeIO(out, in, reader);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 更新进度条,是否在载入中
     */
    @Override
    protected void onProgressUpdate(Object... values) {
        super.onProgressUpdate(values);
        Log.d("Log-Upload", "values[0] = " + values[0] + "values[1] = " + values[1]);
        // values[0] is the total length and values[1] the bytes sent so far, in the order
        // publishProgress was given them.
        callback.onLoading(((Long) values[0]).longValue(), ((Long) values[1]).longValue());
    }

    @Override
    protected void onPostExecute(Object obj) {
        super.onPostExecute(obj);
        // MalformedURLException is a subclass of IOException, so it has to be tested first or it
        // would be reported as an IO error.
        if (obj instanceof MalformedURLException) {
            callback.onFailure((Throwable) obj, 3721, "URL错误");
        } else if (obj instanceof IOException) {
            callback.onFailure((Throwable) obj, code, "IO错误");
        } else {
            // Any result that is not an IOException goes to onSuccess, which includes a null
            // result.
            callback.onSuccess(obj);
        }

    }

    /**
     * 关闭IO流
     */

    public static void closeIO(Closeable... closeables) throws Exception {
        // Null entries are skipped. The first IOException is wrapped and thrown, so any streams
        // after it are left unclosed.
        if (closeables == null || closeables.length <= 0) {
            return;
        }
        for (Closeable cb : closeables) {
            try {
                if (cb == null) {
                    continue;
                }
                cb.close();
            } catch (IOException e) {
                throw new Exception(HttpUrlFileTask.class.getClass().getName(), e);
            }
        }
    }

}
