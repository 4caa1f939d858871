/*
 * Base binding for a layout with three ImageViews; it forwards only the component, root and
 * observed-field count to ViewDataBinding and keeps no view references.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class IconRowBinding extends ViewDataBinding {
    protected IconRowBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, ImageView imageView3) {
        super(obj, view, i);
    }
}
