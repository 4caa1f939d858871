/*
 * Base binding for the after-sale complaint layout: it keeps the submit button and a bindable
 * ActionHolder, and leaves setViewModel and the actual view updates to a concrete subclass.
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

import com.talletia.zmall.ui.activity.AftersaleComplaintActivity;

public abstract class AftersaleComplaintBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton buttonSubmit;







    @Bindable
    protected AftersaleComplaintActivity.ActionHolder viewModel;

    protected AftersaleComplaintBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View layoutOrder, AppCompatButton buttonSubmit, TextView textTitle
        , EditText editTitle, TextView textType, EditText editContent
        , ImageView imageAdd, TextView textMediaID, TextView textAdd, View viewImages) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonSubmit = buttonSubmit;
    }
    /**
     * Abstract so each concrete binding decides how the holder reaches the views.
     */
    public abstract void setViewModel(@Nullable AftersaleComplaintActivity.ActionHolder viewModel);


}
