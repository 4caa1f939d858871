package cn.dradaria.neopush.timers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

import cn.dradaria.neopush.configuration.Configuration;

/** Alarms of the push client while the screen is off: heartbeat, the check that a pong came, the morning wake-up. */
public enum PingTimer {
    INSTACE;

    /** How long a ping may wait for its pong, ms. */
    private static final long REPING_CHECK_DELAY = 30 * 1000L;

    private PendingIntent pending(Context context, String action, int code) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        return PendingIntent.getBroadcast(context, code, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private void set(Context context, long delayMs, PendingIntent operation) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (am != null) {
            am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delayMs, operation);
        }
    }

    private void cancel(Context context, PendingIntent operation) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (am != null) {
            am.cancel(operation);
        }
    }

    /** Next heartbeat after the configured interval (seconds); next = take the following step of the strategy. */
    public void startPingAlarm(Context context, boolean next) {
        Configuration config = Configuration.getInstance();
        long seconds = next ? config.getNextWakeupInterval(context) : config.getCurrentWakeupInterval(context);
        set(context, seconds * 1000L, pending(context, "cn.dradaria.neopush.PING_TIMER", 1));
    }

    public void stopPingAlarm(Context context) {
        cancel(context, pending(context, "cn.dradaria.neopush.PING_TIMER", 1));
    }

    public void startRepingCheckAlarm(Context context) {
        set(context, REPING_CHECK_DELAY, pending(context, "cn.dradaria.neopush.REPING_CHECK_TIMER", 2));
    }

    public void stopRepingCheckAlarm(Context context) {
        cancel(context, pending(context, "cn.dradaria.neopush.REPING_CHECK_TIMER", 2));
    }

    /** Wakes the client at the next 7 o'clock. */
    public void startMorningCall(Context context) {
        Calendar at = Calendar.getInstance();
        at.set(Calendar.HOUR_OF_DAY, 7);
        at.set(Calendar.MINUTE, 0);
        at.set(Calendar.SECOND, 0);
        if (at.getTimeInMillis() <= System.currentTimeMillis()) {
            at.add(Calendar.DAY_OF_MONTH, 1);
        }
        set(context, at.getTimeInMillis() - System.currentTimeMillis(), pending(context, "cn.dradaria.neopush.MORNING_WAKEUP", 3));
    }
}
