/*
 * Declares the data-binding contract for the customer service screen: concrete bindings extend the
 * base class and must accept the screen's view model, which may be null, through setHandler.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.CustomerServiceActivity;

public abstract class CustomerServiceBinding extends ViewDataBinding {

    protected CustomerServiceBinding(Object component, View root, int localFieldCount,
                                     View url) {
        super(component, root, localFieldCount);
    }

    public abstract void setHandler(@Nullable CustomerServiceActivity.CustomerServiceViewModel customerServiceViewModel);

}
