/*
 * Base for heartbeat schedules that holds two Strategy objects: Configuration fills onStrategy
 * from its "light" section and offStrategy from its "screen" section. Subclasses decide which
 * strategy answers the two wakeup-interval queries. resetPingInterval passes a reset to the
 * strategies that support one.
 */
package cn.dradaria.neopush.configuration;

import android.content.Context;

public abstract class BaseHeartbeatConfiguration {

    protected Strategy onStrategy;
    protected Strategy offStrategy;

    public BaseHeartbeatConfiguration() {
    }

    /**
     * 获取当前唤醒间隔
     *
     * @return wakeup interval
     */
    public abstract long getCurrentWakeupInterval(Context context);

    /**
     * 获取下次唤醒间隔
     *
     * @return next wakeup interval 下次唤醒间隔
     */
    public abstract long getNextWakeupInterval(Context context);

    /**
     * Only IncreaseStrategy instances get the reset; other strategy types and null are left alone.
     */
    public void resetPingInterval() {
        if (offStrategy != null && offStrategy instanceof IncreaseStrategy) {
            ((IncreaseStrategy) offStrategy).resetPingInterval();
        }
        if (onStrategy != null && onStrategy instanceof IncreaseStrategy) {
            ((IncreaseStrategy) onStrategy).resetPingInterval();
        }
    }

    public void setOffStrategy(Strategy offStrategy) {
        this.offStrategy = offStrategy;
    }


    public void setOnStrategy(Strategy onStrategy) {
        this.onStrategy = onStrategy;
    }
}
