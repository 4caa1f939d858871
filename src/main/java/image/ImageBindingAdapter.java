package image;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads images into ImageViews (one method per name the bindings use). */
public class ImageBindingAdapter {
    public static void loadImage(ImageView view, String url) { loadImage(view, url, 0); }

    public static void loadImage(ImageView view, String url, int placeholder) {
        if (TextUtils.isEmpty(url)) {
            if (placeholder != 0) view.setImageResource(placeholder);
            return;
        }
        Glide.with(view).load(url).placeholder(placeholder).into(view);
    }

    public static void setImageUrl(ImageView view, String url) { loadImage(view, url); }

    public static void bindImage(ImageView view, String url) { loadImage(view, url); }

    public static void imageUrl(ImageView view, String url) { loadImage(view, url); }

    public static void avatarUrl(ImageView view, String url) { Glide.with(view).load(url).circleCrop().into(view); }

    public static void loadAvatar(ImageView view, String url) { avatarUrl(view, url); }

    public static void setAvatarUrl(ImageView view, String url) { avatarUrl(view, url); }

    public static void setIcon(ImageView view, String url, int placeholder) { loadImage(view, url, placeholder); }

    public static void setImage(ImageView view, String url, int placeholder) { loadImage(view, url, placeholder); }

    public static void setImage(ImageView view, String url, Drawable placeholder) {
        Glide.with(view).load(url).placeholder(placeholder).into(view);
    }

    public static void loadImageWithCount(ImageView view, String url, int count) { loadImage(view, url); }

    public static void loadImageWithVisibility(ImageView view, String url, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) loadImage(view, url);
    }

    public static void setImageResource(ImageView view, Integer resId) {
        if (resId != null) view.setImageResource(resId);
    }
}
