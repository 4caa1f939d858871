/*
 * Wraps a view's context in the Material theme overlay named by its attributes, so that anything
 * built from the returned context resolves attributes against the overlay. The overlay style is
 * read first. Only when one is set, and the context is not already wrapped with it, is a
 * ContextThemeWrapper created. Any theme set on the view itself is then reapplied on top, so that
 * theme wins over the overlay.
 */
package theme.overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.google.android.material.R;

import androidx.appcompat.view.ContextThemeWrapper;

/**
 * Theme overlay façade.
 * Material Design 主题替代帮助类。
 */
public class ThemeOverlayHelper {

    private static final int[] themeAttrs = new int[]{android.R.attr.theme, R.attr.theme};
    private static final int[] overlayAttrs = new int[]{R.attr.materialThemeOverlay};


    @StyleRes
    private static int readThemeResId(@NonNull Context context, AttributeSet attributeSet) {
        TypedArray a = context.obtainStyledAttributes(attributeSet, themeAttrs);
        int i = a.getResourceId(0, 0);
        int j = a.getResourceId(1, 0);
        a.recycle();
        // The android-namespace theme takes precedence. The second attribute is used only when the
        // first resolves to 0, and 0 is returned when neither is set.
        return (0 == i) ? j : i;
    }

    @StyleRes
    private static int readOverlayResId(@NonNull Context context,
                                        @Nullable AttributeSet attributeSet,
                                        @AttrRes int defStyleAttr,
                                        @StyleRes int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attributeSet, overlayAttrs, defStyleAttr, defStyleRes);
        // With no overlay in the attributes, the default style attribute or the default style
        // resource, this yields 0, and the caller then returns the base context untouched.
        int resId = a.getResourceId(0, 0);
        a.recycle();
        return resId;
    }

    @NonNull
    public static Context wrapWithThemeOverlay(@NonNull Context baseContext,
                                               @Nullable AttributeSet attrs,
                                               @AttrRes int defStyleAttr,
                                               @StyleRes int defStyleRes) {

        int resId = readOverlayResId(baseContext, attrs, defStyleAttr, defStyleRes);
        boolean expectedContext = baseContext instanceof ContextThemeWrapper &&
                ((ContextThemeWrapper)baseContext).getThemeResId() == resId;
        if (resId != 0 && !expectedContext) {
            ContextThemeWrapper resultContext = new ContextThemeWrapper(baseContext, resId);

            int themeId = readThemeResId(baseContext, attrs);
            if (themeId != 0) {
                // Passing force as true lets values from the view's own theme replace the ones the
                // overlay set.
                resultContext.getTheme().applyStyle(themeId, true);
            }
            return resultContext;
        }
        return baseContext;
    }
}
