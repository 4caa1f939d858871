package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.MyPresellActivity;

public abstract class MyPresellBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView nameText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView labelText;

    @Bindable
    protected MyPresellActivity.PresellItem mViewModel;

    protected MyPresellBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView albumTitle, TextView albumCard,
                                   ImageView nameText, TextView albumLine, TextView priceText, TextView statusText, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.priceText = priceText;
        this.statusText = statusText;
        this.labelText = labelText;
    }

    public abstract void setViewModel(@Nullable MyPresellActivity.PresellItem viewModel);
}
