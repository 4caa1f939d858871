/*
 * Holds device and user details for a log report. The static gernerateLogEntity overloads fill it
 * from android.os.Build, the app version from PlatformUtils and the given user values, defaulting
 * an empty description. parseDeviceInfo turns the fields into one "Name: value" line each.
 */
package cn.com.talletia.lib.log.entity;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import cn.com.talletia.lib.log.utils.PlatformUtils;

/**
 * 设备及用户信息实体类
 */

public class LogEntity {

    /**
     * Written only once, as the opening ":\t" line of parseDeviceInfo.
     */
    private static final String SPACE_T = ":\t";
    private static final String SPACE_N = "\n";
    /**
     * 操作系统
     */

    String System_Version;
    /**
     * 厂商
     */
    String Brand;
    /**
     * 型号
     */
    String Device;
    /**
     * 版本
     */
    String App_Version;
    /**
     * 用户ID,当然这里不一定是用户表示，也可以服务器任意身份的唯一标示
     */
    String UserID;
    /**
     * 用户联系人邮箱
     */
    String User_Mail;
    /**
     * 对问题的描述
     */
    String Description;

    public String getSystem_Version() {
        return System_Version;
    }

    public String getBrand() {
        return Brand;
    }

    public String getDevice() {
        return Device;
    }

    public String getApp_Version() {
        return App_Version;
    }

    public String getUserID() {
        return UserID;
    }

    public String getUser_Mail() {
        return User_Mail;
    }

    public String getDescription() {
        return Description;
    }

    public void setSystem_Version(String system_Version) {
        System_Version = system_Version;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public void setDevice(String device) {
        Device = device;
    }

    public void setApp_Version(String app_Version) {
        App_Version = app_Version;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setUser_Mail(String user_Mail) {
        User_Mail = user_Mail;
    }

    public void setDescription(String description) {
        Description = description;
    }

    /**
     * Used whenever the description passed in is null or empty.
     */
    public static final String DEFAULT_DESCIPTION="System Log. Auto Upload.";
    /**
     * 输出设备的信息
     *
     * @return
     */
    public static LogEntity gernerateLogEntity(Context context) {
        return gernerateLogEntity(context, DEFAULT_DESCIPTION);
    }

    /**
     * 输出设备的信息
     *
     * @param context
     * @param description 本次日志描述
     * @return
     */
    public static LogEntity gernerateLogEntity(Context context, String description) {
        // Passes empty userID and mail; the empty mail is not stored, so User_Mail stays null.
        return gernerateLogEntity(context, "", "", description);
    }

    /**
     * 输出设备的信息
     *
     * @param context
     * @param description 本次日志描述
     * @return
     */
    public static LogEntity gernerateLogEntity(Context context, String userID, String user_mail, String description) {
        LogEntity result = new LogEntity();
        // Brand is the fixed text "Android", not read from Build.
        result.setBrand("Android");
        result.setSystem_Version(Build.VERSION.RELEASE);
        result.setDevice(Build.MODEL);
        result.setApp_Version(PlatformUtils.getAppVersionName(context));
        result.setUserID(userID);
        // An empty or null mail leaves User_Mail null, which parseDeviceInfo prints as "null".
        if(!TextUtils.isEmpty(user_mail))
            result.setUser_Mail(user_mail);
        // Both null and "" fall back to the default, so Description is never empty.
        if (TextUtils.isEmpty(description))
            description = DEFAULT_DESCIPTION;
        result.setDescription(description);
        return result;
    }

    /**
     * 将设备信息输出到字符串
     *
     * @return
     */
    public StringBuilder parseDeviceInfo() {
        // Output starts with ":\t\n" followed by seven lines, in which null fields print as
        // "null"; the last three labels use a full-width colon "：".
        StringBuilder sb = new StringBuilder();
        sb.append(SPACE_T).append(SPACE_N);
        sb.append("Brand: ").append(getBrand()).append(SPACE_N);
        sb.append("System_Version: ").append(getSystem_Version()).append(SPACE_N);
        sb.append("Device: ").append(getDevice()).append(SPACE_N);
        sb.append("App_Version: ").append(getApp_Version()).append(SPACE_N);
        sb.append("UserID： ").append(getUserID()).append(SPACE_N);
        sb.append("User_Mail： ").append(getUser_Mail()).append(SPACE_N);
        sb.append("Description： ").append(getDescription()).append(SPACE_N);
        return sb;
    }

}
