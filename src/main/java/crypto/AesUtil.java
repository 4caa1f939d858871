package crypto;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES for the ReYun SDK's stored events. Each result carries its key for the server: wrapped with the server's RSA public
 * key (from the report policy) when one was saved, else as it is. Layout: key version (1 byte, 0 = key not wrapped),
 * key length (2 bytes), key, AES/ECB/PKCS5Padding ciphertext.
 */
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
            byte[] rawKey = Base64.decode(key, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(rawKey, "AES"));
            byte[] data = cipher.doFinal(text.getBytes("UTF-8"));
            int version = sPubKey == null || sPubKey.isEmpty() ? 0 : sVersion;
            if (version != 0) {
                Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                rsa.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA")
                        .generatePublic(new X509EncodedKeySpec(Base64.decode(sPubKey, Base64.DEFAULT))));
                rawKey = rsa.doFinal(rawKey);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(version);
            out.write(rawKey.length >> 8);
            out.write(rawKey.length);
            out.write(rawKey);
            out.write(data);
            return out.toByteArray();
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
