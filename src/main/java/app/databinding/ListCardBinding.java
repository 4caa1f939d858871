/*
 * Binds a card list item: it maps the card layout's views into an array, hands them to the parent
 * card binding, and keeps a dirty flag that only tracks whether a rebind is pending. No view model
 * is applied, so executing bindings just clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.R;

public class ListCardBinding extends CardItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a rebind is pending; after construction only 0 and 1 are written.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills; slot 0 is the root, so ids
        // start at slot 1, for example the view with R.id.layout lands in slot 1 and becomes the
        // RelativeLayout argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 1);
        ListCardBinding.sViewsWithIds.put(2131296889, 2);
        ListCardBinding.sViewsWithIds.put(com.talletia.zmall.R.id.title, 3);
        ListCardBinding.sViewsWithIds.put(2131297178, 4);
        ListCardBinding.sViewsWithIds.put(2131297331, 5);
        ListCardBinding.sViewsWithIds.put(2131296955, 6);
        ListCardBinding.sViewsWithIds.put(2131297328, 7);
    }

    public ListCardBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // Eight slots: the root plus the seven ids in the table.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, ListCardBinding.sIncludes, ListCardBinding.sViewsWithIds));
    }

    private ListCardBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Each cast must match the view type at that slot; the order follows the parent
        // constructor, not the slot numbers.
        super(dataBindingComponent, view, 0, (CardView) array[0], (ImageView) array[2], (ImageView) array[6], (RelativeLayout) array[1], (TextView) array[4], (TextView) array[7], (RelativeLayout) array[5], (TextView) array[3]);
        this.mDirtyFlags = -1L;
        this.cardRoot.setTag((Object) null);
        this.setRootTag(view);
        // Flags the first bind so the views are processed on the next frame.
        this.markDirtyAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        return true;
    }

    public void markDirtyAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
