/*
 * Base binding for the SMS login fragment layout, holding the form container, phone, code and
 * password inputs, the agreement checkbox and two more checkboxes, country, region, city and
 * district layouts, and several label and action texts, plus a bindable
 * LoginSmsFragment.ViewModel. The constructor receives every view of the layout in a fixed order
 * and keeps a subset as public final fields. Callers set the model through the abstract
 * setViewModel, which a concrete subclass implements, and getViewModel reads the stored value
 * back.
 */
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.login.LoginSmsFragment;

public abstract class LoginSmsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layoutForm;

    @NonNull
    public final AppCompatButton buttonLogin;

    @NonNull
    public final RelativeLayout layoutAgreement;

    @NonNull
    public final TextView textTitle;

    /**
     * An AppCompatCheckBox, unlike checkBoxFirst and checkBoxSecond, which are typed as plain
     * framework CheckBox widgets.
     */
    @NonNull
    public final AppCompatCheckBox checkAgree;

    @NonNull
    public final EditText editPhone;

    @NonNull
    public final EditText editCode;

    @NonNull
    public final EditText editPassword;

    @NonNull
    public final EditText editConfirm;

    @NonNull
    public final EditText editNew;

    @NonNull
    public final EditText editRepeat;

    @NonNull
    public final ImageView imageClear;

    @NonNull
    public final RelativeLayout layoutPhone;

    @NonNull
    public final RelativeLayout layoutCode;

    @NonNull
    public final RelativeLayout layoutPasswordMode;

    @NonNull
    public final TextView textSend;

    /**
     * Typed as the framework CheckBox, so AppCompat-specific methods are not available through
     * this field.
     */
    @NonNull
    public final CheckBox checkBoxFirst;

    @NonNull
    public final CheckBox checkBoxSecond;

    @NonNull
    public final TextView textHint;

    @NonNull
    public final RelativeLayout layoutCountry;

    @NonNull
    public final LinearLayout layoutRegion;

    @NonNull
    public final RelativeLayout layoutCity;

    @NonNull
    public final LinearLayout layoutDistrict;

    @NonNull
    public final TextView textLabelFirst;

    @NonNull
    public final TextView textLabelSecond;

    @NonNull
    public final TextView textAction;











    @Bindable
    protected LoginSmsFragment.ViewModel viewModel;

    /**
     * The parameter list holds many views of the same type side by side, so the caller's argument
     * order alone decides which EditText becomes editPhone, editCode, editPassword and so on; a
     * swap still compiles but wires the wrong widget to a field.
     */
    protected LoginSmsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutForm, AppCompatButton buttonLogin, RelativeLayout layoutAgreement
        , TextView textTitle, AppCompatCheckBox checkAgree, View viewStateBar
        , View viewTop, View viewFirst, View viewSecond, EditText editPhone, EditText editCode
        , EditText editPassword, EditText editConfirm, EditText editNew, EditText editRepeat
        , RelativeLayout layoutPicker, ImageView imageClear, RelativeLayout layoutPhone
        , LinearLayout layoutVerify, LinearLayout layoutConfirm, View viewFours, ImageView imageFirst
        , TextView textTips, RelativeLayout layoutCode, TextView textAction, RelativeLayout layoutUsername
        , LinearLayout layoutPassword, RelativeLayout layoutPasswordMode, TextView textSend
        , View viewThird, CheckBox checkBoxFirst, CheckBox checkBoxSecond, TextView textHint
        , RelativeLayout layoutCountry, LinearLayout layoutRegion, RelativeLayout layoutCity
        , LinearLayout layoutDistrict, TextView textLabelFirst, TextView textLabelSecond
        , TextView textGps) {
        // The base class gets the root and observed-field count before any field is set; each
        // final field below is then assigned exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutForm = layoutForm;
        this.buttonLogin = buttonLogin;
        this.layoutAgreement = layoutAgreement;
        this.textTitle = textTitle;
        this.checkAgree = checkAgree;
        this.editPhone = editPhone;
        this.editCode = editCode;
        this.editPassword = editPassword;
        this.editConfirm = editConfirm;
        this.editNew = editNew;
        this.editRepeat = editRepeat;
        this.imageClear = imageClear;
        this.layoutPhone = layoutPhone;
        this.layoutCode = layoutCode;
        this.layoutPasswordMode = layoutPasswordMode;
        this.textSend = textSend;
        this.checkBoxFirst = checkBoxFirst;
        this.checkBoxSecond = checkBoxSecond;
        this.textHint = textHint;
        this.layoutCountry = layoutCountry;
        this.layoutRegion = layoutRegion;
        this.layoutCity = layoutCity;
        this.layoutDistrict = layoutDistrict;
        this.textLabelFirst = textLabelFirst;
        this.textLabelSecond = textLabelSecond;
        this.textAction = textAction;
    }
    /**
     * Abstract so the concrete binding decides which views react to a new model.
     */
    public abstract void setViewModel(@Nullable LoginSmsFragment.ViewModel viewModel);

    /**
     * Returns the stored model as is; null until one has been assigned.
     */
    @Nullable
    public LoginSmsFragment.ViewModel getViewModel() {
        return viewModel;
    }

}
