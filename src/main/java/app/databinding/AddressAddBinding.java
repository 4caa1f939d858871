/*
 * Binds the address form layout to an AddressAddActivity.SubmitHolder, whose submit command
 * becomes the click handler of buttonSave. The constructor puts the inflated views into a 16-slot
 * array, passes them to the superclass and marks everything dirty. setViewModel and invalidateAll
 * set bits in mDirtyFlags and request a rebind. executeBindings consumes those bits, reads
 * getOnSubmitClick and attaches it. No observable is registered, so only replacing the holder or
 * invalidating starts a new pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import click.ClickBindingAdapter;
import command.BindingCommand;
import com.talletia.zmall.R;
import com.talletia.zmall.ui.activity.AddressAddActivity;

public class AddressAddBinding extends AddressAddActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296406, 2);
        sViewsWithIds.put(2131297104, 3);
        sViewsWithIds.put(2131297106, 4);
        sViewsWithIds.put(2131297829, 5);
        sViewsWithIds.put(2131297228, 6);
        sViewsWithIds.put(2131297230, 7);
        sViewsWithIds.put(2131297905, 8);
        sViewsWithIds.put(2131297906, 9);
        sViewsWithIds.put(2131297417, 10);
        sViewsWithIds.put(2131297418, 11);
        sViewsWithIds.put(2131297611, 12);
        sViewsWithIds.put(2131297612, 13);
        sViewsWithIds.put(2131296646, 14);
        sViewsWithIds.put(R.id.checkbox, 15);
    }

    @NonNull
    private final LinearLayout mRootView;
    /**
     * Bit 0x1 means the holder was replaced and 0x2 means a full invalidate. The starting -1 is
     * overwritten when the constructor calls markAllDirty.
     */
    private long mDirtyFlags = -1L;

    public AddressAddBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 16 must cover the highest slot read below, bindings[15].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private AddressAddBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding tracks, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0,
                (View) bindings[2],
                (AppCompatButton) bindings[1],
                (AppCompatCheckBox) bindings[15],
                (TextView) bindings[14],
                (TextView) bindings[3],
                (EditText) bindings[4],
                (TextView) bindings[6],
                (EditText) bindings[7],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[12],
                (EditText) bindings[13],
                (View) bindings[5],
                (TextView) bindings[8],
                (EditText) bindings[9]
        );
        buttonSave.setTag(null);
        mRootView = (LinearLayout) bindings[0];
        mRootView.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, so buttonSave is bound even if no holder is ever
        // set; in that case null is passed to the click adapter.
        markAllDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A set bit means a change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            // Assigning instead of or-ing is enough, because 0x2 alone already falls inside the
            // 0x3 mask that executeBindings tests.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean conv = true;
        // Only variable id 2 is accepted, and every other id returns false. A value of the wrong
        // type throws ClassCastException at the cast.
        if (2 == variableId) {
            setViewModel((AddressAddActivity.SubmitHolder) value);
        } else {
            conv = false;
        }
        return conv;
    }

    @Override
    public void setViewModel(@Nullable AddressAddActivity.SubmitHolder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 makes the next executeBindings re-read the holder's submit command.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand<kotlin.Unit> viewModelSubmitCallback = null;
        AddressAddActivity.SubmitHolder viewModel = this.mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null holder the callback stays null, and that null still reaches the
                // click adapter, because the 0x3 test below does not depend on the holder.
                if (viewModel != null) {
                    // read viewModel.submitCallback
                    viewModelSubmitCallback = viewModel.getOnSubmitClick();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ClickBindingAdapter.onViewClickListener(this.buttonSave, viewModelSubmitCallback);
        }
    }

}
