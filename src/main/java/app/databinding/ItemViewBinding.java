/*
 * Wraps an item layout holding an icon, a title and a constraint root, and inflates it through the
 * data binding library. The three-argument inflate passes the library's default binding component
 * to the four-argument one, which inflates a fixed layout resource and casts the result to this
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemViewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout rootLayout;

    protected ItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, TextView titleText, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }

    /**
     * Preferred overload; it supplies the default component, so callers need no component of their
     * own.
     */
    @NonNull 
    public static ItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull 
    public static ItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only when that layout resource resolves to this binding class; otherwise
        // it throws ClassCastException.
        return (ItemViewBinding) ViewDataBinding.inflateInternal(inflater, 2131493080, root, attachToRoot, component);
    }
}
