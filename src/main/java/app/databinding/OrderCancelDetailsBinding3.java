/*
 * Holds the reason and title TextViews of an order-cancel item with a bindable OrderCancelItem.
 * The constructor stores reasonText, then titleText, in the fields of the same name after the
 * super call.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.OrderCancelDetailsActivity;

public abstract class OrderCancelDetailsBinding3 extends ViewDataBinding {
    @NonNull
    public final TextView reasonText;

    @NonNull
    public final TextView titleText;

    @Bindable
    protected OrderCancelDetailsActivity.OrderCancelItem mViewModel;

    protected OrderCancelDetailsBinding3(Object _bindingComponent, View _root, int _localFieldCount, TextView reasonText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reasonText = reasonText;
        this.titleText = titleText;
    }
}
