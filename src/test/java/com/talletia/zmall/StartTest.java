package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.talletia.zmall.api.entity.HomeBanner;
import com.talletia.zmall.api.entity.HomeNavLabel;
import com.talletia.zmall.api.entity.HomeNotice;
import com.talletia.zmall.api.entity.HomeTwoItem;
import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.GoodsDetailsActivity;
import com.talletia.zmall.ui.activity.MainActivity;
import com.talletia.zmall.ui.activity.SplashActivity;
import com.talletia.zmall.ui.activity.UpdateDialogActivity;
import com.talletia.zmall.ui.fragment.home.CartFragment;
import com.talletia.zmall.ui.fragment.home.FindFragment;
import com.talletia.zmall.ui.fragment.home.MyFragment;
import com.talletia.zmall.ui.fragment.home.CategoryFragment;
import com.talletia.zmall.ui.fragment.home.HomeFragment;
import com.talletia.zmall.ui.fragment.home.HomeSubFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.redirect.EulaDialog;
import app.redirect.PreferenceUtils;
import config.AppConfig2;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Application app;

    @Before
    public void startServer() throws Exception {
        AppConfig2.BASE_URL = ShopServer.start();
        ShopServer.reset();
        app = RuntimeEnvironment.getApplication();
        StartApp.prepareDevice(app);
    }

    @Test
    public void firstStartAsksForConsentAndRefusingClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof EulaDialog && dialog.isShowing());
        dialog.findViewById(R.id.bt_negative).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreeingGoesOnToTheMainScreenWithItsTabsTheServersHomeSectionsAndCategories() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_postive).performClick();
        StartApp.settle(24);
        assertTrue(PreferenceUtils.getBoolean2(app, "eula_dialog_tip"));
        assertTrue(PreferenceUtils.getString2(app, "SUPPORT_HOME_BAR").contains("Recommended"));
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = openMain(next);
        assertEquals(5, main.navView.getMenu().size());
        List<Class<?>> tabs = new ArrayList<>();
        for (Fragment tab : main.getSupportFragmentManager().getFragments().subList(0, 5)) {
            tabs.add(tab.getClass());
        }
        assertEquals(Arrays.asList(HomeFragment.class, CategoryFragment.class, FindFragment.class, CartFragment.class, MyFragment.class), tabs);

        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        HomeSubFragment recommended = (HomeSubFragment) home.getChildFragmentManager().getFragments().get(0);
        List<Object> sections = recommended.adapter.getItems();
        assertEquals(10, sections.size());
        assertTrue(sections.get(0) instanceof HomeBanner);
        assertTrue(sections.get(1) instanceof HomeNavLabel);
        assertTrue(sections.get(2) instanceof HomeNotice);
        assertTrue(sections.get(3) instanceof com.talletia.zmall.api.entity.HomeFlashShopping);
        assertTrue(sections.get(4) instanceof com.talletia.zmall.api.entity.HomeImgCouponInfo);
        assertTrue(sections.get(5) instanceof com.talletia.zmall.api.entity.HomeShopCouponInfo);
        assertTrue(sections.get(6) instanceof com.talletia.zmall.api.entity.CheckInList);
        assertTrue(sections.get(7) instanceof com.talletia.zmall.api.entity.HomeScratchCard);
        assertTrue(sections.get(8) instanceof com.talletia.zmall.api.entity.HomeRankingList);
        assertTrue(sections.get(9) instanceof HomeTwoItem);

        ListView categories = ((CategoryFragment) main.getSupportFragmentManager().getFragments().get(1)).binding.categoryList;
        assertEquals(2, categories.getAdapter().getCount());
        TextView second = categories.getAdapter().getView(1, null, categories).findViewById(R.id.cateText);
        assertEquals("Accessories", second.getText().toString());

        // a home link opens through LinkRouter: the "Phones" nav label leads to the category tab
        clickableParent(find(main.getWindow().getDecorView(), "Phones")).performClick();
        StartApp.settle(2);
        assertEquals(1, main.getCurrentItem());

        // the category's product list: a product opens its details
        ListView products = ((CategoryFragment) main.getSupportFragmentManager().getFragments().get(1)).binding.contentList;
        View row = find(products, "Axon 50 Ultra  3999.0");
        products.performItemClick(row, products.getPositionForView(row), 0);
        StartApp.settle(2);
        Intent details;
        do {
            details = shadowOf(app).getNextStartedActivity();
        } while (details.getComponent() == null || !GoodsDetailsActivity.class.getName().equals(details.getComponent().getClassName()));
        assertEquals(101, details.getIntExtra("item_id", 0));
    }

    @Test
    public void theActionUrlHandedToTheMainScreenOpensThroughLinkRouter() throws Exception {
        org.robolectric.android.controller.ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("actionUrl", "m/category.html")).setup();
        StartApp.settle(16);
        MainActivity main = started.get();
        assertEquals(1, main.getCurrentItem());
        // opened again with no link (a notification, the launcher): the main screen's first tab, not the last link again
        started.newIntent(new Intent(app, MainActivity.class));
        StartApp.settle(16);
        assertEquals(0, main.getCurrentItem());
    }

    @Test
    public void loggedInTheMainScreenLoadsTheUserAndTheCartBadge() throws Exception {
        ZMallApplication zmall = (ZMallApplication) app;
        zmall.preferenceStore.put("userId", 1L);
        zmall.preferenceStore.put("token", "demo-token");
        MainActivity main = openMain(new Intent(app, MainActivity.class));
        assertEquals("Li Lei", zmall.userSession.getUsername());
        assertEquals(2, main.navView.getBadge(R.id.navigation_cart).getNumber());
        // the my tab marks the unread message
        MyFragment my = (MyFragment) main.getSupportFragmentManager().getFragments().get(4);
        assertEquals(View.VISIBLE, my.binding.dividerLine.getVisibility());
    }

    @Test
    public void theServersNewerVersionOpensTheUpdateDialogAndItsMemorialDayGreysTheScreen() throws Exception {
        ShopServer.db.getAsJsonObject("app_version").getAsJsonObject("apkInfo").addProperty("versionCode", 503041);
        ShopServer.db.getAsJsonArray("memorial_days").add(new SimpleDateFormat("MM-dd").format(new Date()));
        MainActivity main = openMain(new Intent(app, MainActivity.class));
        List<String> started = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.add(String.valueOf(intent.getComponent()));
        }
        assertTrue(started.toString(), started.contains(new ComponentName(app, UpdateDialogActivity.class).toString()));
        assertEquals(View.LAYER_TYPE_HARDWARE, main.getWindow().getDecorView().getLayerType());
    }

    private static MainActivity openMain(Intent intent) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        StartApp.settle(16);
        return main;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View clickableParent(View view) {
        return view.hasOnClickListeners() ? view : clickableParent((View) view.getParent());
    }
}
