/*
 * Formats stack frames into text appended to a caller-supplied StringBuilder, with depth, prefix
 * filters and layout options set through chained setters that return this.
 * getStackTraceString(Throwable, builder) writes a class:message header and delegates to the array
 * overload, and the builder-only overload captures the current call stack through
 * LoggerEmptyException. The array overload renders each frame as "Class.method(File:line) ", drops
 * frames whose text starts with a filter prefix, and counts only kept frames toward
 * maxPrintStackIn.
 */
package cn.com.talletia.lib.log.core;

import android.util.Log;

import java.util.LinkedList;

/**
 * 日志保存格式化输出
 * Description:       日志输出的格式定义类
 */

public class LoggerStacker {

    /**
     * Pieces of each rendered frame, e.g. "\n at com.test.Test2.test1(Test2.java:23) " or
     * "\n(Test2.java:23) ".
     */
    final static String TAG_SPLIT_WORD=":";
    final static String TAG_SPLIT_POINT=".";
    final static String TAG_SPLIT_ST ="(";
    final static String TAG_SPLIT_ET=")";
    final static String TAG_SPLIT="\n";
    final static String TAG_SPLIT_LINE=" at ";



    /**
     * 例外列表
     */
    LinkedList<String> unfilters=new LinkedList<>();
    /**
     * 过滤：以这些前缀开头的堆栈行不输出
     */
    LinkedList<String> filters=new LinkedList<>();

    /**
     * 最大输出的堆栈数量
     */
    int maxPrintStackIn=10;

    /**
     * 是否打印调试信息
     */
    boolean withDebugLog=false;
    /**
     * 是否包含包名路径
     */
    boolean withPackage=true;
    /**
     * 是否生成带有文件和行号的
     */
    boolean withFileLineLink =true;
    /**
     * When withFileLineLink is also true, the first kept frame's "(File:line) " goes in front of
     * everything already built instead of becoming its own line.
     */
    boolean withFileLineLinkStart =false;


    public LoggerStacker withDebugLog(boolean withDebugLog) {
        this.withDebugLog = withDebugLog;
        return this;
    }

    public LoggerStacker withPackage(boolean withPackage) {
        this.withPackage = withPackage;
        return this;
    }

    public LoggerStacker withFileLineLink(boolean withFileLineLink) {
        this.withFileLineLink = withFileLineLink;
        return this;
    }

    public LoggerStacker withFileLineLinkStart(boolean withFileLineLinkStart) {
        this.withFileLineLinkStart = withFileLineLinkStart;
        return this;
    }

    /**
     * A null array is ignored; contains() is checked before each add, so repeats within the array
     * or the list are stored once.
     */
    public LoggerStacker unfilters(final String[] unfilters) {
        if(unfilters==null) return this;
        synchronized (this.unfilters){
            for(String filter:unfilters) {
                if(!this.unfilters.contains(filter)){
                    this.unfilters.add(filter);
                }
            }
        }
        return this;
    }

    public LoggerStacker unfilter(final String unfilter) {
        if(this.unfilters==null) return this;
        synchronized (this.unfilters){
            if(!this.unfilters.contains(unfilter)){
                this.unfilters.add(unfilter);
            }
        }
        return this;
    }

    /**
     * A frame is dropped when its "Class.method(File:line) " text begins with this prefix.
     */
    public LoggerStacker filter(String filter) {
        if(this.filters==null) return this;
        synchronized (this.filters){
            if(!this.filters.contains(filter)){
                this.filters.add(filter);
            }
        }
        return this;
    }

    public LoggerStacker filters(final String[] filters) {
        if(filters==null) return this;
        synchronized (this.filters){
            for(String filter:filters) {
                if(!this.filters.contains(filter)){
                    this.filters.add(filter);
                }
            }
        }
        return this;
    }

    /**
     * 最大打印例外日志堆栈信息
     * @param deep
     * @return
     */
    public  LoggerStacker maxPrintStackIn(int deep) {
        // Negative depths are ignored and keep the previous value; 0 makes the array overload
        // print no frames.
        if(deep>=0)
            this.maxPrintStackIn = deep;
        return this;
    }

