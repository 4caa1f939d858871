package com.talletia.zmall.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.pwittchen.prefser.library.rx2.Prefser;
import com.google.gson.JsonObject;
import com.talletia.zmall.api.ProductApi;
import com.talletia.zmall.api.entity.HomeBanner;
import com.talletia.zmall.api.entity.HomeNavLabel;
import com.talletia.zmall.api.entity.HomeNotice;
import com.talletia.zmall.api.entity.HomeTwoItem;
import com.talletia.zmall.ui.adapter.HomePageAdapter;
import com.talletia.zmall.ui.holder.homeview.GridHolder;
import com.talletia.zmall.ui.holder.homeview.HomeBannerHolder;
import com.talletia.zmall.ui.holder.homeview.HomeFlashShoppingHolder;
import com.talletia.zmall.ui.holder.homeview.HomeNavLabelHolder;
import com.talletia.zmall.ui.holder.homeview.HomeNoticeHolder;
import com.talletia.zmall.ui.holder.homeview.HomeRankingListHolder;
import com.talletia.zmall.ui.holder.homeview.HomeTwoItemHolder;
import com.talletia.zmall.ui.holder.homeview.HomeViewHolder_CheckInList;
import com.talletia.zmall.ui.holder.homeview.HomeViewHolder_ScratchCard;
import com.talletia.zmall.ui.holder.homeview.HomeViewHolder_ShopCoupons;

import com.google.gson.GsonBuilder;
import com.talletia.zmall.api.retrofit.ResponseTypeAdapterFactory;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import config.AppConfig2;
import util.CartConverter;

/** The stand-in's "index" widgets, converted by CartConverter and shown by HomePageAdapter's holders. */
@RunWith(RobolectricTestRunner.class)
public class HomePageWidgetsTest {
    @Test
    public void indexWidgetsShowInTheirHolders() throws Exception {
        ShopServer.start();
        ShopServer.reset();
        Object envelope = api(ProductApi.class).getHomeRecommend().blockingFirst();
        List<Object> items = CartConverter.convert((List<?>) ((Map<?, ?>) envelope).get("data"));

        assertEquals(10, items.size());
        assertEquals("m/goodsdetail.html?itemid=111", ((HomeBanner) items.get(0)).getPic().get(1).getLinktarget());
        assertEquals("m/category.html", ((HomeNavLabel) items.get(1)).getList().get(0).getLinktarget());
        assertEquals(1, ((HomeNotice) items.get(2)).getList().get(0).getArticle_id());
        assertEquals(4, ((HomeTwoItem) items.get(9)).getItem().size());

        // logged in, so the scratch card loads its card and prize from the stand-in
        AppConfig2.BASE_URL = ShopServer.start();
        new Prefser(RuntimeEnvironment.getApplication()).put("token", "demo-token");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new HomePageAdapter(activity, items, false, false, false, false));
        activity.setContentView(list);
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(20000, MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);

        assertTrue(list.findViewHolderForAdapterPosition(0) instanceof HomeBannerHolder);
        assertEquals(2, ((RecyclerView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(com.talletia.zmall.R.id.list)).getAdapter().getItemCount());
        assertTrue(list.findViewHolderForAdapterPosition(1) instanceof HomeNavLabelHolder);
        assertEquals("[Phones, Check in, Scratch card]", texts(list.findViewHolderForAdapterPosition(1).itemView).toString());
        assertTrue(list.findViewHolderForAdapterPosition(2) instanceof HomeNoticeHolder);
        assertEquals("[Free shipping over 99]", texts(list.findViewHolderForAdapterPosition(2).itemView).toString());
        assertTrue(list.findViewHolderForAdapterPosition(3) instanceof HomeFlashShoppingHolder);
        assertTrue(list.findViewHolderForAdapterPosition(4) instanceof GridHolder);
        assertTrue(list.findViewHolderForAdapterPosition(5) instanceof HomeViewHolder_ShopCoupons);
        assertTrue(list.findViewHolderForAdapterPosition(6) instanceof HomeViewHolder_CheckInList);
        assertTrue(list.findViewHolderForAdapterPosition(7) instanceof HomeViewHolder_ScratchCard);
        assertTrue(list.findViewHolderForAdapterPosition(8) instanceof HomeRankingListHolder);
        assertTrue(list.findViewHolderForAdapterPosition(9) instanceof HomeTwoItemHolder);
        List<String> products = texts(list.findViewHolderForAdapterPosition(9).itemView);
        assertEquals("[Axon 50 Ultra, Triple camera, ¥3999, Axon 50 Mini, Small and light, ¥2999, "
                + "Red Magic 9, Built-in fan, ¥4699, 65W Charger, GaN, two ports, ¥149]", products.toString());

        // the scratch card's card and prize come back from the stand-in
        View card = list.findViewHolderForAdapterPosition(7).itemView;
        for (int i = 0; i < 20 && ShopServer.db.getAsJsonArray("scratchcard_results").size() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShopServer.db.getAsJsonArray("scratchcard_results").size());
        assertEquals(View.VISIBLE, card.findViewById(com.talletia.zmall.R.id.scratchView).getVisibility());

        // scratching the card in place reveals the prize: the server issues it and the prize is told
        View cover = card.findViewById(com.talletia.zmall.R.id.scratchView);
        long t = SystemClock.uptimeMillis();
        cover.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        cover.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 200, 60, 0));
        cover.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 200, 60, 0));
        JsonObject result = ShopServer.db.getAsJsonArray("scratchcard_results").get(0).getAsJsonObject();
        for (int i = 0; i < 40 && !result.get("status").getAsString().equals("issued"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("issued", result.get("status").getAsString());
        assertEquals("You won: 20 points", ShadowToast.getTextOfLatestToast());
    }

    /** The app's Retrofit interface against the stand-in, built as di/NetworkModule builds it. */
    static <T> T api(Class<T> type) {
        return new Retrofit.Builder().baseUrl(ShopServer.start())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .registerTypeAdapterFactory(new ResponseTypeAdapterFactory(null)).create()))
                .build().create(type);
    }

    /** The texts of the visible text views under view, in layout order. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
