package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.talletia.zmall.ui.activity.AihuishouActivity;
import com.talletia.zmall.ui.activity.MyRecycleOrderActivity;
import com.talletia.zmall.ui.activity.RrxActivity;
import com.talletia.zmall.ui.activity.RrxWebViewActivity;
import com.talletia.zmall.ui.activity.TradeInActivity;
import com.talletia.zmall.ui.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.redirect.LinkRouter;

/** The trade-in page (m/aihuishou.html) and the Rrx promotion pages, opened by their links as a tap on them does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TradeInTest {

    private Application app;

    @Before
    public void signedIn() throws Exception {
        app = StartApp.signedIn();
    }

    private <T extends Activity> T next(Class<T> screen) throws Exception {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T page = Robolectric.buildActivity(screen, intent).setup().get();
        StartApp.settle(8);
        return page;
    }

    @Test
    public void theTradeInPageListsTheDevicesAndOpensADevicesAihuishouPageAndMyTradeIns() throws Exception {
        LinkRouter.openLink("m/aihuishou.html", app);
        TradeInActivity page = next(TradeInActivity.class);
        String shown = StartApp.shown(page.binding.recyclerDevices);
        assertTrue(shown, shown.contains("Axon 40 Ultra | 最高回收¥1800") && shown.contains("Red Magic 8 Pro | 最高回收¥2100"));

        OrderDetailsTest.tap(page.binding.recyclerDevices, "Red Magic 8 Pro");
        StartApp.settle(8);
        AihuishouActivity aihuishou = next(AihuishouActivity.class);
        assertEquals("https://m.aihuishou.example/zmall/product/32?uid=1", shadowOf(aihuishou.binding.webView).getLastLoadedUrl());

        page.binding.textTradeIn.performClick();
        next(MyRecycleOrderActivity.class);
    }

    @Test
    public void anRrxLinkSignsTheUserInToItsPageAndAnH5LinkOpensThePage() throws Exception {
        LinkRouter.openLink("https://www.ztemall.com/pages/rrx/index?app_key=zmall-rrx&h5_guid=g7&time_stamp=1700000000&sign=s1"
                + "&redirect=https%3A%2F%2Fh5.rrx.example%2Fv%2Fg7", app);
        next(RrxActivity.class);
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://h5.rrx.example/v/g7?h5_guid=g7&uid=1&time_stamp=1700000000", web.getStringExtra("url"));

        LinkRouter.openLink("http://h5.store.example/v/summer", app);
        RrxWebViewActivity page = next(RrxWebViewActivity.class);
        assertEquals("https://pages.store.example/v/summer", shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
