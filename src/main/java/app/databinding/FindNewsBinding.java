/*
 * Abstract holder for the article screen. It exposes title and time text views, a BaseWebView and
 * a bindable FindNewsViewActivity.ArticleFields model. The model is written through the abstract
 * setViewModel and read back by getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.FindNewsViewActivity;
import com.talletia.zmall.webview.BaseWebView;

public abstract class FindNewsBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final BaseWebView webView;

  @Bindable
  protected FindNewsViewActivity.ArticleFields viewModel;

  /**
   * Of the views passed in, only titleText, timeText and webView become fields.
   */
  protected FindNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View appBar, LinearLayout appBarLinear, TextView titleText, TextView timeText,
      BaseWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.timeText = timeText;
    this.webView = webView;
  }

  /**
   * This class never writes viewModel, so the value getViewModel returns comes through this
   * setter.
   */
  public abstract void setViewModel(@Nullable FindNewsViewActivity.ArticleFields viewModel);

  /**
   * This returns null while no model has been set.
   */
  @Nullable
  public FindNewsViewActivity.ArticleFields getViewModel() {
    return viewModel;
  }
}
