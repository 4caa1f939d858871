package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.MyEvaluationActivity;
import com.talletia.zmall.ui.activity.OrderEvaluationActivity;
import com.talletia.zmall.ui.fragment.OrderFragment;
import com.talletia.zmall.ui.fragment.home.MyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OrderEvaluationTest {

    @Test
    public void reviewingAFinishedOrderFromTheToReviewTabStoresItTakesItOffTheTabAndListsItInMyReviews() throws Exception {
        MyFragment my = MyTabTest.openTab(true);
        View toReview = OrderListTest.open(RuntimeEnvironment.getApplication(), OrderFragment.modeWaitEvaluate());
        OrderDetailsTest.tap(toReview, "评价");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderEvaluationActivity.class.getName(), intent.getComponent().getClassName());
        OrderEvaluationActivity page = Robolectric.buildActivity(OrderEvaluationActivity.class, intent).setup().get();
        StartApp.settle(8);
        View root = page.getWindow().getDecorView();
        assertTrue(StartApp.texts(root).contains("Axon 50 Ultra"));

        OrderDetailsTest.tap(root, "中评");
        ((EditText) root.findViewById(R.id.contentInput)).setText("Good phone, slow delivery");
        OrderDetailsTest.tap(root, "发表评价");
        StartApp.settle(8);
        assertTrue(ShadowToast.showedToast("评价成功")); // among the shown toasts: a screen of an earlier test in this JVM may hear the review too
        com.google.gson.JsonArray rates = ShopServer.db.getAsJsonArray("rates");
        JsonObject rate = rates.get(rates.size() - 1).getAsJsonObject();
        assertEquals("neutral", rate.get("result").getAsString());
        assertEquals("Good phone, slow delivery", rate.get("content").getAsString());
        assertEquals(101, rate.get("item_id").getAsInt());
        assertEquals(1, ShopServer.findBy("orders", "tid", 9001).get("buyer_rate").getAsInt());

        // the reviewed order leaves the to-review tab, and My reviews lists the review with its text
        assertNull(OrderDetailsTest.find(toReview, "Axon 50 Ultra"));
        MyEvaluationActivity reviews = MyEvaluationTest.open(my);
        assertTrue(StartApp.texts(reviews.binding.recyclerEvaluations).containsAll(Arrays.asList("Axon 50 Ultra", "Good phone, slow delivery")));
    }
}
