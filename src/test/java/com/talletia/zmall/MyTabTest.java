package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.AddressListActivity;
import com.talletia.zmall.ui.activity.MainActivity;
import com.talletia.zmall.ui.activity.MessageCenterActivity;
import com.talletia.zmall.ui.activity.MissionCenterActivity;
import com.talletia.zmall.ui.activity.MyAftersaleActivity;
import com.talletia.zmall.ui.activity.MyCouponActivity;
import com.talletia.zmall.ui.activity.MyFavoriteActivity;
import com.talletia.zmall.ui.activity.MyLotteryActivity;
import com.talletia.zmall.ui.activity.MyOrderActivity;
import com.talletia.zmall.ui.activity.MyPointActivity;
import com.talletia.zmall.ui.activity.MyVoucherActivity;
import com.talletia.zmall.ui.activity.MyZbiActivity;
import com.talletia.zmall.ui.activity.OfflineStoresActivity;
import com.talletia.zmall.ui.activity.PointsMallActivity;
import com.talletia.zmall.ui.activity.SettingsActivity;
import com.talletia.zmall.ui.fragment.home.MyFragment;
import com.talletia.zmall.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import bus.EventBus;
import config.AppConfig2;
import event.LoginSuccessEvent;

@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    @Test
    public void theTabShowsTheUserChecksInAndTakesANewPortrait() throws Exception {
        MyFragment my = openTab(true);
        List<String> texts = StartApp.texts(my.binding.getRoot());
        assertTrue(texts.toString(), texts.containsAll(List.of("Li Lei", "360", "12.50", "Check in", "My favorites", "65W Charger", "Axon 50 Mini")));

        // check in: the server adds the day's points, the button says so and no longer checks in
        my.binding.textTitle1.performClick();
        StartApp.settle(8);
        JsonObject profile = ShopServer.findBy("users", "user_id", 1).getAsJsonObject("profile");
        assertTrue(profile.get("checkin_status").getAsBoolean());
        assertEquals("365", my.binding.textCount.getText().toString());
        assertEquals("Checked in 4 days", my.binding.textTitle1.getText().toString());
        assertFalse(my.binding.textTitle1.isEnabled());
        assertEquals("Checked in", ShadowToast.getTextOfLatestToast());

        // the portrait: a picture picked in the gallery is uploaded and becomes the user's portrait
        my.binding.layoutBanner.performClick();
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        StartApp.pickInGallery("portrait");
        StartApp.settle(8);
        String url = profile.get("portrait_url").getAsString();
        assertTrue(url, url.startsWith("/images/upload-"));
        assertEquals(url, my.memCacheInfo.getUserInfo().getPortraitUrl());
    }

    @Test
    public void eachEntryOpensItsScreenAndLoggedOutTheyAskForALogin() throws Exception {
        MyFragment my = openTab(true);
        Object[] entries = {row(my, "All orders"), MyOrderActivity.class, row(my, "To pay"), MyOrderActivity.class,
                row(my, "To ship"), MyOrderActivity.class, row(my, "To receive"), MyOrderActivity.class, row(my, "To review"), MyOrderActivity.class,
                row(my, "Addresses"), AddressListActivity.class, row(my, "Vouchers"), MyVoucherActivity.class,
                row(my, "Coupons"), MyCouponActivity.class, row(my, "Points"), MyPointActivity.class,
                row(my, "After-sales"), MyAftersaleActivity.class, row(my, "Z-coins"), MyZbiActivity.class,
                row(my, "My prizes"), MyLotteryActivity.class, row(my, "Points mall"), PointsMallActivity.class,
                row(my, "Task centre"), MissionCenterActivity.class, row(my, "Settings"), SettingsActivity.class,
                row(my, "Messages"), MessageCenterActivity.class, my.binding.promotionImage, MyCouponActivity.class,
                row(my, "Offline stores"), OfflineStoresActivity.class, row(my, "My favorites"), MyFavoriteActivity.class};
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < entries.length; i += 2) {
            ((View) entries[i]).performClick();
            Intent next = shadowOf(app).getNextStartedActivity();
            assertNotNull(entries[i + 1].toString(), next);
            assertEquals(((Class<?>) entries[i + 1]).getName(), next.getComponent().getClassName());
        }
        row(my, "Customer service").performClick();
        assertEquals(Intent.ACTION_DIAL, shadowOf(app).getNextStartedActivity().getAction());

        my = openTab(false);
        assertTrue(StartApp.texts(my.binding.getRoot()).contains("请登录"));
        assertEquals(View.GONE, my.binding.textTitle1.getVisibility());
        for (View entry : new View[]{row(my, "All orders"), row(my, "Points"), row(my, "请登录"), row(my, "My favorites")}) {
            entry.performClick();
            assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    static MyFragment openTab(boolean loggedIn) throws Exception {
        AppConfig2.BASE_URL = ShopServer.start();
        ShopServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        StartApp.prepareDevice(app);
        ((ZMallApplication) app).preferenceStore.put("userId", loggedIn ? 1L : 0L);
        ((ZMallApplication) app).preferenceStore.put("token", loggedIn ? "demo-token" : "");
        return shownTab(app);
    }

    /** The main screen opened on its my tab. */
    static MyFragment shownTab(Application app) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        StartApp.settle(16);
        main.navView.setSelectedItemId(R.id.navigation_my);
        StartApp.settle(4);
        while (shadowOf(app).getNextStartedActivity() != null) { }
        return (MyFragment) main.getSupportFragmentManager().getFragments().get(4);
    }

    @Test
    public void signedInTheMenuKeepsCustomerService() throws Exception {
        MyFragment my = openTab(false);
        ((ZMallApplication) RuntimeEnvironment.getApplication()).preferenceStore.put("token", "demo-token");
        EventBus.getDefault().post(new LoginSuccessEvent());
        StartApp.settle(8);
        row(my, "Customer service").performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // the header's call icon shows the number that the entry dials
        row(my, "Call customer service").performClick();
        assertTrue(StartApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(dial.getData().getSchemeSpecificPart()));
    }

    /** The entry showing title as its text or description (the view with its click). */
    static View row(MyFragment my, String title) {
        View row = StartApp.find(my.binding.getRoot(), title);
        if (row == null) {
            ArrayList<View> described = new ArrayList<>();
            my.binding.getRoot().findViewsWithText(described, title, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            row = described.get(0);
        }
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        return row;
    }
}
