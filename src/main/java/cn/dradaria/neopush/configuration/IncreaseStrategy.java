/*
 * Wakeup interval schedule that starts at a minimum and grows by a fixed step on each advance
 * until it reaches a maximum, returning 0 whenever the alarm switch is off. parse builds one from
 * a JSON object whose nested "strategy" object holds the bounds and step, and resetPingInterval
 * puts the schedule back at its start.
 */
package cn.dradaria.neopush.configuration;

import cn.dradaria.neopush.commons.NeoLog;

import org.json.JSONException;
import org.json.JSONObject;

class IncreaseStrategy extends Strategy {
    private long increaseMin;
    private long increaseMax;
    private long step;

    public IncreaseStrategy(long increaseMin, long increaseMax, long step) {
        this.increaseMin = increaseMin;
        this.increaseMax = increaseMax;
        this.step = step;
        this.alarmSwitchOn = true;
        // Default wake-lock time used when built directly; parse overwrites it with lock_time,
        // which becomes 0 if that key is absent.
        this.wakeLockTime = 8;    // 默认唤醒锁保持时长
        this.currentInterval = increaseMin;
    }

    public static IncreaseStrategy parse(JSONObject jsonStrategy) throws JSONException {
        NeoLog.i("zpy", "IncreaseStrategy parse = " + jsonStrategy.toString());
        // getJSONObject throws JSONException if "strategy" is missing, while the optLong reads
        // below yield 0 for absent keys.
        JSONObject jsonIncrStrategy = jsonStrategy.getJSONObject("strategy");

        IncreaseStrategy increaseStrategy = new IncreaseStrategy(jsonIncrStrategy.optLong("delay_min")
                , jsonIncrStrategy.optLong("delay_max")
                , jsonIncrStrategy.optLong("interval"));

        boolean alarmSwithc = jsonStrategy.optInt("switch_on") == 1;
        increaseStrategy.setAlarmSwitchOn(alarmSwithc);
        long wakelockTime = jsonStrategy.optLong("lock_time");
        increaseStrategy.setWakeLockTime(wakelockTime);

        return increaseStrategy;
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
            // With min 60, max 300 and step 60, successive calls return 120, 180, 240, 300, then
            // 300 again, since the clamp holds the value at the maximum.
            currentInterval = currentInterval + step;
            if (currentInterval >= increaseMax) {
                currentInterval = increaseMax;
            }
            return currentInterval;
        } else {
            return 0;
        }
    }

    public void resetPingInterval() {
        currentInterval = increaseMin;
    }

    @Override
    public String toString() {
        return "IncreaseStrategy{" +
                "alarmSwitchOn=" + alarmSwitchOn +
                ", wakeLockTime=" + wakeLockTime +
                ", currentInterval=" + currentInterval +
                ", increaseMin=" + increaseMin +
                ", increaseMax=" + increaseMax +
                ", step=" + step +
                '}';
    }
}
