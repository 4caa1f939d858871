package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.LuckRotatePanActivity;
import com.talletia.zmall.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.redirect.LinkRouter;
import bus.EventBus;
import event.LoginSuccessEvent;

@RunWith(RobolectricTestRunner.class)
public class LuckRotatePanTest {

    @Test
    public void theWheelStopsOnTheServersPrize() throws Exception {
        Application app = StartApp.signedIn();
        ((ZMallApplication) app).preferenceStore.put("token", "");

        // a turntable link opens /lottery/rotate_pan with its lottery; a guest logs in first, then the name, draws left and a draw's price
        LinkRouter.openLink("m/turntable.html?lottery_id=1", app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LuckRotatePanActivity.class.getName(), intent.getComponent().getClassName());
        LuckRotatePanActivity page = Robolectric.buildActivity(LuckRotatePanActivity.class, intent).setup().get();
        StartApp.settle(4);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", page.binding.ticketsView.getText().toString());
        ((ZMallApplication) app).preferenceStore.put("token", "demo-token");
        EventBus.getInstance().post(new LoginSuccessEvent());
        StartApp.settle(8);
        assertEquals("Lucky grid", page.getTitle().toString());
        assertEquals("Draws left: 1", page.binding.ticketsView.getText().toString());
        assertEquals(View.GONE, page.binding.countdownLayout.getVisibility());

        // a tap on the centre turns the wheel until it stops on the server's prize, which is credited and listed
        View wheel = page.binding.wheelView;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, wheel.getHeight() / 2f, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, wheel.getWidth() / 2f, wheel.getHeight() / 2f, 0));
        StartApp.settle(24);
        assertEquals("You won 20 points", ShadowToast.getTextOfLatestToast());
        assertEquals(380, ShopServer.findBy("users", "user_id", 1).getAsJsonObject("profile").get("point").getAsInt());
        assertEquals("Draws left: 0", page.binding.ticketsView.getText().toString());
        assertEquals(1, page.binding.recordList.getAdapter().getItemCount());
    }
}
