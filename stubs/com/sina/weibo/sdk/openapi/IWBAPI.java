// Stands in for the Sina Weibo SDK (see auth/AuthInfo): hands a share to the Weibo app's composer and reads back how it ended.
package com.sina.weibo.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;

public class IWBAPI {
    /** The Weibo app's package, and the result extra its composer answers with: "ok", "cancel" or an error message. */
    public static final String WEIBO_PACKAGE = "com.sina.weibo";
    public static final String EXTRA_RESULT = "weibo.share.result";
    static final int REQUEST_SHARE = 0x3c1;

    private final Context context;
    private AuthInfo authInfo;

    IWBAPI(Context context) { this.context = context; }

    public void registerApp(Context context, AuthInfo authInfo) { this.authInfo = authInfo; }

    public void setLoggerEnable(boolean enable) {}

    public boolean isWBAppInstalled() {
        try {
            context.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens the Weibo app's composer with the message; the result comes back to the activity's onActivityResult. */
    public void shareMessage(Activity activity, WeiboMultiMessage message, boolean clientOnly) {
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(WEIBO_PACKAGE).putExtra("app_key", authInfo.getAppKey());
        if (message.mediaObject != null) {
            intent.setType("text/plain").putExtra(Intent.EXTRA_TITLE, message.mediaObject.title)
                    .putExtra(Intent.EXTRA_TEXT, message.mediaObject.actionUrl);
        } else if (message.imageObject != null) {
            intent.setType("image/png").putExtra("image_data", message.imageObject.imageData);
        }
        activity.startActivityForResult(intent, REQUEST_SHARE);
    }

    public void doResultIntent(Intent data, WbShareCallback callback) {
        String result = data == null ? "cancel" : data.getStringExtra(EXTRA_RESULT);
        if ("ok".equals(result)) {
            callback.onComplete();
        } else if (result == null || "cancel".equals(result)) {
            callback.onCancel();
        } else {
            callback.onError(new UiError(-1, result));
        }
    }
}
