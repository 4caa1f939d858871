/*
 * Base binding with no view fields, only a bindable FindFragment.ImagePreviewItem model; its
 * constructor passes the component, root and field count straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.fragment.home.FindFragment;

public abstract class FindBinding extends ViewDataBinding {
    @Bindable
    protected FindFragment.ImagePreviewItem model;

    protected FindBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
