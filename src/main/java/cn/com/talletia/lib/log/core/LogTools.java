package cn.com.talletia.lib.log.core;

import android.util.Log;

import cn.com.talletia.lib.log.utils.ObjectCopyUtil;

import java.util.Collection;
import java.util.concurrent.locks.ReentrantLock;

/**
 * description:日志静态快捷工具类
 * 提供通过静态的方式打印日志
 */
public final class LogTools {


    private static final String TAG_DEFAULT = "LogTools";

    /**
     * Depth passed to trackInfo when a track call gives none.
     */
    private static final int DEAFULT_PRINT_STACK = 2;
    private static ReentrantLock reentrantLock = new ReentrantLock();

    /**
     * 执行打印的决策器，日志是否允许控制台打印
     * @return boolean
     */
    public boolean isAllowConsole(){
        // This is an instance method, unlike the static isAllow, and none of the static entry
        // points here call it. It returns false when there is no config or builder.
        LoggerConfig loggerConfig = Logger.getInstance().getLoggerConfig();
        if(loggerConfig == null || loggerConfig.getLogBuilder() == null){
            return false;
        }
        return loggerConfig.getLogBuilder().isAllowConsole();
    }

    /**
     * 执行打印或记录的决策器，日志是否允许记录
     * @return  isAllowRecord
     */
    public boolean isAllowRecord(){
        LoggerConfig loggerConfig = Logger.getInstance().getLoggerConfig();
        if(loggerConfig == null || loggerConfig.getLogBuilder() == null){
            return false;
        }
        return loggerConfig.getLogBuilder().isAllowRecord();
    }

    /**
     * 执行打印的决策器，tag下指定log等级的是否允许打印
     * @param tag 标记
     * @return
     */
    public static boolean isAllow(String tag,int priority){
        // This is the only gate used by log and json below. It stays false until Logger has a
        // config with a builder.
        LoggerConfig loggerConfig = Logger.getInstance().getLoggerConfig();
        if(loggerConfig == null || loggerConfig.getLogBuilder() == null){
            return false;
        }
        return loggerConfig.getLogBuilder().isLoggable(tag, priority);
    }

    /**
     * 功能描述 打印Android 普通info log
     *
     * @param message 日志内容
     * @param args 参数
     */
    public static void i(String message, Object... args) {
        i(TAG_DEFAULT, message, args);
    }

    /**
     * 功能描述 打印Android 普通info log
     *
     * @param object 日志对象
     * @param args 参数
     */
    public static void i(Object object,Object... args){
        // A null object throws NullPointerException. toString() runs before the allow check,
        // whether or not the log is printed.
        i(TAG_DEFAULT,object.toString(),args);
    }

    /**
     * 功能描述 打印Android 普通Debug log
     *
     * @param message 日志内容
     * @param args 参数
     */
    public static void d(String message, Object... args){
        d(TAG_DEFAULT,message,args);
    }

    /**
     * 功能描述 打印Android 普通warn log
     * @param message 日志内容
     * @param args 参数
     */
    public static void w(String message, Object... args){
        w(TAG_DEFAULT,message,args);
    }

    /**
     * 功能描述 打印Android 普通error log
     *
     * @param message 日志内容
     * @param args 参数
     */
    public static void e(String message, Object... args) {
        e(TAG_DEFAULT,message,args);
    }

    /**
     * 功能描述 打印指定tag Android 普通info log
     *
     * @param tag 标记
     * @param message 日志内容
     * @param args 参数
     */
    public static void i(String tag,String message, Object... args) {
        log(Log.INFO, tag, message, null, args);
    }

    public static void v(String tag,String message, Object... args) {
        log(Log.VERBOSE, tag, message, null, args);
    }

    /**
     * 功能描述 打印指定tag Android 普通Debug log
     *
     * @param tag 标记
     * @param message 日志内容
     * @param args 参数
     */
    public static void d(String tag,String message, Object... args){
        // Passing null picks the Exception overload, so args keep their role as format arguments
        // instead of becoming a single element.
        d(tag,message,null,args);
    }

    /**
     * 功能描述 打印指定tag Android 普通Debug log
     *
     * @param tag 标记
     * @param message 日志内容
     * @param args 参数
     */
    public static void d(String tag,String message,Exception throwable, Object... args){
        // Accepts Exception only. Other Throwables must use the e overload.
        log(Log.DEBUG, tag, message, throwable, args);
    }