    /**
     * 获取例外信息
     * @param t
     * @return
     */
    public String getStackTraceString(Throwable t,StringBuilder builder) {
        StackTraceElement[] sts=null;
        // No throwable means no header line, and the frames come from an UnknownError made here.
        if(t==null) {
            sts = new UnknownError().getStackTrace();
        } else {
            // Header is "\n" + class name + ":" + message; a null message is appended as the text
            // "null".
            builder.append(TAG_SPLIT);
            builder.append(t.getClass().getName());
            builder.append(TAG_SPLIT_WORD);
            builder.append(t.getMessage());
            try {
                sts = t.getStackTrace();
            }catch (Exception e){
                e.printStackTrace();
                sts = new UnknownError().getStackTrace();
            }
        }
        return getStackTraceString(sts,builder);
    }

    public String getStackTraceString(StringBuilder builder) {
        // Index 0 of this array, the frame that made the exception, is skipped by the array
        // overload.
        StackTraceElement[] sts = new LoggerEmptyException().getStackTrace();
        return getStackTraceString(sts,builder);
    }

    /**
     * {
     * @at com.test.Test2.test1(Test2.java:23)
     * @at com.test.Test2.onCreate(Test2.java:12)
     * @at android.app.InstrumentationActivityInvoker$1.run(InstrumentationActivityInvoker.java:105)
        }
     * @param sts
     * @return
     */
    public String getStackTraceString(StackTraceElement[] sts,StringBuilder builder) {
        int realIn=0;
        int length = sts.length;
        // Index 0 is always skipped, whatever the array's source, and the loop ends once
        // maxPrintStackIn frames have been kept.
        for(int i=1; i<length && realIn<this.maxPrintStackIn; i++) {
            StackTraceElement item = sts[i];
            String method = item.getMethodName();
            String className = item.getClassName();
            // appendFileLine appends to realName itself, so filtring and realName are the same
            // object: "com.test.Test2.test1" becomes "com.test.Test2.test1(Test2.java:23) ", and
            // the withPackage line includes file and line.
            StringBuilder realName=new StringBuilder(className).append(TAG_SPLIT_POINT)
                    .append(method);
            StringBuilder filtring = appendFileLine(realName,item);
            if(isFilter(filtring)) continue;
            realIn++;
            // With withFileLineLink false, frames are still counted but nothing is written,
            // leaving only the header.
            if(withFileLineLink) {
                if (realIn == 1 && withFileLineLinkStart) {
                    // builder is replaced by a new one, so later frames go only into the returned
                    // string, not into the caller's builder; e.g. "(Test2.java:23)
                    // \njava.lang.X:msg" and then the next frames.
                    builder=appendFileLine(new StringBuilder(),item).append(builder);
                }else{
                    builder.append(TAG_SPLIT);
                    if (withPackage) {
                        builder.append(TAG_SPLIT_LINE).append(realName);
                    }else{
                        appendFileLine(builder,item);
                    }
                }
            }
        }
        return builder.toString();
    }

    StringBuilder appendFileLine(StringBuilder builder,StackTraceElement item) {
        builder.append(TAG_SPLIT_ST).append(item.getFileName())
                .append(TAG_SPLIT_WORD).append(item.getLineNumber()).append(TAG_SPLIT_ET).append(" ");
        return builder;
    }

    private void printV(String msg) {
        if(withDebugLog)
            Log.v("Logger", msg);
    }
    private void printI(String msg) {
        if(withDebugLog)
            Log.d("Logger", msg);
    }
    private void printD(String msg) {
        if(withDebugLog)
            Log.d("Logger", msg);
    }
    /**
     * True when any filter prefix sits at index 0 of the frame text.
     */
    private boolean isFilter(StringBuilder s){
        printV("匹配过滤 filting=( "+s+")");
        for(String f:filters){
            if(s.indexOf(f)==0){
                return true;
            }
        }
        return false;
    }
}
