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
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.talletia.zmall.api.PayApi;
import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.PayActivity;
import com.talletia.zmall.ui.activity.PaySuccessActivity;
import com.talletia.zmall.ui.fragment.OrderFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import di.AppComponent2;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @After
    public void unpaid() {
        PayTask.setResultStatus("6001");
    }

    @Test
    public void payingAnUnpaidOrderSendsTheChosenPayTypeAndLeavesOnlyOncePaid() throws Exception {
        Application app = StartApp.signedIn();

        // the orders list's "pay" (去支付) on order 9002 (2 chargers at 149): a payment for it, then /order/pay
        OrderDetailsTest.tap(OrderListTest.open(app, OrderFragment.modeWaitPay()), "去支付");
        StartApp.settle(8);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), intent.getComponent().getClassName());
        PayActivity page = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        StartApp.settle(8);
        View root = page.getWindow().getDecorView();
        assertEquals("¥298.00", page.binding.totalText.getText().toString());
        assertTrue(StartApp.texts(root).contains("Alipay"));

        // Huabei chosen; Alipay answers "not paid": the screen stays and says so
        row(root, "Huabei instalments").performClick();
        OrderDetailsTest.tap(root, "Pay now");
        StartApp.settle(8);
        assertEquals("hbfqApp", payment().get("pay_app_id").getAsString());
        assertEquals(app.getString(R.string.pay_not_paid), ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());

        // paid: the pay screen makes way for the pay result
        PayTask.setResultStatus("9000");
        OrderDetailsTest.tap(root, "Pay now");
        StartApp.settle(8);
        assertTrue(page.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(payment().get("payment_id").getAsString(), next.getStringExtra("payment_id"));
    }

    @Test
    public void thePayResultShowsTheAmountAndOffersTheScratchCard() throws Exception {
        Application app = StartApp.signedIn();
        String paymentId = payApi().getPaymentId("9002", "demo-token").blockingFirst().getPaymentId();
        Intent intent = new Intent(app, PaySuccessActivity.class).putExtra("payment_id", paymentId);
        PaySuccessActivity page = Robolectric.buildActivity(PaySuccessActivity.class, intent).setup().get();
        StartApp.settle(8);

        // the amount paid, and the trailing marketing's scratch card with its text
        assertEquals("298.00", page.binding.getViewModel().getAmountText().get());
        assertEquals(View.VISIBLE, page.binding.rewardLayout.getVisibility());
        assertEquals("Three tries a day", page.binding.rewardText.getText().toString());
        // scratching draws the card's first prize for this payment
        OrderDetailsTest.tap(page.getWindow().getDecorView(), "Scratch a card");
        StartApp.settle(8);
        assertEquals("You won: 20 points", page.binding.getViewModel().getPrizeTitle().get());
        // scratching the cover off issues the prize: the user's 360 points become 380
        ScratchCardTest.scratch(page.binding.scratchCard);
        StartApp.settle(8);
        assertEquals(380, ShopServer.findBy("users", "user_id", 1).getAsJsonObject("profile").get("point").getAsInt());
    }

    private static PayApi payApi() throws Exception {
        Method provider = AppComponent2.class.getDeclaredMethod("payApi");
        provider.setAccessible(true);
        return (PayApi) provider.invoke(((ZMallApplication) RuntimeEnvironment.getApplication()).getComponent());
    }

    private static JsonObject payment() {
        return ShopServer.db.getAsJsonArray("payments").get(0).getAsJsonObject();
    }

    /** The pay type row (item_pay_type's root) that shows the text. */
    private static View row(View view, String text) {
        View found = find(view, text);
        while (!(found.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) found = (View) found.getParent();
        return found;
    }

}
