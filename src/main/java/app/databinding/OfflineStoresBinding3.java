/*
 * Declares the abstract binding for an offline-stores screen with a title text view and a bindable
 * view model, which a subclass supplies through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.OfflineStoresActivity;

public abstract class OfflineStoresBinding3 extends ViewDataBinding {

    @Bindable
    protected OfflineStoresActivity.OfflineStoresViewModel viewModel;

    @NonNull
    public final TextView titleText;

    protected OfflineStoresBinding3(Object obj, View view, int i, TextView titleText) {
        super(obj, view, i);
        this.titleText = titleText;
    }
}
