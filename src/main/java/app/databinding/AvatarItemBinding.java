package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.wight.RoundImageViewUtil;

public abstract class AvatarItemBinding extends ViewDataBinding {


    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final RoundImageViewUtil leftAvatar;

    @NonNull
    public final RoundImageViewUtil rightAvatar;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    protected AvatarItemBinding(Object component, View root, int localFieldCount,
                                LinearLayout container,
                                View rootView,
                                TextView titleView,
                                TextView subtitleView,
                                RoundImageViewUtil leftAvatar,
                                RoundImageViewUtil rightAvatar,
                                LinearLayout labelLayout,
                                TextView labelOne,
                                TextView labelTwo,
                                TextView labelThree,
                                TextView labelFour) {
        super(component, root, localFieldCount);
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.leftAvatar = leftAvatar;
        this.rightAvatar = rightAvatar;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }
}
