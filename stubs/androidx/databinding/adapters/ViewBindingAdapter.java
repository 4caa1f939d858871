// Stands in for androidx.databinding's runtime adapters.ViewBindingAdapter (not served by the registry): the members called.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {
    public static void setBackground(View view, Drawable drawable) { view.setBackground(drawable); }
}
