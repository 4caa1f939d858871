/*
 * Holds a single shared set of heartbeat timing settings, all in milliseconds. It keeps a current
 * and a default send interval of 3 minutes, an increase step of 1 minute, a ceiling of 10 minutes
 * and a decrease step of 30 seconds. It also keeps flags for the last network state, the last
 * timeout and whether heartbeats are on. It only stores values; callers do any interval adjustment
 * through the getters and setters.
 */
package cn.dradaria.neopush.protocol.model;

public class BeatHeartConfig {
    private static BeatHeartConfig Instance;
    private long currentTime = 1000 * 60 * 3;// 当前的pingrequest发送间隔
    private long timeDeafault = 1000 * 60 * 3;// 默认的发送间隔
    private long timeAddDis = 1000 * 60;
    private long maxTime = 1000 * 60 * 10;
    private long timeReduceDis = 1000 * 30;

    /**
     * One hour and three minutes respectively; neither field has a setter, so both keep these
     * values.
     */
    private long timeoutmax = 1000 * 60 * 60;
    private long SendSureMsgTime = 1000 * 60 * 3;

    private boolean lastNetConnect = true;

    private boolean isLastTimeout = false;
    private boolean isBeatHeartOn = true;

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static BeatHeartConfig getInstance() {
        if (Instance != null) {
            return Instance;
        } else {
            Instance = new BeatHeartConfig();
            return Instance;
        }
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public long getSureMsgTime() {
        return SendSureMsgTime;
    }

    public long getTimeAddDis() {
        return timeAddDis;
    }

    public long getTimeDeafault() {
        return timeDeafault;
    }

    public long getTimeOutMax() {
        return timeoutmax;
    }


    public long getTimeReduceDis() {
        return timeReduceDis;
    }

    public long getmaxTime() {
        return maxTime;
    }

    public boolean isBeatHeartOn() {
        return isBeatHeartOn;
    }

    public boolean isLastNetConnect() {
        return lastNetConnect;
    }

    public boolean isLastTimeout() {
        return isLastTimeout;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setLastNetConnect(boolean lastNetConnect) {
        this.lastNetConnect = lastNetConnect;
    }

    public void setLastTimeout(boolean isLastTimeout) {
        this.isLastTimeout = isLastTimeout;
    }

    public void setMaxTime(long maxTime) {
        this.maxTime = maxTime;
    }

    public void setTimeAddDis(long timeAddDis) {
        this.timeAddDis = timeAddDis;
    }

    public void setTimeDeafault(long timeDeafault) {
        this.timeDeafault = timeDeafault;
    }

    public void setTimeReduceDis(long timeReduceDis) {
        this.timeReduceDis = timeReduceDis;
    }

    public void setisBeatHeartOn(boolean isBeatHeartOn) {
        this.isBeatHeartOn = isBeatHeartOn;
    }

}
