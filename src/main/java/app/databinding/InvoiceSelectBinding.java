/*
 * Holds the views of the invoice selection form: four AppCompatRadioButtons, an input field, a
 * note field, a title, a LinearLayout group and a submit button. It also holds a bindable
 * InvoiceSelectActivity.InvoiceSelectViewModel, which is read through getViewModel and assigned
 * through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.InvoiceSelectActivity;

public abstract class InvoiceSelectBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton radioOne;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton radioTwo;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton radioThree;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton radioFour;
    /**
     * Null until something assigns it; getViewModel hands it back exactly as stored.
     */
    @Bindable
    protected InvoiceSelectActivity.InvoiceSelectViewModel viewModel;
    public @NonNull
    final LinearLayout layoutGroup;
    @NonNull
    public final EditText noteField;
    /**
     * Arguments are positional. radioOne and radioTwo come before labelView, inputField and
     * titleView, and radioThree and radioFour come after them, so the parameter order differs from
     * the field order. Swapping two radio arguments, which share a type, would compile but attach
     * the wrong buttons to the fields.
     */
    protected InvoiceSelectBinding(Object bindingComponent,
                         View rootView,
                         int flagCount,
                         View containerLayout,
                         @NonNull AppCompatButton submitButton,
                         @NonNull androidx.appcompat.widget.AppCompatRadioButton radioOne,
                         @NonNull androidx.appcompat.widget.AppCompatRadioButton radioTwo,
                         TextView labelView,
                         @NonNull EditText inputField,
                         @NonNull TextView titleView,
                         @NonNull androidx.appcompat.widget.AppCompatRadioButton radioThree,
                         @NonNull androidx.appcompat.widget.AppCompatRadioButton radioFour,
                         @NonNull LinearLayout layoutGroup,
                         @NonNull EditText noteField) {
        super(bindingComponent, rootView, flagCount);

        this.submitButton = submitButton;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.inputField = inputField;
        this.titleView = titleView;
        this.radioThree = radioThree;
        this.radioFour = radioFour;
        this.layoutGroup = layoutGroup;
        this.noteField = noteField;
    }

    public @Nullable
    InvoiceSelectActivity.InvoiceSelectViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable InvoiceSelectActivity.InvoiceSelectViewModel ViewModel);
}
