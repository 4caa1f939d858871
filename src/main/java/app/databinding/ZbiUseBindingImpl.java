/*
 * Binds a usage view model to a screen where an info TextView shows one observable string and a
 * button runs the model's submit command. The string field sits in observable slot 0 with bit 0x1;
 * a new model sets 0x2 and a full refresh sets 0x4. A change to the field alone rebinds only the
 * text, while a new model or a full refresh also rebinds the button's click.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.R;
import com.talletia.zmall.ui.activity.ZbiUseActivity;

public class ZbiUseBindingImpl extends ZbiUseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts R.id.button in slot 3 and R.id.usage in slot 4 of the five-slot array, so
        // mapBindings finds those two views by id.
        sViewsWithIds.put(R.id.button, 3);
        sViewsWithIds.put(R.id.usage, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.TextView infoView;

    public ZbiUseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ZbiUseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots, used only for the usage string field.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.EditText) bindings[4]
            );
        this.button.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.infoView = (android.widget.TextView) bindings[1];
        this.infoView.setTag(null);
        setRootTag(root);
        // The constructor ends by marking everything dirty, so the text and the click are bound
        // once on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside both masks, 0x7 and 0x6, so a full refresh binds both the text and
                // the button.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false.
        if (2 == variableId) {
            setUsage((ZbiUseActivity.ZbiUseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUsage(@Nullable ZbiUseActivity.ZbiUseViewModel Usage) {
        this.usage = Usage;
        synchronized(this) {
            // Bit 0x2 marks a new model; it is in both masks, so the field and the submit command
            // are both read again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable; any other slot returns false and
                // schedules no rebind.
                return onFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onFieldChanged(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a field change arriving mid-pass
            // sets bits for another pass.
            mDirtyFlags = 0;
        }
        java.lang.String usageGet = null;
        ZbiUseActivity.ZbiUseViewModel usage = this.usage;
        command.BindingCommand<kotlin.Unit> submitCommandUsage = null;

        // 0x7 is any of the three bits; a field change, a new model or a refresh all read the
        // string again.
        if ((dirtyFlags & 0x7L) != 0) {


                androidx.databinding.ObservableField<java.lang.String> usageUsage = null;
                if (usage != null) {
                    // read usage.usage
                    usageUsage = usage.getUsage();
                }
                // Registering the field lets a later set on it reach onFieldChanged; with no
                // model, null is registered and the slot watches nothing.
                updateRegistration(0, usageUsage);


                // If the model or its field is missing, usageGet stays null, and null is passed to
                // bindText.
                if (usageUsage != null) {
                    // read usage.usage.get()
                    usageGet = usageUsage.get();
                }
        }
        // The submit command is a plain getter, so a field-only change (0x1) does not read it
        // again.
        if ((dirtyFlags & 0x6L) != 0) {


                if (usage != null) {
                    // read usage.submitCommand
                    submitCommandUsage = usage.getSubmitCommand();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: if only the text changes, the flags are 0x1, and 0x1 & 0x6 is 0, so the
            // button keeps its current click binding.
            click.ClickBindingAdapter.bindClick(this.button, submitCommandUsage);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The info view shows the getUsage string under the same 0x7 mask that guarded its
            // read.
            textbinding.TextBindingAdapter.bindText(this.infoView, usageGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): usage.usage
        flag 1 (0x2L): usage
        flag 2 (0x4L): null
    flag mapping end*/
}
