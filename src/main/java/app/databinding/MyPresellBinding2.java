/*
 * Binds one presale list item to its row. Seven observable strings fill text views and an image
 * view, and one click command goes to footerLayout. Each string has a local slot 0 to 6 and a
 * dirty bit 0x1 to 0x40; 0x80 marks a new item and 0x100 a full invalidation. Observable callbacks
 * and setViewModel set bits, and executeBindings snapshots and clears them, re-reads only the
 * fields whose bits are set, then writes the matching views. The constructor ends with
 * invalidateAll, so the first pass fills every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.R;
import com.talletia.zmall.ui.activity.MyPresellActivity;

import command.BindingCommand;
import image.ImageBindingAdapter;
import click.ClickBindingAdapter;

/**
 * 预售列表项的数据绑定实现
 *
 * 把 MyPresellActivity.PresellItem 中的文字、图片地址和点击命令绑定到列表项视图上。
 */
public class MyPresellBinding2 extends MyPresellBaseBinding {

    // 没有布局包含的布局视图，值为null
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 9 to 11 are views found by id that take no bound value; slots 0 to 8 come from binding
     * tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_my_photo_album_photo_card, 9);
        sViewsWithIds.put(R.id.item_my_photo_album_title, 10);
        sViewsWithIds.put(R.id.item_my_photo_album_view_line, 11);
    }

    /**
     * Root of the row, held so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout container;
    /**
     * Receives the item's click command.
     */
    @NonNull
    private final android.widget.RelativeLayout footerLayout;
    /**
     * Shows the start time field.
     */
    @NonNull
    private final android.widget.TextView titleView;
    /**
     * Shows the end time field.
     */
    @NonNull
    private final android.widget.TextView subtitleView;
    /**
     * Shows the refund time field.
     */
    @NonNull
    private final android.widget.TextView valueView;
    // -1
    private long dirtyFlags = -1;

    public MyPresellBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the view array: nine tagged slots plus three id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private MyPresellBinding2(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // 7 is the number of local observable slots, matching updateRegistration ids 0 to 6.
        super(bindingComponent, root, 7
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]);
        // Clears each bound view's tag after mapBindings has used it to locate the view.
        this.nameText.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.footerLayout = (android.widget.RelativeLayout) bindings[1];
        this.footerLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[6];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[7];
        this.subtitleView.setTag(null);
        this.valueView = (android.widget.TextView) bindings[8];
        this.valueView.setTag(null);
        this.priceText.setTag(null);
        this.statusText.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // Schedules the first full pass once all views are assigned.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot to field: 0 start time, 1 refund time, 2 end time, 3 icon, 4 status text, 5 name, 6
        // price. An unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeField0((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1:
                return onChangeField1((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2:
                return onChangeField2((androidx.databinding.ObservableField<String>) object, fieldId);
            case 3:
                return onChangeField3((androidx.databinding.ObservableField<String>) object, fieldId);
            case 4:
                return onChangeField4((androidx.databinding.ObservableField<String>) object, fieldId);
            case 5:
                return onChangeField5((androidx.databinding.ObservableField<String>) object, fieldId);
            case 6:
                return onChangeField6((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeField0(androidx.databinding.ObservableField<String> Field, int fieldId) {
        // Only fieldId 0 sets the bit and returns true to request a rebind. Other ids leave the
        // flags unchanged, and the same rule holds in the six handlers below.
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

    private boolean onChangeField2(androidx.databinding.ObservableField<String> Field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeField3(androidx.databinding.ObservableField<String> Field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x8 makes the next pass reload only the image.
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeField4(androidx.databinding.ObservableField<String> Field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeField5(androidx.databinding.ObservableField<String> Field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeField6(androidx.databinding.ObservableField<String> Field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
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
            // Any other variableId returns false. An object that is not a PresellItem fails the
            // cast.
            setViewModel((com.talletia.zmall.ui.activity.MyPresellActivity.PresellItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.talletia.zmall.ui.activity.MyPresellActivity.PresellItem viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x80 is in every read mask, so a new item re-reads and re-registers all seven fields
            // and the click command.
            dirtyFlags |= 0x80L;
        }
        // Id 1 is the same variable id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so changes arriving during the pass land in the field
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        com.talletia.zmall.ui.activity.MyPresellActivity.PresellItem viewModel = mViewModel;
        java.lang.String vmPriceGet = null;
        BindingCommand vmTheOnlyOnClickCommand = null;
        java.lang.String vmStartTimeGet = null;
        java.lang.String vmRefundTimeGet = null;
        java.lang.String vmEndTimeGet = null;
        java.lang.String vmIconUrlGet = null;
        java.lang.String vmStatusTextGet = null;
        java.lang.String vmNameGet = null;

        // 0x1ff is all nine bits. Every inner mask is 0x180 plus one field bit; for example, 0x1c0
        // means price changed, new item, or full invalidation.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // The click command is not observable, so it is refreshed only with 0x80 or 0x100.
            if ((dirtyFlags & 0x180L) != 0 && viewModel != null) {
                vmTheOnlyOnClickCommand = viewModel.getOnClickCommand();
            }
            if ((dirtyFlags & 0x181L) != 0) {
                ObservableField<String> vmStartTime = null;
                if (viewModel != null) {
                    vmStartTime = viewModel.getStartTime();
                }
                // A null field unregisters slot 0, so the previous item's start time no longer
                // marks this row dirty.
                updateRegistration(0, vmStartTime);
                if (vmStartTime != null) {
                    vmStartTimeGet = vmStartTime.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                ObservableField<String> vmRefundTime = null;
                if (viewModel != null) {
                    vmRefundTime = viewModel.getRefundTime();
                }
                updateRegistration(1, vmRefundTime);
                if (vmRefundTime != null) {
                    vmRefundTimeGet = vmRefundTime.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                ObservableField<String> vmEndTime = null;
                if (viewModel != null) {
                    vmEndTime = viewModel.getEndTime();
                }
                updateRegistration(2, vmEndTime);
                if (vmEndTime != null) {
                    vmEndTimeGet = vmEndTime.get();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                ObservableField<String> vmIconUrl = null;
                if (viewModel != null) {
                    vmIconUrl = viewModel.getIcon();
                }
                updateRegistration(3, vmIconUrl);
                if (vmIconUrl != null) {
                    vmIconUrlGet = vmIconUrl.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                ObservableField<String> vmStatusText = null;
                if (viewModel != null) {
                    vmStatusText = viewModel.getStatusText();
                }
                updateRegistration(4, vmStatusText);
                if (vmStatusText != null) {
                    vmStatusTextGet = vmStatusText.get();
                }
            }
            // Example: a name change sets 0x20, and 0x20 & 0x1a0 is nonzero. Only this block runs,
            // and only priceText is rewritten.
            if ((dirtyFlags & 0x1a0L) != 0) {
                ObservableField<String> vmName = null;
                if (viewModel != null) {
                    vmName = viewModel.getName();
                }
                updateRegistration(5, vmName);
                if (vmName != null) {
                    vmNameGet = vmName.get();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                ObservableField<String> vmPrice = null;
                if (viewModel != null) {
                    vmPrice = viewModel.getPrice();
                }
                updateRegistration(6, vmPrice);
                if (vmPrice != null) {
                    vmPriceGet = vmPrice.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x188L) != 0) {
            // The icon URL goes to ImageBindingAdapter with nameText as the target; it is null
            // when the item or the field is null.
            ImageBindingAdapter.setImageUrl(this.nameText, vmIconUrlGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // The row reacts to clicks through footerLayout, not through the root container.
            ClickBindingAdapter.onClickCommand(this.footerLayout, vmTheOnlyOnClickCommand);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The start time goes to titleView; a null item or field passes null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, vmStartTimeGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // The end time goes to subtitleView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, vmEndTimeGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // The refund time goes to valueView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, vmRefundTimeGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // The name field is written to priceText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, vmNameGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // The price field is written to statusText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, vmPriceGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // The status text field is written to labelText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, vmStatusTextGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is pending, including 0x100 right after construction.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x100, which every write mask contains, so all views
            // refresh.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }
}
