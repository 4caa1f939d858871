/*
 * Exposes a feedback form's title, content and contact inputs and its submit button, all four as
 * fields, while the input argument is not kept; setting the view model is left to a subclass
 * through the abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.SuggestionActivity;
import com.talletia.zmall.ui.wight.MsgEditText;

public abstract class SuggestionBinding extends ViewDataBinding {

    @NonNull
    public final MsgEditText titleInput;
    @NonNull
    public final MsgEditText contentInput;
    @NonNull
    public final MsgEditText contactInput;
    @NonNull
    public final AppCompatButton submitButton;

    protected SuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount, View input, MsgEditText titleInput, MsgEditText contentInput, MsgEditText contactInput, AppCompatButton submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleInput = titleInput;
        this.contentInput = contentInput;
        this.contactInput = contactInput;
        this.submitButton = submitButton;
    }

    public abstract void setViewModel(@Nullable SuggestionActivity.SuggestionViewModel viewModel);
}
