/*
 * Binds a notification request form made of email, phone and content inputs, a hint label, a close
 * image and a confirm button. The form model is stored by a subclass through the abstract setter
 * and read back with the getter, which returns null before one is set.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.GoodsNotifyActivity;

public abstract class GoodsNotifyBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final EditText contentInput;
    @NonNull
    public final TextView hintText;

    protected GoodsNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount, View copyright, AppCompatButton confirmButton, View icon, View header, EditText emailInput, EditText phoneInput, ImageView closeImage, RelativeLayout emailFrame, EditText contentInput, TextView hintText, RelativeLayout phoneFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.closeImage = closeImage;
        this.contentInput = contentInput;
        this.hintText = hintText;
    }

    @Bindable
    protected GoodsNotifyActivity.NotifyForm viewModel;

    public abstract void setViewModel(@Nullable GoodsNotifyActivity.NotifyForm viewModel);

    /**
     * Returns the last stored form, or null before one is set.
     */
    @Nullable
    public GoodsNotifyActivity.NotifyForm getViewModel() {
        return viewModel;
    }
}
