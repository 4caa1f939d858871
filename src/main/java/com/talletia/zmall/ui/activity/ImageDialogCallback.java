/*
 * Listener for page thumbnails, a full image bitmap, page shares to a target, a preparing signal
 * and closing.
 */
package com.talletia.zmall.ui.activity;

import android.graphics.Bitmap;

public interface ImageDialogCallback {

    void onPageReady(int pageNo, Bitmap thumbnail);

    void onImageReady(Bitmap imageBitmap);

    void onPageShared(String target, int pageNo, Bitmap bitmap);

    void onPreparing();

    void close();
}
