package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.FindNewsViewActivity;
import com.talletia.zmall.ui.activity.GoodsDetailsActivity;
import com.talletia.zmall.ui.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.redirect.LinkRouter;
import config.AppConfig2;

/** Links as a tap on a banner, a widget or a web page opens them: LinkRouter turns each into its screen. */
@RunWith(RobolectricTestRunner.class)
public class LinkTest {
    private Application app;

    @Before
    public void startServer() throws Exception {
        AppConfig2.BASE_URL = ShopServer.start();
        ShopServer.reset();
        app = RuntimeEnvironment.getApplication();
        StartApp.prepareDevice(app);
    }

    private <T extends Activity> T open(String link, Class<T> screen) throws Exception {
        LinkRouter.openLink(link, app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T page = Robolectric.buildActivity(screen, intent).setup().get();
        StartApp.settle(4);
        return page;
    }

    @Test
    public void aWebLinkThatNoScreenTakesOpensInTheWebView() throws Exception {
        WebViewActivity page = open("https://help.store.example/faq.html", WebViewActivity.class);
        assertEquals("https://help.store.example/faq.html", shadowOf(page.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void aShopLinkOpensTheProductItsIdNamesAndABadProductIdOpensNothing() throws Exception {
        GoodsDetailsActivity page = open("https://www.ztemall.com/pages/item/detail?id=101&shop_id=5", GoodsDetailsActivity.class);
        assertEquals(101, page.itemId);
        assertFalse(LinkRouter.openLink("m/goodsdetail.html?itemid=abc", app));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aTelLinkOnAPageOpensTheDialerWithTheNumber() throws Exception {
        WebViewActivity page = open("https://help.store.example/contact.html", WebViewActivity.class);
        assertTrue(LinkRouter.openLink("tel:4000000000", page));
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void aMiniProgramLinkLaunchesItThroughWeChat() throws Exception {
        InvitationTest.installWeChat(app);
        LinkRouter.openLink("wxminiapp::pages/goods/detail?id=101", app);
        assertEquals("[/launchWXMiniprogram [YOUR_WECHAT_APP_ID, YOUR_MINI_PROGRAM_ID, pages/goods/detail?id=101, 0, ]]",
                InvitationTest.WeChatTokens.asked.toString());
    }

    @Test
    public void anArticleLinkShowsTheServersArticle() throws Exception {
        FindNewsViewActivity page = open("m/articaldetail.html?articleid=7", FindNewsViewActivity.class);
        assertEquals("Axon 50 Ultra goes on sale", page.binding.titleText.getText().toString());
        String html = shadowOf(page.binding.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.startsWith("<p>The Axon 50 Ultra is in the shop from today.</p><img style=max-width:100%"));
    }
}
