package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.talletia.zmall.ui.activity.MyEvaluationActivity;
import com.talletia.zmall.ui.fragment.home.MyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.redirect.TimeUtils;

@RunWith(RobolectricTestRunner.class)
public class MyEvaluationTest {

    /** My reviews, opened from the my tab's entry as the signed-in user 1. */
    static MyEvaluationActivity open() throws Exception {
        MyFragment my = MyTabTest.openTab(true);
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
        MyEvaluationActivity page = open();
        // user 1's review (not user 2's), with its product, price, text, date and the append link
        assertEquals(Arrays.asList("Axon 50 Mini", "¥2999.00", "Light and fast", TimeUtils.formatDateTime(1764547200000L), "追加评价"),
                StartApp.texts(page.binding.recyclerEvaluations));
    }
}
