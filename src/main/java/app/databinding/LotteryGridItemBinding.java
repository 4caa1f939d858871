/*
 * Binds a two-text grid cell to a Lottery9GridActivity.ExchangeItem, showing its getTitle value in
 * textLeft and its getSubtitle value in textRight. Each text comes from an ObservableField
 * registered under its own local id. A set on either field marks one dirty bit and rebinds only
 * that text, while replacing the item or invalidating rebinds both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.Lottery9GridActivity;

public class LotteryGridItemBinding extends LotteryGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mRootView;
    /**
     * Bit 0x1 is the subtitle field (id 0), 0x2 the title field (id 1), 0x4 the item and 0x8 a
     * full invalidate. The initial -1 is replaced when the constructor calls markAllDirty.
     */
    private long mDirtyFlags = -1L;

    public LotteryGridItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LotteryGridItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local field ids, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2,
                (TextView) bindings[2],
                (TextView) bindings[1]
        );
        mRootView = (LinearLayout) bindings[0];
        mRootView.setTag(null);
        textLeft.setTag(null);
        textRight.setTag(null);
        setRootTag(root);
        markAllDirty();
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

    public void markAllDirty() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean conv = true;
        // Only variable id 1 binds; any other id returns false.
        if (1 == variableId) {
            setViewModel((Lottery9GridActivity.ExchangeItem) value);
        } else {
            conv = false;
        }
        return conv;
    }

    public void setViewModel(@Nullable Lottery9GridActivity.ExchangeItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 lies in both 0xd and 0xe, so both texts are re-read from the new item.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onField0Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onField1Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onField0Changed(ObservableField<String> field0, int fieldId) {
        // Only fieldId 0, the whole-value change of an ObservableField, sets a bit and returns
        // true so that a rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onField1Changed(ObservableField<String> field1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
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
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRightTextGet = null;
        java.lang.String viewModelLeftTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRightText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLeftText = null;
        Lottery9GridActivity.ExchangeItem viewModel = this.mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a set on the subtitle field gives dirtyFlags 0x1. The 0xd test passes and
            // textRight is updated, while the 0xe test fails and textLeft keeps its text.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rightText
                        viewModelRightText = viewModel.getSubtitle();
                    }
                // With a null item, viewModelRightText stays null, which drops the id-0 listener,
                // and textRight is then set to null.
                updateRegistration(0, viewModelRightText);


                if (viewModelRightText != null) {
                    // read viewModel.rightText.get()
                    viewModelRightTextGet = viewModelRightText.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.leftText
                        viewModelLeftText = viewModel.getTitle();
                    }
                // Registering under id 1 makes later title changes arrive through onField1Changed
                // as bit 0x2.
                updateRegistration(1, viewModelLeftText);


                if (viewModelLeftText != null) {
                    // read viewModel.leftText.get()
                    viewModelLeftTextGet = viewModelLeftText.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLeft, viewModelLeftTextGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textRight, viewModelRightTextGet);
        }
    }

}
