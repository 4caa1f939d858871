/*
 * Holds a left and a right text view plus the exchange item bound to them; binding logic lives in
 * an implementing class.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.Lottery9GridActivity;

public abstract class LotteryGridBinding extends ViewDataBinding {
    /**
     * Null until a value is assigned.
     */
    @Bindable
    protected Lottery9GridActivity.ExchangeItem mViewModel;

    @NonNull
    public final TextView textLeft;

    @NonNull
    public final TextView textRight;

    /**
     * textLeft takes the first TextView argument and textRight the second.
     */
    protected LotteryGridBinding(Object obj, View view, int i,
                                           TextView textView, TextView textView2) {
        super(obj, view, i);
        this.textLeft = textView;
        this.textRight = textView2;
    }
}
