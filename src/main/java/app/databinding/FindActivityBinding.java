/*
 * Abstract binding base for a screen with a header, a LinearLayout container, an XRecyclerView and
 * a MultiStateView, driven by a FindActivity.ViewModel. FindActivityBindingImpl implements
 * setModel and reads the model's observables to update the list and the state view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kennyc.view.MultiStateView;
import com.talletia.zmall.ui.activity.FindActivity;
import com.talletia.zmall.ui.wight.XRecyclerView;

public abstract class FindActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final MultiStateView stateView;

  @Bindable
  protected FindActivity.ViewModel model;

  /**
   * The header view is accepted but not kept; container, recyclerView and stateView become the
   * public fields.
   */
  protected FindActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View header, LinearLayout container, XRecyclerView recyclerView, MultiStateView stateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.stateView = stateView;
  }

  public abstract void setModel(@Nullable FindActivity.ViewModel model);

  /**
   * Null until setModel has been called.
   */
  @Nullable
  public FindActivity.ViewModel getModel() {
    return model;
  }
}
