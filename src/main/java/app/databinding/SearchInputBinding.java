/*
 * Holds a search input layout's views: an action button, an image, two EditTexts and a title, with
 * no view model, getter or setter.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SearchInputBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final EditText secondInputField;
    @NonNull
    public final android.widget.TextView titleView;

    /**
     * Arguments are positional: imageView, then a separator, then actionButton, inputField,
     * secondInputField and titleView. The two EditTexts share a type, so passing them swapped
     * compiles but exchanges the fields.
     */
    protected SearchInputBinding(Object component, View rootView,
                                 int flagCount,
                                 ImageView imageView,
                                 View imageSeparator,
                                 @NonNull androidx.appcompat.widget.AppCompatButton actionButton,
                                 @NonNull EditText inputField,
                                 @NonNull EditText secondInputField,
                                 @NonNull android.widget.TextView titleView,
                                 android.widget.TextView textSeparator) {
        super(component, rootView, flagCount);

        this.imageView = imageView;
        this.actionButton = actionButton;
        this.inputField = inputField;
        this.secondInputField = secondInputField;
        this.titleView = titleView;
    }
}
