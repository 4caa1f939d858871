package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.JsonObject;
import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.PointsCouponDetailActivity;
import com.talletia.zmall.ui.activity.PointsMallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PointsCouponTest {

    @Test
    public void aCouponFromTheMallIsExchangedForPointsOnlyWhileTheyLast() throws Exception {
        PointsMallActivity mall = PointsMallTest.openMall();
        OrderDetailsTest.tap(mall.binding.listView, "Points 10 off");
        StartApp.settle(1);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PointsCouponDetailActivity.class.getName(), intent.getComponent().getClassName());
        PointsCouponDetailActivity page = Robolectric.buildActivity(PointsCouponDetailActivity.class, intent).setup().get();
        StartApp.settle(8);
        assertEquals("Points 10 off", page.binding.priceText.getText().toString());
        assertEquals("100", page.binding.descText.getText().toString());
        // the products of the coupon's shop, laid out two to a row
        assertEquals(2, ((GridLayoutManager) page.binding.commentList.getLayoutManager()).getSpanCount());
        assertTrue(StartApp.find(page.binding.commentList, "Axon 50 Ultra").isShown());
        assertTrue(StartApp.find(page.binding.commentList, "Axon 50 Mini").isShown());
        JsonObject profile = ShopServer.findBy("users", "user_id", 1).getAsJsonObject("profile");
        int coupons = ShopServer.db.getAsJsonArray("coupons").size();

        // exchange, confirmed: 100 of user 1's 360 points buy the coupon, which joins the user's coupons
        page.binding.submitButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle(4);
        assertEquals(260, profile.get("point").getAsInt());
        assertEquals(coupons + 1, ShopServer.db.getAsJsonArray("coupons").size());

        // with fewer points than the coupon costs, nothing is spent and no coupon is added
        profile.addProperty("point", 50);
        page.binding.submitButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle(4);
        assertEquals(50, profile.get("point").getAsInt());
        assertEquals(coupons + 1, ShopServer.db.getAsJsonArray("coupons").size());
    }
}
