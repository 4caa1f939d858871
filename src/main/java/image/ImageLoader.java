package image;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.talletia.common.pic.PicRequestManager;

/** The app's GlideApp: image requests through Glide with the app's module (com.talletia.common.pic). */
public final class ImageLoader {
    private ImageLoader() {}

    public static PicRequestManager with(Context context) { return (PicRequestManager) Glide.with(context); }
    public static PicRequestManager with(Activity activity) { return (PicRequestManager) Glide.with(activity); }
    public static PicRequestManager with(Fragment fragment) { return (PicRequestManager) Glide.with(fragment); }
    public static PicRequestManager with(View view) { return (PicRequestManager) Glide.with(view); }
}
