/*
 * Base for wakeup interval strategies, holding the alarm switch, wake-lock time and current
 * interval that subclasses read and set; each subclass defines how the current and next intervals
 * are produced.
 */
package cn.dradaria.neopush.configuration;

abstract class Strategy {
    protected boolean alarmSwitchOn;    // 闹钟开关
    protected long wakeLockTime;    // 唤醒锁保持时长

    protected long currentInterval;    // 当前唤醒时间间隔

    public long getWakeLockTime() {
        return wakeLockTime;
    }

    public boolean isAlarmOn() {
        return alarmSwitchOn;
    }

    public boolean isAlarmSwitchOn() {
        return alarmSwitchOn;
    }

    public void setAlarmSwitchOn(boolean alarmSwitchOn) {
        this.alarmSwitchOn = alarmSwitchOn;
    }

    public void setWakeLockTime(long wakeLockTime) {
        this.wakeLockTime = wakeLockTime;
    }

    public abstract long getCurrentWakeupInterval();

    public abstract long getNextWakeupInterval();
}
