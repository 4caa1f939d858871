package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.ui.activity.PointsMallActivity;
import com.talletia.zmall.ui.holder.homeview.WidgetCell;
import com.talletia.zmall.ui.holder.homeview.WidgetCellAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.redirect.LinkRouter;

@RunWith(RobolectricTestRunner.class)
public class PointsMallTest {

    /** Opens the points mall as the m/pointsmall.html link does, logged in as user 1. */
    static PointsMallActivity openMall() throws Exception {
        Application app = StartApp.signedIn();
        LinkRouter.openLink("m/pointsmall.html", app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PointsMallActivity.class.getName(), intent.getComponent().getClassName());
        PointsMallActivity mall = Robolectric.buildActivity(PointsMallActivity.class, intent).setup().get();
        StartApp.settle(8);
        return mall;
    }

    /** The cells (coupons and products) of the mall's category sections, in order. */
    static List<WidgetCell> cells(PointsMallActivity mall) {
        List<WidgetCell> out = new ArrayList<>();
        for (int i = 0; i < mall.binding.listView.getChildCount(); i++) {
            View list = mall.binding.listView.getChildAt(i).findViewById(R.id.list);
            out.addAll(((WidgetCellAdapter) ((RecyclerView) list).getAdapter()).getCells());
        }
        return out;
    }

    @Test
    public void theMallListsCouponsAndProductsForPointsByCategory() throws Exception {
        PointsMallActivity mall = openMall();
        assertEquals(2, mall.binding.filterTabs.getTabCount());
        assertEquals("Coupons", mall.binding.filterTabs.getTabAt(0).getText().toString());
        assertEquals("Gifts", mall.binding.filterTabs.getTabAt(1).getText().toString());
        List<String> titles = new ArrayList<>();
        for (WidgetCell cell : cells(mall)) titles.add(cell.getTitle() + " " + cell.getPrice());
        assertEquals(List.of("Points 10 off 100 points", "ZTE Tote Bag 300 points", "Phone Stand 500 points"), titles);
    }
}
