package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.RewardExchangeActivity;
import com.talletia.zmall.ui.activity.RewardRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import router.Router;

@RunWith(RobolectricTestRunner.class)
public class RewardTest {

    @Test
    public void theRecordListsTheIssuedRewardsAndTheExchangeTurnsThemIntoZcoins() throws Exception {
        Application app = StartApp.signedIn();

        Router.getInstance().build("/reward/record").withInt("item_id", 1).navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(RewardRecordActivity.class.getName(), intent.getComponent().getClassName());
        RewardRecordActivity record = Robolectric.buildActivity(RewardRecordActivity.class, intent).setup().get();
        StartApp.settle(8);

        // item_id 1 opens the second tab: the pending reward of an order not yet done
        assertEquals("20", record.binding.textTotal.getText().toString());
        List<String> rows = StartApp.texts(record.binding.recyclerRecords);
        assertTrue(rows.toString(), rows.contains("Axon 50 Mini") && rows.contains("待发放"));

        // the issued tab: two orders' rewards, 30 + 12, the newest first
        record.binding.tabs.getTabAt(0).select();
        StartApp.settle(8);
        assertEquals("42", record.binding.textTotal.getText().toString());
        assertEquals("共2条", record.binding.textCount.getText().toString());
        rows = StartApp.texts(record.binding.recyclerRecords);
        assertEquals("65W Charger", rows.get(0));
        assertTrue(rows.toString(), rows.contains("已发放") && !rows.contains("Axon 50 Mini"));

        StartApp.find(record.getWindow().getDecorView(), "42").performClick();
        intent = shadowOf(app).getNextStartedActivity();
        assertEquals(RewardExchangeActivity.class.getName(), intent.getComponent().getClassName());
        RewardExchangeActivity exchange = Robolectric.buildActivity(RewardExchangeActivity.class, intent).setup().get();
        assertEquals("42", exchange.binding.resultText.getText().toString());
        JsonObject profile = ShopServer.findBy("users", "user_id", 1).getAsJsonObject("profile");

        // more than was issued: refused, nothing changes
        exchange.binding.inputText.setText("50");
        StartApp.find(exchange.getWindow().getDecorView(), "兑换").performClick();
        StartApp.settle(4);
        assertEquals("12.50", profile.get("zbi").getAsString());
        assertFalse(exchange.isFinishing());

        exchange.binding.inputText.setText("40");
        StartApp.find(exchange.getWindow().getDecorView(), "兑换").performClick();
        StartApp.settle(4);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertTrue(exchange.isFinishing());
        assertEquals("52.50", profile.get("zbi").getAsString());
        // the record hears of it and shows what is left
        StartApp.settle(8);
        assertEquals("2", record.binding.textTotal.getText().toString());
    }
}
