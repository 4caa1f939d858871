/*
 * Declares the abstract binding for a point-record item with four text views and a bindable
 * PointItem. A subclass supplies the views in constructor order, and the @Bindable field holds the
 * item it binds from.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.MyPointActivity;

public abstract class MyPointBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;

    @Bindable
    protected MyPointActivity.PointItem viewModel;

    protected MyPointBinding(Object obj, View view, int i,
                             TextView textView,
                             TextView textView2,
                             TextView textView3,
                             TextView textView4) {
        super(obj, view, i);
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.fourthText = textView4;
    }
}
