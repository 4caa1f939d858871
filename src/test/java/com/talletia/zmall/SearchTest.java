package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.MainActivity;
import com.talletia.zmall.ui.activity.SearchActivity;
import com.talletia.zmall.ui.activity.SearchResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import app.redirect.LinkRouter;
import config.AppConfig2;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void theHomeSearchBarShowsHotWordsAndAKeywordFindsItsProductsAndIsRemembered() throws Exception {
        AppConfig2.BASE_URL = ShopServer.start();
        ShopServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        StartApp.prepareDevice(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.settle(8);
        // the home search box, found by its text
        ((View) StartApp.find(main.getWindow().getDecorView(), "Search products").getParent()).performClick();

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started(app, SearchActivity.class)).setup().get();
        StartApp.settle(8);
        assertEquals(Arrays.asList("Axon", "Red Magic", "Earbuds"), search.hotAdapter.getList());
        assertEquals("Red Magic", ((TextView) search.binding.hotTags.getChildAt(1)).getText().toString());

        search.binding.keywordView.setText("axon");
        search.binding.keywordView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("axon", ((ZMallApplication) app).preferenceStore.get("search_history", String[].class, null)[0]);
        assertEquals("axon", ((TextView) search.binding.historyTags.getChildAt(0)).getText().toString());

        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, started(app, SearchResultActivity.class)).setup().get();
        StartApp.settle(8);
        assertEquals(2, result.binding.getModel().getItems().size());
        View list = result.binding.resultList;
        assertTrue(shows(list, "Axon 50 Ultra"));
        assertTrue(shows(list, "Axon 50 Mini"));
        // each row its price; the staff prices (3599, 2699) only for staff
        String rows = StartApp.shown(list);
        assertTrue(rows, rows.contains("¥3999") && rows.contains("¥2999"));
        assertFalse(rows, rows.contains("¥3599") || rows.contains("¥2699"));

        // the grid/list toggle, found by its description, lays the rows out as a list
        ArrayList<View> toggle = new ArrayList<>();
        result.getWindow().getDecorView().findViewsWithText(toggle, "Grid or list", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        toggle.get(0).performClick();
        StartApp.settle(8);
        assertFalse(result.binding.resultList.getLayoutManager() instanceof GridLayoutManager);
        assertTrue(shows(list, "Axon 50 Ultra"));
    }

    @Test
    public void aStaffUserSeesTheStaffPriceBesideThePrice() throws Exception {
        AppConfig2.BASE_URL = ShopServer.start();
        ShopServer.reset();
        ShopServer.findBy("users", "user_id", 1).getAsJsonObject("profile").addProperty("user_type", "staff");
        Application app = RuntimeEnvironment.getApplication();
        StartApp.prepareDevice(app);
        ((ZMallApplication) app).preferenceStore.put("userId", 1L);
        ((ZMallApplication) app).preferenceStore.put("token", "demo-token");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.settle(8);

        LinkRouter.openLink("m/itemlist.html?keywords=Axon", main);
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, started(app, SearchResultActivity.class)).setup().get();
        StartApp.settle(8);
        String rows = StartApp.shown(result.binding.resultList);
        assertTrue(rows, rows.contains("¥3999") && rows.contains("¥3599") && rows.contains("¥2999") && rows.contains("¥2699"));
    }

    @Test
    public void theFilterIconOpensTheDrawerAndPickedCategoriesAndBrandsNarrowTheResults() throws Exception {
        SearchResultActivity result = guestResults("a");
        assertEquals(5, result.binding.getModel().getItems().size());

        // the toolbar's filter icon, found by its description, opens the drawer with the results' brands and categories
        ArrayList<View> filter = new ArrayList<>();
        result.getWindow().getDecorView().findViewsWithText(filter, "Filter", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        filter.get(0).performClick();
        StartApp.frames(result.getApplication(), result.getWindow().getDecorView(), 4); // the drawer slides open as the screen is drawn
        assertTrue(result.binding.drawer.isDrawerOpen(Gravity.RIGHT));
        pick(result, "Gaming");
        pick(result, "Chargers");
        StartApp.find(result.binding.drawer, "OK").performClick();
        StartApp.settle(8);
        // a product in either category
        assertEquals(2, result.binding.getModel().getItems().size());
        assertTrue(shows(result.binding.resultList, "Red Magic 9"));
        assertTrue(shows(result.binding.resultList, "65W Charger"));
        pick(result, "nubia");
        StartApp.find(result.binding.drawer, "OK").performClick();
        StartApp.settle(8);
        assertEquals(1, result.binding.getModel().getItems().size());
        assertTrue(shows(result.binding.resultList, "65W Charger"));
    }

    @Test
    public void theSecondTabSortsTheMostSoldFirstAndTheLastTheNewestFirst() throws Exception {
        SearchResultActivity result = guestResults("a");
        result.binding.tabs.getTabAt(1).select();
        StartApp.settle(8);
        assertEquals("65W Charger", result.binding.getModel().getItems().get(0).getName().get());
        result.binding.tabs.getTabAt(3).select();
        StartApp.settle(8);
        assertEquals("Red Magic 9", result.binding.getModel().getItems().get(0).getName().get());
    }

    /** A guest's search results for keywords, opened by the search list's link. */
    private static SearchResultActivity guestResults(String keywords) throws Exception {
        MainActivity main = StartApp.guestMain();
        LinkRouter.openLink("m/itemlist.html?keywords=" + keywords, main);
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class,
                started(RuntimeEnvironment.getApplication(), SearchResultActivity.class)).setup().get();
        StartApp.settle(8);
        return result;
    }

    /** Taps the drawer's tag showing text. */
    private static void pick(SearchResultActivity result, String text) {
        View tag = StartApp.find(result.binding.drawer, text);
        while (!tag.hasOnClickListeners()) tag = (View) tag.getParent();
        tag.performClick();
    }

    private static Intent started(Application app, Class<?> type) {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        throw new AssertionError(type.getSimpleName() + " was not started");
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
