package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.GoodsDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import config.AppConfig2;
import router.Router;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsTest {

    @Test
    public void aProductOpenedFromHomeShowsTheServersTitleAndPriceAndAddToCartAddsItsLine() throws Exception {
        AppConfig2.BASE_URL = ShopServer.start();
        ShopServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        StartApp.prepareDevice(app);
        ((ZMallApplication) app).preferenceStore.put("userId", 1L);
        ((ZMallApplication) app).preferenceStore.put("token", "demo-token");

        // a home product tap
        Router.getInstance().build("/goods/details").withInt("item_id", 102).navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), intent.getComponent().getClassName());
        GoodsDetailsActivity page = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
        StartApp.settle(8);

        assertEquals("Axon 50 Mini", ((TextView) page.findViewById(R.id.goods_title_text)).getText().toString());
        assertEquals("¥2999.00", ((TextView) page.findViewById(R.id.goods_price_text)).getText().toString());
        assertEquals("2", ((TextView) page.findViewById(R.id.cart_count_text)).getText().toString());

        page.findViewById(R.id.add_cart_button).performClick();
        StartApp.settle(8);
        JsonArray lines = ShopServer.db.getAsJsonObject("carts").getAsJsonArray("1");
        assertEquals(3, lines.size());
        JsonObject added = lines.get(2).getAsJsonObject();
        assertEquals(102, added.get("item_id").getAsInt());
        assertEquals(1, added.get("quantity").getAsInt());
        assertEquals(1, added.get("is_checked").getAsInt());
        assertEquals("3", ((TextView) page.findViewById(R.id.cart_count_text)).getText().toString());
    }
}
