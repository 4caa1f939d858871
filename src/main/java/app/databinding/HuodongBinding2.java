/*
 * Abstract binding for a list layout that puts an XRecyclerView inside a MultiStateView, with a
 * bindable HuodongActivity.ViewModel. The constructor keeps those two views, and the leading View
 * argument is accepted but not stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kennyc.view.MultiStateView;
import com.talletia.zmall.ui.activity.HuodongActivity;
import com.talletia.zmall.ui.wight.XRecyclerView;

public abstract class HuodongBinding2 extends ViewDataBinding {

    /**
     * Null until a subclass's setViewModel stores a model; getViewModel returns it directly.
     */
    @Bindable
    protected HuodongActivity.ViewModel mViewModel;
    @NonNull
    public final XRecyclerView listView;
    @NonNull
    public final MultiStateView stateView;

    protected HuodongBinding2(Object _bindingComponent, View _root, int _localFieldCount, View view1,
                              MultiStateView stateView1, XRecyclerView listView1) {
        super(_bindingComponent, _root, _localFieldCount);
        stateView = stateView1;
        listView = listView1;
    }

    /**
     * Nullable; storing the model and scheduling a refresh belong to the subclass.
     */
    public abstract void setViewModel(@Nullable HuodongActivity.ViewModel viewModel);

    @Nullable
    public HuodongActivity.ViewModel getViewModel() {
        return mViewModel;
    }

}
