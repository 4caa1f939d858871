/*
 * Abstract binding for a list layout that places an XRecyclerView inside a MultiStateView, with a
 * bindable MyLotteryActivity.ViewModel. The constructor keeps those two views and does not store
 * the leading View argument.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kennyc.view.MultiStateView;
import com.talletia.zmall.ui.activity.MyLotteryActivity;
import com.talletia.zmall.ui.wight.XRecyclerView;

public abstract class MyLotteryBinding extends ViewDataBinding {

    /**
     * Assigned only by a subclass through setViewModel; getViewModel returns it unchanged, which
     * is null before the first call.
     */
    @Bindable
    protected MyLotteryActivity.ViewModel mViewModel;
    @NonNull
    public final XRecyclerView listView;
    @NonNull
    public final MultiStateView stateView;

    protected MyLotteryBinding(Object _bindingComponent, View _root, int _localFieldCount, View view1,
                               MultiStateView stateView1, XRecyclerView listView1) {
        super(_bindingComponent, _root, _localFieldCount);

        stateView = stateView1;
        listView = listView1;
    }

    /**
     * Nullable; storage and rebinding are up to the subclass.
     */
    public abstract void setViewModel(@Nullable MyLotteryActivity.ViewModel viewModel);

    @Nullable
    public MyLotteryActivity.ViewModel getViewModel() {
        return mViewModel;
    }
}
