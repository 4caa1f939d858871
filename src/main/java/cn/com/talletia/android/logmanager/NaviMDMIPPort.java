/*
 * Mutable holder for a server IP, port and HTTPS flag; NaviMDMIPPortConfig keeps one instance
 * globally.
 */
package cn.com.talletia.android.logmanager;

/**
 * 组件上传Ip， Port 的配置类。
 */
public class NaviMDMIPPort {
    /**
     * The IP and port are kept as plain strings with no validation or parsing.
     */
    private String mdmServerIp;
    private String mdmServerPort;
    /**
     * LogManagerUtil.getUploadScheme reads this flag to choose "https" over "http".
     */
    private boolean mdmServerHttpsFlagBoolean;

    public NaviMDMIPPort(String mdmServerIp, String mdmServerPort, boolean mdmServerHttpsFlagBoolean) {
        this.mdmServerIp = mdmServerIp;
        this.mdmServerPort = mdmServerPort;
        this.mdmServerHttpsFlagBoolean = mdmServerHttpsFlagBoolean;
    }

    public String getMdmServerIp() {
        return mdmServerIp;
    }

    public void setMdmServerIp(String mdmServerIp) {
        this.mdmServerIp = mdmServerIp;
    }

    public String getMdmServerPort() {
        return mdmServerPort;
    }

    public void setMdmServerPort(String mdmServerPort) {
        this.mdmServerPort = mdmServerPort;
    }

    public boolean isMdmServerHttpsFlagBoolean() {
        return mdmServerHttpsFlagBoolean;
    }

    public void setMdmServerHttpsFlagBoolean(boolean mdmServerHttpsFlagBoolean) {
        this.mdmServerHttpsFlagBoolean = mdmServerHttpsFlagBoolean;
    }
}
