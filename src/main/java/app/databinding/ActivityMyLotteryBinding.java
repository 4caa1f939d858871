package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.MyLotteryActivity;

/**
 * Base binding for the prize item layout. It exposes nine views and the bound PrizeItem.
 */
public abstract class ActivityMyLotteryBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TextView statusLabelText;

  @NonNull
  public final ImageView prizeImage;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView actionText;

  @Bindable
  protected MyLotteryActivity.PrizeItem mViewModel;

  /**
   * Fields are filled by position, not by parameter name. For example, titleText goes to nameText,
   * infoLayout to detailLayout, valueText to codeText, amountText to subtitleText, countText to
   * hintText and noteText to actionText.
   */
  protected ActivityMyLotteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout background, TextView titleText, LinearLayout infoLayout, TextView labelText,
      ImageView iconImage, LinearLayout prizeLayout, LinearLayout nextPrizeLayout,
      TextView valueText, TextView statusText, TextView amountText, TextView countText,
      TextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = titleText;
    this.detailLayout = infoLayout;
    this.statusLabelText = labelText;
    this.prizeImage = iconImage;
    this.codeText = valueText;
    this.statusText = statusText;
    this.subtitleText = amountText;
    this.hintText = countText;
    this.actionText = noteText;
  }
}
