package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.ui.activity.OfflineStoresActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;


@RunWith(RobolectricTestRunner.class)
public class OfflineStoresTest {

    @Test
    public void theStoresListShowsEachStoreAndItsAreaNarrowsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        // the my tab's "offline stores" menu entry opens the stores list
        MyTabTest.row(MyTabTest.openTab(false), "Offline stores").performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        OfflineStoresActivity page = Robolectric.buildActivity(OfflineStoresActivity.class, intent).setup().get();
        StartApp.settle(4);
        RecyclerView list = page.binding.storeList;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("1 East Street", "Xi'an", "ZMall Xi'an Bell Tower", "10:00-22:00"), StartApp.texts(list.getChildAt(1)));
        // a store without a phone number shows no phone; one with a number dials it
        assertEquals(View.GONE, ((ViewGroup) list.getChildAt(1)).getChildAt(3).getVisibility());
        ((ViewGroup) list.getChildAt(2)).getChildAt(3).performClick();
        assertEquals("tel:0755-26770000", shadowOf(page).getNextStartedActivity().getDataString());

        // tapping a store's area lists only that area's stores
        StartApp.find(list.getChildAt(2), "Shenzhen").performClick();
        StartApp.settle(4);
        list.layout(0, 0, 1000, 5000);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Shenzhen", page.getTitle().toString());
        assertEquals(View.GONE, page.binding.emptyText.getVisibility());
    }
}
