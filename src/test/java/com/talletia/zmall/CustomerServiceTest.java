package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;

import com.talletia.zmall.api.entity.ConsultBaseInfo;
import com.talletia.zmall.api.entity.ConsultConfigInfo;
import com.talletia.zmall.api.entity.ConsultTradeInfo;
import com.talletia.zmall.api.entity.ConsultUserInfo;
import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.ConsultWebViewActivity;
import com.talletia.zmall.ui.activity.FindNewsViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig2;
import router.Router;

@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {

    @Test
    public void theChatPageGetsTheUsersInfoThroughItsBridgeAndItsLinksOpenScreens() throws Exception {
        AppConfig2.BASE_URL = ShopServer.start();
        Application app = RuntimeEnvironment.getApplication();
        StartApp.prepareDevice(app);

        // an order's "customer service" button opens the chat page with what the server said of the user
        ConsultUserInfo user = new ConsultUserInfo("1", "li.lei", "Li Lei", "13800000001", "2", "120", "/images/u1.png");
        Router.instance().build("/webview/consult")
                .withString("url", "https://www.mall.example/m/pages/consult/index")
                .withString("currentRootUrl", "https://www.mall.example/m/")
                .withSerializable("consultBaseInfo", new ConsultBaseInfo(user, 1))
                .withSerializable("consultConfigInfo", new ConsultConfigInfo(1, 7))
                .navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        ConsultWebViewActivity page = Robolectric.buildActivity(ConsultWebViewActivity.class, intent).setup().get();
        assertEquals("https://www.mall.example/m/pages/consult/index", shadowOf(page.binding.webView).getLastLoadedUrl());

        // the page's script reads the user, the config and the site's origin; no goods were handed on
        ConsultWebViewActivity.JsApi api = (ConsultWebViewActivity.JsApi) shadowOf(page.binding.webView).getJavascriptInterface("AndroidApi");
        assertEquals("{\"userinfo\":{\"u_id\":\"1\",\"u_name\":\"li.lei\",\"u_nick\":\"Li Lei\",\"u_phone\":\"13800000001\",\"u_level\":\"2\","
                + "\"u_score\":\"120\",\"u_avatar\":\"/images/u1.png\"},\"isLogin\":1}", api.getConsultBaseInfo());
        assertEquals("{\"c\":1,\"jId\":7}", api.getConsultConfigInfo());
        assertEquals("null", api.getConsultGoodsInfo());
        assertEquals("https://www.mall.example", api.getCurrentRootUrl());

        // a link the agent sends opens its screen
        api.redirectCheck("m/articaldetail.html?articleid=7");
        assertEquals(FindNewsViewActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // the page asks for a picture from the gallery: the picked one comes back to its callback as base64, none to its error callback
        StartApp.settle(4);
        api.galleryPick("onPicked", "onPickFailed");
        assertEquals(PictureSelectorSupporterActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        StartApp.pickInGallery("chat");
        String sent = shadowOf(page.binding.webView).getLastLoadedUrl();
        assertTrue(sent, sent.startsWith("javascript:onPicked('") && sent.endsWith("');") && sent.length() > 30);
        StartApp.settle(4);
        api.galleryPick("onPicked", "onPickFailed");
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>());
        assertEquals("javascript:onPickFailed('选择图片失败，请重试');", shadowOf(page.binding.webView).getLastLoadedUrl());
    }
}
