/*
 * Declares the typed view fields of a checkable list-item layout: a check box, three text views
 * and the root RelativeLayout. It also provides static factories that inflate that layout through
 * the data-binding runtime. The protected constructor only stores the views that a subclass hands
 * it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCheckableBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final RelativeLayout itemLayout;

    /**
     * The three label arguments fill nameText, phoneText and addressText, in that order.
     */
    protected ItemCheckableBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout root2, AppCompatCheckBox checkBox2, TextView labelFirst2, TextView labelSecond2, TextView labelThird2) {
        super(bindingComponent, view, localFieldCount);
        this.itemLayout = root2;
        this.checkBox = checkBox2;
        this.nameText = labelFirst2;
        this.phoneText = labelSecond2;
        this.addressText = labelThird2;
    }

    @NonNull
    public static ItemCheckableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root2, boolean attachToRoot) {
        // Uses the app-wide default binding component, then defers to the four-argument overload.
        return inflate(inflater, root2, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCheckableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root2, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns a generic binding, and the cast holds only if the layout
        // resource maps to this binding type.
        return (ItemCheckableBinding) ViewDataBinding.inflateInternal(inflater, 2131493260, root2, attachToRoot, component);
    }
}
