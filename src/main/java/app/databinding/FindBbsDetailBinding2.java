package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.R;
import com.talletia.zmall.ui.activity.FindBbsDetailActivity;

import command.BindingCommand;
import image.ImageBindingAdapter;
import recyclerbinding.AdapterFactory;
import recyclerbinding.RecyclerBindingAdapter;
import textbinding.TextBindingAdapter;
import viewmodel.ItemBinding;

public class FindBbsDetailBinding2 extends FindBbsDetailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // Dirty bits 0-5: observed fields, 0x40: view model, 0x80: full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  private final LinearLayout mRootLayout;

  static {
    sViewsWithIds.put(R.id.image_layout, 6);
    sViewsWithIds.put(R.id.cover_image, 7);
  }

  public FindBbsDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private boolean onChangeViewModelSubtitle(ObservableField<Spanned> viewModelSubtitle, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelIcon(ObservableField<Drawable> viewModelIcon, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelTitle(ObservableField<String> viewModelTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 2L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelItemBinding(ItemBinding<Object> viewModelItemBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelDate(ObservableField<String> viewModelDate, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 4L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelAuthor(ObservableField<String> viewModelAuthor, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 8L;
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
    FindBbsDetailActivity.FindBbsDetailViewModel viewModel = mViewModel;
    Spanned viewModelSubtitleGet = null;
    BindingCommand<Object> viewModelCommand = null;
    String viewModelTitleGet;
    Drawable viewModelIconGet;
    String viewModelDateGet;
    String viewModelAuthorGet;
    ItemBinding viewModelItemBinding;
    if ((dirtyFlags & 0xffL) != 0L) {
      if ((dirtyFlags & 0xc1L) != 0L) {
        if (viewModel != null) {
          viewModelItemBinding = viewModel.getItemBinding();
          viewModelCommand = viewModel.getCommand();
        } else {
          viewModelItemBinding = null;
          viewModelCommand = null;
        }
        h0(0, viewModelItemBinding);
      } else {
        viewModelItemBinding = null;
        viewModelCommand = null;
      }
      if ((dirtyFlags & 0xe2L) != 0L) {
        ObservableField<String> viewModelTitle;
        ObservableField<Drawable> viewModelIcon;
        if (viewModel != null) {
          viewModelTitle = viewModel.getTitle();
          viewModelIcon = viewModel.getIcon();
        } else {
          viewModelTitle = null;
          viewModelIcon = null;
        }
        updateRegistration(1, viewModelTitle);
        updateRegistration(5, viewModelIcon);
        viewModelTitleGet = viewModelTitle != null ? viewModelTitle.get() : null;
        viewModelIconGet = viewModelIcon != null ? viewModelIcon.get() : null;
      } else {
        viewModelTitleGet = null;
        viewModelIconGet = null;
      }
      if ((dirtyFlags & 0xc4L) != 0L) {
        ObservableField<String> viewModelDate;
        if (viewModel != null) {
          viewModelDate = viewModel.getDate();
        } else {
          viewModelDate = null;
        }
        updateRegistration(2, viewModelDate);
        if (viewModelDate != null) {
          viewModelDateGet = viewModelDate.get();
        } else {
          viewModelDateGet = null;
        }
      } else {
        viewModelDateGet = null;
      }
      if ((dirtyFlags & 0xc8L) != 0L) {
        ObservableField<String> viewModelAuthor;
        if (viewModel != null) {
          viewModelAuthor = viewModel.getAuthor();
        } else {
          viewModelAuthor = null;
        }
        updateRegistration(3, viewModelAuthor);
        if (viewModelAuthor != null) {
          viewModelAuthorGet = viewModelAuthor.get();
        } else {
          viewModelAuthorGet = null;
        }
      } else {
        viewModelAuthorGet = null;
      }
      if ((dirtyFlags & 0xd0L) != 0L) {
        ObservableField<Spanned> viewModelSubtitle;
        if (viewModel != null) {
          viewModelSubtitle = viewModel.getSubtitle();
        } else {
          viewModelSubtitle = null;
        }
        updateRegistration(4, viewModelSubtitle);
        if (viewModelSubtitle != null) {
          viewModelSubtitleGet = viewModelSubtitle.get();
        }
      }
    } else {
      viewModelSubtitleGet = null;
      viewModelAuthorGet = null;
      viewModelTitleGet = null;
      viewModelIconGet = null;
      viewModelDateGet = null;
      viewModelItemBinding = null;
    }
    if ((dirtyFlags & 0xd0L) != 0L) {
      TextBindingAdapter.setText(titleText, viewModelSubtitleGet);
    }
    if ((0xe2L & dirtyFlags) != 0L) {
      ImageBindingAdapter.setImage(coverImage, viewModelTitleGet, viewModelIconGet);
    }
    if ((0xc1L & dirtyFlags) != 0L) {
      RecyclerBindingAdapter.setAdapter(listView, AdapterFactory.create(viewModelCommand), viewModelItemBinding, null, null, null, null);
    }
    if ((dirtyFlags & 0xc4L) != 0L) {
      TextBindingAdapter.setText(timeText, viewModelDateGet);
    }
    if ((dirtyFlags & 0xc8L) != 0L) {
      TextBindingAdapter.setText(contentText, viewModelAuthorGet);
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
        return onChangeViewModelItemBinding((ItemBinding) object, fieldId);
      case 1:
        return onChangeViewModelTitle((ObservableField) object, fieldId);
      case 2:
        return onChangeViewModelDate((ObservableField) object, fieldId);
      case 3:
        return onChangeViewModelAuthor((ObservableField) object, fieldId);
      case 4:
        return onChangeViewModelSubtitle((ObservableField) object, fieldId);
      case 5:
        return onChangeViewModelIcon((ObservableField) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (1 == variableId) {
      setViewModel((FindBbsDetailActivity.FindBbsDetailViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setAllDirty() {
    synchronized (this) {
      mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  public void setViewModel(@Nullable FindBbsDetailActivity.FindBbsDetailViewModel viewModel) {
    mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  private FindBbsDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 6, (TextView) bindings[4], (ImageView) bindings[1], (RelativeLayout) bindings[7],
        (RelativeLayout) bindings[6], (RecyclerView) bindings[5], (TextView) bindings[3], (TextView) bindings[2]);
    titleText.setTag(null);
    coverImage.setTag(null);
    mRootLayout = (LinearLayout) bindings[0];
    mRootLayout.setTag(null);
    listView.setTag(null);
    timeText.setTag(null);
    contentText.setTag(null);
    setRootTag(root);
    setAllDirty();
  }
}
