/*
 * Renders views in grayscale through one shared instance. A Paint whose colour filter uses a
 * saturation-0 matrix is attached to the view's hardware layer, so the view and everything it
 * draws lose their colour. The filter is built by initFilter, or lazily on the first
 * applyGrayscale call.
 */
package app.redirect;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

public class GrayscaleHelper {

    private ColorMatrix colorMatrix;
    private Paint paint;

    private static GrayscaleHelper instance = null;

    public static synchronized GrayscaleHelper getInstance(){
        if (instance == null) {
            instance = new GrayscaleHelper();
        }
        return instance;
    }

    public void initFilter() {
        colorMatrix = new ColorMatrix();
        paint = new Paint();
        colorMatrix.setSaturation(0);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
    }

    /**
     * 置灰色
     */
    public void applyGrayscale(View mView) {
        if(colorMatrix == null || paint == null){
            initFilter();
        }
        mView.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
}
