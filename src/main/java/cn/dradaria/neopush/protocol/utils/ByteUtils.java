package cn.dradaria.neopush.protocol.utils;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

public class ByteUtils {

    public static String Bytes2String(byte[] srcData) {
        try {
            return new String(srcData, "UTF-8");
        } catch (UnsupportedEncodingException e) {

            e.printStackTrace();
        }
        return null;
    }

    /**
     * 从byte数组中将[start,end]区间的字节转化为byte数组，下标不合法时返回null
     * 
     * @param src
     * @param start
     * @param end
     */
    public static byte[] trimBytes(byte[] src, int start, int end) {

        if (src == null)
            return null;

        // Both bounds are inclusive and must be valid indexes, so trimming up to the last byte
        // uses end = src.length - 1.
        if (src.length <= start || src.length <= end || end < start || start < 0 || end < 0)
            return null;

        // The inclusive range gives end - start + 1 bytes; for example, start 2 and end 5 copy
        // four bytes.
        byte[] desBuffer = new byte[end - start + 1];
        for (int i = 0; i < desBuffer.length; i++)
            desBuffer[i] = src[i + start];

        return desBuffer;
    }

    public static byte[] trimBytes(ByteBuffer bb, int start, int end) {
        if (bb == null)
            return null;
        // Absolute get(index) reads by index, so the buffer's position is left unchanged.
        byte[] desBuffer = new byte[end - start + 1];
        for (int i = 0; i < desBuffer.length; i++)
            desBuffer[i] = bb.get(start + i);
        return desBuffer;
    }

}
