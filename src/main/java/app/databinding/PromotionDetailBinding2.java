/*
 * Base binding for a promotion item row with a DeleteLineTextView and a second text view, plus a
 * bindable PromotionItemViewModel that a concrete subclass binds into them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.PromotionDetailActivity;
import com.talletia.zmall.ui.wight.DeleteLineTextView;

public abstract class PromotionDetailBinding2 extends ViewDataBinding {


    @NonNull
    public final DeleteLineTextView textDeleteLine;

    @NonNull
    public final TextView textSecond;






    /**
     * No setter here; only a subclass or code in this package assigns it.
     */
    @Bindable
    protected PromotionDetailActivity.PromotionItemViewModel viewModel;

    /**
     * Each view is stored once in a final field after the base constructor has received the root.
     */
    protected PromotionDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , DeleteLineTextView textDeleteLine, TextView textSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textDeleteLine = textDeleteLine;
        this.textSecond = textSecond;
    }

}
