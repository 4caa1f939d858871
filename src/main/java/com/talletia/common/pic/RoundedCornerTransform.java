/*
 * A Glide bitmap transformation that center-crops to the requested size and then redraws the image
 * with rounded corners. The radius is given in dp and converted to pixels with the system display
 * density. The cropped output is painted through a BitmapShader into an ARGB_8888 bitmap, taken
 * from the pool when one is available. Cache identity comes from a fixed id plus the radius, and
 * equality compares radii.
 */
package com.talletia.common.pic;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class RoundedCornerTransform extends BitmapTransformation {
    /**
     * Fixed bytes that, together with the radius, form this transformation's disk cache key.
     * getBytes throws the checked UnsupportedEncodingException, which is why both constructors
     * declare it.
     */
    private final byte[] idBytes = "com.tendory.common.pic.GlideRoundTransform"
            .getBytes("UTF-8");
    private final float cornerRadius;

    public RoundedCornerTransform() throws UnsupportedEncodingException {
        this(4);
    }

    public RoundedCornerTransform(int dp) throws UnsupportedEncodingException {
        super();
        // Uses the system display metrics, so no Context is needed; e.g. at density 3.0 the
        // default 4 dp gives 12 px.
        float density = Resources.getSystem().getDisplayMetrics().density;
        cornerRadius = density * dp;

    }

    private Bitmap roundBitmap(BitmapPool pool, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Same size as the cropped input, so the shader draws it without scaling.
        Bitmap result = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if(result == null){
            result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(idBytes);
        // The radius is added as 4 float bytes, so transforms with different radii get different
        // disk cache entries.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(cornerRadius).array());
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform,
                                            int outWidth, int outHeight) {
        return roundBitmap(pool, TransformationUtils.centerCrop(pool, toTransform,
                outWidth, outHeight));
    }

    @Override
    public boolean equals(Object o) {

        return o instanceof RoundedCornerTransform &&
                (((RoundedCornerTransform) o).cornerRadius == cornerRadius);
    }

    @Override
    public int hashCode() {
        return -727325656;
    }
}
