/*
 * Exposes the views of a nine-cell lottery screen as public final fields: the draw button, the
 * lottery view, the timer, the hint, the prize name and the ticket count. It also holds the
 * screen's view model as a bindable property. The constructor passes the component, root and
 * observable-slot count to ViewDataBinding and stores the views. The setter is abstract, so how a
 * view model reaches the views is decided by a subclass, while getViewModel only returns the
 * stored value.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.Lottery9GridActivity;
import com.talletia.zmall.ui.wight.LotteryView;

public abstract class LotteryBinding extends ViewDataBinding {

    @Bindable
    protected Lottery9GridActivity.LotteryViewModel viewModel;


    @NonNull
    public final TextView hintView;

    @NonNull
    public final TextView timerView;

    @NonNull
    public final LotteryView lotteryView;

    @NonNull
    public final AppCompatButton drawButton;

    @NonNull
    public final TextView prizeNameView;

    @NonNull
    public final RelativeLayout gridLayout;

    @NonNull
    public final TextView ticketsView;

    protected LotteryBinding(
            Object component,
            View root,
            int localFieldCount,
            View headerLayout,
            AppCompatButton drawButton,
            TextView prizeNameView,
            RelativeLayout gridLayout,
            TextView hintView,
            LotteryView lotteryView,
            TextView ticketsView,
            TextView timerView) {
        super(component, root, localFieldCount);
        this.drawButton = drawButton;
        this.prizeNameView = prizeNameView;
        this.gridLayout = gridLayout;
        this.hintView = hintView;
        this.lotteryView = lotteryView;
        this.ticketsView = ticketsView;
        this.timerView = timerView;
    }

    @Nullable
    public Lottery9GridActivity.LotteryViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Null is accepted, as the annotation states, and getViewModel then returns null.
     */
    public abstract void setViewModel(@Nullable Lottery9GridActivity.LotteryViewModel viewModel);



}
