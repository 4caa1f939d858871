package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.PromotionDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import config.AppConfig2;
import router.Router;

@RunWith(RobolectricTestRunner.class)
public class PromotionDetailTest {

    @Test
    public void aPromotionLinkShowsThePromotionsNameDescriptionTimeAndProducts() throws Exception {
        AppConfig2.BASE_URL = ShopServer.start();
        ShopServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        StartApp.prepareDevice(app);

        // a promotion.list.mobile link
        Router.getInstance().build("/detail/promotion").withInt("promotion_id", 71).navigation();
        PromotionDetailActivity page = Robolectric.buildActivity(PromotionDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        StartApp.settle(8);

        assertEquals("Axon week", page.binding.titleView.getText().toString());
        assertEquals("5% off every Axon", page.binding.subtitleView.getText().toString());
        assertTrue(page.binding.priceView.getText().toString().startsWith("活动时间："));
        RecyclerView list = page.binding.recyclerView;
        assertEquals(2, list.getChildCount());
        // title, promotion price, struck-through market price
        assertEquals(java.util.Arrays.asList("Axon 50 Ultra", "¥3999", "¥4299"), StartApp.texts(list.getChildAt(0)));
        assertTrue(StartApp.texts(list.getChildAt(1)).contains("Axon 50 Mini"));
    }
}
