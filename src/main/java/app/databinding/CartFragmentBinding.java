/*
 * Keeps references to a row's title, subtitle, badge and icon views and the gift entry bound to
 * it; it has no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.fragment.home.CartFragment;

public abstract class CartFragmentBinding extends ViewDataBinding {

    /**
     * Null until a value is assigned.
     */
    @Bindable
    protected CartFragment.GiftEntry mViewModel;

    @NonNull
    public final TextView textBadge;

    @NonNull
    public final TextView textSubtitle;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final ImageView imageIcon;

    /**
     * Views arrive by position: the first TextView becomes textTitle, the second textSubtitle and
     * the third textBadge.
     */
    protected CartFragmentBinding(Object obj, View view, int i, TextView textView,
                                  TextView textView2, ImageView imageView, TextView textView3) {
        super(obj, view, i);

        this.textBadge = textView3;
        this.textSubtitle = textView2;
        this.textTitle = textView;
        this.imageIcon = imageView;
    }
}
