/*
 * Abstract holder for the item layout inflated from R.layout.home_flash_shopping_item. It exposes
 * an image, a constraint root, title, subtitle and label texts, and a SlantedTextView. The static
 * inflate methods build an instance through the data binding library instead of a direct
 * constructor call.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.wight.SlantedTextView;

public abstract class SlantedItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final SlantedTextView slantedText;

  @NonNull
  public final TextView labelText;

  /**
   * All six views passed in are kept as public fields in the same order.
   */
  protected SlantedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ConstraintLayout rootLayout, TextView titleText, TextView subtitleText,
      SlantedTextView slantedText, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.slantedText = slantedText;
    this.labelText = labelText;
  }

  /**
   * This forwards to the four-argument overload with DataBindingUtil's default component, so
   * callers need no component of their own.
   */
  @NonNull
  public static SlantedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates home_flash_shopping_item into root and binds the result. attachToRoot
   * has the usual LayoutInflater meaning, and a null root leaves the view unattached.
   */
  @NonNull
  @Deprecated
  public static SlantedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<SlantedItemBinding>inflateInternal(inflater, com.talletia.zmall.R.layout.home_flash_shopping_item, root,
        attachToRoot, bindingComponent);
  }
}