    /**
     * 功能描述 打印指定tag Android 普通warn log
     *
     *  @param tag 标记
     * @param message 日志内容
     * @param args 参数
     */
    public static void w(String tag,String message, Object... args){
        log(Log.WARN, tag, message, null, args);
    }

    /**
     * 功能描述 打印指定tag Android 普通error log
     *
     * @param tag 标记
     * @param message 日志内容
     * @param args 参数
     */
    public static void e(String tag,String message, Object... args) {
        // The null selects the Throwable overload, and args pass through as they are.
        e(tag, message, null, args);
    }
    /**
     * 功能描述 打印指定tag Android 普通error log
     *
     * @param tag 标记
     * @param message 日志内容
     */
    public static void e(String tag,String message, Throwable throwable,Object... args){
        log(Log.ERROR, tag, message,throwable,args);
    }
    /**
     * 功能描述 打印json格式的warn
     *
     * @param tag 标记
     * @param jsonObject json对象
     */
    public static void jsonW(String tag,Object jsonObject){
        jsonW(tag,"",jsonObject);
    }

    /**
     * 功能描述 打印json格式的warn
     *
     * @param message 日志内容
     * @param jsonObject json对象
     */
    public static void jsonW(String tag,String message, Object jsonObject){
        json(Log.WARN,tag,message,jsonObject);
    }

    /**
     * 功能描述 打印json格式的warn
     *
     * @param jsonObject json对象
     */
    public static void jsonW(Object jsonObject){
        jsonW(TAG_DEFAULT,jsonObject);
    }
    /**
     * 功能描述 打印json格式的info
     *
     * @param tag 标记
     * @param jsonObject json对象
     */
    public static void jsonI(String tag,Object jsonObject){
        jsonI(tag,"",jsonObject);
    }

    /**
     * 功能描述 打印json格式的info
     *
     * @param message 日志内容
     * @param jsonObject json对象
     */
    public static void jsonI(String tag,String message, Object jsonObject){
        json(Log.INFO,tag,message,jsonObject);
    }

    /**
     * 功能描述 打印json格式的info
     *
     * @param jsonObject json对象
     */
    public static void jsonI(Object jsonObject){
        jsonI(TAG_DEFAULT,jsonObject);
    }
    /**
     * 功能描述 打印json格式的debug
     *
     * @param tag 标记
     * @param jsonObject json对象
     */
    public static void jsonD(String tag,Object jsonObject){
        jsonD(tag,"",jsonObject);
    }

    /**
     * 功能描述 打印json格式的debug
     *
     * @param message 日志内容
     * @param jsonObject json对象
     */
    public static void jsonD(String tag,String message, Object jsonObject){
        json(Log.DEBUG,tag,message,jsonObject);
    }

    /**
     * 功能描述 打印json格式的debug
     *
     * @param jsonObject json对象
     */
    public static void jsonD(Object jsonObject){
        jsonD(TAG_DEFAULT,jsonObject);
    }
    /**
     * 功能描述 打印json格式的Verbose
     *
     * @param tag 标记
     * @param jsonObject json对象
     */
    public static void jsonV(String tag,Object jsonObject){
        jsonV(tag,"",jsonObject);
    }

    /**
     * 功能描述 打印json格式的Verbose
     *
     * @param message 日志内容
     * @param jsonObject json对象
     */
    public static void jsonV(String tag,String message, Object jsonObject){
        json(Log.VERBOSE,tag,message,jsonObject);
    }

    /**
     * 功能描述 打印json格式的Verbose
     *
     * @param jsonObject json对象
     */
    public static void jsonV(Object jsonObject){
        jsonV(TAG_DEFAULT,jsonObject);
    }
    /**
     * 功能描述 打印json格式的error
     *
     * @param tag 标记
     * @param jsonObject json对象
     */
    public static void jsonE(String tag,Object jsonObject){
        jsonE(tag,"",jsonObject);
    }

    /**
     * 功能描述 打印json格式的error
     *
     * @param message 日志内容
     * @param jsonObject json对象
     */
    public static void jsonE(String tag,String message, Object jsonObject){
        json(Log.ERROR,tag,message,jsonObject);
    }

    /**
     * 功能描述 打印json格式的error
     *
     * @param jsonObject json对象
     */
    public static void jsonE(Object jsonObject){
        jsonE(TAG_DEFAULT,jsonObject);
    }

