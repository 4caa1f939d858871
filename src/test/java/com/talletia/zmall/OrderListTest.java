package com.talletia.zmall;

import static com.talletia.zmall.StartApp.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.MyOrderActivity;
import com.talletia.zmall.ui.fragment.OrderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.databinding.OrderBinding;
import router.Router;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp") // room for every order row
public class OrderListTest {

    @Test
    public void myOrdersListsTheUsersOrdersAndTheWaitPayTabOnlyTheUnpaidOne() throws Exception {
        Application app = StartApp.signedIn();

        // the my tab's "all orders": user 1's four orders, each with its shop, product, status and total
        View all = open(app, "");
        assertEquals(4, orders(all));
        assertNotNull(find(all, "ZTE Official Store"));
        assertNotNull(find(all, "Axon 50 Ultra"));
        assertNotNull(find(all, "已完成"));
        assertNotNull(find(all, "待付款"));

        // "wait pay": only the unpaid order (two chargers)
        View waitPay = open(app, OrderFragment.modeWaitPay());
        assertEquals(1, orders(waitPay));
        assertNotNull(find(waitPay, "65W Charger"));
        assertNotNull(find(waitPay, "待付款"));
        assertNotNull(find(waitPay, "¥298.00"));
        assertNull(find(waitPay, "Axon 50 Ultra"));
    }

    @Test
    public void confirmingReceiptFromTheWaitReceiveTabFinishesTheOrderAndTakesItOffTheTab() throws Exception {
        Application app = StartApp.signedIn();

        View waitReceive = open(app, OrderFragment.modeWaitReceive());
        assertEquals(1, orders(waitReceive));
        assertNull(OrderDetailsTest.find(waitReceive, "去支付"));
        OrderDetailsTest.tap(waitReceive, "确认收货");
        StartApp.settle(8);
        assertEquals("TRADE_FINISHED", ShopServer.findBy("orders", "tid", 9003).get("status").getAsString());
        assertEquals(0, orders(waitReceive));
    }

    @Test
    public void aProductsServiceAndGiftShowAsTheirOwnRowsUnderTheProduct() throws Exception {
        Application app = StartApp.signedIn();

        // order 9003's phone comes with a year of screen care and a charger as its gift, named above its spec
        String shown = StartApp.shown(open(app, OrderFragment.modeWaitReceive()));
        assertTrue(shown, shown.contains("Screen care 1 year | Screen repair once | ¥99.00 | x1"));
        assertTrue(shown, shown.contains("65W Charger | 65W GaN | x1"));
    }

    /** Opens /order/record with the mode as the my tab does and returns the list of the tab it shows. */
    static View open(Application app, String mode) throws Exception {
        Router.getInstance().build("/order/record").withString("mode", mode).navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), intent.getComponent().getClassName());
        MyOrderActivity page = Robolectric.buildActivity(MyOrderActivity.class, intent).setup().get();
        StartApp.settle(8);
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (((OrderFragment) f).getMode().equals(mode)) return f.getView();
        }
        throw new AssertionError("no tab for mode " + mode);
    }

    /** The order rows (item_order) shown under the view. */
    private static int orders(View view) {
        int n = DataBindingUtil.getBinding(view) instanceof OrderBinding ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            n += orders(((ViewGroup) view).getChildAt(i));
        }
        return n;
    }

}
