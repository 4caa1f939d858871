/*
 * Holds typed references to the views of a profile-style page: an avatar, two recycler views, a
 * tab background image, three action buttons, a task layout and a countdown area with its text. It
 * declares no bindable variable or setter, so a concrete subclass only has to locate the views and
 * pass them in the constructor's order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.ui.wight.RoundImageView;

public abstract class ProfileBinding extends ViewDataBinding {

    /**
     * This field is typed as a plain View, so callers get only View methods on it, such as setting
     * visibility.
     */
    @NonNull
    public final View countdownLayout;
    @NonNull
    public final RoundImageView avatarImage;
    @NonNull
    public final RecyclerView tabRecyclerView;
    @NonNull
    public final ImageView tabBgImage;
    @NonNull
    public final AppCompatButton participateBtn;
    @NonNull
    public final RecyclerView picRecyclerView;
    @NonNull
    public final AppCompatButton redeemBtn;
    @NonNull
    public final AppCompatButton studentAuthBtn;
    @NonNull
    public final RelativeLayout taskLayout;
    @NonNull
    public final TextView countdownText;

    /**
     * The parameter order is the contract with subclasses. tabRecyclerView and picRecyclerView
     * have the same type, so swapping them compiles but wires each list to the wrong view.
     */
    protected ProfileBinding(final Object o, final View view, final int n, final View countdownLayout, final RoundImageView avatarImage, final RecyclerView tabRecyclerView, final ImageView tabBgImage, final AppCompatButton participateBtn, final RecyclerView picRecyclerView, final AppCompatButton redeemBtn, final AppCompatButton studentAuthBtn, final RelativeLayout taskLayout, final TextView countdownText) {
        super(o, view, n);
        this.countdownLayout = countdownLayout;
        this.avatarImage = avatarImage;
        this.tabRecyclerView = tabRecyclerView;
        this.tabBgImage = tabBgImage;
        this.participateBtn = participateBtn;
        this.picRecyclerView = picRecyclerView;
        this.redeemBtn = redeemBtn;
        this.studentAuthBtn = studentAuthBtn;
        this.taskLayout = taskLayout;
        this.countdownText = countdownText;
    }
}
