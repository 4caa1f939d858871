package colorbinding;

import android.widget.TextView;

public class ColorBindingAdapters {
    public static void setTextColor(TextView view, int color) { view.setTextColor(color); }
}
