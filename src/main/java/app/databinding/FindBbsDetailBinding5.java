/*
 * Holds the content and title TextViews of a detail item plus a bindable BbsReplyItem. The
 * constructor stores each passed view in the field of the same name after the super call.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.FindBbsDetailActivity;

public abstract class FindBbsDetailBinding5 extends ViewDataBinding {
    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView titleText;

    @Bindable
    protected FindBbsDetailActivity.BbsReplyItem mViewModel;

    protected FindBbsDetailBinding5(Object _bindingComponent, View _root, int _localFieldCount,
            TextView contentText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
        this.titleText = titleText;
    }
}
