/*
 * Declares the abstract binding for a screen with two text views and a bindable view model. A
 * subclass passes the matched views through the constructor, and the @Bindable field holds the
 * model it binds from.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.LuckRotatePanActivity;

public abstract class LuckRotatePanBinding extends ViewDataBinding {
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;

    @Bindable
    protected LuckRotatePanActivity.LuckRotatePanViewModel mViewModel;

    protected LuckRotatePanBinding(Object obj, View view, int i,
                                   TextView textView,
                                   TextView textView2
    ) {
        // i is passed to the base class as the number of observable slots.
        super(obj, view, i);
        this.primaryText = textView;
        this.secondaryText = textView2;
    }
}
