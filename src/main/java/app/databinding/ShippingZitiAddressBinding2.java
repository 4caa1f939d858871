/*
 * Binds the pickup-address list screen: one view model supplies an item binding and a merged
 * observable list that fill a RecyclerView. The list is watched in slot 0 (bit 0x1), setting the
 * view model raises 0x2 and invalidateAll sets 0x4. Any one of these bits makes executeBindings
 * re-read both values and set the adapter again.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.R;
import com.talletia.zmall.ui.activity.ShippingZitiAddressListActivity.ZitiAddressListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public class ShippingZitiAddressBinding2 extends ShippingZitiAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296406, 2);
        sViewsWithIds.put(R.id.input_pickUp, 3);
    }

    public ShippingZitiAddressBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ShippingZitiAddressBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot. The parent receives the slot 2 view, the slot 3
        // layout and the slot 1 recycler in that order.
        super(bindingComponent, root, 1
                , (android.view.View) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside the 0x7 mask, so this forces a full read and adapter update.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; other ids return false.
        if (2 == variableId) {
            setViewModel((ZitiAddressListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ZitiAddressListViewModel ViewModel) {
        // Stores the model in the inherited field and raises 0x2 so the next pass reads its list
        // and item binding.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field id 0, the merged list, is watched; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeModelData((MergeObservableList<Object>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelData(MergeObservableList<Object> modelData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnItemBindClass<Object> viewModelModelData3 = null;
        ZitiAddressListViewModel viewModel = this.viewModel;
        MergeObservableList<Object> modelData2 = null;

        // 0x7 covers all three bits, so even a plain list change re-reads getItemBinding and
        // getBindingRecyclerView.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                viewModelModelData3 = viewModel.getItemBinding();
                modelData2 = viewModel.getBindingRecyclerView();
            }

            // Observing the current list drops the previous one, and a null view model gives a
            // null list that just unregisters.
            updateRegistration(0, modelData2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: after setViewModel the flags are 0x2, and 0x2 & 0x7 is nonzero, so the
            // adapter is set with the new item binding and list. The four nulls pass no custom
            // adapter or extras.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(viewModelModelData3), modelData2, null, null, null, null);
        }
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout mRoot;
}
