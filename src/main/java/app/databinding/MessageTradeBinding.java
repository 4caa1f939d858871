/*
 * Holds the title, icon, price and status views of a trade message item plus a bindable
 * TradeMessageItem. The constructor stores those four views after the super call.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.fragment.MessageTradeFragment;

public abstract class MessageTradeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView titleText;

    @Bindable
    protected MessageTradeFragment.TradeMessageItem mViewModel;

    /**
     * Callers pass views in this positional order, with the RelativeLayout argument second,
     * between titleText and iconImage.
     */
    protected MessageTradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView titleText, RelativeLayout root, ImageView iconImage, TextView priceText,
                                  TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.priceText = priceText;
        this.statusText = statusText;
    }
}
