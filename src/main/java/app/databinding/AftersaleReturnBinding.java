/*
 * Abstract data-binding holder for an after-sale return layout, pairing typed references to six of
 * its views with a bindable AftersaleReturnActivity.ActionHandler. The constructor receives every
 * view the layout provides but stores only the title, submit button, reason, input, tip and hint
 * views; the remaining arguments are not kept. A concrete subclass implements setViewModel, and
 * getViewModel returns whatever that subclass stored.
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

import com.talletia.zmall.ui.activity.AftersaleReturnActivity;

public abstract class AftersaleReturnBinding extends ViewDataBinding {

    /**
     * Null until a subclass stores a handler; getViewModel returns it unchanged.
     */
    @Bindable
    protected AftersaleReturnActivity.ActionHandler mViewModel;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final TextView reasonView;
    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final TextView tipView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final AppCompatButton submitButton;

    protected AftersaleReturnBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView1
            , View spaceView, AppCompatButton appCompatButton, TextView confirmImage, TextView confirmInput, EditText
            inputContent, TextView spaceView1, TextView hintText, TextView reasonName, TextView uploadImage
            , ImageView shipImage, TextView uploadSpace, View uploadLayout, TextView shipInfoLayout) {
        // The superclass is set up first so that it holds the binding component, root view and
        // observable-field count before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);

        titleView = titleView1;
        submitButton = appCompatButton;
        reasonView = confirmImage;
        inputEdit = inputContent;
        tipView = hintText;
        hintView = reasonName;
    }

    /**
     * Accepts null; storing the handler and refreshing views are left to the subclass.
     */
    public abstract void setViewModel(@Nullable AftersaleReturnActivity.ActionHandler viewModel);

    @Nullable
    public AftersaleReturnActivity.ActionHandler getViewModel() {
        return mViewModel;
    }

}
