/*
 * Binds a reply item's title and description to two text views, re-reading only what changed. Each
 * of the two ObservableFields is registered in its own listener slot (0 title, 1 description), and
 * a change arrives through onFieldChange, sets that field's dirty bit and schedules a rebind.
 * executeBindings then snapshots and clears the bits under the lock and uses masks to decide which
 * field to re-read and push through TextBindingAdapter. setHandler swaps the whole item and marks
 * both fields dirty.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.FindBbsDetailActivity;

public class FindBbsDetailBinding6 extends FindBbsDetailBinding5 {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	// 通过ViewId取出缓存变量名称
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;

	// 待更新的绑定标志位
	private long mDirtyFlags = -1L;

	@NonNull
	private final android.widget.LinearLayout mRootLayout;

	public FindBbsDetailBinding6(@Nullable DataBindingComponent bindingComponent,
	 @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	// 当视图对象变化时，通知改变mDirtyFlags;
	private boolean onChangeTitle(ObservableField<String> value, int fieldId) {
		// Bit 0x1 is the title, 0x2 the description, 0x4 a new item from setHandler and 0x8
		// invalidateAll; only fieldId 0 counts as a change here, and anything else returns false
		// and schedules nothing.
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					mDirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}

	private boolean onChangeDescription(ObservableField<Spanned> value, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					mDirtyFlags |= 0x2L;
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * 根据mDirtyFlags将数据绑定到视图
	 */
	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// Copying and clearing under the same lock means a change that lands during this pass sets
		// fresh bits for the next pass instead of being wiped.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		FindBbsDetailActivity.BbsReplyItem findBbsDetailViewModel = mViewModel;
		java.lang.String findBbsDetailViewModelTitleGet = null;
		androidx.databinding.ObservableField<String> findBbsDetailViewModelTitle = null;
		androidx.databinding.ObservableField<Spanned> findBbsDetailViewModelDescription = null;
		Spanned findBbsDetailViewModelDescriptionGet = null;
		if ((dirtyFlags & 0xfL) != 0) {
			// 0xd is title, new item or invalidate: a lone description change gives 0x2 & 0xd = 0,
			// so the title is neither re-read nor re-bound.
			if ((dirtyFlags & 0xdL) != 0) {
				if (findBbsDetailViewModel != null) {
					// 读取字段
					findBbsDetailViewModelTitle = findBbsDetailViewModel.getTitle();
				}
				// 更新单个字段
				updateRegistration(0, findBbsDetailViewModelTitle);

				// A null item leaves the field null, so the registration in slot 0 is dropped and
				// the text view is bound with null.
				if (findBbsDetailViewModelTitle != null) {
					// 读取字段
					findBbsDetailViewModelTitleGet = findBbsDetailViewModelTitle.get();
				}
			}
			if ((dirtyFlags & 0xeL) != 0) {
				if (findBbsDetailViewModel != null) {
					// 读取字段
					findBbsDetailViewModelDescription = findBbsDetailViewModel.getDescription();
				}
				// 更新单个字段
				updateRegistration(1, findBbsDetailViewModelDescription);

				if (findBbsDetailViewModelDescription != null) {
					// 读取字段
					findBbsDetailViewModelDescriptionGet = findBbsDetailViewModelDescription.get();
				}
			}
		}
		// 将数据绑定到控件
		if ((dirtyFlags & 0xeL) != 0) {
			textbinding.TextBindingAdapter
			 .setText(this.contentText, findBbsDetailViewModelDescriptionGet);
		}
		if ((dirtyFlags & 0xdL) != 0) {
			textbinding.TextBindingAdapter
			 .setText(this.titleText, findBbsDetailViewModelTitleGet);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0)
				return true;
		}
		return false;
	}

	// 声明视图对象变更时
	@Override
	protected boolean onFieldChange(int localFieldId, Object obj, int i) {
		switch (localFieldId) {
		case 0: {
			return onChangeTitle((ObservableField<String>) obj, i);
		}
		case 1: {
			return onChangeDescription((ObservableField<Spanned>) obj, i);
		}

		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object value) {
		boolean variableSet = true;
		switch (variableId) {
		case 1:
			setHandler((FindBbsDetailActivity.BbsReplyItem) value);
			break;

		default:
			variableSet = false;
			break;
		}
		return variableSet;
	}

	public void setHandler(@Nullable FindBbsDetailActivity.BbsReplyItem viewModel) {
		this.mViewModel = viewModel;
		synchronized (this) {
			// 0x4 falls inside both masks 0xd and 0xe, so replacing the item re-reads and
			// re-registers both fields.
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	private FindBbsDetailBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 2 is the number of observable listener slots, matching the slots 0 and 1 used with
		// updateRegistration.
		super(bindingComponent, root, 2
		 , (android.widget.TextView) bindings[2]
                ,(android.widget.TextView) bindings[1]
				);
		this.titleText.setTag(null);
		this.contentText.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);


        setRootTag(root);
		invalidateAll();
	}
}
