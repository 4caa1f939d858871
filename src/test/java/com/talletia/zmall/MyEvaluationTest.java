package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.talletia.zmall.server.ShopServer;

import com.talletia.zmall.ui.activity.MyEvaluationActivity;
import com.talletia.zmall.ui.activity.OrderEvaluationAppendActivity;
import com.talletia.zmall.ui.fragment.home.MyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import java.util.Arrays;

import app.redirect.TimeUtils;

@RunWith(RobolectricTestRunner.class)
public class MyEvaluationTest {

    /** My reviews, opened from the my tab's entry (my: the tab, signed in as user 1). */
    static MyEvaluationActivity open(MyFragment my) throws Exception {
        MyTabTest.row(my, "My reviews").performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MyEvaluationActivity.class.getName(), intent.getComponent().getClassName());
        MyEvaluationActivity page = Robolectric.buildActivity(MyEvaluationActivity.class, intent).setup().get();
        StartApp.settle(8);
        return page;
    }

    @Test
    public void myReviewsListTheSignedInUsersReviewsWithTheirProducts() throws Exception {
        MyEvaluationActivity page = open(MyTabTest.openTab(true));
        // user 1's review (not user 2's), with its product, its order line's spec, price, text, date and the append link
        assertEquals(Arrays.asList("Axon 50 Mini", "8GB+256GB White", "¥2999.00", "Light and fast", TimeUtils.formatDateTime(1764547200000L), "追加评价"),
                StartApp.texts(page.binding.recyclerEvaluations));
    }

    @Test
    public void aReviewAppendedFromMyReviewsReachesTheServerAndAnEmptyOneIsRefused() throws Exception {
        MyEvaluationActivity reviews = open(MyTabTest.openTab(true));
        JsonObject rate = ShopServer.findBy("rates", "rate_id", 1);

        // the data file's review's append link opens the append screen for its order line (order 9000's Axon 50 Mini)
        StartApp.find(reviews.binding.recyclerEvaluations, "追加评价").performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderEvaluationAppendActivity.class.getName(), intent.getComponent().getClassName());
        OrderEvaluationAppendActivity page = Robolectric.buildActivity(OrderEvaluationAppendActivity.class, intent).setup().get();
        StartApp.settle(8);
        assertTrue(StartApp.texts(page.getWindow().getDecorView()).contains("Axon 50 Mini"));

        // an empty append is refused before it reaches the server
        page.binding.submitButton.performClick();
        StartApp.settle(4);
        assertEquals("请填写评价内容", ShadowToast.getTextOfLatestToast());
        assertTrue(rate.get("append").isJsonNull());

        // the text is appended
        page.binding.contentEdit.setText("Still great after a month");
        page.binding.submitButton.performClick();
        StartApp.settle(8);
        assertEquals("追评成功", ShadowToast.getTextOfLatestToast());
        JsonObject append = rate.getAsJsonObject("append");
        assertEquals("Still great after a month", append.get("append_content").getAsString());
        assertEquals(0, append.getAsJsonArray("append_rate_pic").size());
        assertTrue(page.isFinishing());
    }
}
