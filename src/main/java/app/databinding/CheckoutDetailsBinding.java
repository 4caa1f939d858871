/*
 * Abstract binding for the checkout layout. A generated subclass locates the views, passes them to
 * the protected constructor in a fixed positional order, and implements setDetails to bind an
 * event handler from CheckoutDetailsActivity. Callers then read the views through the public final
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.CheckoutDetailsActivity;

public abstract class CheckoutDetailsBinding extends ViewDataBinding {

	@NonNull
	public final TextView discount;
	@NonNull
	public final RelativeLayout voucherLayout;
	@NonNull
	public final TextView freightValue;
	@NonNull
	public final RelativeLayout rowUsePoints;
	/**
	 * A button exposed directly, so click handling is attached from outside this class.
	 */
	@NonNull
	public final AppCompatButton gotoPayment;
	/**
	 * An AppCompatCheckBox, so its checked state can be read or set directly on the field.
	 */
	@NonNull
	public final AppCompatCheckBox usePoints;
	@NonNull
	public final TextView invoice;
	@NonNull
	public final TextView mobile;
	@NonNull
	public final TextView pointDiscount;
	@NonNull
	public final TextView preDeposit;
	/**
	 * A LinearLayout, so rows can be added to it at run time by the code that owns the binding.
	 */
	@NonNull
	public final LinearLayout itemContainer;
	@NonNull
	public final RelativeLayout choseInvoice;
	@NonNull
	public final TextView totalPrice;
	@NonNull
	public final TextView uAddr;
	@NonNull
	public final LinearLayout container;
	@NonNull
	public final TextView uname;
	@NonNull
	public final RelativeLayout entranceSetAddr;
	@NonNull
	public final TextView uprice;
	@NonNull
	public final TextView usePointsText;
	@NonNull
	public final TextView voucher;
	@NonNull
	public final RelativeLayout layoutDefaultItem;
	/**
	 * An EditText and the only editable view among the fields, so its content comes from the user.
	 */
	@NonNull
	public final EditText voucherCode;
	@NonNull
	public final RelativeLayout layoutDeposit;
	@NonNull
	public final RelativeLayout layoutFreight;

	/**
	 * Arguments are positional, so the subclass must pass them in exactly this order. The ones
	 * kept are assigned below in the same relative order. Swapping two arguments of the same type
	 * would compile but wire the wrong view to a field.
	 */
	protected CheckoutDetailsBinding(Object bindingComponent, View root, int localFieldCount,
			TextView discount,
			RelativeLayout voucherLayout,
			TextView freightValue,
			View extraView1,
			RelativeLayout rowUsePoints,
			AppCompatButton gotoPayment,
			AppCompatCheckBox usePoints,
			TextView invoice,
			TextView mobile,
			TextView pointDiscount,
			TextView preDeposit,
			LinearLayout itemContainer,
			LinearLayout llItem5,
			ImageView ivIcon1,
			RelativeLayout choseInvoice,
			TextView totalPrice,
			TextView uAddr,
			LinearLayout container,
			TextView uname,
			LinearLayout llItem6,
			RelativeLayout entranceSetAddr,
			TextView uprice,
			TextView usePointsText,
			TextView voucher,
			RelativeLayout layoutDefaultItem,
			EditText voucherCode,
			LinearLayout llItem7,
			LinearLayout llItem8,
			TextView tvItem0,
			TextView tvTotalPrice3,
			EditText etInput2,
			ImageView ivIcon2,
			TextView tvItem1,
			TextView tvItem2,
			TextView tvItem3,
			RelativeLayout layoutDeposit,
			TextView tvItemStock1,
			TextView tvPrice1,
			TextView tvPrice2,
			TextView tvItemState1,
			View extraView2,
			View extraView3,
			ImageView ivIcon3,
			RelativeLayout layoutFreight,
			TextView tvTotalPrice2,
			TextView tvItemStock2) {
		// The local field count tells the base class how many observable slots to reserve for this
		// binding.
		super(bindingComponent, root, localFieldCount);
		this.discount = discount;
		this.voucherLayout = voucherLayout;
		this.freightValue = freightValue;
		this.rowUsePoints = rowUsePoints;
		this.gotoPayment = gotoPayment;
		this.usePoints = usePoints;
		this.invoice = invoice;
		this.mobile = mobile;
		this.pointDiscount = pointDiscount;
		this.preDeposit = preDeposit;
		this.itemContainer = itemContainer;
		this.choseInvoice = choseInvoice;
		this.totalPrice = totalPrice;
		this.uAddr = uAddr;
		this.container = container;
		this.uname = uname;
		this.entranceSetAddr = entranceSetAddr;
		this.uprice = uprice;
		this.usePointsText = usePointsText;
		this.voucher = voucher;
		this.layoutDefaultItem = layoutDefaultItem;
		this.voucherCode = voucherCode;
		this.layoutDeposit = layoutDeposit;
		this.layoutFreight = layoutFreight;
	}

	/**
	 * Accepts null, as the annotation allows. The subclass decides how the handler is stored and
	 * bound to the views.
	 */
	public abstract void setDetails(@Nullable CheckoutDetailsActivity.EventHandler details);
}
