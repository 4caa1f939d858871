/*
 * Binds the PayViewModel held in the model field to a pay button, a RecyclerView of items, an icon
 * and a hint text inside a RelativeLayout root. Two observables are tracked: the loading flag
 * under local id 0 (bit 0x1) and the pay list under local id 1 (bit 0x2). A new model sets 0x4 and
 * invalidateAll sets 0x8. executeBindings snapshots and clears these bits and re-reads the model
 * values each mask covers. It then updates the click command, the icon visibility together with
 * the hint color, and the list adapter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.R;
import com.talletia.zmall.ui.activity.PayActivity;

public class PayActivityBinding extends PayBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 11 of the bindings array are located by view id; slots 0 to 4 are not listed
     * here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bits: 0x1 loading flag, 0x2 pay list, 0x4 new model, 0x8 full invalidation.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView iconView;

    static {
        sViewsWithIds.put(2131296406, 5);
        sViewsWithIds.put(2131296395, 6);
        sViewsWithIds.put(2131297781, 7);
        sViewsWithIds.put(2131297784, 8);
        sViewsWithIds.put(2131297902, 9);
        sViewsWithIds.put(2131297901, 10);
        sViewsWithIds.put(R.id.title, 11);
    }

    public PayActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PayActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observable slots, local ids 0 and 1.
        super(bindingComponent, root, 2
            , (RelativeLayout) bindings[6]
            , (View) bindings[5]
            , (AppCompatButton) bindings[4]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (ImageView) bindings[10]
            , (RelativeLayout) bindings[9]
            , (TextView) bindings[2]
            );
        // Tags are cleared on the root and on each view the bindings write to. iconView and
        // rootLayout are held in this class rather than passed to the superclass.
        this.payButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.itemList.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x8 is part of every mask tested in executeBindings, so this bit alone forces a full pass.
     */
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is handled; any other id returns false.
        if (2 == variableId) {
            setModel((PayActivity.PayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable PayActivity.PayViewModel Model) {
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is registered with the loading flag and maps to bit 0x1 through
        // onSelectedChanged. Slot 1 is the pay list and maps to bit 0x2.
        switch (localFieldId) {
            case 0 :
                return onSelectedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onPayItemChanged((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onPayItemChanged(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<Object> payItem, int fieldId) {
        // Only fieldId 0 counts as a change; other property ids return false and request no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelectedChanged(ObservableBoolean selected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, so a change arriving during the pass sets
        // a fresh bit for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        command.BindingCommand<kotlin.Unit> viewModelRefreshCommand = null;
        boolean viewModelLoadingGet = false;
        PayActivity.PayViewModel payViewModel = this.model;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<Object> payViewModelTypeMapper = null;
        int iconViewVISIBLEGONE = 0;
        int hintTextTextColor = 0;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList payViewModelPayList = null;
        androidx.databinding.ObservableBoolean viewModelLoading = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xc: the command is not observed, so it is re-read only on a new model or a
            // full invalidation.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (payViewModel != null) {
                        // read payViewModel.refreshCommand
                        viewModelRefreshCommand = payViewModel.getRefreshCommand();
                    }
            }
            // Mask 0xd adds the loading bit. Toggling loading leaves 0x1 in the copy, which
            // re-reads the flag without touching the list or the command.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (payViewModel != null) {
                        // read payViewModel.loading
                        viewModelLoading = payViewModel.getLoading();
                    }
                    updateRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read payViewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }


                    // Records the branch taken as bits 0x10 to 0x80 in the local copy only. They
                    // are never written back to the field, so hasPendingBindings is unaffected.
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelLoadingGet) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // read payViewModel.loading.get() ? View.VISIBLE : View.GONE
                    iconViewVISIBLEGONE = viewModelLoadingGet ? android.view.View.VISIBLE : android.view.View.GONE;
                    // Example: loading true gives VISIBLE and the first color resource, and false
                    // gives GONE and the second. A null model or null flag takes the false values.
                    hintTextTextColor = getColorFromResource(hintText, viewModelLoadingGet ? 2131099905 : 2131099712);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (payViewModel != null) {
                        // read payViewModel.typeMapper
                        payViewModelTypeMapper = payViewModel.getTypeMapper();
                        // read payViewModel.payList
                        payViewModelPayList = payViewModel.getPayList();
                    }
                    // Registering the pay list under slot 1 routes its changes to onPayItemChanged
                    // as bit 0x2.
                    updateRegistration(1, payViewModelPayList);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs under mask 0xc, matching when the command was read.
            click.ClickBindingAdapter.bindClick(this.payButton, viewModelRefreshCommand);
        }
        // Visibility and color are applied together because both come from the same loading value.
        if ((dirtyFlags & 0xdL) != 0) {

            this.iconView.setVisibility(iconViewVISIBLEGONE);
            this.hintText.setTextColor(hintTextTextColor);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The type mapper is converted to an item binding on every pass under mask 0xe, so a
            // pay list change also rebuilds the item binding.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.itemList, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(payViewModelTypeMapper), payViewModelPayList, null, null, null, null);
        }
    }

}
