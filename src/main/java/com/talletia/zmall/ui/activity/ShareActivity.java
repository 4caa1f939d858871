/*
 * Runs a share flow for a ThirdPartyShareInfo. onCreate validates the injected info, finalises the
 * link, sets up the WeChat and Weibo SDK handles and then shows a share dialog. The ShareView
 * callbacks then drive one action: send to WeChat, send to Weibo, copy the link, or save a poster
 * image. Every path ends by finishing the activity, as does cancelling the dialog. Poster images
 * come from the image loader, fall back to a bundled placeholder, and are turned into JPEG bytes
 * by compressBitmap.
 */
package com.talletia.zmall.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import b6.ShareDialog;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talletia.zmall.R;
import com.talletia.zmall.ZMallApplication;
import com.talletia.zmall.api.entity.ThirdPartyShareInfo;

import bus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import javax.inject.Inject;

import image.ImageLoader;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

import config.AppConfig2;

import com.alibaba.android.arouter.launcher.ARouter;

import cache.MemCacheInfo;

import event.ShareSuccessEvent;

@Route(path = "/invitation/share")
public class ShareActivity extends Activity implements ShareView {

    /**
     * Filled by ARouter injection in onCreate from the intent extra; when it is null, onCreate
     * shows a failure toast and closes.
     */
    @Autowired
    ThirdPartyShareInfo shareInfo;
    ShareDialog shareDialog;
    /**
     * Injected by the application component in onCreate; only its session id is used, as the sid
     * query parameter.
     */
    @Inject
    MemCacheInfo presenter;
    IWXAPI wxApi;
    private IWBAPI wbApi;
    /**
     * Holds the bitmap to save while a storage permission request is pending;
     * onRequestPermissionsResult consumes and clears it.
     */
    private Bitmap pendingBitmap;
    /**
     * Set to this activity in onCreate and used for toasts and for building the dialog.
     */
    Context context;

