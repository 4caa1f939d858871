/*
 * Binds the account-cancellation screen's state object to its layout. Strings, an int countdown, a
 * boolean and four click commands flow from the state into views, and text typed into codeEdit
 * flows back into the state's code field. Changes are kept as bits in dirtyFlags: observable
 * callbacks and setViewModel set bits, and executeBindings takes and clears them, then pushes only
 * the affected values into views. Bits 0x1, 0x2, 0x4 and 0x8 belong to the enabled state, code,
 * countdown and button text fields, 0x10 to a new state object and 0x20 to a full invalidation.
 * invalidateAll must run before the first pass so the text watcher is installed and every view
 * gets its first value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.R;
import com.talletia.zmall.ui.activity.CancelAccountActivity;

import command.BindingCommand;
import click.ClickBindingAdapter;

/**
 * 注销账号页面的数据绑定实现
 *
 * 把 CancelAccountActivity.CancelAccountState 中的数据和点击命令绑定到布局视图上，
 * 验证码输入框与 ViewModel 之间为双向绑定。
 */
public class CancelAccountBinding extends CancelAccountBaseBinding {

    // 没有布局包含的布局视图，值为null
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to binding array slots 8 to 16 for views that have an id but no bound value;
     * slots 0 to 7 are filled from the views' binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_cancel_account_title_bar, 8);
        sViewsWithIds.put(R.id.activity_cancel_account_title_bar_title, 9);
        sViewsWithIds.put(R.id.activity_cancel_account_title_bar_previous, 10);
        sViewsWithIds.put(R.id.activity_cancel_account_title_bar_help, 11);
        sViewsWithIds.put(R.id.activity_cancel_account_line, 12);
        sViewsWithIds.put(R.id.activity_cancel_account_scrollView, 13);
        sViewsWithIds.put(R.id.content_on_boarding_warm_prompt_icon, 14);
        sViewsWithIds.put(R.id.content_on_boarding_warm_prompt_text, 15);
        sViewsWithIds.put(R.id.content_on_boarding_warm_prompt_info_container, 16);
    }

    // 根布局
    @NonNull
    private final ConstraintLayout root;
    // -1
    private long dirtyFlags = -1;

    // 验证码输入框内容变化时写回 ViewModel
    private InverseBindingListener propertyCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text of codeEdit. Writing it into the code field fires
            // onChangeStringField, so the next pass calls setText on codeEdit with the same
            // string.
            String property = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(CancelAccountBinding.this.codeEdit);
            CancelAccountActivity.CancelAccountState viewModel = mViewModel;
            boolean viewModelSet = viewModel != null;
            // With no state object, or a state object with no code field, the typed text is
            // dropped and the state stays as it was.
            if (viewModelSet) {
                ObservableField<String> observableField = viewModel.getCode();
                boolean fieldSet = observableField != null;
                if (fieldSet) {
                    observableField.set(property);
                }
            }
        }
    };

    /**
     * Collects the views under root into an array, then hands that array to the private
     * constructor, which assigns them to fields.
     */
    public CancelAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the view array: slots 0 to 7 come from tagged views and slots 8 to 16
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private CancelAccountBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // The 4 is the count of local observable slots, matching ids 0 to 3 used with
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
                , (android.widget.RelativeLayout) bindings[5]
                , (android.view.View) bindings[8]
                , (androidx.appcompat.widget.AppCompatButton) bindings[6]
                , (androidx.appcompat.widget.AppCompatButton) bindings[7]
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (android.widget.LinearLayout) bindings[16]
                , (android.view.View) bindings[12]
                , (android.widget.EditText) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[14]);
        // Clears the tags that mapBindings used to find each bound view.
        this.rootLayout.setTag(null);
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.deleteButton.setTag(null);
        this.codeEdit.setTag(null);
        this.formLayout.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleText.setTag(null);
        // invalidateAll comes last, so every view field is already assigned when the first pass is
        // scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is the enabled state, 1 the
        // code, 2 the countdown and 3 the button text. An unknown slot returns false, and no
        // rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeBoolField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeStringField((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2:
                return onChangeIntField((androidx.databinding.ObservableInt) object, fieldId);
            case 3:
                return onChangeCharSequenceField((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBoolField(androidx.databinding.ObservableBoolean BoolField, int fieldId) {
        // Only fieldId 0 sets the bit and returns true to request a rebind; any other id leaves
        // the flags unchanged.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeStringField(androidx.databinding.ObservableField<String> StringField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x2 limits the next pass to the text of codeEdit.
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeIntField(androidx.databinding.ObservableInt IntField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x4 limits the next pass to the visibility of rootLayout and formLayout.
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCharSequenceField(androidx.databinding.ObservableField<java.lang.CharSequence> CharSequenceField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x8 limits the next pass to the text of titleText.
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 为布局变量在 BR 中的 id
        if (2 == variableId) {
            // Any other variableId returns false. An object that is not a CancelAccountState fails
            // the cast with ClassCastException.
            setViewModel((com.talletia.zmall.ui.activity.CancelAccountActivity.CancelAccountState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talletia.zmall.ui.activity.CancelAccountActivity.CancelAccountState viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x10 is part of every section mask, so a new state object refreshes every bound
            // value and re-registers every observable field.
            dirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding under id 2, the same id that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change that arrives during this pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CancelAccountActivity.CancelAccountState viewModel = mViewModel;
        BindingCommand<kotlin.Unit> vmLogOutOnClickCommand = null;
        java.lang.String vmCodeGet = null;
        int rootLayoutVisibility = 0;
        java.lang.CharSequence vmTipInfoGet = null;
        boolean vmIsAllDataVerifiedErrorInfoGet = false;
        BindingCommand<kotlin.Unit> vmCancelLogoutOnClickCommand = null;
        BindingCommand<kotlin.Unit> vmSendSmsOnClickCommand = null;
        BindingCommand<kotlin.Unit> vmCloseOnClickCommand = null;
        int formLayoutVisibility = 0;

        // 0x3f covers all six bits. Each inner mask joins one field bit with 0x10 and 0x20; for
        // example, 0x31 means enabled state changed, new state object, or full invalidation.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableBoolean vmIsAllDataVerifiedErrorInfo = null;
                if (viewModel != null) {
                    vmIsAllDataVerifiedErrorInfo = viewModel.getEnabledState();
                }
                // Registering a null observable drops the listener held in slot 0, so a former
                // state object's field stops marking this binding dirty.
                updateRegistration(0, vmIsAllDataVerifiedErrorInfo);
                if (vmIsAllDataVerifiedErrorInfo != null) {
                    vmIsAllDataVerifiedErrorInfoGet = vmIsAllDataVerifiedErrorInfo.get();
                }
            }
            // The commands are plain getters with no observable, so they are read only when the
            // state object is new or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                vmLogOutOnClickCommand = viewModel.getVerifyAction();
                vmCancelLogoutOnClickCommand = viewModel.getConfirmAction();
                vmSendSmsOnClickCommand = viewModel.getSendSmsAction();
                vmCloseOnClickCommand = viewModel.getCloseAction();
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<String> vmCode = null;
                if (viewModel != null) {
                    vmCode = viewModel.getCode();
                }
                updateRegistration(1, vmCode);
                if (vmCode != null) {
                    vmCodeGet = vmCode.get();
                }
            }
            long timerDirtyFlags = dirtyFlags & 0x34L;
            if (timerDirtyFlags != 0) {
                ObservableInt vmTimerTimerCount = null;
                if (viewModel != null) {
                    vmTimerTimerCount = viewModel.getCountdown();
                }
                updateRegistration(2, vmTimerTimerCount);
                int vmTimerTimerCountGet = 0;
                if (vmTimerTimerCount != null) {
                    vmTimerTimerCountGet = vmTimerTimerCount.get();
                }
                boolean timerCountIsOne = vmTimerTimerCountGet == 1;
                boolean timerCountIsZero = vmTimerTimerCountGet == 0;
                // 记录两个分支各自的脏标记位
                if (timerDirtyFlags != 0) {
                    dirtyFlags |= timerCountIsOne ? 0x80L : 0x40L;
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    dirtyFlags |= timerCountIsZero ? 0x200L : 0x100L;
                }
                // Worked example: count 0 shows formLayout and hides rootLayout, and this also
                // happens when the state or its countdown is null. Count 1 does the reverse. Any
                // other count, such as 5, sets both to GONE.
                formLayoutVisibility = timerCountIsZero ? View.VISIBLE : View.GONE;
                rootLayoutVisibility = timerCountIsOne ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<java.lang.CharSequence> vmTipInfo = null;
                if (viewModel != null) {
                    vmTipInfo = viewModel.getButtonText();
                }
                updateRegistration(3, vmTipInfo);
                if (vmTipInfo != null) {
                    vmTipInfoGet = vmTipInfo.get();
                }
            }
        }

        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {
            // Views are written only after every value has been read, and each write uses the same
            // mask as its read, so it never applies a default left over from a skipped read.
            this.rootLayout.setVisibility(rootLayoutVisibility);
            this.formLayout.setVisibility(formLayoutVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // confirmButton gets the close action, cancelButton the confirm action, deleteButton
            // the verify action and titleText the send-SMS action. When the state is null, each
            // gets a null command.
            ClickBindingAdapter.onClickCommand(this.confirmButton, vmCloseOnClickCommand);
            ClickBindingAdapter.onClickCommand(this.cancelButton, vmCancelLogoutOnClickCommand);
            ClickBindingAdapter.onClickCommand(this.deleteButton, vmLogOutOnClickCommand);
            ClickBindingAdapter.onClickCommand(this.titleText, vmSendSmsOnClickCommand);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Example: if only the code field changed, dirtyFlags is 0x2, and this is the only
            // view update the pass makes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeEdit, vmCodeGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The watcher is attached only on a full invalidation (0x20), not for each new state
            // object. codeEdit keeps one listener, and that listener reads mViewModel at the
            // moment the text changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEdit, null, null, null, propertyCallback);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // titleText is enabled from the enabled state field; a null state or field leaves it
            // disabled.
            this.titleText.setEnabled(vmIsAllDataVerifiedErrorInfoGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // titleText shows the button text field, or null text when the state or field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, vmTipInfoGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True whenever any bit is set, including the 0x20 set by invalidateAll before the first
        // pass.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20 alone reaches every section mask, so earlier bits
            // would add nothing.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
