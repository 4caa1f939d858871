package com.talletia.zmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talletia.zmall.api.entity.TaskItem;
import com.talletia.zmall.server.ShopServer;
import com.talletia.zmall.ui.activity.MissionCenterActivity;
import com.talletia.zmall.ui.activity.MissionRuleActivity;
import com.talletia.zmall.ui.activity.ScratchCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.redirect.CalendarReminderUtils;
import app.redirect.LinkRouter;

@RunWith(RobolectricTestRunner.class)
public class MissionCenterTest {

    @Test
    public void checkInAndABrowseTaskEarnTheirPoints() throws Exception {
        Application app = StartApp.signedIn();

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

        // the centre's "Rules", shown in its action bar, open the server's check-in and task rules
        assertEquals("Rules", centre.getRightText().getText().toString());
        assertTrue(centre.getRightText().isShown());
        centre.getRightText().performClick();
        intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MissionRuleActivity.class.getName(), intent.getComponent().getClassName());
        MissionRuleActivity rules = Robolectric.buildActivity(MissionRuleActivity.class, intent).setup().get();
        StartApp.settle(4);
        assertEquals("Check in once a day for 5 points; the 4th and 7th days in a row give more.\nA task's points are yours once you claim them.",
                rules.binding.content.getText().toString());
    }

    @Test
    public void theCheckInCardsSwitchKeepsAWeeklyReminderInThePhonesCalendar() throws Exception {
        Application app = StartApp.signedIn();
        Robolectric.setupContentProvider(PhoneCalendar.class, "com.android.calendar");
        LinkRouter.openLink("m/taskcenter.html", app);
        MissionCenterActivity centre = Robolectric.buildActivity(MissionCenterActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        StartApp.settle(8);
        Switch reminder = centre.binding.missionList.findViewById(R.id.syncWithCalendarSwitch);

        // without calendar access the switch stays off and the card asks for it
        reminder.setChecked(true);
        assertFalse(reminder.isChecked());
        String asked = StartApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString();
        assertTrue(asked, asked.contains("Calendar access"));

        // with it: a weekly event with a reminder 5 minutes before; switching off removes it
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        reminder.setChecked(true);
        assertEquals("Calendar reminder added", ShadowToast.getTextOfLatestToast());
        Cursor events = PhoneCalendar.db.rawQuery("SELECT title, rrule, minutes FROM events JOIN reminders ON event_id = events._id", null);
        assertTrue(events.moveToFirst());
        assertEquals("FREQ=WEEKLY", events.getString(1));
        assertEquals(5, events.getInt(2));
        String title = events.getString(0);
        reminder.setChecked(false);
        assertEquals("Calendar reminder removed", ShadowToast.getTextOfLatestToast());
        assertFalse(CalendarReminderUtils.hasEventWithTitle(app, title));
    }

    /** The phone's calendar provider: calendars, events and reminders in a database of its own. */
    public static class PhoneCalendar extends ContentProvider {
        static SQLiteDatabase db;
        @Override public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY, name, account_name, account_type, calendar_displayName, visible,"
                    + " calendar_color, calendar_access_level, sync_events, calendar_timezone, ownerAccount, canOrganizerRespond)");
            db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, calendar_id, dtstart, duration, hasAlarm, eventTimezone, title,"
                    + " description, rrule, deleted INTEGER DEFAULT 0)");
            db.execSQL("CREATE TABLE reminders (_id INTEGER PRIMARY KEY, event_id, minutes, method)");
            return true;
        }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return db.query(uri.getPathSegments().get(0), projection, selection, args, null, null, order);
        }
        @Override public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), db.insert(uri.getPathSegments().get(0), null, values));
        }
        @Override public int delete(Uri uri, String selection, String[] args) {
            return db.delete(uri.getPathSegments().get(0), "_id = ?", new String[]{uri.getLastPathSegment()});
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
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
