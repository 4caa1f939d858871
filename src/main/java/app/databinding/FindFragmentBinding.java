/*
 * Keeps references to the views of a post item and the item view model bound to it. These include
 * several ImageViews, an ExpandableTextView, an image RecyclerView, a JzvdStd video player, text
 * views and grouping LinearLayouts. The class writes no view values; binding logic lives in an
 * implementing class.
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

import com.talletia.zmall.ui.fragment.home.FindFragment;
import com.talletia.zmall.ui.wight.ExpandableTextView;

public abstract class FindFragmentBinding extends ViewDataBinding {

    /**
     * Null until a value is assigned.
     */
    @Bindable
    protected FindFragment.BbsItemViewModel mViewModel;

    @NonNull
    public final ImageView imageAvatar;

    @NonNull
    public final ExpandableTextView textContent;

    @NonNull
    public final ImageView imageSingle;

    @NonNull
    public final LinearLayout layoutComment;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final LinearLayout layoutAttachment;

    @NonNull
    public final LinearLayout layoutLink;

    @NonNull
    public final LinearLayout layoutMedia;

    @NonNull
    public final RecyclerView recyclerImages;

    @NonNull
    public final TextView textAttachment;

    @NonNull
    public final TextView textLink;

    @NonNull
    public final TextView textSubtitle;

    @NonNull
    public final TextView textTitle;
    @NonNull
    public final JzvdStd videoPlayer;

    /**
     * Fields are picked by argument position. For LinearLayouts, layoutLink takes the first,
     * layoutContent the second, layoutMedia the third, layoutAttachment the fourth and
     * layoutComment the fifth. For ImageViews, imageAvatar takes the third and imageSingle the
     * fifth. For TextViews, textTitle takes the first, textAttachment the second, textLink the
     * third and textSubtitle the fourth.
     */
    protected FindFragmentBinding(Object obj, View view, int i, ImageView imageView, LinearLayout linearLayout,
                                 TextView textView, LinearLayout linearLayout2, ExpandableTextView expandableTextView, ImageView imageView2,
                                 LinearLayout linearLayout3, TextView textView2, ImageView imageView3, RelativeLayout relativeLayout,
                                 RelativeLayout relativeLayout2, LinearLayout linearLayout4, RecyclerView recyclerView, ImageView imageView4,
                                 LinearLayout linearLayout5, ImageView imageView5, TextView textView3, TextView textView4, JzvdStd jzvideoPlayerStandard) {
        super(obj, view, i);
        this.imageAvatar = imageView3;
        this.textContent = expandableTextView;
        this.imageSingle = imageView5;
        this.layoutComment = linearLayout5;
        this.layoutContent = linearLayout2;
        this.layoutAttachment = linearLayout4;
        this.layoutLink = linearLayout;
        this.layoutMedia = linearLayout3;
        this.recyclerImages = recyclerView;
        this.textAttachment = textView2;
        this.textLink = textView3;
        this.textSubtitle = textView4;
        this.textTitle = textView;
        this.videoPlayer = jzvideoPlayerStandard;
    }
}
