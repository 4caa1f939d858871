/*
 * Wakeup interval schedule that picks a random value between a minimum and a maximum, returning 0
 * whenever the alarm switch is off. parse reads random_min and random_max from a nested "strategy"
 * object, and switch_on and lock_time from the outer object.
 */
package cn.dradaria.neopush.configuration;

import cn.dradaria.neopush.commons.NeoLog;

import org.json.JSONException;
import org.json.JSONObject;

class RandomStrategy extends Strategy {
    private long randomMin;
    private long randomMax;


    public RandomStrategy(long randomMin, long randomMax) {
        this.randomMin = randomMin;
        this.randomMax = randomMax;

        this.alarmSwitchOn = true;
        this.wakeLockTime = 8;    // 默认唤醒锁保持时长
        // The int cast truncates, so the value lies from randomMin up to but not including
        // randomMax; with 7200 and 10800, a draw of 0.5 gives 9000, and equal bounds always give
        // randomMin.
        this.currentInterval = randomMin + (int) (Math.random() * (randomMax - randomMin));
    }

    public static RandomStrategy parse(JSONObject jsonStrategy) throws JSONException {
        NeoLog.i("zpy", "RandomStrategy parse = " + jsonStrategy.toString());
        JSONObject jsonRandomStrategy = jsonStrategy.getJSONObject("strategy");

        RandomStrategy randomStrategy = new RandomStrategy(jsonRandomStrategy.optLong("random_min")
                , jsonRandomStrategy.optLong("random_max"));

        boolean alarmSwithc = jsonStrategy.optInt("switch_on") == 1;
        randomStrategy.setAlarmSwitchOn(alarmSwithc);
        long wakelockTime = jsonStrategy.optLong("lock_time");
        randomStrategy.setWakeLockTime(wakelockTime);

        return randomStrategy;
    }

    @Override
    public long getCurrentWakeupInterval() {
        if (alarmSwitchOn) {
            return currentInterval;
        } else {
            return 0;
        }
    }

    @Override
    public long getNextWakeupInterval() {
        if (alarmSwitchOn) {
            // Draws a fresh value on each call without storing it, so getCurrentWakeupInterval
            // keeps returning the value chosen in the constructor.
            return randomMin + (int) (Math.random() * (randomMax - randomMin));
        } else {
            return 0;
        }
    }

    @Override
    public String toString() {
        return "RandomStrategy{" +
                "alarmSwitchOn=" + alarmSwitchOn +
                ", wakeLockTime=" + wakeLockTime +
                ", currentInterval=" + currentInterval +
                ", randomMin=" + randomMin +
                ", randomMax=" + randomMax +
                '}';
    }
}
