package display;

import android.content.Context;

/** dp to pixel conversion for the current screen density. */
public final class DisplayUtil {
    private DisplayUtil() {}

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) { return dpToPx(context, dp); }
}
