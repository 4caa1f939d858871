/*
 * Abstract data binding for a form made of a submit button and a text input. It exposes both views
 * to callers and holds a submit action of the activity type that subclasses supply through
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.GoodsPresellActivity;

public abstract class GoodsPresellBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton buttonSubmit;
    @NonNull
    public final EditText inputContent;

    /**
     * Never assigned in this class; it is protected, so only subclasses can set it, and it stays
     * null until they do.
     */
    @Bindable
    protected GoodsPresellActivity.SubmitAction mViewModel;

    protected GoodsPresellBinding(Object component, View root, int localFieldCount,
                                  View url, AppCompatButton buttonSubmit, TextView imgvew, EditText account) {
        super(component, root, localFieldCount);
        this.buttonSubmit = buttonSubmit;
        // The EditText argument named account is the view callers reach as inputContent.
        this.inputContent = account;
    }

    public abstract void setViewModel(@Nullable GoodsPresellActivity.SubmitAction submitAction);

}
