/*
 * Abstract data-binding holder for a help center item with one text view and a bindable item view
 * model. Subclasses pass the view through the constructor and assign the model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.SettingHelpCenterActivity;

public abstract class SettingHelpCenterBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @Bindable
  protected SettingHelpCenterActivity.ItemViewModel viewModel;

  protected SettingHelpCenterBinding(Object bindingComponent, View root, int localFieldCount,
      TextView textView) {
    super(bindingComponent, root, localFieldCount);
    this.textView = textView;
  }
}
