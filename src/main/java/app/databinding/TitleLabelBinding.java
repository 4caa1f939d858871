/*
 * Binds a list header with a label and an extra text view under a linear-layout container, with no
 * variables or observables, so a pass only clears the dirty flags. mapBindings fills three slots:
 * the container at 0 and, by sViewsWithIds, label at 1 and extra at 2. The private constructor
 * passes them to the superclass, clears the container's tag and requests the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.R;

public class TitleLabelBinding extends ListItemBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	// 通过ViewId取出缓存变量名称
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.label, 1);
		sViewsWithIds.put(R.id.extra, 2);
	}

	// 待更新的绑定标志位
	private long mDirtyFlags = -1L;

	public TitleLabelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	/**
	 * 没有需要绑定的数据，只清除mDirtyFlags
	 */
	@Override
	protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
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
		// Nothing is registered, since the superclass gets zero listener slots, so no change can
		// request a rebind.
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object value) {
		boolean variableSet = true;
		return variableSet;
	}

	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	private TitleLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
		 , (android.widget.TextView) bindings[2]
				, (android.widget.TextView) bindings[1]
                ,(android.widget.LinearLayout) bindings[0]
				);
		this.container.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
