/*
 * Builds a request token by joining a fixed prefix with the device, IMEI, version, version code
 * and timestamp, using underscores. The joined text is hashed with MD5 as UTF-8 and returned as
 * uppercase hex.
 */
package com.talletia.utils;

import java.security.MessageDigest;

public class RequestTokenGen {
    public static String getRequestToken(String device, String imeiBefore, String version, String versioncode, String timestamp){
        String keyStr = "REQUEST_TOKEN_SALT_"+device+"_"+imeiBefore+"_"+version+"_"+versioncode+"_"+timestamp;
        String requestToken = genMD5Encode(keyStr, "utf-8");

        return requestToken;
    }

    /**
     * Masks each byte to 0..255 and pads it to two digits, so a 16-byte digest gives 32
     * characters; byte -1 becomes FF and byte 10 becomes 0A.
     */
    private static String byteToHexString(byte[] bytes) {
        StringBuffer strDigest = new StringBuffer();
        for(int i = 0; i < bytes.length ; i++) {
            String hex = Integer.toHexString(0xFF & bytes[i]);
            hex = (hex.length() == 1) ? ("0"+hex) : hex;
            strDigest.append(hex.toUpperCase());
        }
        return strDigest.toString();
    }


    // 字符串经过MD5摘要后输出大写十六进制字符，失败时返回原字符串
    private static String  genMD5Encode(String s, String charset) {
        String encodedMD5 = null;
        String originStr;
        try {
            originStr = new String(s);
            encodedMD5 = originStr;
            MessageDigest md = MessageDigest.getInstance("MD5");
            // A null or empty charset uses the platform default encoding.
            if(charset == null || "".equals(charset)) {
                encodedMD5 = byteToHexString(md.digest(originStr.getBytes()));
            }
            else {
                encodedMD5 = byteToHexString(md.digest(originStr.getBytes(charset)));
            }
        } catch (Exception e) {
        }
        return encodedMD5;
    }

}