    /**
     * 功能描述 按指定级别打印Android log
     *
     * @param type 级别
     * @param tag 标记
     * @param message 日志内容
     */
    protected static void log(int type,String tag,String message){
        // Ends in the five-argument log with no Throwable and no format arguments, so the isAllow
        // gate still applies.
        log(type, tag, message,null);
    }

    /**
     * 功能描述 选择log方式以及打印了级别
     *
     * @param type log级别
     * @param pretty 是否漂亮的方式
     * @param tag 标记
     * @param message 日志内容
     * @param object json对象
     */
    public static void json(int type,String tag,boolean pretty, String message,Object object){
        // Neither isAllow nor the collection copy is applied on this path. Logger alone decides.
        Logger.tag(tag).json(type,pretty,message,object);
    }

    /**
     * 功能描述 选择log方式以及打印了级别
     *
     * @param type log级别
     * @param tag 标记
     * @param message 日志内容
     * @param object json对象
     */
    public static void json(int type,String tag, String message,Object object){
        // Checked before copying, so filtered-out logs never pay for the copy.
        if(!isAllow(tag, type)){
            return;
        }
        if(object != null && object instanceof Collection){
            // The copy, not the caller's collection, is what Logger gets.
            object = ObjectCopyUtil.copyFrom((Collection) object);
        }
        Logger.tag(tag).json(type,message,object);
    }

    /**
     * 功能描述 选择log方式以及打印了级别
     * @param type 级别等级
     * @param tag 标记
     * @param message 日志内容
     * @param args 参数
     */
    protected static void log(int type,String tag,String message,Throwable throwable,Object... args){
        // type doubles as the priority for isAllow, so it must be an android.util.Log level.
        if(!isAllow(tag, type)){
            return;
        }
        Logger.tag(tag).log(type,throwable,message,args);
    }

    /**
     * 快捷打印调试的代码信息
     * @param tag 标记
     * @param message  日志内容
     */
    public static void trackD(String tag,String message){
        trackD(DEAFULT_PRINT_STACK, tag, message);
    }

    /**
     * 快捷打印调试的代码信息
     * @param tag 标记
     * @param message  日志内容
     */
    public static void trackI(String tag,String message){
        trackI(DEAFULT_PRINT_STACK, tag, message);
    }

    /**
     * 快捷打印调试的代码信息
     * @param tag 标记
     * @param message  日志内容
     */
    public static void trackW(String tag,String message){
        trackW(DEAFULT_PRINT_STACK, tag, message);
    }

    /**
     * 快捷打印调试的代码信息
     * @param tag 标记
     * @param message  日志内容
     */
    public static void trackE(String tag,String message){
        trackE(DEAFULT_PRINT_STACK, tag, message);
    }

    /**
     * 快捷打印调试的代码信息
     * @param tag 标记
     * @param message  日志内容
     * @param stackDepth 堆栈深度
     */
    public static void trackD(int stackDepth,String tag,String message){
        // Track output bypasses isAllow and is sent to Logger directly.
        Logger.tag(tag).d(trackInfo(stackDepth, message));
    }

    /**
     * 快捷打印调试的代码信息
     * @param tag 标记
     * @param message  日志内容
     * @param stackDepth 堆栈深度
     */
    public static void trackI(int stackDepth,String tag,String message){
        Logger.tag(tag).i(trackInfo(stackDepth, message));
    }

    /**
     * 快捷打印调试的代码信息
     * @param tag 标记
     * @param message  日志内容
     * @param stackDepth 堆栈深度
     */
    public static void trackW(int stackDepth,String tag,String message){
        Logger.tag(tag).w(trackInfo(stackDepth, message));
    }

    /**
     * 快捷打印调试的代码信息
     * @param tag 标记
     * @param message  日志内容
     * @param stackDepth 堆栈深度
     */
    public static void trackE(int stackDepth,String tag,String message){
        Logger.tag(tag).e(trackInfo(stackDepth, message));
    }

    /**
     * 获取代码调用栈内容
     * @param message  日志内容
     * @return
     */
    private static String trackInfo(String message){
        return trackInfo(DEAFULT_PRINT_STACK, message);
    }

    /**
     * 获取代码调用栈内容
     * @param message  日志内容
     * @param stackDepth 堆栈深度
     * @return
     */
    private static String trackInfo(int stackDepth,String message){
        LoggerConfig loggerConfig = Logger.getInstance().getLoggerConfig();
        if(loggerConfig == null){
            // With no config, this placeholder is what gets logged.
            return "LoggerConfig is Null";
        }
        return loggerConfig.getStackTraceString(stackDepth, message);
    }
}
