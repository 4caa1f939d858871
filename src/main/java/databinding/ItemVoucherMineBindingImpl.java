package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talletia.zmall.ui.fragment.VoucherFragment;

import app.databinding.ItemVoucherBinding;

/** The row of my vouchers (item_voucher_mine): the voucher's name, amount and threshold. */
public class ItemVoucherMineBindingImpl extends ItemVoucherBinding {
    // one dirty bit per observed field (0x1 name, 0x2 price, 0x4 count), 0x8 for the item
    private long dirtyFlags = -1L;

    public ItemVoucherMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemVoucherMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        nameText.setTag(null);
        priceText.setTag(null);
        countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != 1) return false;
        item = (VoucherFragment.VoucherItemViewModel) variable;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0 || localFieldId > 2) return false;
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        VoucherFragment.VoucherItemViewModel item = this.item;
        ObservableField<?>[] fields = {item == null ? null : item.getName(), item == null ? null : item.getPrice(),
                item == null ? null : item.getCount()};
        TextView[] views = {nameText, priceText, countText};
        for (int i = 0; i < 3; i++) {
            if ((flags & (0x8L | 1L << i)) == 0) continue;
            updateRegistration(i, fields[i]);
            TextViewBindingAdapter.setText(views[i], fields[i] == null ? null : (CharSequence) fields[i].get());
        }
    }
}
