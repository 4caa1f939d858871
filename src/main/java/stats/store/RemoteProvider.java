package stats.store;

import android.net.Uri;

/** A content provider of the device that may hold ids; only its address is kept. */
public class RemoteProvider {
    private final Uri uri;
    private final boolean multiProcess;

    public RemoteProvider(String uri, boolean multiProcess) {
        this.uri = Uri.parse(uri);
        this.multiProcess = multiProcess;
    }
}
