/*
 * Abstract holder for the find screen. It exposes a MultiStateView, a plain RecyclerView and an
 * XRecyclerView, and carries a bindable FindFragment.ViewModel. The model is set only through the
 * abstract setViewModel, and getViewModel reads it back from the protected field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.kennyc.view.MultiStateView;
import com.talletia.zmall.ui.fragment.home.FindFragment;
import com.talletia.zmall.ui.wight.XRecyclerView;

public abstract class FindFragmentBinding2 extends ViewDataBinding {

  @NonNull
  public final MultiStateView stateView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final XRecyclerView recyclerView;

  @Bindable
  protected FindFragment.ViewModel viewModel;

  /**
   * Only the state view and the two lists are kept as fields. The other layout views are passed in
   * with them.
   */
  protected FindFragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, MultiStateView stateView, RecyclerView listView, Toolbar toolbar,
      CollapsingToolbarLayout collapsingToolbarLayout, XRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateView = stateView;
    this.listView = listView;
    this.recyclerView = recyclerView;
  }

  /**
   * This class never assigns viewModel itself, so this abstract setter is the only path declared
   * here for the model.
   */
  public abstract void setViewModel(@Nullable FindFragment.ViewModel viewModel);

  /**
   * This returns null until a value has been stored in viewModel.
   */
  @Nullable
  public FindFragment.ViewModel getViewModel() {
    return viewModel;
  }
}
