package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.GoodsDepositPresellActivity;
import com.talletia.zmall.ui.activity.GoodsDetailsActivity;
import com.talletia.zmall.ui.activity.GoodsPresellActivity;
import com.talletia.zmall.ui.activity.MyPresellActivity;
import com.talletia.zmall.ui.activity.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import bus.EventBus;
import event.PresellChangedEvent;
import router.Router;

@RunWith(RobolectricTestRunner.class)
public class PresellTest {

    private static Application loggedIn() throws Exception {
        Application app = StartApp.signedIn();
        return app;
    }

    @Test
    public void bookingAPreSaleStoresThePhoneAndTellsTheOtherScreens() throws Exception {
        Application app = loggedIn();
        List<PresellChangedEvent> heard = new ArrayList<>();
        EventBus.getInstance().toObservable(PresellChangedEvent.class).subscribe(heard::add);

        Router.getInstance().build("/goods/presell").withInt("shop_id", 2).withInt("item_id", 111).withInt("sku_id", 1111)
                .withInt("presell_id", 601).navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        GoodsPresellActivity page = Robolectric.buildActivity(GoodsPresellActivity.class, intent).setup().get();
        page.binding.inputContent.setText("13800000001");
        page.binding.buttonSubmit.performClick();
        StartApp.settle(8);

        JsonArray booked = ShopServer.db.getAsJsonArray("presell_participants");
        assertEquals(1, booked.size());
        JsonObject b = booked.get(0).getAsJsonObject();
        assertEquals(601, b.get("presell_id").getAsInt());
        assertEquals(1, b.get("user_id").getAsInt());
        assertEquals("13800000001", b.get("mobile").getAsString());
        assertEquals(1, heard.size());
        assertTrue(page.isFinishing());

        // a second booking of the same pre-sale is refused and the screen stays
        GoodsPresellActivity again = Robolectric.buildActivity(GoodsPresellActivity.class, intent).setup().get();
        again.binding.inputContent.setText("13800000001");
        again.binding.buttonSubmit.performClick();
        StartApp.settle(8);
        assertEquals(1, ShopServer.db.getAsJsonArray("presell_participants").size());
        assertEquals(1, heard.size());
    }

    @Test
    public void theDepositPageKeepsTheKnownPhoneAndPaysTheDeposit() throws Exception {
        Application app = loggedIn();
        Router.getInstance().build("/detail/deposit-presell").withInt("presell_id", 602).withInt("shop_id", 3)
                .withString("mobile", "13800000001").navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        GoodsDepositPresellActivity page = Robolectric.buildActivity(GoodsDepositPresellActivity.class, intent).setup().get();
        assertEquals("13800000001", page.binding.mobileInput.getText().toString());

        page.binding.submitButton.performClick();
        StartApp.settle(8);
        JsonArray payments = ShopServer.db.getAsJsonArray("payments");
        assertEquals(1, payments.size());
        assertEquals(602, payments.get(0).getAsJsonObject().get("presell_id").getAsInt());
        assertEquals(100.0, payments.get(0).getAsJsonObject().get("money").getAsDouble(), 0.001);
        // the pay screen it opens shows the deposit to pay
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        StartApp.settle(8);
        assertEquals("¥100.00", pay.binding.totalText.getText().toString());
    }

    @Test
    public void myPreSalesListTheBookingAndItsRowOpensTheProduct() throws Exception {
        Application app = loggedIn();
        Router.getInstance().build("/goods/presell").withInt("shop_id", 2).withInt("item_id", 111).withInt("sku_id", 1111)
                .withInt("presell_id", 601).navigation();
        GoodsPresellActivity booking = Robolectric.buildActivity(GoodsPresellActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        booking.binding.inputContent.setText("13800000001");
        booking.binding.buttonSubmit.performClick();
        StartApp.settle(8);

        // the my tab's "my pre-sales"
        Router.getInstance().build("/presell/mine").navigation();
        MyPresellActivity mine = Robolectric.buildActivity(MyPresellActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        StartApp.settle(8);
        RecyclerView list = mine.binding.recyclerView;
        assertEquals(1, list.getChildCount());
        assertTrue(StartApp.texts(list.getChildAt(0)).containsAll(Arrays.asList("Red Magic 9", "16GB+512GB", "¥4699.00", "13800000001")));
        ((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
        Intent product = shadowOf(app).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(111, product.getIntExtra("item_id", 0));
    }
}
