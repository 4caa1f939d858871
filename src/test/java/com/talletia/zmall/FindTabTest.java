package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.kennyc.view.MultiStateView;
import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.MainActivity;
import com.talletia.zmall.ui.fragment.home.FindFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.databinding.FindFragmentBinding;
import config.AppConfig2;

@RunWith(RobolectricTestRunner.class)
public class FindTabTest {

    @Test
    @SuppressWarnings("unchecked")
    public void theFindTabListsTheServersPostsAndAPostOpensItsDetail() throws Exception {
        AppConfig2.BASE_URL = ShopServer.start();
        ShopServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        StartApp.prepareDevice(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        StartApp.settle(16);
        FindFragment find = (FindFragment) main.getSupportFragmentManager().getFragments().get(2);

        // the four posts, newest first, each with its title and its author's name
        RecyclerView posts = find.binding.recyclerView;
        assertEquals(4, posts.getAdapter().getItemCount());
        assertEquals(MultiStateView.ViewState.CONTENT, find.binding.stateView.getViewState());
        List<String> first = texts(posts.getChildAt(0));
        assertTrue(first.toString(), first.contains("Which earbuds do you use?") && first.contains("Han Meimei"));

        // the detail screen is not in this build: a stand-in screen takes its route to show the intent a tap makes
        Field routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
        routes.setAccessible(true);
        Map<String, RouteMeta> table = (Map<String, RouteMeta>) routes.get(null);
        table.put("/find/bbs/detail", RouteMeta.build(RouteType.ACTIVITY, Activity.class, "/find/bbs/detail", "find", null, -1, Integer.MIN_VALUE));
        // ARouter keeps the context of its first init, an earlier test's application when tests share a run: give it this one
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens the start opened before (update check and the like)
        }
        try {
            ((FindFragmentBinding) DataBindingUtil.getBinding(posts.getChildAt(0))).layoutContent.performClick();
        } finally {
            table.remove("/find/bbs/detail");
        }
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(Activity.class.getName(), detail.getComponent().getClassName());
        assertEquals(34, detail.getIntExtra("cid", 0));
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
