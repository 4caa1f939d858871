/*
 * Binds one row of OrderCancelActivity's reason list: a text view, an icon whose visibility
 * follows an ObservableBoolean, and a click command on the whole row. Bit 0x1 tracks the boolean
 * (local id 0), 0x2 the text field (id 1), 0x4 the view model and 0x8 invalidateAll.
 * executeBindings combines each source's own bit with 0xc, so each view updates only when its own
 * source, the item or everything changed. Values registered through updateRegistration report
 * changes to onFieldChange, which raises their bit and queues a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import textbinding.TextBindingAdapter;
import click.ClickBindingAdapter;
import command.BindingCommand;

import kotlin.Unit;

import com.talletia.zmall.ui.activity.OrderCancelActivity;

public class OrderCancelBinding3 extends OrderCancelBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No view needs an id lookup; all three slots are found by their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    private long mDirtyFlags = -1L;

    public OrderCancelBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OrderCancelBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed to the parent is the count of local observable ids, 0 and 1, used with
        // updateRegistration in executeBindings.
        super(bindingComponent, root, 2
            , (ImageView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of all three masks, so the first pass writes the row click, the text
                // and the icon visibility.
                mDirtyFlags = 0x8L;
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
        // Only variable id 1 is accepted; any other id returns false and stores nothing.
        if (1 == variableId) {
            setViewModel((OrderCancelActivity.ReasonItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OrderCancelActivity.ReasonItem ViewModel) {
        // Bit 0x4 is in every mask, so a new item re-reads both fields and moves both
        // registrations to the new item's observables.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // The case ids must match the ids used with updateRegistration: 0 for the boolean and
            // 1 for the text field.
            case 0 :
                return onVisibleFieldChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onTextFieldChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onVisibleFieldChanged(ObservableBoolean ViewModelVisible, int fieldId) {
        // Only a whole-object change (fieldId 0) raises the bit and returns true, which queues a
        // rebind; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextFieldChanged(ObservableField<String> ViewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting under the lock means a change that arrives during this pass sets a new bit
            // and triggers another pass.
            mDirtyFlags = 0;
        }
        OrderCancelActivity.ReasonItem viewModel = mViewModel;
        String viewModelTextGet = null;
        BindingCommand<Unit> viewModelSubmitAction = null;
        boolean viewModelVisibleGet = false;
        ObservableBoolean viewModelVisible = null;
        ObservableField<String> viewModelText = null;
        // The default 0 equals View.VISIBLE, but it is applied only when mask 0xd was hit, and
        // then it has been recomputed.
        int viewModelVisibleViewVISIBLEViewINVISIBLE = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xc is 0x8 | 0x4. The submit command is not observed, so it changes only with a new
            // item or a full invalidation.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel::getSubmitAction
                    viewModelSubmitAction = viewModel.getSubmitAction();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visible
                        viewModelVisible = viewModel.getChecked();
                    }
                    // Registering even a null value drops any listener held on a previous item's
                    // boolean.
                    updateRegistration(0, viewModelVisible);


                    if (viewModelVisible != null) {
                        // read viewModel.visible.get()
                        viewModelVisibleGet = viewModelVisible.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelVisibleGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read viewModelVisible.get() ? View.VISIBLE : View.INVISIBLE
                viewModelVisibleViewVISIBLEViewINVISIBLE = ((viewModelVisibleGet) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // Example: setting the text field raises 0x2. Since 0x2 & 0xe is nonzero, the text is
            // refreshed. Since 0x2 & 0xd is 0, the icon is left alone.
            if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.text
                            viewModelText = viewModel.getReasonText();
                        }
                        updateRegistration(1, viewModelText);


                        if (viewModelText != null) {
                            // read viewModel.text.get()
                            viewModelTextGet = viewModelText.get();
                        }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The click command goes on the root RelativeLayout, so the whole row responds.
            ClickBindingAdapter.onClickCommand(this.mboundView0, viewModelSubmitAction);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextBindingAdapter.setText(this.mboundView1, viewModelTextGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.iconView.setVisibility(viewModelVisibleViewVISIBLEViewINVISIBLE);
        }
    }
}
