/*
 * Holds the views of an after-sale gift item row together with a bindable
 * AftersaleSubmitActivity.GiftItem model. A concrete data-binding subclass supplies the inflated
 * views through the protected constructor, which passes the component, root and field count on to
 * ViewDataBinding and keeps each view in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.AftersaleSubmitActivity;

public abstract class AftersaleSubmitBinding4 extends ViewDataBinding {
    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView specView;

    @Bindable
    protected AftersaleSubmitActivity.GiftItem model;

    /**
     * Views map in argument order: itemTitle becomes nameView, itemSubtitle becomes priceView,
     * itemImage becomes imageView and removeButton becomes specView.
     */
    protected AftersaleSubmitBinding4(Object _bindingComponent, View _root, int _localFieldCount, TextView itemTitle,
                                      TextView itemSubtitle, ImageView itemImage, TextView removeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = itemTitle;
        this.priceView = itemSubtitle;
        this.imageView = itemImage;
        this.specView = removeButton;
    }
}
