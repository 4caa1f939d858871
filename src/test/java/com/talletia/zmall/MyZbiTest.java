package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.talletia.zmall.ui.activity.MyZbiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import router.Router;

@RunWith(RobolectricTestRunner.class)
public class MyZbiTest {

    @Test
    public void myZcoinsShowsTheBalanceAndTheSignedLogNewestFirst() throws Exception {
        Application app = StartApp.signedIn();

        // the my tab's Z-coin entry opens /zbi/record
        Router.instance().build("/zbi/record").navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MyZbiActivity.class.getName(), intent.getComponent().getClassName());
        MyZbiActivity page = Robolectric.buildActivity(MyZbiActivity.class, intent).setup().get();
        StartApp.settle(8);

        assertEquals("12.50", page.binding.balanceText.getText().toString());
        List<String> rows = StartApp.texts(page.binding.recyclerView);
        assertTrue(rows.toString(), rows.indexOf("-2.50") >= 0 && rows.indexOf("-2.50") < rows.indexOf("+5.00"));
        assertTrue(rows.toString(), rows.indexOf("+5.00") < rows.indexOf("+10.00") && rows.contains("Paid with Z-coins"));
    }
}
