package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.content.Intent;
import android.widget.TextView;

import com.sina.weibo.sdk.openapi.IWBAPI;
import com.talletia.zmall.ui.activity.InvitationActivity;
import com.talletia.zmall.ui.activity.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.redirect.LinkRouter;
import b6.ShareDialog;
import bus.EventBus;
import event.ShareSuccessEvent;

@RunWith(RobolectricTestRunner.class)
public class InvitationTest {

    @Test
    public void invitingSharesTheInvitationLinkWithTheInvitersSession() throws Exception {
        Application app = StartApp.signedIn();

        // the find tab's banner (m/share.html) opens the invitation page: its title, share text and invite button
        LinkRouter.openLink("m/share.html", app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(InvitationActivity.class.getName(), intent.getComponent().getClassName());
        InvitationActivity invitation = Robolectric.buildActivity(InvitationActivity.class, intent).setup().get();
        StartApp.settle(8);
        assertEquals("Invite friends", invitation.getTitle().toString());
        assertEquals("Invite a friend: you both get 50 points", invitation.binding.firstTextView.getText().toString());
        assertEquals(1, invitation.binding.recyclerView.getAdapter().getItemCount());

        // invite: the share screen's dialog with the invitation's title; copy link puts the link with the inviter's session
        ShareActivity share = invite(app, invitation);
        ShareDialog dialog = (ShareDialog) ShadowDialog.getLatestDialog();
        assertEquals("Join me on ZMall", ((TextView) dialog.findViewById(R.id.share_title)).getText().toString());
        dialog.findViewById(R.id.share_copy_link).performClick();
        assertEquals("https://www.mall.example/pages/invite?sid=demo-token&tp=url",
                app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Link copied", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isFinishing());

        // save the poster: the phone first asks for access to pictures; with it, the shown poster goes into the gallery
        share = invite(app, invitation);
        ((ShareDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.share_save_poster).performClick();
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadowOf(share).getLastRequestedPermission().requestedPermissions[0]);
        File posters = new File(Environment.getExternalStorageDirectory(), "Pictures/Poster");
        assertFalse(posters.exists());
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        share = invite(app, invitation);
        ((ShareDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.share_save_poster).performClick();
        assertEquals("保存图片到相册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, posters.list().length);
        assertEquals(Uri.fromFile(posters.listFiles()[0]), shadowOf(app).getBroadcastIntents().get(0).getData());
        assertTrue(share.isFinishing());

        // WeChat on a phone without it: told so, nothing shared
        share = invite(app, invitation);
        ((ShareDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.share_wechat).performClick();
        assertEquals("WeChat is not installed", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isFinishing());

        // Weibo: told when it is not installed; on a phone with it, its composer gets the link and its answer is shown
        share = invite(app, invitation);
        ((ShareDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.share_weibo).performClick();
        assertEquals("Weibo is not installed", ShadowToast.getTextOfLatestToast());
        PackageInfo weibo = new PackageInfo();
        weibo.packageName = IWBAPI.WEIBO_PACKAGE;
        shadowOf(app.getPackageManager()).installPackage(weibo);
        share = invite(app, invitation);
        ((ShareDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.share_weibo).performClick();
        StartApp.settle(4);
        Intent composer = shadowOf(share).getNextStartedActivityForResult().intent;
        assertEquals("https://www.mall.example/pages/invite?sid=demo-token&tp=url", composer.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(share).receiveResult(composer, Activity.RESULT_OK, new Intent().putExtra(IWBAPI.EXTRA_RESULT, "ok"));
        assertEquals("Shared", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isFinishing());

        // a phone with WeChat (its package signed as the SDK expects, its token provider): the link goes to WeChat, the share ends in ShareSuccessEvent
        installWeChat(app);
        List<ShareSuccessEvent> shared = new ArrayList<>();
        EventBus.getInstance().toObservable(ShareSuccessEvent.class).subscribe(shared::add);
        share = invite(app, invitation);
        ((ShareDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.share_wechat).performClick();
        StartApp.settle(4);
        Intent toWeChat = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm.plugin.base.stub.WXEntryActivity", toWeChat.getComponent().getClassName());
        assertEquals("https://www.mall.example/pages/invite?sid=demo-token&tp=url", toWeChat.getStringExtra("_wxwebpageobject_webpageUrl"));
        assertEquals(1, shared.size());
        assertTrue(share.isFinishing());
    }

    /** WeChat on the phone: its package signed as the SDK checks, and its provider. */
    static void installWeChat(Application app) throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        shadowOf(app.getPackageManager()).installPackage(weChat);
        WeChatTokens.asked.clear();
        Robolectric.setupContentProvider(WeChatTokens.class, "com.tencent.mm.sdk.comm.provider");
    }

    /** WeChat's provider on the phone: keeps what the SDK asks it and hands the SDK a token for its request. */
    public static class WeChatTokens extends ContentProvider {
        static final List<String> asked = new ArrayList<>();
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            asked.add(uri.getPath() + " " + Arrays.toString(args));
            MatrixCursor tokens = new MatrixCursor(new String[]{"token"});
            tokens.addRow(new Object[]{"token-for-" + args[0]});
            return tokens;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private static ShareActivity invite(Application app, InvitationActivity invitation) throws Exception {
        invitation.binding.secondTextView.performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), intent.getComponent().getClassName());
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        StartApp.settle(4);
        return share;
    }
}
