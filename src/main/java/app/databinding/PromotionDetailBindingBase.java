package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.ui.activity.PromotionDetailActivity;

public abstract class PromotionDetailBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final RelativeLayout headerView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView titleView;

    @Bindable
    protected PromotionDetailActivity.PromotionViewModel presenter;

    protected PromotionDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, View divider,
                                         TextView subtitleView, RelativeLayout info, RelativeLayout headerView, RecyclerView recyclerView,
                                         TextView priceView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.subtitleView = subtitleView;
        this.headerView = headerView;
        this.recyclerView = recyclerView;
        this.priceView = priceView;
        this.titleView = titleView;
    }

    @Nullable
    public PromotionDetailActivity.PromotionViewModel getPresenter() {
        return presenter;
    }

    public abstract void setPresenter(@Nullable PromotionDetailActivity.PromotionViewModel presenter);
}
