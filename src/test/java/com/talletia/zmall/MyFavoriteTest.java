package com.talletia.zmall;

import static com.talletia.zmall.StartApp.find;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talletia.zmall.ui.activity.GoodsDetailsActivity;
import com.talletia.zmall.ui.activity.MyFavoriteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;


@RunWith(RobolectricTestRunner.class)
public class MyFavoriteTest {

    @Test
    public void theFavouritesListShowsTheUsersProductsNewestFirstAndARowOpensItsProduct() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        // the my tab's "my favorites" entry
        MyTabTest.row(MyTabTest.openTab(true), "My favorites").performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MyFavoriteActivity.class.getName(), intent.getComponent().getClassName());
        MyFavoriteActivity page = Robolectric.buildActivity(MyFavoriteActivity.class, intent).setup().get();
        StartApp.settle(8);

        // user 1's two favourites (not user 2's), the newest first, with their prices
        View list = page.binding.recyclerView;
        assertEquals(Arrays.asList("65W Charger", "¥149.00", "Axon 50 Ultra", "¥3999.00"), StartApp.texts(list));

        // a row opens its product page
        View row = find(list, "Axon 50 Ultra");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        Intent product = shadowOf(app).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(101, product.getIntExtra("item_id", 0));
    }

}
