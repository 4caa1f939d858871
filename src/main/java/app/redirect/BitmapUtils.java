/*
 * Turns image files or Bitmaps into Base64 text of JPEG bytes. filePathToBase64 runs a two-pass,
 * subsampled decode. decodeSampledBitmap reads only the bounds first, asks calculateInSampleSize
 * for a factor against an 800 by 600 target, then decodes for real. The result is compressed at
 * quality 60 and Base64-encoded. decodeFile is a separate full-resolution decode.
 */
package app.redirect;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {
    public static String bitmapToBase64(Bitmap bitmap, int quality) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //bitmap对象压缩到baos输出流中
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        //将输出流baos转化为byte数组并编码
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    public static String filePathToBase64(String filePath) {
        return bitmapToBase64(decodeSampledBitmap(filePath), 60);
    }

    /*拿到合适的压缩率 */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度  先获取分辨率的大小
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽度和目标宽度的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // For an image 3000 wide and 4000 high against 800 by 600, heightRatio rounds 6.67 to
            // 7 and widthRatio rounds 3.75 to 4, so 4 is returned; images inside both limits keep
            // 1.
            inSampleSize = Math.min(heightRatio, widthRatio);
        }
        return inSampleSize;
    }

    //直接获取Bitmap
    public static Bitmap decodeFile(String filePath) {
        Bitmap bitmap = null;
        bitmap = BitmapFactory.decodeFile(filePath);

        return bitmap;
    }

    public static Bitmap decodeSampledBitmap(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // 调用上面定义的方法计算inSampleSize值
        options.inSampleSize = calculateInSampleSize(options, 800, 600);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        return bitmap;
    }

}
