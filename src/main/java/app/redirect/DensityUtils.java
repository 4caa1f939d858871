package app.redirect;

import android.content.Context;

public final class DensityUtils {
    private DensityUtils() {}

    public static int dpToPx(Context context, float dp) { return display.DisplayUtil.dpToPx(context, dp); }
}
