/*
 * Connects the SMS login layout to a LoginSmsFragment.ViewModel through the data binding runtime.
 * The constructor maps views into the base class fields, then invalidateAll marks everything dirty
 * and schedules a rebind. Observable fields of the view model report changes through
 * onFieldChange, which sets one bit per field in mDirtyFlags. executeBindings takes and clears
 * those bits, reads only the affected values and pushes them into the views. In the other
 * direction, the inverse listeners copy text and checkbox state from the views back into the same
 * observable fields, so mDirtyFlags is the state both paths share, guarded by synchronizing on
 * this.
 */
package app.databinding;

import android.util.SparseIntArray;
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talletia.zmall.ui.login.LoginSmsFragment;
import command.BindingCommand;
import edittext.BooleanBindingAdapter;
import click.ClickBindingAdapter;

public class LoginSmsBindingImpl extends LoginSmsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps layout view ids to slot numbers 17 through 41 of the 42-entry array that mapBindings
     * fills. The lower slots hold the root and the views that take part in bindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131297009, 17);
        sparseIntArray.put(2131297010, 18);
        sparseIntArray.put(2131296897, 19);
        sparseIntArray.put(2131297229, 20);
        sparseIntArray.put(2131297370, 21);
        sparseIntArray.put(2131296677, 22);
        sparseIntArray.put(2131297594, 23);
        sparseIntArray.put(2131296679, 24);
        sparseIntArray.put(2131297167, 25);
        sparseIntArray.put(2131296891, 26);
        sparseIntArray.put(2131296675, 27);
        sparseIntArray.put(2131297555, 28);
        sparseIntArray.put(2131296676, 29);
        sparseIntArray.put(2131296534, 30);
        sparseIntArray.put(2131297182, 31);
        sparseIntArray.put(2131296975, 32);
        sparseIntArray.put(2131297181, 33);
        sparseIntArray.put(2131297435, 34);
        sparseIntArray.put(2131296338, 35);
        sparseIntArray.put(2131297588, 36);
        sparseIntArray.put(2131297697, 37);
        sparseIntArray.put(2131296803, 38);
        sparseIntArray.put(2131296965, 39);
        sparseIntArray.put(com.talletia.zmall.R.id.checkbox, 40);
        sparseIntArray.put(2131297794, 41);
    }

    /**
     * Slot 0 of the bindings array, the root view itself, held here because the base class has no
     * field for it.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Slot 1; executeBindings attaches the view model's finish command to its clicks.
     */
    @NonNull
    private final ImageView ivBackground;

    /**
     * Inverse binding for editPhone: after each text change it writes the text as a string into
     * the view model's phone field. Both null checks mean edits made before setViewModel, or while
     * the field is null, are dropped. The write fires onFieldChange with bit 0x40, and the rebind
     * sets the same text back; TextViewBindingAdapter.setText leaves the view alone when the text
     * is unchanged, which keeps this round trip from looping.
     */
    private InverseBindingListener phoneNumberListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String phone = TextViewBindingAdapter.getTextString(editPhone);
            LoginSmsFragment.ViewModel viewModel = LoginSmsBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> phone1 = viewModel.getPhone();
                if (phone1 != null) {
                    phone1.set(phone);
                }
            }
        }
    };

    /**
     * Same pattern as the phone listener, copying editCode into the view model's smsCode field
     * (dirty bit 0x1 on the way back).
     */
    private InverseBindingListener smsCodeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String code = TextViewBindingAdapter.getTextString(editCode);
            LoginSmsFragment.ViewModel viewModel = LoginSmsBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> smsCode = viewModel.getSmsCode();
                if (smsCode != null) {
                    smsCode.set(code);
                }
            }
        }
    };

    /**
     * Copies editPassword into the password field; the echo back to the view comes through bit
     * 0x100.
     */
    private InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String password = TextViewBindingAdapter.getTextString(editPassword);
            LoginSmsFragment.ViewModel viewModel = LoginSmsBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> passWord = viewModel.getPassword();
                if (passWord != null) {
                    passWord.set(password);
                }
            }
        }
    };

    /**
     * Copies editConfirm into the confirm-password field; the echo comes through bit 0x80.
     */
    private InverseBindingListener confirmPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String confirmPassword = TextViewBindingAdapter.getTextString(editConfirm);
            LoginSmsFragment.ViewModel viewModel = LoginSmsBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> confirmPassWord = viewModel.getConfirmPassword();
                if (confirmPassWord != null) {
                    confirmPassWord.set(confirmPassword);
                }
            }
        }
    };

    /**
     * Copies editNew into the field returned by getVcode, which executeBindings also reads for
     * editNew under bit 0x200.
     */
    private InverseBindingListener inviteCodeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inviteCode = TextViewBindingAdapter.getTextString(editNew);
            LoginSmsFragment.ViewModel viewModel = LoginSmsBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> inviteCod = viewModel.getVcode();
                if (inviteCod != null) {
                    inviteCod.set(inviteCode);
                }
            }
        }
    };


    /**
     * Copies editRepeat into the nickname field, paired with bit 0x8 for the reverse direction.
     */
    private InverseBindingListener nicknameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String nickName = TextViewBindingAdapter.getTextString(editRepeat);
            LoginSmsFragment.ViewModel viewModel = LoginSmsBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> employeeCode = viewModel.getNickname();
                if (employeeCode != null) {
                    employeeCode.set(nickName);
                }
            }
        }
    };

    /**
     * Checkbox counterpart of the text listeners: on a checked change it stores checkBoxFirst's
     * state in the agreed field, which also drives checkBoxFirst and editConfirm under bit 0x2.
     */
    private InverseBindingListener agreeCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checkedFirst = checkBoxFirst.isChecked();
            LoginSmsFragment.ViewModel viewModel = LoginSmsBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableBoolean checked = viewModel.getAgreed();
                if (checked != null) {
                    checked.set(checkedFirst);
                }
            }

        }
    };

    /**
     * Stores checkBoxSecond's state in the privacy-checked field, which feeds back to
     * checkBoxSecond and editPassword under bit 0x400.
     */
    private InverseBindingListener privacyCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checkedSecond = checkBoxSecond.isChecked();
            LoginSmsFragment.ViewModel viewModel = LoginSmsBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableBoolean checked = viewModel.getPrivacyChecked();
                if (checked != null) {
                    checked.set(checkedSecond);
                }
            }

        }
    };

    /**
     * Pending-change bits. 0x1 to 0x400 stand for local field ids 0 to 10, so each bit is 1 << id.
     * 0x800 marks a new view model and 0x1000 a full invalidation. The field starts with all bits
     * set, and the constructor's call to invalidateAll then replaces that value.
     */
    private long mDirtyFlags = -1L;

    public LoginSmsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 42-entry array, placing the views
        // listed in sViewsWithIds at their mapped slots. sIncludes is null because no included
        // layouts are bound.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    private LoginSmsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 passed up is the number of observable slots this binding can register, matching
        // local field ids 0 to 10 in onFieldChange. Each cast must match the view type in the
        // layout, or construction throws ClassCastException.
        super(bindingComponent, root, 11
                , (LinearLayout) bindings[35]
                , (AppCompatButton) bindings[13]
                , (RelativeLayout) bindings[30]
                , (TextView) bindings[14]
                , (AppCompatCheckBox) bindings[40]
                , (View) bindings[27]
                , (View) bindings[29]
                , (View) bindings[22]
                , (View) bindings[24]
                , (EditText) bindings[9]
                , (EditText) bindings[8]
                , (EditText) bindings[2]
                , (EditText) bindings[3]
                , (EditText) bindings[11]
                , (EditText) bindings[6]
                , (RelativeLayout) bindings[38]
                , (ImageView) bindings[10]
                , (RelativeLayout) bindings[26]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[39]
                , (View) bindings[32]
                , (ImageView) bindings[17]
                , (TextView) bindings[18]
                , (RelativeLayout) bindings[25]
                , (TextView) bindings[33]
                , (RelativeLayout) bindings[31]
                , (LinearLayout) bindings[20]
                , (RelativeLayout) bindings[21]
                , (TextView) bindings[15]
                , (View) bindings[34]
                , (CheckBox) bindings[4], (CheckBox) bindings[7]
                , (TextView) bindings[12]
                , (RelativeLayout) bindings[28]
                , (LinearLayout) bindings[36]
                , (RelativeLayout) bindings[23]
                , (LinearLayout) bindings[37]
                , (TextView) bindings[5]
                , (TextView) bindings[16]
                , (TextView) bindings[41]
        );
        // Clearing the tags drops the markers mapBindings read to find these views, leaving each
        // view's tag free for other use.
        this.buttonLogin.setTag(null);
        this.textTitle.setTag(null);
        this.editPhone.setTag(null);
        this.editCode.setTag(null);
        this.editPassword.setTag(null);
        this.editConfirm.setTag(null);
        this.editNew.setTag(null);
        this.editRepeat.setTag(null);
        this.imageClear.setTag(null);
        // The root and the background image are not among the base class fields, so they are taken
        // from slots 0 and 1 here.
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag(null);
        ImageView imageView = (ImageView) bindings[1];
        this.ivBackground = imageView;
        imageView.setTag(null);
        this.textHint.setTag(null);
        this.checkBoxFirst.setTag(null);
        this.checkBoxSecond.setTag(null);
        this.textSend.setTag(null);
        this.textLabelFirst.setTag(null);
        this.textLabelSecond.setTag(null);
        // Associates this binding with root, so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first full pass, which pushes every value into the views and attaches the
        // listeners.
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags with 0x1000. Every mask tested in executeBindings
     * includes that bit, so the next pass rereads every field, re-registers all observers and
     * reattaches the view listeners.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId
            , Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSmsCode((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelAgreed((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelTitle((ObservableField<CharSequence>) object, fieldId);
            case 3:
                return onChangeViewModelNickname((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelSubmitEnabled((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelCodeEnabled((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeViewModelConfirm((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeViewModelPassword((ObservableField<String>) object, fieldId);
            case 9:
                return onChangeViewModelInvite((ObservableField<String>) object, fieldId);
            case 10:
                return onChangeViewModelPrivacyChecked((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((LoginSmsFragment.ViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginSmsFragment.ViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Each onChange helper below works the same way: fieldId 0 means the whole value of the
     * observable changed and sets that field's bit 1 << localFieldId. Any other property id is
     * ignored and requests no rebind.
     */
    private boolean onChangeViewModelSmsCode(
            ObservableField<String> mviewModelSmsCode
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAgreed(
            ObservableBoolean mviewModelAgreed
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPrivacyChecked(
            ObservableBoolean mviewModelPrivacyChecked
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(
            ObservableField<CharSequence> mviewModelTitle
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNickname(
            ObservableField<String> mviewModelNickname
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubmitEnabled(
            ObservableBoolean mviewModelSubmitEnabled
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCodeEnabled(ObservableBoolean mviewModelCodeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }


    private boolean onChangeViewModelPhone(
            ObservableField<String> mviewModelPhone
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelConfirm(
            ObservableField<String> mviewModelConfirm
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPassword(
            ObservableField<String> mviewModelPassword
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelInvite(ObservableField<String> mviewModelInvite, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSubmitEnabled = false;
        boolean viewModelAgree = false;
        boolean viewModelPrivacyChecked = false;
        String viewModelPassword = null;
        String viewModelConfirm = null;
        String viewModelPhone = null;
        String viewModelCode = null;
        String viewModelInvite = null;
        String viewModelNickname = null;
        LoginSmsFragment.ViewModel viewModel = this.viewModel;
        BindingCommand viewModelBack = null;
        CharSequence viewModelTitleGetValue = null;
        BindingCommand viewModelReloadCaptcha = null;
        BindingCommand viewModelVerificationCodeCommand = null;
        BindingCommand viewModelRegCmd = null;
        BindingCommand viewModelSubmit = null;
        BindingCommand viewModelPrivacyPolicy = null;
        BindingCommand viewModelFinish = null;
        boolean viewModelAgreeChecked = false;
        // 0x1fff covers all 13 bits, so this skips all reading when nothing relevant is dirty.
        if ((dirtyFlags & 0x1fffL) != 0) {
            if ((dirtyFlags & 0x1801L) != 0) {
                ObservableField<String> smsCodeField = null;
                if (viewModel != null) {
                    smsCodeField = viewModel.getSmsCode();
                }
                // Registers this binding as the observer of the current field under id 0,
                // replacing any earlier registration in that slot. With a null field it only
                // removes the old registration, and the local stays null, so the view receives
                // null text.
                updateRegistration(0, smsCodeField);
                if (smsCodeField != null) {
                    viewModelCode = smsCodeField.get();
                }
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                ObservableBoolean agreedField = null;
                if (viewModel != null) {
                    agreedField = viewModel.getAgreed();
                }
                updateRegistration(1, agreedField);
                if (agreedField != null) {
                    viewModelAgree = agreedField.get();
                }
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                ObservableField<CharSequence> titleField = null;
                if (viewModel != null) {
                    titleField = viewModel.getTitle();
                }
                updateRegistration(2, titleField);
                if (titleField != null) {
                    viewModelTitleGetValue = titleField.get();
                }
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                ObservableField<String> nicknameField = null;
                if (viewModel != null) {
                    nicknameField = viewModel.getNickname();
                }
                updateRegistration(3, nicknameField);
                if (nicknameField != null) {
                    viewModelNickname = nicknameField.get();
                }
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                ObservableBoolean submitEnabledField = null;
                if (viewModel != null) {
                    submitEnabledField = viewModel.getSubmitEnabled();
                }
                updateRegistration(4, submitEnabledField);
                if (submitEnabledField != null) {
                    viewModelSubmitEnabled = submitEnabledField.get();
                }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                ObservableBoolean codeEnabledField = null;
                if (viewModel != null) {
                    codeEnabledField = viewModel.getCodeEnabled();
                }
                updateRegistration(5, codeEnabledField);
                if (codeEnabledField != null) {
                    // The code-enabled flag is carried in viewModelAgreeChecked and later decides
                    // whether textSend is enabled.
                    viewModelAgreeChecked = codeEnabledField.get();
                }
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                ObservableField<String> phoneField = null;
                if (viewModel != null) {
                    phoneField = viewModel.getPhone();
                }
                updateRegistration(6, phoneField);
                if (phoneField != null) {
                    viewModelPhone = phoneField.get();
                }
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                ObservableField<String> confirmField = null;
                if (viewModel != null) {
                    confirmField = viewModel.getConfirmPassword();
                }
                updateRegistration(7, confirmField);
                if (confirmField != null) {
                    viewModelConfirm = confirmField.get();
                }
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                ObservableField<String> passwordField = null;
                if (viewModel != null) {
                    passwordField = viewModel.getPassword();
                }
                updateRegistration(8, passwordField);
                if (passwordField != null) {
                    viewModelPassword = passwordField.get();
                }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                ObservableField<String> inviteField = null;
                if (viewModel != null) {
                    inviteField = viewModel.getVcode();
                }
                updateRegistration(9, inviteField);
                if (inviteField != null) {
                    viewModelInvite = inviteField.get();
                }
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                ObservableBoolean privacyCheckedField = null;
                if (viewModel != null) {
                    privacyCheckedField = viewModel.getPrivacyChecked();
                }
                updateRegistration(10, privacyCheckedField);
                if (privacyCheckedField != null) {
                    viewModelPrivacyChecked = privacyCheckedField.get();
                }
            }

            // Commands are read through plain getters and are never registered as observers, so
            // they are refreshed only when the view model is replaced or everything is
            // invalidated.
            if ((dirtyFlags & 0x1800L) != 0) {
                if (viewModel != null) {
                    viewModelBack = viewModel.getBackCommand();
                    viewModelReloadCaptcha = viewModel.getReloadCaptchaCommand();
                    viewModelVerificationCodeCommand = viewModel.getVerificationCodeCommand();

                    viewModelRegCmd = viewModel.getRegCommand();
                    viewModelSubmit = viewModel.getSubmitCommand();
                    viewModelPrivacyPolicy = viewModel.getPrivacyPolicyCommand();
                    viewModelFinish = viewModel.getFinishCommand();

                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1800L) != 0) {
            // With a null view model every command here is null, and that null is what gets passed
            // to each view.
            ClickBindingAdapter.onClickCommand(this.buttonLogin, viewModelSubmit);
            ClickBindingAdapter.onClickCommand(this.imageClear, viewModelReloadCaptcha);
            ClickBindingAdapter.onClickCommand(this.ivBackground, viewModelFinish);
            ClickBindingAdapter.onClickCommand(this.textSend, viewModelVerificationCodeCommand);
            ClickBindingAdapter.onClickCommand(this.textHint, viewModelRegCmd);
            ClickBindingAdapter.onClickCommand(this.textLabelFirst, viewModelBack);
            ClickBindingAdapter.onClickCommand(this.textLabelSecond, viewModelPrivacyPolicy);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            // Runs under bit 0x10, so the button's enabled state follows the submit-enabled field
            // as it changes.
            this.buttonLogin.setEnabled(viewModelSubmitEnabled);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            TextViewBindingAdapter.setText(this.editPhone, viewModelPhone);
        }
        // 0x1000 is only set by invalidateAll, so the inverse listeners are attached once
        if ((dirtyFlags & 0x1000L) != 0) {
            // Each EditText gets a watcher whose after-change hook is its inverse listener, and
            // each checkbox gets a checked-change hook the same way; the null arguments leave the
            // other callbacks unset.
            TextViewBindingAdapter.setTextWatcher(editPhone, null, null, null, phoneNumberListener);
            TextViewBindingAdapter.setTextWatcher(editCode, null, null, null, smsCodeListener);
            TextViewBindingAdapter.setTextWatcher(editPassword, null, null, null, passwordListener);
            TextViewBindingAdapter.setTextWatcher(editConfirm, null, null, null, confirmPasswordListener);
            TextViewBindingAdapter.setTextWatcher(editNew, null, null, null, inviteCodeListener);
            TextViewBindingAdapter.setTextWatcher(editRepeat, null, null, null, nicknameListener);

            CompoundButtonBindingAdapter.setListeners(checkBoxFirst, null, agreeCheckedListener);
            CompoundButtonBindingAdapter.setListeners(checkBoxSecond, null, privacyCheckedListener);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // editCode shows the smsCode field; an edit echoed back from smsCodeListener is the
            // same text and changes nothing.
            TextViewBindingAdapter.setText(this.editCode, viewModelCode);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            TextViewBindingAdapter.setText(this.editPassword, viewModelPassword);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            TextViewBindingAdapter.setText(this.editConfirm, viewModelConfirm);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            // The agreed flag is passed to BooleanBindingAdapter.setPasswordVisible for
            // editConfirm and also sets checkBoxFirst.
            BooleanBindingAdapter.setPasswordVisible(editConfirm, viewModelAgree);
            // CompoundButtonBindingAdapter.setChecked changes the box only when its state differs,
            // so a value that just came from agreeCheckedListener does not fire that listener
            // again.
            CompoundButtonBindingAdapter.setChecked(checkBoxFirst, viewModelAgree);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            TextViewBindingAdapter.setText(this.editNew, viewModelInvite);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            TextViewBindingAdapter.setText(this.editRepeat, viewModelNickname);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            // The privacy flag is passed to BooleanBindingAdapter.setPasswordVisible for
            // editPassword and also sets checkBoxSecond.
            BooleanBindingAdapter.setPasswordVisible(editPassword, viewModelPrivacyChecked);
            CompoundButtonBindingAdapter.setChecked(checkBoxSecond, viewModelPrivacyChecked);

        }
        if ((dirtyFlags & 0x1820L) != 0) {
            // textSend is enabled from the code-enabled field (bit 0x20) and gets its text from
            // the title field (bit 0x4), so the two bits update it separately.
            this.textSend.setEnabled(viewModelAgreeChecked);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            // The title is a CharSequence, so any styling it carries reaches textSend unchanged.
            TextViewBindingAdapter.setText(this.textSend, viewModelTitleGetValue);
        }
    }
}
