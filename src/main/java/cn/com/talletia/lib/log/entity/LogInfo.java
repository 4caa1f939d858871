/*
 * A single log record: free text, description, request URL, request and response bodies, stack
 * text and user fields. parse renders only the six non-user fields and skips empty ones, one
 * "label: value" line each. Builder defaults its text fields to empty strings. Its exception
 * helpers fill stackInfo from LoggerStacker output and put the throwable's message into
 * requestStr, and the overloads without a stacker take the one from Logger's config.
 */
package cn.com.talletia.lib.log.entity;

import android.text.TextUtils;

import cn.com.talletia.lib.log.core.Logger;
import cn.com.talletia.lib.log.core.LoggerStacker;

/**
 * Description:       日志记录实体类
 */

public class LogInfo {
    private static final String SPACE_N = "\n";

    private String logStr;
    private String logDesc;
    private String url;
    private String requestStr;
    private String responseStr;
    private String userID;
    private String userPhoneNumber;
    /**
     * Email to linking,if you default is user
     */
    private String email;
    /**
     * Set only through setDeviceCode; no constructor fills it.
     */
    private String deviceCode;
    private String stackInfo;


    /**
     * Leaves every field null.
     */
    public LogInfo(){

    }
    /**
     * @param logStr
     * @param logDesc      日志描述
     * @param url          请求URL
     * @param requestStr   请求
     * @param responseStr  返回
     * @param userID
     * @param email
     * @param userPhoneNumber
     */
    public LogInfo(String logStr, String logDesc, String url, String requestStr, String responseStr, String userID, String email, String userPhoneNumber) {
        // The argument order puts email before userPhoneNumber, unlike the field order.
        this.logStr = logStr;
        this.logDesc = logDesc;
        this.url = url;
        this.requestStr = requestStr;
        this.responseStr = responseStr;
        this.userID = userID;
        this.email = email;
        this.userPhoneNumber = userPhoneNumber;
    }

    /**
     * Initial log entity
     *
     * @param logStr
     * @param logDesc     日志描述
     * @param url         请求URL
     * @param requestStr  请求
     * @param responseStr 返回
     */
    public LogInfo(String logStr, String logDesc, String url, String requestStr, String responseStr) {
        // User fields and stackInfo stay null.
        this.logStr = logStr;
        this.logDesc = logDesc;
        this.url = url;
        this.requestStr = requestStr;
        this.responseStr = responseStr;
    }

    /**
     * Initial log entity
     *
     * @param logStr
     * @param logDesc      日志描述
     * @param url          请求URL
     * @param requestStr   请求
     * @param responseStr  返回
     * @param email        Your email
     */
    public LogInfo(String logStr, String logDesc, String url, String requestStr, String responseStr, String email) {
        this.logStr = logStr;
        this.logDesc = logDesc;
        this.url = url;
        this.requestStr = requestStr;
        this.responseStr = responseStr;
        this.email = email;
    }


    /**
     * The stack info to this except
     *
     * @return
     */
    public String stackInfo() {
        // The getter and setter share the name stackInfo, without the get/set prefix.
        return stackInfo;
    }

    /**
     * The stack info to this except
     *
     * @param stackInfo
     */
    public void stackInfo(String stackInfo) {
        this.stackInfo = stackInfo;
    }

    public String getLogStr() {
        return logStr;
    }

    public void setLogStr(String logStr) {
        this.logStr = logStr;
    }

    public String getLogDesc() {
        return logDesc;
    }

