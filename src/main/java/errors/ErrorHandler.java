package errors;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.talletia.zmall.api.retrofit.ApiException;

import java.io.IOException;

/** Shows a server's ApiException message as a Toast; network failures and the rest are only logged. */
public final class ErrorHandler {
    private ErrorHandler() {}

    public static void processThrowable(Throwable t) {
        Log.w("ErrorHandler", "request failed", t);
        if (!(t instanceof ApiException) || ((ApiException) t).message == null) return;
        String msg = ((ApiException) t).message;
        if (Looper.myLooper() == Looper.getMainLooper()) toast(msg);
        else new Handler(Looper.getMainLooper()).post(() -> toast(msg));
    }

    public static void handle(Throwable t) { processThrowable(t); }

    public static void handleError(Throwable t) { processThrowable(t); }

    private static void toast(String msg) {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) Toast.makeText(app, msg, Toast.LENGTH_SHORT).show();
        } catch (ReflectiveOperationException e) {
            Log.w("ErrorHandler", msg);
        }
    }
}
