package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageStripBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView stripWarn;

  @NonNull
  public final ImageView stripAlert;

  @NonNull
  public final ImageView stripClose;

  protected ImageStripBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView stripWarn,
      ImageView stripAlert, ImageView stripClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stripWarn = stripWarn;
    this.stripAlert = stripAlert;
    this.stripClose = stripClose;
  }
}
