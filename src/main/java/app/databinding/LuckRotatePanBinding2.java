/*
 * Shows two observable strings of a view model in two text views: content goes to primaryText and
 * title to secondaryText. setViewModel sets bit 0x4, and a change in either registered string sets
 * that string's own bit. executeBindings takes and clears the flags, then re-reads and
 * re-registers only the string whose mask is hit and writes only the matching view. A title change
 * therefore leaves the content view and its registration untouched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.LuckRotatePanActivity;

import textbinding.TextBindingAdapter;

public class LuckRotatePanBinding2 extends LuckRotatePanBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // Dirty bits 0-1: observed fields, 0x4: view model, 0x8: full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  private final LinearLayout mRootLayout;

  public LuckRotatePanBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three views: the root at index 0 and the two text views, all found by layout tag because
    // there is no id table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  /**
   * Slot 0 listener: only fieldId 0 marks bit 0x1 dirty; other property ids are ignored and
   * reported as unhandled.
   */
  private boolean onChangeViewModelTitle(ObservableField<String> viewModelTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelContent(ObservableField<String> viewModelContent, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 2L;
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
    LuckRotatePanActivity.LuckRotatePanViewModel viewModel = mViewModel;
    String viewModelContentGet = null;
    String viewModelTitleGet;
    // 0xd is title (0x1) plus view model (0x4) plus full rebind (0x8), and 0xe swaps 0x1 for
    // content (0x2). For example, a content change alone gives 0x2, which misses 0xd, so the title
    // is neither re-read nor re-registered and secondaryText keeps its text.
    if ((dirtyFlags & 0xfL) != 0L) {
      if ((dirtyFlags & 0xdL) != 0L) {
        ObservableField<String> viewModelTitle;
        if (viewModel != null) {
          viewModelTitle = viewModel.getTitle();
        } else {
          viewModelTitle = null;
        }
        updateRegistration(0, viewModelTitle);
        // A null view model or a null field gives null text for the view.
        if (viewModelTitle != null) {
          viewModelTitleGet = viewModelTitle.get();
        } else {
          viewModelTitleGet = null;
        }
      } else {
        viewModelTitleGet = null;
      }
      if ((dirtyFlags & 0xeL) != 0L) {
        ObservableField<String> viewModelContent;
        if (viewModel != null) {
          viewModelContent = viewModel.getContent();
        } else {
          viewModelContent = null;
        }
        updateRegistration(1, viewModelContent);
        if (viewModelContent != null) {
          viewModelContentGet = viewModelContent.get();
        }
      }
    } else {
      viewModelTitleGet = null;
    }
    // The placeholder nulls set above are never written, because each view is written only under
    // the same mask that decided whether its string was read.
    if ((0xeL & dirtyFlags) != 0L) {
      TextBindingAdapter.setText(primaryText, viewModelContentGet);
    }
    if ((dirtyFlags & 0xdL) != 0L) {
      TextBindingAdapter.setText(secondaryText, viewModelTitleGet);
    }
  }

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
        return onChangeViewModelContent((ObservableField) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (1 == variableId) {
      setViewModel((LuckRotatePanActivity.LuckRotatePanViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setAllDirty() {
    synchronized (this) {
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  public void setViewModel(@Nullable LuckRotatePanActivity.LuckRotatePanViewModel viewModel) {
    mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  private LuckRotatePanBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 2 observable slots, matching the two updateRegistration ids used in executeBindings.
    super(bindingComponent, root, 2, (TextView) bindings[2], (TextView) bindings[1]);
    mRootLayout = (LinearLayout) bindings[0];
    mRootLayout.setTag(null);
    primaryText.setTag(null);
    secondaryText.setTag(null);
    setRootTag(root);
    setAllDirty();
  }
}
