package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.TextView;

import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.InvitationActivity;
import com.talletia.zmall.ui.activity.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.redirect.LinkRouter;
import b6.ShareDialog;
import config.AppConfig2;

@RunWith(RobolectricTestRunner.class)
public class InvitationTest {

    @Test
    public void invitingSharesTheInvitationLinkWithTheInvitersSession() throws Exception {
        AppConfig2.BASE_URL = ShopServer.start();
        ShopServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        StartApp.prepareDevice(app);
        ((ZMallApplication) app).preferenceStore.put("userId", 1L);
        ((ZMallApplication) app).preferenceStore.put("token", "demo-token");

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

        // WeChat on a phone without it: told so, nothing shared
        share = invite(app, invitation);
        ((ShareDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.share_wechat).performClick();
        assertEquals("WeChat is not installed", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isFinishing());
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
