/*
 * Base binding for a comment list screen that keeps the state view, the XRecyclerView list and the
 * filter tabs. It also holds an AllCommentActivity.ViewModel, which subclasses store through
 * setModel and callers read back through getModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.kennyc.view.MultiStateView;
import com.talletia.zmall.ui.activity.AllCommentActivity;
import com.talletia.zmall.ui.wight.XRecyclerView;

public abstract class AllCommentBinding2 extends ViewDataBinding {
    @NonNull
    public final MultiStateView stateView;

    @NonNull
    public final XRecyclerView commentList;

    @NonNull
    public final TabLayout tabs;

    @Bindable
    protected AllCommentActivity.ViewModel model;

    /**
     * emptyLayout is accepted but kept in no field, so it cannot be reached through this class;
     * filterTabs is exposed as tabs.
     */
    protected AllCommentBinding2(Object _bindingComponent, View _root, int _localFieldCount, View emptyLayout,
                                 MultiStateView stateView, XRecyclerView commentList, TabLayout filterTabs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stateView = stateView;
        this.commentList = commentList;
        this.tabs = filterTabs;
    }

    /**
     * getModel below only returns the protected field, so it yields null until a subclass has
     * stored a model there.
     */
    public abstract void setModel(@Nullable AllCommentActivity.ViewModel model);

    @Nullable
    public AllCommentActivity.ViewModel getModel() {
        return model;
    }
}
