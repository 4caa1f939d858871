package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.kennyc.view.MultiStateView;
import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.MainActivity;
import com.talletia.zmall.ui.fragment.home.FindFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.Function;

import config.AppConfig2;

@RunWith(RobolectricTestRunner.class)
public class FindTabTest {

    @Test
    public void theFindTabListsTheServersPostsAndAPostOpensItsDetail() throws Exception {
        MainActivity main = StartApp.guestMain();
        FindFragment find = (FindFragment) main.getSupportFragmentManager().getFragments().get(2);

        // the four posts, newest first, each with its title and its author's name
        RecyclerView posts = find.binding.recyclerView;
        assertEquals(4, posts.getAdapter().getItemCount());
        assertEquals(MultiStateView.ViewState.CONTENT, find.binding.stateView.getViewState());
        List<String> first = StartApp.texts(posts.getChildAt(0));
        assertTrue(first.toString(), first.contains("Which earbuds do you use?") && first.contains("Han Meimei"));
        assertEquals("", StartApp.shown(find.binding.stateView));
    }

    @Test
    public void aFailedLoadShowsTheRetryNoticeAndATapOnItLoadsTheFeed() throws Exception {
        AppConfig2.BASE_URL = ShopServer.start();
        ShopServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        StartApp.prepareDevice(app);
        Function<ShopServer.Request, JsonElement> feed = ShopServer.HANDLERS.put("bbs.content.home.index", r -> {
            throw new ShopServer.Failure(500, "server busy");
        });
        MainActivity main;
        try {
            main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
            StartApp.settle(16);
        } finally {
            ShopServer.HANDLERS.put("bbs.content.home.index", feed);
        }
        FindFragment find = (FindFragment) main.getSupportFragmentManager().getFragments().get(2);
        assertEquals(MultiStateView.ViewState.ERROR, find.binding.stateView.getViewState());
        assertEquals(" | 请稍后重试", StartApp.shown(find.binding.stateView));

        View notice = null;
        for (int i = 0; i < find.binding.stateView.getChildCount(); i++) {
            if (find.binding.stateView.getChildAt(i).isShown()) notice = find.binding.stateView.getChildAt(i);
        }
        notice.performClick();
        StartApp.settle(16);
        assertEquals(4, find.binding.recyclerView.getAdapter().getItemCount());
        assertEquals("", StartApp.shown(find.binding.stateView));
    }
}
