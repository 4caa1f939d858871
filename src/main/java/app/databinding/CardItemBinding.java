/*
 * Exposes the views of a card-style list item (cover image, title, subtitle, price) and inflates
 * that layout through data binding. Both inflate overloads end in inflateInternal, which creates
 * the binding for the layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardRoot;

    @NonNull
    public final ImageView imageCover;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textSubtitle;
    @NonNull
    public final TextView textPrice;

    /**
     * Only five of the passed views are kept, chosen by argument position: the first ImageView,
     * the first two TextViews and the third TextView.
     */
    protected CardItemBinding(Object obj, View view, int i, CardView cardView, ImageView imageView,
                               ImageView imageView2, RelativeLayout relativeLayout,
                               TextView textView, TextView textView2, RelativeLayout relativeLayout2, TextView textView3) {
        super(obj, view, i);

        this.cardRoot = cardView;
        this.imageCover = imageView;
        this.textTitle = textView;
        this.textSubtitle = textView2;
        this.textPrice = textView3;
    }

    /**
     * Uses the default DataBindingComponent so callers need not pass one. z is forwarded as
     * attachToParent, so with true the inflated root is added to viewGroup.
     */
    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                                          boolean z) {
        return inflate(layoutInflater, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                                          boolean z, @Nullable Object obj) {
        // The cast relies on the layout id mapping to a binding of this class.
        return (CardItemBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131493262, viewGroup, z, obj);
    }
}
