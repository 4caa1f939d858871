package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.MyLotteryActivity;
import com.talletia.zmall.ui.activity.MyLotteryReceiverInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.databinding.ActivityMyLotteryBinding;
import router.Router;

@RunWith(RobolectricTestRunner.class)
public class MyLotteryTest {

    @Test
    public void aWonGiftGetsItsDeliveryDetails() throws Exception {
        Application app = StartApp.signedIn();

        // the my tab's prizes entry opens /lottery/record: the user's prizes, newest first
        Router.instance().build("/lottery/record").navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MyLotteryActivity.class.getName(), intent.getComponent().getClassName());
        MyLotteryActivity prizes = Robolectric.buildActivity(MyLotteryActivity.class, intent).setup().get();
        StartApp.settle(8);
        ActivityMyLotteryBinding gift = row(prizes.binding.listView, 0), points = row(prizes.binding.listView, 1);
        assertEquals("Phone stand", gift.nameText.getText().toString());
        assertEquals("礼物", gift.statusText.getText().toString());
        assertEquals(View.VISIBLE, gift.actionText.getVisibility());
        assertEquals("Fill in delivery", gift.actionText.getText().toString());
        assertEquals("50 points", points.nameText.getText().toString());
        assertEquals("已存入-我的积分", points.statusLabelText.getText().toString());
        assertEquals(View.GONE, points.actionText.getVisibility());

        // the gift's action opens its delivery details
        StartApp.find(prizes.binding.listView, "Fill in delivery").performClick();
        intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MyLotteryReceiverInfoActivity.class.getName(), intent.getComponent().getClassName());
        MyLotteryReceiverInfoActivity form = Robolectric.buildActivity(MyLotteryReceiverInfoActivity.class, intent).setup().get();
        StartApp.settle(8);

        // saving an empty form is refused by the server
        form.binding.submitButton.performClick();
        StartApp.settle(8);
        assertEquals("please fill in receiver name", ShadowToast.getTextOfLatestToast());
        assertTrue(ShopServer.findBy("prizes", "result_id", 2).get("receiver_name").isJsonNull());

        // filled in, with the region picked province, city, county: saved to the prize, and the list shows it
        form.binding.firstEditText.setText("Li Lei");
        form.binding.secondEditText.setText("13800000001");
        form.binding.textView.performClick();
        for (int i = 0; i < 3; i++) {
            StartApp.settle(1);
            AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
            picker.getListView().performItemClick(null, 0, 0);
        }
        form.binding.thirdEditText.setText("100020");
        form.binding.fourthEditText.setText("1 Chaoyang Road");
        form.binding.submitButton.performClick();
        StartApp.settle(8);
        assertEquals("Delivery details saved", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        JsonObject saved = ShopServer.findBy("prizes", "result_id", 2);
        assertEquals("Li Lei", saved.get("receiver_name").getAsString());
        assertEquals("Beijing Beijing Chaoyang", saved.get("receiver_area").getAsString());
        assertEquals("1 Chaoyang Road", saved.get("addr").getAsString());
        gift = row(prizes.binding.listView, 0);
        assertEquals("Edit delivery", gift.actionText.getText().toString());
        assertEquals("13800000001", gift.subtitleText.getText().toString());
    }

    /** The binding of the list's index-th prize row. */
    private static ActivityMyLotteryBinding row(ViewGroup list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        int found = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            Object binding = DataBindingUtil.getBinding(list.getChildAt(i));
            if (binding instanceof ActivityMyLotteryBinding && found++ == index) return (ActivityMyLotteryBinding) binding;
        }
        throw new AssertionError("no prize row " + index);
    }
}
