/*
 * Abstract data-binding base for a feedback list screen that holds a MultiStateView and an
 * XRecyclerView from the inflated layout, plus a bindable view model. A subclass supplies
 * setViewModel, and getViewModel returns whatever that setter last stored, or null before any
 * call.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kennyc.view.MultiStateView;
import com.talletia.zmall.ui.activity.FeedbackListActivity;
import com.talletia.zmall.ui.wight.XRecyclerView;

public abstract class FeedbackListBinding extends ViewDataBinding {

    @NonNull
    public final MultiStateView multiStateView;
    @NonNull
    public final XRecyclerView recyclerView;
    /**
     * Protected so that the subclass setter can assign it directly.
     */
    @Bindable
    protected FeedbackListActivity.ViewModel viewModel;

    protected FeedbackListBinding(Object component, View view, int index, View placeholderView, MultiStateView multiStateView, XRecyclerView recyclerView) {
        super(component, view, index);
        this.multiStateView = multiStateView;
        this.recyclerView = recyclerView;
    }

    @Nullable
    public FeedbackListActivity.ViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(@Nullable FeedbackListActivity.ViewModel viewModel);

}
