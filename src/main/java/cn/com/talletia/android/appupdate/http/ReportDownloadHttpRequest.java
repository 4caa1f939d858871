package cn.com.talletia.android.appupdate.http;

import android.content.Context;
import android.os.Build;

import cn.com.talletia.android.appupdate.config.UpdateServerConfig;
import cn.com.talletia.android.http.model.BaseHttpRequest;

/**
 * Request that reports a download to app/usage/download under the emp service path. Device fields
 * are filled from android.os.Build when the object is created.
 */
public class ReportDownloadHttpRequest extends BaseHttpRequest {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 6401093478296803463L;

    private String id;
    /**
     * os defaults to 2 until setOs changes it.
     */
    protected Integer os = 2;
    private String device_brand = Build.BRAND;
    private String device_mode = Build.MODEL;
    private String device_uuid;
    private String pre_id;
    /**
     * The SDK level is stored as a string, e.g. "30".
     */
    private String sdk_ver = String.valueOf(Build.VERSION.SDK_INT);
    /**
     * version_code and pre_version_code stay 0 until they are set.
     */
    private long version_code;
    private long pre_version_code;
    private String app_id;

    /**
     * @param context context
     */
    public ReportDownloadHttpRequest(Context context, UpdateServerConfig updateServerConfig) {
        // Scheme flag, host and port all come from UpdateServerConfig for the given context.
        super(UpdateServerConfig.getServerHttpsFlag(context), updateServerConfig.getIp(context), updateServerConfig.getPort(context));
        this.webServicePath = "emp/zte-itp-emp-appmc";
        this.webServiceMethod = "app/usage/download";
    }

    /**
     * @param context context
     */
    public ReportDownloadHttpRequest(Context context) {
        // Builds a new UpdateServerConfig from the same context.
        this(context, new UpdateServerConfig(context));
    }

    /**
     * getter method
     *
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * setter method
     *
     * @param id the id to set
     */

    public void setId(String id) {
        this.id = id;
    }

    /**
     * getter method
     *
     * @return the os
     */

    public Integer getOs() {
        return os;
    }

    /**
     * setter method
     *
     * @param os the os to set
     */

    public void setOs(Integer os) {
        this.os = os;
    }

    /**
     * getter method
     *
     * @return the device_brand
     */

    public String getDevice_brand() {
        return device_brand;
    }

    /**
     * setter method
     *
     * @param device_brand the device_brand to set
     */

    public void setDevice_brand(String device_brand) {
        this.device_brand = device_brand;
    }

    /**
     * getter method
     *
     * @return the device_mode
     */

    public String getDevice_mode() {
        return device_mode;
    }

    /**
     * setter method
     *
     * @param device_mode the device_mode to set
     */

    public void setDevice_mode(String device_mode) {
        this.device_mode = device_mode;
    }

    /**
     * getter method
     *
     * @return the uuid
     */

    public String getDevice_uuid() {
        return device_uuid;
    }

    /**
     * setter method
     *
     * @param device_uuid the uuid to set
     */

    public void setDevice_uuid(String device_uuid) {
        this.device_uuid = device_uuid;
    }

    /**
     * getter method
     *
     * @return the pre_id
     */

    public String getPre_id() {
        return pre_id;
    }

    /**
     * setter method
     *
     * @param pre_id the pre_id to set
     */

    public void setPre_id(String pre_id) {
        this.pre_id = pre_id;
    }

    /**
     * getter method
     *
     * @return the sdk_ver
     */

    public String getSdk_ver() {
        return sdk_ver;
    }

    /**
     * setter method
     *
     * @param sdk_ver the sdk_ver to set
     */

    public void setSdk_ver(String sdk_ver) {
        this.sdk_ver = sdk_ver;
    }

    /**
     * getter method
     *
     * @return the version_code
     */

    public long getVersion_code() {
        return version_code;
    }

    /**
     * setter method
     *
     * @param version_code the version_code to set
     */

    public void setVersion_code(long version_code) {
        this.version_code = version_code;
    }

    /**
     * getter method
     *
     * @return the pre_version_code
     */

    public long getPre_version_code() {
        return pre_version_code;
    }

    /**
     * setter method
     *
     * @param pre_version_code the pre_version_code to set
     */

    public void setPre_version_code(long pre_version_code) {
        this.pre_version_code = pre_version_code;
    }

    /**
     * getter method
     *
     * @return the app_id
     */

    public String getApp_id() {
        return app_id;
    }

    /**
     * setter method
     *
     * @param app_id the app_id to set
     */

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }
}
