/*
 * Binds a coupon selection screen's view model to its views: a list adapter on the recycler, a
 * click command on one layout, and a drawable on an image chosen by a boolean. Setters and
 * observable callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * snapshots and clears those bits and reapplies just the views whose inputs changed. Two
 * observable slots are registered inside executeBindings, 0 for the merged item list and 1 for the
 * selection boolean. Their changes come back through onFieldChange, so executeBindings must run
 * after each new view model before later changes are heard.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.content.res.AppCompatResources;
import adapters.BackgroundBindingAdapter;
import click.ClickBindingAdapter;
import command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public class CouponSelectBinding extends CouponSelectListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The one id-mapped view fills index 4 of the array that mapBindings returns; the root and
        // the bound views take indices 0 to 3, giving the 5 slots passed below.
        sViewsWithIds.put(2131296406, 4);
    }

    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final RelativeLayout mboundView0;
    // status bit flags: 0x1 items list, 0x2 selection flag, 0x4 view model, 0x8 full rebind
    private long mDirtyFlags = -1L;

    public CouponSelectBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CouponSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding can register, matching cases 0 and
        // 1 in onFieldChange and the two updateRegistration calls in executeBindings.
        super(bindingComponent, root, 2
                , (View) bindings[4]
                , (RelativeLayout) bindings[1]
                , (RecyclerView) bindings[3]
                );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        // The suffix does not follow the binding index: mboundView1 is taken from index 2.
        this.mboundView1 = (ImageView) bindings[2];
        this.mboundView1.setTag(null);
        this.layoutCoupon.setTag(null);
        this.recyclerCoupons.setTag(null);
        setRootTag(root);
        // Starting with the full-rebind bit makes the first executeBindings read every view-model
        // property and register both observables.
        markAllDirty();
    }

    @Override
    public void invalidateAll() {
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized(this) {
            // Assigns rather than ORs: pending bits are replaced by 0x8, which every mask in
            // executeBindings (0xf, 0xd, 0xc, 0xe) includes, so every view is refreshed.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after any setter or observable change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false and leaves state untouched,
        // while a value of the wrong type fails the cast with ClassCastException.
        if (2 == variableId) {
            setViewModel((com.talletia.zmall.ui.activity.CouponSelectListActivity.CouponSelectListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talletia.zmall.ui.activity.CouponSelectListActivity.CouponSelectListViewModel Coupon) {
        // Null is accepted: executeBindings then binds a null list and item binding, a null
        // command, and the drawable chosen for false.
        this.viewModel = Coupon;
        synchronized(this) {
            // Bit 0x4 alone makes all three view groups dirty, because it lies in 0xd, 0xc and
            // 0xe.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the list from getAdapter and
        // 1 the boolean from getAllSelected.
        switch (localFieldId) {
            case 0 :
                return onChangeModelItems((MergeObservableList<Object>) object, fieldId);
            case 1 :
                return onChangeModelSelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelItems(MergeObservableList<Object> ModelItems
            , int fieldId) {
        // Only fieldId 0 counts as a change; any other id returns false and schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSelected(ObservableBoolean ModelSelected
            , int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the same lock, so a change arriving while views are
            // updated sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand refreshAction = null;
        MergeObservableList<Object> coupons = null;
        boolean modelSelected = false;
        com.talletia.zmall.ui.activity.CouponSelectListActivity.CouponSelectListViewModel Coupon = viewModel;
        OnItemBindClass<Object> itemBindingRefreshAction = null;
        androidx.databinding.ObservableBoolean modelSelected1 = null;
        android.graphics.drawable.Drawable modelSelectedCouponSelectedGetDrawable = null;

        // Worked case: if only the selection boolean changed, dirtyFlags is 0x2. Then 0x2 & 0xd
        // and 0x2 & 0xc are 0 but 0x2 & 0xe is 2, so only the image drawable is recomputed and
        // set.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {
                if (Coupon != null) {
                    // read Coupon.itemBinding
                    itemBindingRefreshAction = Coupon.getItemBinding();
                    // read Coupon.adapter
                    coupons = Coupon.getAdapter();
                }
                // Moves slot 0 onto the list just read, or to null with no view model, so later
                // list changes reach onFieldChange case 0.
                updateRegistration(0, coupons);
            }

            if ((dirtyFlags & 0xcL) != 0 && Coupon != null) {
                // read Coupon.refreshAction
                refreshAction = Coupon.getRefreshAction();
            }

            if ((dirtyFlags & 0xeL) != 0) {

                if (Coupon != null) {
                    // read Coupon.allSelected
                    modelSelected1 = Coupon.getAllSelected();
                }
                // Moves slot 1 onto the boolean from getAllSelected, so toggling it sets bit 0x2.
                updateRegistration(1, modelSelected1);


                if (modelSelected1 != null) {
                    // read Coupon.allSelected.get()
                    modelSelected = modelSelected1.get();
                }
                // Records the branch taken in bit 0x20 or 0x10 of the local copy only; mDirtyFlags
                // is not changed.
                if((dirtyFlags & 0xeL) != 0) {
                    if(modelSelected) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // checked or unchecked drawable depending on the selection state
                modelSelectedCouponSelectedGetDrawable = modelSelected ? AppCompatResources.getDrawable(mboundView1.getContext(), 2131230978) : AppCompatResources.getDrawable(mboundView1.getContext(), 2131230977);
            }
        }
        // Each view setter uses the same mask as the read that produced its value, so a view is
        // touched only when those values were refreshed.
        if ((dirtyFlags & 0xeL) != 0) {
            BackgroundBindingAdapter.setDrawable(this.mboundView1, modelSelectedCouponSelectedGetDrawable);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ClickBindingAdapter.onClickCommand(this.layoutCoupon, refreshAction);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The item binding and the list are read together under 0xd, so the adapter receives
            // both from the same view model.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerCoupons, BindingCollectionAdapters.toItemBinding(itemBindingRefreshAction), coupons, null, null, null, null);
        }
    }
}
