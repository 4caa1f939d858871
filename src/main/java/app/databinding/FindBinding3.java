/*
 * Binds a FindActivity.HeaderHolder presenter to a LinearLayout holding one RecyclerView.
 * setPresenter and the item-list listener OR bits into mDirtyFlags and request a rebind.
 * executeBindings clears them under the lock, re-reads the presenter's type mapper and merged item
 * list, re-registers the list listener and rebuilds the adapter. Every bit leads to the same work,
 * so a list change, a new presenter and a full rebind all rebuild the adapter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.FindActivity;

import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;
import recyclerbinding.AdapterFactory;
import recyclerbinding.RecyclerBindingAdapter;

public class FindBinding3 extends FindBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // Bit 0x1 marks the changed item list, 0x2 the presenter, 0x4 a full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public FindBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // sViewsWithIds is null, so two slots suffice: 0 for rootLayout and 1 for recyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FindBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the item list.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.recyclerView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside mask 0x7, so the first pass sets the adapter even before a
                // presenter exists, with null items.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
        // Only variable id 1 is handled; any other id returns false and changes nothing.
        if (1 == variableId) {
            setPresenter((com.talletia.zmall.ui.activity.FindActivity.HeaderHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.talletia.zmall.ui.activity.FindActivity.HeaderHolder presenter) {
        this.viewModel = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemsChanged((MergeObservableList<FindActivity.NodeItem>) object, fieldId);
        }
        return false;
    }
    private boolean onItemsChanged(MergeObservableList<FindActivity.NodeItem> items, int fieldId) {
        switch (fieldId) {
            // A list change sets 0x1, and because any bit runs the whole of executeBindings, the
            // adapter is rebuilt rather than just notified.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FindActivity.HeaderHolder presenter = viewModel;
        OnItemBind<FindActivity.NodeItem> itemsCommand = null;
        MergeObservableList itemsItems = null;

        // Reading and registering run on every pass, so slot 0 always follows the presenter's
        // current list and is dropped when the presenter is null.
        if ((dirtyFlags & 0x7L) != 0) {


                if (presenter != null) {
                    // read presenter.itemsCommand
                    itemsCommand = presenter.getTypeMapper();
                    // read presenter.items
                    itemsItems = presenter.getItemList();
                }
                updateRegistration(0, itemsItems);
            }
        if ((dirtyFlags & 0x7L) != 0) {
            // The adapter comes from the type mapper, so a changed mapper takes effect whenever
            // any flag is set.
            RecyclerBindingAdapter.setAdapter(this.recyclerView, AdapterFactory.create((itemsCommand)), itemsItems, null, null, null, null);
        }
    }

}
