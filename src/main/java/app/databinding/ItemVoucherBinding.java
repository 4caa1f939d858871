/*
 * Abstract binding base holding three TextViews and a bindable
 * VoucherFragment.VoucherItemViewModel, kept in a field named item rather than viewModel. The
 * constructor stores the views in parameter order and forwards the rest to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.fragment.VoucherFragment;

public abstract class ItemVoucherBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView countText;

  @Bindable
  protected VoucherFragment.VoucherItemViewModel item;

  protected ItemVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, TextView priceText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.priceText = priceText;
    this.countText = countText;
  }
}
