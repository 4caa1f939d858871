package cn.dradaria.neopush.protocol.model;

/** Host and port of a push server, as the ticket server lists them. */
public class PushUri {
    private String host;
    private int port = -1;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }
}
