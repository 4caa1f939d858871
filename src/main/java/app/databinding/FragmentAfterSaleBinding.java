/*
 * Abstract binding base that exposes two TextViews and a RecyclerView as public final fields and
 * keeps a bindable AfterSaleFragment.AfterSaleHeader in viewModel for subclasses to assign.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.ui.fragment.AfterSaleFragment;

public abstract class FragmentAfterSaleBinding extends ViewDataBinding {
    @NonNull
    public final TextView textEmpty;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final TextView textTitle;
    @Bindable
    protected AfterSaleFragment.AfterSaleHeader viewModel;

    /**
     * textEmpty and textTitle are both TextViews, so a swapped argument compiles silently;
     * subclasses must keep this parameter order.
     */
    protected FragmentAfterSaleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textEmpty, RecyclerView recyclerList, TextView textTitle, RelativeLayout layoutTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textEmpty = textEmpty;
        this.recyclerList = recyclerList;
        this.textTitle = textTitle;
    }
}
