/*
 * Holds the check icon and the title, amount and expiry TextViews of a voucher selection row, plus
 * a bindable VoucherSelectListActivity.VoucherSelectViewModel, supplied by a generated subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.VoucherSelectListActivity;

public abstract class VoucherSelectListBinding3 extends ViewDataBinding {
    @NonNull
    public final ImageView checkIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView expiryText;

    @Bindable
    protected VoucherSelectListActivity.VoucherSelectViewModel model;

    /**
     * checkIcon keeps its name, while voucherTitle, voucherAmount and voucherExpire are stored as
     * titleText, amountText and expiryText.
     */
    protected VoucherSelectListBinding3(Object _bindingComponent, View _root, int _localFieldCount, ImageView checkIcon,
                                        TextView voucherTitle, TextView voucherAmount, TextView voucherExpire) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkIcon = checkIcon;
        this.titleText = voucherTitle;
        this.amountText = voucherAmount;
        this.expiryText = voucherExpire;
    }
}
