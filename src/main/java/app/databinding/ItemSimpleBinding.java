/*
 * Base binding for a simple row with a root LinearLayout and three text views. The static inflate
 * methods inflate the home_shop_coupon_item layout through ViewDataBinding and cast the result, so
 * callers get a typed binding without naming the concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSimpleBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;






    protected ItemSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutRoot, TextView textFirst, TextView textSecond, TextView textThird
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }

    /**
     * Uses the default DataBindingComponent held by DataBindingUtil, which may be null when none
     * was set.
     */
    @NonNull
    public static ItemSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot follows LayoutInflater: when true and root is non-null, the inflated view is
     * added to root.
     */
    @Deprecated
    @NonNull
    public static ItemSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only when the binding created for home_shop_coupon_item is an
        // ItemSimpleBinding; otherwise it throws ClassCastException.
        return (ItemSimpleBinding) ViewDataBinding.inflateInternal(inflater, com.talletia.zmall.R.layout.home_shop_coupon_item, root, attachToRoot, component);
    }

}
