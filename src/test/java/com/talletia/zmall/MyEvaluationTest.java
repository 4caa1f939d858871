package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonArray;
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
        // user 1's review (not user 2's), with its product, price, text, date and the append link
        assertEquals(Arrays.asList("Axon 50 Mini", "¥2999.00", "Light and fast", TimeUtils.formatDateTime(1764547200000L), "追加评价"),
                StartApp.texts(page.binding.recyclerEvaluations));
    }

    @Test
    public void aReviewAppendedFromMyReviewsReachesTheServerAndAnEmptyOneIsRefused() throws Exception {
        MyFragment my = MyTabTest.openTab(true);
        // order 9001 reviewed, as member.rate.add keeps it
        ShopServer.findBy("orders", "tid", 9001).addProperty("buyer_rate", 1);
        JsonObject rate = ShopServer.object("rate_id", 3, "user_id", 1, "tid", "9001", "oid", "90011", "item_id", 101, "result", "good",
                "content", "Great screen", "rate_pic", new JsonArray(), "anony", true, "created_time", 1765200000);
        ShopServer.db.getAsJsonArray("rates").add(rate);
        rate = ShopServer.findBy("rates", "rate_id", 3);
        MyEvaluationActivity reviews = open(my);

        // the newest review's append link opens the append screen for its order line
        StartApp.find(reviews.binding.recyclerEvaluations, "追加评价").performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderEvaluationAppendActivity.class.getName(), intent.getComponent().getClassName());
        OrderEvaluationAppendActivity page = Robolectric.buildActivity(OrderEvaluationAppendActivity.class, intent).setup().get();
        StartApp.settle(8);
        assertTrue(StartApp.texts(page.getWindow().getDecorView()).contains("Axon 50 Ultra"));

        // an empty append is refused before it reaches the server
        page.binding.submitButton.performClick();
        StartApp.settle(4);
        assertEquals("请填写评价内容", ShadowToast.getTextOfLatestToast());
        assertFalse(rate.has("append"));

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
