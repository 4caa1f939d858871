/*
 * Abstract data-binding holder for an evaluation screen. It keeps final references to its text
 * views, two linear layouts, an icon and a recycler view, plus a bindable evaluation view model
 * that subclasses assign. The constructor only stores view references, and the binding logic lives
 * in subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.ui.activity.MyEvaluationActivity;

public abstract class MyEvaluationBinding3 extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView stockText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView actionText;

  /**
   * Protected so subclasses can store the model in their setter, and bindable so it gets a
   * property id for change notification.
   */
  @Bindable
  protected MyEvaluationActivity.EvaluationViewModel viewModel;

  /**
   * Views are matched to parameters by position, and several parameters share a type. A subclass
   * passing its bindings array in a different order would still compile but would store the wrong
   * views in these fields.
   */
  protected MyEvaluationBinding3(Object bindingComponent, View root, int localFieldCount,
      TextView titleText, LinearLayout containerLayout, TextView countText,
      LinearLayout recyclerLayout, LinearLayout footerLayout, ImageView iconImage,
      TextView priceText, TextView stockText, RecyclerView recyclerView, TextView labelText,
      TextView actionText) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.containerLayout = containerLayout;
    this.countText = countText;
    this.footerLayout = footerLayout;
    this.iconImage = iconImage;
    this.priceText = priceText;
    this.stockText = stockText;
    this.recyclerView = recyclerView;
    this.labelText = labelText;
    this.actionText = actionText;
  }
}
