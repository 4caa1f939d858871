/*
 * Binds one logistics entry's observable title and value strings to titleText and valueText. Bits
 * 0x1 and 0x2 mark the title and value fields, 0x4 a new item and 0x8 a full invalidation.
 * Callbacks and setViewModel set these bits, and executeBindings consumes them. Each text view is
 * rewritten only when its own bit or one of the two shared bits is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.OrderLogisticsDetailActivity;

/**
 * 物流详情条目的数据绑定实现
 *
 * 把 OrderLogisticsDetailActivity.OrderLogisticsItem 中的标题和内容绑定到两个文本视图上。
 */
public class OrderLogisticsDetailBinding extends OrderLogisticsBaseBinding {

    // 没有布局包含的布局视图，值为null
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Null here: all three views are found by their binding tags in slots 0 to 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // 根布局
    @NonNull
    private final LinearLayout container;

    // -1
    private long dirtyFlags = -1;

    public OrderLogisticsDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the view array: the root plus two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private OrderLogisticsDetailBinding(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        // 2 is the number of local observable slots: 0 for the title and 1 for the value.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // Schedules the first pass that fills both views.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the title field and slot 1 the value field; anything else returns false.
        switch (localFieldId) {
            case 0:
                return onChangeField0((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1:
                return onChangeField1((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeField0(androidx.databinding.ObservableField<String> Field, int fieldId) {
        // Only fieldId 0 sets the bit and requests a rebind; other ids are ignored.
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

    private boolean onChangeField1(androidx.databinding.ObservableField<String> Field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 为布局变量在 BR 中的 id
        if (1 == variableId) {
            // Other ids return false. An object of the wrong type fails the cast.
            setViewModel((com.talletia.zmall.ui.activity.OrderLogisticsDetailActivity.OrderLogisticsItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.talletia.zmall.ui.activity.OrderLogisticsDetailActivity.OrderLogisticsItem viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x4 is in both masks, so a new item re-reads and re-registers both fields.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during the pass survive for the next
        // one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        com.talletia.zmall.ui.activity.OrderLogisticsDetailActivity.OrderLogisticsItem viewModel = mViewModel;
        java.lang.String vmTitle = null;
        java.lang.String vmValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x8, 0x4 and 0x1: full invalidation, new item, or title change. Example: a
            // value change alone sets 0x2, which misses this mask but hits 0xe, so only valueText
            // is rewritten.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<String> vmTitleField = null;
                if (viewModel != null) {
                    vmTitleField = viewModel.getTitle();
                }
                // A null field unregisters slot 0, so the former item's title stops triggering
                // rebinds.
                updateRegistration(0, vmTitleField);
                if (vmTitleField != null) {
                    vmTitle = vmTitleField.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<String> vmValueField = null;
                if (viewModel != null) {
                    vmValueField = viewModel.getValue();
                }
                updateRegistration(1, vmValueField);
                if (vmValueField != null) {
                    vmValue = vmValueField.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // With a null item or field, the text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, vmTitle);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, vmValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in both write masks, so this one bit refreshes both views.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
