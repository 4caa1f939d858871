/*
 * Abstract item binding with a bindable GiftItem model, three text views and an icon. The
 * generated subclass supplies the views through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.fragment.OrderFragment;

public abstract class OrderFragmentBinding5 extends ViewDataBinding {

	@Bindable
	protected OrderFragment.GiftItem model;

	@NonNull
	public final TextView tvFirst;

	@NonNull
	public final ImageView ivIcon;

	@NonNull
	public final TextView tvSecond;

	@NonNull
	public final TextView tvFourth;

	/**
	 * Arguments arrive as tvFirst, tvSecond, ivIcon, tvFourth. The icon is third here, which
	 * differs from the field order, and all arguments are positional.
	 */
	protected OrderFragmentBinding5(Object _bindingComponent, View _root, int _localFieldCount,
	        TextView tvFirst, TextView tvSecond,
			ImageView ivIcon, TextView tvFourth) {
		super(_bindingComponent, _root, _localFieldCount);
		this.tvFirst = tvFirst;
		this.tvSecond = tvSecond;
		this.ivIcon = ivIcon;
		this.tvFourth = tvFourth;
	}
}
