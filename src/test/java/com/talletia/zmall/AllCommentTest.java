package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.AllCommentActivity;
import com.talletia.zmall.ui.activity.GoodsDetailsActivity;
import com.talletia.zmall.ui.activity.ScreenShootActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import config.AppConfig2;
import router.Router;

@RunWith(RobolectricTestRunner.class)
public class AllCommentTest {

    @Test
    public void theProductPagesCommentsOpenAllCommentsNewestFirstAndTheTabsFilterByRate() throws Exception {
        AppConfig2.BASE_URL = ShopServer.start();
        ShopServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        StartApp.prepareDevice(app);
        Router.getInstance().build("/goods/details").withInt("item_id", 102).navigation();
        GoodsDetailsActivity product = Robolectric.buildActivity(GoodsDetailsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        StartApp.settle(8);

        // the comment preview's tap
        CouponDetailsTest.click(product.getWindow().getDecorView(), "全部评价");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(AllCommentActivity.class.getName(), intent.getComponent().getClassName());
        AllCommentActivity page = Robolectric.buildActivity(AllCommentActivity.class, intent).setup().get();
        StartApp.settle(8);

        RecyclerView list = page.binding.commentList;
        assertEquals(2, list.getChildCount());
        assertTrue(StartApp.texts(list.getChildAt(0)).containsAll(java.util.Arrays.asList("Han Meimei", "Battery could be better")));
        assertTrue(StartApp.texts(list.getChildAt(1)).contains("Light and fast"));

        // "good" keeps the good comment only; "with pictures" too, and its picture opens the viewer
        page.binding.tabs.getTabAt(1).select();
        StartApp.settle(8);
        assertEquals(1, list.getChildCount());
        assertTrue(StartApp.texts(list.getChildAt(0)).contains("Light and fast"));
        page.binding.tabs.getTabAt(3).select();
        StartApp.settle(8);
        assertEquals(0, list.getChildCount());
        page.binding.tabs.getTabAt(4).select();
        StartApp.settle(8);
        assertEquals(1, list.getChildCount());
        java.util.ArrayList<android.view.View> pictures = new java.util.ArrayList<>();
        list.getChildAt(0).findViewsWithText(pictures, "查看大图", android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, pictures.size());
        pictures.get(0).performClick();
        assertEquals(ScreenShootActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
