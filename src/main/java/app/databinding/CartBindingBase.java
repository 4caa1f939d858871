package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.ui.fragment.home.CartFragment;
import com.talletia.zmall.ui.wight.AmountView;

public abstract class CartBindingBase extends ViewDataBinding {

    @NonNull
    public final AmountView amountView;

    @NonNull
    public final RecyclerView itemsRecycler;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView specText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView promotionText;

    @NonNull
    public final ImageView checkBox;

    @NonNull
    public final RecyclerView servicesRecycler;

    @NonNull
    public final TextView promotionTag;

    @NonNull
    public final TextView subtitle;

    @Bindable
    protected CartFragment.ProductItem viewModel;

    protected CartBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AmountView amountView, RecyclerView itemsRecycler, TextView couponText, ImageView imageView
        , TextView specText, TextView priceText, TextView promotionText, TextView amountText, ImageView checkBox
        , RecyclerView servicesRecycler, TextView selectAllText, TextView promotionTag, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountView = amountView;
        this.itemsRecycler = itemsRecycler;
        this.imageView = imageView;
        this.specText = specText;
        this.priceText = priceText;
        this.promotionText = promotionText;
        this.checkBox = checkBox;
        this.servicesRecycler = servicesRecycler;
        this.promotionTag = promotionTag;
        this.subtitle = subtitle;
    }
}
