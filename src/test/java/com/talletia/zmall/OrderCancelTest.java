package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.OrderCancelActivity;
import com.talletia.zmall.ui.activity.OrderCancelDetailsActivity;
import com.talletia.zmall.ui.activity.OrderDetailsActivity;
import com.talletia.zmall.ui.fragment.OrderFragment;
import com.talletia.zmall.ui.wight.TimeLineView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;


@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OrderCancelTest {

    @Test
    public void cancellingAnUnpaidOrderFromTheListNeedsAReasonClosesItAndShowsItsCancelDetails() throws Exception {
        Application app = StartApp.signedIn();

        // the wait-pay tab's row of order 9002 has a cancel button that opens /order/cancel with its tid
        View list = OrderListTest.open(app, OrderFragment.modeWaitPay());
        OrderDetailsTest.tap(list, "取消订单");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderCancelActivity.class.getName(), intent.getComponent().getClassName());
        OrderCancelActivity page = Robolectric.buildActivity(OrderCancelActivity.class, intent).setup().get();
        StartApp.settle(8);
        View root = page.getWindow().getDecorView();
        assertTrue(StartApp.texts(root).toString(), StartApp.texts(root).containsAll(List.of("9002", "不想要了", "地址填写错误", "商品选错了", "其他")));

        // no reason picked, then "other" with nothing typed: refused, the order stays open
        OrderDetailsTest.tap(root, "提交");
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        OrderDetailsTest.tap(root, "其他");
        StartApp.settle(1);
        OrderDetailsTest.tap(root, "提交");
        assertEquals("请填写取消原因", ShadowToast.getTextOfLatestToast());
        assertEquals("WAIT_BUYER_PAY", ShopServer.findBy("orders", "tid", 9002).get("status").getAsString());

        // a typed reason cancels it
        EditText other = find(root);
        other.setText("买重复了");
        OrderDetailsTest.tap(root, "提交");
        StartApp.settle(8);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
        assertEquals("TRADE_CLOSED", ShopServer.findBy("orders", "tid", 9002).get("status").getAsString());

        // the order's details now link to its cancel details: done at once for an unpaid order, with the reason in its log
        OrderDetailsActivity details = OrderDetailsTest.open("9002");
        OrderDetailsTest.tap(details.getWindow().getDecorView(), "查看取消详情");
        intent = shadowOf(app).getNextStartedActivity();
        OrderCancelDetailsActivity cancel = Robolectric.buildActivity(OrderCancelDetailsActivity.class, intent).setup().get();
        StartApp.settle(8);
        View cancelRoot = cancel.getWindow().getDecorView();
        List<String> texts = StartApp.texts(cancelRoot);
        assertTrue(texts.toString(), texts.containsAll(List.of("取消成功", "9002", "买重复了", "提交取消申请：买重复了", "订单已取消")));
        TimeLineView timeLine = cancelRoot.findViewById(R.id.binding_id_2131297718);
        assertTrue(timeLine.getChildAt(3).isSelected());
    }

    private static EditText find(View view) {
        if (view instanceof EditText && view.isShown()) return (EditText) view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            EditText found = find(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
