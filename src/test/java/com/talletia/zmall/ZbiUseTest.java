package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.CheckoutDetailsActivity;
import com.talletia.zmall.ui.activity.PayActivity;
import com.talletia.zmall.ui.activity.ZbiUseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import config.AppConfig2;

@RunWith(RobolectricTestRunner.class)
public class ZbiUseTest {

    @Test
    public void thePointsChosenAtCheckoutAreTakenOffTheOrderAndSpent() throws Exception {
        AppConfig2.BASE_URL = ShopServer.start();
        ShopServer.reset();
        CheckoutDetailsActivity checkout = StartApp.checkout();

        OrderDetailsTest.tap(checkout.getWindow().getDecorView(), "Use 360 points");
        ShadowActivity.IntentForResult request = shadowOf(checkout).getNextStartedActivityForResult();
        ZbiUseActivity use = Robolectric.buildActivity(ZbiUseActivity.class, request.intent).setup().get();
        StartApp.settle(4);
        assertTrue(StartApp.texts(use.getWindow().getDecorView()) + " " + ShadowToast.getTextOfLatestToast(), StartApp.texts(use.getWindow().getDecorView())
                .contains("You have 360 points; this order takes up to 360 (100 points make 1 yuan)"));

        // more than the order takes is refused on the screen
        use.binding.editText.setText("500");
        use.binding.button.performClick();
        assertEquals("You can use at most 360 points", ShadowToast.getTextOfLatestToast());
        assertFalse(use.isFinishing());

        use.binding.editText.setText("200");
        use.binding.button.performClick();
        assertTrue(use.isFinishing());
        shadowOf(checkout).receiveResult(request.intent, shadowOf(use).getResultCode(), shadowOf(use).getResultIntent());
        StartApp.settle(8);
        assertTrue(checkout.binding.usePoints.isChecked());
        assertEquals("Use 200 points", checkout.binding.usePointsText.getText().toString());
        assertEquals("¥7903.00", checkout.binding.uprice.getText().toString());

        // the order costs 2 yuan less and the user keeps 160 points
        OrderDetailsTest.tap(checkout.getWindow().getDecorView(), "Submit order");
        StartApp.settle(8);
        assertEquals(160, ShopServer.db.getAsJsonArray("users").get(0).getAsJsonObject()
                .getAsJsonObject("profile").get("point").getAsInt());
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, shadowOf(checkout.getApplication()).getNextStartedActivity()).setup().get();
        StartApp.settle(8);
        assertEquals("¥7903.00", pay.binding.totalText.getText().toString());
    }
}
