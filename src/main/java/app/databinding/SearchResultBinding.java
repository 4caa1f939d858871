/*
 * Abstract binding for a layout with a header RelativeLayout and several text views, plus a
 * bindable SearchResultActivity.ProductItem. The constructor assigns the arguments to fields by
 * position rather than by name, and the last TextView argument is not kept. No accessor for the
 * item is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.SearchResultActivity;

public abstract class SearchResultBinding extends ViewDataBinding {

    // data
    @Bindable
    protected SearchResultActivity.ProductItem mViewModel;

    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView countView;
    @NonNull
    public final TextView sortView;
    @NonNull
    public final TextView emptyView;

    protected SearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView countView,
                                  TextView titleView1, RelativeLayout subtitleLayout, TextView subtitleView1, TextView
                                          sortView1, TextView emptyHintView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);

        headerLayout = subtitleLayout;
        // countView here is the constructor parameter, which shadows the field; its view becomes
        // titleView.
        titleView = countView;
        // subtitleView receives the titleView1 argument.
        subtitleView = titleView1;
        // The this. prefix is needed to reach the field behind the shadowing parameter; it
        // receives the subtitleView1 argument.
        this.countView = subtitleView1;
        sortView = sortView1;
        emptyView = emptyHintView;
    }
}
