/*
 * Abstract logging front end whose level methods (v, d, i, w, e, wtf, log, json) all funnel into
 * prepareLog or prepareJsonLog. Each call reads and clears the thread's explicit tag, asks the
 * LoggerBuilder given to init whether that tag and level may log, builds an entry of type T and
 * submits it through Logger.getInstance(). init must run before any logging call, otherwise
 * isLoggable throws. When no throwable is supplied, a new LoggerEmptyException is passed in its
 * place, so the builder always receives a throwable created on the calling thread.
 */
package cn.com.talletia.lib.log.core;

import android.util.Log;

import cn.com.talletia.lib.log.entity.LogEnt;

import java.util.IllegalFormatException;

/**
 * 日志输出的树状型实例类
 * <p>
 * Description: 作为用户获取LoggerBuilder的实例工具类
 */

@SuppressWarnings("unused")
public abstract class LoggerTree<T extends LogEnt> {
    private static final int JSON_INDENT = 2;

    /**
     * Null until init runs; every prepare method reads it.
     */
    private LoggerBuilder<T> loggerBuilder;

    /**
     * 当前线程显式设置的tag
     */

    final ThreadLocal<String> explicitTag = new ThreadLocal<>();

    public void init(LoggerBuilder<T> loggerBuilder) {
        this.loggerBuilder = loggerBuilder;
    }

    /**
     * 返回当前线程显式设置的tag，并将其清除
     *
     * @return The explicit tag of the current thread, or null.
     */
    protected String getTag() {
        // The tag is removed once read, so it applies to only one log call on this thread.
        String tag = explicitTag.get();
        if (tag != null) {
            explicitTag.remove();
        }
        return tag;
    }

    /**
     * 运行时打印
     */
    public void v(String message, Object... args) {
        prepareLog(Log.VERBOSE, null, message, args);
    }

    public void v(Throwable t, String message, Object... args) {
        prepareLog(Log.VERBOSE, t, message, args);
    }

    /**
     * The single-throwable overloads of every level pass a null message with no args, and
     * formatMessage returns that null unchanged.
     */
    public void v(Throwable t) {
        prepareLog(Log.VERBOSE, t, null);
    }

    /**
     * 运行时打印
     */
    public void d(String message, Object... args) {
        prepareLog(Log.DEBUG, null, message, args);
    }

    public void d(Throwable t, String message, Object... args) {
        prepareLog(Log.DEBUG, t, message, args);
    }

    public void d(Throwable t) {
        prepareLog(Log.DEBUG, t, null);
    }
    /**
     * 普通信息
     * Send an {@link Log#INFO} log message.
     */
    public void i(String message, Object... args) {
        prepareLog(Log.INFO, null, message, args);
    }

    public void i(Throwable t, String message, Object... args) {
        prepareLog(Log.INFO, t, message, args);
    }

    public void i(Throwable t) {
        prepareLog(Log.INFO, t, null);
    }
    /**
     * 警告信息
     * Send a {@link Log#WARN} log message.
     */
    public void w(String message, Object... args) {
        prepareLog(Log.WARN, null, message, args);
    }

    public void w(Throwable t, String message, Object... args) {
        prepareLog(Log.WARN, t, message, args);
    }

    public void w(Throwable t) {
        prepareLog(Log.WARN, t, null);
    }
    /**
     * 错误信息
     * Send an {@link Log#ERROR} log message.
     */
    public void e(String message, Object... args) {
        prepareLog(Log.ERROR, null, message, args);
    }

    public void e(Throwable t, String message, Object... args) {
        prepareLog(Log.ERROR, t, message, args);
    }

    public void e(Throwable t) {
        prepareLog(Log.ERROR, t, null);
    }
    /**
     * 断言类型
     * Send an {@link Log#ASSERT} log message.
     */
    public void wtf(String message, Object... args) {
        prepareLog(Log.ASSERT, null, message, args);
    }

    public void wtf(Throwable t, String message, Object... args) {
        prepareLog(Log.ASSERT, t, message, args);
    }

    public void wtf(Throwable t) {
        prepareLog(Log.ASSERT, t, null);
    }

    /**
     * 输出json类型数据
     *
     * @param level
     * @param jsonString
     */
    public void json(int level, String message,Object... jsonString) {
        prepareJsonLog(level, message,jsonString);
    }
    public void json(int level, boolean withPackage,String message, Object... jsonString) {
        prepareJsonLog(level,withPackage,message, jsonString);
    }

    public void log(int level, String message, Object... args) {
        prepareLog(level, null, message, args);
    }

    public void log(int level, Throwable throwable, String message, Object... args) {
        prepareLog(level, throwable, message, args);
    }

    public void log(int level, Throwable throwable) {
        prepareLog(level, throwable, null);
    }

    /**
     * Null entries are ignored; every prepare method ends here, handing the entry to the Logger
     * singleton.
     */
    public void log(T t) {
        if(t==null){
            return;
        }
        Logger.getInstance().submit(t);
    }


    /**
     * The tag may be null when none was set; the decision rests entirely with the builder.
     */
    protected boolean isLoggable(String tag, int level) {
        if (loggerBuilder == null) {
            throw new RuntimeException("LogBuilder must be Set First By init() method!");
        }
        if (!loggerBuilder.isLoggable(tag, level)){
            return false;
        }
        return true;
    }

    private void prepareJsonLog(int logLevel, String message,Object... jsons) {
        // The tag is consumed before the loggable check, so even a call that is dropped clears it.
        String t = getTag();
        if (!isLoggable(t, logLevel)) {
            return;
        }
        // A null message becomes "", and the builder's JSON text is appended after it.
        String msg = message==null ? "" : message;
        T taskEnt = loggerBuilder.build(logLevel, t, new LoggerEmptyException(), msg.concat(loggerBuilder.buildLogFromJsonObject(jsons)));
        log(taskEnt);
    }

    private void prepareJsonLog(int logLevel, boolean withPackage, String message, Object... jsons) {
        String t = getTag();
        if (!isLoggable(t, logLevel)) {
            return;
        }
        String msg = message==null ? "" : message;
        T taskEnt = loggerBuilder.build(logLevel, t, new LoggerEmptyException(), msg.concat(loggerBuilder.buildLogFromJsonObject(withPackage, jsons)));
        log(taskEnt);
    }


    private void prepareLog(int logLevel, Throwable throwable, String message, Object... args) {
        String t = getTag();
        if (!isLoggable(t, logLevel)) {
            return;
        }
        // The builder always gets a throwable, either the caller's or a fresh LoggerEmptyException
        // made here.
        Throwable realThrowable = throwable == null ? new LoggerEmptyException() : throwable;
        // Formatting runs only after the loggable check, so calls that are dropped never run
        // String.format.
        message = formatMessage(message, args);
        T taskEnt = loggerBuilder.build(logLevel, t, realThrowable, message);
        log(taskEnt);
    }

    /**
     * @param message
     * @param args
     * @return
     */
    protected String formatMessage(String message, Object[] args) {
        // Null or empty args return the message untouched, so "100%" logs as written. On a format
        // error, e.g. ("id=%d", "x"), a warning is printed and the raw template "id=%d" is
        // returned.
        if (args == null || args.length <= 0) return message;
        try {
            message = String.format(message, args);
        }catch (IllegalFormatException e){
            Log.w("Logger","IllegalFormatException: "+message+" , "+args);
        }
        return message;
    }
}
