/*
 * Drives a message list screen from one view model: a MultiStateView showing a view state, and an
 * XRecyclerView with items, a refresh flag, a refresh state, a load-more switch and the refresh
 * and load-more commands. Five observables sit in listener slots 0 to 4, and a change in one sets
 * its own dirty bit through onFieldChange. setViewModel or invalidateAll set bits that cover every
 * group. executeBindings snapshots the bits, re-reads and re-registers just the groups whose mask
 * matches, then applies the values to the views in one fixed sequence.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.kennyc.view.MultiStateView;
import com.talletia.zmall.ui.fragment.MessagePlatformFragment;

public class MessagePlatformBinding4 extends MessagePlatformBinding3 {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	// 通过ViewId取出缓存变量名称
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;

	// 待更新的绑定标志位
	private long mDirtyFlags = -1L;

	@NonNull
	private final android.widget.LinearLayout mRootLayout;

	public MessagePlatformBinding4(@Nullable DataBindingComponent bindingComponent,
	 @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	// 当视图对象变化时，通知改变mDirtyFlags;
	private boolean onChangeItems(ObservableList<MessagePlatformFragment.MessagePlatformItem> value,
	 int fieldId) {
		// Slot 0 (the item list) sets 0x1; the four methods below handle slots 1 to 4 and set 0x2,
		// 0x4, 0x8 and 0x10 in turn, while 0x20 is setViewModel and 0x40 invalidateAll. In each,
		// only fieldId 0 marks a change.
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

	private boolean onChangeTitle(ObservableField value, int fieldId) {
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

	private boolean onChangeLoading(ObservableBoolean value, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					mDirtyFlags |= 0x4L;
				}
				return true;
			}
		}
		return false;
	}

	private boolean onChangeRefreshing(ObservableBoolean value, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					mDirtyFlags |= 0x8L;
				}
				return true;
			}
		}
		return false;
	}

	private boolean onChangeState(ObservableInt value, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					mDirtyFlags |= 0x10L;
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
		// Snapshot and clear under the lock so bits set while binding survive for the next pass.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		command.BindingCommand<Integer> messagePlatformViewModelRefreshCommand = null;
		boolean messagePlatformViewModelRefreshingGet = false;
		MessagePlatformFragment.ViewModel messagePlatformViewModel = mViewModel;
		androidx.databinding.ObservableBoolean messagePlatformViewModelLoadMoreEnabled = null;
		me.tatarka.bindingcollectionadapter2.ItemBinding bindModelItemBinding = null;
		command.BindingCommand<Integer> messagePlatformViewModelLoadMoreCommand = null;
		androidx.databinding.ObservableList<MessagePlatformFragment.MessagePlatformItem> messagePlatformViewModelItems = null;
		int messagePlatformViewModelRefreshStateGet = 0;
		java.lang.Object messagePlatformViewModelViewStateGet = null;
		androidx.databinding.ObservableField messagePlatformViewModelViewState = null;
		androidx.databinding.ObservableInt messagePlatformViewModelRefreshState = null;
		boolean messagePlatformViewModelLoadMoreEnabledGet = false;
		androidx.databinding.ObservableBoolean messagePlatformViewModelRefreshing = null;
		if ((dirtyFlags & 0x7fL) != 0) {
			// Each group mask is its own bit plus 0x60, so a new view model or invalidateAll
			// re-reads every group: items 0x61, view state 0x62, refreshing 0x64, load-more flag
			// 0x68, refresh state 0x70.
			if ((dirtyFlags & 0x61L) != 0) {
				if (messagePlatformViewModel != null) {
					// 读取字段
					messagePlatformViewModelItems = messagePlatformViewModel.getItems();
					bindModelItemBinding = messagePlatformViewModel.getItemBinding();
				}
				// 更新单个字段
				updateRegistration(0, messagePlatformViewModelItems);
			}
			if ((dirtyFlags & 0x62L) != 0) {
				if (messagePlatformViewModel != null) {
					// 读取字段
					messagePlatformViewModelViewState = messagePlatformViewModel.getViewState();
				}
				// 更新单个字段
				updateRegistration(1, messagePlatformViewModelViewState);

				if (messagePlatformViewModelViewState != null) {
					// 读取字段
					messagePlatformViewModelViewStateGet = messagePlatformViewModelViewState.get();
				}
			}
			if ((dirtyFlags & 0x64L) != 0) {
				if (messagePlatformViewModel != null) {
					// 读取字段
					messagePlatformViewModelRefreshing = messagePlatformViewModel.getRefreshing();
				}
				// 更新单个字段
				updateRegistration(2, messagePlatformViewModelRefreshing);

				if (messagePlatformViewModelRefreshing != null) {
					// 读取字段
					messagePlatformViewModelRefreshingGet = messagePlatformViewModelRefreshing.get();
				}
			}
			if ((dirtyFlags & 0x68L) != 0) {
				if (messagePlatformViewModel != null) {
					// 读取字段
					messagePlatformViewModelLoadMoreEnabled = messagePlatformViewModel.getLoadMoreEnabled();
				}
				// 更新单个字段
				updateRegistration(3, messagePlatformViewModelLoadMoreEnabled);

				if (messagePlatformViewModelLoadMoreEnabled != null) {
					// 读取字段
					messagePlatformViewModelLoadMoreEnabledGet = messagePlatformViewModelLoadMoreEnabled.get();
				}
			}
			if ((dirtyFlags & 0x70L) != 0) {
				if (messagePlatformViewModel != null) {
					// 读取字段
					messagePlatformViewModelRefreshState = messagePlatformViewModel.getRefreshState();
				}
				// 更新单个字段
				updateRegistration(4, messagePlatformViewModelRefreshState);

				if (messagePlatformViewModelRefreshState != null) {
					// 读取字段
					messagePlatformViewModelRefreshStateGet = messagePlatformViewModelRefreshState.get();
				}
			}
			// The commands are plain getters with no listener slot, so they are re-read only when
			// 0x20 or 0x40 is set, and a new command object inside the view model is picked up
			// only then.
			if ((dirtyFlags & 0x60L) != 0) {
				if (messagePlatformViewModel != null) {
					// 读取字段
					messagePlatformViewModelRefreshCommand = messagePlatformViewModel.getRefreshCommand();
					messagePlatformViewModelLoadMoreCommand = messagePlatformViewModel.getLoadMoreCommand();
				}
			}
		}
		// 将数据绑定到控件
		if ((dirtyFlags & 0x62L) != 0) {
			// The state value is read as Object and cast here; a null view model or field yields
			// null, and a value of another type would throw ClassCastException.
			multistate.MultiStateBindings
			 .setViewState(this.stateView, (MultiStateView.ViewState) messagePlatformViewModelViewStateGet);
		}
		if ((dirtyFlags & 0x68L) != 0) {
			binding.adapters.XRecyclerViewBindings
			 .bindLoadingMoreEnabled(this.messageList, messagePlatformViewModelLoadMoreEnabledGet);
		}
		if ((dirtyFlags & 0x70L) != 0) {
			binding.adapters.XRecyclerViewBindings
			 .bindRefreshState(this.messageList, messagePlatformViewModelRefreshStateGet);
		}
		// Example: setting only the refreshing ObservableBoolean raises slot 2, bit 0x4; 0x4 &
		// 0x64 is nonzero while 0x4 & 0x61, 0x62, 0x68 and 0x70 are all zero, so only this call
		// runs.
		if ((dirtyFlags & 0x64L) != 0) {
			this.messageList.setRefreshing(messagePlatformViewModelRefreshingGet);
		}
		if ((dirtyFlags & 0x61L) != 0) {
			// The adapter is rebuilt from the view model's item binding and list whenever the list
			// notifies through slot 0 or the view model changes; with no view model both arguments
			// are null.
			recyclerbinding.RecyclerBindingAdapter
			 .setAdapter(this.messageList, bindModelItemBinding, messagePlatformViewModelItems,
			  null,
			  null, null,
			  null);
		}
		if ((dirtyFlags & 0x60L) != 0) {
			binding.adapters.XRecyclerViewBindings
			 .bindLoadingListener(this.messageList, messagePlatformViewModelRefreshCommand,
			  messagePlatformViewModelLoadMoreCommand);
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
			return onChangeItems((ObservableList<MessagePlatformFragment.MessagePlatformItem>) obj, i);
		}
		case 1: {
			return onChangeTitle((ObservableField) obj, i);
		}
		case 2: {
			return onChangeLoading((ObservableBoolean) obj, i);
		}
		case 3: {
			return onChangeRefreshing((ObservableBoolean) obj, i);
		}
		case 4: {
			return onChangeState((ObservableInt) obj, i);
		}

		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object value) {
		boolean variableSet = true;
		switch (variableId) {
		case 2:
			setViewModel((MessagePlatformFragment.ViewModel) value);
			break;

		default:
			variableSet = false;
			break;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable MessagePlatformFragment.ViewModel viewModel) {
		this.mViewModel = viewModel;
		synchronized (this) {
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	public void invalidateAll() {
		// The bits are replaced with 0x40 alone, which falls inside every mask, so the next pass
		// redoes all groups.
		synchronized (this) {
			mDirtyFlags = 0x40L;
		}
		requestRebind();
	}

	private MessagePlatformBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 5 is the listener slot count, covering slots 0 to 4 used by updateRegistration.
		super(bindingComponent, root, 5
		 , (com.kennyc.view.MultiStateView) bindings[1]
				, (com.talletia.zmall.ui.wight.XRecyclerView) bindings[2]
				);
		// bindings[0] is the root; sViewsWithIds is null, so no view is mapped by id, and the tags
		// of the held views are cleared here.
		this.mRootLayout = (android.widget.LinearLayout) bindings[0];
		this.mRootLayout.setTag(null);
		this.stateView.setTag(null);
		this.messageList.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
