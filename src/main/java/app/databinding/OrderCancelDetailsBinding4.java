/*
 * Binds an OrderCancelDetailsActivity.OrderCancelItem to two text views: the item's title goes to
 * titleText and its time goes to reasonText. Setting the item or invalidating sets a dirty bit and
 * requests a rebind, and a later change to either observable sets its own bit through
 * onFieldChange. executeBindings then rereads, re-registers and writes only the affected view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talletia.zmall.ui.activity.OrderCancelDetailsActivity;

public class OrderCancelDetailsBinding4 extends OrderCancelDetailsBinding3 {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No views are found by ID, so mapBindings fills its three slots from binding tags alone.
        sViewsWithIds = null;
    }

    // Bits 0x1 and 0x2 mark changed observable fields, 0x4 the view model, 0x8 a full invalidation
    private long mDirtyFlags = -1L;

    @NonNull
    private final RelativeLayout contentLayout;

    // 构造函数
    public OrderCancelDetailsBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private OrderCancelDetailsBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields: slot 0 holds the title and slot 1 holds the time.
        super(bindingComponent, root, 2
            
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.reasonText.setTag(null);
        // Slot 0, the root. Its tag is cleared, but no value is bound to it.
        this.contentLayout = (RelativeLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Any other id returns false.
        if (1 == variableId) {
            setViewModel((OrderCancelDetailsActivity.OrderCancelItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is in both group masks, so a new item rewrites both texts, and a null item leaves
     * them null.
     */
    public void setViewModel(@Nullable OrderCancelDetailsActivity.OrderCancelItem viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onTitleChanged((ObservableField<java.lang.String>) object, fieldId);
        case 1 :
            return onTimeChanged((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the change that set() sends. Bit 0x1 then selects the title group.
     */
    private boolean onTitleChanged(ObservableField<java.lang.String> ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 selects the time group, which writes reasonText.
     */
    private boolean onTimeChanged(ObservableField<java.lang.String> ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The bits are copied and cleared under the lock, so a change made during the pass sets a new
     * bit for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelTimeGet = null;
        com.talletia.zmall.ui.activity.OrderCancelDetailsActivity.OrderCancelItem viewModel = this.mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xd is 0x8 | 0x4 | 0x1, so the title is reread on full invalidation, on a new
                // item or on a title change. Example: a time change alone gives 0x2, and 0x2 & 0xd
                // is 0, so titleText is left as it is.
                if ((dirtyFlags & 0xdL) != 0) {
                        ObservableField<java.lang.String> viewModelTitle = null;
                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                        }
                        updateRegistration(0, viewModelTitle);
                        if (viewModelTitle != null) {
                            // read viewModel.title.get()
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }
                // 0xe is 0x8 | 0x4 | 0x2, so a title change alone (0x1) skips this read.
                if ((dirtyFlags & 0xeL) != 0) {
                        ObservableField<java.lang.String> viewModelTime = null;
                        if (viewModel != null) {
                            // read viewModel.time
                            viewModelTime = viewModel.getTime();
                        }
                        updateRegistration(1, viewModelTime);
                        if (viewModelTime != null) {
                            // read viewModel.time.get()
                            viewModelTimeGet = viewModelTime.get();
                        }
                }
        }

        // reasonText receives the time value.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.reasonText, viewModelTimeGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
    }
}
