/*
 * Abstract binding base holding an ImageView, a TextView and a bindable FindActivity.ArticleItem.
 * The constructor stores the two views and passes the rest to ViewDataBinding, and subclasses set
 * the protected viewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.FindActivity;

public abstract class ActivityFindBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  @Bindable
  protected FindActivity.ArticleItem viewModel;

  protected ActivityFindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.label = label;
  }
}
