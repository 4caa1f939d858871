package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonObject;
import com.talletia.zmall.api.entity.ConsultBaseInfo;
import com.talletia.zmall.api.entity.ConsultConfigInfo;
import com.talletia.zmall.api.entity.ConsultGoodsInfo;
import com.talletia.zmall.api.entity.TaskItem;
import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.ConsultWebViewActivity;
import com.talletia.zmall.ui.activity.GoodsDepositPresellActivity;
import com.talletia.zmall.ui.activity.GoodsDetailsActivity;
import com.talletia.zmall.ui.activity.ScreenShootActivity;
import com.talletia.zmall.ui.activity.GoodsNotifyActivity;
import com.talletia.zmall.ui.activity.GoodsPresellActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import config.AppConfig2;
import router.Router;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsTest {

    @Test
    public void aProductOpenedFromHomeShowsTheServersTitleAndPriceAndAddToCartAddsItsLine() throws Exception {
        Application app = StartApp.signedIn();

        // a home product tap
        Router.getInstance().build("/goods/details").withInt("item_id", 102).navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), intent.getComponent().getClassName());
        GoodsDetailsActivity page = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
        StartApp.settle(8);

        assertEquals("Axon 50 Mini", ((TextView) page.findViewById(R.id.goods_title_text)).getText().toString());
        // in a running flash sale: its price, counted down to its end
        assertEquals("¥2399.00", ((TextView) page.findViewById(R.id.goods_price_text)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.time_limit_layout).getVisibility());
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
        assertEquals("(2)", text(page, R.id.count));
        assertTrue(StartApp.texts(page.findViewById(R.id.recyclerView)).contains("Battery could be better"));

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
        StartApp.find(coupons, "Phone 100 off 领取").performClick();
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
        StartApp.find(booking.getWindow().getDecorView(), "立即预约").performClick();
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
        StartApp.find(deposit.getWindow().getDecorView(), "支付定金").performClick();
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
        assertEquals(View.GONE, soldOut.findViewById(R.id.add_cart_button).getVisibility());
        assertEquals("到货通知", text(soldOut, R.id.notice_button));
        StartApp.find(soldOut.getWindow().getDecorView(), "到货通知").performClick();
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
        Intent intent = shadowOf(app).getNextStartedActivity();

        // leaving the page before the count-down ends stops the task: the server forgets when it started
        ActivityController<GoodsDetailsActivity> leaving = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup();
        // once the server took the start (its count-down shows), without letting the count-down's time pass
        for (int i = 0; i < 100 && leaving.get().getBinding().taskLayout.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        leaving.pause().stop().destroy();
        StartApp.settle(2);
        assertFalse(taskProgress().has("started_at"));
        assertEquals(0, taskProgress().get("complete_num").getAsInt());

        GoodsDetailsActivity page = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
        StartApp.settle(2);
        TextView count = page.getBinding().taskCountText;
        assertEquals(View.VISIBLE, page.getBinding().taskLayout.getVisibility());
        assertEquals("Stay 1 s for the reward", count.getText().toString());

        Thread.sleep(1100);
        StartApp.settle(8);
        assertEquals(View.GONE, page.getBinding().taskLayout.getVisibility());
        assertEquals(1, taskProgress().get("complete_num").getAsInt());
    }

    /** The server's progress of user 1 on the browse task. */
    private static JsonObject taskProgress() {
        for (JsonElement p : ShopServer.db.getAsJsonArray("task_progress")) {
            JsonObject progress = p.getAsJsonObject();
            if (progress.get("user_id").getAsInt() == 1 && progress.get("task_id").getAsString().equals("2")) return progress;
        }
        throw new AssertionError("no progress on the task");
    }

    @Test
    public void aChosenSpecShowsItsSkusPriceAndASkuWithoutStockOffersOnlyTheArrivalNoticeForIt() throws Exception {
        AppConfig2.BASE_URL = ShopServer.start();
        ShopServer.reset();
        ShopServer.findBy("products", "item_id", 101).remove("time_tag");
        Application app = RuntimeEnvironment.getApplication();
        GoodsDetailsActivity page = openLoggedIn(101);
        assertEquals("12GB+256GB Black", text(page, R.id.spec_text));
        assertEquals("¥3999.00", text(page, R.id.goods_price_text));

        page.findViewById(R.id.spec_layout).performClick();
        View dialog = page.getSpecDialog().getWindow().getDecorView();
        StartApp.find(dialog, "12GB+512GB Black").performClick();
        assertEquals("12GB+512GB Black 无货", text(page, R.id.spec_text));
        assertEquals("¥4499.00", text(page, R.id.goods_price_text));
        assertTrue(StartApp.texts(dialog).contains("¥4499.00 库存 0"));
        assertEquals(View.GONE, page.findViewById(R.id.add_cart_button).getVisibility());
        StartApp.find(page.getWindow().getDecorView(), "到货通知").performClick();
        Intent notify = shadowOf(app).getNextStartedActivity();
        assertEquals(GoodsNotifyActivity.class.getName(), notify.getComponent().getClassName());
        assertEquals(1012, notify.getIntExtra("sku_id", 0));

        // back on the sku in store, it goes into the cart
        StartApp.find(dialog, "12GB+256GB Black").performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.add_cart_button).getVisibility());
        page.findViewById(R.id.add_cart_button).performClick();
        StartApp.settle(8);
        assertEquals(3, ShopServer.db.getAsJsonObject("carts").getAsJsonArray("1").get(0).getAsJsonObject().get("quantity").getAsInt());
    }

    @Test
    public void aTimeLimitedPriceCountsDownToItsStartThenHoldsAndAPreSalesBookingClosesAtTheEndOfItsCountDown() throws Exception {
        AppConfig2.BASE_URL = ShopServer.start();
        ShopServer.reset();
        long now = System.currentTimeMillis() / 1000;
        ShopServer.findBy("products", "item_id", 101).getAsJsonObject("time_tag").addProperty("start_time", now + 30);
        ShopServer.findBy("presells", "presell_id", 601).addProperty("booking_end_time", now + 30);
        GoodsDetailsActivity promo = openLoggedIn(101);
        assertEquals("¥3999.00", text(promo, R.id.goods_price_text));
        assertEquals(View.VISIBLE, promo.getBinding().promoLayout.getVisibility());
        assertTrue(text(promo, R.id.promo_count_text).matches("距限时价开始还有 00:00:2[0-9] ¥3799.00"));
        assertEquals(View.GONE, promo.findViewById(R.id.end_layout).getVisibility());
        GoodsDetailsActivity presell = openLoggedIn(111);
        assertEquals("立即预约", text(presell, R.id.buy_now_button));
        assertEquals("距预约结束", text(presell, R.id.presell_label));

        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(30));
        StartApp.settle(8);
        assertEquals("¥3799.00", text(promo, R.id.goods_price_text));
        assertEquals(View.GONE, promo.getBinding().promoLayout.getVisibility());
        assertEquals(View.VISIBLE, promo.findViewById(R.id.end_layout).getVisibility());
        assertEquals("预约已结束", text(presell, R.id.buy_now_button));
        assertFalse(presell.findViewById(R.id.buy_now_button).isEnabled());
        assertEquals("预约已结束 距预售结束", text(presell, R.id.presell_label));
    }

    @Test
    public void theDetailsShowTheParametersWithTheRestFoldedTheDescriptionsPicturesThePropertiesGiftsAndPackages() throws Exception {
        AppConfig2.BASE_URL = ShopServer.start();
        ShopServer.reset();
        ShopServer.db.add("packages", new Gson().fromJson("[{\"package_id\": 31, \"package_name\": \"Axon 50 pair\", \"shop_id\": 1, \"items\": ["
                + "{\"item_id\": 101, \"skus\": [{\"sku_id\": 1011, \"package_price\": 3799.0, \"store\": 50, \"limit\": 5}]},"
                + " {\"item_id\": 102, \"skus\": [{\"sku_id\": 1021, \"package_price\": 2799.0, \"store\": 30, \"limit\": 5}]}]}]", JsonArray.class));
        GoodsDetailsActivity page = openLoggedIn(101);
        View details = page.getBinding().recyclerView;
        assertTrue(StartApp.texts(details).containsAll(Arrays.asList("基本信息", "型号", "Axon 50 Ultra", "展开")));
        assertEquals(View.GONE, page.findViewById(R.id.second_content).getVisibility());
        StartApp.find(details, "展开").performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.second_content).getVisibility());
        assertTrue(StartApp.texts(page.findViewById(R.id.second_content)).containsAll(Arrays.asList("屏幕", "刷新率", "120 Hz")));
        List<View> pictures = new ArrayList<>();
        for (int i = 0; i < page.getBinding().recyclerView.getChildCount(); i++) {
            View row = page.getBinding().recyclerView.getChildAt(i);
            if (page.getBinding().recyclerView.getChildViewHolder(row) instanceof ui.holder.GoodsImageHolder) pictures.add(row);
        }
        assertEquals(2, pictures.size());
        // a description picture opens the image viewer at that picture
        ArrayList<View> described = new ArrayList<>();
        pictures.get(1).findViewsWithText(described, "查看大图", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        described.get(0).performClick();
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ScreenShootActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("2/2", Robolectric.buildActivity(ScreenShootActivity.class, viewer).setup().get().binding.textView.getText().toString());

        assertEquals(Arrays.asList("屏幕", "6.8 英寸", "电池", "5000 mAh"), StartApp.texts(page.findViewById(R.id.prop_list)));
        assertEquals(Arrays.asList("满300", "减50", "满2000", "减100"), StartApp.texts(page.findViewById(R.id.coupon_tag_list)));
        assertTrue(StartApp.texts(page.findViewById(R.id.gift_layout)).containsAll(Arrays.asList("65W Charger", "X1")));
        assertEquals(Arrays.asList("套餐", "Axon 50 pair", "¥6598", "查看套餐", "+", "+"), StartApp.texts(page.findViewById(R.id.package_layout)));
    }

    @Test
    public void customerServiceOpensTheConsultPageWithTheUserTheProductAndTheShopsSettings() throws Exception {
        ShopServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        GoodsDetailsActivity page = openLoggedIn(102);
        page.getBinding().consultLayout.performClick();
        Intent consult = shadowOf(app).getNextStartedActivity();
        assertEquals(ConsultWebViewActivity.class.getName(), consult.getComponent().getClassName());
        assertEquals("1", ((ConsultBaseInfo) consult.getSerializableExtra("consultBaseInfo")).getUserinfo().getUId());
        assertEquals("Axon 50 Mini", ((ConsultGoodsInfo) consult.getSerializableExtra("consultGoodsInfo")).getP_name());
        assertEquals(1001, ((ConsultConfigInfo) consult.getSerializableExtra("consultConfigInfo")).getJId());
        assertTrue(consult.getStringExtra("url").endsWith("/consult/index.html"));
    }
}
