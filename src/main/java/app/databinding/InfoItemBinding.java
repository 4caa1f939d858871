/*
 * Base binding for an item layout with six views; the constructor forwards the binding component,
 * root view and observable-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InfoItemBinding extends ViewDataBinding {
    protected InfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView finishTimeText, TextView goodsText, ImageView goodsImage, TextView orderNoText, TextView priceText, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
