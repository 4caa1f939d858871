/*
 * Abstract item binding that holds a bindable ProductItem model and four views: a title, an icon,
 * a price and a DeleteLineTextView. The generated subclass passes the views in through the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.HuodongActivity;
import com.talletia.zmall.ui.wight.DeleteLineTextView;

public abstract class HuodongActivityBinding extends ViewDataBinding {

	@Bindable
	protected HuodongActivity.ProductItem model;

	@NonNull
	public final TextView tvTitle;

	@NonNull
	public final ImageView ivIcon;

	@NonNull
	public final TextView tvPrice;

	@NonNull
	public final DeleteLineTextView tvStrikePrice;

	/**
	 * The parameter order differs from the field order: tvStrikePrice comes before tvPrice. Both
	 * are positional, so a subclass must pass them in this order.
	 */
	protected HuodongActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
									 TextView tvTitle, ImageView ivIcon,
									 DeleteLineTextView tvStrikePrice, TextView tvPrice,
									 TextView tvFirst, TextView tvSecond, TextView tvThird) {
		super(_bindingComponent, _root, _localFieldCount);
		this.tvTitle = tvTitle;
		this.ivIcon = ivIcon;
		this.tvPrice = tvPrice;
		this.tvStrikePrice = tvStrikePrice;
	}
}
