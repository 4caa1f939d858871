/*
 * Base binding with no bindable variable of its own; it forwards the binding component, root view
 * and observable-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CommonBinding extends ViewDataBinding {

    protected CommonBinding(Object _bindingComponent, View _root, int _localFieldCount, View loadmore) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
