/*
 * Base binding for the trade-in screen, holding the trade-in text and the RecyclerView of devices;
 * a concrete subclass implements setViewModel to apply a TradeInHandler.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.ui.activity.TradeInActivity;

public abstract class TradeInBinding extends ViewDataBinding {

    @NonNull
    public final TextView textTradeIn;

    @NonNull
    public final RecyclerView recyclerDevices;





    protected TradeInBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View fragmentHome, TextView textTradeIn, RecyclerView recyclerDevices) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textTradeIn = textTradeIn;
        this.recyclerDevices = recyclerDevices;
    }
    /**
     * This class declares no field or getter for the handler, so keeping it is left to the
     * implementing subclass.
     */
    public abstract void setViewModel(@Nullable TradeInActivity.TradeInHandler viewModel);


}
