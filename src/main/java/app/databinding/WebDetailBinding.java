/*
 * Binds a detail layout of sixteen views, among them a NestedScrollView, a BaseWebView and a
 * MyRecyclerView. mapBindings fills the slots from the id table, and the private constructor casts
 * each slot and passes it to the superclass. markDirtyAndRebind then queues the first pass. The
 * layout declares no bound expressions, so executeBindings only clears mDirtyFlags and
 * hasPendingBindings becomes false after that pass.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.R;
import com.talletia.zmall.ui.wight.MyRecyclerView;
import com.talletia.zmall.webview.BaseWebView;

public class WebDetailBinding extends MyEvaluationDetailBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 1 to 15, with slot 0 left for the root RelativeLayout; the superclass
        // receives slots in its own argument order, for example slot 12 second and slot 0 eighth.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296406, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(com.talletia.zmall.R.id.icon, 3);
        sViewsWithIds.put(com.talletia.zmall.R.id.title, 4);
        sViewsWithIds.put(2131297331, 5);
        sViewsWithIds.put(2131296955, 6);
        sViewsWithIds.put(2131297328, 7);
        sViewsWithIds.put(2131297178, 8);
        sViewsWithIds.put(2131297460, 9);
        sViewsWithIds.put(2131297860, 10);
        sViewsWithIds.put(2131297404, 11);
        sViewsWithIds.put(2131296455, 12);
        sViewsWithIds.put(2131296858, 13);
        sViewsWithIds.put(2131296630, 14);
        sViewsWithIds.put(2131296743, 15);
    }

    /**
     * Starts at -1, but the constructor sets it to 1 before any pass.
     */
    private long mDirtyFlags = -1L;

    public WebDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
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
        // Returns true for any id and stores nothing, since no view reads a variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void markDirtyAndRebind() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    private WebDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (RelativeLayout) bindings[12]
            , (LinearLayout) bindings[14]
            , (AppCompatButton) bindings[15]
            , (LinearLayout) bindings[13]
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (RelativeLayout) bindings[5]
            , (MyRecyclerView) bindings[11]
            , (LinearLayout) bindings[9]
            , (NestedScrollView) bindings[2]
            , (TextView) bindings[4]
            , (BaseWebView) bindings[10]
            );
        // Clears the tag on the inherited headerLayout, then setRootTag associates this binding
        // with the root view.
        this.headerLayout.setTag(null);
        setRootTag(root);
        markDirtyAndRebind();
    }
}
