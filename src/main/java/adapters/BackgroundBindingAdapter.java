package adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/** Background drawables of views (one method per name the bindings use). */
public class BackgroundBindingAdapter {
    public static void setBackground(View view, Drawable drawable) { view.setBackground(drawable); }

    public static void setDrawable(View view, Drawable drawable) { view.setBackground(drawable); }
}
