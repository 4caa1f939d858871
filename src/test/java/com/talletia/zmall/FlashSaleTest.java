package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.GoodsDetailsActivity;
import com.talletia.zmall.ui.activity.HuodongActivity;
import com.talletia.zmall.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import config.AppConfig2;

@RunWith(RobolectricTestRunner.class)
public class FlashSaleTest {

    @Test
    public void theHomeFlashSaleOpensItsActivityWithItsHeaderAndTheServersPricesAndAProductOpensItsDetails() throws Exception {
        AppConfig2.BASE_URL = ShopServer.start();
        ShopServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        StartApp.prepareDevice(app);

        // the home flash-sale section's header picture, found by its description, opens activity 7
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.settle(8);
        ArrayList<View> header = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(header, "Flash sale", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, header.size());
        header.get(0).performClick();
        Intent intent;
        do {
            intent = shadowOf(app).getNextStartedActivity();
        } while (intent.getComponent() == null || !HuodongActivity.class.getName().equals(intent.getComponent().getClassName()));
        assertEquals(7, intent.getIntExtra("activity_id", 0));
        HuodongActivity page = Robolectric.buildActivity(HuodongActivity.class, intent).setup().get();
        StartApp.settle(8);

        RecyclerView list = page.binding.listView;
        assertEquals(3, list.getChildCount());
        // the header above the rows: the current and the next sale with their status
        assertEquals(Arrays.asList("Flash sale", "抢购中", "Next flash sale", "即将开启"), StartApp.texts(list.getChildAt(0)).subList(0, 4));
        assertEquals(Arrays.asList("Axon 50 Mini", "Small and light", "¥2399", "¥2999", "马上抢"), StartApp.texts(list.getChildAt(1)));
        assertEquals(Arrays.asList("65W Charger", "GaN, two ports", "¥99.00", "¥149", "马上抢"), StartApp.texts(list.getChildAt(2)));

        list.getChildAt(1).performClick();
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(102, details.getIntExtra("item_id", 0));
    }
}
