package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.talletia.zmall.ui.activity.MyPointActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import router.Router;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MyPointTest {

    @Test
    public void myPointsShowsTheBalanceTheSoonestExpiryAndTheSignedLog() throws Exception {
        Application app = StartApp.signedIn();

        // the my tab's points entry opens /point/record
        Router.instance().build("/point/record").navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MyPointActivity.class.getName(), intent.getComponent().getClassName());
        MyPointActivity page = Robolectric.buildActivity(MyPointActivity.class, intent).setup().get();
        StartApp.settle(8);

        // user 1 holds 360 points; the 260 of order 9001 expire first (2030-01-01); the log is newest first,
        // what was spent signed "-", what was obtained "+"
        assertEquals("360", page.binding.tvPoints.getText().toString());
        assertEquals("20300101 将过期 260 积分", page.binding.tvExchange.getText().toString());
        List<String> rows = StartApp.texts(page.binding.recyclerView);
        assertTrue(rows.toString(), rows.indexOf("-100") >= 0 && rows.indexOf("-100") < rows.indexOf("+260"));
        assertTrue(rows.toString(), rows.contains("+200") && rows.contains("Exchanged a coupon") && rows.contains("Points mall"));
    }
}
