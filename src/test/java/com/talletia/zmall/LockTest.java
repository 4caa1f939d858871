package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.LockActivity;
import com.talletia.zmall.ui.activity.SettingsActivity;
import com.talletia.zmall.ui.wight.lockpattern.widget.LockPatternView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import config.AppConfig2;
import router.Router;

@RunWith(RobolectricTestRunner.class)
public class LockTest {

    @Test
    public void eightQuickTapsInSettingsOpenTheLockWhichOnlyTheRightPatternPasses() throws Exception {
        AppConfig2.BASE_URL = ShopServer.start();
        ShopServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        StartApp.prepareDevice(app);
        Router.instance().build("/my/settings").navigation();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ArrayList<View> described = new ArrayList<>();
        settings.getBinding().getRoot().findViewsWithText(described, "Pattern lock", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        View hidden = described.get(0);
        for (int i = 0; i < 7; i++) hidden.performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        hidden.performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LockActivity.class.getName(), intent.getComponent().getClassName());

        LockActivity lock = Robolectric.buildActivity(LockActivity.class, intent).setup().visible().get();
        LockPatternView view = lock.findViewById(R.id.lock_pattern_view);
        // a wrong pattern is refused and cleared
        draw(view, 1, 2, 3);
        StartApp.settle(4);
        assertFalse(lock.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
        // 1-2-3-4-5-6 passes
        draw(view, 1, 2, 3, 4, 5, 6);
        assertEquals("验证通过", ShadowToast.getTextOfLatestToast());
        assertTrue(lock.isFinishing());
    }

    /** A finger drawn over the cells with these digits (1-9, row by row). */
    private static void draw(View view, int... digits) {
        float cell = view.getWidth() / 3f;
        long start = SystemClock.uptimeMillis();
        for (int i = 0; i < digits.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == digits.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float x = ((digits[i] - 1) % 3 + 0.5f) * cell, y = ((digits[i] - 1) / 3 + 0.5f) * cell;
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 50, action, x, y, 0));
        }
    }
}
