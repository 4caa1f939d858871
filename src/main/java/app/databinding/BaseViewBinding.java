/*
 * Abstract binding base that adds nothing and passes its three constructor arguments straight to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseViewBinding extends ViewDataBinding {
    protected BaseViewBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
