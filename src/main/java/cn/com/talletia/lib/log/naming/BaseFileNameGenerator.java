/*
 * Builds log file paths from a log entry's type and timestamp, and recovers timestamps from
 * existing file names. generate goes through generateWithMaxFileSize, which takes the base name
 * from getLogFileNameWithOutSuffix and logSuffix. It then uses a static length table, shared by
 * every instance, to append a "(n)" part number once the running size passes the limit. The
 * constructor turns the date pattern into a regex that parseTimeMills uses to pull the time text
 * back out of a name. Formatting and parsing share one lazily built SimpleDateFormat under the
 * instance lock.
 */
package cn.com.talletia.lib.log.naming;

import android.util.Log;
import android.util.SparseArray;

import cn.com.talletia.lib.log.core.Logger;
import cn.com.talletia.lib.log.entity.LogEnt;
import cn.com.talletia.lib.log.entity.LogType;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BaseFileNameGenerator<T extends LogEnt> implements FileNameGenerator<T>{
    /**
     * 默认日志文件后缀
     */
    public static final String DEFAULT_LOG_FILE_SUFFIX = ".txt";
    /**
     * 日志前缀
     */
    public static final String TIME_FRONT = "log_";
    /**
     * Written with four backslashes so that, used as a replaceAll replacement string, it yields
     * the regex text \d{2}.
     */
    private final String PATTERN_INTEGER = "\\\\d{2}";
    private final String PATTERN_INTEGER_ONCE = "\\\\d{1}";
    /**
     * Matches a 13-digit string starting with 13 to 16, which parseTimeMills treats as epoch
     * milliseconds instead of formatted time text.
     */
    private final String TIMEMILLS_PATTERN_ = "^1[3-6][0-9]{11}";
    public static final String Matcher_PATTERN = "(.*?)";
    public static final String COPY_START = "(";
    public static final String COPY_END = ")";
    public static final String SPLIT_STR = "_";
    protected String timeFindPattern;

    /**
     * 单个文件的最大大小，单位为byte
     */
    private long singleFileMaxLength;
    protected final String timePattern ;
    /**
     * Running byte totals per base file name, keyed by the name's hashCode and shared by all
     * generators; access is guarded by synchronizing on the map itself.
     */
    private static final SparseArray<Long> fileLengthMap = new SparseArray<>();
    public BaseFileNameGenerator(String timePattern, long singleFileMaxLength) {
        super();
        this.singleFileMaxLength = singleFileMaxLength;
        this.timePattern = timePattern;
        this.timeFindPattern = initTimeFindPattern();
    }

    public String getPatternFindStr(){
        return timeFindPattern;
    }
    /**
     * Two-letter tokens are replaced before single letters, so "MM" becomes one two-digit group
     * rather than two one-digit groups, and "yyyy" likewise precedes "y". For "yyyy-MM-dd" the
     * result is "(\d{4}-\d{2}-\d{2})". The outer parentheses make it group 1 for get, and the dot
     * is escaped last so that it matches literally.
     */
    protected String initTimeFindPattern(){
        String pattern = COPY_START.concat(timePattern
                .replaceAll("dd", PATTERN_INTEGER)
                .replaceAll("MM", PATTERN_INTEGER)
                .replaceAll("HH", PATTERN_INTEGER)
                .replaceAll("mm", PATTERN_INTEGER)
                .replaceAll("SS", PATTERN_INTEGER)
                .replaceAll("ss", PATTERN_INTEGER)
                .replaceAll("yyyy", "\\\\d{4}")
                .replaceAll("M", PATTERN_INTEGER_ONCE)
                .replaceAll("y", PATTERN_INTEGER_ONCE)
                .replaceAll("H", PATTERN_INTEGER_ONCE)
                .replaceAll("m", PATTERN_INTEGER_ONCE)
                .replaceAll("S", PATTERN_INTEGER_ONCE)
                .replaceAll("s", PATTERN_INTEGER_ONCE)
                .replace(".", "\\.")
        ).concat(COPY_END);
        Log.d("Logger", "日志日期格式Pattern:"+timePattern+" => "+pattern);
        return pattern;
    }

    /**
     * Returns group 1 of the first match found anywhere in src, or null if there is none; the
     * regex is compiled on every call.
     */
    public String get(String src,String regex) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(src);
        if (matcher.find())
            return matcher.group(1);
        return null;
    }

    protected SimpleDateFormat format;
    /**
     * Built on first use and then reused; it is reached only from synchronized methods, because
     * SimpleDateFormat keeps mutable state between calls.
     */
    protected SimpleDateFormat format(){
        if (format == null) {
            format = new SimpleDateFormat(timePattern);
        }
        return format;
    }

    @Override
    public String generate(T logEnt, long newLogdataLength) {
        return generateWithMaxFileSize(logEnt, singleFileMaxLength, newLogdataLength);
    }
    /**
     * Keeps one running total across all parts of a base name, padding a part's unused tail so
     * that each new part starts at a multiple of MaxFileSize. With a limit of 100, a stored 90 and
     * 20 new bytes: remainlen is 10, the total becomes 110 plus 10 padding, so 120. That selects
     * part (1), and 120 is stored. MaxFileSize must be positive, or the modulo throws.
     */
    public String generateWithMaxFileSize(T logEnt, long MaxFileSize, long newLogLength) {
        String logFileNameWithOutSuffix = getLogFileNameWithOutSuffix(logEnt);
        String suffix = logSuffix(logEnt);

        synchronized (fileLengthMap){

            int keyHash = logFileNameWithOutSuffix.hashCode();
            long fileMillsLen = fileLengthMap.get(keyHash, 0L);

            // With no stored total, the existing base file's length seeds the count; only the
            // unnumbered file is checked, not any "(n)" part.
            if (fileMillsLen == 0){
                File logfile = new File(logFileNameWithOutSuffix+suffix);
                if (logfile.exists()){
                    fileMillsLen = logfile.length();
                }
            }
            long remainlen = MaxFileSize - fileMillsLen%MaxFileSize;
            fileMillsLen = fileMillsLen + newLogLength;
            if (remainlen < newLogLength){
                // 当前文件未写完,写到另一个文件
                fileMillsLen += remainlen;
            }

            if (fileMillsLen > MaxFileSize ){
                // 启用下一个文件, 存在下一个文件
                long nextNum = fileMillsLen / MaxFileSize;
                logFileNameWithOutSuffix +=(COPY_START+nextNum+COPY_END);
            }

            fileLengthMap.put(keyHash, fileMillsLen);
        }

        return logFileNameWithOutSuffix.concat(suffix);
    }

    /**
     * 默认通过文件名字获取
     */
    @Override
    public synchronized long parseTimeMills(File file) {
        String fileName = file.getName();
        // Falls back to the current time when the name holds no matching time text or parsing
        // fails, so the caller never receives an error.
        String timeStr = get(fileName, getPatternFindStr());
        if (timeStr != null) {
            if (matchPattern(TIMEMILLS_PATTERN_,timeStr)){
                return Long.valueOf(timeStr);
            }else{
                try {
                    return format().parse(timeStr).getTime();
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.tag("Logger").e(getPatternFindStr(), e);
                }
            }
        }
        System.out.println("解析日期格式失败 : " + fileName);
       return System.currentTimeMillis();
    }

    public static boolean matchPattern(String regex, String target){
        Pattern pattern = Pattern.compile(regex,Pattern.CASE_INSENSITIVE);
        return pattern.matcher(target).matches();
    }
    private String timeString(T logEnt){
        return timeString(logEnt.getTimeInMills());
    }
    private String timeString(){
        return timeString(System.currentTimeMillis());
    }

    protected synchronized String timeString(long timeInMills){
        return format().format(timeInMills);
    }

    /**
     * Joins dirName (the type's enum name by default) and the platform separator, then the
     * lower-cased type name, "_", timeFront and the formatted entry time. A type named X therefore
     * lands in X/x_log_ followed by the time. An empty dirName drops the separator.
     */
    public String getLogFileNameWithOutSuffix(T logEnt){
        LogType logType = logEnt.getLogInfoType();
        StringBuilder dirPathBuilder =  new StringBuilder(dirName(logType));
        if (dirPathBuilder.length() >0){
            dirPathBuilder.append(File.separator);
        }
        StringBuilder builder = dirPathBuilder
                .append(logType.name().toLowerCase())
                .append(SPLIT_STR)
                .append(timeFront(logEnt));
        return builder.append(timeString(logEnt)).toString();
    }
    /**
     * 返回默认的文件夹名字
     */
    @Override
    public String dirName(LogType logType){
        return logType.name();
    }
    public String logSuffix(T logEnt){
        return DEFAULT_LOG_FILE_SUFFIX;
    }

    protected String timeFront(T logEnt) {
        return TIME_FRONT;
    }
}
