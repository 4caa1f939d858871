package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonObject;
import com.talletia.zmall.api.entity.TaskItem;
import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.GoodsDepositPresellActivity;
import com.talletia.zmall.ui.activity.GoodsDetailsActivity;
import com.talletia.zmall.ui.activity.GoodsNotifyActivity;
import com.talletia.zmall.ui.activity.GoodsPresellActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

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

    private static GoodsDetailsActivity openLoggedIn(int itemId) throws Exception {
        AppConfig2.BASE_URL = ShopServer.start();
        Application app = RuntimeEnvironment.getApplication();
        StartApp.prepareDevice(app);
        ((ZMallApplication) app).preferenceStore.put("userId", 1L);
        ((ZMallApplication) app).preferenceStore.put("token", "demo-token");
        Router.getInstance().build("/goods/details").withInt("item_id", itemId).navigation();
        GoodsDetailsActivity page = Robolectric.buildActivity(GoodsDetailsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        StartApp.settle(8);
        return page;
    }

    private static String text(GoodsDetailsActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void theFavouriteTogglesOnTheServerAndTheCommentPreviewShowsTheCountAndNewestComment() throws Exception {
        ShopServer.reset();
        GoodsDetailsActivity page = openLoggedIn(102);
        assertEquals("收藏", text(page, R.id.favorite_button));
        assertEquals("评价(2)", text(page, R.id.comment_count_text));
        assertEquals("Battery could be better", text(page, R.id.comment_preview_text));

        page.findViewById(R.id.favorite_button).performClick();
        StartApp.settle(8);
        assertEquals("已收藏", text(page, R.id.favorite_button));
        assertTrue(ShopServer.db.getAsJsonObject("favorites").getAsJsonArray("1").contains(new JsonPrimitive(102)));

        page.findViewById(R.id.favorite_button).performClick();
        StartApp.settle(8);
        assertEquals("收藏", text(page, R.id.favorite_button));
        assertFalse(ShopServer.db.getAsJsonObject("favorites").getAsJsonArray("1").contains(new JsonPrimitive(102)));
    }

    @Test
    public void theShopsCouponsShowWhetherTheyCanBeTakenAndTakingOneStoresIt() throws Exception {
        ShopServer.reset();
        GoodsDetailsActivity page = openLoggedIn(102);
        LinearLayout coupons = page.findViewById(R.id.coupon_layout);
        assertEquals(Arrays.asList("Double 12 50 off 已领取", "Phone 100 off 领取"), StartApp.texts(coupons));

        int before = ShopServer.db.getAsJsonArray("coupons").size();
        coupons.getChildAt(1).performClick();
        StartApp.settle(8);
        JsonArray owned = ShopServer.db.getAsJsonArray("coupons");
        assertEquals(before + 1, owned.size());
        assertEquals(304, owned.get(before).getAsJsonObject().get("coupon_id").getAsInt());
        assertEquals(1, owned.get(before).getAsJsonObject().get("user_id").getAsInt());
        assertEquals(Arrays.asList("Double 12 50 off 已领取", "Phone 100 off 已领取"), StartApp.texts(coupons));
    }

    @Test
    public void buyNowGivesWayToThePreSaleBookingTheDepositOrTheArrivalNotice() throws Exception {
        ShopServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        GoodsDetailsActivity booking = openLoggedIn(111);
        assertEquals("立即预约", text(booking, R.id.buy_now_button));
        booking.findViewById(R.id.buy_now_button).performClick();
        Intent presell = shadowOf(app).getNextStartedActivity();
        assertEquals(GoodsPresellActivity.class.getName(), presell.getComponent().getClassName());
        assertEquals(601, presell.getIntExtra("presell_id", 0));
        assertEquals(1111, presell.getIntExtra("sku_id", 0));

        // a deposit pre-sale not yet taken part in offers the account's phone
        GoodsDetailsActivity deposit = openLoggedIn(201);
        assertEquals("支付定金", text(deposit, R.id.buy_now_button));
        // the page goes there through ARouter itself, which keeps the Application of the JVM's first test: this test's, as in one run of the app
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
        deposit.findViewById(R.id.buy_now_button).performClick();
        StartApp.settle(8);
        Intent pay = shadowOf(app).getNextStartedActivity();
        assertEquals(GoodsDepositPresellActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(602, pay.getIntExtra("presell_id", 0));
        assertEquals(3, pay.getIntExtra("shop_id", 0));
        assertEquals("13800000001", pay.getStringExtra("mobile"));

        // nothing in store: the arrival notice for the default sku
        for (JsonElement k : ShopServer.db.getAsJsonArray("cart_shops").get(0).getAsJsonObject().getAsJsonArray("items")) {
            if (k.getAsJsonObject().get("item_id").getAsInt() == 102) k.getAsJsonObject().addProperty("store", 0);
        }
        GoodsDetailsActivity soldOut = openLoggedIn(102);
        assertEquals("到货通知", text(soldOut, R.id.buy_now_button));
        soldOut.findViewById(R.id.buy_now_button).performClick();
        Intent notify = shadowOf(app).getNextStartedActivity();
        assertEquals(GoodsNotifyActivity.class.getName(), notify.getComponent().getClassName());
        assertEquals(1021, notify.getIntExtra("sku_id", 0));
        assertEquals(1, notify.getIntExtra("shop_id", 0));
    }

    @Test
    public void openedFromABrowseTaskThePageCountsTheSecondsDownAndThenCompletesTheStep() throws Exception {
        ShopServer.reset();
        for (JsonElement t : ShopServer.db.getAsJsonArray("tasks")) {
            if (t.getAsJsonObject().get("task_id").getAsString().equals("2")) t.getAsJsonObject().addProperty("browse_duration", 1);
        }
        Application app = RuntimeEnvironment.getApplication();
        StartApp.prepareDevice(app);
        ((ZMallApplication) app).preferenceStore.put("userId", 1L);
        ((ZMallApplication) app).preferenceStore.put("token", "demo-token");

        // the task centre's "browse two phones" row opens its first phone with the task
        TaskItem task = new Gson().fromJson("{\"task_id\": \"2\", \"task_type\": 0, \"task_data\": {\"page_type\": 0, \"page_ids\": [\"101\", \"102\"],"
                + " \"total_num\": 2, \"complete_num\": 0, \"link\": \"\"}}", TaskItem.class);
        Router.getInstance().build("/goods/details").withInt("item_id", 101).withSerializable("taskItem", task).navigation();
        GoodsDetailsActivity page = Robolectric.buildActivity(GoodsDetailsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        StartApp.settle(2);
        TextView count = page.findViewById(R.id.task_count_text);
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("Stay 1 s for the reward", count.getText().toString());

        Thread.sleep(1100);
        StartApp.settle(8);
        assertEquals(View.GONE, count.getVisibility());
        for (JsonElement p : ShopServer.db.getAsJsonArray("task_progress")) {
            JsonObject progress = p.getAsJsonObject();
            if (progress.get("user_id").getAsInt() == 1 && progress.get("task_id").getAsString().equals("2")) {
                assertEquals(1, progress.get("complete_num").getAsInt());
                return;
            }
        }
        throw new AssertionError("no progress on the task");
    }
}
