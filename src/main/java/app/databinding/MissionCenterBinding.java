/*
 * Abstract holder for the mission center screen. It exposes a title text and the mission
 * RecyclerView, and declares a setter for MissionCenterActivity.ViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.ui.activity.MissionCenterActivity;

public abstract class MissionCenterBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView missionList;

  /**
   * Only titleText and missionList become fields.
   */
  protected MissionCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View header, TextView titleText, RecyclerView missionList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.missionList = missionList;
  }

  /**
   * No viewModel field or getter is declared here, so this abstract setter is the model's only
   * entry point.
   */
  public abstract void setViewModel(@Nullable MissionCenterActivity.ViewModel viewModel);
}
