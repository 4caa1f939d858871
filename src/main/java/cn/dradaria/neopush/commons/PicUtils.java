/*
 * Downloads an image with HTTP GET and decodes it into a Bitmap, returning null on failure. The
 * two-argument getBitmapWithUrl calls the single-attempt overload and recurses while the result is
 * null. That overload gets bytes from getImage, which buffers the response body through
 * readStream.
 */
package cn.dradaria.neopush.commons;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PicUtils {

    /**
     * 根据网络连接下载图片并放入bitmap中，如果下载失败，会立即重试，
     * 最多重试cnt次。
     * @param urlpath 图片网络连接
     * @param cnt 失败尝试次数
     * @return Bitmap 图片
     */

    public static Bitmap getBitmapWithUrl(String urlpath, int cnt){
        if(TextUtils.isEmpty(urlpath)){
            return null;
        }
        // The recursion gives cnt + 1 attempts in total: cnt = 2 tries up to three times, and cnt
        // = 0 or a negative value tries once.
        Bitmap pic = getBitmapWithUrl(urlpath);
        if (pic==null && cnt>=1){
            return getBitmapWithUrl(urlpath, cnt-1);
        }
        return pic;
    }


    /**
     * 根据网络连接下载图片并放入bitmap中
     * @param urlpath 图片网络连接
     * @return Bitmap 图片
     */
    public static Bitmap getBitmapWithUrl(String urlpath){
        Bitmap bm = null;
        try {
            byte[] data = getImage(urlpath);
            // getImage returns null on a non-200 code, so data.length throws NullPointerException
            // here. The catch turns that, and any decode or network error, into a null result.
            bm = BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("luzhi_nuiba_push", "exception");
        }
        return  bm;
    }

    public static byte[] getImage(String urlpath) throws Exception {
        URL url = new URL(urlpath);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // Only the connect timeout (3 s) is set; no read timeout is configured here.
        conn.setConnectTimeout(3*1000);

        conn.setRequestMethod("GET");

        InputStream inStream = conn.getInputStream();

        if(conn.getResponseCode()==200){
            return readStream(inStream);
        }
        return null;
    }

    /**
     * Reads to end of stream in 1 KiB chunks and closes the input stream itself.
     */
    public static byte[] readStream(InputStream inStream) throws Exception{
        ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        while( (len=inStream.read(buffer)) != -1){
            outSteam.write(buffer, 0, len);
        }
        outSteam.close();
        inStream.close();
        return outSteam.toByteArray();
    }

}
