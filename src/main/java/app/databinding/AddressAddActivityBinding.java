/*
 * Holds typed references to the views of an address-entry form (save button, default checkbox,
 * four text inputs and a label) and the submit holder bound to it. The class writes no view values
 * itself; an implementation of setViewModel supplies the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.AddressAddActivity;

public abstract class AddressAddActivityBinding extends ViewDataBinding {
    @Bindable
    protected AddressAddActivity.SubmitHolder mViewModel;

    @NonNull
    public final AppCompatButton buttonSave;

    @NonNull
    public final AppCompatCheckBox checkDefault;

    @NonNull
    public final EditText inputAddress;

    @NonNull
    public final EditText inputDetail;

    @NonNull
    public final EditText inputName;

    @NonNull
    public final EditText inputPhone;

    @NonNull
    public final TextView textLabel;

    /**
     * Views arrive in layout order, so fields are picked by position. inputName takes the first
     * EditText argument, inputPhone the second, inputAddress the third and inputDetail the fourth.
     * textLabel takes the fifth TextView.
     */
    protected AddressAddActivityBinding(Object obj, View view, int i, View view2, AppCompatButton
            appCompatButton, AppCompatCheckBox appCompatCheckBox, TextView textView,
                                        TextView textView2, EditText editText2, TextView textView3, EditText editText3,
                                        TextView textView4, TextView
                                                textView5, TextView
                                                textView6, EditText editText4, View view3, TextView textView7, EditText editText5) {
        // The third argument is the number of observed fields that the base class tracks for this
        // binding.
        super(obj, view, i);
        this.buttonSave = appCompatButton;
        this.checkDefault = appCompatCheckBox;
        this.inputAddress = editText4;
        this.inputDetail = editText5;
        this.inputName = editText2;
        this.inputPhone = editText3;
        this.textLabel = textView5;
    }

    public abstract void setViewModel(@Nullable AddressAddActivity.SubmitHolder submitHolder);
}
