package com.talletia.zmall;

import static com.talletia.zmall.StartApp.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.GoodsDetailsActivity;
import com.talletia.zmall.ui.activity.MessageCenterActivity;
import com.talletia.zmall.ui.activity.MyPointActivity;
import com.talletia.zmall.ui.fragment.MessagePlatformFragment;
import com.talletia.zmall.ui.fragment.MessageTradeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {

    @Test
    public void theTwoTabsListTheUsersMessagesAndEachOpensItsTarget() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        // the my tab's message icon, with the unread counts the server gave it
        MyTabTest.row(MyTabTest.openTab(true), "Messages").performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), intent.getComponent().getClassName());
        MessageCenterActivity page = Robolectric.buildActivity(MessageCenterActivity.class, intent).setup().get();
        StartApp.settle(8);
        TabLayout tabs = page.binding.tabLayout;
        assertEquals("Orders and delivery(1)", tabs.getTabAt(0).getText().toString());
        assertEquals("Platform news", tabs.getTabAt(1).getText().toString());

        // trade messages, newest first; opening the list read them
        View trade = null, platform = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageTradeFragment) trade = ((MessageTradeFragment) f).binding.listView;
            if (f instanceof MessagePlatformFragment) platform = ((MessagePlatformFragment) f).binding.messageList;
        }
        List<String> texts = StartApp.texts(trade);
        assertTrue(texts.indexOf("Your order has shipped") >= 0 && texts.indexOf("Your order has shipped") < texts.indexOf("You earned 5 points"));
        assertFalse(texts.contains("Double points this weekend"));
        assertTrue(ShopServer.findBy("messages", "mid", 1).get("read").getAsBoolean());
        tap(trade, "You earned 5 points");
        assertEquals(MyPointActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // platform messages: a product message opens the product, an expired one only says so
        tabs.getTabAt(1).select();
        StartApp.settle(8);
        tap(platform, "Double points this weekend");
        Intent product = shadowOf(app).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(102, product.getIntExtra("item_id", 0));
        tap(platform, "Spring sale has ended");
        assertEquals("This message has expired", ShadowToast.getTextOfLatestToast());
    }

    /** Taps the row that shows text (the view of the row that has the click). */
    private static void tap(View list, String text) {
        View row = find(list, text);
        while (row.getParent() != list) row = (View) row.getParent();
        clickable(row).performClick();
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
