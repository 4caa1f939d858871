package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.CheckoutDetailsActivity;
import com.talletia.zmall.ui.activity.GoodsDetailsActivity;
import com.talletia.zmall.ui.activity.GoodsPackageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import config.AppConfig2;
import router.Router;

@RunWith(RobolectricTestRunner.class)
public class GoodsPackageTest {

    private static GoodsPackageActivity open(Application app) throws Exception {
        AppConfig2.BASE_URL = ShopServer.start();
        ShopServer.reset();
        StartApp.prepareDevice(app);
        ((ZMallApplication) app).preferenceStore.put("userId", 1L);
        ((ZMallApplication) app).preferenceStore.put("token", "demo-token");
        // the product page's package entry (PackageAdapter)
        Router.getInstance().build("/goods/details").withInt("item_id", 101).navigation();
        GoodsDetailsActivity product = Robolectric.buildActivity(GoodsDetailsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        StartApp.settle(8);
        StartApp.find(product.findViewById(R.id.package_layout), "查看套餐").performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        GoodsPackageActivity page = Robolectric.buildActivity(GoodsPackageActivity.class, intent).setup().get();
        StartApp.settle(8);
        return page;
    }

    @Test
    public void thePackagesItemsWithTheirDefaultSpecsGoToCheckoutAtThePackagePrices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GoodsPackageActivity page = open(app);

        List<String> texts = StartApp.texts(page.binding.goodsList);
        assertTrue(texts.containsAll(List.of("Axon 50 Ultra", "¥3799", "Colour", "Black", "Blue", "Axon 50 Mini", "¥2799")));
        assertEquals("¥6598.00", page.binding.textTotal.getText().toString());

        page.binding.buttonSubmit.performClick();
        StartApp.settle(8);
        JsonArray lines = ShopServer.db.getAsJsonObject("fastbuy").getAsJsonArray("1");
        assertEquals(2, lines.size());
        JsonObject ultra = lines.get(0).getAsJsonObject();
        assertEquals(1011, ultra.get("sku_id").getAsInt());
        assertEquals(3799.0, ultra.get("price").getAsDouble(), 0);
        assertEquals(1021, lines.get(1).getAsJsonObject().get("sku_id").getAsInt());

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CheckoutDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("fastbuy", next.getStringExtra("mode"));
        CheckoutDetailsActivity checkout = Robolectric.buildActivity(CheckoutDetailsActivity.class, next).setup().get();
        StartApp.settle(8);
        assertEquals("¥6598.00", checkout.binding.totalPrice.getText().toString());
        // one package: its name over its items
        List<String> shown = StartApp.texts(checkout.binding.itemContainer);
        assertEquals(shown.indexOf("Axon 50 pair") + 1, shown.indexOf("Axon 50 Ultra"));
        assertTrue(shown.contains("Axon 50 Mini"));
    }

    @Test
    public void aSpecWithoutStockMarksItsItemAndStopsThePurchaseUntilAnotherIsChosen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GoodsPackageActivity page = open(app);
        View ultra = page.binding.goodsList.getChildAt(0);
        // two packages; taking the spec off and choosing it again keeps the total at the package price times two
        page.binding.amountView.findViewById(R.id.bt_right).performClick();
        StartApp.find(ultra, "Black").performClick();
        StartApp.find(ultra, "Black").performClick();
        StartApp.settle(2);
        assertEquals("¥13196.00", page.binding.textTotal.getText().toString());

        StartApp.find(ultra, "Blue").performClick();
        StartApp.settle(2);
        assertEquals(View.VISIBLE, ultra.findViewById(R.id.text_tip).getVisibility());
        assertEquals("所选商品已售罄", ShadowToast.getTextOfLatestToast());
        assertFalse(page.binding.buttonSubmit.isEnabled());
        assertEquals("已售罄", page.binding.buttonSubmit.getText().toString());

        StartApp.find(ultra, "Black").performClick();
        StartApp.settle(2);
        assertEquals(View.GONE, ultra.findViewById(R.id.text_tip).getVisibility());
        assertTrue(page.binding.buttonSubmit.isEnabled());
    }
}
