/*
 * Wraps a web page layout made of a root RelativeLayout, a back control and a BaseWebView, and
 * binds no values to it. setVariable accepts a WebViewActivity.WebViewHandler under id 2.
 * executeBindings reads no variable and only clears the dirty mask that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.R;
import com.talletia.zmall.ui.activity.WebViewActivity;
import com.talletia.zmall.webview.BaseWebView;

public class WebViewBinding2 extends WebViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is the back control and slot 2 the web view. Slot 0 is the root, which makes the
        // 3 slots mapped in the constructor.
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.webView, 2);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout container;

    public WebViewBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

            @Override
            protected void executeBindings() {
                // Clears the mask under the lock, so hasPendingBindings reports false until
                // invalidateAll runs again.
                synchronized(this) {
                    mDirtyFlags = 0L;
                }
            }
            @Override
            public boolean hasPendingBindings() {
                synchronized (this) {
                    if (mDirtyFlags != 0) {
                        return true;
                    }
                }
                return false;
            }


            @Override
            public boolean setVariable(int variableId, @Nullable Object variable)  {
                // Id 2 is routed to setViewModel and reported as set; any other id returns false.
                boolean variableSet = true;
                if (2 == variableId) {
                    setViewModel((WebViewActivity.WebViewHandler) variable);
                }
                else {
                    variableSet = false;
                }
                return variableSet;
            }

            public void invalidateAll() {
                synchronized(this) {
                    mDirtyFlags = 0x2L;
                }
                requestRebind();
            }

    private WebViewBinding2(DataBindingComponent bindingComponent, @NonNull View root,
                           Object[] bindings) {
        // There are 0 observable slots. The back control is passed as a plain View, so the cast
        // holds whatever view type carries that id.
        super(bindingComponent, root, 0
            , (View) bindings[1], (BaseWebView) bindings[2]);
        this.container = (RelativeLayout) bindings[0];
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

            @Override
            protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                return false;
            }

            // No expression in the layout reads this variable, so nothing is stored or rebound.
            @Override
            public void setViewModel(@Nullable WebViewActivity.WebViewHandler viewModel) {
            }
}
