/*
 * Holds the container LinearLayout of a menu row and a bindable MyFragment.MenuItemViewModel, both
 * passed in by a generated subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.fragment.home.MyFragment;

public abstract class MyBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    @Bindable
    protected MyFragment.MenuItemViewModel model;

    protected MyBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
