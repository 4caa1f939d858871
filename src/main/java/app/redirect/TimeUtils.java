package app.redirect;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Formats millisecond timestamps for display. */
public final class TimeUtils {
    private TimeUtils() {}

    public static String formatDateTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String formatDateTime(long millis) { return formatDateTime(millis, "yyyy-MM-dd HH:mm:ss"); }

    public static String formatDate(long millis) { return formatDateTime(millis, "yyyy-MM-dd"); }

    public static String formatTime(long millis) { return formatDateTime(millis, "yyyy-MM-dd HH:mm"); }

    public static String getYYYYMMDD(long millis) { return formatDateTime(millis, "yyyyMMdd"); }
}
