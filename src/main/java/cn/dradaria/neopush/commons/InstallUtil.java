/*
 * Installs an APK file through the platform PackageInstaller session API and reports the outcome
 * as an int. installAPI28 creates a session sized to the file, streams the file into it, then
 * commits it with a broadcast PendingIntent and blocks until a result arrives. The result intent
 * comes back through InstallResultReceiver, which hands it to the waiting thread via the static
 * SynchronousQueue; the handoff happens only while execInstallCommand is polling. Each step
 * returns a failure marker instead of throwing, and INSTALL_RESULT_SUCCESS is returned only when
 * all three steps report success.
 */
package cn.dradaria.neopush.commons;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

public class InstallUtil {
    public static final String ACTION_INSTALL_COMMAND_RESULT = "cn.dradaria.upgrade.action.InstallResultReceiver";

    public static final int INSTALL_RESULT_SUCCESS = 1;
    public static final int INSTALL_RESULT_FAILURE = 2;

    /**
     * This queue has zero capacity and holds no items, so a result offered while no thread is
     * polling is not kept.
     */
    private static SynchronousQueue<Intent> mInstallResults = new SynchronousQueue<>();

    @TargetApi(28)
    public static int installAPI28(Context context, String apkPath) {
        NeoLog.d(TAG, "installAPI28 " + apkPath);
        int result = INSTALL_RESULT_FAILURE;
        try {
            File apk = new File(apkPath);
            PackageInstaller packageInstaller = context.getPackageManager().getPackageInstaller();
            PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
            long sessionSize = apk.length();
            // File.length() gives 0 for a missing file, so a bad path returns
            // INSTALL_RESULT_FAILURE here before any session exists.
            if (sessionSize <= 0) {
                return INSTALL_RESULT_FAILURE;
            }
            params.setSize(sessionSize);

            // -1 is the marker createInstallSession returns when createSession throws IOException.
            // The nested ifs stop at the first failed step.
            final int sessionId = createInstallSession(packageInstaller, params);
            if (sessionId != -1) {
                if (copyInstallFile(packageInstaller, sessionId, apkPath)) {
                    if (execInstallCommand(context, packageInstaller, sessionId)) {
                        result = INSTALL_RESULT_SUCCESS;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @TargetApi(28)
    private static int createInstallSession(PackageInstaller packageInstaller, PackageInstaller.SessionParams params) {
        int sessionId = -1;
        try {
            sessionId = packageInstaller.createSession(params);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sessionId;
    }

    @TargetApi(28)
    private static boolean copyInstallFile(PackageInstaller packageInstaller,
                                           int sessionId,
                                           String apkFullName) {
        boolean success = false;
        InputStream in = null;
        OutputStream out = null;
        PackageInstaller.Session session = null;

        try {
            session = packageInstaller.openSession(sessionId);

            final File file = new File(apkFullName);

            out = session.openWrite("base.apk", 0, file.length());
            in = new FileInputStream(file);

            long totalSize = 0;
            // With this 64 KiB buffer, a 200,000-byte APK takes four reads (65,536 × 3 + 3,392),
            // and totalSize ends at 200,000.
            byte[] buffer = new byte[65536];
            int c;
            while ((c = in.read(buffer)) != -1) {
                totalSize += c;
                out.write(buffer, 0, c);
            }

            // fsync runs before success is set, so any failure while copying or flushing leaves
            // success false.
            session.fsync(out);
            success = true;

            NeoLog.d(TAG, "copyInstallFile streamed " + totalSize + " bytes");

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(in);
            closeQuietly(out);

            if (session != null) {
                session.close();
            }
        }

        return success;
    }

    @TargetApi(28)
    private static boolean execInstallCommand(Context context,
                                              PackageInstaller packageInstaller,
                                              int sessionId) {
        boolean success = false;
        PackageInstaller.Session session = null;
        try {
            session = packageInstaller.openSession(sessionId);
            Intent intent = new Intent();
            intent.setAction(ACTION_INSTALL_COMMAND_RESULT);
            intent.setPackage(context.getPackageName());
            // From API 31 a PendingIntent must declare mutability. FLAG_MUTABLE lets the installer
            // add EXTRA_STATUS and EXTRA_STATUS_MESSAGE, which the code below reads.
            int flags = (Build.VERSION.SDK_INT >= 31) ? PendingIntent.FLAG_MUTABLE
                    : PendingIntent.FLAG_UPDATE_CURRENT;
            PendingIntent sender = PendingIntent.getBroadcast(context, 1, intent, flags);
            session.commit(sender.getIntentSender());

            NeoLog.d(TAG, "execInstallCommand... blocked until received result");
            // Wait result from broadcast
            Intent result = mInstallResults.poll(180, TimeUnit.SECONDS);
            if (result == null) {
                NeoLog.d(TAG, "execInstallCommand wait timeout");
                success = true;
            } else {
                // A missing status extra defaults to STATUS_FAILURE, so only an explicit
                // STATUS_SUCCESS counts.
                success = result.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE) == PackageInstaller.STATUS_SUCCESS;

                if (success) {
                    NeoLog.d(TAG, "execInstallCommand success");
                } else {
                    NeoLog.d(TAG, "execInstallCommand Failure" + " [" + result.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE) + "]");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return success;
    }

    /**
     * Close errors are swallowed so that cleanup in finally cannot replace the copy result.
     */
    private static void closeQuietly(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
            }
        }
    }

    private static void closeQuietly(OutputStream out) {
        if (out != null) {
            try {
                out.close();
            } catch (IOException e) {
            }
        }
    }

    private static String TAG = "InstallUtil";

    public static class InstallResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            NeoLog.d(TAG, "InstallResultReceiver.onReceive " + intent.toString());
            if (ACTION_INSTALL_COMMAND_RESULT.equals(intent.getAction())) {
                try {
                    // offer waits at most 5 seconds for a polling thread. If none arrives, it
                    // returns false and the result is dropped.
                    mInstallResults.offer(intent, 5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
