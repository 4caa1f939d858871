package b6;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talletia.zmall.R;
import com.talletia.zmall.api.entity.ThirdPartyShareInfo;
import com.talletia.zmall.ui.activity.ShareView;

import image.ImageLoader;

/**
 * 分享面板: the share's title and poster, and the channels (WeChat chat and moments, Weibo, copy link, save poster),
 * each handed to the page that opened it, a {@link ShareView}.
 */
public class ShareDialog extends Dialog {
    private final ThirdPartyShareInfo shareInfo;
    private final ShareView shareView;
    private ImageView posterView;

    public ShareDialog(Context context, int themeResId, ThirdPartyShareInfo shareInfo) {
        super(context, themeResId);
        this.shareInfo = shareInfo;
        this.shareView = (ShareView) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        ((TextView) findViewById(R.id.share_title)).setText(shareInfo.getTitle());
        posterView = findViewById(R.id.share_poster);
        boolean hasPoster = !TextUtils.isEmpty(shareInfo.getPoster());
        if (hasPoster) {
            ImageLoader.with(getContext()).load(shareInfo.getPoster()).into(posterView);
        }
        posterView.setVisibility(hasPoster ? View.VISIBLE : View.GONE);
        findViewById(R.id.share_save_poster).setVisibility(hasPoster ? View.VISIBLE : View.GONE);
        findViewById(R.id.share_wechat).setOnClickListener(v -> choose(() -> shareView.onPageShared("wx", 0, poster())));
        findViewById(R.id.share_moments).setOnClickListener(v -> choose(() -> shareView.onPageShared("pyq", 0, poster())));
        findViewById(R.id.share_weibo).setOnClickListener(v -> choose(() -> shareView.onPageReady(0, poster())));
        findViewById(R.id.share_copy_link).setOnClickListener(v -> choose(shareView::onPreparing));
        findViewById(R.id.share_save_poster).setOnClickListener(v -> choose(() -> shareView.onImageReady(poster())));
        findViewById(R.id.share_cancel).setOnClickListener(v -> choose(shareView::close));
    }

    private void choose(Runnable channel) {
        dismiss();
        channel.run();
    }

    /** The poster as shown, or null before it has loaded. */
    private Bitmap poster() {
        Drawable drawable = posterView.getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }
}
