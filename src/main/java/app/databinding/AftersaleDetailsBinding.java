/*
 * Holds the views of an after-sale details screen as public final fields, plus a bindable
 * DetailsModel. A concrete subclass must supply setViewModel, and getViewModel reads back the
 * stored field, which is null until a model is set.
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

import com.talletia.zmall.ui.activity.AftersaleDetailsActivity;
import com.talletia.zmall.ui.wight.TimeLineView;

public abstract class AftersaleDetailsBinding extends ViewDataBinding {
    @NonNull
    public final TextView refundNoText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView createTimeText;

    @NonNull
    public final TimeLineView timeLine;

    @Bindable
    protected AftersaleDetailsActivity.DetailsModel viewModel;

    protected AftersaleDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout headerLayout, View line, TextView orderNoText, TextView statusText,
            TextView orderNoLabel, TextView statusLabel, TextView timeLabel, LinearLayout timeLayout,
            TextView expectTimeLabel, TextView timeText, TimeLineView timeLineView) {
        // The super call comes first. Fields are filled from arguments with different names:
        // refundNoText from orderNoText, actionText from statusText, createTimeText from timeText.
        // Callers therefore pass views by argument position, not by field name.
        super(_bindingComponent, _root, _localFieldCount);
        this.refundNoText = orderNoText;
        this.actionText = statusText;
        this.createTimeText = timeText;
        this.timeLine = timeLineView;
    }

    public abstract void setViewModel(@Nullable AftersaleDetailsActivity.DetailsModel detailsModel);

    @Nullable
    public AftersaleDetailsActivity.DetailsModel getViewModel() {
        return viewModel;
    }
}
