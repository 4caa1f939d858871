/*
 * Abstract binding for a row layout with a LinearLayout, an image and three text views; it
 * forwards only the root and the field count to ViewDataBinding and keeps no view references.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemLinearBinding extends ViewDataBinding {

    protected ItemLinearBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearLayout
            , ImageView rightImage, TextView tvTitle, TextView tvSubtitle, TextView tvNote) {
        // None of the view arguments is stored, so the row's views can be reached only through the
        // root.
        super(_bindingComponent, _root, _localFieldCount);

    }
}
