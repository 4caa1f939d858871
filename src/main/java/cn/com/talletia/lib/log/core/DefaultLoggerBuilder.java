/*
 * Turns a log call into console output: it adds a call-site stack trace, or the trace of a given
 * throwable, to the message, splits the text into length-limited chunks and writes each chunk to
 * logcat through Log.println. The two stackers are re-read from the global Logger config on every
 * call, so changes made there override this builder's own copies. isLoggable passes a message
 * whenever recording is on; otherwise console output must be on and the tag must not be in the
 * deny list. JSON output converts each object with SimpleJsonUtil and joins the results.
 */
package cn.com.talletia.lib.log.core;

import android.util.Log;

import cn.com.talletia.lib.log.entity.LogEnt;
import cn.com.talletia.lib.log.utils.SimpleJsonUtil;

import java.util.LinkedList;

/**
 * description: 默认的日志构建器，分段打印日志到控制台
 */
public class DefaultLoggerBuilder<T extends LogEnt> implements LoggerBuilder<T> {

    /**
     * Replaced by the config's stackerLog whenever a LoggerConfig exists, so this initial instance
     * is used only while there is no config.
     */
    private LoggerStacker stackerLog = new LoggerStacker();
    private LoggerStacker stackerThrow = new LoggerStacker();
    /**
     * Set once in the constructor to 1024 characters per chunk and 3 chunks. They seed
     * logSingleMaxLen and logPrintMaxNum, which the fluent setters can change.
     */
    private final int DEFAULT_LOG_SINGEL_LEN;
    private final int DEFAULT_LOG_MAX_NUM;
    private boolean isAllowConsole = false;
    private boolean isAllowRecord = false;
    /**
     * Tag deny list. A LinkedList keeps duplicates: calling disAllowTag("A") twice and then
     * allowTag("A") once still leaves "A" blocked.
     */
    private LinkedList<String> filterUnlogTag;
    private int logSingleMaxLen;
    private int logPrintMaxNum;
    private boolean jsonPertty = true;

    public DefaultLoggerBuilder(){
        DEFAULT_LOG_SINGEL_LEN = 1024;
        DEFAULT_LOG_MAX_NUM = 3;

        filterUnlogTag = new LinkedList<>();
        logSingleMaxLen = DEFAULT_LOG_SINGEL_LEN;
        logPrintMaxNum = DEFAULT_LOG_MAX_NUM;
    }

    public DefaultLoggerBuilder<T> jsonPertty(boolean jsonPertty){
        this.jsonPertty = jsonPertty;
        return this;
    }

    /**
     * 指定单次打印的最大长度，默认为1024个字符
     */
    public DefaultLoggerBuilder<T> logSingleMaxLen(int max){
        this.logSingleMaxLen = max;
        return this;
    }

    /**
     * 指定单次打印当前日志在屏幕显示的最大数量，超过指定，后续不显示
     */
    public DefaultLoggerBuilder<T> logPrintMaxNum(int max){
        this.logPrintMaxNum = max;
        return this;
    }

    /**
     * 获取打印日志的堆栈信息
     */
    public LoggerStacker stackerLog(){
        LoggerConfig loggerConfig = Logger.getInstance().getLoggerConfig();
        if(loggerConfig != null){
            this.stackerLog = loggerConfig.stackerLog;
        }
        // If the config's stackerLog is null, a new stacker with maxPrintStackIn(5) is built on
        // each call and is not stored.
        return stackerLog == null ? new LoggerStacker().maxPrintStackIn(5):stackerLog;
    }

    /**
     * 获取打印异常的堆栈信息
     */
    public LoggerStacker stackerThrow(){
        if(Logger.getInstance().getLoggerConfig() != null){
            // There is no fallback here, so the method returns whatever the config holds, null
            // included.
            this.stackerThrow = Logger.getInstance().getLoggerConfig().stackerThrow;
        }
        return stackerThrow;
    }

    @Override
    public T build(int priority, String tag, Throwable throwable, String message) {
        print(priority, tag, buildMessageStacker(throwable,message));
        return null;
    }

    /**
     * 构建打印异常堆栈信息
     */
    protected String buildMessageStacker(String message){
        return buildMessageStacker(null, message);
    }

