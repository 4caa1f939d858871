/*
 * Binds a voucher selection row: an icon whose drawable follows an enabled flag, a click command
 * on the row layout, and a RecyclerView fed from the view model's item list and item binder. The
 * list (slot 0) and the enabled flag (slot 1) are observed, and their changes set bits 0x1 and
 * 0x2, while setVoucher sets 0x4 and invalidateAll 0x8. executeBindings snapshots the bits and
 * updates only the groups whose mask matches.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.R;
import com.talletia.zmall.ui.activity.VoucherSelectListActivity;

import androidx.databinding.ObservableList;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;
import androidx.appcompat.content.res.AppCompatResources;

public class VoucherSelectListBinding2 extends VoucherSelectListBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	// 通过ViewId取出缓存变量名称
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.voucher_icon, 4);
	}

	// 待更新的绑定标志位
	private long mDirtyFlags = -1L;

	/**
	 * mContainer and mIcon are held here rather than in the superclass; mIcon is the view whose
	 * drawable tracks the enabled flag.
	 */
	@NonNull
	private final RelativeLayout mContainer;

	@NonNull
	private final ImageView mIcon;

	public VoucherSelectListBinding2(@Nullable DataBindingComponent bindingComponent,
	 @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	// 当视图对象变化时，通知改变mDirtyFlags;
	private boolean onChangeVoucher(ObservableList<Object> value, int fieldId) {
		// Only fieldId 0 marks the list dirty; any other id returns false and triggers no rebind.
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

	private boolean onChangeEnabled(ObservableBoolean value, int fieldId) {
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
		// Copy and clear under the lock so bits raised mid-pass wait for the next one.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ObservableList voucherVoucher = null;
		OnItemBindClass<Object> voucherItemBinder = null;
		VoucherSelectListActivity.VoucherSelectListViewModel voucherViewModel = mViewModel;
		ObservableBoolean voucherViewModelEnabled = null;
		command.BindingCommand voucherViewModelSelect = null;
		Drawable voucherViewModelEnabledAndroidDrawableIcSelectedVoucherIconItemSelVoucherMipmapIcSelectedVoucherIconItem = null;
		if ((dirtyFlags & 0xfL) != 0) {
			boolean voucherViewModelEnabledGet = false;
			// 0xd is list change, new view model or invalidate, so the list and its binder are
			// re-read and the list re-registered in slot 0.
			if ((dirtyFlags & 0xdL) != 0) {
				if (voucherViewModel != null) {
					// 读取字段
					voucherItemBinder = voucherViewModel.getItemBinder();
					voucherVoucher = voucherViewModel.getItems();
				}
				// 更新单个字段
				updateRegistration(0, voucherVoucher);
			}
			// 0xc holds no observable bit: the click command has no listener slot and is re-read
			// only on setVoucher or invalidateAll.
			if ((dirtyFlags & 0xcL) != 0) {
				if (voucherViewModel != null) {
					// 读取字段
					voucherViewModelSelect = voucherViewModel.getClickCommand();
				}
			}
			if ((dirtyFlags & 0xeL) != 0) {
				if (voucherViewModel != null) {
					// 读取字段
					voucherViewModelEnabled = voucherViewModel.getEnabled();
				}
				// 更新单个字段
				updateRegistration(1, voucherViewModelEnabled);

				if (voucherViewModelEnabled != null) {
					// 读取字段
					voucherViewModelEnabledGet = voucherViewModelEnabled.get();
				}
				if ((dirtyFlags & 0xeL) != 0) {
					if (voucherViewModelEnabledGet) {
						dirtyFlags |= 0x20L;
					} else {
						dirtyFlags |= 0x10L;
					}
				}
				// Example: enabled set to true raises slot 1, bit 0x2; 0x2 & 0xe is nonzero, get()
				// returns true and the selected drawable is loaded from the icon's context, while
				// false, a null field or a null view model loads the unselected one.
				voucherViewModelEnabledAndroidDrawableIcSelectedVoucherIconItemSelVoucherMipmapIcSelectedVoucherIconItem = AppCompatResources
				 .getDrawable(mIcon.getContext(),
					voucherViewModelEnabledGet ? R.drawable.ic_selected_voucher_icon_item
					 : R.drawable.ic_unselect_voucher_icon_item);
			}
		}
		// 将数据绑定到控件
		if ((dirtyFlags & 0xeL) != 0) {
			adapters.BackgroundBindingAdapter
			 .setDrawable(this.mIcon, voucherViewModelEnabledAndroidDrawableIcSelectedVoucherIconItemSelVoucherMipmapIcSelectedVoucherIconItem);
		}
		if ((dirtyFlags & 0xcL) != 0) {
			click.ClickBindingAdapter
			 .onClickCommand(this.rootLayout, voucherViewModelSelect);
		}
		if ((dirtyFlags & 0xdL) != 0) {
			// AdapterFactory.create turns the item binder into the adapter argument before the
			// list is attached.
			recyclerbinding.RecyclerBindingAdapter
			 .setAdapter(this.voucherList,
			 recyclerbinding.AdapterFactory.create(voucherItemBinder),
			 voucherVoucher,
			  null,
			  null, null,
			  null);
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
			return onChangeVoucher((ObservableList<Object>) obj, i);
		}
		case 1: {
			return onChangeEnabled((ObservableBoolean) obj, i);
		}

		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object value) {
		boolean variableSet = true;
		switch (variableId) {
		case 2:
			setVoucher((VoucherSelectListActivity.VoucherSelectListViewModel) value);
			break;

		default:
			variableSet = false;
			break;
		}
		return variableSet;
	}

	@Override
	public void setVoucher(@Nullable VoucherSelectListActivity.VoucherSelectListViewModel viewModel) {
		this.mViewModel = viewModel;
		synchronized (this) {
			// 0x4 falls in all three masks 0xd, 0xc and 0xe, so a new view model refreshes the
			// list, the click command and the icon.
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	private VoucherSelectListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 2 is the listener slot count, matching the slots 0 and 1 used by updateRegistration.
		super(bindingComponent, root, 2
		 , (android.view.View) bindings[4]
				, (android.widget.RelativeLayout) bindings[1]
				, (androidx.recyclerview.widget.RecyclerView) bindings[3]
				);
		this.mContainer = (android.widget.RelativeLayout) bindings[0];
		this.mContainer.setTag(null);
		this.mIcon = (android.widget.ImageView) bindings[2];
		this.mIcon.setTag(null);
		this.rootLayout.setTag(null);
		this.voucherList.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
