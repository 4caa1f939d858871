/*
 * Binds the after-sale details layout to an AftersaleDetailsActivity.DetailsModel. Nine text views
 * show the model's string observables, four layouts are shown or hidden by its boolean
 * observables, and three of those layouts also get its click commands. Setting the model or
 * invalidating sets a bit in mDirtyFlags and requests a rebind, and a later change in any
 * registered observable reaches onFieldChange, which sets only that field's bit. executeBindings
 * then takes and clears the bits, rereads and re-registers just the observables selected by them,
 * and writes the matching views. The constructor ends with invalidateAll, so the first pass fills
 * every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talletia.zmall.R;
import com.talletia.zmall.ui.activity.AftersaleDetailsActivity;
import com.talletia.zmall.ui.wight.TimeLineView;

/**
 * Concrete binding for the layout: the views handed to the superclass constructor are held there,
 * and this class adds the other bound views plus the dirty-bit tracking and the binding pass.
 */
public class AftersaleDetailsBinding2 extends AftersaleDetailsBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings has no include slots to
     * fill.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;

    /**
     * Maps view IDs to slots 13–20 of the bindings array. These views carry no binding expressions
     * and are found by ID, while slots 0–12 are the views mapBindings finds by their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 13);
        sViewsWithIds.put(R.id.bottomCardLayout, 14);
        sViewsWithIds.put(R.id.amount, 15);
        sViewsWithIds.put(R.id.refundTime, 16);
        sViewsWithIds.put(R.id.status_time_line, 17);
        sViewsWithIds.put(R.id.status_dynamic_list, 18);
        sViewsWithIds.put(R.id.status_tip, 19);
        sViewsWithIds.put(R.id.tipText, 20);
    }

    // Bits 0x1..0x1000 mark changed observable fields, 0x2000 the view model, 0x4000 a full invalidation
    private long mDirtyFlags = -1L;

    /**
     * Shows viewModel.getAmount(), rewritten when bit 0x1000, the model bit or the invalidation
     * bit is set.
     */
    @NonNull
    private final TextView amountText;

    /**
     * Shows the model's getAftersalesBn() value, tracked as local field 8 with bit 0x100.
     */
    @NonNull
    private final TextView orderNoText2;

    /**
     * Visible only while canExchange is true, and its clicks go to packageAction.
     */
    @NonNull
    private final RelativeLayout bottomLayout;

    /**
     * Visible only while canCancel is true, and its clicks go to returnAction.
     */
    @NonNull
    private final RelativeLayout refundLayout;

    /**
     * Shows getStatusText(), tracked as local field 10 with bit 0x400.
     */
    @NonNull
    private final TextView statusText2;

    /**
     * Shows the model's reason, tracked as local field 6 with bit 0x40.
     */
    @NonNull
    private final TextView statusText3;

    /**
     * Slot 0, the layout's root. It is VISIBLE only while loaded is true, so the whole screen
     * stays GONE until then.
     */
    @NonNull
    private final RelativeLayout statusLayout;

    /**
     * Visible only while canReturn is true, and its clicks go to logisticsAction.
     */
    @NonNull
    private final RelativeLayout logisticsLayout;

    /**
     * Shows productName, tracked as local field 4 with bit 0x10.
     */
    @NonNull
    private final TextView reasonText;

    /**
     * Shows getRemark(), tracked as local field 3 with bit 0x8.
     */
    @NonNull
    private final TextView addressText;

    // 构造函数
    public AftersaleDetailsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns a 21-slot array. Slots 0–12 come from binding
        // tags and slots 13–20 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private AftersaleDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the count of local observable fields, one for each onFieldChange case 0–12. The
        // array slots passed here become the superclass's view fields, each cast to the type of
        // its view.
        super(bindingComponent, root, 13
            
                , (RelativeLayout) bindings[14]
                
                , (View) bindings[13]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[15]
                , (TextView) bindings[20]
                , (TextView) bindings[16]
                , (LinearLayout) bindings[18]
                , (TextView) bindings[19]
                , (TextView) bindings[3]
                , (TimeLineView) bindings[17]
        );
        // Clearing each bound view's tag removes the binding marker that mapBindings used to find
        // it, which leaves the tag free for other use.
        this.actionText.setTag(null);
        this.createTimeText.setTag(null);
        this.statusLayout = (RelativeLayout) bindings[0];
        this.statusLayout.setTag(null);
        
        this.refundLayout = (RelativeLayout) bindings[10];
        this.refundLayout.setTag(null);
        this.logisticsLayout = (RelativeLayout) bindings[11];
        this.logisticsLayout.setTag(null);
        this.bottomLayout = (RelativeLayout) bindings[12];
        this.bottomLayout.setTag(null);
        this.orderNoText2 = (TextView) bindings[4];
        this.orderNoText2.setTag(null);
        this.statusText2 = (TextView) bindings[5];
        this.statusText2.setTag(null);
        this.reasonText = (TextView) bindings[6];
        this.reasonText.setTag(null);
        this.amountText = (TextView) bindings[7];
        this.amountText.setTag(null);
        this.addressText = (TextView) bindings[8];
        this.addressText.setTag(null);
        this.statusText3 = (TextView) bindings[9];
        this.statusText3.setTag(null);
        this.refundNoText.setTag(null);
        // Tags root with this binding so that the binding can later be looked up from the view.
        setRootTag(root);
        // The field initializer set every bit. This call replaces them with the full-invalidation
        // bit 0x4000 and schedules the first executeBindings, which reads every value because
        // every group mask includes 0x4000.
        invalidateAll();
    }

    /**
     * True while any field, model or invalidation bit is still waiting for executeBindings. The
     * lock matches the writers, because observable callbacks run on whatever thread sets the
     * field.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only variable id 2, the same id that setViewModel reports, is handled. Any other id returns
     * false, so the caller can tell that this layout has no such variable and the value was
     * ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((AftersaleDetailsActivity.DetailsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before bit 0x2000 is set because the scheduled pass reads
     * this.viewModel. Bit 0x2000 is in every group mask, so every value is reread from the new
     * model, or cleared when it is null.
     */
    @Override
    public void setViewModel(@Nullable AftersaleDetailsActivity.DetailsModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        // Lets callbacks registered on this binding learn that variable 2 changed.
        notifyPropertyChanged(2);
        // Schedules executeBindings instead of running it now, so several changes in a row are
        // applied in one pass.
        super.requestRebind();
    }

    /**
     * Overwrites the bits instead of OR-ing into them. 0x4000 alone already forces every group, so
     * earlier bits would add nothing.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * Called when a registered observable notifies. localFieldId is the slot passed to
     * updateRegistration in executeBindings, so these cases and casts must stay in step with those
     * calls, e.g. slot 3 holds getRemark() and slot 10 holds getStatusText(). True means a rebind
     * is needed, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onActionTextChanged((ObservableField<java.lang.String>) object, fieldId);
        case 1 :
            return onCanCancelChanged((ObservableBoolean) object, fieldId);
        case 2 :
            return onLoadedChanged((ObservableBoolean) object, fieldId);
        case 3 :
            return onAddressChanged((ObservableField<java.lang.String>) object, fieldId);
        case 4 :
            return onProductNameChanged((ObservableField<java.lang.String>) object, fieldId);
        case 5 :
            return onCreateTimeChanged((ObservableField<java.lang.String>) object, fieldId);
        case 6 :
            return onReasonChanged((ObservableField<java.lang.String>) object, fieldId);
        case 7 :
            return onCanReturnChanged((ObservableBoolean) object, fieldId);
        case 8 :
            return onOrderNoChanged((ObservableField<java.lang.String>) object, fieldId);
        case 9 :
            return onCanExchangeChanged((ObservableBoolean) object, fieldId);
        case 10 :
            return onRefundTimeChanged((ObservableField<java.lang.String>) object, fieldId);
        case 11 :
            return onRefundNoChanged((ObservableField<java.lang.String>) object, fieldId);
        case 12 :
            return onAmountChanged((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 is the whole-object change that ObservableField.set sends. Only then is bit 0x1
     * set and true returned, and every onXChanged method below follows this pattern with its own
     * bit.
     */
    private boolean onActionTextChanged(ObservableField<java.lang.String> ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 selects the createTime group, which writes createTimeText.
     */
    private boolean onCreateTimeChanged(ObservableField<java.lang.String> ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 selects the canCancel group, which sets refundLayout's visibility.
     */
    private boolean onCanCancelChanged(ObservableBoolean localFieldObj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 selects the loaded group, which sets statusLayout's visibility.
     */
    private boolean onLoadedChanged(ObservableBoolean localFieldObj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 selects the canReturn group, which sets logisticsLayout's visibility.
     */
    private boolean onCanReturnChanged(ObservableBoolean localFieldObj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 selects the canExchange group, which sets bottomLayout's visibility.
     */
    private boolean onCanExchangeChanged(ObservableBoolean localFieldObj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 selects the reason group, which writes statusText3.
     */
    private boolean onReasonChanged(ObservableField<java.lang.String> ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 selects the productName group, which writes reasonText.
     */
    private boolean onProductNameChanged(ObservableField<java.lang.String> ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 selects the getAftersalesBn() group, which writes orderNoText2.
     */
    private boolean onOrderNoChanged(ObservableField<java.lang.String> ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 selects the amount group, which writes amountText.
     */
    private boolean onAmountChanged(ObservableField<java.lang.String> ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 selects the getRemark() group, which writes addressText.
     */
    private boolean onAddressChanged(ObservableField<java.lang.String> ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 selects the refundNo group, which writes refundNoText.
     */
    private boolean onRefundNoChanged(ObservableField<java.lang.String> ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 selects the getStatusText() group, which writes statusText2.
     */
    private boolean onRefundTimeChanged(ObservableField<java.lang.String> ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }


    /**
     * Runs when the scheduled rebind fires. The bits are copied and cleared under the lock, so a
     * field change that arrives while views are being written sets a fresh bit and causes another
     * pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local is assigned and applied under the same mask. A view therefore only ever gets
        // null text when the model or its observable is null.
        java.lang.String viewModelActionTextGet = null;
        java.lang.String viewModelCreateTimeGet = null;
        java.lang.String viewModelAddressGet = null;
        java.lang.String viewModelProductNameGet = null;
        java.lang.String viewModelReasonGet = null;
        java.lang.String viewModelOrderNoGet = null;
        java.lang.String viewModelRefundTimeGet = null;
        java.lang.String viewModelRefundNoGet = null;
        java.lang.String viewModelAmountGet = null;
        int viewModelCanCancelGetVisibleViewGone = 0;
        int viewModelLoadedGetVisibleViewGone = 0;
        int viewModelCanReturnGetVisibleViewGone = 0;
        int viewModelCanExchangeGetVisibleViewGone = 0;
        // Read once, so the whole pass works from one model even if setViewModel replaces it
        // during the pass.
        com.talletia.zmall.ui.activity.AftersaleDetailsActivity.DetailsModel viewModel = this.viewModel;
        command.BindingCommand<kotlin.Unit> viewModelReturnAction = null;
        command.BindingCommand<kotlin.Unit> viewModelLogisticsAction = null;
        command.BindingCommand<kotlin.Unit> viewModelPackageAction = null;

        // 0x7fff is the union of every bit from 0x1 to 0x4000. When none is set, all reads are
        // skipped.
        if ((dirtyFlags & 0x7fffL) != 0) {
                // Each group mask is 0x6000 plus one field bit. Example: only actionText changed,
                // so dirtyFlags is 0x1. Then 0x1 & 0x6001 is nonzero and this group runs, while
                // 0x1 & 0x6002 is 0 and the canCancel group is skipped.
                if ((dirtyFlags & 0x6001L) != 0) {
                        ObservableField<java.lang.String> viewModelActionText = null;
                        if (viewModel != null) {
                            // read viewModel.actionText
                            viewModelActionText = viewModel.getActionText();
                        }
                        // Registers a listener on the current observable under slot 0 and replaces
                        // any earlier one. With a null model it passes null, which drops the old
                        // listener so a replaced model no longer triggers rebinds.
                        updateRegistration(0, viewModelActionText);
                        if (viewModelActionText != null) {
                            // read viewModel.actionText.get()
                            viewModelActionTextGet = viewModelActionText.get();
                        }
                }
                // The commands are plain values, not observables, so they are reread only when the
                // model is replaced or everything is invalidated.
                if ((dirtyFlags & 0x6000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.packageAction
                            viewModelPackageAction = viewModel.getPackageAction();
                            // read viewModel.returnAction
                            viewModelReturnAction = viewModel.getReturnAction();
                            // read viewModel.logisticsAction
                            viewModelLogisticsAction = viewModel.getLogisticsAction();
                        }
                }
                // A null model or a null canCancel leaves the flag false, so refundLayout becomes
                // GONE.
                if ((dirtyFlags & 0x6002L) != 0) {
                        ObservableBoolean viewModelCanCancel = null;
                        boolean viewModelCanCancelGet = false;
                        if (viewModel != null) {
                            // read viewModel.canCancel
                            viewModelCanCancel = viewModel.getCanCancel();
                        }
                        updateRegistration(1, viewModelCanCancel);
                        if (viewModelCanCancel != null) {
                            // read viewModel.canCancel.get()
                            viewModelCanCancelGet = viewModelCanCancel.get();
                        }
                        if ((dirtyFlags & 0x6002L) != 0) {
                            dirtyFlags |= viewModelCanCancelGet ? 0x400000L : 0x200000L;
                        }
                        // read viewModel.canCancel.get() ? View.VISIBLE : View.GONE
                        viewModelCanCancelGetVisibleViewGone = viewModelCanCancelGet ? View.VISIBLE : View.GONE;
                }
                // loaded controls statusLayout, the root slot, so a false or missing value hides
                // the whole screen.
                if ((dirtyFlags & 0x6004L) != 0) {
                        ObservableBoolean viewModelLoaded = null;
                        boolean viewModelLoadedGet = false;
                        if (viewModel != null) {
                            // read viewModel.loaded
                            viewModelLoaded = viewModel.getLoaded();
                        }
                        updateRegistration(2, viewModelLoaded);
                        if (viewModelLoaded != null) {
                            // read viewModel.loaded.get()
                            viewModelLoadedGet = viewModelLoaded.get();
                        }
                        if ((dirtyFlags & 0x6004L) != 0) {
                            dirtyFlags |= viewModelLoadedGet ? 0x40000L : 0x20000L;
                        }
                        // read viewModel.loaded.get() ? View.VISIBLE : View.GONE
                        viewModelLoadedGetVisibleViewGone = viewModelLoadedGet ? View.VISIBLE : View.GONE;
                }
                // This slot reads getRemark(), and its value ends up in addressText.
                if ((dirtyFlags & 0x6008L) != 0) {
                        ObservableField<java.lang.String> viewModelAddress = null;
                        if (viewModel != null) {
                            // read viewModel.address
                            viewModelAddress = viewModel.getRemark();
                        }
                        updateRegistration(3, viewModelAddress);
                        if (viewModelAddress != null) {
                            // read viewModel.address.get()
                            viewModelAddressGet = viewModelAddress.get();
                        }
                }
                // productName is registered as slot 4, and its value goes to reasonText.
                if ((dirtyFlags & 0x6010L) != 0) {
                        ObservableField<java.lang.String> viewModelProductName = null;
                        if (viewModel != null) {
                            // read viewModel.productName
                            viewModelProductName = viewModel.getProductName();
                        }
                        updateRegistration(4, viewModelProductName);
                        if (viewModelProductName != null) {
                            // read viewModel.productName.get()
                            viewModelProductNameGet = viewModelProductName.get();
                        }
                }
                if ((dirtyFlags & 0x6020L) != 0) {
                        ObservableField<java.lang.String> viewModelCreateTime = null;
                        if (viewModel != null) {
                            // read viewModel.createTime
                            viewModelCreateTime = viewModel.getCreateTime();
                        }
                        updateRegistration(5, viewModelCreateTime);
                        if (viewModelCreateTime != null) {
                            // read viewModel.createTime.get()
                            viewModelCreateTimeGet = viewModelCreateTime.get();
                        }
                }
                if ((dirtyFlags & 0x6040L) != 0) {
                        ObservableField<java.lang.String> viewModelReason = null;
                        if (viewModel != null) {
                            // read viewModel.reason
                            viewModelReason = viewModel.getReason();
                        }
                        updateRegistration(6, viewModelReason);
                        if (viewModelReason != null) {
                            // read viewModel.reason.get()
                            viewModelReasonGet = viewModelReason.get();
                        }
                }
                if ((dirtyFlags & 0x6080L) != 0) {
                        ObservableBoolean viewModelCanReturn = null;
                        boolean viewModelCanReturnGet = false;
                        if (viewModel != null) {
                            // read viewModel.canReturn
                            viewModelCanReturn = viewModel.getCanReturn();
                        }
                        updateRegistration(7, viewModelCanReturn);
                        if (viewModelCanReturn != null) {
                            // read viewModel.canReturn.get()
                            viewModelCanReturnGet = viewModelCanReturn.get();
                        }
                        if ((dirtyFlags & 0x6080L) != 0) {
                            dirtyFlags |= viewModelCanReturnGet ? 0x100000L : 0x80000L;
                        }
                        // read viewModel.canReturn.get() ? View.VISIBLE : View.GONE
                        viewModelCanReturnGetVisibleViewGone = viewModelCanReturnGet ? View.VISIBLE : View.GONE;
                }
                // getAftersalesBn() is registered as slot 8 and feeds orderNoText2.
                if ((dirtyFlags & 0x6100L) != 0) {
                        ObservableField<java.lang.String> viewModelOrderNo = null;
                        if (viewModel != null) {
                            // read viewModel.orderNo
                            viewModelOrderNo = viewModel.getAftersalesBn();
                        }
                        updateRegistration(8, viewModelOrderNo);
                        if (viewModelOrderNo != null) {
                            // read viewModel.orderNo.get()
                            viewModelOrderNoGet = viewModelOrderNo.get();
                        }
                }
                if ((dirtyFlags & 0x6200L) != 0) {
                        ObservableBoolean viewModelCanExchange = null;
                        boolean viewModelCanExchangeGet = false;
                        if (viewModel != null) {
                            // read viewModel.canExchange
                            viewModelCanExchange = viewModel.getCanExchange();
                        }
                        updateRegistration(9, viewModelCanExchange);
                        if (viewModelCanExchange != null) {
                            // read viewModel.canExchange.get()
                            viewModelCanExchangeGet = viewModelCanExchange.get();
                        }
                        if ((dirtyFlags & 0x6200L) != 0) {
                            dirtyFlags |= viewModelCanExchangeGet ? 0x10000L : 0x8000L;
                        }
                        // read viewModel.canExchange.get() ? View.VISIBLE : View.GONE
                        viewModelCanExchangeGetVisibleViewGone = viewModelCanExchangeGet ? View.VISIBLE : View.GONE;
                }
                // getStatusText() is registered as slot 10, and its value goes to statusText2.
                if ((dirtyFlags & 0x6400L) != 0) {
                        ObservableField<java.lang.String> viewModelRefundTime = null;
                        if (viewModel != null) {
                            // read viewModel.refundTime
                            viewModelRefundTime = viewModel.getStatusText();
                        }
                        updateRegistration(10, viewModelRefundTime);
                        if (viewModelRefundTime != null) {
                            // read viewModel.refundTime.get()
                            viewModelRefundTimeGet = viewModelRefundTime.get();
                        }
                }
                if ((dirtyFlags & 0x6800L) != 0) {
                        ObservableField<java.lang.String> viewModelRefundNo = null;
                        if (viewModel != null) {
                            // read viewModel.refundNo
                            viewModelRefundNo = viewModel.getRefundNo();
                        }
                        updateRegistration(11, viewModelRefundNo);
                        if (viewModelRefundNo != null) {
                            // read viewModel.refundNo.get()
                            viewModelRefundNoGet = viewModelRefundNo.get();
                        }
                }
                // 0x7000 is 0x6000 plus the amount bit 0x1000.
                if ((dirtyFlags & 0x7000L) != 0) {
                        ObservableField<java.lang.String> viewModelAmount = null;
                        if (viewModel != null) {
                            // read viewModel.amount
                            viewModelAmount = viewModel.getAmount();
                        }
                        updateRegistration(12, viewModelAmount);
                        if (viewModelAmount != null) {
                            // read viewModel.amount.get()
                            viewModelAmountGet = viewModelAmount.get();
                        }
                }
        }

        // Each write uses the same mask as its read group, so a view whose bits are clear keeps
        // its current text or visibility.
        if ((dirtyFlags & 0x6001L) != 0) {
            TextViewBindingAdapter.setText(this.actionText, viewModelActionTextGet);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            TextViewBindingAdapter.setText(this.createTimeText, viewModelCreateTimeGet);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            this.statusLayout.setVisibility(viewModelLoadedGetVisibleViewGone);
        }
        // refundLayout is GONE whenever canCancel is false or missing.
        if ((dirtyFlags & 0x6002L) != 0) {
            this.refundLayout.setVisibility(viewModelCanCancelGetVisibleViewGone);
        }
        // The three layouts get their click commands only when the model is replaced or everything
        // is invalidated. Their visibility is set separately from the boolean groups.
        if ((dirtyFlags & 0x6000L) != 0) {
            click.ClickBindingAdapter.onClickCommand(this.refundLayout, viewModelReturnAction);
            click.ClickBindingAdapter.onClickCommand(this.logisticsLayout, viewModelLogisticsAction);
            click.ClickBindingAdapter.onClickCommand(this.bottomLayout, viewModelPackageAction);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            this.logisticsLayout.setVisibility(viewModelCanReturnGetVisibleViewGone);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            this.bottomLayout.setVisibility(viewModelCanExchangeGetVisibleViewGone);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            TextViewBindingAdapter.setText(this.orderNoText2, viewModelOrderNoGet);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            TextViewBindingAdapter.setText(this.statusText2, viewModelRefundTimeGet);
        }
        // reasonText receives the product name, while statusText3 below receives the reason.
        if ((dirtyFlags & 0x6010L) != 0) {
            TextViewBindingAdapter.setText(this.reasonText, viewModelProductNameGet);
        }
        if ((dirtyFlags & 0x7000L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, viewModelAmountGet);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            TextViewBindingAdapter.setText(this.addressText, viewModelAddressGet);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            TextViewBindingAdapter.setText(this.statusText3, viewModelReasonGet);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            TextViewBindingAdapter.setText(this.refundNoText, viewModelRefundNoGet);
        }
    }
}
