package stats.store;

public final class StatsTag {
    public static final String TAG = "ReYunStats";

    private StatsTag() {
    }
}