    public void setLogDesc(String logDesc) {
        this.logDesc = logDesc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRequestStr() {
        return requestStr;
    }

    public void setRequestStr(String requestStr) {
        this.requestStr = requestStr;
    }

    public String getResponseStr() {
        return responseStr;
    }

    public void setResponseStr(String responseStr) {
        this.responseStr = responseStr;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserPhoneNumber() {
        return userPhoneNumber;
    }

    public void setUserPhoneNumber(String userPhoneNumber) {
        this.userPhoneNumber = userPhoneNumber;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * 注册唯一编码，随便写
     *
     * @return
     */
    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }


    /**
     * Null and empty values are both skipped, so the Builder's "" defaults never print.
     */
    private StringBuilder appendIfNotNull(StringBuilder sb, String desc, String content) {
        if (!TextUtils.isEmpty(content)) {
            sb.append(desc).append(content).append(SPACE_N);
        }
        return sb;
    }

    /**
     * 格式化成字符串
     *
     * @return
     */
    public StringBuilder parse() {
        // Starts with "\n"; e.g. logDesc "boom" alone gives "\nlogDesc: boom\n". userID, email,
        // phone and deviceCode are never printed.
        StringBuilder sb = new StringBuilder(SPACE_N);
        appendIfNotNull(sb, "logStr: ", getLogStr());
        appendIfNotNull(sb, "logDesc: ", getLogDesc());
        appendIfNotNull(sb, "url: ", getUrl());
        appendIfNotNull(sb, "requestStr: ", getRequestStr());
        appendIfNotNull(sb, "responseStr: ", getResponseStr());
        appendIfNotNull(sb, "stackInfo: ", stackInfo());
        return sb;
    }


    public static final class Builder {
        /**
         * Text fields start as "", while stackInfo starts null, and parse omits both.
         */
        private String logStr = "";
        private String logDesc = "";
        private String url = "";
        private String requestStr = "";
        private String responseStr = "";
        private String stackInfo;

        public String stackInfo() {
            return stackInfo;
        }

        public Builder stackInfo(String stackInfo) {
            this.stackInfo = stackInfo;
            return this;
        }

        public Builder() {
        }

        public LogInfo build() {
            // Goes through the five-field constructor, so user fields stay null and stackInfo is
            // set afterward.
            LogInfo info = new LogInfo(logStr, logDesc, url, requestStr, responseStr);
            info.stackInfo(stackInfo);
            return info;
        }


        public Builder logStr(String logStr) {
            this.logStr = logStr;
            return this;
        }

        public Builder logDesc(String logDesc) {
            this.logDesc = logDesc;
            return this;
        }

        public String logDesc() {
            return logDesc;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder requestStr(String requestStr) {
            this.requestStr = requestStr;
            return this;
        }

        public Builder responseStr(String responseStr) {
            this.responseStr = responseStr;
            return this;
        }

        public Builder exceptionBuilder(LoggerStacker stacker,Throwable throwable, String desc) {
            // A missing throwable or stacker records a fixed logStr and leaves stackInfo as it
            // was.
            if (throwable == null || stacker == null) {
                logDesc(desc).logStr("The exception is Null");
            } else {
                // Starts from an empty builder, so the text begins "\nClass:message" and lists the
                // frames; requestStr receives the throwable's message, which may be null.
                String stackInfo = stacker.getStackTraceString(throwable,new StringBuilder());
                stackInfo(stackInfo)
                        .logDesc(desc)
                        .requestStr(throwable.getMessage());
            }
            return this;
        }

        public LogInfo exception(LoggerStacker stacker,Throwable throwable, String desc) {
            return exceptionBuilder(stacker,throwable, desc).build();
        }

        /**
         * The empty description is omitted by parse.
         */
        public LogInfo exception(LoggerStacker stacker,Throwable throwable) {
            return exception(stacker,throwable, "");
        }

        public Builder exceptionBuilder(Throwable throwable, String desc) {
            // The stacker is looked up from the Logger singleton's config on each call.
            return exceptionBuilder(Logger.getInstance().getLoggerConfig().getLoggerStacker(),throwable, desc);
        }

        public LogInfo exception(Throwable throwable, String desc) {
            return exceptionBuilder(Logger.getInstance().getLoggerConfig().getLoggerStacker(),throwable, desc).build();
        }

        public LogInfo exception(Throwable throwable) {
            return exception(Logger.getInstance().getLoggerConfig().getLoggerStacker(),throwable, "");
        }
    }
}
