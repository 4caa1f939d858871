/*
 * Static helpers that turn identifiers into strings and back: a SHA-256 hex digest of a seed plus
 * a salt, lowercase hex encoding of bytes, and a pipe-delimited list format. serialize builds the
 * delimited string and unserialize merges it back into a list. unserialize can also skip
 * duplicates and, through allZeros, entries made only of '0' characters.
 */
package cn.dradaria.neopush.commons.deviceid;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.ArrayList;

public class IdCodecer {
    private static final String TAG = "IdCodecer";

    public static final String FAKE_ID = "00000000";

    /**
     * Lowercase hex alphabet, indexed by a 4-bit value.
     */
    private static final char[] mDigits = {
            '0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b',
            'c', 'd', 'e', 'f'
    };

    /** 检查字符串的每一个字符是否都是 '0' */
    public static boolean allZeros(String s) {
        // Null or empty input returns false, so only a non-empty string can count as all zeros.
        if (!TextUtils.isEmpty(s)) {
            for (int j = 0; j < s.length(); j++) {
                char c = s.charAt(j);
                if ('0' == c) {
                    continue;
                }
                return false;
            }
            return true;
        }

        return false;
    }

    /** 序列化字符串列表 */
    public static String serialize(ArrayList<String> list) {
        StringBuilder sb = new StringBuilder();

        do {
            if (list == null || list.size() <= 0) {
                break;
            }

            // Null entries are dropped. Each kept entry is preceded by '|' and one trailing '|'
            // closes the list, e.g. ["ab", null, "cd"] gives "|ab|cd|". An empty or all-null list
            // gives "".
            for (String ss : list) {
                if (ss == null) {
                    continue;
                }

                sb.append("|");
                sb.append(ss);
            }

            if (sb.length() > 0) {
                sb.append("|");
            }

        } while (false);

        return sb.toString();
    }

    /** 计算(seed + salt)的sha256散列值 */
    public static String sha256(String seed, byte[] salt) {
        String digest = null;

        do {
            // Returns null only when both inputs are empty or hashing throws; either input alone
            // is still hashed.
            if (TextUtils.isEmpty(seed) && (salt == null || salt.length <= 0)) {
                break;
            }
            try {
                MessageDigest md = MessageDigest.getInstance("SHA-256");
                if (!TextUtils.isEmpty(seed)) {
                    // Seed bytes go in before the salt, so the digest covers seed followed by
                    // salt.
                    md.update(seed.getBytes("UTF-8"));
                }
                if (salt != null && salt.length > 0) {
                    md.update(salt);
                }
                digest = toHexString(md.digest());

            } catch (Exception e) {
                e.printStackTrace();
            }

        } while (false);

        return digest;
    }

    /** 将byte数组转换成16进制的字符串表示形式 */
    static String toHexString(byte[] data) {
        // Null input yields "" rather than null.
        String sout = "";

        do {
            if (data == null) {
                break;
            }

            StringBuilder sb = new StringBuilder(data.length * 2);
            // The & 0xf mask after the shift removes sign extension from negative bytes. For
            // example, 0xA3 is -93; -93 >> 4 is -6, and -6 & 0xf is 10, giving 'a'. The byte
            // becomes "a3".
            for (int i = 0; i < data.length; i++) {
                // high four bits, then low four bits
                sb.append(mDigits[(data[i] >> 4) & 0x000f]);
                sb.append(mDigits[(data[i]) & 0x000f]);
            }

            sout = sb.toString();

        } while (false);

        return sout;
    }

    /** 反序列化 */
    public static void unserialize(String sss, ArrayList<String> list, boolean ignoreZeros) {
        do {
            if (TextUtils.isEmpty(sss) || list == null) {
                break;
            }

            // A leading '|' gives an empty first part and limit 0 drops trailing empties; both are
            // skipped below. For example, "|ab|ab|000|cd|" with ignoreZeros true adds "ab" and
            // "cd".
            String parts[] = sss.split("\\|", 0);
            if (parts == null) {
                break;
            }

            for (String ss : parts) {
                if (TextUtils.isEmpty(ss)) {
                    continue;
                }
                // The duplicate check also covers entries already in the list before the call, so
                // parsing merges into an existing list.
                if (list.contains(ss)) {
                    continue;
                }
                if (!ignoreZeros || !allZeros(ss)) {
                    list.add(ss);
                }
            }

        } while (false);
    }
}
