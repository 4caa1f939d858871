/*
 * Abstract binding base for a settings screen exposing a logout button, a View and a notification
 * Switch. Subclasses apply a SettingsActivity.ViewModel through setModel, and getModel returns it.
 */
package app.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.SettingsActivity;

public abstract class SettingsActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton logout;

  @NonNull
  public final View updateBadge;

  @NonNull
  public final Switch notifySwitch;

  @Bindable
  protected SettingsActivity.ViewModel model;

  /**
   * logout takes the logoutButton argument and updateBadge takes the view passed as divider;
   * header and textView3 are not stored.
   */
  protected SettingsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View header, AppCompatButton logoutButton, View divider, TextView textView3,
      Switch notifySwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logout = logoutButton;
    this.updateBadge = divider;
    this.notifySwitch = notifySwitch;
  }

  public abstract void setModel(@Nullable SettingsActivity.ViewModel model);

  /**
   * Null until setModel stores a model.
   */
  @Nullable
  public SettingsActivity.ViewModel getModel() {
    return model;
  }
}
