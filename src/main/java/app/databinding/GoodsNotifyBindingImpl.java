/*
 * Binds a form screen to a NotifyForm view model in both directions. The screen has three text
 * inputs, a button, a close image and a hint text. Five observable fields of the form are
 * registered in local slots, and their changes set dirtyFlags bits that executeBindings reads and
 * clears before pushing values into the views. User edits flow back through three
 * InverseBindingListener objects built in the constructor, each writing one input's text into a
 * form field. Click commands are attached to three views whenever the form itself changes or on
 * the first pass.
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

import click.ClickBindingAdapter;
import com.talletia.zmall.ui.activity.GoodsNotifyActivity;
import command.BindingCommand;
import kotlin.Unit;
import textbinding.TextBindingAdapter;

public class GoodsNotifyBindingImpl extends GoodsNotifyBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each listener copies one EditText back into the form: emailInput goes to getImgCode,
     * phoneInput to getSmsCode and contentInput to getMobile.
     */
    private InverseBindingListener onCouponNameChanged;
    private InverseBindingListener onCouponCodeChanged;
    private InverseBindingListener onContactChanged;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    public GoodsNotifyBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // Fills 12 slots: indices 0 to 6 come from tagged views and 7 to 11 from the ids in
        // sViewsWithIds.
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, sIncludes, sViewsWithIds));
    }

    public void invalidateAll() {
        synchronized (this) {
            // 64 is the first-pass bit. Masks 96, 97, 98, 100, 104 and 112 all contain it, so a
            // full invalidate re-reads everything and also attaches the text watchers.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = false;
        // Only variable id 2 is handled. Other ids return false, and a wrong type for id 2 fails
        // the cast.
        if (2 == variableId) {
            handled = true;
            this.setViewModel((GoodsNotifyActivity.NotifyForm) variable);
        }

        return handled;
    }

    /**
     * Slot 1 is registered with getImgCode. A change sets bit 2, which refreshes emailInput.
     */
    private boolean onChangeContact(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 0 holds getButtonEnabled. Bit 1 updates the enabled state of hintText.
     */
    private boolean onChangeEnabled(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 2 holds getMobile. Bit 4 refreshes contentInput.
     */
    private boolean onChangeCouponCode(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 3 holds getSmsCode. Bit 8 refreshes phoneInput.
     */
    private boolean onChangeCouponName(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 4 holds getHint. Bit 16 refreshes the text of hintText.
     */
    private boolean onChangeHint(ObservableField<CharSequence> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases must match the slot indices used with updateRegistration in executeBindings. A
        // non-zero fieldId or an unknown slot is ignored.
        switch (localFieldId) {
            case 0:
                return this.onChangeEnabled((ObservableBoolean) object, fieldId);
            case 1:
                return this.onChangeContact((ObservableField) object, fieldId);
            case 2:
                return this.onChangeCouponCode((ObservableField) object, fieldId);
            case 3:
                return this.onChangeCouponName((ObservableField) object, fieldId);
            case 4:
                return this.onChangeHint((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    // Each bit of dirtyFlags stands for one registered observable; 0x20 is the view model, 0x40 the first pass.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean enabled = false;
        String contact;
        CharSequence hint;
        BindingCommand<Unit> submitCommand;
        String smsCode;
        String imgCode;
        BindingCommand<Unit> smsCommand;
        BindingCommand<Unit> imgCommand;
        // The flags are swapped under the lock, so changes made during this pass set new bits and
        // schedule another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        GoodsNotifyActivity.NotifyForm form = viewModel;
        // Skipped blocks leave these defaults in place. Each view update below is guarded by the
        // same mask as its read, so an unchanged view is never overwritten with null.
        submitCommand = null;
        smsCommand = null;
        imgCommand = null;
        contact = null;
        smsCode = null;
        imgCode = null;
        hint = null;

        // 127 covers bits 1 through 64.
        if ((dirtyFlags & 127) != 0L) {
            // 97 = 1 + 32 + 64, so the enabled flag is re-read on its own change, on a new form or
            // on the first pass. It stays false when the form or field is missing.
            if ((dirtyFlags & 97) != 0L) {
                ObservableBoolean enabledField;
                if (form != null) {
                    enabledField = form.getButtonEnabled();
                } else {
                    enabledField = null;
                }

                this.updateRegistration(0, enabledField);
                if (enabledField != null) {
                    enabled = enabledField.get();
                }
            }

            if ((dirtyFlags & 98) != 0L) {
                ObservableField<String> imgCodeField;
                if (form != null) {
                    imgCodeField = form.getImgCode();
                } else {
                    imgCodeField = null;
                }

                this.updateRegistration(1, imgCodeField);
                if (imgCodeField != null) {
                    imgCode = imgCodeField.get();
                } else {
                    imgCode = null;
                }
            }

            // Commands are re-read only on a form change or the first pass (mask 96). Through the
            // locals below, getImgCodeAction ends up on closeImage and getSmsAction on hintText.
            if ((dirtyFlags & 96) != 0L && form != null) {
                submitCommand = form.getSubmitAction();
                smsCommand = form.getImgCodeAction();
                imgCommand = form.getSmsAction();
            }

            if ((dirtyFlags & 100) != 0L) {
                ObservableField<String> contactField;
                if (form != null) {
                    contactField = form.getMobile();
                } else {
                    contactField = null;
                }

                this.updateRegistration(2, contactField);
                if (contactField != null) {
                    contact = contactField.get();
                } else {
                    contact = null;
                }
            }

            if ((dirtyFlags & 104) != 0L) {
                ObservableField<String> smsCodeField;
                if (form != null) {
                    smsCodeField = form.getSmsCode();
                } else {
                    smsCodeField = null;
                }

                this.updateRegistration(3, smsCodeField);
                if (smsCodeField != null) {
                    smsCode = smsCodeField.get();
                } else {
                    smsCode = null;
                }
            }

            if ((dirtyFlags & 112) != 0L) {
                ObservableField<CharSequence> hintField;
                if (form != null) {
                    hintField = form.getHint();
                } else {
                    hintField = null;
                }

                this.updateRegistration(4, hintField);
                if (hintField != null) {
                    hint = hintField.get();
                } else {
                    hint = null;
                }
            }
        }

        if ((dirtyFlags & 96) != 0L) {
            // With no form, all three commands are null and bindClick receives null.
            ClickBindingAdapter.bindClick(this.confirmButton, submitCommand);
            ClickBindingAdapter.bindClick(this.closeImage, smsCommand);
            ClickBindingAdapter.bindClick(this.hintText, imgCommand);
        }

        if ((dirtyFlags & 98) != 0L) {
            // Example: typing in emailInput fires onCouponNameChanged, which sets getImgCode. That
            // sets bit 2, 98 matches, and the field's text is passed back to setText here.
            TextBindingAdapter.setText(this.emailInput, imgCode);
        }

        if ((dirtyFlags & 64) != 0L) {
            // Watchers are attached only on the first pass, because the listener objects never
            // change. A form replaced later is still reached, because each listener reads
            // viewModel when an edit happens.
            TextBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.onCouponNameChanged);
            TextBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, this.onCouponCodeChanged);
            TextBindingAdapter.setTextWatcher(this.contentInput, null, null, null, this.onContactChanged);
        }

        if ((dirtyFlags & 104) != 0L) {
            TextBindingAdapter.setText(this.phoneInput, smsCode);
        }

        if ((dirtyFlags & 100) != 0L) {
            TextBindingAdapter.setText(this.contentInput, contact);
        }

        if ((dirtyFlags & 97) != 0L) {
            // The button-enabled field drives hintText.
            this.hintText.setEnabled(enabled);
        }

        if ((dirtyFlags & 112) != 0L) {
            TextBindingAdapter.setText(this.hintText, hint);
        }

    }

    @Override
    public void setViewModel(@Nullable GoodsNotifyActivity.NotifyForm notifyForm) {
        this.viewModel = notifyForm;
        synchronized (this) {
            // This bit alone re-reads every field and rebinds the click commands. It does not
            // reattach the watchers, which need bit 64.
            this.dirtyFlags |= 32;
        }

        // Reports property 2 as changed to observers of this binding, then schedules
        // executeBindings.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    private GoodsNotifyBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Declares 5 local slots, one for each observable registered in executeBindings.
        super(component, root, 5, (View) bindings[7], (AppCompatButton) bindings[6], (View) bindings[9], (View) bindings[11], (EditText) bindings[2], (EditText) bindings[4], (ImageView) bindings[3], (RelativeLayout) bindings[8], (EditText) bindings[1], (TextView) bindings[5], (RelativeLayout) bindings[10]);
        // The listeners are created before the invalidateAll call at the end, so they exist by the
        // time the first executeBindings attaches them.
        this.onCouponNameChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String value = TextBindingAdapter.getText(GoodsNotifyBindingImpl.this.emailInput);
                // The model is read at edit time. With no form or a null field, the typed text is
                // dropped.
                GoodsNotifyActivity.NotifyForm viewModel = GoodsNotifyBindingImpl.this.viewModel;
                boolean viewModelNotNull = viewModel != null;

                if (viewModelNotNull) {
                    ObservableField<String> couponName = viewModel.getImgCode();
                    boolean couponNameNotNull = couponName != null;

                    if (couponNameNotNull) {
                        couponName.set(value);
                    }
                }

            }
        };
        this.onCouponCodeChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String value = TextBindingAdapter.getText(GoodsNotifyBindingImpl.this.phoneInput);
                GoodsNotifyActivity.NotifyForm viewModel = GoodsNotifyBindingImpl.this.viewModel;
                boolean viewModelNotNull = viewModel != null;

                if (viewModelNotNull) {
                    ObservableField<String> couponCode = viewModel.getSmsCode();
                    boolean couponCodeNotNull = couponCode != null;

                    if (couponCodeNotNull) {
                        couponCode.set(value);
                    }
                }

            }
        };
        this.onContactChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String value = TextBindingAdapter.getText(GoodsNotifyBindingImpl.this.contentInput);
                GoodsNotifyActivity.NotifyForm viewModel = GoodsNotifyBindingImpl.this.viewModel;
                boolean viewModelNotNull = viewModel != null;

                if (viewModelNotNull) {
                    ObservableField<String> contact = viewModel.getMobile();
                    boolean contactNotNull = contact != null;

                    if (contactNotNull) {
                        contact.set(value);
                    }
                }

            }
        };
        // -1 sets every bit, but invalidateAll below replaces it with 64.
        this.dirtyFlags = -1;
        this.confirmButton.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        this.closeImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentInput.setTag(null);
        this.hintText.setTag(null);
        // Stores this binding on root so that DataBindingUtil.getBinding can find it from the
        // view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        // Views without binding expressions are found by id. Each id is paired with its slot in
        // the bindings array, 7 through 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296406, 7);
        sViewsWithIds.put(2131296891, 8);
        sViewsWithIds.put(2131296675, 9);
        sViewsWithIds.put(2131297555, 10);
        sViewsWithIds.put(2131296678, 11);
    }
}
