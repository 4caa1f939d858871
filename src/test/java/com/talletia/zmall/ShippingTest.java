package com.talletia.zmall;

import static com.talletia.zmall.StartApp.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.CheckoutDetailsActivity;
import com.talletia.zmall.ui.activity.ShippingSelectActivity;
import com.talletia.zmall.ui.activity.ShippingZitiAddressListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import config.AppConfig2;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ShippingTest {

    @Test
    public void pickingUpTheChargerInStoreDropsItsPostFeeAndGoesIntoTheOrder() throws Exception {
        AppConfig2.BASE_URL = ShopServer.start();
        ShopServer.reset();
        CheckoutDetailsActivity checkout = StartApp.checkout();
        assertEquals("¥7905.00", checkout.binding.uprice.getText().toString());

        // the accessories shop's shipping row: express now, pick-up offered
        View accessories = find(checkout.binding.itemContainer, "ZTE Accessories");
        OrderDetailsTest.tap((View) accessories.getParent(), "Shipping");
        ShadowActivity.IntentForResult shipping = shadowOf(checkout).getNextStartedActivityForResult();
        ShippingSelectActivity select = Robolectric.buildActivity(ShippingSelectActivity.class, shipping.intent).setup().get();
        StartApp.settle(2);
        assertEquals(View.VISIBLE, select.binding.zitiLayout.getVisibility());

        // pick-up, then its address from the area's list
        select.binding.zitiSelectOption.performClick();
        ArrayList<View> hint = new ArrayList<>();
        select.getWindow().getDecorView().findViewsWithText(hint, "Please choose a pick-up address", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        View address = hint.get(0);
        while (!address.hasOnClickListeners()) address = (View) address.getParent();
        address.performClick();
        ShadowActivity.IntentForResult list = shadowOf(select).getNextStartedActivityForResult();
        ShippingZitiAddressListActivity addresses = Robolectric.buildActivity(ShippingZitiAddressListActivity.class, list.intent).setup().get();
        StartApp.settle(8);
        View row = find(addresses.binding.recyclerView, "ZTE Experience Store Nanshan");
        while (androidx.databinding.DataBindingUtil.getBinding(row) == null) row = (View) row.getParent();
        row.performClick();
        deliver(addresses, select, list.intent);
        assertEquals("ZTE Experience Store Nanshan", select.binding.zitiAddressName.getText().toString());
        select.binding.zitiOption.performClick();
        deliver(select, checkout, shipping.intent);
        StartApp.settle(8);

        // the row says so, the post fee is gone, and the order keeps the pick-up address
        assertTrue(StartApp.texts(checkout.binding.itemContainer).contains("Pick up in store:ZTE Experience Store Nanshan"));
        assertEquals("¥7897.00", checkout.binding.uprice.getText().toString());
        OrderDetailsTest.tap(checkout.getWindow().getDecorView(), "Submit order");
        StartApp.settle(8);
        JsonObject order = ShopServer.db.getAsJsonObject("order_lines").getAsJsonObject("9005");
        assertEquals("ziti", order.get("shipping_type").getAsString());
        assertEquals(11, order.get("ziti_id").getAsInt());
        // whose details show the store to pick it up from
        assertTrue(StartApp.texts(OrderDetailsTest.open("9005").getWindow().getDecorView())
                .contains("ZTE Experience Store Nanshan Guangdong/Shenzhen/Nanshan 55 Keyuan Road"));
    }

    /** Hands the finished screen's result to the one that opened it, as Android does. */
    private static void deliver(Activity from, Activity to, Intent request) {
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

}
