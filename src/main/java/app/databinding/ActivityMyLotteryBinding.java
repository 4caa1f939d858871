package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.MyLotteryActivity;

public abstract class ActivityMyLotteryBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView noteText;

  @Bindable
  protected MyLotteryActivity.PrizeItem viewModel;

  protected ActivityMyLotteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout background, TextView titleText, LinearLayout infoLayout, TextView labelText,
      ImageView iconImage, LinearLayout prizeLayout, LinearLayout nextPrizeLayout,
      TextView valueText, TextView statusText, TextView amountText, TextView countText,
      TextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.infoLayout = infoLayout;
    this.labelText = labelText;
    this.iconImage = iconImage;
    this.valueText = valueText;
    this.statusText = statusText;
    this.amountText = amountText;
    this.countText = countText;
    this.noteText = noteText;
  }
}
