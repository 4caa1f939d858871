// Stands in for androidx.databinding's runtime adapters.ImageViewBindingAdapter (not served by the registry): the members called.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewBindingAdapter {
    public static void setImageDrawable(ImageView view, Drawable drawable) { view.setImageDrawable(drawable); }
}
