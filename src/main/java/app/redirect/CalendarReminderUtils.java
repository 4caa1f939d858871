/*
 * Creates, finds and deletes events in the device calendar through its content provider.
 * addEventWithReminder first resolves a calendar id with getOrCreateCalendarId. That method reads
 * the first calendar row and, when there is none, inserts a calendar as a sync adapter and reads
 * again. It then inserts a weekly event and a reminder row tied to that event's id.
 * deleteEventsByTitle and hasEventWithTitle match titles exactly and skip rows whose DELETED flag
 * is 1. Failures are caught and reported as false or -1 rather than thrown.
 */
package app.redirect;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Reminders;
import android.util.Log;

import androidx.annotation.RequiresApi;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarReminderUtils {

    private static String logTag = "CalendarReminderUtils";

    /**
     * These are the calendar provider's calendars, events and reminders content URIs, parsed again
     * on each use.
     */
    private static String calendarsUri = "content://com.android.calendar/calendars";
    private static String eventsUri = "content://com.android.calendar/events";
    private static String remindersUri = "content://com.android.calendar/reminders";


    // 日历账户名
    private static String calendarName = "someone";
    // 账户名
    private static String accountEmail = "someone@something.com";
    // 日历账户类型
    private static String accountType = "com.android.exchange";
    // 日历显示名字(即日历的标题)
    private static String calendarDisplayName = "someone_calendar";

    /**
     * 创建日历账户并返回日历帐号id
     */
    private static long insertCalendar (Context context) {
        // -1 is the failure value; it remains if the insert throws or returns null.
        long calId = -1;
        try{
            TimeZone timeZone = TimeZone.getDefault();
            ContentValues contentValues = new ContentValues();
            contentValues.put(CalendarContract.Calendars.NAME, calendarName);
            contentValues.put(CalendarContract.Calendars.ACCOUNT_NAME, accountEmail);
            contentValues.put(CalendarContract.Calendars.ACCOUNT_TYPE, accountType);
            contentValues.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, calendarDisplayName);
            contentValues.put(CalendarContract.Calendars.VISIBLE, 1);
            contentValues.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
            contentValues.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
            contentValues.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
            contentValues.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
            contentValues.put(CalendarContract.Calendars.OWNER_ACCOUNT, accountEmail);
            contentValues.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

            Uri calendarUri = Uri.parse(calendarsUri);
            // The provider only lets a sync adapter create calendars, so the URI marks the caller
            // as one and repeats the account name and type from the values; otherwise the insert
            // is rejected and -1 is returned.
            calendarUri = calendarUri.buildUpon()
                    .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                    .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, accountEmail)
                    .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, accountType)
                    .build();
            Uri result = context.getContentResolver().insert(calendarUri, contentValues);

            calId =  result != null ? ContentUris.parseId(result) : -1;
        }catch (Exception e){
            e.printStackTrace();
        }
        return calId;
    }

    /**
     * 添加带提醒的每周日历事件
     */
    @RequiresApi
    public static boolean addEventWithReminder(Context context,  String title, String description) {
        if(context==null) return false;

        Uri result;
        try {
            // Negative means no existing calendar was found and none could be created and read
            // back.
            int calId = getOrCreateCalendarId(context);
            if(calId < 0) return false;

            Calendar startCal = java.util.Calendar.getInstance();
            // Moves to the Sunday of the current week, as the default locale defines the week, at
            // 10:00:00; that Sunday can be earlier than now, and the milliseconds stay those of
            // the current time.
            startCal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
            startCal.set(Calendar.HOUR_OF_DAY, 10);
            startCal.set(Calendar.MINUTE, 0);
            startCal.set(Calendar.SECOND, 0);
            long startTime = startCal.getTime().getTime();
            startCal.add(java.util.Calendar.HOUR_OF_DAY, 1 );
            long endTime = startCal.getTime().getTime();

            /** 插入日历事件 */
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, calId);
            event.put(CalendarContract.Events.DTSTART, startTime);
            // Recurring events take a duration instead of an end time; P7200S is 7200 seconds, two
            // hours.
            event.put(CalendarContract.Events.DURATION, "P7200S");
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            event.put(Events.EVENT_TIMEZONE, "Asia/Shanghai");
            event.put(CalendarContract.Events.TITLE, title);
            event.put(Events.DESCRIPTION, description);
            // With no COUNT or UNTIL the rule repeats every week without end.
            event.put(CalendarContract.Events.RRULE, "FREQ=WEEKLY");

            // 插入日历数据
            Uri resultUri = context.getContentResolver().insert(Uri.parse(eventsUri), event);
            // A null URI means the event row was not created, so no reminder is attempted.
            if (resultUri == null) {
                return false;
            }

            /** 插入事件前N分钟提醒事件 */
            ContentValues values = new ContentValues();
            // The new event's id is the last segment of the returned URI; the reminder attached to
            // it alerts 5 minutes before each occurrence.
            values.put(Reminders.EVENT_ID, ContentUris.parseId(resultUri));
            //提前5分钟
            values.put(Reminders.MINUTES, 5);
            values.put(Reminders.METHOD, Reminders.METHOD_ALERT);
            result = context.getContentResolver().insert(Uri.parse(remindersUri), values);
        }catch(Exception e){
            e.printStackTrace();
            return false;
        }
        // True only when both rows were written; a failed reminder insert returns false but leaves
        // the event in place.
        return result != null;
    }

    /**
     * 删除日历事件
     * @param title 事件标题
     */
    public static boolean deleteEventsByTitle(Context context, String title){
        if(context==null) return false;

        try{
            // The title is bound as a selection argument, so it is matched exactly and needs no
            // escaping.
            Cursor cursor = context.getContentResolver().query(Uri.parse(eventsUri), null,
                    Events.TITLE + "=?", new String[]{title}, null);
            if(cursor==null) return false;
            try {
                Log.d(logTag, "deleteCalendarEvent count=" + cursor.getCount());
                // Zero matches fall through to return false, so false covers both nothing to
                // delete and failure.
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        int deleted = cursor.getInt(cursor.getColumnIndex(Events.DELETED));
                        // Rows with DELETED set to 1 are already marked for removal and are
                        // skipped.
                        if (deleted != 1) {
                            int id = cursor.getInt(cursor.getColumnIndex(Events._ID));
                            Uri deleteEvent = ContentUris.withAppendedId(Uri.parse(eventsUri), id);
                            Log.d(logTag, "deleteCalendarEvent deleteUri="+deleteEvent);
                            if (context.getContentResolver().delete(deleteEvent,
                                    null, null) == -1) {
                                return false;
                            }
                        }
                        cursor.moveToNext();
                    }
                    // Reached after every match is visited, even when each was skipped as already
                    // deleted.
                    return true;
                }
            }finally{
                cursor.close();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取日历id，没有则创建日历账户
     */
    @RequiresApi
    private static int getOrCreateCalendarId(Context context){
        // An existing calendar is looked up first so repeated calls do not add more calendars.
        int calendarId = queryCalendarId(context);
        if(calendarId >= 0) return calendarId;
        if(insertCalendar(context) >= 0)
            return queryCalendarId(context);
        return -1;
    }

    /**
     * 获取日历id
     */
    @SuppressLint("Range")
    private static int queryCalendarId(Context context){
        Cursor cursor = null;
        try{
            // With no selection, a calendar from any account on the device can be the one
            // returned.
            cursor = context.getContentResolver()
                    .query(Uri.parse(calendarsUri),
                            null, null, null, null);
            if(cursor==null) return -1;
            if(cursor.getCount() <= 0){
                return -1;
            }
            cursor.moveToFirst();
            int fieldIndex = cursor.getColumnIndex(Calendars._ID);
            // getInt narrows the long _ID column to an int.
            int id = cursor.getInt(fieldIndex);
            return id;
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            if (cursor != null)
                cursor.close();
        }
        return -1;
    }

    public static boolean hasEventWithTitle(Context context, String title) {
        if(context==null) return false;

        try{
            Log.d(logTag, "queryCalendarEvent title="+title);

            Cursor cursor = context.getContentResolver().query(Uri.parse(eventsUri), null,
                    Events.TITLE + "=?", new String[]{title}, null);
            if(cursor==null) return false;
            try{
                if(cursor.getCount() > 0){
                    Log.d(logTag, "queryCalendarEvent count="+cursor.getCount());
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        int deleted = cursor.getInt(cursor.getColumnIndex(Events.DELETED));
                        Log.d(logTag, "queryCalendarEvent deleted="+deleted);
                        // Returns at the first row not flagged deleted, so a title whose only rows
                        // are flagged deleted counts as absent.
                        if(deleted != 1)
                        return true;
                        cursor.moveToNext();
                    }
                }
            }finally{
                cursor.close();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return false;
    }
}
