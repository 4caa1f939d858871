package app.databinding;

import android.view.View;
import android.widget.CheckBox;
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

import com.talletia.zmall.ui.login.FindPwdFragment;

/** The find-password page's binding (fragment_find_pwd), with the views its Impl FindPwdFragmentBinding hands in. */
public abstract class FindPwdBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final EditText imageCodeInput;

    @NonNull
    public final EditText phoneNumberInput;

    @NonNull
    public final EditText newPasswordInput;

    @NonNull
    public final EditText vCodeInput;

    @NonNull
    public final ImageView vCodeImage;

    /** The image code's picture, which a tap reloads (the same view as vCodeImage). */
    @NonNull
    public final ImageView refreshVCodeView;

    @NonNull
    public final CheckBox showPasswordCheck;

    @NonNull
    public final CheckBox showImageCodeCheck;

    @NonNull
    public final TextView vCodeButton;

    @Bindable
    protected FindPwdFragment.FindPwdViewModel viewModel;

    protected FindPwdBinding(Object _bindingComponent, View _root, int _localFieldCount, View avatar,
                             AppCompatButton submitButton, RelativeLayout forgotPwd, View line1, View line2, View line4, View line3,
                             EditText imageCodeInput, EditText phoneNumberInput, EditText newPasswordInput, EditText vCodeInput,
                             ImageView vCodeImage, RelativeLayout imageCodeTitle, RelativeLayout newPasswordConfirmation,
                             LinearLayout imageCodeConfirmation, CheckBox showPasswordCheck, CheckBox showImageCodeCheck,
                             TextView vCodeButton, RelativeLayout phoneNumberHelper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.imageCodeInput = imageCodeInput;
        this.phoneNumberInput = phoneNumberInput;
        this.newPasswordInput = newPasswordInput;
        this.vCodeInput = vCodeInput;
        this.vCodeImage = vCodeImage;
        this.refreshVCodeView = vCodeImage;
        this.showPasswordCheck = showPasswordCheck;
        this.showImageCodeCheck = showImageCodeCheck;
        this.vCodeButton = vCodeButton;
    }

    public abstract void setViewModel(@Nullable FindPwdFragment.FindPwdViewModel viewModel);

    @Nullable
    public FindPwdFragment.FindPwdViewModel getViewModel() {
        return viewModel;
    }
}
