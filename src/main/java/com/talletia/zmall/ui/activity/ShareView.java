package com.talletia.zmall.ui.activity;

import android.graphics.Bitmap;

/** What the share dialog asks of its page: share to a WeChat channel or Weibo, copy the link, save the poster, close. */
public interface ShareView {
    /** WeChat: channel "wx" (chat) or "pyq" (moments); type 0 web page, 1 image, 2 mini program. */
    void onPageShared(String channel, int type, Bitmap shareBitmap);

    /** Weibo: channel 0 web page, 1 image. */
    void onPageReady(int channel, Bitmap shareBitmap);

    /** Copy the link. */
    void onPreparing();

    void close();

    /** Save the poster to the gallery. */
    void onImageReady(Bitmap bitmap);
}
