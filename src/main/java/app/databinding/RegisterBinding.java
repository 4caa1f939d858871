/*
 * Base binding for a registration form that exposes its inputs, the captcha image, the agreement
 * and gender checkboxes, the register button, the form layout and three link-style TextViews. It
 * also holds a RegisterFragment.RegisterViewModel that subclasses store through setModel and
 * callers read through getModel.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.login.RegisterFragment;

public abstract class RegisterBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox agreeCheck;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final EditText codeInput;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final EditText confirmInput;

    @NonNull
    public final EditText inviteInput;

    @NonNull
    public final ImageView captchaImage;

    @NonNull
    public final AppCompatButton registerButton;

    @NonNull
    public final ConstraintLayout formLayout;

    /**
     * maleCheck and femaleCheck are two separate CheckBoxes rather than a radio group, so nothing
     * here keeps only one of them checked.
     */
    @NonNull
    public final CheckBox maleCheck;

    @NonNull
    public final CheckBox femaleCheck;

    @NonNull
    public final TextView loginText;

    @NonNull
    public final TextView agreementText;

    @NonNull
    public final TextView policyText;

    @Bindable
    protected RegisterFragment.RegisterViewModel model;

    /**
     * Of the twenty-four views passed in, fourteen are kept; backButton, phoneLayout, phoneClear,
     * phoneDivider, codeClear, passwordClear, codeLayout, passwordLayout, confirmLayout and root
     * are not reachable through this class's fields.
     */
    protected RegisterBinding(Object _bindingComponent, View _root, int _localFieldCount, View backButton,
                              AppCompatCheckBox agreeCheck, EditText phoneInput, ConstraintLayout phoneLayout, View phoneClear,
                              View phoneDivider, View codeClear, View passwordClear, EditText codeInput, EditText passwordInput,
                              EditText confirmInput, EditText inviteInput, ImageView captchaImage, ConstraintLayout codeLayout,
                              ConstraintLayout passwordLayout, ConstraintLayout confirmLayout, AppCompatButton registerButton,
                              ConstraintLayout formLayout, CheckBox maleCheck, CheckBox femaleCheck, TextView login,
                              ConstraintLayout root, TextView userAgreement, TextView privacyPolicy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeCheck = agreeCheck;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.inviteInput = inviteInput;
        this.captchaImage = captchaImage;
        this.registerButton = registerButton;
        this.formLayout = formLayout;
        this.maleCheck = maleCheck;
        this.femaleCheck = femaleCheck;
        // login, userAgreement and privacyPolicy are stored as loginText, agreementText and
        // policyText; every other kept view keeps its argument name.
        this.loginText = login;
        this.agreementText = userAgreement;
        this.policyText = privacyPolicy;
    }

    /**
     * getModel below only returns the protected field, so it yields null until a subclass has
     * stored a model there.
     */
    public abstract void setModel(@Nullable RegisterFragment.RegisterViewModel model);

    @Nullable
    public RegisterFragment.RegisterViewModel getModel() {
        return model;
    }
}
