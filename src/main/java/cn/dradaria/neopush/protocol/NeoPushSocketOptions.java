package cn.dradaria.neopush.protocol;

/** Settings of the push socket. */
public class NeoPushSocketOptions {
    public int getMaxPayloadSize() {
        return 128 * 1024;
    }

    public int getMaxAllocatesize() {
        return 1024 * 1024;
    }

    public boolean getTcpNoDelay() {
        return true;
    }

    public int getSocketConnectTimeout() {
        return 15000;
    }

    public int getSocketReceiveTimeout() {
        return 0;
    }

    /** Delay before reconnecting after a lost connection, ms. */
    public int getReconnectInterval() {
        return 10000;
    }

    /** Minimum time between two reported connection losses, ms. */
    public long getConnectLostTimeDis() {
        return 60000L;
    }
}
