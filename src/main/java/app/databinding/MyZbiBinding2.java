/*
 * Abstract item binding with a bindable ItemModel and four text views. The generated subclass
 * supplies the views through the constructor, and callers reach them as final public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.MyZbiActivity;

public abstract class MyZbiBinding2 extends ViewDataBinding {

	@Bindable
	protected MyZbiActivity.ItemModel model;

	@NonNull
	public final TextView tvFirst;

	@NonNull
	public final TextView tvSecond;

	@NonNull
	public final TextView tvThird;

	@NonNull
	public final TextView tvFourth;

	protected MyZbiBinding2(Object _bindingComponent, View _root, int _localFieldCount,
			TextView tvFirst, TextView tvSecond, TextView tvThird, TextView tvFourth) {
		super(_bindingComponent, _root, _localFieldCount);
		this.tvFirst = tvFirst;
		this.tvSecond = tvSecond;
		this.tvThird = tvThird;
		this.tvFourth = tvFourth;
	}
}
