/*
 * Binds a settings-item layout holding a BaseWebView. mapBindings fills a three-slot array, and
 * the private constructor passes slot 1 as a plain View and slot 2 as the web view to the
 * superclass. markDirtyAndRebind then queues a first pass. executeBindings binds no expressions
 * and only clears the dirty flags, and the SettingItem accepted through variable id 2 goes to
 * setPresenter, which keeps no reference.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.SettingItemViewActivity;
import com.talletia.zmall.webview.BaseWebView;

public class SettingItemBinding extends SettingItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The two ids fill slots 1 and 2; slot 0 is the root LinearLayout held in rootLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296406, 1);
        sViewsWithIds.put(2131297863, 2);
    }
    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public SettingItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted; any other id returns false so the caller learns the layout has no
        // such variable.
        if (2 == variableId) {
            setPresenter((SettingItemViewActivity.SettingItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable SettingItemViewActivity.SettingItem Presenter) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void markDirtyAndRebind() {
        synchronized(this) {
            // hasPendingBindings reports true from here until executeBindings clears the bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private SettingItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (BaseWebView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirtyAndRebind();
    }
}
