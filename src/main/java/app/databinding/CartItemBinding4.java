/*
 * Binds a layout of six mapped views under a relative-layout root, and the binding holds no
 * observable data, so a rebind only clears the dirty flags. The public constructor has mapBindings
 * collect the root plus the views listed in sViewsWithIds into an array of seven. The private
 * constructor hands those views to the superclass, tags the root and requests the first pass
 * through invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CartItemBinding4 extends InfoItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // 通过ViewId取出缓存变量名称
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each value is the slot in the bindings array where mapBindings stores the matching view;
        // slot 0 is left for the root layout, which the private constructor reads from
        // bindings[0].
        sViewsWithIds.put(com.talletia.zmall.R.id.icon, 1);
        sViewsWithIds.put(com.talletia.zmall.R.id.title, 2);
        sViewsWithIds.put(2131296651, 3);
        sViewsWithIds.put(com.talletia.zmall.R.id.stock_tip, 4);
        sViewsWithIds.put(com.talletia.zmall.R.id.price, 5);
        sViewsWithIds.put(com.talletia.zmall.R.id.get_now, 6);
    }

    // 待更新的绑定标志位
    private long mDirtyFlags = -1L;

    @NonNull
    private final RelativeLayout mRootLayout;

    public CartItemBinding4(@Nullable DataBindingComponent bindingComponent,
                                @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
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
        // Returns false for every change because the superclass is given zero observable slots, so
        // nothing is ever registered here to report one.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Only id 1 is accepted, after a cast that throws ClassCastException for a value of
        // another type; any other id returns false so the caller knows this layout has no such
        // variable.
        boolean variableSet = true;
        switch (variableId) {
            case 1:
                setItem((com.talletia.zmall.ui.fragment.home.CartFragment.ServiceEntry) value);
                break;

            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.talletia.zmall.ui.fragment.home.CartFragment.ServiceEntry item) {
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private CartItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
