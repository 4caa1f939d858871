/*
 * Binds an order cancellation detail screen's view model to several text views, a step list and
 * the root's visibility. Nine observables are registered in executeBindings under slots 0 to 8,
 * each owning one bit from 0x1 to 0x100. onFieldChange sets that bit, setViewModel sets 0x200, and
 * invalidateAll replaces everything with 0x400. executeBindings snapshots the bits, re-reads and
 * re-registers only the fields whose mask matches, and pushes each value to its view under the
 * same mask. Every mask is 0x600 plus one slot bit, so a new view model or full rebind refreshes
 * all nine.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.ui.activity.OrderCancelDetailsActivity;
import com.talletia.zmall.ui.wight.TimeLineView;
import textbinding.TextBindingAdapter;
import recyclerbinding.AdapterFactory;
import recyclerbinding.RecyclerBindingAdapter;
import androidx.databinding.ObservableList;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class OrderCancelDetailsBinding2 extends OrderCancelDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Seven resource ids take binding indices 9 to 15; the root and the tagged views use 0 to
        // 8, so mapBindings fills 16 slots.
        sViewsWithIds.put(2131296406, 9);
        sViewsWithIds.put(2131296380, 10);
        sViewsWithIds.put(2131296624, 11);
        sViewsWithIds.put(2131296715, 12);
        sViewsWithIds.put(2131297718, 13);
        sViewsWithIds.put(2131296825, 14);
        sViewsWithIds.put(2131297180, 15);
    }

    /**
     * These five views are set directly by this class; the rest are fields of the superclass
     * filled through the constructor call.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    // status bit flags: 0x1-0x100 observed fields, 0x200 view model, 0x400 full rebind
    private long mDirtyFlags = -1L;

    public OrderCancelDetailsBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private OrderCancelDetailsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the observable slot count and must match cases 0 to 8 in onFieldChange and the
        // slots used by updateRegistration in executeBindings.
        super(bindingComponent, root, 9
                , (RelativeLayout) bindings[10]
                , (View) bindings[9]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[15]
                , (RecyclerView) bindings[8]
                , (TextView) bindings[3]
                , (TimeLineView) bindings[13]
                );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The suffixes do not follow binding indices: mboundView1 to mboundView4 come from indices
        // 4 to 7.
        this.mboundView1 = (TextView) bindings[4];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[5];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[6];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[7];
        this.mboundView4.setTag(null);
        this.recyclerSteps.setTag(null);
        this.textReason.setTag(null);
        this.textOrderNo.setTag(null);
        this.textOrderStatus.setTag(null);
        setRootTag(root);
        // The full-rebind bit 0x400 makes the first pass read every field and register all nine
        // slots.
        markAllDirty();
    }

    @Override
    public void invalidateAll() {
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized(this) {
            // Overwrites any pending bits; 0x400 is in every mask, so all views are rebound.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted; other ids return false without touching the view model.
        if (2 == variableId) {
            setViewModel((OrderCancelDetailsActivity.OrderCancelViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderCancelDetailsActivity.OrderCancelViewModel Details) {
        // A null Details makes every text null, hides the root, and gives the step list a null
        // list and a null OnItemBind.
        this.viewModel = Details;
        synchronized(this) {
            // 0x200 alone matches every mask, since each one includes 0x600.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot to field: 0 createTime, 1 refundAmount, 2 loading, 3 reason, 4 refundNo, 5 the list
        // from getAdapterBinding, 6 orderNo, 7 status, 8 cancelTime. The handler names differ from
        // these fields; each handler sets bit 1 << slot.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModelSubtitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeModelVisible((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelNote((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeModelStatus((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeModelTimeline((ObservableList<Object>) object, fieldId);
            case 6 :
                return onChangeModelAmount((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeModelDate((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeModelReason((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTitle(ObservableField<String> ModelTitle
            , int fieldId) {
        // Only fieldId 0 counts as a change; any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSubtitle(ObservableField<String> ModelSubtitle
            , int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelVisible(ObservableBoolean ModelVisible
            , int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNote(ObservableField<String> ModelNote
            , int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStatus(ObservableField<String> ModelStatus
            , int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTimeline(ObservableList<Object> ModelTimeline
            , int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAmount(ObservableField<String> ModelAmount
            , int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDate(ObservableField<String> ModelDate
            , int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelReason(ObservableField<String> ModelReason
            , int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting under the lock means a field change during binding leaves new bits for the
            // next pass rather than being lost.
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingGetVISIBLEGONE = false;
        androidx.databinding.ObservableField viewModelCreateTime = null;
        String viewModelAmountGet = null;
        String viewModelStatusGet = null;
        String viewModelRefundNoGet = null;
        ObservableList oneBinding = null;
        androidx.databinding.ObservableField viewModelOrderNo = null;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        String viewModelOrderNoGet = null;
        androidx.databinding.ObservableField viewModelReason = null;
        androidx.databinding.ObservableField viewModelStatus = null;
        String viewModelCreateTimeGet = null;
        androidx.databinding.ObservableField viewModelAmount = null;
        androidx.databinding.ObservableField viewModelRefundNo = null;
        OrderCancelDetailsActivity.OrderCancelViewModel ViewModel = viewModel;
        androidx.databinding.ObservableField viewModelCancelTime = null;
        OnItemBind<Object> viewModelOneBinding = null;
        String viewModelCancelTimeGet = null;
        int viewModelLoadingGetViewVisibilityVISIBLEGONE = 0;
        String viewModelReasonGet1 = null;

        // 0x7ff spans the nine slot bits plus 0x200 and 0x400; with none set the method reads and
        // writes nothing.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Worked case: a new reason value sets slot 3's bit 0x8. 0x8 & 0x608 is nonzero and
            // every other mask gives 0, so only mboundView1 gets new text.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.createTime
                        viewModelCreateTime = ViewModel.getCreateTime();
                    }
                    // Re-registering on each pass moves slot 0 to whatever getCreateTime returns
                    // now, so a field from an earlier view model no longer triggers rebinds.
                    updateRegistration(0, viewModelCreateTime);


                    if (viewModelCreateTime != null) {
                        // read ViewModel.createTime.get()
                        viewModelCreateTimeGet = (String) viewModelCreateTime.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.refundAmount
                        viewModelAmount = ViewModel.getRefundAmount();
                    }
                    updateRegistration(1, viewModelAmount);


                    if (viewModelAmount != null) {
                        // read ViewModel.refundAmount.get()
                        viewModelAmountGet = (String) viewModelAmount.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.loading
                        viewModelLoading = ViewModel.getLoading();
                    }
                    updateRegistration(2, viewModelLoading);


                    // A null loading field leaves the flag false, which maps to GONE below.
                    if (viewModelLoading != null) {
                        // read ViewModel.loading.get()
                        viewModelLoadingGetVISIBLEGONE = viewModelLoading.get();
                    }
                // Records the branch in bit 0x1000 or 0x800 of the local copy only; mDirtyFlags is
                // not changed.
                if((dirtyFlags & 0x604L) != 0) {
                    if(viewModelLoadingGetVISIBLEGONE) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // the root layout is shown only while the flag is set
                    viewModelLoadingGetViewVisibilityVISIBLEGONE = viewModelLoadingGetVISIBLEGONE ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.reason
                        viewModelReason = ViewModel.getReason();
                    }
                    updateRegistration(3, viewModelReason);


                    if (viewModelReason != null) {
                        // read ViewModel.reason.get()
                        viewModelReasonGet1 = (String) viewModelReason.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.refundNo
                        viewModelRefundNo = ViewModel.getRefundNo();
                    }
                    updateRegistration(4, viewModelRefundNo);


                    if (viewModelRefundNo != null) {
                        // read ViewModel.refundNo.get()
                        viewModelRefundNoGet = (String) viewModelRefundNo.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.timeline
                        viewModelOneBinding = ViewModel.getItemBinding();
                        oneBinding = ViewModel.getAdapterBinding();
                    }
                    // Only the list from getAdapterBinding is observed; the OnItemBind read beside
                    // it has no slot, so a changed OnItemBind is picked up only through a new view
                    // model or full rebind.
                    updateRegistration(5, oneBinding);
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.orderNo
                        viewModelOrderNo = ViewModel.getOrderNo();
                    }
                    updateRegistration(6, viewModelOrderNo);


                    if (viewModelOrderNo != null) {
                        // read ViewModel.orderNo.get()
                        viewModelOrderNoGet = (String) viewModelOrderNo.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.status
                        viewModelStatus = ViewModel.getStatus();
                    }
                    updateRegistration(7, viewModelStatus);


                    if (viewModelStatus != null) {
                        // read ViewModel.status.get()
                        viewModelStatusGet = (String) viewModelStatus.get();
                    }
            }
            // 0x700 = 0x400 | 0x200 | 0x100: cancelTime is re-read on its own change, a new view
            // model, or a full rebind.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.cancelTime
                        viewModelCancelTime = ViewModel.getCancelTime();
                    }
                    updateRegistration(8, viewModelCancelTime);


                    if (viewModelCancelTime != null) {
                        // read ViewModel.cancelTime.get()
                        viewModelCancelTimeGet = (String) viewModelCancelTime.get();
                    }
            }
        }
        // Each write uses the same mask as the block that read its value, so views whose inputs
        // did not change keep their current content.
        if ((dirtyFlags & 0x700L) != 0) {
            // textReason shows the cancelTime value from slot 8, and textOrderNo below shows
            // createTime from slot 0.
            TextBindingAdapter.setText(this.textReason, viewModelCancelTimeGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextBindingAdapter.setText(this.textOrderNo, viewModelCreateTimeGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // Visibility is applied to the root layout itself, so a false loading value hides
            // everything in this layout.
            this.mboundView0.setVisibility(viewModelLoadingGetViewVisibilityVISIBLEGONE);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // Each mboundView text follows its slot: mboundView1 reason (3), mboundView2 refundNo
            // (4), mboundView3 refundAmount (1), mboundView4 orderNo (6).
            TextBindingAdapter.setText(this.mboundView1, viewModelReasonGet1);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            TextBindingAdapter.setText(this.mboundView2, viewModelRefundNoGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextBindingAdapter.setText(this.mboundView3, viewModelAmountGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextBindingAdapter.setText(this.mboundView4, viewModelOrderNoGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // The list and the OnItemBind come from the same 0x620 read, so the adapter gets both
            // from one view model; with no view model both are null.
            RecyclerBindingAdapter.setAdapter(this.recyclerSteps, AdapterFactory.toItemBinding(viewModelOneBinding), oneBinding, null, null, null, null);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            // Status text comes from slot 7 and is refreshed on bit 0x80 or either view-model bit.
            TextBindingAdapter.setText(this.textOrderStatus, viewModelStatusGet);
        }
    }
}
