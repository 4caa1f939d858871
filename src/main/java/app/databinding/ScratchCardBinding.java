/*
 * Abstract binding for a scratch-card layout that exposes twelve views and holds a bindable
 * ScratchCardActivity.ScratchCardActions. Ten of the view fields are filled from constructor
 * arguments, and countdownLayout and countdownText are looked up on the root by id because no
 * argument carries them. The scratchPanelLayout, coverImage1, coverLayout and
 * aftScratchPanelLayout arguments are not stored. A subclass implements setViewModel, and
 * getViewModel returns the stored reference.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talletia.zmall.ui.activity.ScratchCardActivity;
import com.talletia.zmall.ui.wight.ScratchCardView;

public abstract class ScratchCardBinding extends ViewDataBinding {
    /**
     * Null until a subclass stores the actions object.
     */
    @Bindable
    protected ScratchCardActivity.ScratchCardActions mViewModel;
    @NonNull
    public final RelativeLayout cardLayout;
    @NonNull
    public final RelativeLayout resultLayout;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView closeView;
    @NonNull
    public final ImageView prizeView;
    @NonNull
    public final TextView resultView;
    @NonNull
    public final AppCompatButton startButton;
    @NonNull
    public final TextView tipView;
    @NonNull
    public final ScratchCardView scratchView;
    @NonNull
    public final View countdownLayout;
    @NonNull
    public final TextView countdownText;

    protected ScratchCardBinding(Object _bindingComponent, View _root, int _localFieldCount, View scratchPanelLayout
            , ImageView backgroundImage1, ImageView coverImage1, ImageView prizeView1, TextView tipView1, AppCompatButton button, RelativeLayout cardLayout1,
                                 ImageView scratchOverImage, RelativeLayout coverLayout, ScratchCardView scratchView1,
                                 RelativeLayout aftScratchPanelLayout, TextView aftScratchHintView, RelativeLayout resultLayout1, TextView closeView1) {
        // The superclass receives the root before the findViewById lookups below, which search
        // that root's hierarchy.
        super(_bindingComponent, _root, _localFieldCount);

        cardLayout = cardLayout1;
        resultLayout = resultLayout1;
        backgroundImage = backgroundImage1;
        // coverImage is taken from the scratchOverImage argument, not from coverImage1.
        coverImage = scratchOverImage;
        closeView = closeView1;
        prizeView = prizeView1;
        // resultView comes from the aftScratchHintView argument.
        resultView = aftScratchHintView;
        startButton = button;
        tipView = tipView1;
        scratchView = scratchView1;
        // findViewById returns null when the root's hierarchy has no view with that id, so these
        // two fields can be null for a layout without them.
        countdownLayout = _root.findViewById(com.talletia.zmall.R.id.countdown_layout);
        countdownText = _root.findViewById(com.talletia.zmall.R.id.countdown_text);
    }

    /**
     * Accepts null; storage and refresh belong to the subclass.
     */
    public abstract void setViewModel(@Nullable ScratchCardActivity.ScratchCardActions viewModel);

    @Nullable
    public ScratchCardActivity.ScratchCardActions getViewModel() {
        return mViewModel;
    }

}
