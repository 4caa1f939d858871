package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.FeedbackListActivity;

/** The feedback list's row (item_feedback): its content text, with the row's view model. */
public abstract class FeedbackItemBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView contentText;

    @Bindable
    protected FeedbackListActivity.FeedbackItemViewModel viewModel;

    protected FeedbackItemBindingBase(Object component, View root, int localFieldCount, TextView contentText, RelativeLayout line, ImageView rightIcon) {
        super(component, root, localFieldCount);
        this.contentText = contentText;
    }
}
