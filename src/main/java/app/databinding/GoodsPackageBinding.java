/*
 * Base binding for the goods package screen: it exposes the AmountView quantity widget, the submit
 * button, the goods list container, the bottom bar and the total text, plus a bindable
 * PriceActions object. Callers set the model through the abstract setViewModel, the concrete
 * subclass applies it to the views, and getViewModel reads it back.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.GoodsPackageActivity;
import com.talletia.zmall.ui.wight.AmountView;

public abstract class GoodsPackageBinding extends ViewDataBinding {

    @NonNull
    public final AmountView amountView;

    @NonNull
    public final AppCompatButton buttonSubmit;

    @NonNull
    public final LinearLayout goodsList;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final TextView textTotal;







    @Bindable
    protected GoodsPackageActivity.PriceActions viewModel;

    /**
     * Views of the same type sit next to each other here, so the caller's argument order alone
     * decides which LinearLayout becomes goodsList and which becomes layoutBottom.
     */
    protected GoodsPackageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AmountView amountView, RelativeLayout layoutPrice, LinearLayout goodsList, RelativeLayout layoutRelationed
        , AppCompatButton buttonSubmit, LinearLayout layoutBottom, TextView textTotal, TextView textTitle
        , View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountView = amountView;
        this.buttonSubmit = buttonSubmit;
        this.goodsList = goodsList;
        this.layoutBottom = layoutBottom;
        this.textTotal = textTotal;
    }
    /**
     * Abstract so each concrete binding decides how the PriceActions object drives the views.
     */
    public abstract void setViewModel(@Nullable GoodsPackageActivity.PriceActions viewModel);

    /**
     * Returns the protected field as is; null while nothing has been assigned.
     */
    @Nullable
    public GoodsPackageActivity.PriceActions getViewModel() {
        return viewModel;
    }


}
