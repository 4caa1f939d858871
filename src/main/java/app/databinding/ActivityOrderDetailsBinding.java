/*
 * Binds an order-details screen's views to an OrderDetailsActivity.ViewModel. The constructor
 * fills a 46-slot view array through mapBindings, keeps the views the superclass does not hold,
 * and calls invalidateAll to schedule a full bind. Each observable the model exposes is registered
 * under a local slot from 0 to 28. When one changes, onFieldChange routes it to a per-slot
 * handler, which sets that slot's bit in mDirtyFlags and lets the framework schedule
 * executeBindings. executeBindings takes and clears the flags under the object lock, re-reads only
 * the values whose bit, the model-replaced bit 29 or the invalidate-all bit 30 is set, and writes
 * text, visibility, click commands and the list adapter to the views. setViewModel and
 * invalidateAll are the other entry points that set bits and request a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import click.ClickBindingAdapter;
import command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import kotlin.Unit;
import androidx.databinding.ObservableList;
import recyclerbinding.AdapterFactory;
import recyclerbinding.RecyclerBindingAdapter;

import com.talletia.zmall.R;
import com.talletia.zmall.ui.activity.OrderDetailsActivity;

/**
 * Holds the views and dirty-bit bookkeeping for the order-details layout on top of the fields
 * OrderDetailsBinding already declares (orderStatusText, goodsRecyclerView, mViewModel and the
 * others used below).
 */
public class ActivityOrderDetailsBinding extends OrderDetailsBinding {

