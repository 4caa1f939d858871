/*
 * Binds an order-list holder to a RecyclerView. The holder supplies an observable merge list and
 * an item-binding map, and both are handed to the binding-collection adapter. Three dirty bits
 * drive rebinding: 1 when the watched list reports a change, 2 when setPresenter stores a new
 * holder, and 4 for a full pass from markDirty. executeBindings snapshots and clears the bits
 * under the lock, re-registers the list in observer slot 0, and then resets the adapter whenever
 * any bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

import com.talletia.zmall.ui.activity.NubiaOrderActivity;

public class NubiaOrderBinding extends NubiaOrderBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @NonNull
    private final LinearLayout container;
    private long dirtyFlags;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(2131296406, 2);
        // Slots 2 and 3 are found by these ids. Slot 1, the RecyclerView, is found by its binding
        // tag, and slot 0 is the root.
        viewsWithIds.put(2131296711, 3);
    }

    public NubiaOrderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private NubiaOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observer slot used for the list.
        super(bindingComponent, root, 1, (View) bindings[2], (View) bindings[3], (RecyclerView) bindings[1]);
        this.dirtyFlags = -1;
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        markDirty();
    }

    @Override
    public void setPresenter(@Nullable NubiaOrderActivity.OrderListHolder presenter2) {
        this.presenter = presenter2;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 4;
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
        if (2 == variableId) {
            setPresenter((NubiaOrderActivity.OrderListHolder) value);
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the list registered in executeBindings; any other slot is ignored.
                return onChangeData((MergeObservableList) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeData(MergeObservableList<Object> items, int fieldId) {
        // Only a whole-object change (field id 0) marks the list dirty; other field ids are
        // declined, so no rebind is scheduled for them.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NubiaOrderActivity.OrderListHolder orderListHolder = this.presenter;
        MergeObservableList adapter = null;
        OnItemBindClass<Object> itemBinding = null;
        if ((dirtyFlags2 & 7) != 0) {
            if (orderListHolder != null) {
                itemBinding = orderListHolder.getItemBinding();
                adapter = orderListHolder.getAdapter();
            } else {
                itemBinding = null;
            }
            // Re-registering on each pass moves the observer from an old list to the holder's
            // current one. With a null holder the list is null and the slot is cleared.
            updateRegistration(0, adapter);
        } else {
            adapter = null;
        }
        // Example: a list change alone leaves the flags at 1, and 1 & 7 is non-zero, so the
        // adapter and item binding are re-applied even though the holder is unchanged.
        if ((dirtyFlags2 & 7) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(itemBinding), adapter, null, null, null, null);
        }
    }
}
