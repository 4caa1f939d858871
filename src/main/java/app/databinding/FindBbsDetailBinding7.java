/*
 * Abstract binding for a detail layout that shows a title, author, time, cover image, video
 * player, comment RecyclerView and like/share icons with counters, backed by a bindable
 * FindBbsDetailActivity.FindBbsDetailViewModel. The constructor copies eleven of the views it
 * receives into public final fields. The first ImageView and the two RelativeLayout arguments are
 * not stored, so they can be reached only through the root view. A subclass implements
 * setViewModel, and getViewModel returns the stored model as is.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.talletia.zmall.ui.activity.FindBbsDetailActivity;

public abstract class FindBbsDetailBinding7 extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RecyclerView commentList;
    @NonNull
    public final TextView likeCount;
    @NonNull
    public final TextView shareCount;

    // data
    @Bindable
    protected FindBbsDetailActivity.FindBbsDetailViewModel mViewModel;

    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView coverView;
    /**
     * Kept as the concrete JzvdStd type, so callers can use the player's own methods without a
     * cast.
     */
    @NonNull
    public final JzvdStd videoPlayer;
    @NonNull
    public final TextView authorView;
    @NonNull
    public final TextView timeView;

    @NonNull
    public final ImageView likeIcon;
    @NonNull
    public final ImageView shareIcon;

    protected FindBbsDetailBinding7(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView1,
                                    LinearLayout contentLayout1, TextView titleView1, TextView authorView1, TextView timeView1,
                                    ImageView coverView1, RelativeLayout likeLayout, RelativeLayout shareLayout,
                                    RecyclerView commentList1, ImageView likeIcon1, ImageView shareIcon1, TextView likeCount1,
                                    TextView shareCount1, JzvdStd videoPlayer1) {
        // ViewDataBinding has to receive the component, root and local field count before the view
        // fields are filled.
        super(_bindingComponent, _root, _localFieldCount);

        // Each field is taken from the argument in its own position, so changing the parameter
        // order changes which view every field refers to.
        contentLayout = contentLayout1;
        titleView = titleView1;
        authorView = authorView1;
        timeView = timeView1;
        coverView = coverView1;
        commentList = commentList1;
        likeIcon = likeIcon1;
        shareIcon = shareIcon1;
        likeCount = likeCount1;
        shareCount = shareCount1;
        videoPlayer = videoPlayer1;
    }

    /**
     * Accepts null; the subclass decides how the model is stored and when the views refresh.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable FindBbsDetailActivity.FindBbsDetailViewModel viewModel);

    @androidx.annotation.Nullable
    public FindBbsDetailActivity.FindBbsDetailViewModel getViewModel() {
        return mViewModel;
    }
}
