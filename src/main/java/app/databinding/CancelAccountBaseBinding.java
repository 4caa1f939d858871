package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.CancelAccountActivity;

/** The cancel-account page's binding (activity_cancel_account): the code form, the count-down layout and their buttons. */
public abstract class CancelAccountBaseBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final AppCompatButton cancelButton;
    @NonNull
    public final AppCompatButton deleteButton;
    @NonNull
    public final EditText codeEdit;
    @NonNull
    public final ConstraintLayout formLayout;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView counterText;
    @NonNull
    public final TextView titleText;

    @Bindable
    protected CancelAccountActivity.CancelAccountState mViewModel;

    protected CancelAccountBaseBinding(Object component, View root, int localFieldCount, RelativeLayout rootLayout, View titleBar,
                                       AppCompatButton confirmButton, AppCompatButton cancelButton, AppCompatButton deleteButton,
                                       LinearLayout infoContainer, View line, EditText codeEdit, ConstraintLayout formLayout, ImageView closeIcon,
                                       TextView counterText, TextView promptText, TextView titleText, ConstraintLayout helpLayout,
                                       TextView barTitle, TextView promptIcon) {
        super(component, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.deleteButton = deleteButton;
        this.codeEdit = codeEdit;
        this.formLayout = formLayout;
        this.closeIcon = closeIcon;
        this.counterText = counterText;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable CancelAccountActivity.CancelAccountState viewModel);

    @Nullable
    public CancelAccountActivity.CancelAccountState getViewModel() {
        return mViewModel;
    }
}
