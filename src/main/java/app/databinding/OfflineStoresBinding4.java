/*
 * Binds a store view model to one layout: five observable strings (title, name, address, phone,
 * hours) become text, an observable boolean shows or hides one section, and three click commands
 * attach to the title and two sections. onFieldChange dispatches each observable change by slot to
 * a handler that sets that field's bit; setViewModel sets 0x40 and setAllDirty sets 0x80.
 * executeBindings snapshots and clears the flags under the lock, re-reads and re-registers only
 * the values whose masks are hit, then writes only the matching views. The commands are not
 * observed, so they are refreshed only when the view model changes or on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.OfflineStoresActivity;

import command.BindingCommand;
import textbinding.TextBindingAdapter;
import click.ClickBindingAdapter;

public class OfflineStoresBinding4 extends OfflineStoresBinding3 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // Dirty bits 0-5: observed fields, 0x40: view model, 0x80: full rebind,
  // 0x100/0x200: result of the visibility condition
  private long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * The suffix numbers do not follow the bindings array: mboundView1 is the root at index 0 and
   * mboundView3 is index 4, so check the constructor before changing a view.
   */
  @NonNull
  private final LinearLayout mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView4;
  @NonNull
  private final LinearLayout mboundView3;
  @NonNull
  private final TextView mboundView8;
  @NonNull
  private final TextView mboundView9;
  /**
   * Only has its layout tag cleared; no value is bound to it.
   */
  @NonNull
  private final TextView mboundView5;

  public OfflineStoresBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects eight views, all located by layout tag because there is no id table; index 0 is the
    // root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  /**
   * Slot 1 handler: marks bit 0x2 for a whole-value change (fieldId 0) and ignores other property
   * ids.
   */
  private boolean onChangeViewModelName(ObservableField<String> viewModelName, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 2L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 5 handler: bit 0x20 drives the visibility branch through the 0xe0 mask.
   */
  private boolean onChangeViewModelVisible(ObservableBoolean viewModelVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelHours(ObservableField<String> viewModelHours, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelAddress(ObservableField<String> viewModelAddress, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 4L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelPhone(ObservableField<String> viewModelPhone, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 8L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelTitle(ObservableField<String> viewModelTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    OfflineStoresActivity.OfflineStoresViewModel viewModel = this.viewModel;
    BindingCommand<kotlin.Unit> viewModelFirstCommand;
    String viewModelAddressGet;
    String viewModelPhoneGet;
    String viewModelHoursGet;
    String viewModelTitleGet;
    BindingCommand<kotlin.Unit> viewModelTitleCommand;
    String viewModelNameGet;
    int viewModelVisibleViewVISIBLEViewGONE;
    BindingCommand<kotlin.Unit> viewModelSecondCommand;
    // 0xff covers all eight low bits. Each field test below is that field's own bit plus 0xc0
    // (view model and full rebind), so a new model or a full rebind re-reads everything.
    if ((dirtyFlags & 0xffL) != 0L) {
      // Commands have no bit of their own and are read only under 0xc0. A field change alone
      // leaves them null here, and their click binding is guarded by the same mask, so they are
      // not rebound then.
      if ((dirtyFlags & 0xc0L) != 0L && viewModel != null) {
        viewModelFirstCommand = viewModel.getFirstCommand();
        viewModelTitleCommand = viewModel.getTitleCommand();
        viewModelSecondCommand = viewModel.getSecondCommand();
      } else {
        viewModelFirstCommand = null;
        viewModelTitleCommand = null;
        viewModelSecondCommand = null;
      }
      if ((dirtyFlags & 0xc1L) != 0L) {
        ObservableField<String> viewModelTitle;
        if (viewModel != null) {
          viewModelTitle = viewModel.getTitle();
        } else {
          viewModelTitle = null;
        }
        // Re-registering on each read moves the listener to the current model's field, and passing
        // null when there is no model drops the old listener.
        updateRegistration(0, viewModelTitle);
        if (viewModelTitle != null) {
          viewModelTitleGet = viewModelTitle.get();
        } else {
          viewModelTitleGet = null;
        }
      } else {
        viewModelTitleGet = null;
      }
      if ((dirtyFlags & 0xc2L) != 0L) {
        ObservableField<String> viewModelName;
        if (viewModel != null) {
          viewModelName = viewModel.getName();
        } else {
          viewModelName = null;
        }
        updateRegistration(1, viewModelName);
        if (viewModelName != null) {
          viewModelNameGet = viewModelName.get();
        } else {
          viewModelNameGet = null;
        }
      } else {
        viewModelNameGet = null;
      }
      if ((dirtyFlags & 0xc4L) != 0L) {
        ObservableField<String> viewModelAddress;
        if (viewModel != null) {
          viewModelAddress = viewModel.getAddress();
        } else {
          viewModelAddress = null;
        }
        updateRegistration(2, viewModelAddress);
        if (viewModelAddress != null) {
          viewModelAddressGet = viewModelAddress.get();
        } else {
          viewModelAddressGet = null;
        }
      } else {
        viewModelAddressGet = null;
      }
      if ((dirtyFlags & 0xc8L) != 0L) {
        ObservableField<String> viewModelPhone;
        if (viewModel != null) {
          viewModelPhone = viewModel.getPhone();
        } else {
          viewModelPhone = null;
        }
        updateRegistration(3, viewModelPhone);
        if (viewModelPhone != null) {
          viewModelPhoneGet = viewModelPhone.get();
        } else {
          viewModelPhoneGet = null;
        }
      } else {
        viewModelPhoneGet = null;
      }
      if ((dirtyFlags & 0xd0L) != 0L) {
        ObservableField<String> viewModelHours;
        if (viewModel != null) {
          viewModelHours = viewModel.getHours();
        } else {
          viewModelHours = null;
        }
        updateRegistration(4, viewModelHours);
        if (viewModelHours != null) {
          viewModelHoursGet = viewModelHours.get();
        } else {
          viewModelHoursGet = null;
        }
      } else {
        viewModelHoursGet = null;
      }
      long visibleDirtyFlags = dirtyFlags & 0xe0L;
      if (visibleDirtyFlags != 0L) {
        ObservableBoolean viewModelVisible;
        if (viewModel != null) {
          viewModelVisible = viewModel.getVisible();
        } else {
          viewModelVisible = null;
        }
        updateRegistration(5, viewModelVisible);
        boolean viewModelVisibleGet;
        // A missing view model or ObservableBoolean counts as false, so the section is hidden with
        // View.GONE.
        if (viewModelVisible != null) {
          viewModelVisibleGet = viewModelVisible.get();
        } else {
          viewModelVisibleGet = false;
        }
        if (visibleDirtyFlags != 0L) {
          dirtyFlags |= viewModelVisibleGet ? 0x200L : 0x100L;
        }
        viewModelVisibleViewVISIBLEViewGONE = viewModelVisibleGet ? View.VISIBLE : View.GONE;
      } else {
        // This 0 is never applied, because setVisibility runs only under the same 0xe0 mask.
        viewModelVisibleViewVISIBLEViewGONE = 0;
      }
    } else {
      viewModelSecondCommand = null;
      viewModelFirstCommand = null;
      viewModelNameGet = null;
      viewModelPhoneGet = null;
      viewModelHoursGet = null;
      viewModelTitleGet = null;
      viewModelVisibleViewVISIBLEViewGONE = 0;
      viewModelTitleCommand = null;
      viewModelAddressGet = null;
    }
    // Worked example: a phone change sets 0x8. 0xff is hit but 0xc0 is not, so only the 0xc8
    // branch re-reads the phone and only mboundView9 gets new text, while the clicks and the other
    // texts are left alone.
    if ((dirtyFlags & 0xc0L) != 0L) {
      ClickBindingAdapter.onClickCommand(titleText, viewModelTitleCommand);
      ClickBindingAdapter.onClickCommand(mboundView1, viewModelFirstCommand);
      ClickBindingAdapter.onClickCommand(mboundView3, viewModelSecondCommand);
    }
    if ((dirtyFlags & 0xc4L) != 0L) {
      TextBindingAdapter.setText(mboundView2, viewModelAddressGet);
    }
    if ((0xc2L & dirtyFlags) != 0L) {
      TextBindingAdapter.setText(mboundView4, viewModelNameGet);
    }
    if ((0xe0L & dirtyFlags) != 0L) {
      // Runs whenever the visible bit, the view model or a full rebind is dirty, always with the
      // value computed in the 0xe0 branch above.
      mboundView3.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
    }
    if ((0xd0L & dirtyFlags) != 0L) {
      TextBindingAdapter.setText(mboundView8, viewModelHoursGet);
    }
    if ((0xc8L & dirtyFlags) != 0L) {
      TextBindingAdapter.setText(mboundView9, viewModelPhoneGet);
    }
    if ((dirtyFlags & 0xc1L) != 0L) {
      TextBindingAdapter.setText(titleText, viewModelTitleGet);
    }
  }

  /**
   * The initial all-ones value keeps this true until the first executeBindings pass.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModelTitle((ObservableField) object, fieldId);
      case 1:
        return onChangeViewModelName((ObservableField) object, fieldId);
      case 2:
        return onChangeViewModelAddress((ObservableField) object, fieldId);
      case 3:
        return onChangeViewModelPhone((ObservableField) object, fieldId);
      case 4:
        return onChangeViewModelHours((ObservableField) object, fieldId);
      case 5:
        return onChangeViewModelVisible((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (1 == variableId) {
      setViewModel((OfflineStoresActivity.OfflineStoresViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Replaces the flags with the full-rebind bit 0x80 rather than ORing it in; every view's mask
   * includes 0x80.
   */
  public void setAllDirty() {
    synchronized (this) {
      mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  /**
   * Sets the view-model bit, reports variable id 1 (the id setVariable accepts) and schedules a
   * rebind through requestRebind.
   */
  public void setViewModel(@Nullable OfflineStoresActivity.OfflineStoresViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  private OfflineStoresBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 6 observable slots, which are ids 0-5 in onFieldChange, and hands only titleText
    // (index 2) to the base class; the other views are kept in this class's own fields.
    super(bindingComponent, root, 6, (TextView) bindings[2]);
    titleText.setTag(null);
    mboundView1 = (LinearLayout) bindings[0];
    mboundView1.setTag(null);
    mboundView2 = (TextView) bindings[1];
    mboundView2.setTag(null);
    mboundView4 = (TextView) bindings[3];
    mboundView4.setTag(null);
    mboundView3 = (LinearLayout) bindings[4];
    mboundView3.setTag(null);
    mboundView8 = (TextView) bindings[5];
    mboundView8.setTag(null);
    mboundView9 = (TextView) bindings[6];
    mboundView9.setTag(null);
    mboundView5 = (TextView) bindings[7];
    mboundView5.setTag(null);
    setRootTag(root);
    setAllDirty();
  }
}
