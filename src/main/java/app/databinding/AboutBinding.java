package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.AboutActivity;

public abstract class AboutBinding extends ViewDataBinding {
  @NonNull
  public final View header;

  @Bindable
  protected AboutActivity.AboutState viewModel;

  protected AboutBinding(Object _bindingComponent, View _root, int _localFieldCount, View header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
  }

  public abstract void setViewModel(@Nullable AboutActivity.AboutState viewModel);

  @Nullable
  public AboutActivity.AboutState getViewModel() {
    return viewModel;
  }
}
