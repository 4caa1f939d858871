/*
 * Abstract binding base that keeps one ImageView as a public final field and holds a bindable
 * OrderCancelActivity.OtherReasonItem in presenter. The constructor forwards the framework
 * arguments to ViewDataBinding and stores only the icon.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.OrderCancelActivity;

public abstract class ActivityOrderCancelBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageIcon;
    @Bindable
    protected OrderCancelActivity.OtherReasonItem presenter;

    protected ActivityOrderCancelBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageIcon = imageIcon;
    }
}
