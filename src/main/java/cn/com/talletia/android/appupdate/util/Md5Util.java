/*
 * Computes a file's MD5 as uppercase hexadecimal, giving "" when the file is missing or cannot be
 * read. The file is memory-mapped read-only and hashed in one update, and bytes2Hex formats the
 * digest.
 */
package cn.com.talletia.android.appupdate.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class Md5Util {
    public static String getFileMD5(File file){
        if (!file.exists())return "";
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            FileChannel channel = in.getChannel();
            // Maps the whole file length in one read-only buffer, and the digest consumes it in a
            // single update.
            MappedByteBuffer byteBuffer = channel.map(FileChannel.MapMode.READ_ONLY, 0, file.length());

            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(byteBuffer);
            return bytes2Hex(messageDigest.digest());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null){
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
        // Reached only after an exception, so callers see "" for both a missing file and a failed
        // read.
        return "";
    }

    public static String bytes2Hex(byte[] bytes){
        // Two hex characters per byte, so 16 digest bytes give 32 characters.
        StringBuilder sb = new StringBuilder(bytes.length << 1);
        char[] digital = new char[]{'0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F'};
        for (int i = 0; i < bytes.length; i++) {
            // The byte widens to a sign-extended int, so the mask keeps only the high nibble: 0xAB
            // (-85) yields 'A', and the next line yields 'B'.
            sb.append(digital[(bytes[i] >>> 4) & 0x0f]);
            sb.append(digital[bytes[i] & 0x0f]);
        }
        return sb.toString();
    }
}
