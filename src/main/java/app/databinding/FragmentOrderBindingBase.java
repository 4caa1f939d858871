package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.fragment.OrderFragment;

/** A service row of an order's product in the orders list (item_order_product_service); OrderFragmentBinding binds it. */
public abstract class FragmentOrderBindingBase extends ViewDataBinding {

    @Bindable
    protected OrderFragment.OrderFragmentState mFragmentState;

    @NonNull
    public final TextView quantityText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView descriptionText;

    protected FragmentOrderBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView quantityText,
            TextView unitText, ImageView iconImage, TextView priceText, TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.quantityText = quantityText;
        this.unitText = unitText;
        this.iconImage = iconImage;
        this.priceText = priceText;
        this.descriptionText = descriptionText;
    }

    public abstract void setFragmentState(@Nullable OrderFragment.OrderFragmentState fragmentState);
}
