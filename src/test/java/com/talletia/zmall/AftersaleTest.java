package com.talletia.zmall;

import static com.talletia.zmall.StartApp.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.AftersaleDetailsActivity;
import com.talletia.zmall.ui.activity.AftersaleReturnActivity;
import com.talletia.zmall.ui.activity.MyAftersaleActivity;
import com.talletia.zmall.ui.activity.OrderLogisticsDetailActivity;
import com.talletia.zmall.ui.fragment.AfterSaleFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import router.Router;

@RunWith(RobolectricTestRunner.class)
public class AftersaleTest {

    private Application app;

    @Before
    public void signedIn() throws Exception {
        app = StartApp.signedIn();
    }

    @Test
    public void myAfterSalesListsTheUsersAfterSalesOfEachStatus() throws Exception {
        // the my tab's after-sale entry
        Router.instance().build("/aftersale/mine").navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        MyAftersaleActivity page = Robolectric.buildActivity(MyAftersaleActivity.class, intent).setup().get();
        StartApp.settle(8);

        AfterSaleFragment all = (AfterSaleFragment) page.getSupportFragmentManager().getFragments().get(0);
        AfterSaleFragment processing = (AfterSaleFragment) page.getSupportFragmentManager().getFragments().get(2);
        String rows = StartApp.shown(all.binding.listView);
        assertTrue(rows, rows.contains("65W Charger") && rows.contains("商家已处理") && rows.contains("Axon 50 Ultra")
                && rows.contains("商家已同意，请寄回商品") && rows.contains("x1"));
        // the processing tab: only the return waiting to be sent back
        assertEquals(1, processing.binding.getViewModel().getItems().size());
        assertEquals("ZTE Official Store", processing.binding.getViewModel().getItems().get(0).getTitleText().get());
    }

    @Test
    public void anAfterSaleTappedInTheListShowsItsStatusAndTimeLineAndTheReturnAction() throws Exception {
        Router.instance().build("/aftersale/mine").navigation();
        MyAftersaleActivity page = Robolectric.buildActivity(MyAftersaleActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        StartApp.settle(8);
        AfterSaleFragment processing = (AfterSaleFragment) page.getSupportFragmentManager().getFragments().get(2);
        OrderDetailsTest.tap(processing.binding.listView, "ZTE Official Store");

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("90011", intent.getStringExtra("oid"));
        AftersaleDetailsActivity details = Robolectric.buildActivity(AftersaleDetailsActivity.class, intent).setup().get();
        StartApp.settle(8);
        String shown = StartApp.shown(details.binding.getRoot());
        assertTrue(shown, shown.contains("商家已同意，请寄回商品") && shown.contains("AS20241103001") && shown.contains("退货退款")
                && shown.contains("屏幕闪烁") && shown.contains(details.getString(R.string.aftersale_return)));
        // a return accepted and waiting for the goods: the second of five steps reached, the refund next
        assertEquals(" | 提交申请 | 等待回寄 | 已寄回 | 退款中 | 完成", StartApp.shown(details.binding.timeLine));
        assertTrue(details.binding.timeLine.getChildAt(1).isSelected());
        assertFalse(details.binding.timeLine.getChildAt(2).isSelected());
        assertFalse(shown, shown.contains(details.getString(R.string.aftersale_logistics)));
    }

    @Test
    public void theReturnFormSendsTheCompanyAndTrackingNumberAndTheDetailsShowTheGoodsSentBack() throws Exception {
        Router.instance().build("/aftersale/detail").withString("oid", "90011").navigation();
        AftersaleDetailsActivity details = Robolectric.buildActivity(AftersaleDetailsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        StartApp.settle(8);
        View returnRow = find(details.binding.getRoot(), details.getString(R.string.aftersale_return));
        ((View) returnRow.getParent()).performClick();

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("AS20241103001", intent.getStringExtra("aftersales_bn"));
        AftersaleReturnActivity form = Robolectric.buildActivity(AftersaleReturnActivity.class, intent).setup().get();
        StartApp.settle(8);
        assertEquals("ZTE After-sales", form.binding.hintView.getText().toString());

        // no company picked: the form says so and sends nothing
        form.binding.submitButton.performClick();
        assertEquals(form.getString(R.string.err_hint_aftersales_return_no_selection_logistics), ShadowToast.getTextOfLatestToast());

        ((View) form.binding.reasonView.getParent()).performClick();
        ListView companies = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        companies.performItemClick(null, 1, 1);
        assertEquals("圆通速递", form.binding.reasonView.getText().toString());
        form.binding.inputEdit.setText("YT9876543210");
        form.binding.submitButton.performClick();
        StartApp.settle(8);

        JsonObject sent = ShopServer.db.getAsJsonArray("aftersales").get(0).getAsJsonObject();
        assertEquals(2, sent.get("progress").getAsInt());
        assertEquals("YTO", sent.getAsJsonObject("sendback").get("corp_code").getAsString());
        assertEquals("YT9876543210", sent.getAsJsonObject("sendback").get("logi_no").getAsString());
        assertTrue(form.isFinishing());
        // the details screen hears the after-sale event and loads again
        String shown = StartApp.shown(details.binding.getRoot());
        assertTrue(shown, shown.contains("已寄回，等待商家收货") && shown.contains(details.getString(R.string.aftersale_logistics))
                && !shown.contains(details.getString(R.string.aftersale_return)));

        // the logistics row opens the waybill sent back, with what its carrier has recorded
        ShopServer.db.getAsJsonObject("logistics").add("YT9876543210",
                JsonParser.parseString("[{\"AcceptTime\": \"2024-11-06 09:00:00\", \"AcceptStation\": \"Picked up in Beijing\"}]"));
        ((View) find(details.binding.getRoot(), details.getString(R.string.aftersale_logistics)).getParent()).performClick();
        intent = shadowOf(app).getNextStartedActivity();
        OrderLogisticsDetailActivity waybill = Robolectric.buildActivity(OrderLogisticsDetailActivity.class, intent).setup().get();
        StartApp.settle(8);
        List<String> texts = StartApp.texts(waybill.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("圆通速递 YT9876543210", "Picked up in Beijing")));
    }

}
