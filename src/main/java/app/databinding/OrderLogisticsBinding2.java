/*
 * Concrete binding for a logistics detail screen that shows a time text, a status text and a
 * recycler list from the view model. Three observables (the merged list, the time field and the
 * status field) report through onFieldChange into bits 0x1, 0x2 and 0x4. setViewModel sets 0x8 and
 * invalidateAll sets 0x10, and each setter or callback requests a rebind. executeBindings
 * snapshots and clears the flags, rereads only the inputs whose bits are set, re-registers those
 * observables in slots 0 to 2, and updates only the matching views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.ui.activity.OrderLogisticsDetailActivity;

public class OrderLogisticsBinding2 extends OrderLogisticsBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits stay set until the constructor's invalidateAll narrows the value to 0x10.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;

    static {
        // Slots 4 and 5 are found by id. Slots 0 to 3 are the root, the title, the status text and
        // the list, whose tags are cleared after mapping.
        sViewsWithIds.put(2131296406, 4);
        sViewsWithIds.put(2131297170, 5);
    }

    public OrderLogisticsBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OrderLogisticsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 reserves registration slots 0, 1 and 2, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 3
      , (View) bindings[4]
      , (TextView) bindings[1]
      , (LinearLayout) bindings[5]
      , (RecyclerView) bindings[3]
      );
        this.titleView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is part of every mask in executeBindings (0x19, 0x1a, 0x1c), so one
            // invalidation refreshes both texts and the list adapter.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
          return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings. An unknown slot
        // returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLogisticsList((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList) object, fieldId);
            case 1 :
                return onChangeViewModelTimeText((ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelStatusText((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLogisticsList(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<Object> logisticsList, int fieldId) {
        // A list change with fieldId 0 marks only the list bit. The next pass then resets the
        // adapter but leaves the texts alone.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTimeText(ObservableField<String> timeTextField, int fieldId) {
        // Sets only 0x2, so the next pass rereads the time field and rewrites the title view.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelStatusText(ObservableField<String> statusTextField, int fieldId) {
        // Sets only 0x4, limiting the next pass to the status text.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Id 2 goes to setViewModel. Every other id is reported as not set.
        if (2 == variableId) {
            setViewModel((OrderLogisticsDetailActivity.OrderLogisticsViewModel) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
    public void setViewModel(@Nullable OrderLogisticsDetailActivity.OrderLogisticsViewModel viewModel) {
        // Stores the model and marks 0x8 so all three observables are reread and re-registered
        // against the new model. It then notifies property 2 and schedules executeBindings.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock. A change that lands mid-pass sets new bits and
            // causes another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderLogisticsDetailActivity.OrderLogisticsViewModel viewModel = this.viewModel;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<Object> viewModelItemBind;
        String viewModelTimeTextValue;
        String viewModelStatusTextValue;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList viewModelLogisticsList;
        // 0x1f covers every bit. With none set, all values stay null and no view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 combines a list change, a model change and full invalidation. The item binding
            // and the list are read together because the adapter call below needs both.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelItemBind = viewModel.getItemBind();
                    viewModelLogisticsList = viewModel.getLogisticsList();
                } else {
                    viewModelItemBind = null;
                    viewModelLogisticsList = null;
                }
                // Registering slot 0 routes later list changes to onChangeViewModelLogisticsList.
                // A null list clears that registration.
                updateRegistration(0, viewModelLogisticsList);
            } else {
                viewModelItemBind = null;
                viewModelLogisticsList = null;
            }
            // 0x1a combines a time change, a model change and full invalidation. The field is
            // registered in slot 1.
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<String> viewModelTimeText;
                if (viewModel != null) {
                    viewModelTimeText = viewModel.getTimeText();
                } else {
                    viewModelTimeText = null;
                }
                updateRegistration(1, viewModelTimeText);
                // A null model or field yields null text, which is still passed to the text
                // adapter for the title view.
                if (viewModelTimeText != null) {
                    viewModelTimeTextValue = viewModelTimeText.get();
                } else {
                    viewModelTimeTextValue = null;
                }
            } else {
                viewModelTimeTextValue = null;
            }
            // 0x1c selects the status path the same way and registers the field in slot 2.
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<String> viewModelStatusText;
                if (viewModel != null) {
                    viewModelStatusText = viewModel.getStatusText();
                } else {
                    viewModelStatusText = null;
                }
                updateRegistration(2, viewModelStatusText);
                if (viewModelStatusText != null) {
                    viewModelStatusTextValue = viewModelStatusText.get();
                } else {
                    viewModelStatusTextValue = null;
                }
            } else {
                viewModelStatusTextValue = null;
            }
        } else {
            viewModelStatusTextValue = null;
            viewModelItemBind = null;
            viewModelTimeTextValue = null;
            viewModelLogisticsList = null;
        }
        // Example: a status update sets only 0x4, which fails 0x1a and 0x19 but passes 0x1c, so
        // only the status text view is rewritten.
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTimeTextValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelStatusTextValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Rebuilds the recycler adapter binding from the model's item bind and merged list,
            // passing null for the four remaining adapter options.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.listView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBind), viewModelLogisticsList, null, null, null, null);
        }
    }
}
