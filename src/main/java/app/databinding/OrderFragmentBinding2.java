/*
 * Binds one OrderFragment.OrderItem to an order layout: six texts, click commands on seven views,
 * visibility flags on six views, and a RecyclerView of sub-orders. Each of the thirteen
 * observables the item exposes is registered under a local field id 0–12, and a change to one sets
 * a matching bit in mDirtyFlags through onFieldChange. executeBindings later snapshots those bits
 * and refreshes only the views whose masks overlap them. setViewModel and invalidateAll set bits
 * 8192 and 16384, which are part of every mask, so either one forces a full refresh and
 * re-registration.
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
import androidx.recyclerview.widget.RecyclerView;

import click.ClickBindingAdapter;
import com.talletia.zmall.R;
import com.talletia.zmall.ui.fragment.OrderFragment;
import command.BindingCommand;

public class OrderFragmentBinding2 extends OrderBinding {

    /**
     * Pending-change bits: bits 0–12 (1 to 4096) mirror local fields 0–12, bit 13 (8192) marks a
     * new view model and bit 14 (16384) a full invalidate; executeBindings reads and clears them.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout layoutRoot;
    @NonNull
    private final AppCompatButton buttonFirst2;
    @NonNull
    private final AppCompatButton buttonSecond;
    @NonNull
    private final AppCompatButton buttonThird;
    @NonNull
    private final AppCompatButton buttonFourth;
    @NonNull
    private final TextView textFirst2;
    @NonNull
    private final TextView textSecondary;

    /**
     * No included layouts, so mapBindings has none to pass through.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions go into slots 15, 16 and 17 of the 18-slot
     * array the constructor requests.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cons_buttons_sub, 15);
        sViewsWithIds.put(R.id.cons_buttons_sub_first, 16);
        sViewsWithIds.put(R.id.lin_space, 17);
    }

    /**
     * mapBindings walks the inflated root and fills an 18-element array, with tagged views at 0–14
     * and id-only views at the slots listed in sViewsWithIds.
     */
    public OrderFragmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private OrderFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Passes 13 as the local field count, one slot for each observable id 0–12 used with
        // updateRegistration, and hands the superclass its views from the mapped array.
        super(bindingComponent, root, 13, (AppCompatButton)objects[11], (TextView)objects[3], (RelativeLayout)objects[9], (RelativeLayout)objects[15], (TextView)objects[2], (TextView)objects[16], (TextView)objects[4], (TextView)objects[5], (RecyclerView)objects[6], (TextView)objects[1], (LinearLayout)objects[17]);

        // All bits set here, but invalidateAll below replaces the value with 16384 before any
        // binding pass.
        this.mDirtyFlags = -1L;
        // Clears each view's tag once the view has been mapped into a field.
        this.buttonFirst.setTag(null);
        this.textFirst.setTag(null);
        this.layoutFirst.setTag(null);
        this.layoutRoot = (RelativeLayout)objects[0];
        this.layoutRoot.setTag(null);
        this.buttonFirst2 = (AppCompatButton)objects[10];
        this.buttonFirst2.setTag(null);
        this.buttonSecond = (AppCompatButton)objects[12];
        this.buttonSecond.setTag(null);
        this.buttonThird = (AppCompatButton)objects[13];
        this.buttonThird.setTag(null);
        this.buttonFourth = (AppCompatButton)objects[14];
        this.buttonFourth.setTag(null);
        this.textFirst2 = (TextView)objects[7];
        this.textFirst2.setTag(null);
        this.textSecondary = (TextView)objects[8];
        this.textSecondary.setTag(null);
        this.textSecond.setTag(null);
        this.textThird.setTag(null);
        this.textFourth.setTag(null);
        this.recyclerOrders.setTag(null);
        this.textFifth.setTag(null);
        // Attaches this binding to the root view so it can be looked up from there.
        this.setRootTag(root);
        // Schedules the first full binding pass.
        this.invalidateAll();
    }

    /**
     * Each local value starts at its default and is only filled, and only written to a view, when
     * the same mask matches, so views outside the dirty set are left untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a change arriving while this pass runs
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int confirmReceiptVisibility = 0;
        int cancelOrderVisibility = 0;
        int firstLayoutVisibility = 0;
        int payVisibility = 0;
        int logisticsVisibility = 0;
        int fourthButtonVisibility = 0;
        BindingCommand<kotlin.Unit> copyTidCommand = null;
        BindingCommand<kotlin.Unit> cancelOrderCommand = null;
        BindingCommand<kotlin.Unit> confirmReceiptCommand = null;
        BindingCommand<kotlin.Unit> evaluateCommand = null;
        BindingCommand<kotlin.Unit> payCommand = null;
        BindingCommand<kotlin.Unit> logisticsCommand = null;
        BindingCommand<kotlin.Unit> fourthButtonCommand = null;
        String orderStatus = null;
        String goodsSum = null;
        String orderTid = null;
        String shopName = null;
        String orderCreateTime = null;
        String totalPrice = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<Object> subOrderBinding = null;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList subOrders = null;
        // Read once, so the whole pass works on a single view model even if setViewModel runs
        // meanwhile.
        OrderFragment.OrderItem viewModel = this.viewModel;
        // 32767 covers bits 0–14, so any pending change enters this block.
        if ((dirtyFlags & 32767L) != 0) {
            // 24577 is 16384 + 8192 + 1: a full invalidate, a new view model, or a change to the
            // confirm-receipt flag. Every later mask has the same form, 24576 plus one field bit.
            if ((dirtyFlags & 24577L) != 0) {
                ObservableBoolean observableBoolean = viewModel != null ? viewModel.getConfirmReceiptVisible() : null;
                // Ties local field 0 to this observable so a later set() on it reaches
                // onFieldChange with id 0; with a null view model the argument is null, which
                // drops any earlier registration for that id.
                this.updateRegistration(0, observableBoolean);
                boolean z2 = observableBoolean != null ? observableBoolean.get() : false;
                if ((dirtyFlags & 24577L) != 0) {
                    dirtyFlags |= z2 ? 4194304L : 2097152L;
                }
                // 0 and 8 are View.VISIBLE and View.GONE; a null view model or field reads as
                // false, so the button is hidden.
                confirmReceiptVisibility = z2 ? 0 : 8;
            }
            if ((dirtyFlags & 24578L) != 0) {
                ObservableField<String> observableField = viewModel != null ? viewModel.getOrderStatus() : null;
                this.updateRegistration(1, observableField);
                if (observableField != null) {
                    orderStatus = observableField.get();
                }
            }
            if ((dirtyFlags & 24580L) != 0) {
                ObservableBoolean observableBoolean2 = viewModel != null ? viewModel.getFirstLayoutVisible() : null;
                this.updateRegistration(2, observableBoolean2);
                boolean z2 = observableBoolean2 != null ? observableBoolean2.get() : false;

                if ((dirtyFlags & 24580L) != 0) {
                    dirtyFlags |= z2 ? 16777216L : 8388608L;
                }
                firstLayoutVisibility = z2 ? 0 : 8;
            }
            // subOrderBinding itself is not observed; it is re-read whenever this branch runs,
            // which includes a notified change to the sub-order list (bit 256).
            if ((dirtyFlags & 24832L) != 0) {
                if (viewModel != null) {
                    subOrderBinding = viewModel.getSubOrderBinding();
                    subOrders = viewModel.getSubOrders();
                }
                // Called even with a null view model, passing null for field 8.
                this.updateRegistration(8, subOrders);
            }
            if ((dirtyFlags & 24584L) != 0) {
                ObservableBoolean observableBoolean3 = viewModel != null ? viewModel.getFourthButtonVisible() : null;
                this.updateRegistration(3, observableBoolean3);
                boolean z2 = observableBoolean3 != null ? observableBoolean3.get() : false;

                if ((dirtyFlags & 24584L) != 0) {
                    dirtyFlags |= z2 ? 262144L : 131072L;
                }
                fourthButtonVisibility = z2 ? 0 : 8;
            }
            // Commands are plain getters with no observable, so they are refreshed only on a new
            // view model or a full invalidate; with a null view model they stay null.
            if ((dirtyFlags & 24576L) != 0 && viewModel != null) {
                copyTidCommand = viewModel.getCopyTidCommand();
                cancelOrderCommand = viewModel.getCancelOrderCommand();
                confirmReceiptCommand = viewModel.getConfirmReceiptCommand();
                evaluateCommand = viewModel.getEvaluateCommand();
                payCommand = viewModel.getPayCommand();
                logisticsCommand = viewModel.getLogisticsCommand();
                fourthButtonCommand = viewModel.getFourthButtonCommand();
            }
            if ((dirtyFlags & 24592L) != 0) {
                ObservableField<String> observableField = viewModel != null ? viewModel.getGoodsSum() : null;
                this.updateRegistration(4, observableField);
                if (observableField != null) {
                    goodsSum = observableField.get();
                }
            }
            if ((dirtyFlags & 24608L) != 0) {
                ObservableField<String> observableField = viewModel != null ? viewModel.getOrderTid() : null;
                this.updateRegistration(5, observableField);
                if (observableField != null) {
                    orderTid = observableField.get();
                }
            }
            if ((dirtyFlags & 24640L) != 0) {
                ObservableField<String> observableField = viewModel != null ? viewModel.getOrderCreateTime() : null;
                this.updateRegistration(6, observableField);
                if (observableField != null) {
                    orderCreateTime = observableField.get();
                }
            }
            if ((dirtyFlags & 24704L) != 0) {
                ObservableField<String> observableField = viewModel != null ? viewModel.getTotalPrice() : null;
                this.updateRegistration(7, observableField);
                if (observableField != null) {
                    totalPrice = observableField.get();
                }
            }
            if ((dirtyFlags & 25088L) != 0) {
                ObservableBoolean observableBoolean4 = viewModel != null ? viewModel.getLogisticsVisible() : null;
                this.updateRegistration(9, observableBoolean4);
                boolean z2 = observableBoolean4 != null ? observableBoolean4.get() : false;

                if ((dirtyFlags & 25088L) != 0) {
                    dirtyFlags |= z2 ? 67108864L : 33554432L;
                }
                logisticsVisibility = z2 ? 0 : 8;
            }
            if ((dirtyFlags & 25600L) != 0) {
                ObservableBoolean observableBoolean5 = viewModel != null ? viewModel.getCancelOrderVisible() : null;
                this.updateRegistration(10, observableBoolean5);
                boolean z2 = observableBoolean5 != null ? observableBoolean5.get() : false;

                if ((dirtyFlags & 25600L) != 0) {
                    dirtyFlags |= z2 ? 65536L : 32768L;
                }
                cancelOrderVisibility = z2 ? 0 : 8;
            }
            if ((dirtyFlags & 26624L) != 0) {
                ObservableField<String> observableField = viewModel != null ? viewModel.getShopName() : null;
                this.updateRegistration(11, observableField);
                if (observableField != null) {
                    shopName = observableField.get();
                }
            }
            if ((dirtyFlags & 28672L) != 0) {
                ObservableBoolean payObservableBoolean = viewModel != null ? viewModel.getPayVisible() : null;
                this.updateRegistration(12, payObservableBoolean);
                boolean z2 = payObservableBoolean != null ? payObservableBoolean.get() : false;

                if ((dirtyFlags & 28672L) != 0) {
                    dirtyFlags |= z2 ? 1048576L : 524288L;
                }
                payVisibility = z2 ? 0 : 8;
            }
        }
        // Binds all seven click targets in the same case as the command fetch above, so a null
        // view model passes null commands to every target.
        if ((dirtyFlags & 24576L) != 0) {
            ClickBindingAdapter.bindClickCommand(this.buttonFirst, logisticsCommand);
            ClickBindingAdapter.bindClickCommand(this.textFirst, copyTidCommand);
            ClickBindingAdapter.bindClickCommand(this.layoutRoot, evaluateCommand);
            ClickBindingAdapter.bindClickCommand(this.buttonFirst2, cancelOrderCommand);
            ClickBindingAdapter.bindClickCommand(this.buttonSecond, confirmReceiptCommand);
            ClickBindingAdapter.bindClickCommand(this.buttonThird, payCommand);
            ClickBindingAdapter.bindClickCommand(this.buttonFourth, fourthButtonCommand);
        }
        // Visibility writes: buttonFirst follows logistics (bit 512), layoutFirst the first-layout
        // flag (4), buttonFirst2 cancel (1024), buttonSecond confirm receipt (1), buttonThird pay
        // (4096), buttonFourth the fourth flag (8).
        if ((dirtyFlags & 25088L) != 0) {
            this.buttonFirst.setVisibility(logisticsVisibility);
        }
        if ((dirtyFlags & 24580L) != 0) {
            this.layoutFirst.setVisibility(firstLayoutVisibility);
        }
        if ((dirtyFlags & 25600L) != 0) {
            this.buttonFirst2.setVisibility(cancelOrderVisibility);
        }
        if ((dirtyFlags & 24577L) != 0) {
            this.buttonSecond.setVisibility(confirmReceiptVisibility);
        }
        if ((dirtyFlags & 28672L) != 0) {
            this.buttonThird.setVisibility(payVisibility);
        }
        if ((dirtyFlags & 24584L) != 0) {
            this.buttonFourth.setVisibility(fourthButtonVisibility);
        }
        // Example: after only orderStatus changes the flags are 2; 2 & 24578 is nonzero, but 2 &
        // every other mask is zero, so textFirst2 alone is updated.
        if ((dirtyFlags & 24578L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFirst2, orderStatus);
        }
        if ((dirtyFlags & 24640L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSecondary, orderCreateTime);
        }
        if ((dirtyFlags & 24704L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSecond, totalPrice);
        }
        if ((dirtyFlags & 26624L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textThird, shopName);
        }
        if ((dirtyFlags & 24608L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFourth, orderTid);
        }
        // Installs the sub-order adapter from the item binding and the merged list; the remaining
        // four arguments are passed as null.
        if ((dirtyFlags & 24832L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerOrders, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(subOrderBinding), subOrders, null, null, null, null);
        }
        if ((dirtyFlags & 24592L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFifth, goodsSum);
        }
    }

    /**
     * Reports true while any bit, including the full-invalidate bit, is still waiting for
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }
    /**
     * Assigns 16384 rather than ORing it in; since every mask in executeBindings contains that
     * bit, the next pass refreshes all views and re-registers all 13 observables, so the
     * overwritten bits lose nothing.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 16384L;
        }

        // The flag is set before the request, so the scheduled pass sees it.
        this.requestRebind();
    }


    /**
     * Called when a registered observable notifies; the local id picks the handler that sets that
     * field's bit, and returning true lets the base class schedule a rebind. Unknown ids return
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVmFlagZero((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeVmFieldOne((ObservableField) object, fieldId);
            // Field 2 (first layout flag) sets bit 4 and field 3 (fourth button flag) sets bit 8,
            // matching masks 24580 and 24584.
            case 2:
                return onChangeVmFlagFour((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeVmFlagThree((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeVmFieldFour((ObservableField) object, fieldId);
            case 5:
                return onChangeVmFieldFive((ObservableField) object, fieldId);
            case 6:
                return onChangeVmFieldSix((ObservableField) object, fieldId);
            case 7:
                return onChangeVmFieldSeven((ObservableField) object, fieldId);
            case 8:
                return onChangeVmHandler((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList) object, fieldId);
            case 9:
                return onChangeVmFlagNine((ObservableBoolean) object, fieldId);
            case 10:
                return onChangeVmFlagTen((ObservableBoolean) object, fieldId);
            case 11:
                return onChangeVmFieldEleven((ObservableField) object, fieldId);
            case 12:
                return onChangeVmFlagTwelve((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 is the whole-object change that ObservableBoolean and ObservableField report from
     * set(); any other id is ignored and returns false.
     */
    private boolean onChangeVmFlagZero(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }
    /**
     * Marks bit 2, read by the order status mask 24578.
     */
    private boolean onChangeVmFieldOne(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;

                return true;
            }
        } else {
            return false;
        }
    }



    /**
     * Marks bit 8, read by the fourth-button mask 24584.
     */
    private boolean onChangeVmFlagThree(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;

                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Marks bit 4, read by the first-layout mask 24580.
     */
    private boolean onChangeVmFlagFour(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;

                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 16: goods sum text, mask 24592.
     */
    private boolean onChangeVmFieldFour(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;


                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 32: order tid text, mask 24608.
     */
    private boolean onChangeVmFieldFive(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;

                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 64: creation time text, mask 24640.
     */
    private boolean onChangeVmFieldSix(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 64L;

                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 128: total price text, mask 24704.
     */
    private boolean onChangeVmFieldSeven(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 128L;

                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 256: any notified change to the merged sub-order list re-runs the adapter step under
     * mask 24832.
     */
    private boolean onChangeVmHandler(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<Object> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 256L;

                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 512: logistics button visibility, mask 25088.
     */
    private boolean onChangeVmFlagNine(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 512L;

                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 1024: cancel button visibility, mask 25600.
     */
    private boolean onChangeVmFlagTen(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1024L;

                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 2048: shop name text, mask 26624.
     */
    private boolean onChangeVmFieldEleven(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2048L;

                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 4096: pay button visibility, mask 28672.
     */
    private boolean onChangeVmFlagTwelve(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4096L;


                return true;
            }
        } else {
            return false;
        }
    }


    /**
     * Only variable id 1 is handled, as the view model; any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean z = true;
        if (1 == variableId) {
            setViewModel((OrderFragment.OrderItem) value);
        } else {
            z = false;
        }
        return z;
    }

    /**
     * Sets bit 8192, which is in every mask, so the next pass re-reads every value and moves all
     * 13 registrations to the new item's observables; a null item hides all six flag-driven views
     * and passes null texts.
     */
    public void setViewModel(@Nullable OrderFragment.OrderItem orderItem) {
        this.viewModel = orderItem;
        synchronized(this) {
            this.mDirtyFlags |= 8192L;
        }
        // Notifies listeners of property 1 before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

}
