package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.CouponBatchActivity;
import com.talletia.zmall.ui.activity.MyCouponActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.redirect.LinkRouter;

@RunWith(RobolectricTestRunner.class)
public class CouponBatchTest {

    @Test
    public void theBatchLinkListsTheOffersAndGetAllClaimsThemOnce() throws Exception {
        Application app = StartApp.signedIn();

        // a shop link to m/couponsbatch.html opens the batch coupon screen with the offers
        LinkRouter.openLink("m/couponsbatch.html", app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(CouponBatchActivity.class.getName(), intent.getComponent().getClassName());
        CouponBatchActivity page = Robolectric.buildActivity(CouponBatchActivity.class, intent).setup().get();
        StartApp.settle(8);
        List<String> rows = StartApp.texts(page.binding.couponList);
        assertTrue(rows.toString(), rows.containsAll(List.of("￥100", "Phones 100 off", "Accessories 15 off", "15 off accessories over 99")));
        int owned = ShopServer.db.getAsJsonArray("coupons").size();

        // "get all" claims both; the dialog's OK leads to my coupons
        page.binding.submitButton.performClick();
        StartApp.settle(4);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(owned + 2, ShopServer.db.getAsJsonArray("coupons").size());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle(1);
        assertEquals(MyCouponActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // again: nothing more to claim, the server's reason is shown
        page.binding.submitButton.performClick();
        StartApp.settle(4);
        assertEquals("您已领取过这些优惠券", ShadowToast.getTextOfLatestToast());
        assertEquals(owned + 2, ShopServer.db.getAsJsonArray("coupons").size());
    }
}
