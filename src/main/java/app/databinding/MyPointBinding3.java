/*
 * Abstract data-binding base for a points screen. It exposes the points, exchange and history text
 * views, a MultiStateView and an XRecyclerView as final fields that the constructor fills once. A
 * subclass's setViewModel stores the bindable MyPointActivity.ViewModel, and getViewModel reads it
 * back, returning null until one is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kennyc.view.MultiStateView;
import com.talletia.zmall.ui.activity.MyPointActivity;
import com.talletia.zmall.ui.wight.XRecyclerView;

public abstract class MyPointBinding3 extends ViewDataBinding {

    @NonNull
    public final TextView tvPoints;
    @NonNull
    public final TextView tvExchange;
    @NonNull
    public final MultiStateView multiStateView;
    @NonNull
    public final TextView tvHistory;
    @NonNull
    public final XRecyclerView recyclerView;
    /**
     * Written only through the subclass setter; getViewModel returns this same reference.
     */
    @Bindable
    protected MyPointActivity.ViewModel viewModel;

    protected MyPointBinding3(Object component, View view, int index, View placeholderView, TextView tvPoints, TextView tvExchange, MultiStateView multiStateView, TextView tvHistory, XRecyclerView recyclerView) {
        super(component, view, index);
        this.tvPoints = tvPoints;
        this.tvExchange = tvExchange;
        this.multiStateView = multiStateView;
        this.tvHistory = tvHistory;
        this.recyclerView = recyclerView;
    }

    @Nullable
    public MyPointActivity.ViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(@Nullable MyPointActivity.ViewModel viewModel);

}
