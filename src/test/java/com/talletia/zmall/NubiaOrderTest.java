package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import com.google.gson.JsonArray;

import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.fragment.home.MyFragment;
import com.talletia.zmall.ui.activity.MyRecycleOrderActivity;
import com.talletia.zmall.ui.activity.NubiaOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class NubiaOrderTest {

    private Application app;
    private MyFragment my;

    @Before
    public void signedIn() throws Exception {
        my = MyTabTest.openTab(true);
        app = RuntimeEnvironment.getApplication();
    }

    /** Opens the brand orders by the my tab's entry. */
    private NubiaOrderActivity open() throws Exception {
        MyTabTest.row(my, "Brand orders").performClick();
        NubiaOrderActivity page = Robolectric.buildActivity(NubiaOrderActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        StartApp.settle(8);
        return page;
    }

    @Test
    public void brandOrdersListEachOrderWithItsProducts() throws Exception {
        NubiaOrderActivity page = open();
        assertEquals(2, page.binding.getPresenter().getItems().size());
        String shown = StartApp.shown(page.binding.recyclerView);
        assertTrue(shown, shown.contains("NB202411050001") && shown.contains("已完成") && shown.contains("nubia Z60 Ultra")
                && shown.contains("¥4299.00") && shown.contains("x1") && shown.contains("Li Lei")
                && shown.contains("Beijing Haidian 1 Zhongguancun Street") && shown.contains("NB202412010002") && shown.contains("x2"));
        assertEquals(View.GONE, page.binding.emptyView.getVisibility());
    }

    @Test
    public void aUserWithoutBrandOrdersSeesTheEmptyNotice() throws Exception {
        ShopServer.db.add("nubia_orders", new JsonArray());
        NubiaOrderActivity page = open();
        assertEquals(0, page.binding.getPresenter().getItems().size());
        assertEquals(View.VISIBLE, page.binding.emptyView.getVisibility());
    }

    @Test
    public void tradeInOrdersListTheDevicesWithTheirStatusAndAmountsNewestFirst() throws Exception {
        // the my tab's trade-in orders entry
        MyTabTest.row(my, "Trade-in orders").performClick();
        MyRecycleOrderActivity page = Robolectric.buildActivity(MyRecycleOrderActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        StartApp.settle(8);
        assertEquals(2, page.binding.getViewModel().getItems().size());
        String shown = StartApp.shown(page.binding.orderList);
        assertTrue(shown, shown.indexOf("Red Magic 8 Pro") < shown.indexOf("Axon 40 Ultra") && shown.contains("订单号：AHS20241001")
                && shown.contains("已完成") && shown.contains("12GB+256GB Black") && shown.contains("成交价：¥1650.00")
                && shown.contains("预估价：¥1800.00") && shown.contains("待检测"));
    }
}
