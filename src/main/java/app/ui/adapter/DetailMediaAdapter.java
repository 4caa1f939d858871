/*
 * Binds a product detail media list with two item types. Type 1 is a video player whose poster
 * comes from the item's image URL. Type 2 is a plain image that opens a full-screen image viewer
 * when tapped. For both types, the drawable is loaded into a custom target so its intrinsic size
 * can set the view's layout size before it is shown. Videos take the screen width minus two
 * margins, and images are capped at a fixed height and at that same width. The image click handler
 * rebuilds the list of image URLs from the whole adapter data on every tap.
 */
package app.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jzvd.JzvdStd;

import com.talletia.zmall.api.entity.GoodsBannerItem;
import com.talletia.zmall.ui.activity.ScreenShootActivity;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import base.BaseViewHolder;
import base.MultiItemAdapter;
import display.DisplayUtil;

public class DetailMediaAdapter extends MultiItemAdapter<GoodsBannerItem, BaseViewHolder> {
    public DetailMediaAdapter(List<GoodsBannerItem> list) {
        super(list);
        // These keys must match the values of GoodsBannerItem.getItemType that convert checks;
        // items of any other type are left unbound.
        addItemType(1, 2131492985);
        addItemType(2, 2131492984);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsBannerItem item) {
        int type = item.getItemType();
        if (type == 1) {
            JzvdStd video = (JzvdStd) holder.getView(2131297252);
            video.setUp(item.getVideoUrl(), null);
            // A custom target is used instead of loading straight into a view, because the
            // poster's size is needed to size the player.
            ImageLoader.with(context).load(item.getImageUrl()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    if (resource == null) {
                        return;
                    }
                    int width = resource.getIntrinsicWidth();
                    int height = resource.getIntrinsicHeight();
                    int videoWidth = context.getResources().getDisplayMetrics().widthPixels - 2 * context.getResources().getDimensionPixelSize(2131165357);
                    // Keeps the poster's aspect ratio. For example, a 1080 px screen with a 30 px
                    // margin gives videoWidth 1020, and an 800x600 poster then gives videoHeight
                    // 1020*600/800 = 765.
                    int videoHeight = videoWidth * height / width;
                    // The cast requires the player's layout params to be RelativeLayout params. If
                    // there are no params, the size is left unchanged and only the poster is set.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) (video.getLayoutParams());
                    if (params != null) {
                        params.width = videoWidth;
                        params.height = videoHeight;
                        video.setLayoutParams(params);
                    }
                    video.posterImageView.setImageDrawable(resource);
                }
            });
        } else if (type == 2) {
            ImageView image = (ImageView) holder.getView(com.talletia.zmall.R.id.image);
            ImageLoader.with(context).load(item.getImageUrl()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    if (resource == null) {
                        return;
                    }
                    int width = resource.getIntrinsicWidth();
                    int height = resource.getIntrinsicHeight();
                    int maxHeight = DisplayUtil.dpToPx(context, 336);
                    // The width is first scaled so the image is exactly maxHeight tall; for
                    // example, a 400x800 image with maxHeight 1000 gives imageWidth 500, which is
                    // used as-is when it fits.
                    int imageWidth = width * maxHeight / height;
                    int maxWidth = context.getResources().getDisplayMetrics().widthPixels - 2 * context.getResources().getDimensionPixelSize(2131165357);
                    int imageHeight = maxHeight;
                    // When the image is too wide for the screen, the width is clamped and the
                    // height is recomputed from it. For example, 1200x600 with maxWidth 1020 gives
                    // 1020x510.
                    if (imageWidth > maxWidth) {
                        imageWidth = maxWidth;
                        imageHeight = height * maxWidth / width;
                    }
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) (image.getLayoutParams());
                    if (params != null) {
                        params.width = imageWidth;
                        params.height = imageHeight;
                        image.setLayoutParams(params);
                    }
                    image.setImageDrawable(resource);
                }
            });
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list is read at tap time, so it reflects the adapter data as it is now
                    // rather than as it was at bind time.
                    List<GoodsBannerItem> list = getData();
                    ArrayList<String> imageUrls = new ArrayList<>();
                    boolean useVideo = false;
                    int count = list.size();
                    for (int i = 0; i < count; i++) {
                        GoodsBannerItem temp = list.get(i);
                        if (temp.getItemType() == 1) {
                            useVideo = true;
                        } else {
                            imageUrls.add(temp.getImageUrl());
                        }
                    }

                    // This index is taken in the full list, which still counts any video item.
                    int position = list.indexOf(item);
                    // the video item is not part of the image list
                    if (useVideo) {
                        position--;
                    }
                    // For example, with data [video, image A, image B], tapping B turns position 2
                    // into 1, which is B's index in imageUrls [A, B].
                    ScreenShootActivity.show(context, position, imageUrls);
                }
            });
        }
    }
}
