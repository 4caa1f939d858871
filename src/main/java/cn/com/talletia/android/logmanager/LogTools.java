/*
 * Static logging facade that prints each message through the project's Log class and also appends
 * it to a file. Each tagged level method prints first, then calls writeErrorLog with flag false.
 * That method formats a star-framed block holding a timestamp, the tag, the message and an
 * optional stack trace on a new thread, and writeLog appends the block to the file the flag
 * selects. The SSO-auth path instead goes through writeSSOAuthLog, which builds a block with no
 * exception text and picks an info or error file under a directory named after the package.
 * Because isAllow and isSaveLog both return true, every call both prints and writes.
 */
package cn.com.talletia.android.logmanager;

import android.content.Context;

import cn.com.talletia.android.common.log.Log;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.util.Calendar;

/**
 * 日志工具类
 */
public final class LogTools {
    /**
     * Tag used by the single-argument overloads.
     */
    private static final String TAG_DEFAULT = "ZTE_LOG";
    public static final boolean ISALLOWLOG = true;
    /**
     * Returned by isSaveLog, which gates every file write in the level methods.
     */
    public static final boolean IS_SAVE_LOG = true;

    /**
     * 输出  单点登录 的错误日志
     */
    public static void printSSOAuthLog(String tag, String message, boolean flag) {
        // A true flag sends the block to the SSO-auth info path and a false flag sends it to the
        // general log path. Both paths are used exactly as the constants give them, with no
        // package prefix.
        writeErrorLog(flag, tag, message, null);
    }

    /**
     * 输出  单点登录 的错误日志
     *
     * @param flag true ---输出正常日志文件  false --输出异常日志文件
     */
    public static void printSSOAuthLogToSD(Context context, boolean flag, String TAG, String message) {
        // Needs a Context because the target path is built from the package name, unlike
        // printSSOAuthLog.
        writeSSOAuthLog(context, flag, TAG, message);
    }

    public static void i(String message) {
        i(TAG_DEFAULT, message);
    }

    public static void i(Object message) {
        // A null message throws NullPointerException here, before anything is printed.
        i(TAG_DEFAULT, message.toString());
    }

    public static void d(String message) {
        d(TAG_DEFAULT, message);
    }

    public static void w(String message) {
        w(TAG_DEFAULT, message);
    }

    public static void e(String message) {
        e(TAG_DEFAULT, message);
    }

    /**
     * The same print-then-save pattern is used by every tagged level method. The file write always
     * uses flag false, so these entries never land in the SSO-auth file.
     */
    public static void i(String tag, String message) {
        if (isAllow(tag)) {
            Log.i(tag, message);
        }
        if (isSaveLog()) {
            writeErrorLog(false, tag, message, null);
        }
    }

    public static void v(String tag, String message) {
        if (isAllow(tag)) {
            Log.v(tag, message);
        }
        if (isSaveLog()) {
            writeErrorLog(false, tag, message, null);
        }
    }

    public static void d(String tag, String message) {
        if (isAllow(tag)) {
            Log.d(tag, message);
        }
        if (isSaveLog()) {
            writeErrorLog(false, tag, message, null);
        }
    }

    public static void d(String tag, String message, Exception e) {
        if (isAllow(tag)) {
            // The console line gets only the exception's message, while the file entry gets the
            // full stack trace through writeErrorLog.
            Log.d(tag, message + ' ' + (e != null ? e.getMessage() : ""));
        }
        if (isSaveLog()) {
            writeErrorLog(false, tag, message, e);
        }
    }

    public static void w(String tag, String message) {
        if (isAllow(tag)) {
            Log.w(tag, message);
        }
        if (isSaveLog()) {
            writeErrorLog(false, tag, message, null);
        }
    }

    public static void e(String tag, String message) {
        if (isAllow(tag)) {
            Log.e(tag, message);
        }
        if (isSaveLog()) {
            writeErrorLog(false, tag, message, null);
        }
    }

    public static void e(String tag, String message, Exception e) {
        // info goes only to the console; the saved entry keeps the bare message and adds the stack
        // trace separately.
        String info = message + ' ' + (e != null ? e.getMessage() : "");
        if (isAllow(tag)) {
            Log.e(tag, info);
        }
        if (isSaveLog()) {
            writeErrorLog(false, tag, message, e);
        }
    }

    public static void e(String tag, String message, Throwable e) {
        if (isAllow(tag)) {
            // Passes the throwable itself to Log.e rather than its message text.
            Log.e(tag, message, e);
        }
        if (isSaveLog()) {
            writeErrorLog(false, tag, message, e);
        }
    }

