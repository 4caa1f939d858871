/*
 * Binds a cart screen layout to a CartFragment.CartListState. It looks up the layout's views once
 * and listens to three observables of the state: an empty-visibility flag, a loading-visibility
 * flag and a merged list. Their values become view visibility, a click command and a RecyclerView
 * adapter. Setters and change callbacks only OR a bit into mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose masks they
 * touch. The constructor calls invalidateAll so that the first pass binds everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talletia.zmall.R;
import com.talletia.zmall.ui.fragment.home.CartFragment;

public class CartBinding3 extends FragmentCartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Dirty bits are 1 empty-visibility flag, 2 loading-visibility flag, 4 list data, 8 view model
     * replaced and 16 full invalidate. Every read and write happens under the object's lock. The
     * -1 start value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final AppCompatButton actionButton;

    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. Slots 5 to 17 are located by
        // id. The slots below 5 are not listed here and are filled from the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cart_list_layout, 5);
        sViewsWithIds.put(R.id.head_layout, 6);
        sViewsWithIds.put(2131296421, 7);
        sViewsWithIds.put(com.talletia.zmall.R.id.title, 8);
        sViewsWithIds.put(R.id.vip_coupon_layout, 9);
        sViewsWithIds.put(R.id.swipe_layout, 10);
        sViewsWithIds.put(2131296453, 11);
        sViewsWithIds.put(R.id.recommend_title, 12);
        sViewsWithIds.put(R.id.recommend_label, 13);
        sViewsWithIds.put(2131296477, 14);
        sViewsWithIds.put(R.id.select_all_check_box, 15);
        sViewsWithIds.put(R.id.total_price_layout, 16);
        sViewsWithIds.put(R.id.total_price, 17);
    }

    public CartBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 18 is the size of the view array, one slot for each index 0 to 17 that the private
        // constructor reads.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, sIncludes, sViewsWithIds));
    }

    private CartBinding3(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // 3 is the number of observable registration slots that executeBindings uses: 0 empty
        // flag, 1 loading flag, 2 list. The other arguments pass each looked-up view to the
        // superclass fields by position.
        super(bindingComponent, view, 3, (ImageView) objArr[7], (RelativeLayout) objArr[11], (AppCompatButton) objArr[14], (AppCompatButton) objArr[16], (LinearLayout) objArr[2], (RelativeLayout) objArr[15], (TextView) objArr[9], (ProgressBar) objArr[17], (RecyclerView) objArr[4], (RecyclerView) objArr[1], (RelativeLayout) objArr[6], (LinearLayout) objArr[5], (SwipeRefreshLayout) objArr[10], (TextView) objArr[8], (TextView) objArr[13], (TextView) objArr[12], (View) objArr[6]);
        this.bottomLayout.setTag(null);
        this.rootLayout = (RelativeLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.actionButton = (AppCompatButton) objArr[3];
        this.actionButton.setTag(null);
        this.cartList.setTag(null);
        this.recommendList.setTag(null);
        setRootTag(view);
        // Sets the full-invalidate bit so the first executeBindings pass fills every bound view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns 16 rather than ORing it. No older bit is lost, because every mask in
            // executeBindings includes 16, so the next pass recomputes all values.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any change until the executeBindings pass that clears the bits.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Handles registration slot 1, the loading-visibility flag. Only property id 0 sets bit 2; any
     * other id returns false, so no rebind follows.
     */
    private boolean onChangeVisibleFlag(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Handles registration slot 0, the empty-visibility flag, which sets bit 1 under the same id
     * rule.
     */
    private boolean onChangeEmptyFlag(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Handles registration slot 2, the merged list, which sets bit 4 under the same id rule.
     */
    private boolean onChangeListData(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<Object> listData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            return onChangeEmptyFlag((ObservableBoolean) obj, i2);
        }
        if (i == 1) {
            return onChangeVisibleFlag((ObservableBoolean) obj, i2);
        }
        if (i != 2) {
            return false;
        }
        return onChangeListData((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList) obj, i2);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only variable id 2 is accepted and routed to setViewModel. The value is cast, so it must
        // be a CartListState or null.
        if (2 != i) {
            return false;
        }
        setViewModel((CartFragment.CartListState) obj);
        return true;
    }

    @Override
    public void setViewModel(@Nullable CartFragment.CartListState cartListState) {
        // Bit 8 is in every mask, so a new or null model causes all three observables to be
        // re-read and re-registered. The click command is also re-attached.
        this.viewModel = cartListState;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        // Snapshots and clears the flags in one locked step. A change that arrives while views are
        // being updated sets a fresh bit and is bound in the next pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CartFragment.CartListState cartListState = this.viewModel;
        command.BindingCommand bindingCommand2 = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<Object> itemBinding = null;
        int i;
        int i2;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList listData;
        command.BindingCommand bindingCommand;
        // 31 covers all five bits. If none is set, no view is touched below.
        if ((31 & j) != 0) {
            // Mask 25 is 16|8|1. Example: only the empty flag changed, so j = 1. Then 1 & 25 is
            // nonzero and the cart list visibility is recomputed, while 1 & 26 is zero and the
            // bottom layout is left alone.
            long j1 = j & 25;
            if (j1 != 0) {
                ObservableBoolean observableBoolean;
                if (cartListState != null) {
                    observableBoolean = cartListState.getEmptyVisible();
                } else {
                    observableBoolean = null;
                }
                // Re-registering on each pass moves the listener to the current model's
                // observable. A null model leaves slot 0 without one.
                updateRegistration(0, observableBoolean);
                boolean z;
                if (observableBoolean != null) {
                    z = observableBoolean.get();
                } else {
                    z = false;
                }
                if (j1 != 0) {
                    j |= z ? 64 : 32;
                }
                // True gives 0 (View.VISIBLE). False, or a missing observable, gives 8
                // (View.GONE).
                if (!z) {
                    i = 8;
                } else {
                    i = 0;
                }
            } else {
                i = 0;
            }
            // Mask 26 is 16|8|2. The loading flag drives the bottom layout's visibility by the
            // same rule: true gives 0, false gives 8.
            long j2 = j & 26;
            if (j2 != 0) {
                ObservableBoolean observableBoolean2;
                if (cartListState != null) {
                    observableBoolean2 = cartListState.getLoadingVisible();
                } else {
                    observableBoolean2 = null;
                }
                updateRegistration(1, observableBoolean2);
                boolean z;
                if (observableBoolean2 != null) {
                    z = observableBoolean2.get();
                } else {
                    z = false;
                }
                if (j2 != 0) {
                    j |= z ? 256 : 128;
                }
                if (!z) {
                    i2 = 8;
                } else {
                    i2 = 0;
                }
            } else {
                i2 = 0;
            }
            // Mask 28 is 16|8|4. The item binding and list are fetched together, and the list is
            // registered in slot 2 so its changes set bit 4.
            if ((j & 28) != 0) {
                if (cartListState != null) {
                    itemBinding = cartListState.getItemBinding();
                    listData = cartListState.getListBinding();
                } else {
                    itemBinding = null;
                    listData = null;
                }
                updateRegistration(2, listData);
            } else {
                itemBinding = null;
                listData = null;
            }
            // The go-home command depends only on the model (mask 24 = 16|8). With a null model
            // the button receives a null command.
            bindingCommand = (j & 24) != 0 && cartListState != null ? cartListState.getGoHomeCommand() : bindingCommand2;
        } else {
            bindingCommand = null;
            listData = null;
            i = 0;
            i2 = 0;
        }
        if ((j & 26) != 0) {
            this.bottomLayout.setVisibility(i2);
        }
        if ((j & 24) != 0) {
            click.ClickBindingAdapter.onClickCommand(this.actionButton, bindingCommand);
        }
        if ((j & 25) != 0) {
            this.cartList.setVisibility(i);
        }
        // Re-sets the recommend list's adapter from the item binding and list whenever either may
        // have changed. The remaining adapter options are passed as null.
        if ((28 & j) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recommendList, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(itemBinding), listData, null, null, null, null);
        }
    }
}
