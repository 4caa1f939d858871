/*
 * Abstract binding base for a header made of a LinearLayout container and a title TextView, with a
 * bindable FindActivity.NodeItem handler field that subclasses fill; no setter is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.FindActivity;

public abstract class FindHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected FindActivity.NodeItem handler;

  protected FindHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = titleText;
  }
}
