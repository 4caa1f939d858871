package crypto;

import android.util.Base64;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** AES for the ReYun SDK's stored events, and the server's public-key version it was told about. */
public final class AesUtil {
    private static int sVersion;
    private static String sPubKey;

    private AesUtil() {
    }

    /** A random 128-bit key, Base64. */
    public static String generateKey() {
        byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        return Base64.encodeToString(key, Base64.NO_WRAP);
    }

    public static byte[] encrypt(String text, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Base64.decode(key, Base64.NO_WRAP), "AES"));
            return cipher.doFinal(text.getBytes("UTF-8"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** One byte: 1 when this public-key version is already saved, else 0. */
    public static byte[] loadVersionRecord(int version) {
        return new byte[] {(byte) (version == sVersion ? 1 : 0)};
    }

    public static void saveVersion(int version) {
        sVersion = version;
    }

    public static void savePubKey(String pubKey) {
        sPubKey = pubKey;
    }
}
