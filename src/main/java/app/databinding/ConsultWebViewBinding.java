/*
 * Wraps an inflated layout in a data-binding object that captures the root RelativeLayout and one
 * BaseWebView. Pending work is tracked in a dirty-flag field that is guarded by the object's own
 * lock. The constructor finds the views through mapBindings and then calls markDirty so a first
 * pass is scheduled. setVariable accepts only variable id 2. executeBindings pushes no values to
 * views; it only clears the flags, so hasPendingBindings then reports false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.ConsultWebViewActivity;
import com.talletia.zmall.webview.BaseWebView;

public class ConsultWebViewBinding extends ConsultWebViewBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @NonNull
    private final RelativeLayout container;
    private long dirtyFlags;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // The key is a view id and the value is that view's slot in the bindings array; the web
        // view handed to the superclass is read from slot 1.
        viewsWithIds.put(2131297863, 1);
    }

    @Override
    public void setPresenter(@Nullable ConsultWebViewActivity.Presenter presenter) {
    }

    public ConsultWebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are needed: slot 0 holds the root container and slot 1 holds the view matched
        // by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }

    private ConsultWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BaseWebView) bindings[1]);
        this.dirtyFlags = -1;
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean z;
        // Any id other than 2 is reported as unhandled by returning false.
        if (2 == variableId) {
            setPresenter((ConsultWebViewActivity.Presenter) value);
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
