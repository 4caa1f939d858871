/*
 * Base binding for an order entry layout, exposing a button, a header layout, five text views and
 * the RecyclerView of orders, plus a bindable OrderFragment.OrderItem that a concrete subclass
 * reads when it binds.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.ui.fragment.OrderFragment;

public abstract class OrderBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton buttonFirst;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final RelativeLayout layoutFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    @NonNull
    public final TextView textFourth;

    /**
     * A nested list inside this layout; its adapter is set through this field, since the base
     * class sets none.
     */
    @NonNull
    public final RecyclerView recyclerOrders;

    @NonNull
    public final TextView textFifth;






    /**
     * No setter is declared here; the value is assigned by a subclass or by code in this package.
     */
    @Bindable
    protected OrderFragment.OrderItem viewModel;

    /**
     * TextView parameters sit side by side, so the caller's argument order alone decides which
     * view becomes textFirst through textFifth; a swap still compiles.
     */
    protected OrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton buttonFirst, TextView textFirst, RelativeLayout layoutFirst
        , RelativeLayout layoutSecond, TextView textSecond, TextView textLabel
        , TextView textThird, TextView textFourth, RecyclerView recyclerOrders
        , TextView textFifth, LinearLayout layoutLast) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonFirst = buttonFirst;
        this.textFirst = textFirst;
        this.layoutFirst = layoutFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.recyclerOrders = recyclerOrders;
        this.textFifth = textFifth;
    }

}
