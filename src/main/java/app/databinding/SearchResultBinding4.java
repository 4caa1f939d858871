/*
 * Base binding for a search result screen: a DrawerLayout with a filter panel (tag layouts, reset
 * and confirm buttons, bottom bar) beside a toolbar, tabs, a back button and a MultiStateView
 * wrapping the result XRecyclerView. It also holds a SearchResultActivity.ViewModel that
 * subclasses store through setModel and callers read through getModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.tabs.TabLayout;
import com.kennyc.view.MultiStateView;
import com.talletia.zmall.ui.activity.SearchResultActivity;
import com.talletia.zmall.ui.wight.FlowTagLayout;
import com.talletia.zmall.ui.wight.XRecyclerView;

public abstract class SearchResultBinding4 extends ViewDataBinding {
    @NonNull
    public final LinearLayout filterLayout;

    /**
     * tagLayout and historyTags share a type, so only the constructor's argument order decides
     * which inflated layout each one holds: the third argument goes to tagLayout and the seventh
     * to historyTags.
     */
    @NonNull
    public final FlowTagLayout tagLayout;

    @NonNull
    public final Button resetButton;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final FlowTagLayout historyTags;

    @NonNull
    public final DrawerLayout drawer;

    @NonNull
    public final MultiStateView stateView;

    @NonNull
    public final XRecyclerView resultList;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ImageView backButton;

    @Bindable
    protected SearchResultActivity.ViewModel model;

    /**
     * Of the thirteen views passed in, every one except background is kept in a field of the same
     * name.
     */
    protected SearchResultBinding4(Object _bindingComponent, View _root, int _localFieldCount, View background,
                                   LinearLayout filterLayout, FlowTagLayout tagLayout, Button resetButton, Button confirmButton,
                                   LinearLayout bottomBar, FlowTagLayout historyTags, DrawerLayout drawer, MultiStateView stateView,
                                   XRecyclerView resultList, RelativeLayout toolbar, TabLayout tabs, ImageView backButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterLayout = filterLayout;
        this.tagLayout = tagLayout;
        this.resetButton = resetButton;
        this.confirmButton = confirmButton;
        this.bottomBar = bottomBar;
        this.historyTags = historyTags;
        this.drawer = drawer;
        this.stateView = stateView;
        this.resultList = resultList;
        this.toolbar = toolbar;
        this.tabs = tabs;
        this.backButton = backButton;
    }

    /**
     * getModel below only returns the protected field, so it yields null until a subclass has
     * stored a model there.
     */
    public abstract void setModel(@Nullable SearchResultActivity.ViewModel model);

    @Nullable
    public SearchResultActivity.ViewModel getModel() {
        return model;
    }
}
