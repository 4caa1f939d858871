package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talletia.zmall.api.entity.TaskItem;
import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.MissionCenterActivity;
import com.talletia.zmall.ui.activity.ScratchCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.redirect.LinkRouter;
import config.AppConfig2;

@RunWith(RobolectricTestRunner.class)
public class MissionCenterTest {

    @Test
    public void checkInAndABrowseTaskEarnTheirPoints() throws Exception {
        AppConfig2.BASE_URL = ShopServer.start();
        ShopServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        StartApp.prepareDevice(app);
        ((ZMallApplication) app).preferenceStore.put("userId", 1L);
        ((ZMallApplication) app).preferenceStore.put("token", "demo-token");

        // the home page's "Check in" link opens the task centre: points, the check-in card and the tasks with their buttons
        LinkRouter.openLink("m/taskcenter.html", app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MissionCenterActivity.class.getName(), intent.getComponent().getClassName());
        MissionCenterActivity centre = Robolectric.buildActivity(MissionCenterActivity.class, intent).setup().get();
        StartApp.settle(8);
        View list = centre.binding.missionList;
        assertEquals("My points: 360", centre.binding.titleText.getText().toString());
        String shown = StartApp.texts(list).toString();
        assertTrue(shown, shown.contains("Play the daily scratch card, Stay 3 s on the card, +10 points, 去浏览"));
        assertTrue(shown, shown.contains("Browse two phones, Stay 3 s on each, +5 points each, 0/2, 去浏览"));

        // check in: the server adds the day's points and the page shows them
        list.findViewById(R.id.syncWithCalendarButton).performClick();
        StartApp.settle(8);
        assertEquals("My points: 365", centre.binding.titleText.getText().toString());

        // the scratch-card task opens the card with the task; staying its 3 seconds finishes it on the server
        button(list, "Play the daily scratch card").performClick();
        intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ScratchCardActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", ((TaskItem) intent.getSerializableExtra("taskItem")).getTaskId());
        Robolectric.buildActivity(ScratchCardActivity.class, intent).setup().get();
        JsonObject progress = null;
        for (int i = 0; i < 40 && (progress == null || progress.get("complete_num").getAsInt() == 0); i++) {
            StartApp.settle(4);
            Thread.sleep(200);
            progress = ShopServer.db.getAsJsonArray("task_progress").size() == 0 ? null
                    : ShopServer.db.getAsJsonArray("task_progress").get(0).getAsJsonObject();
        }
        assertEquals(1, progress.get("complete_num").getAsInt());
        StartApp.settle(8);

        // back in the task centre the task waits to be claimed; claiming it adds its points
        button(list, "Play the daily scratch card").performClick();
        StartApp.settle(8);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals("My points: 375", centre.binding.titleText.getText().toString());
        assertEquals("已完成", ((TextView) button(list, "Play the daily scratch card")).getText().toString());
    }

    /** The action button of the task row titled title. */
    private static View button(View list, String title) {
        ViewGroup rows = (ViewGroup) list;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            TextView name = row.findViewById(R.id.title);
            if (name != null && title.contentEquals(name.getText())) return row.findViewById(R.id.action_button);
        }
        throw new AssertionError("no task " + title);
    }
}
