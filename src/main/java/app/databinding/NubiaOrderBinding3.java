/*
 * Holds four text views of a product row and the product item bound to them; binding logic lives
 * in an implementing class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.NubiaOrderActivity;

public abstract class NubiaOrderBinding3 extends ViewDataBinding {
    /**
     * Null until a value is assigned.
     */
    @Bindable
    protected NubiaOrderActivity.ProductItem mViewModel;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textFour;

    /**
     * textOne, textTwo and textThree take the first three TextView arguments in order, and
     * textFour takes the fifth. The ImageView and the fourth TextView are passed but not kept.
     */
    protected NubiaOrderBinding3(Object obj, View view, int i, ImageView imageView, TextView textView,
                                 TextView textView2, TextView textView3, TextView textView4,
                                 TextView textView5) {
        super(obj, view, i);

        this.textOne = textView;
        this.textTwo = textView2;
        this.textThree = textView3;
        this.textFour = textView5;
    }
}
