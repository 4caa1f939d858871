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

    @Bindable
    protected FindFragment.BbsItemViewModel mViewModel;

    @NonNull
    public final ImageView imageAvatar;

    @NonNull
    public final ExpandableTextView textDescription;

    @NonNull
    public final ImageView imageShare;

    @NonNull
    public final LinearLayout layoutComments;

    @NonNull
    public final LinearLayout layoutDetail;

    @NonNull
    public final LinearLayout layoutFooter;

    @NonNull
    public final LinearLayout layoutHeader;

    @NonNull
    public final LinearLayout layoutMedia;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final TextView textCount;

    @NonNull
    public final TextView textPrimary;

    @NonNull
    public final TextView textSecondary;

    @NonNull
    public final TextView textTitle;
    @NonNull
    public final JzvdStd videoPlayer;

    protected FindFragmentBinding(Object obj, View view, int i, ImageView imageView, LinearLayout linearLayout,
                                 TextView textView, LinearLayout linearLayout2, ExpandableTextView expandableTextView, ImageView imageView2,
                                 LinearLayout linearLayout3, TextView textView2, ImageView imageView3, RelativeLayout relativeLayout,
                                 RelativeLayout relativeLayout2, LinearLayout linearLayout4, RecyclerView recyclerView, ImageView imageView4,
                                 LinearLayout linearLayout5, ImageView imageView5, TextView textView3, TextView textView4, JzvdStd jzvideoPlayerStandard) {
        super(obj, view, i);
        this.imageAvatar = imageView3;
        this.textDescription = expandableTextView;
        this.imageShare = imageView5;
        this.layoutComments = linearLayout5;
        this.layoutDetail = linearLayout2;
        this.layoutFooter = linearLayout4;
        this.layoutHeader = linearLayout;
        this.layoutMedia = linearLayout3;
        this.recyclerList = recyclerView;
        this.textCount = textView2;
        this.textPrimary = textView3;
        this.textSecondary = textView4;
        this.textTitle = textView;
        this.videoPlayer = jzvideoPlayerStandard;
    }
}
