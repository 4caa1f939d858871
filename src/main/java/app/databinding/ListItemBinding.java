/*
 * Holds the title, content and container views of a list item, and offers static inflate methods
 * that build the binding by inflating that layout. The three-argument form uses the default
 * binding component and delegates to the four-argument form, which passes the layout resource to
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView titleText;

    protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, TextView contentText, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.contentText = contentText;
        this.container = container;
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed through unchanged, so attaching behaves as it does in
        // LayoutInflater.inflate.
        return ViewDataBinding.inflateInternal(inflater, 2131493095, root, attachToRoot, component);
    }
}
