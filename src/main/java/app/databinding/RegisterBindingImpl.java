/*
 * Binds the registration layout to a RegisterFragment.RegisterViewModel. Nine model observables
 * fill five EditTexts, two CheckBoxes and registerButton's text and enabled state, and five click
 * commands go to the agreement, policy, register, login and captcha views. Model swaps and
 * observable changes set bits in mDirtyFlags and request a rebind. executeBindings snapshots and
 * clears those bits under the instance lock, re-reads only the affected observables and writes
 * only the affected views. User edits return through seven inverse listeners installed once, on
 * the initial pass the constructor's invalidateAll schedules.
 */
package app.databinding;

import android.util.SparseIntArray;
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import click.ClickBindingAdapter;
import command.BindingCommand;
import edittext.BooleanBindingAdapter;

import com.talletia.zmall.ui.login.RegisterFragment;

public class RegisterBindingImpl extends RegisterBinding  {

    /**
     * No layouts are included, so mapBindings receives null as its include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids (one is R.id.checkbox), each paired with one of slots 13 to 23 of the
     * bindings array. Those views are only handed to the superclass constructor and are never
     * written by executeBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296406, 13);
        sViewsWithIds.put(2131297371, 14);
        sViewsWithIds.put(2131296675, 15);
        sViewsWithIds.put(2131296577, 16);
        sViewsWithIds.put(2131296676, 17);
        sViewsWithIds.put(2131296892, 18);
        sViewsWithIds.put(2131296677, 19);
        sViewsWithIds.put(2131297557, 20);
        sViewsWithIds.put(2131296678, 21);
        sViewsWithIds.put(2131297335, 22);
        sViewsWithIds.put(com.talletia.zmall.R.id.checkbox, 23);
    }
    /**
     * Copies codeInput's text into model.getImageCode(), the field executeBindings writes back
     * into codeInput under slot 8. With a null model or null field the edit stays only in the
     * view, as with every listener below.
     */
    private InverseBindingListener usernameAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String codeInputText = TextViewBindingAdapter.getTextString(codeInput);
            RegisterFragment.RegisterViewModel model = RegisterBindingImpl.this.model;
            if (model != null) {
                ObservableField<String> modelUsername = model.getImageCode();
                if (modelUsername != null) {
                    modelUsername.set(codeInputText);
                }
            }
        }
    };
    /**
     * Copies phoneInput's text into model.getPhone(), slot 2.
     */
    private InverseBindingListener phoneAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String phoneInputText = TextViewBindingAdapter.getTextString(phoneInput);
            RegisterFragment.RegisterViewModel model = RegisterBindingImpl.this.model;
            if (model != null) {
                ObservableField<String> modelPhone = model.getPhone();
                if (modelPhone != null) {
                    modelPhone.set(phoneInputText);
                }
            }
        }
    };
    /**
     * Copies passwordInput's text into model.getConfirmPassword(), which slot 6 writes back into
     * passwordInput.
     */
    private InverseBindingListener confirmPasswordAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String passwordInputText = TextViewBindingAdapter.getTextString(passwordInput);
            RegisterFragment.RegisterViewModel model = RegisterBindingImpl.this.model;
            if (model != null) {
                ObservableField<String> modelConfirmPassword = model.getConfirmPassword();
                if (modelConfirmPassword != null) {
                    modelConfirmPassword.set(passwordInputText);
                }
            }
        }
    };
    /**
     * Copies confirmInput's text into model.getPassword(), which slot 3 writes back into
     * confirmInput.
     */
    private InverseBindingListener passwordAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String confirmInputText = TextViewBindingAdapter.getTextString(confirmInput);
            RegisterFragment.RegisterViewModel model = RegisterBindingImpl.this.model;
            if (model != null) {
                ObservableField<String> modelPassword = model.getPassword();
                if (modelPassword != null) {
                    modelPassword.set(confirmInputText);
                }
            }
        }
    };
    /**
     * Copies inviteInput's text into model.getSmsCode(), slot 7.
     */
    private InverseBindingListener verificationCodeAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inviteInputText = TextViewBindingAdapter.getTextString(inviteInput);
            RegisterFragment.RegisterViewModel model = RegisterBindingImpl.this.model;
            if (model != null) {
                ObservableField<String> modelVerificationCode = model.getSmsCode();
                if (modelVerificationCode != null) {
                    modelVerificationCode.set(inviteInputText);
                }
            }
        }
    };
    /**
     * Copies maleCheck's checked state into model.getAgreementChecked(), slot 4. The same slot
     * also drives codeInput through BooleanBindingAdapter in executeBindings.
     */
    private InverseBindingListener agreedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean maleCheckChecked = maleCheck.isChecked();
            RegisterFragment.RegisterViewModel model = RegisterBindingImpl.this.model;
            if (model != null) {
                ObservableBoolean modelAgreed = model.getAgreementChecked();
                if (modelAgreed != null) {
                    modelAgreed.set(maleCheckChecked);
                }
            }
        }
    };
    /**
     * Copies femaleCheck's checked state into model.getPrivacyChecked(), slot 5, which also drives
     * confirmInput.
     */
    private InverseBindingListener privacyAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean femaleCheckChecked = femaleCheck.isChecked();
            RegisterFragment.RegisterViewModel model = RegisterBindingImpl.this.model;
            if (model != null) {
                ObservableBoolean modelPrivacyChecked = model.getPrivacyChecked();
                if (modelPrivacyChecked != null) {
                    modelPrivacyChecked.set(femaleCheckChecked);
                }
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x400 before
     * any pass. Every read and write after that happens inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings fills a 24-element array: slots 0 to 12 hold the tagged views, and slots 13 to
     * 23 hold the views listed in sViewsWithIds.
     */
    public RegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private RegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of local observable slots, ids 0 to 8 in updateRegistration and
        // onFieldChange. Each cast must match the view type mapped to that slot, or a
        // ClassCastException follows.
        super(bindingComponent, root, 9
            , (View) bindings[13]
            , (AppCompatCheckBox) bindings[23]
            , (EditText) bindings[4]
            , (ConstraintLayout) bindings[16]
            , (View) bindings[15]
            , (View) bindings[17]
            , (View) bindings[19]
            , (View) bindings[21]
            , (EditText) bindings[6]
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (EditText) bindings[8]
            , (ImageView) bindings[7]
            , (ConstraintLayout) bindings[18]
            , (ConstraintLayout) bindings[22]
            , (ConstraintLayout) bindings[14]
            , (AppCompatButton) bindings[12]
            , (ConstraintLayout) bindings[0]
            , (CheckBox) bindings[5]
            , (CheckBox) bindings[3]
            , (TextView) bindings[9]
            , (ConstraintLayout) bindings[20]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            );
        // Clears the tags that mapBindings used to locate these views; formLayout is slot 0, the
        // root.
        this.codeInput.setTag(null);
        this.phoneInput.setTag(null);
        this.passwordInput.setTag(null);
        this.confirmInput.setTag(null);
        this.inviteInput.setTag(null);
        this.agreementText.setTag(null);
        this.policyText.setTag(null);
        this.formLayout.setTag(null);
        this.maleCheck.setTag(null);
        this.femaleCheck.setTag(null);
        this.registerButton.setTag(null);
        this.loginText.setTag(null);
        this.captchaImage.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs. 0x400 is in every mask executeBindings tests, from 0x7ff down to
     * the lone 0x400 check. This one bit therefore refreshes every view and installs all seven
     * inverse listeners, which only that check covers.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Dirty bits stay set from the change that raised them until executeBindings clears them,
        // so this reports true for that whole interval.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2 is accepted and routed to setModel; other ids return false and change
     * nothing. A non-null value of another type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((RegisterFragment.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, sets bit 0x200, notifies property 2 and requests a rebind. 0x200 is in
     * every mask except the lone 0x400 check. So flags 0x200 refetch all five commands,
     * re-register the nine observables against the new model and rewrite every bound view, while
     * the listeners stay as they are.
     */
    @Override
    public void setModel(@Nullable RegisterFragment.RegisterViewModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Called when a registered observable fires. The slot selects dirty bit 1 << id: 0
     * getSmsButtonText, 1 getSmsEnabled, 2 getPhone, 3 getPassword, 4 getAgreementChecked, 5
     * getPrivacyChecked, 6 getConfirmPassword, 7 getSmsCode, 8 getImageCode, so slot 8 gives
     * 0x100. Unknown slots return false and queue no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessage((ObservableField<CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelPassword((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelAgreed((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelPrivacyChecked((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelConfirmPassword((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelVerificationCode((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelUsername((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object change that set() raises on these observables. Other property
     * ids return false and leave the flags alone; the eight handlers below follow the same rule.
     */
    private boolean onChangeViewModelMessage(ObservableField<CharSequence> ViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(ObservableField<String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAgreed(ObservableBoolean ViewModelAgreed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrivacyChecked(ObservableBoolean ViewModelPrivacyChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmPassword(ObservableField<String> ViewModelConfirmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerificationCode(ObservableField<String> ViewModelVerificationCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsername(ObservableField<String> ViewModelUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock. A change arriving mid-pass sets a
        // fresh bit and causes another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once per pass; a setModel during the pass is picked up by the next one through bit
        // 0x200.
        RegisterFragment.RegisterViewModel model = RegisterBindingImpl.this.model;
        BindingCommand<kotlin.Unit> privacyCommand = null;
        String viewModelUsernameGet = null;
        String viewModelPhoneGet = null;
        String viewModelPassWordGet = null;
        String viewModelConfirmPasswordGet = null;
        BindingCommand<kotlin.Unit> loginCommand = null;
        boolean viewModelEnabledGet = false;
        boolean viewModelAgreedGet = false;
        String viewModelVerificationCodeGet = null;
        BindingCommand<kotlin.Unit> agreementCommand = null;
        CharSequence viewModelMessageGet = null;
        boolean viewModelPrivacyCheckedGet = false;
        BindingCommand<kotlin.Unit> backCommand = null;
        BindingCommand<kotlin.Unit> sendCodeCommand = null;

        // 0x7ff covers all eleven bits. Example: typing in phoneInput runs phoneAttrChanged,
        // getPhone() fires, and onFieldChange(2, ..., 0) sets 0x4. Here 0x4 passes only the 0x604
        // checks, so the 0x600 command block is skipped, and setText finds phoneInput already
        // holding that text and leaves it alone.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Commands are fetched only for a new model or the initial pass, and stay null when
            // the model is null. backCommand comes from getRefreshCaptchaCommand(),
            // agreementCommand from getToggleAgreementCommand(), loginCommand from
            // getSubmitCommand() and sendCodeCommand from getSendSmsCommand().
            if ((dirtyFlags & 0x600L) != 0 && model != null) {
                backCommand = model.getRefreshCaptchaCommand();
                privacyCommand = model.getPrivacyCommand();
                agreementCommand = model.getToggleAgreementCommand();
                loginCommand = model.getSubmitCommand();
                sendCodeCommand = model.getSendSmsCommand();
            }
            // Each block has the same shape. updateRegistration moves the slot's listener to the
            // model's current observable and detaches the previous one, so a replaced model stops
            // raising changes here. With a null model it registers null and the local keeps its
            // null or false default.
            if ((dirtyFlags & 0x601L) != 0) {
                ObservableField<CharSequence> viewModelMessage = null;
                if (model != null) {
                    viewModelMessage = model.getSmsButtonText();
                }
                updateRegistration(0, viewModelMessage);
                if (viewModelMessage != null) {
                    viewModelMessageGet = viewModelMessage.get();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                ObservableBoolean viewModelEnabled = null;
                if (model != null) {
                    viewModelEnabled = model.getSmsEnabled();
                }
                updateRegistration(1, viewModelEnabled);
                if (viewModelEnabled != null) {
                    viewModelEnabledGet = viewModelEnabled.get();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                ObservableField<String> viewModelPhone = null;
                if (model != null) {
                    viewModelPhone = model.getPhone();
                }
                updateRegistration(2, viewModelPhone);
                if (viewModelPhone != null) {
                    viewModelPhoneGet = viewModelPhone.get();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                ObservableField<String> viewModelPassword = null;
                if (model != null) {
                    viewModelPassword = model.getPassword();
                }
                updateRegistration(3, viewModelPassword);
                if (viewModelPassword != null) {
                    viewModelPassWordGet = viewModelPassword.get();
                }
            }
            // Slot 4's value feeds two views below: codeInput through
            // BooleanBindingAdapter.setBoolean, and maleCheck's checked state.
            if ((dirtyFlags & 0x610L) != 0) {
                ObservableBoolean viewModelAgreed = null;
                if (model != null) {
                    viewModelAgreed = model.getAgreementChecked();
                }
                updateRegistration(4, viewModelAgreed);
                if (viewModelAgreed != null) {
                    viewModelAgreedGet = viewModelAgreed.get();
                }
            }
            // Slot 5 likewise feeds confirmInput through BooleanBindingAdapter.setBoolean and
            // femaleCheck's checked state.
            if ((dirtyFlags & 0x620L) != 0) {
                ObservableBoolean viewModelPrivacyChecked = null;
                if (model != null) {
                    viewModelPrivacyChecked = model.getPrivacyChecked();
                }
                updateRegistration(5, viewModelPrivacyChecked);
                if (viewModelPrivacyChecked != null) {
                    viewModelPrivacyCheckedGet = viewModelPrivacyChecked.get();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                ObservableField<String> viewModelConfirmPassword = null;
                if (model != null) {
                    viewModelConfirmPassword = model.getConfirmPassword();
                }
                updateRegistration(6, viewModelConfirmPassword);
                if (viewModelConfirmPassword != null) {
                    viewModelConfirmPasswordGet = viewModelConfirmPassword.get();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                ObservableField<String> viewModelVerificationCode = null;
                if (model != null) {
                    viewModelVerificationCode = model.getSmsCode();
                }
                updateRegistration(7, viewModelVerificationCode);
                if (viewModelVerificationCode != null) {
                    viewModelVerificationCodeGet = viewModelVerificationCode.get();
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                ObservableField<String> viewModelUsername = null;
                if (model != null) {
                    viewModelUsername = model.getImageCode();
                }
                updateRegistration(8, viewModelUsername);
                if (viewModelUsername != null) {
                    viewModelUsernameGet = viewModelUsername.get();
                }
            }
        }
        // codeInput shows getImageCode(); setText skips the write when the text already matches.
        if ((dirtyFlags & 0x700L) != 0) {
            TextViewBindingAdapter.setText(this.codeInput, viewModelUsernameGet);
        }
        // CompoundButtonBindingAdapter.setChecked only changes the box when its state differs. A
        // tap echoed back through agreedAttrChanged therefore stops here instead of firing again.
        if ((dirtyFlags & 0x610L) != 0) {
            BooleanBindingAdapter.setBoolean(this.codeInput, viewModelAgreedGet);
            CompoundButtonBindingAdapter.setChecked(this.maleCheck, viewModelAgreedGet);
        }
        // Runs only on the initial pass. Each listener reads this.model when it fires, so later
        // setModel calls need no reattachment. The checkboxes get a null user listener plus their
        // inverse listener.
        if ((dirtyFlags & 0x400L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.codeInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, usernameAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, confirmPasswordAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.confirmInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.inviteInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, verificationCodeAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.maleCheck, (android.widget.CompoundButton.OnCheckedChangeListener)null, agreedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.femaleCheck, (android.widget.CompoundButton.OnCheckedChangeListener)null, privacyAttrChanged);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneGet);
        }
        // passwordInput is filled from getConfirmPassword(), the field its own listener writes.
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, viewModelConfirmPasswordGet);
        }
        // confirmInput is filled from getPassword(), the field its own listener writes.
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.confirmInput, viewModelPassWordGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            BooleanBindingAdapter.setBoolean(this.confirmInput, viewModelPrivacyCheckedGet);
            CompoundButtonBindingAdapter.setChecked(this.femaleCheck, viewModelPrivacyCheckedGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(this.inviteInput, viewModelVerificationCodeGet);
        }
        // registerButton runs sendCodeCommand, loginText runs loginCommand and captchaImage runs
        // backCommand. With a null model every view receives null from bindClick.
        if ((dirtyFlags & 0x600L) != 0) {
            ClickBindingAdapter.bindClick(this.agreementText, agreementCommand);
            ClickBindingAdapter.bindClick(this.policyText, privacyCommand);
            ClickBindingAdapter.bindClick(this.registerButton, sendCodeCommand);
            ClickBindingAdapter.bindClick(this.loginText, loginCommand);
            ClickBindingAdapter.bindClick(this.captchaImage, backCommand);
        }
        // registerButton's enabled state follows getSmsEnabled(); it is disabled when the model or
        // field is null.
        if ((dirtyFlags & 0x602L) != 0) {
            this.registerButton.setEnabled(viewModelEnabledGet);
        }
        // registerButton's label comes from getSmsButtonText(), slot 0.
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.registerButton, viewModelMessageGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.message
        flag 1 (0x2L): model.enabled
        flag 2 (0x4L): model.phone
        flag 3 (0x8L): model.password
        flag 4 (0x10L): model.agreed
        flag 5 (0x20L): model.privacyChecked
        flag 6 (0x40L): model.confirmPassword
        flag 7 (0x80L): model.verificationCode
        flag 8 (0x100L): model.username
        flag 9 (0x200L): model
        flag 10 (0x400L): initial binding
    flag mapping end*/
}
