/*
 * Builds a goods-details binding on the MyOrderBinding base. It maps 24 views: 23 found by id
 * through sViewsWithIds, plus the root SwipeRefreshLayout in slot 0. These views go to the base
 * constructor, and the class keeps dirty-flag bookkeeping. No observable is registered and
 * executeBindings only clears the flags, so the binding writes no view values itself.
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
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.talletia.zmall.ui.activity.GoodsDetailsActivity;
import com.talletia.zmall.ui.wight.MyRecyclerView;

public class GoodsDetailsBinding extends MyOrderBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with all bits set; the constructor's markDirty replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131297017, 1);
        sViewsWithIds.put(2131297738, 2);
        sViewsWithIds.put(2131296421, 3);
        sViewsWithIds.put(2131297641, 4);
        sViewsWithIds.put(2131296491, 5);
        sViewsWithIds.put(2131297407, 6);
        sViewsWithIds.put(2131296455, 7);
        sViewsWithIds.put(2131296858, 8);
        sViewsWithIds.put(2131296630, 9);
        sViewsWithIds.put(2131296522, 10);
        sViewsWithIds.put(2131296521, 11);
        sViewsWithIds.put(2131296523, 12);
        sViewsWithIds.put(2131297240, 13);
        sViewsWithIds.put(2131297563, 14);
        sViewsWithIds.put(2131297564, 15);
        sViewsWithIds.put(2131297241, 16);
        sViewsWithIds.put(2131297242, 17);
        sViewsWithIds.put(2131296377, 18);
        sViewsWithIds.put(2131296503, 19);
        sViewsWithIds.put(2131296509, 20);
        sViewsWithIds.put(2131297663, 21);
        sViewsWithIds.put(2131296874, 22);
        sViewsWithIds.put(2131297664, 23);
    }

    public GoodsDetailsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: the root at 0 and one for each id in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private GoodsDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent
            , View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange never has a registration to handle. The base
        // constructor takes views in its own parameter order, so slot numbers do not follow
        // argument order; for example, slot 18 is the first view argument.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[18]
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[7]
                , (ImageView) bindings[5]
                , (AppCompatButton) bindings[19]
                , (AppCompatButton) bindings[20]
                , (ImageView) bindings[11]
                , (RelativeLayout) bindings[10]
                , (TextView) bindings[12]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[8]
                , (ImageView) bindings[22]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[13]
                , (LinearLayout) bindings[16]
                , (TextView) bindings[17]
                , (MyRecyclerView) bindings[6]
                , (LinearLayout) bindings[14]
                , (TextView) bindings[15]
                , (SwipeRefreshLayout) bindings[0]
                , (TabLayout) bindings[4]
                , (RelativeLayout) bindings[21]
                , (TextView) bindings[23]
                , (RelativeLayout) bindings[2]);
        // The other views are looked up by id, so only the root's binding tag is reset.
        this.refreshLayout.setTag(null);

        setRootTag(root);
        this.markDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets 2 and requests a rebind; the pass that follows only resets the flags.
     */
    public void markDirty() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the same lock that markDirty uses, so hasPendingBindings turns
        // false once the pass runs.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean z = true;
        switch (variableId) {
            case 2:
                setViewModel((GoodsDetailsActivity.GoodsDetailsViewModel) variable);
                break;
            default:
                z = false;
        }
        return z;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The argument is neither stored nor marked dirty, so calling this leaves flags and views as
     * they were.
     */
    public void setViewModel(@Nullable GoodsDetailsActivity.GoodsDetailsViewModel ViewModel) {

    }
}
