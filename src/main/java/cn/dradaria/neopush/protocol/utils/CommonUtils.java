package cn.dradaria.neopush.protocol.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Environment;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class CommonUtils {

    /**
     * 加密
     * 
     * @param strSrc
     *            明文
     * @param encName
     *            加密类型
     */
    public static String Encrypt(String strSrc, String encName) {
        MessageDigest md = null;
        String strDes = null;

        // getBytes() uses the platform default charset, so non-ASCII input hashes according to
        // that charset.
        byte[] bt = strSrc.getBytes();
        try {
            // A null or empty algorithm name falls back to MD5.
            if (encName == null || encName.equals("")) {
                encName = "MD5";
            }
            md = MessageDigest.getInstance(encName);
            md.update(bt);
            strDes = bytes2Hex(md.digest()); // to HexString
        } catch (NoSuchAlgorithmException e) {
            System.out.println("Invalid algorithm.");
            return null;
        }
        return strDes;
    }

    public static String bytes2Hex(byte[] bts) {
        String des = "";
        String tmp = null;
        for (int i = 0; i < bts.length; i++) {
            // Masking with 0xFF maps the signed byte to 0..255, so -1 becomes "ff" rather than
            // "ffffffff".
            tmp = (Integer.toHexString(bts[i] & 0xFF));
            // Single-digit values get a leading zero so every byte yields exactly two characters;
            // for example, 0x0A becomes "0a".
            if (tmp.length() == 1) {
                des += "0";
            }
            des += tmp;
        }
        return des;
    }

    public static String getHmacSHA1(String encryptText, String encryptKey)
            throws NoSuchAlgorithmException, UnsupportedEncodingException, InvalidKeyException,
            IllegalArgumentException {
        // The key is taken as UTF-8 bytes, while the text below uses the default charset.
        byte[] data = encryptKey.getBytes("UTF-8");
        Mac mac = Mac.getInstance("HmacSHA1");

        SecretKey secretKey = new SecretKeySpec(data, mac.getAlgorithm());
        mac.init(secretKey);

        byte[] text = encryptText.getBytes();

        return bytes2Hex(mac.doFinal(text));
    }

    /**
     * 根据packagename,获取其启动activity的name（主activity）
     * 
     * @param packageName
     */
    public static String getLauncherActivityNameByPackageName(Context context, String packageName) {
        // Matches ACTION_MAIN with CATEGORY_LAUNCHER inside the given package, returns the first
        // match's activity name, and returns null when the package has none.
        Intent launchIntent = new Intent(Intent.ACTION_MAIN, null);
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        launchIntent.setPackage(packageName);
		List<ResolveInfo> apps = context.getPackageManager().queryIntentActivities(
				launchIntent, 0);
        ResolveInfo receiver = apps.isEmpty() ? null : apps.iterator().next();
        if(receiver != null){
        	return receiver.activityInfo.name;
        }else{
        	return null;
        }
    }

    private static boolean hasExternalStorageStatePermission(Context context) {
        return context.checkCallingOrSelfPermission(EXTERNAL_STORAGE_PERMISSION) == PackageManager.PERMISSION_GRANTED;
    }

    private static final String EXTERNAL_STORAGE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";

    public static File getOwnCacheDirectory(Context context, String name) {
        File appCacheDir = null;
        // Any exception is swallowed, and the value assigned so far is returned, which may be
        // null.
        try {
            // The external directory is used only when storage is mounted and the write permission
            // is granted. If either check fails, or the directory cannot be created, the internal
            // cache directory is used instead.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                    && hasExternalStorageStatePermission(context)) {

                appCacheDir = new File(Environment.getExternalStorageDirectory(), name);
            }
            if (appCacheDir == null || (!appCacheDir.exists() && !appCacheDir.mkdirs())) {
                appCacheDir = context.getCacheDir();
            }
        } catch (Exception e) {
        }
        return appCacheDir;
    }
}
