/*
 * Gives a cart row typed access to its count, price, name and subtitle labels and its check image,
 * and carries a bindable cart service entry as the row's model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.fragment.home.CartFragment;

public abstract class CartItemBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final ImageView checkImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView subtitleText;

    protected CartItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView countText, TextView priceText, ImageView checkImage, TextView nameText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countText = countText;
        this.priceText = priceText;
        this.checkImage = checkImage;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
    }

    /**
     * Protected and without an accessor here, so only subclasses or this package can assign it;
     * the annotation lets listeners observe it by its property id.
     */
    @Bindable
    protected CartFragment.ServiceEntry viewModel;
}
