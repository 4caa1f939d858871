package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.ShippingSelectActivity;

/** The shipping choice screen's layout (activity_shipping_select): express or pick-up, the pick-up address and OK. */
public abstract class ShippingSelectBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatButton zitiOption;
    @NonNull
    public final RelativeLayout expressOption;
    @NonNull
    public final ImageView expressRadio;
    @NonNull
    public final ImageView zitiRadio;
    @NonNull
    public final RelativeLayout zitiListOption;
    @NonNull
    public final CardView zitiAddressLayout;
    @NonNull
    public final TextView zitiAddressName;
    @NonNull
    public final RelativeLayout zitiSelectOption;
    /** The pick-up row, hidden where the shop offers no pick-up: the row that selects it. */
    @NonNull
    public final RelativeLayout zitiLayout;

    @Bindable
    protected ShippingSelectActivity.SelectionActions presenter;

    protected ShippingSelectBindingBase(Object bindingComponent, View root, int localFieldCount, View divider,
                                        AppCompatButton zitiOption, RelativeLayout expressOption, ImageView expressRadio,
                                        ImageView zitiRadio, RelativeLayout zitiListOption, CardView zitiAddressLayout,
                                        TextView zitiAddressName, RelativeLayout zitiSelectOption) {
        super(bindingComponent, root, localFieldCount);
        this.zitiOption = zitiOption;
        this.expressOption = expressOption;
        this.expressRadio = expressRadio;
        this.zitiRadio = zitiRadio;
        this.zitiListOption = zitiListOption;
        this.zitiAddressLayout = zitiAddressLayout;
        this.zitiAddressName = zitiAddressName;
        this.zitiSelectOption = zitiSelectOption;
        this.zitiLayout = zitiSelectOption;
    }

    public abstract void setPresenter(@Nullable ShippingSelectActivity.SelectionActions presenter);

    @Nullable
    public ShippingSelectActivity.SelectionActions getPresenter() {
        return presenter;
    }
}
