package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.HuodongActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import config.AppConfig2;
import router.Router;

@RunWith(RobolectricTestRunner.class)
public class FlashSaleTest {

    @Test
    @SuppressWarnings("unchecked")
    public void theHomeFlashSaleOpensItsActivityWithTheServersPricesAndAProductOpensItsDetails() throws Exception {
        AppConfig2.BASE_URL = ShopServer.start();
        ShopServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        StartApp.prepareDevice(app);

        // the home flash-sale section's "more" opens activity 7
        Router.getInstance().build("/huodong/detail").withInt("activity_id", 7).navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(HuodongActivity.class.getName(), intent.getComponent().getClassName());
        HuodongActivity page = Robolectric.buildActivity(HuodongActivity.class, intent).setup().get();
        StartApp.settle(8);

        RecyclerView list = page.binding.listView;
        assertEquals(2, list.getChildCount());
        assertEquals(Arrays.asList("Axon 50 Mini", "Small and light", "¥2399", "¥2999"), texts(list.getChildAt(0)));
        assertEquals(Arrays.asList("65W Charger", "GaN, two ports", "¥99.00", "¥149"), texts(list.getChildAt(1)));

        // GoodsDetailsActivity is not in this build: a stand-in screen takes its route to show the intent a tap makes
        Field routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
        routes.setAccessible(true);
        Map<String, RouteMeta> table = (Map<String, RouteMeta>) routes.get(null);
        table.put("/goods/details", RouteMeta.build(RouteType.ACTIVITY, Activity.class, "/goods/details", "goods", null, -1, Integer.MIN_VALUE));
        try {
            list.getChildAt(0).performClick();
        } finally {
            table.remove("/goods/details");
        }
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(Activity.class.getName(), details.getComponent().getClassName());
        assertEquals(102, details.getIntExtra("item_id", 0));
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
