/*
 * Binds the cancel-order screen: a text view showing the chosen reason, a RecyclerView fed from an
 * observable list and an item binder, and a submit button tied to a command. A change on the
 * reason field or the list, or a new view model, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings snapshots the bits and re-reads only what they cover. It then re-registers
 * listeners on the two observables and calls the text, recycler and click adapters.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import click.ClickBindingAdapter;
import androidx.databinding.ObservableList;
import command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import recyclerbinding.AdapterFactory;
import recyclerbinding.RecyclerBindingAdapter;
import textbinding.TextBindingAdapter;

public class OrderCancelActivityBinding extends OrderCancelBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final RelativeLayout mRootLayout;
    @NonNull
    private final TextView mTotalText;

    static {
        // These two views are found by view id and placed in slots 4 and 5; slots 0 to 3 come from
        // binding tags.
        sViewsWithIds.put(2131296406, 4);
        sViewsWithIds.put(2131297170, 5);
    }

    public OrderCancelActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private OrderCancelActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observable slots: 0 for the reason field and 1 for the items list.
        super(bindingComponent, root, 2, (View) bindings[4], (AppCompatButton) bindings[3], (LinearLayout) bindings[5], (RecyclerView) bindings[2]);
        this.submitButton.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTotalText = (TextView) bindings[1];
        this.mTotalText.setTag(null);
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the flag no observable owns. It lies inside masks 0xd, 0xe and 0xc, so every
            // update runs.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReason((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeItems((ObservableList<Object>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReason(ObservableField<String> Reason, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItems(ObservableList<Object> Items, int fieldId) {
        // Only change id 0 marks the list dirty, and the list is then handed to the recycler
        // adapter again in the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view-model variable id is accepted; other ids return false.
        if (2 == variableId) {
            setViewModel((com.talletia.zmall.ui.activity.OrderCancelActivity.CancelOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talletia.zmall.ui.activity.OrderCancelActivity.CancelOrderViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in all three masks, so a new view model redoes every read, registration and
            // update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelReasonGet = null;
        com.talletia.zmall.ui.activity.OrderCancelActivity.CancelOrderViewModel viewModel = this.viewModel;
        OnItemBind<Object> viewModelItemBinder = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelReason = null;
        ObservableList viewModelItems = null;
        BindingCommand<kotlin.Unit> viewModelSubmitAction = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xd combines the null, viewModel and reason flags. Example: a new reason sets
                // 0x1, and only this read and the mTotalText update match, so the list and button
                // are left alone.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.reason
                            viewModelReason = viewModel.getSelectedReason();
                        }
                        updateRegistration(0, viewModelReason);


                        if (viewModelReason != null) {
                            // read viewModel.reason.get()
                            viewModelReasonGet = viewModelReason.get();
                        }
                }
                // The item binder and the list are read together because the recycler update needs
                // both. Only the list is observed, so a new binder shows only after a new view
                // model or an invalidation.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.itemBinder
                            viewModelItemBinder = viewModel.getAdapterConfig();
                            // read viewModel.items
                            viewModelItems = viewModel.getListBinding();
                        }
                        // Passing null when there is no view model drops the listener on the old
                        // list.
                        updateRegistration(1, viewModelItems);
                }
                if ((dirtyFlags & 0xcL) != 0) {



                        if (viewModel != null) {
                            // read viewModel.getSubmitAction()
                            viewModelSubmitAction = viewModel.getSubmitAction();
                        }
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs on the same masks that read the command, so the button is rebound only on a new
            // view model or an invalidation.
            ClickBindingAdapter.bindClick(this.submitButton, viewModelSubmitAction);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextBindingAdapter.bindText(this.mTotalText, viewModelReasonGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Passes the binder wrapped by AdapterFactory.create, together with the list; the
            // other four arguments are null.
            RecyclerBindingAdapter.bindAdapter(this.listView, AdapterFactory.create(viewModelItemBinder), viewModelItems, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.reason
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
