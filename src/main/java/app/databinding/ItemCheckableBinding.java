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
    public final TextView labelFirst;
    @NonNull
    public final TextView labelSecond;
    @NonNull
    public final TextView labelThird;
    @NonNull
    public final RelativeLayout root;

    protected ItemCheckableBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout root2, AppCompatCheckBox checkBox2, TextView labelFirst2, TextView labelSecond2, TextView labelThird2) {
        super(bindingComponent, view, localFieldCount);
        this.root = root2;
        this.checkBox = checkBox2;
        this.labelFirst = labelFirst2;
        this.labelSecond = labelSecond2;
        this.labelThird = labelThird2;
    }

    @NonNull
    public static ItemCheckableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root2, boolean attachToRoot) {
        return inflate(inflater, root2, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCheckableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root2, boolean attachToRoot, @Nullable Object component) {
        return (ItemCheckableBinding) ViewDataBinding.inflateInternal(inflater, 2131493260, root2, attachToRoot, component);
    }
}