    /**
     * Appends the current time in milliseconds to the type, so "img" becomes "img" followed by the
     * millisecond count; a null type yields only the digits.
     */
    public static String buildTransactionId(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * type selects the WeChat message: 1 shares the supplied bitmap as an image, 2 sends a mini
     * program card, and any other value sends a web page. channel selects the chat scene inside
     * sendWeChatMessage.
     */
    @Override
    public void onPageShared(String channel, int type, Bitmap shareBitmap) {
        // If WeChat is not installed, the activity closes after a toast and nothing is sent.
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(context, R.string.wx_not_install, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if(!TextUtils.isEmpty(shareInfo.getPoster())) {
            // An image share uses the bitmap the caller supplied rather than the poster.
            if (type == 1) {
                sendWeChatMessage(channel, type, shareBitmap);
            } else {
                ImageLoader.with(ShareActivity.this).load(shareInfo.getPoster()).into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        Bitmap bitmap = ((BitmapDrawable)resource).getBitmap();
                        // Type 0, a web page card, gets a 150x150 scaled thumbnail; other types
                        // keep the full poster bitmap.
                        if (type == 0) {
                            Bitmap small=Bitmap.createScaledBitmap(bitmap,150,150,true);
                            sendWeChatMessage(channel, type, small);
                        } else {
                            sendWeChatMessage(channel, type, bitmap);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // A poster that fails to load falls back to the bundled placeholder, so
                        // the share still goes out.
                        Bitmap placeHolderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.share_placeholder);
                        sendWeChatMessage(channel, type, placeHolderBitmap);
                    }
                });
            }
        } else {
            // With no poster URL at all, the placeholder is used directly.
            Bitmap placeHolderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.share_placeholder);
            sendWeChatMessage(channel, type, placeHolderBitmap);
        }
    }

    /**
     * Channel 1 shares the supplied bitmap as a Weibo image. Any other channel loads the poster
     * scaled to 150x150, which becomes a web page thumbnail for channel 0 and a plain image
     * otherwise, as decided in sendWeiboMessage.
     */
    @Override
    public void onPageReady(int channel, Bitmap shareBitmap) {
        if (!wbApi.isWBAppInstalled()){
            Toast.makeText(context, R.string.wb_not_install, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if(!TextUtils.isEmpty(shareInfo.getPoster())) {
            if (channel == 1) {
                sendWeiboMessage(shareBitmap, channel);
            } else {
                ImageLoader.with(ShareActivity.this).load(shareInfo.getPoster()).into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        Bitmap image = Bitmap.createScaledBitmap(((BitmapDrawable)resource).getBitmap(),150, 150, true);
                        sendWeiboMessage(image, channel);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // A failed poster load shares the placeholder instead, so the Weibo flow
                        // still reaches a result.
                        Bitmap placeHolderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.share_placeholder);
                        sendWeiboMessage(placeHolderBitmap, channel);
                    }
                });
            }
        }else {
            Bitmap placeHolderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.share_placeholder);
            sendWeiboMessage(placeHolderBitmap, channel);
        }
    }
    @Override
    public void onPreparing() {
        //复制链接到剪贴板
        ClipboardManager verifyClipboardManager = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The link is the one already extended in onCreate, so a non-task share copies it with sid
        // and tp appended.
        verifyClipboardManager.setPrimaryClip(ClipData.newPlainText(      "text", shareInfo.getH5href()));
        Toast.makeText(ShareActivity.this, R.string.share_copy_link, Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Channel 0 builds a web page object with a fresh random identify value, title, description,
     * JPEG thumbnail and link. Any other channel shares the bitmap itself. The outcome arrives
     * later through onActivityResult.
     */
    private void sendWeiboMessage(Bitmap image, int channel) {
        WeiboMultiMessage message = new WeiboMultiMessage();
        if(channel == 0){
            WebpageObject mediaObject = new WebpageObject();
            mediaObject.identify = UUID.randomUUID().toString();
            mediaObject.title = shareInfo.getTitle();
            mediaObject.description = shareInfo.getDesc();
            mediaObject.thumbData = compressBitmap(image);
            mediaObject.actionUrl = shareInfo.getH5href();
            mediaObject.defaultText = "分享网页";
            message.mediaObject = mediaObject;
        } else{
            ImageObject imageObject = new ImageObject();
            imageObject.setImageData(image);
            message.imageObject = imageObject;
        }
        wbApi.shareMessage(this, message, wbApi.isWBAppInstalled());
    }

    /**
     * Builds one request according to type and sends it. Every path finishes the activity, and a
     * ShareSuccessEvent is posted only when sendReq returns true.
     */
    private void sendWeChatMessage(String channel, int type, Bitmap image) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        boolean flag = false;
        if (type == 1) {
            WXImageObject imageObject = new WXImageObject();
            imageObject.imageData = compressBitmap(image);;
            WXMediaMessage msg = new WXMediaMessage(imageObject);
            req.transaction = buildTransactionId("img");
            req.message = msg;
        }
        else if (type == 2) {
            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            miniProgramObj.webpageUrl = shareInfo.getH5href(); // 兼容低版本的网页链接
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
            miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
            msg.title = shareInfo.getTitle(); // 小程序消息title
            msg.description = shareInfo.getDesc(); // 小程序消息desc
            msg.thumbData = compressBitmap(image); // 小程序消息封面图片
            req.message = msg;
            // The mini program card always goes to the chat scene and returns early. channel is
            // therefore ignored for it, and no transaction id is set.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            if(wxApi.sendReq(req)) {
                EventBus.getInstance().post(new ShareSuccessEvent());
            }
            finish();
            return;
        }
        else {
            WXWebpageObject webPage = new WXWebpageObject();
            webPage.webpageUrl = shareInfo.getH5href();
            WXMediaMessage msg = new WXMediaMessage(webPage);
            msg.title = shareInfo.getTitle();
            msg.description = shareInfo.getDesc();
            msg.thumbData = compressBitmap(image);
            req.transaction = buildTransactionId("webpage");
            req.message = msg;
        }

        // Only "wx" (chat) and "pyq" (timeline) send anything. Any other channel leaves flag
        // false, so nothing is sent or posted, yet the activity still closes.
        if ("wx".equals(channel)) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
            flag = wxApi.sendReq(req);
        } else if ("pyq".equals(channel)) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
            flag = wxApi.sendReq(req);
        }
        if(flag) {
            EventBus.getInstance().post(new ShareSuccessEvent());
        }
        finish();
    }

    /**
     * 展示分享选项窗口
     */
    private void showShareDialog() {
        // The dialog receives shareInfo after onCreate has finalised its link; cancelling the
        // dialog closes the activity.
        shareDialog = new ShareDialog(context, R.style.dialog, shareInfo);
        shareDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        shareDialog.show();
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void onImageReady(Bitmap bitmap) {
        // On Android 13 and later the code needs READ_MEDIA_IMAGES; on versions 6 to 12 it needs
        // WRITE_EXTERNAL_STORAGE. When the permission is missing, the bitmap is parked and
        // requested under code 1000. The method then returns without finishing so the permission
        // result can resume it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            if(checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                pendingBitmap = bitmap;
                requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO},
                        1000);
                return;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
                pendingBitmap = bitmap;
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
                return;
            }
        }
        FileOutputStream fos = null;
        try {
            // Saves under Pictures/Poster on external storage, creating the folder on first use.
            // The millisecond timestamp gives each save a new file name.
            File dirFile = new File(Environment.getExternalStorageDirectory(), "Pictures/Poster");
            if(!dirFile.exists()){
                dirFile.mkdirs();
            }
            File file = new File(dirFile, "zmall_" + System.currentTimeMillis() + ".jpg");
            if(!file.exists()){
                file.createNewFile();
            }
            fos = new FileOutputStream(file);
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                fos.flush();
                Uri uri = Uri.fromFile(file);
                // 通知更新相册
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                sendBroadcast(intent);
                Toast.makeText(this, "保存图片到相册成功", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any failure is only printed. The stream is closed in finally, and the activity
            // finishes either way.
            e.printStackTrace();
        }finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        finish();
    }

    /**
     * Encodes the bitmap as JPEG at quality 85 into memory. A null bitmap or an encoding exception
     * returns null, which callers store as thumbnail or image data.
     */
    public byte[] compressBitmap(Bitmap binary) {
        if (binary == null) {
            return null;
        }
        byte[] result = null;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            binary.compress(Bitmap.CompressFormat.JPEG, 85, baos);
            result = baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 1000) {
            return;
        }
        // The parked bitmap is taken and cleared before the retry, so a later unrelated result
        // cannot reuse it.
        Bitmap bitmap = pendingBitmap;
        pendingBitmap = null;
        // Only the first grant result is checked. A denial, an empty result array or a missing
        // parked bitmap closes the activity.
        if (bitmap != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onImageReady(bitmap);
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every returned result is passed to the Weibo SDK. Each of its three outcomes shows a
        // toast and closes the activity.
        wbApi.doResultIntent(data, new WbShareCallback() {
            @Override
            public void onComplete() {
                Toast.makeText(ShareActivity.this, R.string.share_success, Toast.LENGTH_SHORT).show();
                finish();
            }
            @Override
            public void onError(UiError error) {
                Toast.makeText(ShareActivity.this, R.string.share_fail, Toast.LENGTH_SHORT).show();
                finish();
            }
            @Override
            public void onCancel() {
                Toast.makeText(ShareActivity.this, R.string.share_cancel, Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // The component must inject presenter, and ARouter must fill shareInfo, before the null
        // check below.
        ZMallApplication.getInstance().getComponent().inject(this);
        ARouter.getInstance().inject(this);
        findViewById(R.id.share_content);
        context=this;
        if( shareInfo==null) {
            Toast.makeText(this, R.string.h5_share_failed, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Any SDK setup failure is printed, and the flow continues to the link handling and
        // dialog.
        try {
            // 1) 微博分享
            AuthInfo wxAuthInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://store.example",
                    "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
            wbApi = WBAPIFactory.createWBAPI(this);
            wbApi.registerApp(this, wxAuthInfo);
            wbApi.setLoggerEnable(true);
            // 2) 微信分享
            wxApi =  WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }catch (Exception e){
            e.printStackTrace();
        }
        // An empty link falls back to the configured default share address.
        if (TextUtils.isEmpty(shareInfo.getH5href())) {
            shareInfo.setH5href(AppConfig2.defaultShareUrl);
        }
        //非任务分享时，给链接添加相关参数
        if (!shareInfo.isTaskShare()) {
            // For example, a link with no query ends up followed by "?sid=" plus the session id
            // and "&tp=url".
            Uri.Builder builder = Uri.parse(shareInfo.getH5href()).buildUpon();
            builder.appendQueryParameter("sid", presenter.getSessionId().toString());
            builder.appendQueryParameter("tp", "url");
            shareInfo.setH5href(builder.toString());
        }
        // The dialog is shown last so that it sees the final link.
        showShareDialog();
    }
}
