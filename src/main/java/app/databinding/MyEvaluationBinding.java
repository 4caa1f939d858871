/*
 * Base binding for the evaluations list screen, holding a MultiStateView and the XRecyclerView of
 * evaluations, plus a bindable ViewModel that callers set through the abstract setViewModel and
 * read with getViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kennyc.view.MultiStateView;
import com.talletia.zmall.ui.activity.MyEvaluationActivity;
import com.talletia.zmall.ui.wight.XRecyclerView;

public abstract class MyEvaluationBinding extends ViewDataBinding {

    /**
     * MultiStateView shows one of several state views at a time, so callers switch it rather than
     * hiding views one by one.
     */
    @NonNull
    public final MultiStateView stateView;

    @NonNull
    public final XRecyclerView recyclerEvaluations;



    @Bindable
    protected MyEvaluationActivity.ViewModel viewModel;

    protected MyEvaluationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View recyclerView, MultiStateView stateView, XRecyclerView recyclerEvaluations
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stateView = stateView;
        this.recyclerEvaluations = recyclerEvaluations;
    }
    /**
     * Abstract so the concrete binding decides how the model reaches the list and state views.
     */
    public abstract void setViewModel(@Nullable MyEvaluationActivity.ViewModel viewModel);

    /**
     * Returns the stored model, or null before one is assigned.
     */
    @Nullable
    public MyEvaluationActivity.ViewModel getViewModel() {
        return viewModel;
    }

}
