/*
 * Base binding for a phone-binding form that exposes the submit button, the phone, code and
 * password inputs, the clear icon and the send-code text. It also carries a
 * BindPhoneFragment.BindPhoneForm model, which subclasses store through setModel and callers read
 * through getModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.login.BindPhoneFragment;

public abstract class BindPhoneBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final EditText codeInput;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final TextView sendCodeText;

    @Bindable
    protected BindPhoneFragment.BindPhoneForm model;

    /**
     * Of the twelve views passed in, six are kept; logo, passwordLayout, passwordIcon,
     * phoneLayout, codeLayout and root are dropped, so none of those can be reached through this
     * class's fields.
     */
    protected BindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, View logo, AppCompatButton button,
                               View passwordLayout, View passwordIcon, EditText phoneInput, EditText codeInput, EditText passwordInput,
                               ImageView clearButton, RelativeLayout phoneLayout, LinearLayout codeLayout, TextView sendCode,
                               RelativeLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        // The button argument is exposed as submitButton and sendCode as sendCodeText, while the
        // inputs and clearButton keep their names.
        this.submitButton = button;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.passwordInput = passwordInput;
        this.clearButton = clearButton;
        this.sendCodeText = sendCode;
    }

    public abstract void setModel(@Nullable BindPhoneFragment.BindPhoneForm model);

    @Nullable
    public BindPhoneFragment.BindPhoneForm getModel() {
        return model;
    }
}
