/*
 * Base binding for the order cancellation details screen: it keeps the order number and status
 * texts, the RecyclerView of steps, the reason text and a TimeLineView, with a bindable
 * OrderCancelViewModel. Callers set the model through the abstract setViewModel, a concrete
 * subclass applies it, and getViewModel reads it back.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.ui.activity.OrderCancelDetailsActivity;
import com.talletia.zmall.ui.wight.TimeLineView;

public abstract class OrderCancelDetailsBinding extends ViewDataBinding {

    @NonNull
    public final TextView textOrderNo;

    @NonNull
    public final TextView textOrderStatus;

    @NonNull
    public final RecyclerView recyclerSteps;

    @NonNull
    public final TextView textReason;

    @NonNull
    public final TimeLineView timeLine;







    @Bindable
    protected OrderCancelDetailsActivity.OrderCancelViewModel viewModel;

    /**
     * Several TextView parameters are adjacent, so a swap in the caller's order would bind the
     * wrong view to textOrderNo, textOrderStatus or textReason without any compile error.
     */
    protected OrderCancelDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout layoutOrder, View layout, TextView textOrderNo, TextView textOrderStatus
        , TextView textStatus, TextView textTitle, LinearLayout layoutLeft, LinearLayout layoutRight
        , RecyclerView recyclerSteps, TextView textReason, TimeLineView timeLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textOrderNo = textOrderNo;
        this.textOrderStatus = textOrderStatus;
        this.recyclerSteps = recyclerSteps;
        this.textReason = textReason;
        this.timeLine = timeLine;
    }
    /**
     * Abstract so the concrete binding decides how the model reaches the texts, list and timeline.
     */
    public abstract void setViewModel(@Nullable OrderCancelDetailsActivity.OrderCancelViewModel viewModel);

    /**
     * Returns the stored model as is; null until one is assigned.
     */
    @Nullable
    public OrderCancelDetailsActivity.OrderCancelViewModel getViewModel() {
        return viewModel;
    }

}
