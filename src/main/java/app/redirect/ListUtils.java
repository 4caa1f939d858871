package app.redirect;

import java.util.HashMap;
import java.util.Map;

public final class ListUtils {
    private ListUtils() {}

    /** A copy of the map that later changes to the original do not reach. */
    public static <K, V> Map<K, V> copy(Map<K, V> map) { return new HashMap<>(map); }
}
