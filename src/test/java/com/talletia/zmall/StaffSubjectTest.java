package com.talletia.zmall;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.talletia.zmall.ui.activity.StaffSubjectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import router.Router;

@RunWith(RobolectricTestRunner.class)
public class StaffSubjectTest {

    @Test
    public void theStaffPageShowsTheServersStaffPurchaseWidgets() throws Exception {
        Application app = StartApp.signedIn();

        // the my tab's staff entry (m/staff.html)
        Router.getInstance().build("/staff/subject").navigation();
        StaffSubjectActivity page = Robolectric.buildActivity(StaffSubjectActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        StartApp.settle(8);

        List<String> texts = StartApp.texts(page.binding.subjectList);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Axon 50 Ultra", "Red Magic 9")));
        assertTrue(texts.toString(), !texts.contains("Axon 50 Mini"));
    }
}
