/*
 * Base binding for the reward record screen: total and count texts, a MultiStateView, the records
 * XRecyclerView, an empty-state text and icon, a filter image and a TabLayout, plus a bindable
 * ViewModel. Callers set the model through the abstract setViewModel, which a concrete subclass
 * implements, and getViewModel reads it back.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.kennyc.view.MultiStateView;
import com.talletia.zmall.ui.activity.RewardRecordActivity;
import com.talletia.zmall.ui.wight.XRecyclerView;

public abstract class RewardRecordBinding extends ViewDataBinding {

    @NonNull
    public final TextView textTotal;

    @NonNull
    public final TextView textCount;

    @NonNull
    public final MultiStateView stateView;

    @NonNull
    public final TextView textEmpty;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final XRecyclerView recyclerRecords;

    @NonNull
    public final ImageView imageFilter;

    /**
     * A Material Components TabLayout; tabs and selection listeners are added through this field.
     */
    @NonNull
    public final TabLayout tabs;







    @Bindable
    protected RewardRecordActivity.ViewModel viewModel;

    /**
     * Views arrive in a fixed order; the base constructor runs first and then each public field is
     * assigned exactly once.
     */
    protected RewardRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View fragmentList, TextView textTotal, TextView textCount, MultiStateView stateView
        , TextView textStatus, TextView textEmpty, ImageView imageIcon, XRecyclerView recyclerRecords
        , ImageView imageFilter, TabLayout tabs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textTotal = textTotal;
        this.textCount = textCount;
        this.stateView = stateView;
        this.textEmpty = textEmpty;
        this.imageIcon = imageIcon;
        this.recyclerRecords = recyclerRecords;
        this.imageFilter = imageFilter;
        this.tabs = tabs;
    }
    /**
     * Abstract so the concrete binding decides how the model reaches the views.
     */
    public abstract void setViewModel(@Nullable RewardRecordActivity.ViewModel viewModel);

    /**
     * Returns the stored model as is; null until one is assigned.
     */
    @Nullable
    public RewardRecordActivity.ViewModel getViewModel() {
        return viewModel;
    }

}
