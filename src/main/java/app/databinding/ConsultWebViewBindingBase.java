package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.ConsultWebViewActivity;
import com.talletia.zmall.webview.BaseWebView;

public abstract class ConsultWebViewBindingBase extends ViewDataBinding {
  @NonNull
  public final BaseWebView webView;

  @Bindable
  protected ConsultWebViewActivity.Presenter presenter;

  protected ConsultWebViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount, BaseWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public abstract void setPresenter(@Nullable ConsultWebViewActivity.Presenter presenter);

  @Nullable
  public ConsultWebViewActivity.Presenter getPresenter() {
    return presenter;
  }
}
