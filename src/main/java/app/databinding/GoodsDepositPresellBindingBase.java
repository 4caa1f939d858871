package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.GoodsDepositPresellActivity;

public abstract class GoodsDepositPresellBindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final EditText mobileInput;

    @Bindable
    protected GoodsDepositPresellActivity.SubmitAction presenter;

    protected GoodsDepositPresellBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                             View divider, AppCompatButton submitButton, TextView mobileLabel, EditText mobileInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.mobileInput = mobileInput;
    }

    public abstract void setPresenter(@Nullable GoodsDepositPresellActivity.SubmitAction presenter);
}
