/*
 * Derives device identifiers and keeps them stable across calls. The static methods build an id by
 * MD5-hashing system values, such as the telephony device id, Build field lengths, ANDROID_ID and
 * radio addresses, or a random UUID, into 32 uppercase hex characters. The instance methods
 * getDeviceUniqueIdFromLocal and getAIDFromLocal each keep two copies of one value: an encrypted
 * file under the external storage root written through FileStorageManager, and an Encrypt-encoded
 * entry in SharedPreferencesUtil. They read the file first, then the preference entry, and
 * generate a new value only when both are empty, writing each copy that was missing. Small helpers
 * write and read files under the external storage root and check whether a package is installed.
 */
package cn.com.talletia.android.common.util;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import cn.com.talletia.android.common.log.Log;
import cn.com.talletia.android.filestorage.FileStorageManager;
import cn.com.talletia.crypto.encdec.Encrypt;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * The identifier methods find stored values only through the directory, file name and preference
 * key constants used below, so renaming any of them makes existing installs miss their stored
 * value and fall back to generating one.
 */
public class DeviceUtil
{

    /** Debug tag identifier */
    private static final String TAG = DeviceUtil.class.getSimpleName();

    /**
     * Separator used where the read methods build file paths by hand. buildPath uses
     * File.separator instead, which is also "/" on Android.
     */
    public static final String STR_BACK_SLASH = "/";

    /**
     * Authentication - emm application configuration
     */
    private static final String DEVICEID_CONFIG_DATA_FILE_DIR = ".cn.com.talletia.emm.deviceid.config";

    /**
     * Emm authentication - identify device configuration information file name suffix
     */
    private static final String DEVICEID_CONFIG_DATA_FILE_NAME_SUFFIX = "deviceid.cfg";

    /**
     * Directory under the external storage root and file name for the encrypted device unique id.
     * The save and read methods for that id both pass this pair to FileStorageManager.
     */
    private static final String AUTH_SSO_DEVICE_FILE_DIR = ".cn.com.talletia.emm.sso.config";
    private static final String AUTH_SSO_DEVICE_FILE_NAME = "emm_deviceid.cfg";

    /**
     * AID保存路径
     */
    private static final String AUTH_AID_DEVICE_FILE_DIR = ".cn.com.talletia.uac.config";
    /**
     * Together with AUTH_AID_DEVICE_FILE_DIR, locates the encrypted file copy of the value managed
     * by getAIDFromLocal.
     */
    private static final String AUTH_AID_DEVICE_FILE_NAME = "aid_deviceid.cfg";

    

    private Context mContext;
    
    public static String AppId = "A00154";
    
    public DeviceUtil(Context context)
    {
        mContext = context;
    }

