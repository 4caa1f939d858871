package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.google.gson.JsonObject;
import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.ScratchCardActivity;
import com.talletia.zmall.ui.wight.ScratchCardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.redirect.LinkRouter;

@RunWith(RobolectricTestRunner.class)
public class ScratchCardTest {

    @Test
    public void scratchingTheCardIssuesItsPrizeAndUsesAChance() throws Exception {
        Application app = StartApp.signedIn();

        // the home page's "Scratch card" link opens /scratchcard/view with its card id
        LinkRouter.openLink("m/scratchcard.html?scratchcard_id=1", app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ScratchCardActivity.class.getName(), intent.getComponent().getClassName());
        ScratchCardActivity page = Robolectric.buildActivity(ScratchCardActivity.class, intent).setup().get();
        StartApp.settle(8);

        // the card's name, its chances and, under the cover, the prize the server drew for this play
        assertEquals("Daily scratch", page.getTitle().toString());
        assertEquals("Chances left: 3", page.binding.getViewModel().getRemainingTextField().get().toString());
        assertEquals("You won 20 points", page.binding.getViewModel().getPrizeNameField().get());
        assertEquals("Scratch", page.binding.startButton.getText().toString());

        // scratching the cover off opens the prize: the server issues it and one chance is used
        scratch(page.binding.scratchView);
        for (int i = 0; i < 20 && !ShopServer.db.getAsJsonArray("scratchcard_results").get(0).getAsJsonObject()
                .get("status").getAsString().equals("issued"); i++) {
            StartApp.settle(1);
        }
        StartApp.settle(4);
        JsonObject user = ShopServer.findBy("users", "user_id", 1).getAsJsonObject("profile");
        assertEquals(380, user.get("point").getAsInt());
        assertEquals("Chances left: 2", page.binding.resultView.getText().toString());

        // "Scratch" again covers the card and draws the next play's prize
        page.binding.startButton.performClick();
        StartApp.settle(8);
        assertEquals(2, ShopServer.db.getAsJsonArray("scratchcard_results").size());
        assertEquals("Better luck next time", page.binding.getViewModel().getPrizeNameField().get());
    }

    @Test
    public void theCardOpensOnceAndOnTheMainThreadWhenScratchedTwice() throws Exception {
        Application app = StartApp.signedIn();
        LinkRouter.openLink("m/scratchcard.html?scratchcard_id=1", app);
        ScratchCardActivity page = Robolectric.buildActivity(ScratchCardActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        StartApp.settle(8);
        List<Boolean> opened = new CopyOnWriteArrayList<>();
        page.binding.scratchView.setOnOpenPrizeWinningListener(new ScratchCardView.OpenPrizeWinningListener() {
            @Override
            public void onOpen() {
                opened.add(Looper.myLooper() == Looper.getMainLooper());
            }
        });
        scratch(page.binding.scratchView);
        scratch(page.binding.scratchView);
        StartApp.settle(8);
        assertEquals(Arrays.asList(true), opened);
    }

    static void scratch(ScratchCardView view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int x = 10; x < 200; x += 10) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, 10 + x / 3f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 200, 70, 0));
    }
}
