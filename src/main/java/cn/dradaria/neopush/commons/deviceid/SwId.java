/*
 * Produces a 64-character hex identifier by hashing a seed together with 32 fresh SecureRandom
 * bytes. When the seed is null it falls back to HwId.getSerial, and then to build fields plus
 * uptime. If hashing yields nothing, the hex of the salt is used instead.
 */
package cn.dradaria.neopush.commons.deviceid;

import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import java.security.SecureRandom;

public class SwId {
    private static final String TAG = "SwId";

    /**
     * @param seed 随机因子
     */
    public static String generateRandomId(String seed) {

        // Only a null seed triggers the fallbacks; any non-null seed is hashed as given.
        String rid = seed;
        if (rid == null) {
            rid = HwId.getSerial();
            if (TextUtils.isEmpty(rid)) {
                rid = Build.MANUFACTURER + Build.MODEL + Build.ID + SystemClock.uptimeMillis();
            }
        }

        byte[] salt = new byte[32];
        Holder.sNG.nextBytes(salt);

        String token = IdCodecer.sha256(rid, salt);
        if (!TextUtils.isEmpty(token)) {
            rid = token;
        } else {
            rid = IdCodecer.toHexString(salt);
        }
        if (TextUtils.isEmpty(rid)) {
            rid = IdCodecer.FAKE_ID;
        }

        return rid;
    }

    /**
     * The holder class creates the SecureRandom on first use and shares it across all calls.
     */
    private static class Holder {
        static final SecureRandom sNG = new SecureRandom();
    }
}
