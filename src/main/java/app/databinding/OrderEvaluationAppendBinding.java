/*
 * Abstract binding for a form layout with an EditText, an image grid, an image, two text views and
 * a submit button, driven by a bindable OrderEvaluationAppendActivity.ViewState. The constructor
 * stores six of the views in public fields, and the leading View argument is not kept. A subclass
 * implements setViewModel, and getViewModel returns whatever that subclass stored.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.OrderEvaluationAppendActivity;
import com.talletia.zmall.ui.wight.GridViewForScrollView;

public abstract class OrderEvaluationAppendBinding extends ViewDataBinding {

    /**
     * Null until a subclass stores a state; getViewModel returns it directly.
     */
    @Bindable
    protected OrderEvaluationAppendActivity.ViewState mViewModel;

    @NonNull
    public final TextView countView;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final EditText contentEdit;
    @NonNull
    public final GridViewForScrollView imageGrid;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final AppCompatButton submitButton;

    protected OrderEvaluationAppendBinding(Object _bindingComponent, View _root, int _localFieldCount, View view,
                                           AppCompatButton submitButton1, EditText contentEdit1, ImageView imageView1, TextView textView1,
                                           GridViewForScrollView measureGridView, TextView textView2) {
        // The superclass must be set up before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);

        // The two unnamed TextView arguments are told apart only by position: textView1 becomes
        // countView and textView2 becomes hintView, so swapping them at the call site swaps those
        // roles.
        countView = textView1;
        hintView = textView2;
        contentEdit = contentEdit1;
        imageGrid = measureGridView;
        imageView = imageView1;
        submitButton = submitButton1;
    }

    /**
     * Accepts null; the subclass owns storage and refresh.
     */
    public abstract void setViewModel(@Nullable OrderEvaluationAppendActivity.ViewState viewModel);

    @Nullable
    public OrderEvaluationAppendActivity.ViewState getViewModel() {
        return mViewModel;
    }
}
