/*
 * Binds a phone-binding layout to a BindPhoneFragment.BindPhoneForm: model observables fill the
 * phone, code and password EditTexts and the send-code text, and three click commands go to the
 * submit, clear and send-code views. Each observable change or model swap sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then snapshots and clears those bits under
 * the instance lock and updates only the views whose bits are set. User edits flow back through
 * three InverseBindingListeners that copy EditText text into model fields. The constructor's
 * invalidateAll schedules the first pass, which fills every view and installs those listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import click.ClickBindingAdapter;
import command.BindingCommand;

import com.talletia.zmall.ui.login.BindPhoneFragment;

public class BindPhoneBindingImpl extends BindPhoneBinding  {

    /**
     * No layouts are included, so mapBindings receives null as its include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each key is paired with a slot index in the array mapBindings returns. Slots 7 to 12 are
     * only handed to the superclass constructor and are never written by executeBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296406, 7);
        sViewsWithIds.put(2131297229, 8);
        sViewsWithIds.put(2131296891, 9);
        sViewsWithIds.put(2131296675, 10);
        sViewsWithIds.put(2131297555, 11);
        sViewsWithIds.put(2131296676, 12);
    }
    /**
     * Root view of the layout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Reverse path for phoneInput: on each text change the current string is copied into
     * model.getPhone(). It is installed only on the initial pass and reads this.model each time it
     * fires, so it follows later setModel calls without being reattached. With a null model or
     * null field the edit stays only in the view.
     */
    private InverseBindingListener phoneAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inputPhoneText = TextViewBindingAdapter.getTextString(phoneInput);
            BindPhoneFragment.BindPhoneForm model = BindPhoneBindingImpl.this.model;
            if (model != null) {
                ObservableField<String> modelPhone = model.getPhone();
                if (modelPhone != null) {
                    modelPhone.set(inputPhoneText);
                }
            }
        }
    };
    /**
     * Same reverse path for codeInput, writing into model.getCode().
     */
    private InverseBindingListener codeAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inputCodeText = TextViewBindingAdapter.getTextString(codeInput);
            BindPhoneFragment.BindPhoneForm model = BindPhoneBindingImpl.this.model;
            if (model != null) {
                ObservableField<String> modelCode = model.getCode();
                if (modelCode != null) {
                    modelCode.set(inputCodeText);
                }
            }
        }
    };
    /**
     * Writes passwordInput's text into model.getGraphicCode(), the same field executeBindings
     * reads back into passwordInput under slot 3.
     */
    private InverseBindingListener passwordAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inputPasswordText = TextViewBindingAdapter.getTextString(passwordInput);
            BindPhoneFragment.BindPhoneForm model = BindPhoneBindingImpl.this.model;
            if (model != null) {
                ObservableField<String> modelPassword = model.getGraphicCode();
                if (modelPassword != null) {
                    modelPassword.set(inputPasswordText);
                }
            }
        }
    };

    /**
     * mapBindings walks the root's view tree into a 13-element array (slots 0 to 12) that the
     * private constructor casts slot by slot.
     */
    public BindPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private BindPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observable slots, matching ids 0 to 4 used by
        // updateRegistration and onFieldChange. Each cast must match the view type found in that
        // slot, or a ClassCastException follows.
        super(bindingComponent, root, 5
            , (View) bindings[7]
            , (AppCompatButton) bindings[6]
            , (View) bindings[10]
            , (View) bindings[12]
            , (EditText) bindings[2]
            , (EditText) bindings[1]
            , (EditText) bindings[4]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[9]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[5]
            , (RelativeLayout) bindings[11]
            );
        // Clears the tags on the root and on every view executeBindings writes, after mapBindings
        // has used them to locate those views.
        this.submitButton.setTag(null);
        this.phoneInput.setTag(null);
        this.codeInput.setTag(null);
        this.passwordInput.setTag(null);
        this.clearButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sendCodeText.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view.
        setRootTag(root);
        // Replaces the all-ones initial flags with just the initial-binding bit and schedules the
        // first pass.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs. 0x40 is part of every mask tested in executeBindings (0x40, 0x60,
     * 0x61, 0x62, 0x64, 0x68, 0x70), so this one bit rewrites all views and also reattaches the
     * text watchers, which only the 0x40 check covers.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
     * Only variable id 2 is accepted and routed to setModel; any other id returns false and
     * changes nothing. A non-null value of another type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((BindPhoneFragment.BindPhoneForm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, sets bit 0x20, notifies property 2 and requests a rebind. 0x20 is in every
     * executeBindings mask except the lone 0x40 watcher check. So a pass with flags 0x20 refetches
     * the commands, re-registers all five observables against the new model and rewrites every
     * bound view.
     */
    @Override
    public void setModel(@Nullable BindPhoneFragment.BindPhoneForm Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Called when an observable registered in executeBindings fires. localFieldId is its slot (0
     * getSendEnabled, 1 getPhone, 2 getCode, 3 getGraphicCode, 4 getSendText) and selects dirty
     * bit 1 << id, e.g. slot 3 gives 0x8. Returning true queues a rebind; unknown slots return
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelCode((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelPassword((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelMessage((ObservableField<CharSequence>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object change that set() on ObservableBoolean or ObservableField
     * raises. Any other property id is ignored and returns false, so no rebind is queued.
     */
    private boolean onChangeViewModelEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(ObservableField<String> ViewModelCode, int fieldId) {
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
    private boolean onChangeViewModelMessage(ObservableField<CharSequence> ViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock. A change arriving during this pass
        // therefore sets a fresh bit and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once per pass; a setModel during the pass takes effect on the next one
        // through its own dirty bit.
        BindPhoneFragment.BindPhoneForm model = BindPhoneBindingImpl.this.model;
        boolean viewModelEnabled = false;
        BindingCommand<kotlin.Unit> registerCommand = null;
        BindingCommand<kotlin.Unit> sendCodeCommand = null;
        String viewModelPhoneGet = null;
        String viewModelCodeGet = null;
        String viewModelPasswordGet = null;
        CharSequence viewModelMessageGet = null;
        BindingCommand<kotlin.Unit> removeLogoCommand = null;

        // 0x7f covers all seven bits. Example: a user edit of phoneInput ends with flags 0x2,
        // which passes only the 0x62 checks below, so only the phone field is re-read and written
        // back.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Commands are fetched only for a new model (0x20) or the initial pass (0x40). With a
            // null model they stay null and bindClick receives null.
            if ((dirtyFlags & 0x60L) != 0 && model != null) {
                registerCommand = model.getBindCommand();
                sendCodeCommand = model.getSmsCommand();
                removeLogoCommand = model.getRefreshCommand();
            }
            // updateRegistration moves slot 0's listener to the model's current observable and
            // detaches any previous one, so a replaced model no longer raises changes here. With a
            // null model it registers null and viewModelEnabled stays false.
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableBoolean viewModelEnabled1 = null;
                if (model != null) {
                    viewModelEnabled1 = model.getSendEnabled();
                }
                updateRegistration(0, viewModelEnabled1);
                if (viewModelEnabled1 != null) {
                    viewModelEnabled = viewModelEnabled1.get();
                }
            }
            // With a null model or null field, viewModelPhoneGet stays null and setText below
            // receives null.
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<String> viewModelPhone = null;
                if (model != null) {
                    viewModelPhone = model.getPhone();
                }
                updateRegistration(1, viewModelPhone);
                if (viewModelPhone != null) {
                    viewModelPhoneGet = viewModelPhone.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<String> viewModelCode = null;
                if (model != null) {
                    viewModelCode = model.getCode();
                }
                updateRegistration(2, viewModelCode);
                if (viewModelCode != null) {
                    viewModelCodeGet = viewModelCode.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<String> viewModelPassword = null;
                if (model != null) {
                    viewModelPassword = model.getGraphicCode();
                }
                updateRegistration(3, viewModelPassword);
                if (viewModelPassword != null) {
                    viewModelPasswordGet = viewModelPassword.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableField<CharSequence> viewModelMessage = null;
                if (model != null) {
                    viewModelMessage = model.getSendText();
                }
                updateRegistration(4, viewModelMessage);
                if (viewModelMessage != null) {
                    viewModelMessageGet = viewModelMessage.get();
                }
            }
        }
        // Write phase: each update below uses values gathered above, gated by the same masks.
        if ((dirtyFlags & 0x60L) != 0) {
            ClickBindingAdapter.bindClick(this.submitButton, registerCommand);
            ClickBindingAdapter.bindClick(this.clearButton, removeLogoCommand);
            ClickBindingAdapter.bindClick(this.sendCodeText, sendCodeCommand);
        }
        // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged. An edit
        // echoed back through phoneAttrChanged and getPhone() therefore neither resets the cursor
        // nor loops.
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneGet);
        }
        // Watchers are attached only on the initial pass; each reads this.model when it fires, so
        // model swaps need no reattachment.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, codeAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordAttrChanged);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.codeInput, viewModelCodeGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordGet);
        }
        // The send-code view is enabled from getSendEnabled(); it is disabled when the model or
        // field is null.
        if ((dirtyFlags & 0x61L) != 0) {
            this.sendCodeText.setEnabled(viewModelEnabled);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.sendCodeText, viewModelMessageGet);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x40 before
     * any pass runs. Every read and write after that happens inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.enabled
        flag 1 (0x2L): model.phone
        flag 2 (0x4L): model.code
        flag 3 (0x8L): model.password
        flag 4 (0x10L): model.message
        flag 5 (0x20L): model
        flag 6 (0x40L): initial binding
    flag mapping end*/
}
