/*
 * Daytime heartbeat configuration whose defaults pair an AverageStrategy on strategy with an
 * IncreaseStrategy off strategy. Both interval queries are answered by offStrategy and return 0
 * when it is unset.
 */
package cn.dradaria.neopush.configuration;

import android.content.Context;

import cn.dradaria.neopush.commons.AppUtil;

public class DayConfiguration extends BaseHeartbeatConfiguration {

    /**
     * 白天唤醒策略
     *
     * @return day configuration
     */
    public static DayConfiguration getDefault() {
        // Builds new strategy objects on every call, so each reset in Configuration gets instances
        // that share no state with earlier ones.
        DayConfiguration dayConfiguration = new DayConfiguration();
        dayConfiguration.setOnStrategy(new AverageStrategy(180));
        dayConfiguration.setOffStrategy(new IncreaseStrategy(900, 3900, 600));
        return dayConfiguration;
    }

    @Override
    public long getCurrentWakeupInterval(Context context) {
        // Whether or not the keyguard and ROM checks pass, the value comes from offStrategy;
        // onStrategy is not read by either query.
        if (AppUtil.isKeyguardLocked(context) && AppUtil.isNubiaRom(context)) {
            return offStrategy == null ? 0 : offStrategy.getCurrentWakeupInterval();
        } else {
            return offStrategy == null ? 0 : offStrategy.getCurrentWakeupInterval();
        }
    }

    @Override
    public long getNextWakeupInterval(Context context) {
        // Chooses the strategy the same way as getCurrentWakeupInterval, but asks it for the next
        // interval.
        if (AppUtil.isKeyguardLocked(context) && AppUtil.isNubiaRom(context)) {
            return offStrategy == null ? 0 : offStrategy.getNextWakeupInterval();
        } else {
            return offStrategy == null ? 0 : offStrategy.getNextWakeupInterval();
        }
    }

    @Override
    public String toString() {
        return "DayConfiguration{" +
            "offStrategy=" + offStrategy +
            ", onStrategy=" + onStrategy +
            '}';
    }
}
