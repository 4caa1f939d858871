/*
 * Binds one pickup-point row. A boolean selection state picks the radio icon, two observable
 * strings fill text views, and a click command goes to the root container. Bits 0x1, 0x2 and 0x4
 * mark the selected flag, address detail and name fields, 0x8 a new item and 0x10 a full
 * invalidation. Callbacks and setViewModel set bits, and executeBindings snapshots and clears
 * them, re-reads the affected fields and writes only the matching views. The constructor's
 * invalidateAll schedules the pass that fills every view.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.R;
import com.talletia.zmall.ui.activity.ShippingZitiAddressListActivity;

import command.BindingCommand;
import click.ClickBindingAdapter;

/**
 * 自提点地址列表项布局绑定类
 *
 * 把 ShippingZitiAddressListActivity.ZitiAddressItem 中的地址、店铺名和点击命令绑定到列表项视图上，
 * 并根据选中状态切换单选图标。
 */
public class ShippingZitiAddressListBinding extends ShippingZitiBaseBinding {

    // 没有布局包含的布局视图，值为null
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Slot 4 is the radio layout, found by id and left unbound; slots 0 to 3 come from binding
     * tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_ziti_item_radio, 4);
    }

    /**
     * Root row view; it receives the click command.
     */
    @NonNull
    private final android.widget.RelativeLayout container;
    /**
     * Shows the selected or unselected radio drawable.
     */
    @NonNull
    private final android.widget.ImageView iconView;
    // -1
    private long dirtyFlags = -1;

    public ShippingZitiAddressListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the view array: four tagged views plus the radio layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ShippingZitiAddressListBinding(DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
        // 3 is the number of local observable slots: 0 selected flag, 1 address detail, 2 name.
        super(bindingComponent, root, 3
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]);
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[3];
        this.iconView.setTag(null);
        this.nameView.setTag(null);
        this.addressView.setTag(null);
        setRootTag(root);
        // Schedules the first full pass after all views are assigned.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration ids; an unknown slot returns false, and no rebind
        // follows.
        switch (localFieldId) {
            case 0:
                return onChangeBoolField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeField1((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2:
                return onChangeField2((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBoolField(androidx.databinding.ObservableBoolean BoolField, int fieldId) {
        // Only fieldId 0 sets the bit and returns true to request a rebind.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 为布局变量在 BR 中的 id
        if (1 == variableId) {
            // Other ids return false. An object that is not a ZitiAddressItem fails the cast.
            setViewModel((com.talletia.zmall.ui.activity.ShippingZitiAddressListActivity.ZitiAddressItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.talletia.zmall.ui.activity.ShippingZitiAddressListActivity.ZitiAddressItem viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x8 is in every mask, so a new item refreshes the icon, both texts and the click
            // command.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a change made during the pass stays queued for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String vmStoreNameGet = null;
        ShippingZitiAddressListActivity.ZitiAddressItem viewModel = mViewModel;
        BindingCommand vmTheOnlyOnClickCommand = null;
        Drawable vmIconDrawable = null;
        java.lang.String vmAddressDetailGet = null;

        // 0x1f covers all five bits; each inner mask is 0x18 plus one field bit.
        if ((dirtyFlags & 0x1fL) != 0) {
            // The select action is not observable, so it is read only for a new item or a full
            // invalidation.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                vmTheOnlyOnClickCommand = viewModel.getSelectAction();
            }
            long iconDirtyFlags = dirtyFlags & 0x19L;
            // Example: toggling the selection sets 0x1, and 0x1 & 0x19 is nonzero, so the drawable
            // is resolved again. Masks 0x1a and 0x1c miss, so the texts are left alone.
            if (iconDirtyFlags != 0) {
                ObservableBoolean vmIcon = null;
                if (viewModel != null) {
                    vmIcon = viewModel.isSelected();
                }
                // Stays false when the item or its flag is null, which yields the unselected
                // drawable.
                boolean vmIconGet = false;
                // Registering null drops slot 0, so a former item's selection no longer marks this
                // row dirty.
                updateRegistration(0, vmIcon);
                if (vmIcon != null) {
                    vmIconGet = vmIcon.get();
                }
                if (iconDirtyFlags != 0) {
                    dirtyFlags |= vmIconGet ? 0x40L : 0x20L;
                }
                // 选中时显示选中图标，否则显示未选中图标
                vmIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(iconView.getContext(),
                        vmIconGet ? R.drawable.select_red_radio_on : R.drawable.select_red_radio_esc);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<String> vmAddressDetail = null;
                if (viewModel != null) {
                    vmAddressDetail = viewModel.getAddressDetail();
                }
                updateRegistration(1, vmAddressDetail);
                if (vmAddressDetail != null) {
                    vmAddressDetailGet = vmAddressDetail.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<String> vmStoreName = null;
                if (viewModel != null) {
                    vmStoreName = viewModel.getName();
                }
                updateRegistration(2, vmStoreName);
                if (vmStoreName != null) {
                    vmStoreNameGet = vmStoreName.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            ClickBindingAdapter.onClickCommand(this.container, vmTheOnlyOnClickCommand);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The drawable is resolved from iconView's context during the read phase and applied
            // here.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, vmIconDrawable);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The address detail field is written to nameView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, vmAddressDetailGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The store name field is written to addressView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, vmStoreNameGet);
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
            // 0x10 reaches every write mask, so this one bit refreshes all four bindings.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
