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
	public final RelativeLayout rlBottom;

	@NonNull
	public final AppCompatButton btnPlace;

	@NonNull
	public final AppCompatCheckBox cbInvoice;

	@NonNull
	public final TextView tvTips3;

	@NonNull
	public final TextView tvTips2;

	@NonNull
	public final TextView tvItemDesc1;

	@NonNull
	public final LinearLayout llItem1;

	@NonNull
	public final LinearLayout llItem5;

	@NonNull
	public final RelativeLayout rlItem4;

	@NonNull
	public final TextView tvItemStock0;

	@NonNull
	public final LinearLayout llItem4;

	@NonNull
	public final TextView tvTotalPrice;

	@NonNull
	public final RelativeLayout rlItem3;

	@NonNull
	public final TextView tvTotal1;

	@NonNull
	public final TextView tvTotal3;

	@NonNull
	public final RelativeLayout rlItem5;

	@NonNull
	public final EditText etInput2;

	@NonNull
	public final TextView tvItem1;

	@NonNull
	public final TextView tvItem2;

	@NonNull
	public final TextView tvItem3;

	@NonNull
	public final RelativeLayout rlItem1;

	@NonNull
	public final TextView tvPrice1;

	@NonNull
	public final RelativeLayout rlIvUnfold;

	@NonNull
	public final TextView tvTotalPrice2;

	protected CheckoutDetailsBinding(Object bindingComponent, View root, int localFieldCount,
			TextView tvBackup, RelativeLayout rlBottom,
			TextView tvRecommend, View extraView1, RelativeLayout rlTips, AppCompatButton btnPlace,
			AppCompatCheckBox cbInvoice, TextView tvTips3, TextView tvTips2, TextView tvTips1,
			TextView tvItemDesc1, LinearLayout llItem1, LinearLayout llItem5,
			ImageView ivIcon1, RelativeLayout rlItem4, TextView tvItemStock0, TextView tvTotal2,
			LinearLayout llItem4, TextView tvTotalPrice, LinearLayout llItem6, RelativeLayout rlItem3,
			TextView tvTotal1, TextView tvTotal0, TextView tvTotal3, RelativeLayout rlItem5,
			EditText etInput1, LinearLayout llItem7,
			LinearLayout llItem8, TextView tvItem0, TextView tvTotalPrice3, EditText etInput2,
			ImageView ivIcon2, TextView tvItem1, TextView tvItem2,
			TextView tvItem3, RelativeLayout rlItem1, TextView tvItemStock1,
			TextView tvPrice1, TextView tvPrice2, TextView tvItemState1,
			View extraView2, View extraView3, ImageView ivIcon3, RelativeLayout rlIvUnfold,
			TextView tvTotalPrice2, TextView tvItemStock2) {
		super(bindingComponent, root, localFieldCount);
		this.rlBottom = rlBottom;
		this.btnPlace = btnPlace;
		this.cbInvoice = cbInvoice;
		this.tvTips3 = tvTips3;
		this.tvTips2 = tvTips2;
		this.tvItemDesc1 = tvItemDesc1;
		this.llItem1 = llItem1;
		this.llItem5 = llItem5;
		this.rlItem4 = rlItem4;
		this.tvItemStock0 = tvItemStock0;
		this.llItem4 = llItem4;
		this.tvTotalPrice = tvTotalPrice;
		this.rlItem3 = rlItem3;
		this.tvTotal1 = tvTotal1;
		this.tvTotal3 = tvTotal3;
		this.rlItem5 = rlItem5;
		this.etInput2 = etInput2;
		this.tvItem1 = tvItem1;
		this.tvItem2 = tvItem2;
		this.tvItem3 = tvItem3;
		this.rlItem1 = rlItem1;
		this.tvPrice1 = tvPrice1;
		this.rlIvUnfold = rlIvUnfold;
		this.tvTotalPrice2 = tvTotalPrice2;
	}

	public abstract void setDetails(@Nullable CheckoutDetailsActivity.EventHandler details);
}
