package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import org.robolectric.RuntimeEnvironment;

import com.talletia.zmall.api.entity.HomeBanner;
import com.talletia.zmall.api.entity.HomeNavLabel;
import com.talletia.zmall.api.entity.HomeNotice;
import com.talletia.zmall.api.entity.HomeTwoItem;
import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.MainActivity;
import com.talletia.zmall.ui.activity.SplashActivity;
import com.talletia.zmall.ui.fragment.home.CategoryFragment;
import com.talletia.zmall.ui.fragment.home.HomeFragment;
import com.talletia.zmall.ui.fragment.home.HomeSubFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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
    public void agreeingStoresTheChoiceLoadsTheSplashDataAndGoesOnToTheMainScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_postive).performClick();
        StartApp.settle(24);
        assertTrue(PreferenceUtils.getBoolean2(app, "eula_dialog_tip"));
        assertTrue(PreferenceUtils.getString2(app, "SUPPORT_HOME_BAR").contains("Recommended"));
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void homeTabShowsTheServersSectionsAndCategoryTabItsCategories() throws Exception {
        PreferenceUtils.putString2(app, "SUPPORT_HOME_BAR", "[{\"name\":\"Recommended\",\"shopid\":\"1\"}]");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        CategoryFragment category = new CategoryFragment();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, home).add(android.R.id.content, category).commitNow();
        StartApp.settle(8);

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

        ListView categories = category.binding.categoryList;
        assertEquals(2, categories.getAdapter().getCount());
        TextView second = categories.getAdapter().getView(1, null, categories).findViewById(R.id.cateText);
        assertEquals("Accessories", second.getText().toString());
    }
}