    /**
     * Hashes three parts concatenated in a fixed order: telephony device id, a Build-derived
     * pseudo id and ANDROID_ID. Each part is read in its own try, so a failure leaves that part as
     * "" instead of aborting. A null from getDeviceId or Settings becomes the text "null" in the
     * concatenation, which still hashes to a fixed value.
     */
    public static String getSimpleUDID(Context context)
    {
        String m_szImei = "";
        String m_szDevIDShort = "";
        String m_szLongID = "";
        String m_szAndroidID = "";

        try
        {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            m_szImei = tm.getDeviceId();
        }
        catch (Exception e)
        {
            Log.w(TAG, "m_szImei error");
        }

        try
        {
            // "35" followed by thirteen digits, each the length of one Build field modulo 10, so
            // the result is 15 characters; e.g. a 12-character MODEL contributes the digit 2. If
            // any field is null the whole part stays empty, because the exception is caught.
            m_szDevIDShort = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10)
                    + (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() % 10)
                    + (Build.HOST.length() % 10) + (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10)
                    + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) + (Build.TAGS.length() % 10)
                    + (Build.TYPE.length() % 10) + (Build.USER.length() % 10);
        }
        catch (Exception e)
        {
            Log.w(TAG, "m_szDevIDShort error");
        }

        try
        {
            m_szAndroidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        catch (Exception e)
        {
            Log.w(TAG, "m_szAndroidID error");
        }

        // The order of the parts is part of the id; reordering or adding a part changes the id of
        // every device.
        m_szLongID = m_szImei + m_szDevIDShort + m_szAndroidID;
        // compute md5
        MessageDigest m = null;
        try
        {
            m = MessageDigest.getInstance("MD5");
        }
        catch (NoSuchAlgorithmException e)
        {
            Log.e(TAG, "MessageDigest MD5  error");
        }

        // Hashes the concatenated text; MD5 always yields a 16-byte digest.
        m.update(m_szLongID.getBytes(), 0, m_szLongID.length());

        // get md5 bytes
        byte p_md5Data[] = m.digest();

        // create a hex string
        String m_szUniqueID = new String();
        for (int i = 0; i < p_md5Data.length; i++)
        {
            // Masking turns the signed byte into 0 to 255, e.g. byte -1 becomes 255, giving "ff"
            // instead of "ffffffff". With the padding below, every byte gives exactly two hex
            // digits, so the id is always 32 characters.
            int b = (0xFF & p_md5Data[i]);

            // if it is a single digit, make sure it have 0 in front
            // (proper padding)
            if (b <= 0xF)
                m_szUniqueID += "0";
            // add number to string
            m_szUniqueID += Integer.toHexString(b);
        }
        // hex string to uppercase
        m_szUniqueID = m_szUniqueID.toUpperCase();
        // Writes each input next to the result, so the parts behind an id can be matched in debug
        // output.
        Log.d(TAG, "Android Unique Device ID" + "\n\n" + "\n\n" + "IMEI:> " + m_szImei + "\nDeviceID:> "
                + m_szDevIDShort + "\nAndroidID:> " + m_szAndroidID + "\n\n" + "UNIQUE ID:>" + m_szUniqueID);

        return m_szUniqueID;
    }

    /**
     * Same scheme as getSimpleUDID with the WLAN MAC and Bluetooth address appended after
     * ANDROID_ID. The two methods therefore produce different ids for a device whenever either
     * added part is non-empty, and their results cannot be compared with each other.
     */
    public static String getUDID(Context context)
    {
        String m_szImei = "";
        String m_szDevIDShort = "";
        String m_szLongID = "";
        String m_szWLANMAC = "";
        String m_szBTMAC = "";
        String m_szAndroidID = "";

        try
        {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            m_szImei = tm.getDeviceId();
        }
        catch (Exception e)
        {
            Log.w(TAG, "m_szImei error");
        }

        try
        {
            m_szDevIDShort = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10)
                    + (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() % 10)
                    + (Build.HOST.length() % 10) + (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10)
                    + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) + (Build.TAGS.length() % 10)
                    + (Build.TYPE.length() % 10) + (Build.USER.length() % 10);
        }
        catch (Exception e)
        {
            Log.w(TAG, "m_szDevIDShort error");
        }

        try
        {
            m_szAndroidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        catch (Exception e)
        {
            Log.w(TAG, "m_szAndroidID error");
        }

        try
        {
            WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // A null manager or null connection info throws inside the try, leaving this part as
            // "".
            m_szWLANMAC = wm.getConnectionInfo().getMacAddress();
        }
        catch (Exception e)
        {
            Log.w(TAG, "m_szWLANMAC error");
        }

        try
        {
            // getDefaultAdapter returns null on a device without Bluetooth; the resulting
            // NullPointerException is caught and this part stays "".
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            m_szBTMAC = bluetoothAdapter.getAddress();
        }
        catch (Exception e)
        {
            Log.w(TAG, "m_szBTMAC error");
        }

        // Order here is IMEI, short id, ANDROID_ID, WLAN MAC, Bluetooth address; changing it
        // changes every id this method returns.
        m_szLongID = m_szImei + m_szDevIDShort + m_szAndroidID + m_szWLANMAC + m_szBTMAC;
        // compute md5
        MessageDigest m = null;
        try
        {
            m = MessageDigest.getInstance("MD5");
        }
        catch (NoSuchAlgorithmException e)
        {
            Log.e(TAG, "MessageDigest MD5  error");
        }

        m.update(m_szLongID.getBytes(), 0, m_szLongID.length());

        // get md5 bytes
        byte p_md5Data[] = m.digest();

        // create a hex string
        String m_szUniqueID = new String();
        for (int i = 0; i < p_md5Data.length; i++)
        {
            int b = (0xFF & p_md5Data[i]);

            // if it is a single digit, make sure it have 0 in front
            // (proper padding)
            if (b <= 0xF)
                m_szUniqueID += "0";
            // add number to string
            m_szUniqueID += Integer.toHexString(b);
        }
        // hex string to uppercase
        m_szUniqueID = m_szUniqueID.toUpperCase();
        Log.d(TAG, "Android Unique Device ID" + "\n\n" + "\n\n" + "IMEI:> " + m_szImei + "\nDeviceID:> "
                + m_szDevIDShort + "\nAndroidID:> " + m_szAndroidID + "\nWLANMAC:> " + m_szWLANMAC + "\nBTMAC:> "
                + m_szBTMAC + "\n\n" + "UNIQUE ID:>" + m_szUniqueID);

        return m_szUniqueID;
    }

    /**
     * Hashes the text of a fresh random UUID into 32 uppercase hex characters, in the same format
     * as the two UDID methods. Unlike them, the result differs on every call, so a caller that
     * needs a stable value has to store it.
     */
    public static String getRandomUUId()
    {
        String m_szUniqueID = UUID.randomUUID().toString();
        // compute md5
        MessageDigest m = null;
        try
        {
            m = MessageDigest.getInstance("MD5");
        }
        catch (NoSuchAlgorithmException e)
        {
            Log.e(TAG, "get  MessageDigest MD5  error");
        }

        m.update(m_szUniqueID.getBytes(), 0, m_szUniqueID.length());

        // get md5 bytes
        byte p_md5Data[] = m.digest();

        // create a hex string
        String uuid = new String();
        for (int i = 0; i < p_md5Data.length; i++)
        {
            int b = (0xFF & p_md5Data[i]);

            // if it is a single digit, make sure it have 0 in front
            // (proper padding)
            if (b <= 0xF)
                uuid += "0";
            // add number to string
            uuid += Integer.toHexString(b);
        }
        // hex string to uppercase
        uuid = uuid.toUpperCase();

        return uuid;
    }

    /**
     * Synchronized on this instance, so two threads sharing one DeviceUtil cannot interleave the
     * read, check and write steps of the lookup. Calls through separate instances are not
     * serialized against each other.
     */
    public synchronized String getDeviceUniqueId(Context context)
    {
    	String devicdId = getDeviceUniqueIdFromLocal(context);
        Log.i(TAG, "getDeviceUniqueId = " + devicdId);
    	return devicdId;
    }

    /**
     * Create file
     * 
     * @param fileDir
     *            directory relative to the external storage dir
     * @param fileName
     *            file name
     * @param context
     *            file content
     * @return true if create successfully
     */
    public static boolean createFile(String fileDir, String fileName, String context)
    {
        // String.getBytes uses the platform default charset, UTF-8 on Android. A null content
        // throws before any file is touched.
        return createFile(fileDir, fileName, context.getBytes());
    }

    /**
     * create file
     * 
     * @param fileDir
     *            directory relative to the external storage dir
     * @param fileName
     *            file name
     * @param bytes
     *            file content
     * @return true if create successfully
     */
    public static boolean createFile(String fileDir, String fileName, byte[] bytes)
    {
        // Writes the whole array, replacing any existing file, after creating missing parent
        // directories. An IOException is rethrown as RuntimeException, so callers see a failed
        // write as an exception, not as false.
        boolean result = false;

        String filePath = buildPath(fileDir, fileName);

        OutputStream output = null;
        try
        {
            File configFile = new File(filePath);
            // The mkdirs result is not checked. If the directory still does not exist, the
            // FileOutputStream constructor throws FileNotFoundException, an IOException, which is
            // rethrown below.
            configFile.getParentFile().mkdirs();

            output = new FileOutputStream(configFile);

            output.write(bytes);
            output.flush();

            result = true;
        }
        catch (IOException e)
        {
            throw new RuntimeException("Failed to create", e);
        }
        finally
        {
            // output stays null when opening failed, so only a stream that was actually opened
            // gets closed.
            if (output != null)
            {
                try
                {
                    output.close();
                }
                catch (IOException e)
                {
                    // close quitely
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    /**
     * Reads the file line by line and appends "\n" after each line. A non-empty result therefore
     * always ends in a newline, and "\r\n" endings come back as "\n". A missing or unreadable file
     * returns whatever was read before the failure, "" if nothing was, because the IOException is
     * only printed.
     */
    private static String getContentFromFile(String filePath)
    {
        File file = new File(filePath);
        StringBuilder buffer = new StringBuilder();
        BufferedReader reader = null;
        try
        {
            reader = new BufferedReader(new FileReader(file));

            String line = null;
            while ((line = reader.readLine()) != null)
            {
                buffer.append(line + "\n");
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (reader != null)
            {
                try
                {
                    reader.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }

        return buffer.toString();
    }

    /**
     * Joins the external storage root, fileDir and fileName with File.separator; e.g. root
     * "/sdcard", dir "a" and name "b.cfg" give "/sdcard/a/b.cfg". fileDir is used as given, so a
     * leading or trailing separator in it produces a doubled one.
     */
    protected static String buildPath(String fileDir, String fileName)
    {
        StringBuilder sb = new StringBuilder();

        sb.append(DeviceUtil.getExternalStorageDirectory());
        sb.append(File.separator);
        sb.append(fileDir);
        sb.append(File.separator);
        sb.append(fileName);

        return sb.toString();
    }

    public static String getExternalStorageDirectory()
    {
        // Returns the path of the primary external storage whether or not it is currently mounted;
        // callers find out only when file access fails.
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * Asks PackageManager for the package's ApplicationInfo with no flags. NameNotFoundException
     * means the package is not installed and gives false.
     */
    public static boolean checkApkExist(Context context, String packageName)
    {
        ApplicationInfo info;
        try
        {
            info = context.getPackageManager().getApplicationInfo(packageName, 0);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            Log.e(TAG, "NameNotFoundException no exit" + e);
            return false;
        }
        return info != null;
    }
    
    /**
     * 获取设备惟一ID，优先从本地文件获取，获取不到从本地SharedPreferences获取，再获取不到通过getDeviceImei生成设备惟一ID
     * 从本地文件获取到ID，同步到SharedPreferences一份,缓存中获取不到，同步至缓存一份
     * 本地文件和SharedPreferences都取不到，通过getDeviceImei生成设备惟一ID
     * 
     * @param context
     * @return
     */
    public String getDeviceUniqueIdFromLocal(Context context)
    {

        // With no context nothing is read or written, and callers get null.
        if (context == null)
        {
            Log.i(TAG, "getDeviceUniqueIdFromLocal the mContext is null");
            return null;
        }
        // The file copy takes priority. When it holds a value, the preference copy is rewritten if
        // it is missing or different, so the two converge on the file's value.
        String fileDeviceID = readDeviceUniqueIdFromLocalFile(context);
        boolean isSuccess = false;
        String deviceID = null;
        // 从本地文件获取到ID，同步到SharedPreferences一份
        if (fileDeviceID != null && !"".equals(fileDeviceID))
        {
            String cacheDeviceID = readDeviceUniqueIdFromLocalSP(context);
            if (cacheDeviceID == null || "".equals(cacheDeviceID) || !fileDeviceID.equals(cacheDeviceID))
            {
                boolean result = saveDeviceUniqueIdToLocalSP(context, fileDeviceID);
                Log.i(TAG, "getDeviceUniqueIdFromLocal store in SP is " + result);
            }
            isSuccess = true;
            deviceID = fileDeviceID;
        }
        else
        {
            deviceID = null;
            Log.i(TAG, "getDeviceUniqueIdFromLocal the SD stored is null");
        }

        // 从本地文件获取失败，获取缓存中的ID
        boolean isCacheSucess = false;
        // Runs only when the file gave nothing. A non-empty preference copy is written back to the
        // file. isSuccess then reports that write, while isCacheSucess records that a value was
        // found, so a failed file write alone does not lead to regeneration.
        if (!isSuccess)
        {
            String cacheDeviceID = readDeviceUniqueIdFromLocalSP(context);
            if (cacheDeviceID != null && !"".equals(cacheDeviceID))
            {
                isCacheSucess = true;
                deviceID = cacheDeviceID;
                isSuccess = saveDeviceUniqueIdToLocalFile(context, cacheDeviceID);
                Log.i(TAG, "getDeviceUniqueIdFromLocal store in SD is " + isSuccess);
            }
            else
            {
                deviceID = null;
                Log.i(TAG, "getDeviceUniqueIdFromLocal the SP stored is null");
            }
        }

        // 本地文件和SharedPreferences都取不到，通过getDeviceImei生成设备惟一ID
        if (!isSuccess && !isCacheSucess)
        {
            // Neither copy exists, so a value is generated for slot 0 and written to both places.
            // Write failures are only logged and the generated value is still returned; when
            // nothing was stored, the next call generates again. A null from getDeviceImei is
            // returned as null, since both save methods refuse null.
            deviceID = getDeviceImei(context, 0);
            boolean isSucess = saveDeviceUniqueIdToLocalFile(context, deviceID);
            boolean isCacheSave = saveDeviceUniqueIdToLocalSP(context, deviceID);
            Log.i(TAG, "getDeviceUniqueIdFromLocal store in SD is " + isSucess);
            Log.i(TAG, "getDeviceUniqueIdFromLocal store in SP is " + isCacheSave);
        }

        return deviceID;
    }
    
    /**
     * 本地存储ID到文件
     * 
     * @param deviceID
     * @return
     */
    private boolean saveDeviceUniqueIdToLocalFile(Context context, String deviceID)
    {
        // Null is never written, so the file keeps any earlier content.
        if (deviceID == null)
        {
            return false;
        }

        boolean result = false;
        FileStorageManager mSecurityManager = null;

        mSecurityManager = new FileStorageManager(context);

        try
        {
            // 加密存储设备惟一ID
            result = mSecurityManager.encryptStringToFile(AUTH_SSO_DEVICE_FILE_DIR, AUTH_SSO_DEVICE_FILE_NAME, deviceID);
        }
        catch (Exception e)
        {
            // Any storage exception is logged and reported as false, which the caller treats as a
            // failed file write.
            Log.e(TAG, "createSSODeviceUniqueIdFile error", e);
        }
        return result;
    }

    /**
     * 文件中读取设备惟一ID
     * 
     * @param context
     * @return
     */
    private String readDeviceUniqueIdFromLocalFile(Context context)
    {
        String deviceId = null;

        FileStorageManager mSecurityManager = null;

        mSecurityManager = new FileStorageManager(context);

        try
        {
            // The existence check uses the same directory and file name that are passed to
            // decryptStringFromFile, resolved under the external storage root. When the file is
            // absent, null is returned without trying to decrypt it.
            String filePath = DeviceUtil.getExternalStorageDirectory() + STR_BACK_SLASH + AUTH_SSO_DEVICE_FILE_DIR
                    + STR_BACK_SLASH + AUTH_SSO_DEVICE_FILE_NAME;
            File file = new File(filePath);
            if (file == null || !file.exists())
            {
                Log.i(TAG, "readDeviceUniqueIdFromLocalFile is not extirs...");
                return null;
            }
            // 解密读取设备惟一ID
            deviceId = mSecurityManager.decryptStringFromFile(AUTH_SSO_DEVICE_FILE_DIR, AUTH_SSO_DEVICE_FILE_NAME);
        }
        catch (FileNotFoundException e)
        {
            // deviceId is still null here, because the decrypt call threw before its result was
            // assigned.
            Log.e(TAG, "readDeviceUniqueIdFromLocalFile error FileNotFoundException", e);
        }
        catch (Exception e)
        {
            Log.e(TAG, "readDeviceUniqueIdFromLocalFile error", e);
            deviceId = null;
        }
        Log.i(TAG, "readDeviceUniqueIdFromLocalFile from disk = " + deviceId);
        if (null == deviceId)
        {
            return null;
        }
        return deviceId;
    }

    /**
     * 利用SharedPreferences保存设备惟一ID
     * 
     * @param deviceID
     */
    private boolean saveDeviceUniqueIdToLocalSP(Context context, String deviceID)
    {
        if (deviceID == null)
        {
            return false;
        }

        // The preference copy holds the Encrypt.Encrypt form, and readDeviceUniqueIdFromLocalSP
        // reverses it with Encrypt.Decrypt, so the two calls have to change together.
        String encryptDeviceID = Encrypt.Encrypt(deviceID);

        boolean result = false;
        try
        {
            // Group "EMMDeviceConfig" and key "deviceUniqueId" must match the ones read in
            // readDeviceUniqueIdFromLocalSP.
            result = SharedPreferencesUtil.getInstance(context).addOrModify("EMMDeviceConfig",
                    "deviceUniqueId",
                    encryptDeviceID);
        }
        catch (Exception e)
        {
            Log.e(TAG, "saveDeviceUniqueIdToLocalSP error...");
        }
        Log.i(TAG, "saveDeviceUniqueIdToLocalSP result = " + result);
        return result;
    }

    /**
     * 利用SharedPreferences读取设备惟一ID
     * 
     * @return
     */
    private String readDeviceUniqueIdFromLocalSP(Context context)
    {
        String encryptDeviceID = null;
        String deviceID = null;
        try
        {
            // The "" default makes an absent key look the same as an empty value; both are
            // reported to the caller as null.
            encryptDeviceID = SharedPreferencesUtil.getInstance(context).getString("EMMDeviceConfig", "deviceUniqueId", "");
        }
        catch (Exception e)
        {
            Log.e(TAG, "readDeviceUniqueIdFromLocalSP error...");
            encryptDeviceID = null;
        }
        if (encryptDeviceID == null || encryptDeviceID.equals(""))
        {
            Log.e(TAG, "readDeviceUniqueIdFromLocalSP is NULL ");
            return null;
        }
        else
        {
            deviceID = Encrypt.Decrypt(encryptDeviceID);
            Log.i(TAG, "readDeviceUniqueIdFromLocalSP not null... " + deviceID);
            return deviceID;
        }
    }
    /**
     * 获取Imei（根据slot槽的序号获取与之对应的 IMEI），如果获取不到使用getUDID生成设备惟一ID
     * @param context
     * @param slot
     * @return
     */
    public static String getDeviceImei(Context context,int slot)
    {
        // Asks the system for the slot's device id by reflection and records each slot's value
        // under group "EMM_DeviceID", with the slot number as text for the key. If the reflective
        // call gives nothing, it falls back to a recorded value, then to the slot-less
        // getDeviceId, and then to the getUDID hash.
        String deviceId = null;

        try
        {
            // On a TelephonyManager without a public getDeviceId(int), the lookup fails,
            // getOperatorBySlot returns null, and the fallback block below runs.
            deviceId = getOperatorBySlot(context, "getDeviceId", slot);
            if (deviceId != null && !"".equals(deviceId))
            {
                // Values recorded earlier for slots 0 and 1, "" when none has been recorded.
                String deviceIdzero = SharedPreferencesUtil.getInstance(context).getString("EMM_DeviceID", "0", "");
                String deviceIdone = SharedPreferencesUtil.getInstance(context).getString("EMM_DeviceID", "1", "");
                // If the system reports for one slot the value already recorded for the other
                // slot, the recorded value for the requested slot is used instead. E.g. slot 0
                // recorded "A", then slot 1 also reports "A": slot 1's recorded "" is taken, and
                // the fallback below runs.
                if (deviceId.equals(deviceIdone) && slot == 0)
                {
                    deviceId = deviceIdzero;
                }
                else if (deviceId.equals(deviceIdzero) && 1 == slot)
                {
                    deviceId = deviceIdone;
                }
                else
                {
                    // No clash with the other slot, so this value is recorded for the slot,
                    // replacing any earlier one.
                    SharedPreferencesUtil.getInstance(context).addOrModify("EMM_DeviceID", String.valueOf(slot), deviceId);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // 如果获取双卡对应的序列的IMEI失败就使用老的方式来获取
        if (deviceId == null || "".equals(deviceId))
        {
            try
            {
                // A value recorded earlier for this slot is returned before the system is asked
                // again.
                String id = SharedPreferencesUtil.getInstance(context).getString("EMM_DeviceID", String.valueOf(slot), "");
                if (!"".equals(id))
                {
                    return id;
                }
                deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                // A missing id, or one shorter than 14 characters, is replaced by the 32-character
                // getUDID hash. That hash is returned without being recorded under the slot key.
                if (deviceId == null || deviceId.length() < 14)
                {
                    return getUDID(context);
                }
                String deviceIdzero = SharedPreferencesUtil.getInstance(context).getString("EMM_DeviceID", "0", "");
                if (1 == slot && deviceId.equals(deviceIdzero))
                {
                    // 卡槽1与卡槽0的IMEI相同时不返回
                    deviceId = null;
                }
                else
                {
                    // Recording the value means later calls return it from the recorded-value
                    // check above without querying the system.
                    SharedPreferencesUtil.getInstance(context).addOrModify("EMM_DeviceID", String.valueOf(slot), deviceId);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return deviceId;
    }
    
    /**
     * Looks up a public method named methodName that takes one int on the runtime class of the
     * TelephonyManager, calls it with slotID and returns the result's toString. Any lookup or
     * invocation failure, a null manager, or a null result gives null.
     */
    private static String getOperatorBySlot(Context context, String methodName, int slotID) {
        String inumeric = null;
        TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            Class<?> c = Class.forName(mTelephonyManager.getClass().getName());
            Method m = c.getMethod(methodName, int.class);
            Object telephonyInfo = m.invoke(mTelephonyManager, slotID);
            if (telephonyInfo != null){
                inumeric = telephonyInfo.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inumeric;
    }
    
    /**
     * Same three-step lookup as getDeviceUniqueIdFromLocal: file first, then the preference entry
     * under key "deviceAID", then generation. A preference copy that differs is overwritten with
     * the file value, and a value found only in the preferences is copied back to the file.
     */
    public String getAIDFromLocal(Context context)
    {
        if (context == null)
        {
            Log.i(TAG, "getAIDFromLocal the mContext is null");
            return null;
        }
        
        String AID = readAIDFromLocalFile(context);
        boolean isSuccess = false;
        String deviceAID = null;
        if (AID != null && !"".equals(AID))
        {
            String cacheAID = readAIDFromLocalSP(context);
            if (cacheAID == null || "".equals(cacheAID) || !AID.equals(cacheAID))
            {
                boolean result = saveAIDToLocalSP(context, AID);
                Log.i(TAG, "getAIDFromLocal store in SP is " + result);
            }
            isSuccess = true;
            deviceAID = AID;
        }
        else
        {
            deviceAID = null;
            Log.i(TAG, "getAIDLocal the SD stored is null");
        }
        
        boolean isCacheSucess = false;
        if (!isSuccess)
        {
            String cacheAID = readAIDFromLocalSP(context);
            if (cacheAID != null && !"".equals(cacheAID))
            {
                isCacheSucess = true;
                deviceAID = cacheAID;
                isSuccess = saveAIDToLocalFile(context, cacheAID);
                Log.i(TAG, "getAIDLocal store in SD is " + isSuccess);
            }
            else
            {
                deviceAID = null;
                Log.i(TAG, "getAIDLocal the SP stored is null");
            }
        }
        
        if (!isSuccess && !isCacheSucess)
        {
            // getAndroidID never returns null, because each of its paths ends in a UUID string, so
            // both writes are attempted here.
            deviceAID = getAndroidID(context);
            boolean isSucess = saveAIDToLocalFile(context, deviceAID);
            boolean isCacheSave = saveAIDToLocalSP(context, deviceAID);
            Log.i(TAG, "getAIDLocal store in SD is " + isSucess);
            Log.i(TAG, "getAIDLocal store in SP is " + isCacheSave);
        }

        return deviceAID;
    }
    
    /**
     * Null is never written. Storage exceptions are logged and reported as false so that
     * getAIDFromLocal can continue.
     */
    private boolean saveAIDToLocalFile(Context context, String AID)
    {
        if (AID == null)
        {
            return false;
        }
        
        boolean result = false;
        FileStorageManager mSecurityManager = null;
        
        mSecurityManager = new FileStorageManager(context);
        
        try
        {
            result = mSecurityManager.encryptStringToFile(AUTH_AID_DEVICE_FILE_DIR, AUTH_AID_DEVICE_FILE_NAME, AID);
        }
        catch (Exception e)
        {
            Log.e(TAG, "createAIDToLocalFile error", e);
        }
        return result;
    }
    
    private String readAIDFromLocalFile(Context context)
    {
        String AID = null;
        
        FileStorageManager mSecurityManager = null;
        
        mSecurityManager = new FileStorageManager(context);
        
        try
        {
            // Same hand-built path check as readDeviceUniqueIdFromLocalFile, using the AUTH_AID
            // directory and file name. An absent file returns null before decryption is attempted.
            String filePath = DeviceUtil.getExternalStorageDirectory() + STR_BACK_SLASH + AUTH_AID_DEVICE_FILE_DIR + STR_BACK_SLASH + AUTH_AID_DEVICE_FILE_NAME;
            File file = new File(filePath);
            if (file == null || !file.exists())
            {
                Log.i(TAG, "readAIDFromLocalFile is not extirs...");
                return null;
            }
            
            AID = mSecurityManager.decryptStringFromFile(AUTH_AID_DEVICE_FILE_DIR, AUTH_AID_DEVICE_FILE_NAME);
        }
        catch (FileNotFoundException e)
        {
            // AID is still null here, because decryption threw before its result was assigned.
            Log.e(TAG, "readAIDFromLocalFile error FileNotFoundException", e);
        }
        catch (Exception e)
        {
            Log.e(TAG, "readAIDFromLocalFile error", e);
            AID = null;
        }
        Log.i(TAG, "readAIDFromLocalFile from disk = " + AID);
        if (null == AID)
        {
            return null;
        }
        return AID;
    }
    
    private boolean saveAIDToLocalSP(Context context, String AID)
    {
        if (AID == null)
        {
            return false;
        }
        
        // The stored form comes from Encrypt.Encrypt and is reversed by Encrypt.Decrypt in
        // readAIDFromLocalSP.
        String encryptAID = Encrypt.Encrypt(AID);
        
        boolean result = false;
        try
        {
            result = SharedPreferencesUtil.getInstance(context).addOrModify("EMMDeviceConfig",
                    "deviceAID",
                    encryptAID);
        }
        catch (Exception e)
        {
            Log.e(TAG, "saveAIDToLocalSP error...");
        }
        Log.i(TAG, "saveAIDToLocalSP result = " + result);
        return result;
    }
    
    private String readAIDFromLocalSP(Context context)
    {
        String encryptAID = null;
        String AID = null;
        try
        {
            // Same "EMMDeviceConfig" group as the device unique id but a separate key, so the two
            // values never overwrite each other. An absent key reads as "" and is reported as
            // null.
            encryptAID = SharedPreferencesUtil.getInstance(context).getString("EMMDeviceConfig", "deviceAID", "");
        }
        catch (Exception e)
        {
            Log.e(TAG, "readAIDFromLocalSP error...");
            encryptAID = null;
        }
        if (encryptAID == null || encryptAID.equals(""))
        {
            Log.e(TAG, "readAIDFromLocalSP is NULL ");
            return null;
        }
        else
        {
            AID = Encrypt.Decrypt(encryptAID);
            Log.i(TAG, "readAIDFromLocalSP not null... " + AID);
            return AID;
        }
    }
    
    /**
     * Maps ANDROID_ID to a name-based UUID from UUID.nameUUIDFromBytes, so the same ANDROID_ID
     * always gives the same 36-character UUID text. When the value equals the literal in the
     * comparison, or reading or encoding fails, a random UUID is used instead; a null ANDROID_ID
     * fails in getBytes. A random value stays stable only through the copies that getAIDFromLocal
     * stores.
     */
    private String getAndroidID(Context context)
    {
        String AID = null;
        try
        {
            AID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            Log.i(TAG, "getAndroidID reasult = " + AID);
            if (!"9774d56d682e549c".equals(AID))
            {
                // Charset lookup ignores case, and "utf8" is an alias of UTF-8 among the standard
                // charsets.
                AID = UUID.nameUUIDFromBytes(AID.getBytes("utf8")).toString();
            }
            else
            {
                AID = UUID.randomUUID().toString();
            }
        }
        catch (Exception e)
        {
            AID = UUID.randomUUID().toString();
        }
        return AID;
    }
}
