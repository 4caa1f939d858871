/*
 * Binds one comment item and its replies to a detail layout: five observable values from the item
 * feed a recycler list, an image loader and three text views. setViewModel or a change in any
 * registered observable sets a bit in mDirtyFlags and requests a rebind. executeBindings takes and
 * clears the flags under the lock, re-registers all five observables against the current item, and
 * rewrites only the views whose mask overlaps the taken bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.R;
import com.talletia.zmall.ui.activity.FindBbsDetailActivity;

import image.ImageBindingAdapter;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;
import recyclerbinding.AdapterFactory;
import recyclerbinding.RecyclerBindingAdapter;
import textbinding.TextBindingAdapter;

public class FindBbsDetailBinding2 extends FindBbsDetailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // Dirty bits 0-4: observed fields (replies, icon, date, author, content), 0x20: view model, 0x40: full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  private final LinearLayout mRootLayout;

  static {
    sViewsWithIds.put(R.id.image_layout, 6);
    sViewsWithIds.put(R.id.cover_image, 7);
  }

  public FindBbsDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects eight views: index 0 is the root, and indices 6 and 7 come from the id table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    FindBbsDetailActivity.BbsCommentItem viewModel = this.viewModel;
    ObservableArrayList<FindBbsDetailActivity.BbsReplyItem> viewModelReplies = null;
    OnItemBindClass<Object> viewModelReplyBinder = null;
    ObservableField<String> viewModelIcon = null;
    ObservableField<String> viewModelDate = null;
    ObservableField<String> viewModelAuthor = null;
    ObservableField<String> viewModelContent = null;
    // All five observables are read on every pass, even when their bits are clear, so the
    // registrations below follow the current item; updateRegistration with null drops the previous
    // listener for that slot.
    if (viewModel != null) {
      viewModelReplies = viewModel.getReplies();
      viewModelReplyBinder = viewModel.getReplyBinder();
      viewModelIcon = viewModel.getIcon();
      viewModelDate = viewModel.getDate();
      viewModelAuthor = viewModel.getAuthor();
      viewModelContent = viewModel.getContent();
    }
    updateRegistration(0, viewModelReplies);
    updateRegistration(1, viewModelIcon);
    updateRegistration(2, viewModelDate);
    updateRegistration(3, viewModelAuthor);
    updateRegistration(4, viewModelContent);
    // Each mask pairs one observable bit with 0x20 and 0x40, so a new item or a full rebind
    // rewrites every view. For example, a date change sets bit 2 through onFieldChange, giving
    // 0x4, which only the 0x64 test matches, so only timeText is rewritten.
    if ((dirtyFlags & 0x61L) != 0L) {
      // An adapter is built only when the item supplies a reply binder; otherwise null is passed
      // as the adapter.
      RecyclerBindingAdapter.setAdapter(listView, viewModelReplyBinder == null ? null : AdapterFactory.create(viewModelReplyBinder),
          viewModelReplies, null, null, null, null);
    }
    if ((dirtyFlags & 0x62L) != 0L) {
      ImageBindingAdapter.loadAvatar(coverImage, viewModelIcon != null ? viewModelIcon.get() : null);
    }
    if ((dirtyFlags & 0x64L) != 0L) {
      TextBindingAdapter.setText(timeText, viewModelDate != null ? viewModelDate.get() : null);
    }
    if ((dirtyFlags & 0x68L) != 0L) {
      TextBindingAdapter.setText(titleText, viewModelAuthor != null ? viewModelAuthor.get() : null);
    }
    if ((dirtyFlags & 0x70L) != 0L) {
      TextBindingAdapter.setText(contentText, viewModelContent != null ? viewModelContent.get() : null);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0L;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only whole-value notifications (fieldId 0) on slots 0-4 mark a view dirty; slot n maps to
    // bit 1 << n, matching the order of the updateRegistration calls.
    if (fieldId != 0 || localFieldId < 0 || localFieldId > 4) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (1 == variableId) {
      setViewModel((FindBbsDetailActivity.BbsCommentItem) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setAllDirty() {
    synchronized (this) {
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  public void setViewModel(@Nullable FindBbsDetailActivity.BbsCommentItem viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    // Reports variable id 1, the same id setVariable routes here, before scheduling the rebind
    // that runs executeBindings.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  private FindBbsDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 5 is the number of observable slots, matching updateRegistration ids 0-4.
    super(bindingComponent, root, 5, (TextView) bindings[4], (ImageView) bindings[1], (RelativeLayout) bindings[7],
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
