package cn.com.talletia.lib.log.entity;

import android.util.Log;

import java.util.HashMap;

/**
 * 日志种类枚举类。即日志的类型说明。
 * The enumeration class of the log type, that is, the type description of the log, is displayed when the log is printed.
 * <p/>
 * 按照Android官方的日志等级，将此本地日志的等级划分,规定以下级别：
 * LogType is the VERBOSE value of Android official<br/>
 * LogType is the DEBUG value of Android official<br/>
 * LogType is the INFO value of Android official<br/>
 * LogType is the ERROR value of Android official<br/>
 * LogType is the ASSERT value of Android official<br/>
 * USER_ACTION: The user's dynamic point-burying information (used by uploading to the server for big data analysis).<br/>
 * CRASH:       Program crash messages.
 * <p/>
 * {@link LogType#getDir()} output the file path<br/>
 */
public enum LogType {
    /**
     * 使用场合无限制的日志记录
     */
    VERBOSE(Log.VERBOSE),
    /**
     * 调试等级的时候使用的日志
     */
    DEBUG(Log.DEBUG),
    /**
     * 信息类日志
     */
    INFO(Log.INFO),
    WARN(Log.WARN),
    /**
     * 当程序运行发生了异常、或逻辑错误的时候
     */
    ERROR(Log.ERROR),
    /**
     * 断言
     */
    ASSERT(Log.ASSERT),
    /**
     * 操作或事务相关
     */
    USER_ACTION(10),
    /**
     * 程序发生崩溃时
     */
    CRASH(100);

    /**
     * Keyed by priority. Every priority must be distinct, or a later constant would replace an
     * earlier one in the map.
     */
    private static final HashMap<Integer, LogType> ENUM_MAP = new HashMap<>(LogType.values().length);

    static {
        LogType[] values = LogType.values();
        for (LogType item : values) {
            ENUM_MAP.put(item.priority(), item);
        }
    }

    int priority;

    LogType(int priority) {
        this.priority = priority;
    }

    /**
     * 根据整型值优先级,返回响应枚举类型
     *
     * @param valuePriority
     * @return
     */
    public static LogType from(int valuePriority) {
        // Unknown priorities map to ERROR, so this never returns null.
        LogType result = ENUM_MAP.get(valuePriority);
        return result == null ? ERROR : result;
    }

    public int priority() {
        return priority;
    }

    /**
     * 判断整型优先级值是否处于枚举匹配的范围之内
     * Determine if the integer value is within the priority of the enumeration.
     *
     * @param value
     * @return
     */
    public static boolean contains(int value) {
        // True for Android's levels 2 to 7, plus 10 and 100.
        LogType logType = ENUM_MAP.get(value);
        return logType != null;
    }

    /**
     * @return 返回带目录的文件格式，例如：WARN/
     */
    public String getDir() {
        // E.g. WARN gives "WARN/".
        return name().concat("/");
    }
}
