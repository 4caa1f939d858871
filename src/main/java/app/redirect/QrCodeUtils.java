/*
 * Builds QR code bitmaps with ZXing. createQrCode encodes the text into a bit matrix and paints it
 * as opaque black and white pixels. When a logo is given, overlayBitmap draws it scaled and
 * centred on top.
 */
package app.redirect;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

import com.google.zxing.MultiFormatWriter;

public class QrCodeUtils {
    private static Bitmap overlayBitmap(Bitmap bigBitmap, Bitmap smallBitmap) {
        Bitmap newBitmap = null;
        // A null code gives null; a null or zero-sized logo returns the code unchanged, while a
        // zero-sized code gives null.
        if (bigBitmap == null) {
            return null;
        }
        if (smallBitmap == null) {
            return bigBitmap;
        }
        int width = bigBitmap.getWidth();
        int height = bigBitmap.getHeight();
        int sWidth = smallBitmap.getWidth();
        int sHeight = smallBitmap.getHeight();
        if (width == 0 || height == 0) {
            return null;
        }
        if (sWidth == 0 || sHeight == 0) {
            return bigBitmap;
        }
        // Scales the logo to a quarter of the code's width. A 400 px code and a 200 px logo give
        // 0.5, so the logo drawn at 100 to 300 and scaled about the centre at 200 lands at 150 to
        // 250, 100 px wide.
        float ratio = width*1.0f/4/sWidth;

        Bitmap mergedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(mergedBitmap);
            canvas.drawBitmap(bigBitmap, 0, 0, null);
            canvas.scale(ratio,ratio,width / 2, height / 2);
            canvas.drawBitmap(smallBitmap, (width - sWidth) / 2, (height - sHeight) / 2, null);
            canvas.save();
            canvas.restore();
            newBitmap = mergedBitmap;
        } catch (Exception e) {
            e.getStackTrace();
        }
        return newBitmap;
    }


    /**
     * 生成二维码
     */
    public static Bitmap createQrCode(String str, int width, int height, Bitmap logonBmap) {
        Bitmap bitmap = null;
        try {
            Hashtable hints = new Hashtable();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H is the highest error correction, which leaves the most slack for a logo over
            // the centre; margin 0 drops the quiet border.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 0);
            BitMatrix matrix = new MultiFormatWriter().encode(str, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int i = 0; i < height; i++) {
                for (int j = 0; j < width; j++) {
                    // matrix.get takes the column, then the row. Pixels are stored row by row, so
                    // row 2, column 5 of a 300 px wide code goes to index 605.
                    if (matrix.get(j, i)) {
                        pixels[i * width + j] = 0xff000000;
                    } else {
                        pixels[i * width + j] = 0xffffffff;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            //添加Logo,图片的属性设置不一定，可以根据需求修改。
            if (logonBmap != null) {
                bitmap = overlayBitmap(bitmap, logonBmap);
            }

        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Null when encoding throws WriterException.
        return bitmap;
    }
}
