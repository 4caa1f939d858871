package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.talletia.zmall.ui.activity.OrderDetailsActivity;
import com.talletia.zmall.ui.activity.OrderLogisticsDetailActivity;
import com.talletia.zmall.server.ShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OrderLogisticsTest {

    @Test
    public void theOrderDetailsLogisticsLinkShowsItsWaybillsEventsNewestFirst() throws Exception {
        ShopServer.reset();
        OrderDetailsActivity details = OrderDetailsTest.open("9003");
        OrderDetailsTest.tap(details.getWindow().getDecorView(), "查看物流");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderLogisticsDetailActivity.class.getName(), intent.getComponent().getClassName());
        OrderLogisticsDetailActivity page = Robolectric.buildActivity(OrderLogisticsDetailActivity.class, intent).setup().get();
        StartApp.settle(8);
        View root = page.findViewById(android.R.id.content); // the page, below its title bar
        assertEquals(List.of("YTO Express YT2000000003", "2024-11-20 22:40:00", "Arrived at the Beijing hub", "2024-11-20 22:40:00",
                "Picked up in Shenzhen", "2024-11-19 15:00:00"), StartApp.texts(root).subList(StartApp.texts(root).indexOf("YTO Express YT2000000003"), StartApp.texts(root).size()));
    }
}