    /**
     * 将自建日志写入到sdcard上
     *
     * @param flag true---输出到正常日志文件， false---输出到错误日志文件
     */
    private synchronized static void writeSSOAuthLog(final Context mContext, final boolean flag, final String TAG, final String message) {
        new Thread() {
            public void run() {
                final StringBuilder sbuilder = new StringBuilder();
                sbuilder.append("\n");
                sbuilder.append("*******************************");
                sbuilder.append("\n");
                sbuilder.append(getCurrentTime());
                sbuilder.append(":\t");
                if (TAG != null) {
                    sbuilder.append(TAG);
                    sbuilder.append(": ");
                }
                if (message != null) {
                    sbuilder.append(message);
                    sbuilder.append("\n");
                }

                sbuilder.append("\n");
                sbuilder.append("*******************************");

                String filename = "";
                if (flag) {//正常日志
                    // For package "a.b" the path is SD_CECHE_DIR + "/.a.b" + the SSO constant; the
                    // two branches differ only in the constant used.
                    filename = LogConstants.SD_CECHE_DIR + "/." + mContext.getPackageName() + LogConstants.SD_SSOAuth_INFO_LOG_DIR;
                } else {//错误日志
                    filename = LogConstants.SD_CECHE_DIR + "/." + mContext.getPackageName() + LogConstants.SD_SSOAuth_ERROR_LOG_DIR;
                }

                try {
                    // The path must contain a '/', since lastIndexOf returns -1 otherwise and
                    // substring then throws an exception that the IOException handler does not
                    // catch.
                    String dirPath = filename.substring(0, filename.lastIndexOf("/"));
                    File pathTo = new File(dirPath);
                    if (!pathTo.exists()) {
                        pathTo.mkdirs();
                    }
                    // Mode "rw" creates the file if it is missing, and seeking to its length turns
                    // the write into an append. getBytes uses the platform default charset.
                    RandomAccessFile randomFile = new RandomAccessFile(filename, "rw");
                    long fileLength = randomFile.length();
                    randomFile.seek(fileLength);
                    randomFile.write(sbuilder.toString().getBytes());
                    randomFile.close();

                } catch (IOException e1) {
                    e1.printStackTrace();
                }

            }
        }.start();
    }

    /**
     * 将自建日志写入到sdcard上
     */
    private synchronized static void writeErrorLog(final boolean flag, final String TAG, final String message, final Throwable exception) {
        // Formatting happens on a new thread. writeLog is synchronized, so appends from these
        // threads never interleave, although their order can differ from call order.
        new Thread() {
            public void run() {
                final StringBuilder sbuilder = new StringBuilder();
                sbuilder.append("\n");
                sbuilder.append("****************************************************");
                sbuilder.append("\n");
                sbuilder.append(getCurrentTime());
                sbuilder.append(":\t");
                if (TAG != null) {
                    sbuilder.append(TAG);
                    sbuilder.append(": ");
                }
                if (message != null) {
                    sbuilder.append(message);
                    sbuilder.append("\n");
                }
                if (exception != null) {
                    // The full stack trace, including causes, follows the message line.
                    sbuilder.append(getThrowableMessage(exception));
                }

                sbuilder.append("\n");
                sbuilder.append("****************************************************");

                writeLog(flag, sbuilder.toString());
            }
        }.start();
    }

    /**
     * 获取错误日志文件全路径
     */
    private static String getLogName() {
        // The constant is used as the full file path, and writeLog strips the last segment to find
        // the directory.
        String logDir = LogConstants.SD_LOG_DIR;
        return logDir;
    }

    private static String getSSOAuthLogName() {
        String logDir = LogConstants.SD_SSOAuth_INFO_LOG_DIR;
        return logDir;
    }

    /**
     * Frames the current time between two long runs of stars and ends with a newline.
     */
    private static StringBuilder getBaseLogTitleBuilder() {
        StringBuilder sbStringBuilder = new StringBuilder();
        sbStringBuilder.append("\n");
        sbStringBuilder
                .append("********************************************************************************************  ");
        sbStringBuilder.append(getCurrentTime());
        sbStringBuilder
                .append("  ********************************************************************************************");
        sbStringBuilder.append("\n");
        return sbStringBuilder;
    }

    private static String getThrowableMessage(Throwable throwable) {
        String result = "";
        // printStackTrace writes into the StringWriter, so the trace comes back as text. An empty
        // string is returned if that step fails.
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            throwable.printStackTrace(pw);
            result = sw.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * A true flag selects the SSO-auth info path and a false flag the general log path. Every
     * block is also echoed to Log under a fixed tag, and IOExceptions are printed and then
     * dropped.
     */
    private synchronized static void writeLog(boolean flag, String message) {
        String filename = "";
        if (flag) {
            filename = getSSOAuthLogName();
        } else {//错误日志
            filename = getLogName();
        }
        Log.i("测 dev---", message);

        try {
            String dirPath = filename.substring(0, filename.lastIndexOf("/"));
            File pathTo = new File(dirPath);
            if (!pathTo.exists()) {
                pathTo.mkdirs();
            }
            RandomAccessFile randomFile = new RandomAccessFile(filename, "rw");
            long fileLength = randomFile.length();
            randomFile.seek(fileLength);
            randomFile.write(message.getBytes());
            randomFile.close();

        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    public static String getCurrentTime() {
        Calendar calendar = Calendar.getInstance();
        return getDateTime(calendar);
    }

    public static String getDateTime(final Calendar calendar) {
        // Calendar.MONTH starts at 0, hence the +1. For example, MONTH 0, day 5 and time 9:07:03
        // format as "-01-05 09:07:03" after the four-digit year.
        return String.format("%04d-%02d-%02d %02d:%02d:%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
    }

    /**
     * Ignores the tag, so every tag is allowed.
     */
    private static boolean isAllow(String tag) {
        return true;
    }

    private static boolean isSaveLog() {
        return IS_SAVE_LOG;
    }
}
