/*
 * Abstract data-binding holder for a screen with two image views, a title text and a web view. The
 * constructor keeps each view reference in a final field, and subclasses supply the click-handler
 * variable through the abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.AihuishouActivity;
import com.talletia.zmall.webview.BaseWebView;

public abstract class AihuishouBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final BaseWebView webView;

  protected AihuishouBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView leftImage, ImageView rightImage, TextView titleText, BaseWebView webView) {
    super(bindingComponent, root, localFieldCount);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.titleText = titleText;
    this.webView = webView;
  }

  /**
   * Implementations receive the handler that the layout binds to. The parameter is marked
   * nullable, so a null handler has to be accepted.
   */
  public abstract void setAihuishouState(@Nullable AihuishouActivity.ClickHandler aihuishouState);
}
