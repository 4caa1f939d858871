/*
 * Binds an offline-store list state to a RecyclerView. setStore and changes to the store's merged
 * item list set bits in mDirtyFlags and request a rebind. executeBindings takes and clears the
 * bits under the lock, re-reads the item mapper and list, moves the registration to the current
 * list and resets the adapter. mapBindings fills five slots: two tagged LinearLayouts at 0 and 1,
 * the list at 2, and two views found by id at 3 and 4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.ui.activity.OfflineStoresActivity;

public class OfflineStoresBinding2 extends OfflineStoresBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    // 1: item list, 2: store variable, 4: full rebind
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131296406, 3);
        sViewsWithIds.put(2131297418, 4);
    }

    public OfflineStoresBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: two layouts, the list and the two ids from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private OfflineStoresBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: registration slot 0, used for the item list.
        super(bindingComponent, root, 1
                , (View) bindings[3]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.storeList.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; markDirty replaces the starting value of -1 with 4.
        markDirty();
    }

    @Override
    protected void executeBindings() {
        long j;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList itemBinding = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<Object> bindingCommand = null;
        // Taking and resetting the flags under the lock keeps a change made after this point for
        // the next pass.
        synchronized (this) {
            j = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OfflineStoresActivity.OfflineStoreState store = this.mStore;

        // 7 covers all three flags, so any pending bit rebuilds the adapter. For example, a list
        // change alone gives 1 & 7 = 1.
        long j2 = j & 7;
        if (j2 != 0) {

            // A null store leaves the mapper and list null; registering null releases the listener
            // on the previous list.
            if (store != null) {
                bindingCommand = store.getItemBind();
                itemBinding = store.getItems();
            }
            updateRegistration(0, itemBinding);

        }
        if (j2 != 0) {
            // The adapter is set again on every pass that has a bit set, even if only the list
            // contents changed.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.storeList, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(bindingCommand), itemBinding, null, null, null, null);
        }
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
     * Assigns 4, which lies inside mask 7, so the next pass rebinds the list.
     */
    public void markDirty() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelField((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelField(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<Object> object, int fieldId) {
        // Only fieldId 0 counts. Returning true makes the framework schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean z = true;
        switch (variableId) {
            case 2:
                setStore((OfflineStoresActivity.OfflineStoreState) variable);
                return z;
            default:
                z = false;
                break;
        }
        return z;
    }

    @Override
    public void setStore(@Nullable OfflineStoresActivity.OfflineStoreState Store) {
        this.mStore = Store;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

}
