/*
 * Abstract binding base that keeps an ImageView and four TextViews as public final fields and
 * holds a bindable AfterSaleFragment.AfterSaleItem in presenter. The constructor stores each view
 * once, after the superclass has registered the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.fragment.AfterSaleFragment;

public abstract class ItemAfterSaleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageIcon;
    @NonNull
    public final TextView textLabel1;
    @NonNull
    public final TextView textLabel2;
    @NonNull
    public final TextView textLabel3;
    @NonNull
    public final TextView textLabel4;
    @Bindable
    protected AfterSaleFragment.AfterSaleItem presenter;

    /**
     * The four TextViews share a type, so a swapped argument compiles but shows data in the wrong
     * label; keep this order.
     */
    protected ItemAfterSaleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageIcon, TextView textLabel1, TextView textLabel2, TextView textLabel3, TextView textLabel4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageIcon = imageIcon;
        this.textLabel1 = textLabel1;
        this.textLabel2 = textLabel2;
        this.textLabel3 = textLabel3;
        this.textLabel4 = textLabel4;
    }
}
