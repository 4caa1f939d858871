/*
 * Base binding for a payment screen that exposes the pay button, the item RecyclerView, a total
 * TextView, a RelativeLayout container and a hint TextView. It also holds a
 * PayActivity.PayViewModel that subclasses store through setModel and callers read through
 * getModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.ui.activity.PayActivity;

public abstract class PayBinding2 extends ViewDataBinding {
    @NonNull
    public final AppCompatButton payButton;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView hintText;

    @Bindable
    protected PayActivity.PayViewModel model;

    /**
     * Of the ten views passed in, five are kept; appbar, divider, tipText, the totalText argument
     * and backButton are dropped. The totalText field receives the totalTip argument, toolbar is
     * stored as container and alipayText as hintText.
     */
    protected PayBinding2(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout appbar,
                          View divider, AppCompatButton payButton, RecyclerView itemList, TextView tipText,
                          TextView totalText, TextView totalTip, ImageView backButton, RelativeLayout toolbar,
                          TextView alipayText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.payButton = payButton;
        this.itemList = itemList;
        this.totalText = totalTip;
        this.container = toolbar;
        this.hintText = alipayText;
    }

    /**
     * getModel below only returns the protected field, so it yields null until a subclass has
     * stored a model there.
     */
    public abstract void setModel(@Nullable PayActivity.PayViewModel model);

    @Nullable
    public PayActivity.PayViewModel getModel() {
        return model;
    }
}
