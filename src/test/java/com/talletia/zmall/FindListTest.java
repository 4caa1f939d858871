package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.FindActivity;
import com.talletia.zmall.ui.activity.FindNewsViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import config.AppConfig2;
import router.Router;

@RunWith(RobolectricTestRunner.class)
public class FindListTest {

    @Test
    public void theFindListShowsEachNodesArticlesAndAnArticleOpensItsPage() throws Exception {
        AppConfig2.BASE_URL = ShopServer.start();
        ShopServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        StartApp.prepareDevice(app);

        Router.getInstance().build("/find/list").navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(FindActivity.class.getName(), intent.getComponent().getClassName());
        FindActivity page = Robolectric.buildActivity(FindActivity.class, intent).setup().get();
        StartApp.settle(8);

        // the node tabs, "all" first; under "all" the articles of every find node, not the help centre's
        List<String> nodes = StartApp.texts(page.binding.container);
        assertEquals(List.of("全部", "新品", "玩机技巧"), nodes);
        List<String> rows = StartApp.texts(page.binding.recyclerView);
        assertTrue(rows.toString(), rows.contains("Axon 50 Ultra goes on sale") && rows.contains("Five tips for night photos")
                && !rows.contains("How do I return a product?"));

        // one node: its articles only
        clickable(StartApp.find(page.binding.container, "玩机技巧")).performClick();
        StartApp.settle(8);
        rows = StartApp.texts(page.binding.recyclerView);
        assertTrue(rows.toString(), rows.contains("Five tips for night photos") && !rows.contains("Axon 50 Ultra goes on sale"));

        clickable(StartApp.find(page.binding.recyclerView, "Five tips for night photos")).performClick();
        intent = shadowOf(app).getNextStartedActivity();
        assertEquals(FindNewsViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(8, intent.getIntExtra("article_id", 0));
        assertEquals("玩机技巧", intent.getStringExtra("source"));
    }

    private static View clickable(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }
}
