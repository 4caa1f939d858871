package stats.store;

public final class LogTag {
    public static final String TAG = "ReYunSdk";

    private LogTag() {
    }
}
