package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.AftersaleComplaintActivity;
import com.talletia.zmall.ui.activity.AftersaleDetailsActivity;
import com.talletia.zmall.ui.activity.AftersaleSubmitActivity;
import com.talletia.zmall.ui.activity.OrderDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AftersaleSubmitTest {

    /** The after-sale form of order 9003's line, received and finished, opened from its details' after-sale entry. */
    private static AftersaleSubmitActivity openForm(boolean exchangeable) throws Exception {
        ShopServer.start();
        ShopServer.reset();
        ShopServer.findBy("orders", "tid", 9003).addProperty("status", "TRADE_FINISHED");
        if (exchangeable) ShopServer.findBy("products", "item_id", 101).addProperty("exchangeable", true);
        OrderDetailsActivity details = OrderDetailsTest.open("9003");
        OrderDetailsTest.tap(details.getWindow().getDecorView(), exchangeable ? "退换货" : "退货");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("90031", intent.getStringExtra("oid"));
        AftersaleSubmitActivity form = Robolectric.buildActivity(AftersaleSubmitActivity.class, intent).setup().get();
        StartApp.settle(8);
        return form;
    }

    @Test
    public void aReturnAppliedForFromTheOrderDetailsIsStoredWithItsReasonAndDescription() throws Exception {
        AftersaleSubmitActivity form = openForm(false);
        View root = form.getWindow().getDecorView();
        String shown = StartApp.shown(root);
        // the line with its gift and its service; only a return is open to it
        assertTrue(shown, shown.contains("90031") && shown.contains("Axon 50 Ultra") && shown.contains("65W Charger")
                && shown.contains("Screen care 1 year") && shown.contains("¥3999.00"));
        assertEquals(View.GONE, form.binding.radioYes.getVisibility());

        OrderDetailsTest.tap(root, "售后原因");
        ListView reasons = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        reasons.performItemClick(null, 1, 1);
        form.binding.radioNo.setChecked(true);
        StartApp.settle(1);
        // a gift goes back with the return
        assertTrue(StartApp.shown(root).contains("商品与描述不符") && StartApp.shown(root).contains("退货时请一并寄回赠品"));
        form.binding.editReason.setText("Colour is not as shown");
        OrderDetailsTest.tap(root, "提交");
        StartApp.settle(8);

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        JsonArray all = ShopServer.db.getAsJsonArray("aftersales");
        JsonObject applied = all.get(all.size() - 1).getAsJsonObject();
        assertEquals("90031", applied.get("oid").getAsString());
        assertEquals("REFUND_GOODS", applied.get("aftersales_type").getAsString());
        assertEquals("商品与描述不符", applied.get("reason").getAsString());
        assertEquals("Colour is not as shown", applied.get("description").getAsString());
        assertEquals(0, applied.get("progress").getAsInt());
    }

    @Test
    public void aProductOpenToExchangeOffersBothTypesAndTheExchangeIsStored() throws Exception {
        AftersaleSubmitActivity form = openForm(true);
        View root = form.getWindow().getDecorView();
        assertEquals(View.VISIBLE, form.binding.radioNo.getVisibility());
        assertEquals(View.VISIBLE, form.binding.radioYes.getVisibility());
        OrderDetailsTest.tap(root, "售后原因");
        ((ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null, 0, 0);
        form.binding.radioYes.setChecked(true);
        StartApp.settle(1);
        assertTrue(StartApp.shown(root).contains(form.getString(R.string.not_send_purse_excha)));
        OrderDetailsTest.tap(root, "提交");
        StartApp.settle(8);
        JsonArray all = ShopServer.db.getAsJsonArray("aftersales");
        assertEquals("EXCHANGING_GOODS", all.get(all.size() - 1).getAsJsonObject().get("aftersales_type").getAsString());
        assertTrue(form.isFinishing());
    }

    @Test
    public void theFormRefusesAnApplicationWithoutReasonOrType() throws Exception {
        AftersaleSubmitActivity form = openForm(false);
        View root = form.getWindow().getDecorView();
        int before = ShopServer.db.getAsJsonArray("aftersales").size();
        OrderDetailsTest.tap(root, "提交");
        assertEquals("请选择售后原因", ShadowToast.getTextOfLatestToast());

        OrderDetailsTest.tap(root, "售后原因");
        ((ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null, 0, 0);
        OrderDetailsTest.tap(root, "提交");
        StartApp.settle(4);
        assertEquals("请选择售后类型", ShadowToast.getTextOfLatestToast());
        assertEquals(before, ShopServer.db.getAsJsonArray("aftersales").size());
    }

    @Test
    public void aLineWithAnAfterSaleOpensItsDetailsInsteadOfTheForm() throws Exception {
        ShopServer.reset();
        // order 9001's line waits for its return to be sent back
        OrderDetailsActivity details = OrderDetailsTest.open("9001");
        OrderDetailsTest.tap(details.getWindow().getDecorView(), "待寄回商品");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AftersaleDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("90011", intent.getStringExtra("oid"));
    }

    @Test
    public void aRefusedAfterSaleOffersTheComplaintFormFromTheOrderDetails() throws Exception {
        ShopServer.start();
        ShopServer.reset();
        // the shop refused the return of order 9001's line
        ShopServer.db.getAsJsonArray("aftersales").get(0).getAsJsonObject().addProperty("progress", 3);
        OrderDetailsActivity details = OrderDetailsTest.open("9001");
        // the line's status, then beside it the refusal that leads to the complaint
        java.util.List<View> refusals = new java.util.ArrayList<>();
        collect(details.getWindow().getDecorView(), "商家已拒绝", refusals);
        assertEquals(2, refusals.size());
        refusals.get(1).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AftersaleComplaintActivity.class.getName(), intent.getComponent().getClassName());
        AftersaleComplaintActivity form = Robolectric.buildActivity(AftersaleComplaintActivity.class, intent).setup().get();
        String shown = StartApp.shown(form.getWindow().getDecorView());
        assertEquals("售后投诉", form.getTitle().toString());
        assertTrue(shown, shown.contains("投诉标题") && shown.contains("投诉内容") && shown.contains("提交投诉"));
    }

    private static void collect(View view, String text, java.util.List<View> found) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText()) && view.isShown()) found.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text, found);
    }
}
