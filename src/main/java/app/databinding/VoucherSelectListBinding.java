/*
 * Holds the root RelativeLayout and the voucher RecyclerView of a voucher selection screen, with a
 * bindable VoucherSelectListViewModel. The model is supplied through the abstract setVoucher,
 * which a subclass implements, and is read back through getViewModel from the stored field.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.ui.activity.VoucherSelectListActivity;

public abstract class VoucherSelectListBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RecyclerView voucherList;

    @Bindable
    protected VoucherSelectListActivity.VoucherSelectListViewModel mViewModel;

    /**
     * A first view argument comes before rootLayout and voucherList, so callers pass three views
     * in that order.
     */
    protected VoucherSelectListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View addressLine, RelativeLayout rootLayout, RecyclerView voucherList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.voucherList = voucherList;
    }

    @Nullable
    public VoucherSelectListActivity.VoucherSelectListViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setVoucher(@Nullable VoucherSelectListActivity.VoucherSelectListViewModel viewModel);
}
