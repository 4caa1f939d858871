/*
 * Holds the icon, title and amount views of a reward record item with a bindable RecordItem. The
 * constructor takes six views in a fixed order and copies those three after the super call.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.RewardRecordActivity;

public abstract class RewardRecordBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView amountText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @Bindable
    protected RewardRecordActivity.RecordItem mViewModel;

    protected RewardRecordBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout root, ImageView iconImage, TextView titleText, TextView typeText,
            TextView amountLabel, TextView amountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.amountText = amountText;
    }
}
