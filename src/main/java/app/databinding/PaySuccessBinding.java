/*
 * Exposes the views of a payment-success screen as public final fields, among them a scratch card,
 * a reward area, a prize image and three buttons, and holds the screen's view state as a bindable
 * property. The constructor hands the component, root and slot count to ViewDataBinding and then
 * stores the views. Setting the state is left abstract, so reacting to it is up to a subclass,
 * while getViewModel returns whatever was last stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.PaySuccessActivity;
import com.talletia.zmall.ui.wight.ScratchCardView;

public abstract class PaySuccessBinding extends ViewDataBinding {

    @Bindable
    protected PaySuccessActivity.PaySuccessViewState viewModel;

    @NonNull
    public final AppCompatButton closeButton;
    @NonNull
    public final AppCompatButton shareButton;
    @NonNull
    public final ScratchCardView scratchCard;
    @NonNull
    public final RelativeLayout resultLayout;
    @NonNull
    public final AppCompatButton backButton;
    @NonNull
    public final RelativeLayout rewardLayout;
    @NonNull
    public final ImageView prizeImage;
    @NonNull
    public final TextView rewardText;

    protected PaySuccessBinding(
            Object component,
            View root,
            int localFieldCount,
            RelativeLayout headerLayout,
            View messageContainer,
            AppCompatButton backButton,
            AppCompatButton shareButton,
            ImageView prizeImage,
            LinearLayout prizeContainer,
            AppCompatButton closeButton,
            RelativeLayout resultLayout,
            ScratchCardView scratchCard,
            RelativeLayout rewardLayout,
            TextView sloganText,
            TextView rewardText,
            LinearLayout totalContainer) {

        super(component, root, localFieldCount);
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.prizeImage = prizeImage;
        this.closeButton = closeButton;
        this.resultLayout = resultLayout;
        this.scratchCard = scratchCard;
        this.rewardLayout = rewardLayout;
        this.rewardText = rewardText;
    }

    @Nullable
    public PaySuccessActivity.PaySuccessViewState getViewModel() {
        return this.viewModel;
    }

    /**
     * Null is accepted, as the annotation states, in which case getViewModel returns null.
     */
    public abstract void setViewModel(@Nullable PaySuccessActivity.PaySuccessViewState viewModel);
}
