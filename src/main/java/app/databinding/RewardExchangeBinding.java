/*
 * Binds a reward exchange screen, keeping its input field and result label and holding an exchange
 * trigger model behind an abstract setter and a getter; the frame and the two button arguments are
 * not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.RewardExchangeActivity;

public abstract class RewardExchangeBinding extends ViewDataBinding {

    @NonNull
    public final EditText inputText;
    @NonNull
    public final TextView resultText;

    protected RewardExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount, View inputFrame, TextView clearButton, TextView resultButton, EditText inputText, TextView resultText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputText = inputText;
        this.resultText = resultText;
    }

    @Bindable
    protected RewardExchangeActivity.ExchangeTrigger viewModel;

    public abstract void setViewModel(@Nullable RewardExchangeActivity.ExchangeTrigger viewModel);

    /**
     * Null until a trigger has been stored.
     */
    @Nullable
    public RewardExchangeActivity.ExchangeTrigger getViewModel() {
        return viewModel;
    }
}
