package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.talletia.zmall.ui.wight.MyRecyclerView;

public abstract class TabRecyclerBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final MyRecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  protected TabRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RelativeLayout headerLayout, LinearLayout tabContainer,
      AppCompatButton actionButton, LinearLayout emptyLayout, RelativeLayout toolbarLayout,
      MyRecyclerView recyclerView, TabLayout tabLayout, LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.tabContainer = tabContainer;
    this.actionButton = actionButton;
    this.emptyLayout = emptyLayout;
    this.toolbarLayout = toolbarLayout;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
  }
}
