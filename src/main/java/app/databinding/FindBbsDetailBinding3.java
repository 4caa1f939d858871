/*
 * Base binding for the comments part of the FindBbsDetailActivity screen, keeping the comments
 * RecyclerView and a bindable BbsHeader for a concrete subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.ui.activity.FindBbsDetailActivity;

public abstract class FindBbsDetailBinding3 extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerComments;




    /**
     * No setter is declared in this class, so a subclass or package code assigns it.
     */
    @Bindable
    protected FindBbsDetailActivity.BbsHeader viewModel;

    protected FindBbsDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutComment, RecyclerView recyclerComments, TextView textTo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerComments = recyclerComments;
    }

}
