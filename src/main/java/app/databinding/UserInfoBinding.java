/*
 * Binds a profile screen layout whose views are all handed to the superclass; with no variables or
 * observed fields, binding passes only clear dirtyFlags. The constructor maps twelve views and
 * clears the tags on the root and the inner container. It then calls markDirty, which sets bit 0
 * and requests the first pass.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.R;
import com.talletia.zmall.ui.wight.RoundImageView;

public class UserInfoBinding extends ProfileBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * The static block maps ten ids to slots 2 to 11; slots 0 and 1, the root and the container,
     * are found through their binding tags.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout containerLayout;

    /**
     * All bits are set until the constructor's markDirty leaves only bit 0.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.coordinator, 2);
        viewsWithIds.put(R.id.recyclerView, 3);
        viewsWithIds.put(R.id.rl_favorites, 4);
        viewsWithIds.put(R.id.rv_recent_visit_icon, 5);
        viewsWithIds.put(R.id.rl_all_orders, 6);
        viewsWithIds.put(R.id.img_msg, 7);
        viewsWithIds.put(R.id.tv_points, 8);
        viewsWithIds.put(R.id.rl_member_center, 9);
        viewsWithIds.put(R.id.tv_member_center, 10);
        viewsWithIds.put(R.id.rv_orders_icon, 11);
    }

    public UserInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root, the container and the ten views listed in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private UserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed up means no observable slots are reserved.
        super(bindingComponent, root, 0, (View) bindings[2], (RoundImageView) bindings[7], (RecyclerView) bindings[8], (ImageView) bindings[10], (AppCompatButton) bindings[5], (RecyclerView) bindings[3], (AppCompatButton) bindings[4], (AppCompatButton) bindings[6], (RelativeLayout) bindings[9], (TextView) bindings[11]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        // setRootTag runs before markDirty, so the root is tagged with this binding before the
        // first rebind is requested.
        setRootTag(root);
        markDirty();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
