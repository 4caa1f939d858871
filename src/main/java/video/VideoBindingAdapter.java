package video;

import android.text.TextUtils;

import cn.jzvd.JzvdStd;
import image.ImageBindingAdapter;

/** Binds a post's video (url and poster) to a JzvdStd player. */
public class VideoBindingAdapter {
    public static void setVideoUrl(JzvdStd view, String url) {
        if (!TextUtils.isEmpty(url)) view.setUp(url, "");
    }

    public static void setVideoThumb(JzvdStd view, String url) {
        ImageBindingAdapter.loadImage(view.posterImageView, url);
    }
}
