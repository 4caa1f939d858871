package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.HuodongActivity;

public abstract class HuodongBaseBinding extends ViewDataBinding {

    @Bindable
    protected HuodongActivity.HeaderView viewModel;
    @NonNull
    public final TextView sessionHintView;
    @NonNull
    public final ImageView activityImage;
    @NonNull
    public final LinearLayout timeLayout;
    @NonNull
    public final TextView hoursTextView;
    @NonNull
    public final TextView minutesTextView;
    @NonNull
    public final TextView secondsTextView;

    protected HuodongBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView sessionHintView,
                                 ImageView activityImage, LinearLayout timeLayout, TextView hoursTextView,
                                 TextView minutesTextView, TextView secondsTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sessionHintView = sessionHintView;
        this.activityImage = activityImage;
        this.timeLayout = timeLayout;
        this.hoursTextView = hoursTextView;
        this.minutesTextView = minutesTextView;
        this.secondsTextView = secondsTextView;
    }

    public abstract void setViewModel(@Nullable HuodongActivity.HeaderView viewModel);

    @Nullable
    public HuodongActivity.HeaderView getViewModel() {
        return viewModel;
    }
}
