package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.MyCouponActivity;
import com.talletia.zmall.ui.activity.PromotionPageActivity;

import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.redirect.LinkRouter;
import config.AppConfig2;

@RunWith(RobolectricTestRunner.class)
public class PromotionPageTest {

    /** The page a promotion link (a banner's m/promotion_page.html?page_id=...) opens, for the signed-in user 1. */
    private static PromotionPageActivity open(Application app, String tmpl) throws Exception {
        AppConfig2.BASE_URL = ShopServer.start();
        ShopServer.reset();
        StartApp.prepareDevice(app);
        ((ZMallApplication) app).preferenceStore.put("userId", 1L);
        ((ZMallApplication) app).preferenceStore.put("token", "demo-token");
        LinkRouter.openLink("m/promotion_page.html?page_id=" + tmpl, app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(tmpl, intent.getStringExtra("tmpl"));
        PromotionPageActivity page = Robolectric.buildActivity(PromotionPageActivity.class, intent).setup().get();
        StartApp.settle(8);
        return page;
    }

    private static String captcha() {
        JsonObject captchas = ShopServer.db.getAsJsonObject("captchas");
        return captchas.get(captchas.keySet().iterator().next()).getAsString();
    }

    private static void type(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    @Test
    public void aRedeemCodeGivesTheSignedInUserItsCouponAndOpensMyCoupons() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PromotionPageActivity page = open(app, "promotion-redeem.html");
        assertEquals(View.VISIBLE, page.binding.redeemBtn.getVisibility());
        assertEquals(View.GONE, page.binding.participateBtn.getVisibility());

        StartApp.find(page.getWindow().getDecorView(), "立即兑换").performClick();
        StartApp.settle(4);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // signed in: no phone and SMS code asked for
        assertEquals(View.GONE, dialog.findViewById(R.id.phone_layout).getVisibility());
        type(dialog, R.id.verify_code, captcha());
        type(dialog, R.id.redeem_code, "zm2026coupon");
        dialog.findViewById(R.id.confirm_btn).performClick();
        StartApp.settle(8);

        assertEquals(1, ShopServer.db.getAsJsonArray("redeem_codes").get(0).getAsJsonObject().get("used_by").getAsInt());
        boolean given = false;
        for (JsonElement c : ShopServer.db.getAsJsonArray("coupons")) {
            JsonObject coupon = c.getAsJsonObject();
            given |= coupon.get("user_id").getAsInt() == 1 && coupon.get("coupon_name").getAsString().equals("Redeem 30 off");
        }
        assertTrue(given);
        assertEquals(MyCouponActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCodeUsedBeforeIsRefusedAndANewImageCodeIsLoaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PromotionPageActivity page = open(app, "promotion-redeem.html");
        StartApp.find(page.getWindow().getDecorView(), "立即兑换").performClick();
        StartApp.settle(4);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String first = ShopServer.db.getAsJsonObject("captchas").keySet().iterator().next();
        type(dialog, R.id.verify_code, captcha());
        type(dialog, R.id.redeem_code, "ZM2025USED");
        dialog.findViewById(R.id.confirm_btn).performClick();
        StartApp.settle(8);

        assertEquals("兑换码已被使用", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShopServer.db.getAsJsonArray("redeem_codes").get(2).getAsJsonObject().get("used_by").getAsInt());
        assertEquals(1, ShopServer.db.getAsJsonObject("captchas").size());
        assertFalse(ShopServer.db.getAsJsonObject("captchas").has(first));
        assertTrue(page.binding.redeemBtn.isEnabled());
    }

    @Test
    public void aPreSaleSignUpNeedsThePhonesSmsCode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PromotionPageActivity page = open(app, "promotion-earlybird.html");
        assertTrue(StartApp.texts(page.binding.tabRecyclerView).contains("Red Magic 9"));
        assertEquals(View.VISIBLE, page.binding.participateBtn.getVisibility());

        StartApp.find(page.getWindow().getDecorView(), "立即报名").performClick();
        StartApp.settle(4);
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog, R.id.phone_num, "13800000009");
        type(dialog, R.id.verify_code, captcha());
        dialog.findViewById(R.id.dialog_send_code).performClick();
        StartApp.settle(8);
        String sms = ShopServer.db.getAsJsonObject("sms_codes").get("13800000009").getAsString();
        assertFalse(dialog.findViewById(R.id.dialog_send_code).isEnabled());

        // a wrong SMS code: nothing is stored and the page offers the pre-sale's details
        type(dialog, R.id.sms_code, sms.equals("000000") ? "111111" : "000000");
        dialog.findViewById(R.id.confirm_btn).performClick();
        StartApp.settle(8);
        assertEquals(0, ShopServer.db.getAsJsonArray("presell_participants").size());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) offer.findViewById(android.R.id.message)).getText().toString().startsWith("短信验证码错误"));
        offer.dismiss();

        type(dialog, R.id.sms_code, sms);
        dialog.findViewById(R.id.confirm_btn).performClick();
        StartApp.settle(8);
        JsonArray booked = ShopServer.db.getAsJsonArray("presell_participants");
        assertEquals(1, booked.size());
        assertEquals(601, booked.get(0).getAsJsonObject().get("presell_id").getAsInt());
        assertEquals("13800000009", booked.get(0).getAsJsonObject().get("mobile").getAsString());
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSignUpWhoseAnswerReportsFailureIsNotShownAsDone() throws Exception {
        PromotionPageActivity page = open(RuntimeEnvironment.getApplication(), "promotion-earlybird.html");
        Function<ShopServer.Request, JsonElement> signUp =
                ShopServer.HANDLERS.put("promotion.presell.pre.participate.add", r -> ShopServer.object("status", "fail"));
        try {
            StartApp.find(page.getWindow().getDecorView(), "立即报名").performClick();
            StartApp.settle(4);
            Dialog dialog = ShadowDialog.getLatestDialog();
            type(dialog, R.id.phone_num, "13800000009");
            type(dialog, R.id.sms_code, "123456");
            dialog.findViewById(R.id.confirm_btn).performClick();
            StartApp.settle(8);
            assertFalse("报名成功".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(page.binding.participateBtn.isEnabled());
        } finally {
            ShopServer.HANDLERS.put("promotion.presell.pre.participate.add", signUp);
        }
    }
}
