/*
 * Base binding for a cart promotion row: an icon, three text views and a bindable PromotionItem
 * that a concrete subclass reads when it binds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.fragment.home.CartFragment;

public abstract class CartBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;






    /**
     * Protected and without a setter in this class, so only a subclass or code in this package can
     * assign it.
     */
    @Bindable
    protected CartFragment.PromotionItem viewModel;

    protected CartBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageIcon, TextView textFirst, TextView textSecond, TextView textThird) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageIcon = imageIcon;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }

}