    /**
     * 构建打印异常堆栈信息
     */
    protected String buildMessageStacker(Throwable throwable, String message){
        if(message == null){
            message = "";
        }
        StringBuilder builder = new StringBuilder(message);
        // A LoggerEmptyException is treated like a missing throwable, so the caller's stack is
        // used instead of the exception's trace.
        return (throwable == null || throwable instanceof LoggerEmptyException)
                ? stackerLog().getStackTraceString(builder)
                : stackerThrow().getStackTraceString(throwable, builder);
    }

    protected void print(int priority, String tag, String message){
         String[] messages = logSubSpace(message);
        for(String singleM: messages){
                Log.println(priority, tag, singleM);
        }
    }

    /**
     * 对日志分段处理，当长度大于限制时
     * @param message
     * @return
     */
    protected String[] logSubSpace(String message){
        int len = message.length();
        // Ceiling division. For len 2500 and max 1024: 2499/1024 + 1 = 3 chunks. For len 0:
        // -1/1024 truncates to 0, so one empty chunk is printed.
        int num = (len - 1)/logSingleMaxLen + 1;
        // Caps the chunk count. For len 5000 the count is 5, capped to 3, so only the first 3072
        // characters are printed and the rest is dropped.
        if(num >= logPrintMaxNum){
            num = logPrintMaxNum;
        }
        String[] logs = new String[num];
        for(int index = 0; index < num; index ++){
            int beg = index * logSingleMaxLen;
            int end = ((index + 1) * logSingleMaxLen);
            // Only the last chunk can be shorter; its end is clamped to the message length.
            end = end > len ? len : end;
            logs[index] = message.substring(beg, end);
        }
        return logs;
    }

    /**
     * 指定tag下的指定日志等级是否允许打印或记录
     * @param tag
     * @param priority
     * @return
     */
    @Override
    public boolean isLoggable(String tag, int priority) {
        // Recording enabled bypasses the tag filter entirely, and priority is ignored in every
        // branch.
        return isAllowRecord() || (isAllowConsole() && isAllowLog(tag));
    }

    /**
     * 是否允许控制台打印
     * @return
     */
    @Override
    public boolean isAllowConsole(){
        return isAllowConsole;
    }

    /**
     * 是否允许文件日志记录
     * @return
     */
    @Override
    public boolean isAllowRecord(){
        return isAllowRecord;
    }

    public boolean isAllowLog(String tag){
        return !filterUnlogTag.contains(tag);
    }

    /**
     * 设置是否允许log的控制台上打印
     * @param isAllowConsole true为打印，否则无打印
     * @return
     */
    public DefaultLoggerBuilder<T> logConsole(boolean isAllowConsole){
        this.isAllowConsole = isAllowConsole;
        return this;
    }

    /**
     * 设置是否允许log记录
     * @param isAllowRecord
     * @return
     */
    public DefaultLoggerBuilder<T> logRecord(boolean isAllowRecord){
        this.isAllowRecord = isAllowRecord;
        return this;
    }

    /**
     * 允许指定tag的log打印控制台
     * @param tag
     * @return
     */
    public DefaultLoggerBuilder<T> allowTag(String tag){
        // Removes only the first occurrence of the tag; see the note on filterUnlogTag.
        filterUnlogTag.remove(tag);
        return this;
    }

    /**
     * 禁止指定tag的log打印控制台
     * @param tag
     * @return
     */
    public DefaultLoggerBuilder<T> disAllowTag(String tag){
        filterUnlogTag.add(tag);
        return this;
    }

    /**
     * 根据指定模板格式，构建构建最终需要处理的日志信息
     * @param json
     * @return
     */
    @Override
    public String buildLogFromJsonObject(Object[] json){
        return buildLogFromJsonObject(jsonPertty, json);
    }

    /**
     * 根据指定模板格式，构建构建最终需要处理的日志信息
     * @param json
     * @return
     */
    @Override
    public String buildLogFromJsonObject(boolean pertty, Object[] json){
        StringBuilder builder = new StringBuilder();
        for(Object object: json){
            // Results are appended with no separator between objects.
            builder.append(SimpleJsonUtil.toJson(object, pertty));
        }
        return builder.toString();
    }
}
