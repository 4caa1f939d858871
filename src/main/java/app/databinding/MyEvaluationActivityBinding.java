/*
 * Abstract binding base with no view fields and a single bindable
 * MyEvaluationActivity.MyEvaluationViewModel field for subclasses; the constructor only forwards
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.MyEvaluationActivity;

public abstract class MyEvaluationActivityBinding extends ViewDataBinding {
  @Bindable
  protected MyEvaluationActivity.MyEvaluationViewModel evaluationItem;

  protected MyEvaluationActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
