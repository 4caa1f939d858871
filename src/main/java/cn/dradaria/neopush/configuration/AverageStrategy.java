/*
 * A wakeup strategy that answers both the current and the next wakeup interval with the same fixed
 * value while its alarm switch is on, and with 0 when the switch is off. parse builds one from
 * JSON: the interval comes from the nested "strategy" object, and the switch and lock time come
 * from the outer object.
 */
package cn.dradaria.neopush.configuration;

import cn.dradaria.neopush.commons.NeoLog;

import org.json.JSONException;
import org.json.JSONObject;

class AverageStrategy extends Strategy {
    private long averageInterval;

    public AverageStrategy(long averageInterval) {
        this.averageInterval = averageInterval;
        // Defaults that apply until parse overrides them.
        alarmSwitchOn = true;
        wakeLockTime = 8L;
    }

    public static AverageStrategy parse(JSONObject jsonObject) throws JSONException {
        NeoLog.i("zpy", "AverageStrategy parse = " + jsonObject.toString());
        // getJSONObject throws when "strategy" is missing. The opt reads fall back to 0, so a
        // missing "fixed" gives interval 0 and a missing "switch_on" turns the alarm off.
        JSONObject strategy = jsonObject.getJSONObject("strategy");
        AverageStrategy averageStrategy = new AverageStrategy(strategy.optLong("fixed"));
        averageStrategy.setAlarmSwitchOn(jsonObject.optInt("switch_on") == 1);
        averageStrategy.setWakeLockTime(jsonObject.optLong("lock_time"));
        return averageStrategy;
    }

    @Override
    public long getCurrentWakeupInterval() {
        // For example, an interval of 180 with the switch on returns 180; with the switch off it
        // returns 0.
        return alarmSwitchOn ? averageInterval : 0;
    }

    @Override
    public long getNextWakeupInterval() {
        return alarmSwitchOn ? averageInterval : 0;
    }

    @Override
    public String toString() {
        return "AverageStrategy{" +
            "alarmSwitchOn=" + alarmSwitchOn +
            ", wakeLockTime=" + wakeLockTime +
            ", currentInterval=" + currentInterval +
            ", averageInterval=" + averageInterval +
            '}';
    }
}
