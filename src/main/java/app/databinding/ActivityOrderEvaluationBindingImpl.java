/*
 * Concrete binding that keeps three views in step with an EvaluationState. The root's visibility
 * follows the ObservableBoolean from getLoaded, the title text follows the ObservableField from
 * getTitle, and the submit button runs getRefreshAction. Bits in mDirtyFlags record what changed:
 * 1 for the loaded flag, 2 for the title, 4 for a new state object and 8 for a full rebind.
 * onFieldChange sets bit 1 or 2 when a registered observable fires, setContent sets 4, and
 * executeBindings re-reads only the parts whose masks match.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.R;
import com.talletia.zmall.ui.activity.OrderEvaluationActivity;
import textbinding.TextBindingAdapter;
import click.ClickBindingAdapter;
import command.BindingCommand;

public class ActivityOrderEvaluationBindingImpl extends OrderEvaluationBinding {
    @NonNull
    private final RelativeLayout layoutRoot;
    @NonNull
    private final AppCompatButton buttonSubmit;
    @NonNull
    private final TextView textTitle;
    /**
     * -1 sets every bit, including 8, so the first pass updates all three views.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 3 to 6 are found by id; slot 0 is the root and slots 1 and 2, the title and
        // button, are not listed here.
        sparseIntArray.put(2131296406, 3);
        sViewsWithIds.put(2131296583, 4);
        sViewsWithIds.put(2131296484, 5);
        sViewsWithIds.put(R.id.checkbox, 6);
    }

    public ActivityOrderEvaluationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, the title, the button and the four keyed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        OrderEvaluationActivity.EvaluationState evaluation = this.content;
        int androidxDatabindingViewGoneIfNotNull = 0;
        BindingCommand refreshAction = null;
        String titleValue = null;
        // 15 is the union of the masks 13, 14 and 12 below; when none of these bits is set, no
        // getter on the state is called.
        if ((dirtyFlags & 15) != 0) {
            // 13 = bits 1, 4 and 8: the loaded flag fired, the state object was replaced, or a
            // full rebind was requested.
            if ((dirtyFlags & 13) != 0) {
                ObservableBoolean selectedState = evaluation != null ? evaluation.getLoaded() : null;
                // Registering in slot 0 routes later changes of this ObservableBoolean back
                // through onFieldChange case 0; passing null drops any earlier registration.
                updateRegistration(0, selectedState);
                boolean loadedState = false;

                if (selectedState != null) {
                    loadedState = selectedState.get();
                }
                if ((dirtyFlags & 13) != 0) {
                    dirtyFlags = loadedState ? dirtyFlags | 32 : dirtyFlags | 16;
                }

                // Visible only when the flag is true; a null state or null flag leaves loadedState
                // false, so the root is hidden with GONE.
                androidxDatabindingViewGoneIfNotNull = loadedState ? View.VISIBLE : View.GONE;
            }
            // 14 = bits 2, 4 and 8; slot 1 watches the title field the same way slot 0 watches the
            // flag.
            if ((dirtyFlags & 14) != 0) {
                ObservableField<String> title = evaluation != null ? evaluation.getTitle() : null;
                updateRegistration(1, title);

                if (title != null) {
                    titleValue = title.get();
                }
            }
            // 12 = bits 4 and 8 only: the action comes from a plain getter, not an observable, so
            // it is re-read just when the state object changes or on a full rebind.
            if ((dirtyFlags & 12) != 0 && evaluation != null) {
                refreshAction = evaluation.getRefreshAction();
            }
        }
        // View updates run after all reads, so each one uses values computed in this same pass.
        if ((dirtyFlags & 13) != 0) {
            this.layoutRoot.setVisibility(androidxDatabindingViewGoneIfNotNull);
        }
        if ((dirtyFlags & 14) != 0) {
            TextBindingAdapter.setText(this.textTitle, titleValue);
        }
        if ((dirtyFlags & 12) != 0) {
            ClickBindingAdapter.setClickCommand(this.buttonSubmit, refreshAction);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                // localFieldId is the slot given to updateRegistration: 0 for the loaded flag, 1
                // for the title.
                return onChangeSelectedState((ObservableBoolean) observable, fieldId);
            case 1:
                return onChangeTitle((ObservableField<String>) observable, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSelectedState(ObservableBoolean value, int id) {
        // Only fieldId 0, a change of the whole observable, marks the binding dirty; other
        // property ids return false and schedule nothing.
        if (id != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 reaches the visibility update through mask 13 without re-reading the title.
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeTitle(ObservableField<String> value, int id) {
        if (id != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 reaches only the title update, through mask 14.
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setContent((OrderEvaluationActivity.EvaluationState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContent(@Nullable OrderEvaluationActivity.EvaluationState evaluation) {
        this.content = evaluation;
        synchronized (this) {
            // Bit 4 is in all three masks, so a new state object refreshes visibility, title and
            // click action together.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void markDirty() {
        synchronized (this) {
            // 8 alone matches masks 12, 13 and 14 (8 & 12 = 8 & 13 = 8 & 14 = 8), so a full pass
            // re-reads everything.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    private ActivityOrderEvaluationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two observable slots used by updateRegistration.
        super(bindingComponent, root, 2, (View) bindings[3], (RelativeLayout) bindings[5], (AppCompatCheckBox) bindings[6], (LinearLayout) bindings[4]);
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.textTitle = (TextView) bindings[1];
        this.textTitle.setTag(null);
        this.buttonSubmit = (AppCompatButton) bindings[2];
        this.buttonSubmit.setTag(null);
        setRootTag(root);
        // Called only after the three private view fields are assigned, because executeBindings
        // writes to them.
        markDirty();
    }
}
