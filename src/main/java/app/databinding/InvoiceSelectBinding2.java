/*
 * Concrete binding for an invoice selection screen. It shows or hides two sections from two
 * observable booleans in the view model and wires the submit button to its command. setViewModel
 * and the two observable callbacks each set a bit in mDirtyFlags and request a rebind.
 * executeBindings then snapshots and clears the flags under the lock, rereads only the inputs
 * whose bits are set, re-registers the observables it read, and writes only the views those bits
 * affect. The bits are 0x1 for a checkedA change, 0x2 for a checkedB change, 0x4 for a replaced
 * view model and 0x8 for full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.InvoiceSelectActivity;

public class InvoiceSelectBinding2 extends InvoiceSelectBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts all-ones, so everything counts as dirty until invalidateAll in the constructor sets
   * just the full-invalidation bit.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  private final RelativeLayout mboundView3;

  static {
      // Slots 5 to 12 are views found by id. Slots 0 to 4 are the root, the group layout, the
      // title, a nested RelativeLayout and the submit button, whose tags are cleared in the
      // constructor.
      sViewsWithIds.put(2131296406, 5);
      sViewsWithIds.put(2131296568, 6);
      sViewsWithIds.put(2131297151, 7);
      sViewsWithIds.put(2131297226, 8);
      sViewsWithIds.put(2131296569, 9);
      sViewsWithIds.put(2131296849, 10);
      sViewsWithIds.put(2131296571, 11);
      sViewsWithIds.put(2131297387, 12);
  }

  public InvoiceSelectBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private InvoiceSelectBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 2 reserves registration slots 0 and 1 for the checkedA and checkedB
    // observables used by updateRegistration and onFieldChange.
    super(bindingComponent, root, 2
      , (View) bindings[5]
      , (AppCompatButton) bindings[4]
      , (AppCompatRadioButton) bindings[6]
      , (AppCompatRadioButton) bindings[9]
      , (TextView) bindings[11]
      , (EditText) bindings[10]
      , (TextView) bindings[2]
      , (AppCompatRadioButton) bindings[7]
      , (AppCompatRadioButton) bindings[8]
      , (LinearLayout) bindings[1]
      , (EditText) bindings[12]
      );
    this.submitButton.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (RelativeLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.titleView.setTag(null);
    this.layoutGroup.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x8 is set, but every mask in executeBindings (0xf, 0xc, 0xd, 0xe) includes it,
        // so all views are refreshed.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
          return mDirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field id is the slot passed to updateRegistration: 0 for checkedA and 1 for
    // checkedB. Any other id is ignored.
    switch (localFieldId) {
        case 0: {
            return onChangeCheckedA((ObservableBoolean) object, fieldId);
        }
        case 1: {
            return onChangeCheckedB((ObservableBoolean) object, fieldId);
        }
    }
    return false;
  }
  private boolean onChangeCheckedA(ObservableBoolean checkedA, int fieldId) {
    // Only fieldId 0, the whole-value change that an ObservableBoolean sends on set, marks the
    // checkedA section dirty. Returning true tells the base class to schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
              return true;
      }
    }
    return false;
  }
  private boolean onChangeCheckedB(ObservableBoolean checkedB, int fieldId) {
    // Same rule as onChangeCheckedA, but it sets bit 0x2 so only the checkedB section is
    // refreshed.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
              return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet;
      // Only variable id 2 is accepted and forwarded to setViewModel. Any other id returns false,
      // telling the caller the variable was not set.
      if (2 == variableId) {
          setViewModel((InvoiceSelectActivity.InvoiceSelectViewModel) variable);
          variableSet = true;
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

    @Override
    public void setViewModel(@Nullable InvoiceSelectActivity.InvoiceSelectViewModel viewModel) {
        // Stores the model first, then marks bit 0x4 so the command and both observables are
        // reread. It then notifies listeners of property 2 and schedules executeBindings.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear in one locked step. A change arriving while views are being
            // written sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InvoiceSelectActivity.InvoiceSelectViewModel viewModel = this.viewModel;
        String billNumberTitle;
        command.BindingCommand<kotlin.Unit> submitCommand;
        int checkedBVisibility;
        int checkedAVisibility;
        // 0xf covers every input bit. If none is set, all values fall to their defaults and no
        // view is touched below.
        if ((dirtyFlags & 0xfL) != 0) {
            // The command is reread only when the model was replaced or everything was invalidated
            // (0x4 or 0x8). A null model yields a null command.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                submitCommand = viewModel.getSubmitCommand();
            } else {
                submitCommand = null;
            }
            // 0xd combines a checkedA change, a model change and full invalidation.
            long checkedADirty = dirtyFlags & 0xdL;
            if (checkedADirty != 0) {
                ObservableBoolean checkedAHolder;
                if (viewModel != null) {
                    checkedAHolder = viewModel.getCheckedA();
                } else {
                    checkedAHolder = null;
                }
                // Registers checkedA in slot 0 so later set calls reach onChangeCheckedA. Passing
                // null drops any earlier registration when the model or its observable is null.
                updateRegistration(0, checkedAHolder);
                boolean checkedA;
                if (checkedAHolder != null) {
                    checkedA = checkedAHolder.get();
                } else {
                    // A missing model or observable reads as false, which hides the section and
                    // picks the second title string.
                    checkedA = false;
                }
                if (checkedADirty != 0) {
                    long flags;
                    long extraFlags;
                    if (checkedA) {
                        flags = dirtyFlags | 0x20L;
                        extraFlags = 0x80L;
                    } else {
                        flags = dirtyFlags | 0x10L;
                        extraFlags = 0x40L;
                    }
                    dirtyFlags = flags | extraFlags;
                }
                // The title comes from one of two string resources chosen by checkedA, looked up
                // through the title view's resources.
                billNumberTitle = titleView.getResources().getString(checkedA ? 2131820650 : 2131820656);
                // 0 and 8 are View.VISIBLE and View.GONE. For example, checkedA true shows the
                // nested RelativeLayout, while false removes it from the layout.
                if (checkedA) {
                    checkedAVisibility = 0;
                } else {
                    checkedAVisibility = 8;
                }
            } else {
                checkedAVisibility = 0;
                billNumberTitle = null;
            }
            // 0xe combines a checkedB change, a model change and full invalidation. checkedB
            // drives only the group layout's visibility.
            long checkedBDirty = dirtyFlags & 0xeL;
            if (checkedBDirty != 0) {
                ObservableBoolean checkedBHolder;
                if (viewModel != null) {
                    checkedBHolder = viewModel.getCheckedB();
                } else {
                    checkedBHolder = null;
                }
                // The slot 1 registration routes checkedB changes to onChangeCheckedB, with the
                // same null handling as checkedA.
                updateRegistration(1, checkedBHolder);
                boolean checkedB;
                if (checkedBHolder != null) {
                    checkedB = checkedBHolder.get();
                } else {
                    checkedB = false;
                }
                if (checkedBDirty != 0) {
                    dirtyFlags |= checkedB ? 0x200L : 0x100L;
                }
                checkedBVisibility = checkedB ? 0 : 8;
            } else {
                checkedBVisibility = 0;
            }
        } else {
            billNumberTitle = null;
            checkedBVisibility = 0;
            submitCommand = null;
            checkedAVisibility = 0;
        }
        // Views are written only for the bits that changed. For example, a checkedB toggle sets
        // only 0x2, which passes 0xe but fails 0xc and 0xd, so just the group visibility is
        // updated.
        if ((dirtyFlags & 0xcL) != 0) {
            click.ClickBindingAdapter.onClickCommand(this.submitButton, submitCommand);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView3.setVisibility(checkedAVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, billNumberTitle);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.layoutGroup.setVisibility(checkedBVisibility);
        }
    }
}
