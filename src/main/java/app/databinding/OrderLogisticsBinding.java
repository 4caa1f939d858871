/*
 * Exposes the logistics detail layout's title TextView and RecyclerView with a bindable
 * OrderLogisticsDetailActivity.OrderLogisticsViewModel, which is read through getViewModel and
 * assigned via the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.ui.activity.OrderLogisticsDetailActivity;

public abstract class OrderLogisticsBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final RecyclerView listView;
    @Bindable
    protected OrderLogisticsDetailActivity.OrderLogisticsViewModel viewModel;

    /**
     * Arguments are positional: titleContainer, titleView, actionLayout, then listView. Only
     * titleView and listView become the public fields.
     */
    protected OrderLogisticsBinding(Object component, View rootView,
                                    int flagCount,
                                    View titleContainer,
                                    @NonNull TextView titleView,
                                    @NonNull LinearLayout actionLayout,
                                    @NonNull RecyclerView listView) {
        super(component, rootView, flagCount);

        this.titleView = titleView;
        this.listView = listView;
    }

    /**
     * Returns the protected field directly; the result is null until something assigns it.
     */
    public @Nullable
    OrderLogisticsDetailActivity.OrderLogisticsViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable OrderLogisticsDetailActivity.OrderLogisticsViewModel ViewModel);
}
