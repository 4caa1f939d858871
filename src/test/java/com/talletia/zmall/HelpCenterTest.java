package com.talletia.zmall;

import static com.talletia.zmall.StartApp.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.SettingHelpCenterActivity;
import com.talletia.zmall.ui.activity.SettingsActivity;
import com.talletia.zmall.ui.activity.SettingItemViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import config.AppConfig2;
import router.Router;

@RunWith(RobolectricTestRunner.class)
public class HelpCenterTest {

    @Test
    public void theHelpCentreListsTheHelpArticlesNewestFirstAndArticlePagesShowTheirText() throws Exception {
        AppConfig2.BASE_URL = ShopServer.start();
        ShopServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        StartApp.prepareDevice(app);

        // settings' help centre entry
        Router.instance().build("/my/settings").navigation();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ((View) find(settings.getBinding().getRoot(), "Help center").getParent()).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        SettingHelpCenterActivity page = Robolectric.buildActivity(SettingHelpCenterActivity.class, intent).setup().get();
        StartApp.settle(8);
        View list = page.binding.recyclerView;
        assertEquals(Arrays.asList("When will my order ship?", "How do I return a product?"), StartApp.texts(list));

        // an article opens the article page with its id and title
        View row = find(list, "How do I return a product?");
        while (row.getParent() != list) row = (View) row.getParent();
        clickable(row).performClick();
        Intent article = shadowOf(app).getNextStartedActivity();
        assertEquals(41, article.getIntExtra("article_id", 0));
        assertEquals("How do I return a product?", article.getStringExtra("title"));
        SettingItemViewActivity item = Robolectric.buildActivity(SettingItemViewActivity.class, article).setup().get();
        StartApp.settle(8);
        assertEquals("<p>Open the order and choose after-sale service within 7 days.</p>", shadowOf(item.binding.webView).getLastLoadDataWithBaseURL().data);

        // settings' user agreement entry shows the shop's agreement
        Router.instance().build("/setting/itemview").withString("title", "User agreement").withString("type", "user_protocol").navigation();
        item = Robolectric.buildActivity(SettingItemViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        StartApp.settle(8);
        assertEquals("<p>By using the shop you agree to its terms of sale.</p>", shadowOf(item.binding.webView).getLastLoadDataWithBaseURL().data);

        // its privacy rows each open their agreement
        for (String title : new String[]{"Privacy policy", "Children's privacy policy", "Privacy statement", "Personal data policy"}) {
            ((View) find(settings.getBinding().getRoot(), title).getParent()).performClick();
            item = Robolectric.buildActivity(SettingItemViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            StartApp.settle(8);
            assertNotNull(title, shadowOf(item.binding.webView).getLastLoadDataWithBaseURL());
        }
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

}
