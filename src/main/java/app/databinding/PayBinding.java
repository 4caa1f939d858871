/*
 * Holds two image views and two text views of a payment row and the pay item bound to them;
 * binding logic lives in an implementing class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.PayActivity;

public abstract class PayBinding extends ViewDataBinding {

    /**
     * Null until a value is assigned.
     */
    @Bindable
    protected PayActivity.PayItem mViewModel;

    @NonNull
    public final ImageView imageLeft;

    @NonNull
    public final ImageView imageRight;

    @NonNull
    public final TextView textLeft;

    @NonNull
    public final TextView textRight;

    /**
     * Views are kept in argument order: the first ImageView and first TextView become the left
     * views, the second ones the right.
     */
    protected PayBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2,
                                   TextView textView, TextView textView2) {
        super(obj, view, i);

        this.imageLeft = imageView;
        this.imageRight = imageView2;
        this.textLeft = textView;
        this.textRight = textView2;
    }
}
