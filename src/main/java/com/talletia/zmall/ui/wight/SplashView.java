package com.talletia.zmall.ui.wight;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.talletia.zmall.R;

/**
 * 开屏页：默认图或广告图，右上角“跳过”倒计时，时间到或点击跳过后回调 onDismissed，点击广告图回调 onImageClicked
 */
public class SplashView extends FrameLayout {

    public interface Callback {
        void onDismissed(SplashView v, boolean initiativeDismiss);

        void onImageClicked(String actionUrl);
    }

    private static SplashView current;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ImageView imageView;
    private final TextView skipView;
    private final Callback callback;
    private final int defaultImage;
    private int secondsLeft;
    private String linkUrl;
    private boolean finished;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (--secondsLeft <= 0) {
                finish(true, false);
            } else {
                showSeconds();
                handler.postDelayed(this, 1000);
            }
        }
    };

    private SplashView(Context context, int seconds, @DrawableRes int defaultImage, Callback callback) {
        super(context);
        this.secondsLeft = seconds;
        this.defaultImage = defaultImage;
        this.callback = callback;
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(defaultImage);
        imageView.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(linkUrl)) {
                finish(false, true);
            }
        });
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        skipView = new TextView(context);
        skipView.setOnClickListener(v -> finish(true, true));
        addView(skipView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        showSeconds();
    }

    public static void showSplash(Activity activity, ViewGroup container, int seconds, @DrawableRes int defaultImage, Callback callback) {
        current = new SplashView(activity, seconds, defaultImage, callback);
        container.addView(current, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        current.handler.postDelayed(current.tick, 1000);
    }

    public static void showAd(Activity activity, String imgUrl, String linkUrl) {
        if (current != null && !activity.isFinishing()) {
            current.linkUrl = linkUrl;
            Glide.with(activity).load(imgUrl).into(current.imageView);
        }
    }

    public static void showDefault(Activity activity) {
        if (current != null && !activity.isFinishing()) {
            current.linkUrl = null;
            current.imageView.setImageResource(current.defaultImage);
        }
    }

    public void dismiss() {
        handler.removeCallbacks(tick);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (current == this) {
            current = null;
        }
    }

    private void showSeconds() {
        skipView.setText(getResources().getString(R.string.splash_skip, secondsLeft));
    }

    private void finish(boolean dismissed, boolean initiative) {
        if (finished) {
            return;
        }
        finished = true;
        handler.removeCallbacks(tick);
        if (dismissed) {
            callback.onDismissed(this, initiative);
        } else {
            callback.onImageClicked(linkUrl);
        }
    }
}
