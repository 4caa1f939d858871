/*
 * Abstract binding for a row that shows an OrderCancelActivity.ReasonItem. It holds one ImageView
 * as iconView plus the bindable item, and it declares no accessor for that item, so only
 * subclasses set or read it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.OrderCancelActivity;

public abstract class OrderCancelBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    // data
    @Bindable
    protected OrderCancelActivity.ReasonItem mViewModel;

    protected OrderCancelBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView1) {
        super(_bindingComponent, _root, _localFieldCount);

        iconView = iconView1;
    }

}