    /**
     * Stays null because this layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to fixed slots in the bindings array, so views that have an id but no
     * binding expression still get a known position.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 34 to 45 come from this table, and slots 0 to 33 are filled for the views that
        // carry binding expressions. The 46 passed to mapBindings must cover the highest index
        // used, 45.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_top, 34);
        sViewsWithIds.put(R.id.layout_address, 35);
        sViewsWithIds.put(R.id.layout_product, 36);
        sViewsWithIds.put(R.id.layout_goods_title, 37);
        sViewsWithIds.put(R.id.text_former_price, 38);
        sViewsWithIds.put(R.id.line_goods, 39);
        sViewsWithIds.put(R.id.go_stock, 40);
        sViewsWithIds.put(R.id.text_no_order_time, 41);
        sViewsWithIds.put(R.id.text_order_delete, 42);
        sViewsWithIds.put(R.id.text_after_sales, 43);
        sViewsWithIds.put(R.id.layout_price_title, 44);
        sViewsWithIds.put(R.id.layout_coupon, 45);
    }

    // views
    @NonNull
    private final RelativeLayout headerLayout;
    /**
     * Gets the cancel-detail click command, and its visibility follows getShowCancelDetail() in
     * slot 23.
     */
    @NonNull
    private final TextView headerText;
    /**
     * Shown or hidden by isZiti() in slot 26.
     */
    @NonNull
    private final RelativeLayout addressLayout;
    /**
     * Shows getZitiAddr() from slot 5.
     */
    @NonNull
    private final TextView addressText2;
    /**
     * Visibility follows getLoaded() as read for slot 28.
     */
    @NonNull
    private final RelativeLayout productLayout;
    @NonNull
    private final TextView productNameText;
    @NonNull
    private final TextView productPriceText;
    @NonNull
    private final TextView productCountText;
    @NonNull
    private final TextView productSpecText;
    @NonNull
    private final TextView productTotalText;
    @NonNull
    private final TextView productRemarkText;
    @NonNull
    private final LinearLayout footerLayout;
    /**
     * Bound to getCancelCommand(), which is only refetched when the model is replaced or
     * everything is invalidated.
     */
    @NonNull
    private final AppCompatButton cancelButton;
    /**
     * Visible only while isWaitPay() in slot 0 is true.
     */
    @NonNull
    private final LinearLayout actionLayout;
    @NonNull
    private final AppCompatButton payButton;
    /**
     * Visible only while isWaitConfirm() in slot 9 is true.
     */
    @NonNull
    private final LinearLayout secondaryActionLayout;
    @NonNull
    private final AppCompatButton confirmButton;
    /**
     * Visible only while getCanEvaluate() in slot 1 is true, and it holds the refundButton that
     * runs getEvaluationCommand().
     */
    @NonNull
    private final LinearLayout tertiaryActionLayout;
    @NonNull
    private final AppCompatButton refundButton;
    /**
     * Its visibility follows getShowLogistics() in slot 17, and clicking it runs
     * getLogisticsCommand().
     */
    @NonNull
    private final RelativeLayout timelineLayout;
    @NonNull
    private final TextView timelineText;
    @NonNull
    private final TextView timelineDateText;
    /**
     * Uses one bit per dirty source. Bits 0 to 28 mirror the observable slots, bit 29 (0x20000000)
     * means the view model was set, and bit 30 (0x40000000) means rebind everything. The -1L start
     * value is overwritten by the constructor's invalidateAll, and every read or write happens
     * under synchronized (this).
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root once and returns the 46-slot array that the
     * private constructor casts from.
     */
    public ActivityOrderDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }

    private ActivityOrderDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 29 is the number of local observable slots, matching cases 0 to 28 in onFieldChange.
        // Each array index below must line up with the superclass constructor's parameter order,
        // or a view is cast to the wrong widget type or bound to the wrong field.
        super(bindingComponent, root, 29
                , (RelativeLayout) bindings[35]
                , (View) bindings[34]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[45]
                , (TextView) bindings[39]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[36]
                , (TextView) bindings[11]
                , (TextView) bindings[38]
                , (TextView) bindings[10]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[37]
                , (TextView) bindings[40]
                , (TextView) bindings[43]
                , (TextView) bindings[19]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[44]
                , (RecyclerView) bindings[9]
                , (TextView) bindings[41]
                , (TextView) bindings[16]
                , (TextView) bindings[1]
                , (TextView) bindings[13]
                , (TextView) bindings[18]
                , (TextView) bindings[42]
        );
        // Clears the tag each bound view carried for lookup, so getTag() on these views starts out
        // null.
        this.orderStatusText.setTag(null);
        this.receiverText.setTag(null);
        this.phoneText.setTag(null);
        this.addressText.setTag(null);
        // Views not exposed by the superclass are cast from their slots into private finals. Each
        // cast must match the widget type in the layout, or construction fails with a
        // ClassCastException.
        this.headerLayout = (RelativeLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.headerText = (TextView) bindings[12];
        this.headerText.setTag(null);
        this.addressLayout = (RelativeLayout) bindings[14];
        this.addressLayout.setTag(null);
        this.addressText2 = (TextView) bindings[15];
        this.addressText2.setTag(null);
        this.productLayout = (RelativeLayout) bindings[17];
        this.productLayout.setTag(null);
        this.productNameText = (TextView) bindings[20];
        this.productNameText.setTag(null);
        this.productPriceText = (TextView) bindings[21];
        this.productPriceText.setTag(null);
        this.productCountText = (TextView) bindings[22];
        this.productCountText.setTag(null);
        this.productSpecText = (TextView) bindings[23];
        this.productSpecText.setTag(null);
        this.productTotalText = (TextView) bindings[24];
        this.productTotalText.setTag(null);
        this.productRemarkText = (TextView) bindings[25];
        this.productRemarkText.setTag(null);
        this.footerLayout = (LinearLayout) bindings[26];
        this.footerLayout.setTag(null);
        this.cancelButton = (AppCompatButton) bindings[27];
        this.cancelButton.setTag(null);
        this.actionLayout = (LinearLayout) bindings[28];
        this.actionLayout.setTag(null);
        this.payButton = (AppCompatButton) bindings[29];
        this.payButton.setTag(null);
        this.secondaryActionLayout = (LinearLayout) bindings[30];
        this.secondaryActionLayout.setTag(null);
        this.confirmButton = (AppCompatButton) bindings[31];
        this.confirmButton.setTag(null);
        this.tertiaryActionLayout = (LinearLayout) bindings[32];
        this.tertiaryActionLayout.setTag(null);
        this.refundButton = (AppCompatButton) bindings[33];
        this.refundButton.setTag(null);
        this.timelineLayout = (RelativeLayout) bindings[6];
        this.timelineLayout.setTag(null);
        this.timelineText = (TextView) bindings[7];
        this.timelineText.setTag(null);
        this.timelineDateText = (TextView) bindings[8];
        this.timelineDateText.setTag(null);
        this.remarkText.setTag(null);
        this.freightText.setTag(null);
        this.couponText.setTag(null);
        this.payTimeText.setTag(null);
        this.goodsRecyclerView.setTag(null);
        this.orderTimeText.setTag(null);
        this.totalPriceText.setTag(null);
        this.orderNoText.setTag(null);
        // Associates this binding with the root view, so it can later be looked up from that view.
        setRootTag(root);
        // Sets bit 30, which every mask in executeBindings includes, so the first pass evaluates
        // every value and writes every view.
        invalidateAll();
    }

    /**
     * Each handler below follows one pattern. A fieldId of 0 is the whole-value notification that
     * set() on an ObservableBoolean or ObservableField sends, and only that id marks the slot's
     * bit and returns true so the framework requests a rebind. Any other id returns false and
     * schedules nothing. Slot 0 is isWaitPay().
     */
    private boolean onChangeField0(ObservableBoolean observable, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 27 is getOrderItems(). Its list listener also reports changes with fieldId 0, so adding
     * or removing items sets 0x8000000 and makes executeBindings hand the list to the recycler
     * adapter again.
     */
    private boolean onChangeField27(ObservableList<Object> observable, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 21 holds getCountdownText(), shown in remarkText.
     */
    private boolean onChangeField21(ObservableField<String> observable, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 25 holds getReceiverMobile(), shown in productRemarkText.
     */
    private boolean onChangeField25(ObservableField<String> observable, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 holds getZitiAddr(), shown in addressText2.
     */
    private boolean onChangeField5(ObservableField<String> observable, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 20 holds getTotalFee(), shown in totalPriceText.
     */
    private boolean onChangeField20(ObservableField<String> observable, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10 holds getPostFee(), shown in freightText.
     */
    private boolean onChangeField10(ObservableField<String> observable, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11 holds getPayedFee(), shown in productTotalText.
     */
    private boolean onChangeField11(ObservableField<String> observable, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 16 holds getPointsFee(), shown in productCountText.
     */
    private boolean onChangeField16(ObservableField<String> observable, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 holds getDiscountFee(), shown in couponText.
     */
    private boolean onChangeField6(ObservableField<String> observable, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 holds getShippingTypeName(), shown in timelineText.
     */
    private boolean onChangeField3(ObservableField<String> observable, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 holds getPayTime(), shown in payTimeText.
     */
    private boolean onChangeField7(ObservableField<String> observable, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds getPayTypeText(), shown in productNameText.
     */
    private boolean onChangeField2(ObservableField<String> observable, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13 holds getZbiFee(), shown in productSpecText.
     */
    private boolean onChangeField13(ObservableField<String> observable, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 holds getOrderNo(). Calling set on it leaves dirty bits 0x10, so only the block under
     * mask 0x60000010 and the orderNoText setter run in the next pass.
     */
    private boolean onChangeField4(ObservableField<String> observable, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12 holds getReceiverName(), shown in receiverText.
     */
    private boolean onChangeField12(ObservableField<String> observable, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14 holds getStatusDesc(), shown in orderStatusText.
     */
    private boolean onChangeField14(ObservableField<String> observable, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 15 is one of four slots that read getLoaded(). This one drives phoneText's visibility.
     */
    private boolean onChangeField15(ObservableBoolean observable, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 22 holds getCreatedTime(), shown in orderTimeText.
     */
    private boolean onChangeField22(ObservableField<String> observable, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 24 holds getPayModeText(), shown in productPriceText.
     */
    private boolean onChangeField24(ObservableField<String> observable, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 holds getAddress(), shown in addressText.
     */
    private boolean onChangeField8(ObservableField<String> observable, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 19 reads getLoaded() for footerLayout's visibility.
     */
    private boolean onChangeField19(ObservableBoolean observable, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 holds isWaitConfirm(), which shows or hides secondaryActionLayout.
     */
    private boolean onChangeField9(ObservableBoolean observable, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds getCanEvaluate(), which shows or hides tertiaryActionLayout.
     */
    private boolean onChangeField1(ObservableBoolean observable, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 23 holds getShowCancelDetail(), which decides headerText's visibility and the extra
     * isWaitPay pass after the main block.
     */
    private boolean onChangeField23(ObservableBoolean observable, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 28 reads getLoaded() for productLayout's visibility.
     */
    private boolean onChangeField28(ObservableBoolean observable, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 18 reads getLoaded() for headerLayout's visibility.
     */
    private boolean onChangeField18(ObservableBoolean observable, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 17 holds getShowLogistics(), which shows or hides timelineLayout.
     */
    private boolean onChangeField17(ObservableBoolean observable, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 26 holds isZiti(), which shows or hides addressLayout.
     */
    private boolean onChangeField26(ObservableBoolean observable, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First it reads the dirty model values into locals and re-registers their
     * observables, then it writes to views only where the same mask matched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. A change that arrives while views are
        // being written sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once. With a null model every text block leaves its string null, so
        // the view shows no text, and every visibility block computes GONE.
        OrderDetailsActivity.ViewModel model = mViewModel;
        // These defaults matter only when their block is skipped. An int left at 0 equals
        // View.VISIBLE, but its setter is guarded by the same mask, so such a view is not touched.
        ObservableBoolean displayActionLayout = null;
        ObservableList goodsItems = null;
        OnItemBind<Object> goodsItemBinder = null;
        boolean showActionGet = false;
        boolean displayActionLayoutGet = false;
        String orderNoGet = null;
        String secondAddressGet = null;
        String productNameGet = null;
        String couponGet = null;
        String timelineContentGet = null;
        String payTimeGet = null;
        String freightGet = null;
        String productTotalGet = null;
        String receiverInfoGet = null;
        String productSpecGet = null;
        String orderStatusGet = null;
        String productCountGet = null;
        String remarkGet = null;
        String orderTimeGet = null;
        String totalPriceGet = null;
        String productRemarkGet = null;
        String productPriceGet = null;
        String addressGet = null;
        BindingCommand<Unit> timelineClickCommand = null;
        BindingCommand<Unit> timelineDateClick = null;
        BindingCommand<Unit> headerClickCommand = null;
        BindingCommand<Unit> refundGoods = null;
        BindingCommand<Unit> contactClick = null;
        BindingCommand<Unit> cancelClick = null;
        BindingCommand<Unit> confirmClickCommand = null;
        BindingCommand<Unit> payClick = null;
        int headerLayoutVisibleValue = 0;
        int addressLayoutVisibleValue = 0;
        int tertiaryActionLayoutVisibleValue = 0;
        int phoneVisibleValue = 0;
        int secondaryActionLayoutVisibleValue = 0;
        int timelineLayoutVisibleValue = 0;
        int productLayoutVisibleValue = 0;
        int footerLayoutVisibleValue = 0;
        int actionLayoutVisibleValue = 0;

        // 0x7fffffffL covers bits 0 to 30, so if no slot, model or invalidate bit is set, the
        // whole read phase is skipped.
        if ((dirtyFlags & 0x7fffffffL) != 0) {

            // Each block mask is one slot bit plus bits 29 and 30. For example, 0x60000001 =
            // 0x40000000 | 0x20000000 | 0x1, so this block reruns on an isWaitPay change, a new
            // model or invalidateAll.
            if ((dirtyFlags & 0x60000001L) != 0) {
                if (model != null) {
                    displayActionLayout = model.isWaitPay();
                }
                // Moves slot 0's listener to the observable just returned, or removes it when that
                // is null, so an old model's observable stops marking this binding dirty.
                updateRegistration(0, displayActionLayout);
                if (displayActionLayout != null) {
                    displayActionLayoutGet = displayActionLayout.get();
                }
                // Records the outcome in bit 34 or bit 33 of the local copy only. That copy is
                // discarded when the method returns.
                if ((dirtyFlags & 0x200060000001L) != 0) {
                    if (displayActionLayoutGet) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                // VISIBLE only when isWaitPay() reads true. A false value, a null observable or a
                // null model all give GONE.
                actionLayoutVisibleValue = displayActionLayoutGet ? View.VISIBLE : View.GONE;
            }
            long displayConfirmStatusDirty = dirtyFlags & 0x60000002L;
            if (displayConfirmStatusDirty != 0) {
                ObservableBoolean displayConfirmStatus = null;
                if (model != null) {
                    displayConfirmStatus = model.getCanEvaluate();
                }
                updateRegistration(1, displayConfirmStatus);
                boolean displayConfirmStatusGet = false;
                if (displayConfirmStatus != null) {
                    displayConfirmStatusGet = displayConfirmStatus.get();
                }
                if (displayConfirmStatusDirty != 0) {
                    // The chosen high bit is set only in the local copy, never in mDirtyFlags.
                    dirtyFlags |= displayConfirmStatusGet ? 281474976710656L : 140737488355328L;
                }
                // getCanEvaluate() true shows the layout holding refundButton, otherwise it is
                // GONE.
                tertiaryActionLayoutVisibleValue = displayConfirmStatusGet ? View.VISIBLE : View.GONE;
            }
            // Text slots follow one pattern: fetch the observable, register it under the slot,
            // then read it. A null observable leaves the string null.
            if ((dirtyFlags & 0x60000004L) != 0) {
                ObservableField<String> productName = null;
                if (model != null) {
                    productName = model.getPayTypeText();
                }
                updateRegistration(2, productName);
                if (productName != null) {
                    productNameGet = productName.get();
                }
            }
            if ((dirtyFlags & 0x60000008L) != 0) {
                ObservableField<String> timelineContent = null;
                if (model != null) {
                    timelineContent = model.getShippingTypeName();
                }
                updateRegistration(3, timelineContent);
                if (timelineContent != null) {
                    timelineContentGet = timelineContent.get();
                }
            }
            // The commands are plain getters rather than observables, so they are refetched only
            // when the model is set or everything is invalidated (bits 29 and 30). Both timeline
            // targets receive getLogisticsCommand().
            if ((dirtyFlags & 0x60000000L) != 0 && model != null) {
                timelineClickCommand = model.getLogisticsCommand();
                timelineDateClick = model.getLogisticsCommand();
                headerClickCommand = model.getCancelDetailCommand();
                refundGoods = model.getEvaluationCommand();
                contactClick = model.getConsultCommand();
                cancelClick = model.getCancelCommand();
                confirmClickCommand = model.getConfirmReceiptCommand();
                payClick = model.getPayCommand();
            }
            if ((dirtyFlags & 0x60000010L) != 0) {
                ObservableField<String> orderNo = null;
                if (model != null) {
                    orderNo = model.getOrderNo();
                }
                updateRegistration(4, orderNo);
                if (orderNo != null) {
                    orderNoGet = orderNo.get();
                }
            }
            if ((dirtyFlags & 0x60000020L) != 0) {
                ObservableField<String> secondAddress = null;
                if (model != null) {
                    secondAddress = model.getZitiAddr();
                }
                updateRegistration(5, secondAddress);
                if (secondAddress != null) {
                    secondAddressGet = secondAddress.get();
                }
            }
            if ((dirtyFlags & 0x60000040L) != 0) {
                ObservableField<String> coupon = null;
                if (model != null) {
                    coupon = model.getDiscountFee();
                }
                updateRegistration(6, coupon);
                if (coupon != null) {
                    couponGet = coupon.get();
                }
            }
            if ((dirtyFlags & 0x60000080L) != 0) {
                ObservableField<String> payTime = null;
                if (model != null) {
                    payTime = model.getPayTime();
                }
                updateRegistration(7, payTime);
                if (payTime != null) {
                    payTimeGet = payTime.get();
                }
            }
            if ((dirtyFlags & 0x60000100L) != 0) {
                ObservableField<String> address = null;
                if (model != null) {
                    address = model.getAddress();
                }
                updateRegistration(8, address);
                if (address != null) {
                    addressGet = address.get();
                }
            }
            long displayPayStatusDirty = dirtyFlags & 0x60000200L;
            if (displayPayStatusDirty != 0) {
                ObservableBoolean displayPayStatus = null;
                if (model != null) {
                    displayPayStatus = model.isWaitConfirm();
                }
                updateRegistration(9, displayPayStatus);
                boolean displayPayStatusGet = false;
                if (displayPayStatus != null) {
                    displayPayStatusGet = displayPayStatus.get();
                }
                if (displayPayStatusDirty != 0) {
                    // isWaitConfirm() true shows secondaryActionLayout, and again the extra bit
                    // stays in the local copy.
                    dirtyFlags |= displayPayStatusGet ? 68719476736L : 34359738368L;
                }
                secondaryActionLayoutVisibleValue = displayPayStatusGet ? View.VISIBLE : View.GONE;
            }
            // The mask 0x68000000 is bit 27 plus bits 29 and 30. The item binder is fetched
            // alongside the list, so a list change also rereads getOrderItemBinding().
            if ((dirtyFlags & 0x68000000L) != 0) {
                if (model != null) {
                    goodsItemBinder = model.getOrderItemBinding();
                    goodsItems = model.getOrderItems();
                }
                // Registering the list under slot 27 attaches a list listener, so structural
                // changes to getOrderItems() mark bit 27.
                updateRegistration(27, goodsItems);
            }
            if ((dirtyFlags & 0x60000400L) != 0) {
                ObservableField<String> freight = null;
                if (model != null) {
                    freight = model.getPostFee();
                }
                updateRegistration(10, freight);
                if (freight != null) {
                    freightGet = freight.get();
                }
            }
            if ((dirtyFlags & 0x60000800L) != 0) {
                ObservableField<String> productTotal = null;
                if (model != null) {
                    productTotal = model.getPayedFee();
                }
                updateRegistration(11, productTotal);
                if (productTotal != null) {
                    productTotalGet = productTotal.get();
                }
            }
            if ((dirtyFlags & 0x60001000L) != 0) {
                ObservableField<String> receiverInfo = null;
                if (model != null) {
                    receiverInfo = model.getReceiverName();
                }
                updateRegistration(12, receiverInfo);
                if (receiverInfo != null) {
                    receiverInfoGet = receiverInfo.get();
                }
            }
            if ((dirtyFlags & 0x60002000L) != 0) {
                ObservableField<String> productSpec = null;
                if (model != null) {
                    productSpec = model.getZbiFee();
                }
                updateRegistration(13, productSpec);
                if (productSpec != null) {
                    productSpecGet = productSpec.get();
                }
            }
            if ((dirtyFlags & 0x60004000L) != 0) {
                ObservableField<String> orderStatus = null;
                if (model != null) {
                    orderStatus = model.getStatusDesc();
                }
                updateRegistration(14, orderStatus);
                if (orderStatus != null) {
                    orderStatusGet = orderStatus.get();
                }
            }
            // Slots 15, 18, 19 and 28 each call getLoaded() and register under their own slot. A
            // change reported to each slot sets its own bit, so the matching visibility blocks
            // rerun.
            long showPhoneDirty = dirtyFlags & 0x60008000L;
            if (showPhoneDirty != 0) {
                ObservableBoolean showPhone = null;
                if (model != null) {
                    showPhone = model.getLoaded();
                }
                updateRegistration(15, showPhone);
                boolean showPhoneGet = false;
                if (showPhone != null) {
                    showPhoneGet = showPhone.get();
                }
                if (showPhoneDirty != 0) {
                    dirtyFlags |= showPhoneGet ? 4398046511104L : 2199023255552L;
                }
                // phoneText is shown only while getLoaded() reads true.
                phoneVisibleValue = showPhoneGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x60010000L) != 0) {
                ObservableField<String> productCount = null;
                if (model != null) {
                    productCount = model.getPointsFee();
                }
                updateRegistration(16, productCount);
                if (productCount != null) {
                    productCountGet = productCount.get();
                }
            }
            long showTimelineDirty = dirtyFlags & 0x60020000L;
            if (showTimelineDirty != 0) {
                ObservableBoolean showTimeline = null;
                if (model != null) {
                    showTimeline = model.getShowLogistics();
                }
                updateRegistration(17, showTimeline);
                boolean showTimelineGet = false;
                if (showTimeline != null) {
                    showTimelineGet = showTimeline.get();
                }
                if (showTimelineDirty != 0) {
                    dirtyFlags |= showTimelineGet ? 1125899906842624L : 562949953421312L;
                }
                // timelineLayout is GONE unless getShowLogistics() reads true.
                timelineLayoutVisibleValue = showTimelineGet ? View.VISIBLE : View.GONE;
            }
            long showHeaderDirty = dirtyFlags & 0x60040000L;
            if (showHeaderDirty != 0) {
                ObservableBoolean showHeader = null;
                if (model != null) {
                    showHeader = model.getLoaded();
                }
                updateRegistration(18, showHeader);
                boolean showHeaderGet = false;
                if (showHeader != null) {
                    showHeaderGet = showHeader.get();
                }
                if (showHeaderDirty != 0) {
                    dirtyFlags |= showHeaderGet ? 1099511627776L : 549755813888L;
                }
                // headerLayout follows getLoaded() as registered in slot 18.
                headerLayoutVisibleValue = showHeaderGet ? View.VISIBLE : View.GONE;
            }
            long showFooterDirty = dirtyFlags & 0x60080000L;
            if (showFooterDirty != 0) {
                ObservableBoolean showFooter = null;
                if (model != null) {
                    showFooter = model.getLoaded();
                }
                updateRegistration(19, showFooter);
                boolean showFooterGet = false;
                if (showFooter != null) {
                    showFooterGet = showFooter.get();
                }
                if (showFooterDirty != 0) {
                    dirtyFlags |= showFooterGet ? 4294967296L : 2147483648L;
                }
                // footerLayout follows getLoaded() as registered in slot 19.
                footerLayoutVisibleValue = showFooterGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x60100000L) != 0) {
                ObservableField<String> totalPrice = null;
                if (model != null) {
                    totalPrice = model.getTotalFee();
                }
                updateRegistration(20, totalPrice);
                if (totalPrice != null) {
                    totalPriceGet = totalPrice.get();
                }
            }
            if ((dirtyFlags & 0x60200000L) != 0) {
                ObservableField<String> remark = null;
                if (model != null) {
                    remark = model.getCountdownText();
                }
                updateRegistration(21, remark);
                if (remark != null) {
                    remarkGet = remark.get();
                }
            }
            if ((dirtyFlags & 0x60400000L) != 0) {
                ObservableField<String> orderTime = null;
                if (model != null) {
                    orderTime = model.getCreatedTime();
                }
                updateRegistration(22, orderTime);
                if (orderTime != null) {
                    orderTimeGet = orderTime.get();
                }
            }
            // The mask 0x60800001 also includes bit 0, so an isWaitPay change rereads
            // getShowCancelDetail() too. showActionGet is declared outside the block because it is
            // used again at the headerText step.
            long showActionDirty = dirtyFlags & 0x60800001L;
            if (showActionDirty != 0) {
                ObservableBoolean showAction = null;
                if (model != null) {
                    showAction = model.getShowCancelDetail();
                }
                updateRegistration(23, showAction);
                if (showAction != null) {
                    showActionGet = showAction.get();
                }
                if (showActionDirty != 0) {
                    if (showActionGet) {
                        // When true, bit 46 is set in the local copy.
                        dirtyFlags |= 0x400000000000L;
                    } else {
                        // When false, bit 45 (0x200000000000) is set in the local copy, and that
                        // is what makes the isWaitPay block after the read phase run.
                        dirtyFlags |= 0x200000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x61000000L) != 0) {
                ObservableField<String> productPrice = null;
                if (model != null) {
                    productPrice = model.getPayModeText();
                }
                updateRegistration(24, productPrice);
                if (productPrice != null) {
                    productPriceGet = productPrice.get();
                }
            }
            if ((dirtyFlags & 0x62000000L) != 0) {
                ObservableField<String> productRemark = null;
                if (model != null) {
                    productRemark = model.getReceiverMobile();
                }
                updateRegistration(25, productRemark);
                if (productRemark != null) {
                    productRemarkGet = productRemark.get();
                }
            }
            long showAddressLayoutDirty = dirtyFlags & 0x64000000L;
            if (showAddressLayoutDirty != 0) {
                ObservableBoolean showAddressLayout = null;
                if (model != null) {
                    showAddressLayout = model.isZiti();
                }
                updateRegistration(26, showAddressLayout);
                boolean showAddressLayoutGet = false;
                if (showAddressLayout != null) {
                    showAddressLayoutGet = showAddressLayout.get();
                }
                if (showAddressLayoutDirty != 0) {
                    dirtyFlags |= showAddressLayoutGet ? 17592186044416L : 8796093022208L;
                }
                // addressLayout is shown only while isZiti() reads true.
                addressLayoutVisibleValue = showAddressLayoutGet ? View.VISIBLE : View.GONE;
            }
            long showProductDirty = dirtyFlags & 0x70000000L;
            if (showProductDirty != 0) {
                ObservableBoolean showProduct = null;
                if (model != null) {
                    showProduct = model.getLoaded();
                }
                updateRegistration(28, showProduct);
                boolean showProductGet = false;
                if (showProduct != null) {
                    showProductGet = showProduct.get();
                }
                if (showProductDirty != 0) {
                    dirtyFlags |= showProductGet ? 274877906944L : 137438953472L;
                }
                // productLayout follows getLoaded() as registered in slot 28.
                productLayoutVisibleValue = showProductGet ? View.VISIBLE : View.GONE;
            }
        }
        // headerText is visible while showAction is set, otherwise it follows displayActionLayout
        int headerTextVisibleValue = 0;
        // Runs only when getShowCancelDetail() was just read as false. It rereads isWaitPay(),
        // re-registers slot 0 and recomputes actionLayoutVisibleValue. That value still reaches
        // actionLayout only if the mask 0x60000001 matches at its setter.
        if ((dirtyFlags & 0x200000000000L) != 0) {
            if (model != null) {
                displayActionLayout = model.isWaitPay();
            }
            updateRegistration(0, displayActionLayout);
            if (displayActionLayout != null) {
                displayActionLayoutGet = displayActionLayout.get();
            }
            if ((dirtyFlags & 0x200060000001L) != 0) {
                if (displayActionLayoutGet) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
            actionLayoutVisibleValue = displayActionLayoutGet ? View.VISIBLE : View.GONE;
        }
        // Uses the same mask as the showAction block, so whenever this is nonzero that block has
        // run. Example: getShowCancelDetail() true gives VISIBLE, and false or a null model gives
        // GONE.
        long headerTextDirty = dirtyFlags & 0x60800001L;
        if (headerTextDirty != 0) {
            headerTextVisibleValue = showActionGet ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x60004000L) != 0) {
            // Write phase: each view setter is guarded by the same mask that produced its value,
            // so a view is written only when its source could have changed.
            TextViewBindingAdapter.setText(this.orderStatusText, orderStatusGet);
        }
        if ((dirtyFlags & 0x60001000L) != 0) {
            TextViewBindingAdapter.setText(this.receiverText, receiverInfoGet);
        }
        // Click commands are reattached only on bits 29 and 30, matching the mask under which they
        // were fetched. With a null model each target receives a null command.
        if ((dirtyFlags & 0x60000000L) != 0) {
            ClickBindingAdapter.onClickCommand(this.phoneText, contactClick);
            ClickBindingAdapter.onClickCommand(this.headerText, headerClickCommand);
            ClickBindingAdapter.onClickCommand(this.cancelButton, cancelClick);
            ClickBindingAdapter.onClickCommand(this.payButton, payClick);
            ClickBindingAdapter.onClickCommand(this.confirmButton, confirmClickCommand);
            ClickBindingAdapter.onClickCommand(this.refundButton, refundGoods);
            ClickBindingAdapter.onClickCommand(this.timelineLayout, timelineClickCommand);
            ClickBindingAdapter.onClickCommand(this.timelineDateText, timelineDateClick);
        }
        if ((dirtyFlags & 0x60008000L) != 0) {
            this.phoneText.setVisibility(phoneVisibleValue);
        }
        if ((dirtyFlags & 0x60000100L) != 0) {
            TextViewBindingAdapter.setText(this.addressText, addressGet);
        }
        if ((dirtyFlags & 0x60040000L) != 0) {
            this.headerLayout.setVisibility(headerLayoutVisibleValue);
        }
        if (headerTextDirty != 0) {
            this.headerText.setVisibility(headerTextVisibleValue);
        }
        if ((dirtyFlags & 0x64000000L) != 0) {
            this.addressLayout.setVisibility(addressLayoutVisibleValue);
        }
        if ((dirtyFlags & 0x60000020L) != 0) {
            TextViewBindingAdapter.setText(this.addressText2, secondAddressGet);
        }
        if ((dirtyFlags & 0x70000000L) != 0) {
            this.productLayout.setVisibility(productLayoutVisibleValue);
        }
        if ((dirtyFlags & 0x60000004L) != 0) {
            TextViewBindingAdapter.setText(this.productNameText, productNameGet);
        }
        if ((dirtyFlags & 0x61000000L) != 0) {
            TextViewBindingAdapter.setText(this.productPriceText, productPriceGet);
        }
        if ((dirtyFlags & 0x60010000L) != 0) {
            TextViewBindingAdapter.setText(this.productCountText, productCountGet);
        }
        if ((dirtyFlags & 0x60002000L) != 0) {
            TextViewBindingAdapter.setText(this.productSpecText, productSpecGet);
        }
        if ((dirtyFlags & 0x60000800L) != 0) {
            TextViewBindingAdapter.setText(this.productTotalText, productTotalGet);
        }
        if ((dirtyFlags & 0x62000000L) != 0) {
            TextViewBindingAdapter.setText(this.productRemarkText, productRemarkGet);
        }
        if ((dirtyFlags & 0x60080000L) != 0) {
            this.footerLayout.setVisibility(footerLayoutVisibleValue);
        }
        if ((dirtyFlags & 0x60000001L) != 0) {
            this.actionLayout.setVisibility(actionLayoutVisibleValue);
        }
        if ((dirtyFlags & 0x60000200L) != 0) {
            this.secondaryActionLayout.setVisibility(secondaryActionLayoutVisibleValue);
        }
        if ((dirtyFlags & 0x60000002L) != 0) {
            this.tertiaryActionLayout.setVisibility(tertiaryActionLayoutVisibleValue);
        }
        if ((dirtyFlags & 0x60020000L) != 0) {
            this.timelineLayout.setVisibility(timelineLayoutVisibleValue);
        }
        if ((dirtyFlags & 0x60000008L) != 0) {
            TextViewBindingAdapter.setText(this.timelineText, timelineContentGet);
        }
        if ((dirtyFlags & 0x60200000L) != 0) {
            TextViewBindingAdapter.setText(this.remarkText, remarkGet);
        }
        if ((dirtyFlags & 0x60100000L) != 0) {
            TextViewBindingAdapter.setText(this.totalPriceText, totalPriceGet);
        }
        if ((dirtyFlags & 0x60000400L) != 0) {
            TextViewBindingAdapter.setText(this.freightText, freightGet);
        }
        // Rebuilds the recycler binding from the model's item binder and list. The four trailing
        // nulls pass no extra adapter options.
        if ((dirtyFlags & 0x68000000L) != 0) {
            RecyclerBindingAdapter.setAdapter(this.goodsRecyclerView, AdapterFactory.toItemBinding(goodsItemBinder), goodsItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x60000040L) != 0) {
            TextViewBindingAdapter.setText(this.couponText, couponGet);
        }
        if ((dirtyFlags & 0x60000080L) != 0) {
            TextViewBindingAdapter.setText(this.payTimeText, payTimeGet);
        }
        if ((dirtyFlags & 0x60400000L) != 0) {
            TextViewBindingAdapter.setText(this.orderTimeText, orderTimeGet);
        }
        if ((dirtyFlags & 0x60000010L) != 0) {
            TextViewBindingAdapter.setText(this.orderNoText, orderNoGet);
        }
    }

    /**
     * Reports true while any dirty bit, slot, model or invalidate, is still set and
     * executeBindings has not consumed it.
     */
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
            // Variable id 2 is the view model, the same id setViewModel announces through
            // notifyPropertyChanged. Any other id returns false, and a value of the wrong type
            // throws ClassCastException.
            if (2 == variableId) {
                setViewModel((OrderDetailsActivity.ViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderDetailsActivity.ViewModel viewModel) {
        // The reference is stored before the flag is set, so the pass that bit 29 triggers reads
        // the new model. Observables from the old model are swapped out by the updateRegistration
        // calls in that pass.
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 29 is part of every read-phase mask, so a new model causes every value and
            // command to be reread.
            mDirtyFlags |= 0x20000000L;
        }
        // Notifies listeners on this binding that variable 2 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Dropping other pending bits loses nothing, because bit 30
            // is part of every read-phase mask.
            mDirtyFlags = 0x40000000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number selects the handler, and each cast matches the observable type
        // registered for that slot in executeBindings. An unknown slot returns false and schedules
        // no rebind.
        switch (localFieldId) {
            case 0: {
                return onChangeField0((ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onChangeField1((ObservableBoolean) object, fieldId);
            }
            case 2: {
                return onChangeField2((ObservableField<String>) object, fieldId);
            }
            case 3: {
                return onChangeField3((ObservableField<String>) object, fieldId);
            }
            case 4: {
                return onChangeField4((ObservableField<String>) object, fieldId);
            }
            case 5: {
                return onChangeField5((ObservableField<String>) object, fieldId);
            }
            case 6: {
                return onChangeField6((ObservableField<String>) object, fieldId);
            }
            case 7: {
                return onChangeField7((ObservableField<String>) object, fieldId);
            }
            case 8: {
                return onChangeField8((ObservableField<String>) object, fieldId);
            }
            case 9: {
                return onChangeField9((ObservableBoolean) object, fieldId);
            }
            case 10: {
                return onChangeField10((ObservableField<String>) object, fieldId);
            }
            case 11: {
                return onChangeField11((ObservableField<String>) object, fieldId);
            }
            case 12: {
                return onChangeField12((ObservableField<String>) object, fieldId);
            }
            case 13: {
                return onChangeField13((ObservableField<String>) object, fieldId);
            }
            case 14: {
                return onChangeField14((ObservableField<String>) object, fieldId);
            }
            case 15: {
                return onChangeField15((ObservableBoolean) object, fieldId);
            }
            case 16: {
                return onChangeField16((ObservableField<String>) object, fieldId);
            }
            case 17: {
                return onChangeField17((ObservableBoolean) object, fieldId);
            }
            case 18: {
                return onChangeField18((ObservableBoolean) object, fieldId);
            }
            case 19: {
                return onChangeField19((ObservableBoolean) object, fieldId);
            }
            case 20: {
                return onChangeField20((ObservableField<String>) object, fieldId);
            }
            case 21: {
                return onChangeField21((ObservableField<String>) object, fieldId);
            }
            case 22: {
                return onChangeField22((ObservableField<String>) object, fieldId);
            }
            case 23: {
                return onChangeField23((ObservableBoolean) object, fieldId);
            }
            case 24: {
                return onChangeField24((ObservableField<String>) object, fieldId);
            }
            case 25: {
                return onChangeField25((ObservableField<String>) object, fieldId);
            }
            case 26: {
                return onChangeField26((ObservableBoolean) object, fieldId);
            }
            case 27: {
                return onChangeField27((ObservableList) object, fieldId);
            }
            case 28: {
                return onChangeField28((ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }
}
