/*
 * Night-time heartbeat configuration whose interval queries are answered by its off strategy,
 * returning 0 when no off strategy is set. getDefault supplies an average on strategy and a random
 * off strategy.
 */
package cn.dradaria.neopush.configuration;

import android.content.Context;

import cn.dradaria.neopush.commons.AppUtil;

public class NightConfiguration extends BaseHeartbeatConfiguration {

    public NightConfiguration() {
    }

    public static NightConfiguration getDefault() {
        NightConfiguration nightConfiguration = new NightConfiguration();
        // The default on strategy is built with 3 * 60 = 180, and the off strategy with a range of
        // 2 * 60 * 60 = 7200 to 3 * 60 * 60 = 10800, so default night intervals run from 7200 up
        // to but not including 10800.
        nightConfiguration.setOnStrategy(new AverageStrategy(3 * 60));
        nightConfiguration.setOffStrategy(new RandomStrategy(2 * 60 * 60, 3 * 60 * 60));
        return nightConfiguration;
    }

    @Override
    public long getCurrentWakeupInterval(final Context context) {
        boolean newNightDDM = AppUtil.isKeyguardLocked(context) && AppUtil.isNubiaRom(context);
        long interval;
        if (newNightDDM) {
            if (offStrategy == null) {
                interval = 0;
            } else {
                interval = offStrategy.getCurrentWakeupInterval();
            }
        } else {
            if (offStrategy == null) {
                interval = 0;
            } else {
                interval = offStrategy.getCurrentWakeupInterval();
            }
        }
        return interval;
    }

    @Override
    public long getNextWakeupInterval(final Context context) {
        boolean newNightDDM = AppUtil.isKeyguardLocked(context) && AppUtil.isNubiaRom(context);
        long interval;
        if (newNightDDM) {
            if (offStrategy == null) {
                interval = 0;
            } else {
                // Advances the off strategy; with the default random strategy each call draws a
                // new value.
                interval = offStrategy.getNextWakeupInterval();
            }
        } else {
            if (offStrategy == null) {
                interval = 0;
            } else {
                interval = offStrategy.getNextWakeupInterval();
            }
        }
        return interval;
    }

    @Override
    public String toString() {
        return "NightConfiguration{" +
                "offStrategy=" + offStrategy +
                ", onStrategy=" + onStrategy +
                '}';
    }
}
