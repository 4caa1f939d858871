package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.Lottery9GridActivity;
import com.talletia.zmall.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import bus.EventBus;
import event.LoginSuccessEvent;
import router.Router;

@RunWith(RobolectricTestRunner.class)
public class LotteryGridTest {

    @Test
    public void aDrawStopsOnTheServersPrizeAndPointsBuyAnother() throws Exception {
        Application app = StartApp.signedIn();
        ((ZMallApplication) app).preferenceStore.put("token", "");

        // /lottery/grid with its lottery, for a guest: login first; once logged in, the draws left and a draw's price in points
        Router.instance().build("/lottery/grid").withInt("lottery_id", 1).navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Lottery9GridActivity.class.getName(), intent.getComponent().getClassName());
        Lottery9GridActivity page = Robolectric.buildActivity(Lottery9GridActivity.class, intent).setup().get();
        StartApp.settle(4);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, page.binding.gridLayout.getVisibility());
        ((ZMallApplication) app).preferenceStore.put("token", "demo-token");
        EventBus.getInstance().post(new LoginSuccessEvent());
        StartApp.settle(8);
        assertEquals("Draws left: 1", page.binding.ticketsView.getText().toString());
        assertEquals("10 points a draw", page.binding.prizeNameView.getText().toString());
        assertEquals(View.VISIBLE, page.binding.gridLayout.getVisibility());

        // a tap on the centre draws: the light stops on the server's prize, which is credited and listed
        tapCentre(page.binding.lotteryView);
        StartApp.settle(40);
        assertEquals("You won 20 points", ShadowToast.getTextOfLatestToast());
        assertEquals(380, ShopServer.findBy("users", "user_id", 1).getAsJsonObject("profile").get("point").getAsInt());
        assertEquals("Draws left: 0", page.binding.ticketsView.getText().toString());
        assertEquals("Li Lei's prizes", page.binding.timerView.getText().toString());
        assertEquals(1, page.binding.getViewModel().getRecords().size());

        // no draws left: told so, nothing drawn; 10 points buy one more
        tapCentre(page.binding.lotteryView);
        StartApp.settle(4);
        assertEquals("No draws left", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShopServer.db.getAsJsonArray("lottery_draws").size());
        page.binding.drawButton.performClick();
        StartApp.settle(8);
        assertEquals("One more draw", ShadowToast.getTextOfLatestToast());
        assertEquals(370, ShopServer.findBy("users", "user_id", 1).getAsJsonObject("profile").get("point").getAsInt());
        assertEquals("Draws left: 1", page.binding.ticketsView.getText().toString());
    }

    private static void tapCentre(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }
}
