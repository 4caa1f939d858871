package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.gson.JsonObject;
import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.CheckoutDetailsActivity;
import com.talletia.zmall.ui.activity.InvoiceSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import config.AppConfig2;

@RunWith(RobolectricTestRunner.class)
public class InvoiceSelectTest {

    @Test
    public void aCompanyInvoiceChosenAtCheckoutIsMadeOutOnTheOrders() throws Exception {
        CheckoutDetailsActivity checkout = checkout();
        assertEquals("No invoice", checkout.binding.invoice.getText().toString());
        InvoiceSelectActivity select = open(checkout);
        assertEquals(View.GONE, select.binding.layoutGroup.getVisibility());
        select.binding.radioTwo.performClick();
        select.binding.radioFour.performClick();
        StartApp.settle(1);
        assertEquals(View.VISIBLE, select.binding.layoutGroup.getVisibility());
        assertEquals("Made out to the company, with its taxpayer number", select.binding.titleView.getText().toString());
        select.binding.inputField.setText("Talletia Trading Ltd");
        select.binding.noteField.setText("91440300MA5FXXXX1X");
        select.binding.submitButton.performClick();
        StartApp.settle(4);
        deliver(select, checkout);
        assertEquals("Normal invoice", checkout.binding.invoice.getText().toString());

        OrderDetailsTest.tap(checkout.getWindow().getDecorView(), "Submit order");
        StartApp.settle(8);
        JsonObject order = ShopServer.db.getAsJsonObject("order_lines").getAsJsonObject("9004");
        assertEquals("normal", order.get("invoice_type").getAsString());
        JsonObject content = com.google.gson.JsonParser.parseString(order.get("invoice_content").getAsString()).getAsJsonObject();
        assertEquals("Talletia Trading Ltd", content.get("title").getAsString());
        assertEquals("91440300MA5FXXXX1X", content.get("registration_number").getAsString());
    }

    @Test
    public void aCompanyWithoutAValidTaxpayerNumberIsRefusedAndTheScreenStays() throws Exception {
        CheckoutDetailsActivity checkout = checkout();
        InvoiceSelectActivity select = open(checkout);
        select.binding.radioTwo.performClick();
        select.binding.radioFour.performClick();
        select.binding.inputField.setText("Talletia Trading Ltd");
        select.binding.noteField.setText("12345");
        select.binding.submitButton.performClick();
        StartApp.settle(4);
        assertEquals("the taxpayer number is not valid", ShadowToast.getTextOfLatestToast());
        assertFalse(select.isFinishing());

        // made out to the buyer instead, the title is "individual" and needs no number
        select.binding.radioThree.performClick();
        StartApp.settle(1);
        assertEquals("Made out to you", select.binding.titleView.getText().toString());
        select.binding.submitButton.performClick();
        StartApp.settle(4);
        deliver(select, checkout);
        assertEquals("Normal invoice", checkout.binding.invoice.getText().toString());
    }

    private static CheckoutDetailsActivity checkout() throws Exception {
        AppConfig2.BASE_URL = ShopServer.start();
        ShopServer.reset();
        CheckoutDetailsActivity checkout = StartApp.checkout();
        return checkout;
    }

    private static ShadowActivity.IntentForResult request;

    private static InvoiceSelectActivity open(CheckoutDetailsActivity checkout) throws Exception {
        OrderDetailsTest.tap(checkout.getWindow().getDecorView(), "Invoice");
        request = shadowOf(checkout).getNextStartedActivityForResult();
        InvoiceSelectActivity select = Robolectric.buildActivity(InvoiceSelectActivity.class, request.intent).setup().get();
        StartApp.settle(2);
        return select;
    }

    private static void deliver(InvoiceSelectActivity from, CheckoutDetailsActivity to) {
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(request.intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }
}
