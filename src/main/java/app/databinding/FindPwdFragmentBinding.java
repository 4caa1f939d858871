/*
 * Connects a form's views to a FindPwdViewModel in both directions. The form holds a phone number,
 * an image code, a verification code, a new password and its confirmation. Observable fields in
 * the view model are pushed into EditTexts, CheckBoxes and a button. Edits in those widgets are
 * written back through inverse listeners. A single dirtyFlags bit mask, guarded by synchronizing
 * on this binding, records what changed: setViewModel and the onChange handlers set bits, and
 * executeBindings snapshots and clears the mask, re-reads only the dirty observables and updates
 * only the matching views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import click.ClickBindingAdapter;
import com.talletia.zmall.R;
import com.talletia.zmall.ui.login.FindPwdFragment.FindPwdViewModel;
import command.BindingCommand;
import edittext.BooleanBindingAdapter;

public class FindPwdFragmentBinding extends FindPwdBinding {

    /**
     * No included sub-layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 11-20 of the bindings array; these views carry ids but no
     * expressions, so mapBindings locates them by id, while slots 0-10 are the views with
     * expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 11);
        sViewsWithIds.put(R.id.imageCodeConfirmation, 12);
        sViewsWithIds.put(R.id.imageCodeTitle, 13);
        sViewsWithIds.put(R.id.line_1, 14);
        sViewsWithIds.put(R.id.phoneNumberHelper, 15);
        sViewsWithIds.put(R.id.line_2, 16);
        sViewsWithIds.put(R.id.newPasswordConfirmation, 17);
        sViewsWithIds.put(R.id.line_3, 18);
        sViewsWithIds.put(R.id.forgotPwd, 19);
        sViewsWithIds.put(R.id.line_4, 20);
    }
    /**
     * Slot 0 of the bindings array, the layout root.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Slot 8; executeBindings fills its text from getConfirmPassword and drives its password
     * visibility from getShowPassword.
     */
    @NonNull
    private final EditText phoneInput;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener firstInputListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.imageCode.get()
            //         is viewModel.imageCode.set((java.lang.String) callbackArg_0)
            String  callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(FindPwdFragmentBinding.this.imageCodeInput);
            // viewModel
            FindPwdViewModel viewModel = FindPwdFragmentBinding.this.viewModel;
            // viewModel.imageCode != null
            boolean viewModelImageCodeJavaLangObjectNull = false;
            // viewModel.imageCode
            ObservableField<String> viewModelImageCode = null;



            // When no view model is set, the typed text is dropped and nothing is stored; the same
            // happens when getImageCode returns null.
            viewModelImageCodeJavaLangObjectNull = (viewModel) != (null);
            if (viewModelImageCodeJavaLangObjectNull) {


                viewModelImageCode = viewModel.getImageCode();

                boolean viewModelImageCodeJavaLangObjectNull1 = (viewModelImageCode) != (null);
                if (viewModelImageCodeJavaLangObjectNull1) {




                    // Setting the field notifies its observers, which sets bit 0x8 and schedules
                    // another pass that calls setText on imageCodeInput;
                    // TextViewBindingAdapter.setText skips text that is already equal, so this
                    // round trip does not loop.
                    viewModelImageCode.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies phoneNumberInput's text into viewModel.getPhone() on every text change; attached by
     * executeBindings only during a full rebind.
     */
    private androidx.databinding.InverseBindingListener secondInputListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber.get()
            //         is viewModel.phoneNumber.set((java.lang.String) callbackArg_0)
            String  callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(FindPwdFragmentBinding.this.phoneNumberInput);
            // viewModel
            FindPwdViewModel viewModel = FindPwdFragmentBinding.this.viewModel;
            // viewModel.phoneNumber != null
            boolean viewModelPhoneNumberJavaLangObjectNull = false;
            // viewModel.phoneNumber
            ObservableField<String> viewModelPhoneNumber = null;



            viewModelPhoneNumberJavaLangObjectNull = (viewModel) != (null);
            if (viewModelPhoneNumberJavaLangObjectNull) {


                viewModelPhoneNumber = viewModel.getPhone();

                boolean viewModelPhoneNumberJavaLangObjectNull1 = (viewModelPhoneNumber) != (null);
                if (viewModelPhoneNumberJavaLangObjectNull1) {




                    viewModelPhoneNumber.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies newPasswordInput's text into viewModel.getNewPassword(); a successful set raises bit
     * 0x10 through onChangeViewModelNewPassword.
     */
    private androidx.databinding.InverseBindingListener thirdInputListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newPassword.get()
            //         is viewModel.newPassword.set((java.lang.String) callbackArg_0)
            String  callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(FindPwdFragmentBinding.this.newPasswordInput);
            // viewModel
            FindPwdViewModel viewModel = FindPwdFragmentBinding.this.viewModel;
            // viewModel.newPassword != null
            boolean viewModelNewPasswordJavaLangObjectNull = false;
            // viewModel.newPassword
            ObservableField<String> viewModelNewPassword = null;



            viewModelNewPasswordJavaLangObjectNull = (viewModel) != (null);
            if (viewModelNewPasswordJavaLangObjectNull) {


                viewModelNewPassword = viewModel.getNewPassword();

                boolean viewModelNewPasswordJavaLangObjectNull1 = (viewModelNewPassword) != (null);
                if (viewModelNewPasswordJavaLangObjectNull1) {




                    viewModelNewPassword.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies vCodeInput's text into viewModel.getVCode(); a successful set raises bit 0x40.
     */
    private androidx.databinding.InverseBindingListener fourthInputListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.vCode.get()
            //         is viewModel.vCode.set((java.lang.String) callbackArg_0)
            String  callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(FindPwdFragmentBinding.this.vCodeInput);
            // viewModel
            FindPwdViewModel viewModel = FindPwdFragmentBinding.this.viewModel;
            // viewModel.vCode != null
            boolean viewModelVCodeJavaLangObjectNull = false;
            // viewModel.vCode
            ObservableField<String> viewModelVCode = null;



            viewModelVCodeJavaLangObjectNull = (viewModel) != (null);
            if (viewModelVCodeJavaLangObjectNull) {


                viewModelVCode = viewModel.getVCode();

                boolean viewModelVCodeJavaLangObjectNull1 = (viewModelVCode) != (null);
                if (viewModelVCodeJavaLangObjectNull1) {




                    viewModelVCode.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies phoneInput's text into viewModel.getConfirmPassword(), the same field executeBindings
     * pushes into phoneInput under bit 0x80, so that widget and field mirror each other.
     */
    private androidx.databinding.InverseBindingListener fifthInputListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newPasswordConfirmation.get()
            //         is viewModel.newPasswordConfirmation.set((java.lang.String) callbackArg_0)
            String  callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(FindPwdFragmentBinding.this.phoneInput);
            // viewModel.newPasswordConfirmation
            ObservableField<String> viewModelNewPasswordConfirmation = null;
            // viewModel
            FindPwdViewModel viewModel = FindPwdFragmentBinding.this.viewModel;
            // viewModel.newPasswordConfirmation != null
            boolean viewModelNewPasswordConfirmationJavaLangObjectNull = false;



            viewModelNewPasswordConfirmationJavaLangObjectNull = (viewModel) != (null);
            if (viewModelNewPasswordConfirmationJavaLangObjectNull) {


                viewModelNewPasswordConfirmation = viewModel.getConfirmPassword();

                boolean viewModelNewPasswordConfirmationJavaLangObjectNull1 = (viewModelNewPasswordConfirmation) != (null);
                if (viewModelNewPasswordConfirmationJavaLangObjectNull1) {




                    viewModelNewPasswordConfirmation.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies showPasswordCheck's checked state into viewModel.getShowPassword(); the resulting bit
     * 0x100 re-applies setChecked and the password visibility of phoneInput.
     */
    private androidx.databinding.InverseBindingListener firstCheckListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newPasswordVisibility.get()
            //         is viewModel.newPasswordVisibility.set((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = FindPwdFragmentBinding.this.showPasswordCheck.isChecked();
            // viewModel.newPasswordVisibility
            ObservableBoolean viewModelNewPasswordVisibility = null;
            // viewModel.newPasswordVisibility != null
            boolean viewModelNewPasswordVisibilityJavaLangObjectNull = false;
            // viewModel
            FindPwdViewModel viewModel = FindPwdFragmentBinding.this.viewModel;



            viewModelNewPasswordVisibilityJavaLangObjectNull = (viewModel) != (null);
            if (viewModelNewPasswordVisibilityJavaLangObjectNull) {


                viewModelNewPasswordVisibility = viewModel.getShowPassword();

                boolean viewModelNewPasswordVisibilityJavaLangObjectNull1 = (viewModelNewPasswordVisibility) != (null);
                if (viewModelNewPasswordVisibilityJavaLangObjectNull1) {




                    viewModelNewPasswordVisibility.set(((boolean) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies showImageCodeCheck's checked state into viewModel.getShowImageCode(); the resulting
     * bit 0x1 updates that check box and the password visibility of newPasswordInput.
     */
    private androidx.databinding.InverseBindingListener secondCheckListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.imageCodeVisibility.get()
            //         is viewModel.imageCodeVisibility.set((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = FindPwdFragmentBinding.this.showImageCodeCheck.isChecked();
            // viewModel
            FindPwdViewModel viewModel = FindPwdFragmentBinding.this.viewModel;
            // viewModel.imageCodeVisibility != null
            boolean viewModelImageCodeVisibilityJavaLangObjectNull = false;
            // viewModel.imageCodeVisibility
            ObservableBoolean viewModelImageCodeVisibility = null;



            viewModelImageCodeVisibilityJavaLangObjectNull = (viewModel) != (null);
            if (viewModelImageCodeVisibilityJavaLangObjectNull) {


                viewModelImageCodeVisibility = viewModel.getShowImageCode();

                boolean viewModelImageCodeVisibilityJavaLangObjectNull1 = (viewModelImageCodeVisibility) != (null);
                if (viewModelImageCodeVisibilityJavaLangObjectNull1) {




                    viewModelImageCodeVisibility.set(((boolean) callbackArg_0));
                }
            }
        }
    };
    /**
     * Starts at -1 (every bit set) so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x400. Bits 0-8 track the nine observables, bit 9 (0x200) the
     * view model variable and bit 10 (0x400) a full rebind.
     */
    private long dirtyFlags = -1L;
    public FindPwdFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns a 21-slot array, one entry per
        // bound or id-bearing view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FindPwdFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots this binding may register, matching localFieldId 0-8
        // in onFieldChange; the other arguments hand the base class its views by slot.
        super(bindingComponent, root, 9
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[18]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[15]
            );
        // These views were already located by their binding tags, so the tags are cleared once the
        // references are held.
        this.submitButton.setTag(null);
        this.imageCodeInput.setTag(null);
        this.phoneNumberInput.setTag(null);
        this.newPasswordInput.setTag(null);
        this.vCodeInput.setTag(null);
        this.refreshVCodeView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneInput = (android.widget.EditText) bindings[8];
        this.phoneInput.setTag(null);
        this.showPasswordCheck.setTag(null);
        this.showImageCodeCheck.setTag(null);
        this.vCodeButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first executeBindings with bit 0x400, the only pass that attaches the text
        // watchers and check listeners.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed. Every mask tested in executeBindings includes 0x400,
                // so each block runs: for example 0x400 & 0x608 = 0x400, which is nonzero, so
                // every observable is re-read and every view refreshed.
                dirtyFlags = 0x400L;
        }
        // Schedules executeBindings instead of running it at once, so several invalidations before
        // the next pass are handled together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial -1, means executeBindings still has work to
            // do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the view model; any other id returns false to signal the variable does
        // not belong to this layout. A non-null object of another type makes the cast throw
        // ClassCastException.
        if (2 == variableId) {
            setViewModel((com.talletia.zmall.ui.login.FindPwdFragment.FindPwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talletia.zmall.ui.login.FindPwdFragment.FindPwdViewModel ViewModel) {
        // Observers on the old model's fields are not removed here; the next executeBindings calls
        // updateRegistration for every slot with the new model's fields, because 0x200 is part of
        // every 0x6xx mask.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        // Tells anything observing this binding that variable 2 has changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. A true result
        // means a dirty bit was set, and the base class then requests a rebind. An unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImageCodeVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelImageCodeImgUrl((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelForm((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelImageCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelNewPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPhoneNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelVCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelNewPasswordConfirmation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelNewPasswordVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object change that ObservableBoolean and ObservableField raise on
     * set. Any other property id is ignored and returns false.
     */
    private boolean onChangeViewModelImageCodeVisibility(androidx.databinding.ObservableBoolean ViewModelImageCodeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds getVCodeText; bit 0x2 later refreshes vCodeButton's text.
     */
    private boolean onChangeViewModelImageCodeImgUrl(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelImageCodeImgUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds getVCodeEnabled1; bit 0x4 later refreshes vCodeButton's enabled state.
     */
    private boolean onChangeViewModelForm(androidx.databinding.ObservableBoolean ViewModelForm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds getImageCode; bit 0x8 refreshes imageCodeInput's text.
     */
    private boolean onChangeViewModelImageCode(androidx.databinding.ObservableField<java.lang.String> ViewModelImageCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds getNewPassword; bit 0x10 refreshes newPasswordInput's text.
     */
    private boolean onChangeViewModelNewPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelNewPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds getPhone; bit 0x20 refreshes phoneNumberInput's text.
     */
    private boolean onChangeViewModelPhoneNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds getVCode; bit 0x40 refreshes vCodeInput's text.
     */
    private boolean onChangeViewModelVCode(androidx.databinding.ObservableField<java.lang.String> ViewModelVCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 holds getConfirmPassword; bit 0x80 refreshes phoneInput's text.
     */
    private boolean onChangeViewModelNewPasswordConfirmation(androidx.databinding.ObservableField<java.lang.String> ViewModelNewPasswordConfirmation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 holds getShowPassword; bit 0x100 refreshes phoneInput's visibility and
     * showPasswordCheck.
     */
    private boolean onChangeViewModelNewPasswordVisibility(androidx.databinding.ObservableBoolean ViewModelNewPasswordVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The local copy shadows the field. It is snapshotted and cleared under the lock, so a
        // change that arrives while views are being updated sets fresh bits and schedules another
        // pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Locals keep their null or false defaults when the view model or a field is null. For
        // example, after setViewModel(null) bit 0x200 runs every block: updateRegistration(i,
        // null) drops the old observers, the inputs get null text, the check boxes are unchecked
        // and vCodeButton is disabled.
        java.lang.String viewModelImageCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelImageCode = null;
        java.lang.String viewModelVCodeGet = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelImageCodeImgUrl = null;
        androidx.databinding.ObservableBoolean viewModelForm = null;
        boolean viewModelFormGet = false;
        BindingCommand<kotlin.Unit> viewModelSubmit = null;
        java.lang.CharSequence viewModelImageCodeImgUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneNumber = null;
        androidx.databinding.ObservableBoolean viewModelNewPasswordVisibility = null;
        boolean viewModelNewPasswordVisibilityGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelNewPassword = null;
        java.lang.String viewModelNewPasswordGet = null;
        java.lang.String viewModelPhoneNumberGet = null;
        java.lang.String viewModelNewPasswordConfirmationGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVCode = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNewPasswordConfirmation = null;
        boolean viewModelImageCodeVisibilityGet = false;
        androidx.databinding.ObservableBoolean viewModelImageCodeVisibility = null;
        BindingCommand<kotlin.Unit> viewModelSendSmsCode = null;
        BindingCommand<kotlin.Unit> viewModelRefreshImageCode = null;
        com.talletia.zmall.ui.login.FindPwdFragment.FindPwdViewModel viewModel = this.viewModel;

        // 0x7ff covers all eleven bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x7ffL) != 0) {


                // 0x600 means a new view model or a full rebind; the commands are plain getters
                // with no observable, so only these two bits refresh them.
                if ((dirtyFlags & 0x600L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submit
                        viewModelSubmit = viewModel.getSubmitCommand();
                        // read viewModel.sendSmsCode
                        viewModelSendSmsCode = viewModel.getSendSmsCommand();
                        // read viewModel.refreshImageCode
                        viewModelRefreshImageCode = viewModel.getRefreshVCodeCommand();
                    }
                }
                // Each mask is 0x600 plus one field bit. For example, 0x601 matches a change to
                // slot 0, a new view model or a full rebind.
                if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageCodeVisibility
                        viewModelImageCodeVisibility = viewModel.getShowImageCode();
                    }
                    // Moves the slot-0 observer onto the current object, or removes it when the
                    // object is null, so a later set() on it reaches onFieldChange case 0.
                    updateRegistration(0, viewModelImageCodeVisibility);

                    if (viewModelImageCodeVisibility != null) {
                        // read viewModel.imageCodeVisibility.get()
                        viewModelImageCodeVisibilityGet = viewModelImageCodeVisibility.get();
                    }
                }
                if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageCodeImgUrl
                        viewModelImageCodeImgUrl = viewModel.getVCodeText();
                    }
                    // The CharSequence read here becomes vCodeButton's text, not an image.
                    updateRegistration(1, viewModelImageCodeImgUrl);

                    if (viewModelImageCodeImgUrl != null) {
                        // read viewModel.imageCodeImgUrl.get()
                        viewModelImageCodeImgUrlGet = viewModelImageCodeImgUrl.get();
                    }
                }
                if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.form
                        viewModelForm = viewModel.getVCodeEnabled1();
                    }
                    // The boolean read here becomes vCodeButton's enabled state.
                    updateRegistration(2, viewModelForm);

                    if (viewModelForm != null) {
                        // read viewModel.form.get()
                        viewModelFormGet = viewModelForm.get();
                    }
                }
                if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageCode
                        viewModelImageCode = viewModel.getImageCode();
                    }
                    updateRegistration(3, viewModelImageCode);

                    if (viewModelImageCode != null) {
                        // read viewModel.imageCode.get()
                        viewModelImageCodeGet = viewModelImageCode.get();
                    }
                }
                if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newPassword
                        viewModelNewPassword = viewModel.getNewPassword();
                    }
                    updateRegistration(4, viewModelNewPassword);

                    if (viewModelNewPassword != null) {
                        // read viewModel.newPassword.get()
                        viewModelNewPasswordGet = viewModelNewPassword.get();
                    }
                }
                if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneNumber
                        viewModelPhoneNumber = viewModel.getPhone();
                    }
                    updateRegistration(5, viewModelPhoneNumber);

                    if (viewModelPhoneNumber != null) {
                        // read viewModel.phoneNumber.get()
                        viewModelPhoneNumberGet = viewModelPhoneNumber.get();
                    }
                }
                if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vCode
                        viewModelVCode = viewModel.getVCode();
                    }
                    updateRegistration(6, viewModelVCode);

                    if (viewModelVCode != null) {
                        // read viewModel.vCode.get()
                        viewModelVCodeGet = viewModelVCode.get();
                    }
                }
                if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newPasswordConfirmation
                        viewModelNewPasswordConfirmation = viewModel.getConfirmPassword();
                    }
                    // Slot 7's value feeds phoneInput's text at the 0x680 step below.
                    updateRegistration(7, viewModelNewPasswordConfirmation);

                    if (viewModelNewPasswordConfirmation != null) {
                        // read viewModel.newPasswordConfirmation.get()
                        viewModelNewPasswordConfirmationGet = viewModelNewPasswordConfirmation.get();
                    }
                }
                if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newPasswordVisibility
                        viewModelNewPasswordVisibility = viewModel.getShowPassword();
                    }
                    // Slot 8's value feeds phoneInput's visibility and showPasswordCheck at the
                    // 0x700 step below.
                    updateRegistration(8, viewModelNewPasswordVisibility);

                    if (viewModelNewPasswordVisibility != null) {
                        // read viewModel.newPasswordVisibility.get()
                        viewModelNewPasswordVisibilityGet = viewModelNewPasswordVisibility.get();
                    }
                }
        }
        // Passes each command, or null when no view model is set, to ClickBindingAdapter.bindClick
        // for its button or view.
        if ((dirtyFlags & 0x600L) != 0) {

            ClickBindingAdapter.bindClick(this.submitButton, viewModelSubmit);
            ClickBindingAdapter.bindClick(this.refreshVCodeView, viewModelRefreshImageCode);
            ClickBindingAdapter.bindClick(this.vCodeButton, viewModelSendSmsCode);
        }
        // On the first pass this runs before the watchers are attached below, so loading the
        // initial value does not fire firstInputListener.
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imageCodeInput, viewModelImageCodeGet);
        }
        // Only a full rebind attaches listeners; a new view model does not re-attach them, because
        // each listener reads FindPwdFragmentBinding.this.viewModel at event time and so always
        // writes to the current model.
        if ((dirtyFlags & 0x400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.imageCodeInput, null, null, null, firstInputListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneNumberInput, null, null, null, secondInputListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPasswordInput, null, null, null, thirdInputListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vCodeInput, null, null, null, fourthInputListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, fifthInputListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.showPasswordCheck, null, firstCheckListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.showImageCodeCheck, null, secondCheckListener);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumberInput, viewModelPhoneNumberGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPasswordInput, viewModelNewPasswordGet);
        }
        // Both the password visibility of newPasswordInput and showImageCodeCheck follow
        // getShowImageCode.
        if ((dirtyFlags & 0x601L) != 0) {

            BooleanBindingAdapter.setPasswordVisible(this.newPasswordInput, viewModelImageCodeVisibilityGet);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.showImageCodeCheck, viewModelImageCodeVisibilityGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vCodeInput, viewModelVCodeGet);
        }
        // Bit 0x80 or a view-model/full rebind refreshes phoneInput from getConfirmPassword.
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelNewPasswordConfirmationGet);
        }
        // Both the password visibility of phoneInput and showPasswordCheck follow getShowPassword.
        if ((dirtyFlags & 0x700L) != 0) {

            BooleanBindingAdapter.setPasswordVisible(this.phoneInput, viewModelNewPasswordVisibilityGet);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.showPasswordCheck, viewModelNewPasswordVisibilityGet);
        }
        // The getVCodeEnabled1 value, false when unavailable, enables or disables vCodeButton.
        if ((dirtyFlags & 0x604L) != 0) {

            this.vCodeButton.setEnabled(viewModelFormGet);
        }
        // The getVCodeText value, null when unavailable, replaces vCodeButton's label.
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vCodeButton, viewModelImageCodeImgUrlGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.imageCodeVisibility
        flag 1 (0x2L): viewModel.imageCodeImgUrl
        flag 2 (0x4L): viewModel.form
        flag 3 (0x8L): viewModel.imageCode
        flag 4 (0x10L): viewModel.newPassword
        flag 5 (0x20L): viewModel.phoneNumber
        flag 6 (0x40L): viewModel.vCode
        flag 7 (0x80L): viewModel.newPasswordConfirmation
        flag 8 (0x100L): viewModel.newPasswordVisibility
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
