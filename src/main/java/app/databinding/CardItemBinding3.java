/*
 * Abstract data-binding class for a card layout. The static inflate methods create an instance
 * through ViewDataBinding.inflateInternal, and the concrete subclass fills the three public view
 * fields through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding3 extends ViewDataBinding {

	/**
	 * Deprecated overload that takes an explicit binding component. The cast assumes
	 * inflateInternal returns this binding type for the fixed constant passed as the layout.
	 */
	@Deprecated
	@NonNull
	public static CardItemBinding3 inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (CardItemBinding3)ViewDataBinding.inflateInternal(inflater, 2131493258, root, attachToRoot, component);
	}

	/**
	 * Delegates to the overload above with DataBindingUtil's default component, so both overloads
	 * inflate the same layout.
	 */
	@NonNull
	public static CardItemBinding3 inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public final CardView cardRoot;

	@NonNull
	public final ImageView ivImage;

	@NonNull
	public final TextView tvText;

	/**
	 * The generated subclass calls this after it has found the views. The fields are final, so
	 * this is the only place they are assigned.
	 */
	protected CardItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
	        CardView cardRoot, ImageView ivImage, RelativeLayout rlExtra, TextView tvText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.cardRoot = cardRoot;
		this.ivImage = ivImage;
		this.tvText = tvText;
	}
}
