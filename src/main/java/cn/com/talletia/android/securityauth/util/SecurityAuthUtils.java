/*
 * Stores SSO login settings, server-supplied domain lists and session values as string entries in
 * named preference groups through SharedPreferencesUtil, and throttles repeated authentication to
 * one per 30 seconds. Instance methods use a helper fetched in the constructor to read the login
 * address and to keep the last-authentication timestamp. Static methods take a Context and go
 * through saveDateToSP/readDateFromSP, which fetch the helper on every call. saveGlobalDomainToSP
 * parses a server JSON response and stores its version, its IP list and the serialized entry list;
 * saveSelectedDomainIPByAccessCode later reads that entry list back to turn a user's code into an
 * IP. The class also appends timestamped lines to a hidden file on external storage and deletes
 * local databases or directories through FileStorageManager.
 */
package cn.com.talletia.android.securityauth.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.text.TextUtils;

import cn.com.talletia.android.common.log.Log;
import cn.com.talletia.android.common.util.DateUtil;
import cn.com.talletia.android.common.util.JsonUtil;
import cn.com.talletia.android.common.util.SharedPreferencesUtil;
import cn.com.talletia.android.common.util.StringUtil;
import cn.com.talletia.android.filestorage.FileStorageManager;
import cn.com.talletia.android.securityauth.http.response.SSOAccessHttpResponse;
import cn.com.talletia.android.securityauth.model.GlobalAccess;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Date;

/**
 * 安全认证工具类
 */
public class SecurityAuthUtils
{
    /**
     * Log tag for every message here except the write error in writeFileToDisk, which logs under
     * its own fixed tag.
     */
    private static final String TAG = SecurityAuthUtils.class.getSimpleName();
    
    /**
     * Group holding the login MoaPN, IP, port and HTTPS flag; the instance getters read it, and
     * nothing in this class writes it.
     */
    private static final String SSO_ADDRESS_SP = "ssoAuthLoginAddressSP";
    
    private static final String SSO_LOGIN_MOAPN = "ssoAuthLoginMoaPN";
    
    private static final String SSO_LOGIN_IP = "ssoAuthLoginIp";
    
    private static final String SSO_LOGIN_PORT = "ssoAuthLoginPort";
    
    private static final String SSO_LOGIN_IS_HTTPS_PROTOCOL = "ssoLoginisHttpsProtocol";
    
    /**
     * Group holding the timestamp of the last authentication that isSSOExpiring let through.
     */
    private static final String SSO_CHECK_SP = "ssoCheckSP";
    
    private static final String SSO_CURRENT_TIME = "ssoCurrentTime";
    
    /**
     * One group shared by every static save/read pair below: domain version and list, selected IP
     * and IP list, language, both environment flags, user id, token, app id and check-net time.
     */
    private static final String SSO_DOMAIN_SP = "SSODomain";
    
    private static final String DOMAIN_VERSION = "domainVersion";
    
    private static final String DOMAIN_LIST = "domainList";
    
    private static final String SELECTED_DOMAIN_IP = "selectedDomainIP";
    
    private static final String SELECTED_DOMAIN_IP_LIST = "selectedDomainIPList";
    
    private static final String SSO_LAN_KEY = "lan";
    
    private static final String SSO_HTTPS_ENV = "ssoHttpsEnv";
    
    private static final String SSO_TEST_ENV = "ssoTestEnv";
    
    private static final String SSO_USER_ID_KEY = "ssoUserID";
    
    private static final String SSO_TOKEN_KEY = "ssoToken";
    
    private static final String SSO_APP_ID_KEY = "ssoAppID";
    
    private static final String SSO_CHECK_NET_TIME = "ssoCheckNetTime";
    
    /**
     * Fallback host, used when no selected IP is stored or when no stored domain matches an access
     * code.
     */
    private static final String REQUEST_MDM_IP = "mdm.corp.example";
    
    /**
     * Language returned by readLanguage when none has been saved.
     */
    private static final String REQUEST_LAN_KEY = "zh";
    
    /**
     * Default for the HTTPS environment entry; readHttpsEnv returns true only for a stored value
     * other than this one.
     */
    private static final String REQUEST_HTTP_ENV = "http";
    
    /**
     * Default for the test environment entry; readTestEnv returns true only for a stored value
     * other than this one.
     */
    private static final String REQUEST_TEST_ENV = "pro";
    
    /**
     * App id returned by readAppId when none has been saved.
     */
    private static final String SSO_APP_ID = "YOUR_SSO_APP_ID";
    
    /** 两次认证之间的最小间隔（毫秒） */
    private static final long SSO_ONE_TIME_AUTH_INTERNAL = 30000L;
    
    /**
     * Used for package info, for FileStorageManager and to fetch the preferences helper.
     */
    private Context mContext;
    
    /**
     * Set in the constructor and fetched again before each timestamp read or write.
     */
    private SharedPreferencesUtil sharedUtil;
    
    public SecurityAuthUtils(Context context)
    {
        this.mContext = context;
        // Fetching the helper here lets the getters be called right after construction.
        sharedUtil = initSharedPreferences();
    }
    
    /**
     * 清理数据库
     * 
     * @return boolean
     */
    public boolean deleteAppLocalDatabases(String dbName)
    {
        // A new manager is created on each call; the result is whatever deleteAndroidDatabases
        // reports.
        FileStorageManager fsManager = new FileStorageManager(mContext);
        return fsManager.deleteAndroidDatabases(dbName);
    }
    
    /**
     * 删除App的本地配置文件
     * 
     * @return boolean
     */
    public boolean deleteAppLocalDir(String dirPath)
    {
        FileStorageManager manager = new FileStorageManager(mContext);
        return manager.clearLocalDirectoryData(dirPath);
    }
    
    /**
     * 初始化SharedPreferences工具
     */
    public SharedPreferencesUtil initSharedPreferences()
    {
        // Assigns the field as well as returning it, so the field is set both when the constructor
        // assigns the return value and when other methods call this directly.
        sharedUtil = SharedPreferencesUtil.getInstance(mContext);
        return sharedUtil;
    }
    
    /**
     * 获取SSO认证的登陆MoaPN
     * 
     * @return java.lang.String
     */
    public String getSSOAuthLoginMoaPN()
    {
        // Returns an empty string when nothing is stored.
        return sharedUtil.getString(SSO_ADDRESS_SP, SSO_LOGIN_MOAPN, "");
    }
    
    /**
     * 获取SSO用户认证的MDM IP
     * 
     * @return java.lang.String
     */
    public String getSSOAuthLoginIp()
    {
        return sharedUtil.getString(SSO_ADDRESS_SP, SSO_LOGIN_IP, "");
    }
    
    /**
     * 获取SSO用户认证MDM PORT
     * 
     * @return java.lang.String
     */
    public String getSSOAuthLoginPort()
    {
        // Falls back to "443" when no port is stored.
        return sharedUtil.getString(SSO_ADDRESS_SP, SSO_LOGIN_PORT, "443");
    }
    
    public boolean getSSOAuthLoginProtocolFlag()
    {
        // The flag is stored as text. parseBoolean returns true only for "true" in any case, so a
        // missing key gives true, while stored text such as "yes" gives false.
        return Boolean.parseBoolean(sharedUtil.getString(SSO_ADDRESS_SP, SSO_LOGIN_IS_HTTPS_PROTOCOL, "true"));
    }
    
    public String getAppVersion()
    {
        String result = "";
        try
        {
            // Flags 0 asks for basic package info only.
            PackageInfo pInfo =
                mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            // An empty versionName leaves the result as "", and so does any Throwable caught
            // below.
            if (StringUtil.isNotEmpty(pInfo.versionName))
            {
                result = pInfo.versionName;
            }
            
        }
        catch (Throwable e)
        {
            Log.w(TAG, "getAppVersion error", e);
        }
        return result;
    }
    
    /**
     * 判断认证结果是否超过30秒
     * 
     * @return
     */
    public boolean isSSOExpiring()
    {
        // Starts as true, so if the stored time cannot be read or parsed, the call counts as
        // expiring but the timestamp is not updated.
        boolean isExpiring = true;
        
        try
        {
            // Returns 0 when nothing is stored, so the first call sees a huge difference and
            // returns true.
            long diff1 = getSSOOldCurrentTime();
            long diff2 = System.currentTimeMillis();
            long diffMilSecs = diff2 - diff1;
            
            Log.i(TAG, "sso diffMilSecs2: " + diff2);
            Log.i(TAG, "sso diffMilSecs1: " + diff1);
            Log.i(TAG, "sso diffMilSecs: " + String.valueOf(diffMilSecs));
            
            // Example: stored 1,000,000 and now 1,031,000 gives 31,000, which is over 30,000, so
            // 1,031,000 is stored and true is returned. A call at 1,045,000 gives 14,000, returns
            // false and leaves the stamp alone. The window therefore runs from the last call that
            // returned true; exactly 30,000 returns false.
            if (diffMilSecs > SSO_ONE_TIME_AUTH_INTERNAL)
            {
                String ssoCurrentTime = String.valueOf(diff2);
                // The stamp moves only on the true branch; otherwise repeated calls would keep
                // pushing the window forward.
                setSSOCurrentTime(ssoCurrentTime);
            }
            else
            {
                isExpiring = false;
            }
        }
        catch (Exception e)
        {
            // A NumberFormatException from non-numeric stored text lands here, leaving isExpiring
            // true.
            Log.e(TAG, "parse  Date Exception", e);
            
        }
        
        return isExpiring;
    }
    
    private long getSSOOldCurrentTime()
    {
        // Fetches the helper again before reading, so the read goes through the instance that
        // getInstance currently returns.
        initSharedPreferences();
        // Parses the stored text as a decimal long; non-numeric text throws NumberFormatException,
        // which propagates to isSSOExpiring.
        return new Long(sharedUtil.getString(SSO_CHECK_SP, SSO_CURRENT_TIME, "0"));
    }
    
    private void setSSOCurrentTime(String ssoCurrentTime)
    {
        initSharedPreferences();
        // Fetches the helper first so the write uses the same instance as the read in
        // getSSOOldCurrentTime.
        saveSSOCurrentTime(ssoCurrentTime);
    }
    
    private void saveSSOCurrentTime(String ssoCurrentTime)
    {
        
        sharedUtil.addOrModify(SSO_CHECK_SP, SSO_CURRENT_TIME, ssoCurrentTime);
    }
    
    public static void printLogToSDCard(String str)
    {
        // writeFileToDisk adds its own timestamp as well, so lines written through here carry two
        // timestamps.
        String date = DateUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss");
        String appendStr = date + " ============ " + str;
        writeFileToDisk(appendStr);
    }
    
    public static void writeFileToDisk(String value)
    {
        
        String appendTime = DateUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss");
        
        try
        {
            // Empty when external storage is not mounted, which makes the path "/.ssoLog.ini".
            String sdcardpath = getSDCardPath();
            
            // The leading dot hides the file from normal directory listings on Unix-like systems.
            String loadFilePath = sdcardpath + "/.ssoLog.ini";
            
            File localFile = new File(loadFilePath);
            
            if (!localFile.exists())
            {
                // Creates an empty file, so the append below starts writing at offset zero.
                localFile.createNewFile();
                localFile = new File(loadFilePath);
            }
            
            // Append mode keeps earlier lines; each entry ends with CRLF.
            FileWriter writer = new FileWriter(localFile, true);
            writer.write(appendTime + " ============ " + value + "\r\n");
            writer.close();
            
        }
        catch (Exception e)
        {
            // Any failure, such as storage that is not mounted or not writable, is logged and
            // swallowed, and nothing is reported to the caller.
            Log.i("FileStoreManager", "writeFileError...");
            System.out.println(e.getMessage());
        }
    }
    
    public static String getSDCardPath()
    {
        String sdcardpath = "";
        
        // MEDIA_MOUNTED means the storage is present with read and write access.
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist)
        {
            sdcardpath = Environment.getExternalStorageDirectory().toString();
        }
        
        return sdcardpath;
    }
    
    /**
     * 读取全局域名版本号
     * 
     * @param context
     * @return
     */
    public static String readGlobalDomainVersionFromSP(Context context)
    {
        // Returns "" when no version has been saved; saveGlobalDomainToSP compares the new version
        // against this.
        return readDateFromSP(context, SSO_DOMAIN_SP, DOMAIN_VERSION, "");
    }
    
    /**
     * 保存全局共路域名到sharedpreference
     * 
     * @param context
     * @param domainRes
     */
    public static boolean saveGlobalDomainToSP(Context context, String domainRes)
    {
        
        // Null or empty input returns false without any parsing or writes.
        if (domainRes == null || "".equals(domainRes))
        {
            return false;
        }
        
        // If parsing yields null or a response without a body, the calls below throw. Each try
        // block catches its own failure, so the later steps are still attempted.
        SSOAccessHttpResponse listResponse =
            JsonUtil.fromJson(domainRes, SSOAccessHttpResponse.class);
        
        boolean saveGlovalDomainVersionFlag = false;
        boolean saveGlovalDomainItemsFlag = false;
        
        String versionResult = readGlobalDomainVersionFromSP(context);
        
        try
        {
            String newDomainVersion = listResponse.getBo().getVersion();
            // Returns early only when the new version is non-empty and equal to the stored one.
            // Example: stored "3", response "3" gives false and nothing is written. An empty or
            // null new version never matches, so the rest still runs.
            if (!TextUtils.isEmpty(newDomainVersion) && versionResult.equals(newDomainVersion))
            {
                
                Log.i(TAG, "SSO domain version is the same...");
                return false;
            }
            
            // The version is saved before the lists. If a later step fails, the new version is
            // still recorded, and the next response with that same version returns early without
            // retrying the lists.
            saveGlovalDomainVersionFlag =
                saveDateToSP(context, SSO_DOMAIN_SP, DOMAIN_VERSION, newDomainVersion);
            Log.i(TAG,
                "SSO domain version is not the same...and has saved "
                    + saveGlovalDomainVersionFlag);
            
        }
        catch (Exception e)
        {
            Log.e(TAG, "SSO check global domain version error..." + e.getMessage());
        }
        
        ArrayList<String> selectedDomArray = new ArrayList<String>();
        
        try
        {
            // Collects each entry's ip in list order; duplicates are kept.
            for (int i = 0; i < listResponse.getBo().getList().size(); i++)
            {
                
                selectedDomArray.add(listResponse.getBo().getList().get(i).getIp());
                
            }
            
            // For an empty list, saveSelectedDomainIPList returns false without writing and the
            // previous IP list stays. The result of this call is not used.
            saveSelectedDomainIPList(context, selectedDomArray);
            
        }
        catch (Exception e)
        {
            Log.e(TAG, "SSO save global domain list error..." + e.getMessage());
        }
        
        try
        {
            // The whole entry list is serialized to JSON under DOMAIN_LIST, which is what
            // readGlobalDomainFromSP and the access-code lookup read back.
            String domainPrefences = JsonUtil.toJson(listResponse.getBo().getList());
            saveGlovalDomainItemsFlag =
                saveDateToSP(context, SSO_DOMAIN_SP, DOMAIN_LIST, domainPrefences);
            
        }
        catch (Exception e)
        {
            Log.e(TAG, " SSO save global domain items error has catch..." + e.getMessage());
        }
        
        // True only if the entry-list write succeeded; the version and IP-list outcomes only
        // affect logs.
        return saveGlovalDomainItemsFlag;
        
    }
    
    /**
     * 读取保存的全局域名
     * 
     * @param context
     * @return
     */
    public static ArrayList<GlobalAccess> readGlobalDomainFromSP(Context context)
    {
        String domainPrefencesJson = null;
        try
        {
            domainPrefencesJson = readDateFromSP(context, SSO_DOMAIN_SP, DOMAIN_LIST, "");
        }
        catch (Exception e)
        {
            Log.e(TAG, "SSO read global domain items error...");
        }
        
        // Null or empty stored text returns null, so callers must check for null as well as for an
        // empty list.
        if (domainPrefencesJson == null || "".equals(domainPrefencesJson))
        {
            Log.e(TAG, "SSO read global domain items SP is null... ");
            return null;
        }
        else
        {
            // The TypeToken carries the generic element type so that Gson builds GlobalAccess
            // objects rather than plain maps.
            ArrayList<GlobalAccess> domainPrefences =
                JsonUtil.fromJson(domainPrefencesJson, new TypeToken<ArrayList<GlobalAccess>>()
                {
                });
            
            Log.i(TAG, "SSO read global domain items from SP not null ");
            
            return domainPrefences;
        }
        
    }
    
    /**
     * 根据用户输入的code保存全局域名
     * 
     * @param context
     * @param domainAuthCode
     */
    public static boolean saveSelectedDomainIPByAccessCode(Context context, String domainAuthCode)
    {
        
        // A null or empty code returns false and leaves the selected IP unchanged.
        if (domainAuthCode == null || "".equals(domainAuthCode))
        {
            return false;
        }
        
        boolean saveAccessCodeFlag = false;
        
        try
        {
            
            // Kept when there is no stored list or when no entry's domain equals the code.
            String ipString = REQUEST_MDM_IP;
            
            ArrayList<GlobalAccess> accessDomains = readGlobalDomainFromSP(context);
            
            if (accessDomains != null && accessDomains.size() != 0)
            {
                for (int i = 0; i < accessDomains.size(); i++)
                {
                    // The loop does not stop at a match, so the last matching entry wins. Example:
                    // entries (a, 1.1), (b, 2.2), (a, 3.3) with code "a" give 3.3.
                    if (domainAuthCode.equals(accessDomains.get(i).getDomain()))
                    {
                        ipString = accessDomains.get(i).getIp();
                    }
                    
                }
            }
            
            // Writes even when nothing matched, so an unknown code replaces an earlier selection
            // with the fallback host.
            saveAccessCodeFlag =
                saveDateToSP(context, SSO_DOMAIN_SP, SELECTED_DOMAIN_IP, ipString);
            
        }
        catch (Exception e)
        {
            Log.e(TAG, "SSO save global domain IP by access error...");
            e.printStackTrace();
        }
        
        return saveAccessCodeFlag;
        
    }
    
    /**
     * 保存序列化过的全局域名
     * 
     * @param context
     * @param domainIP
     */
    public static boolean saveSelectedDomainIP(Context context, String domainIP)
    {
        if (domainIP == null || "".equals(domainIP))
        {
            return false;
        }
        
        boolean saveGlovalDomainIPFlag = false;
        try
        {
            saveGlovalDomainIPFlag =
                saveDateToSP(context, SSO_DOMAIN_SP, SELECTED_DOMAIN_IP, domainIP);
        }
        catch (Exception e)
        {
            Log.e(TAG, "SSO save global domain IP error..." + e.getMessage());
        }
        
        return saveGlovalDomainIPFlag;
        
    }
    
    /**
     * 读取序列化过的全局域名
     * 
     * @param context
     * @return
     */
    public static String readSelectedDomainIP(Context context)
    {
        String domainIP = null;
        try
        {
            // Defaults to the fallback host, so a value that was never saved reads as that host.
            // Null comes back only when an empty string is stored or the read throws.
            domainIP =
                readDateFromSP(context, SSO_DOMAIN_SP, SELECTED_DOMAIN_IP,
                    REQUEST_MDM_IP);
        }
        catch (Exception e)
        {
            Log.e(TAG, "SSO read global domain IP error...");
            e.printStackTrace();
        }
        
        if (null == domainIP || "".equals(domainIP))
        {
            Log.e(TAG, "SSO read global domain IP SP is null... ");
            return null;
        }
        
        return domainIP;
    }
    
    /**
     * 保存全局域名Ip
     * 
     * @param context
     * @param domainIPList
     */
    public static boolean saveSelectedDomainIPList(Context context,
        ArrayList<String> domainIPList)
    {
        
        // A null or empty list returns false without writing, so the previously stored list
        // remains.
        if (domainIPList == null || domainIPList.size() <= 0)
        {
            return false;
        }
        
        boolean saveGlovalDomainIPFlag = false;
        
        try
        {
            // Stored as a JSON array string, which readSelectedDomainIPList parses back with a
            // TypeToken.
            saveGlovalDomainIPFlag =
                saveDateToSP(context, SSO_DOMAIN_SP, SELECTED_DOMAIN_IP_LIST,
                    JsonUtil.toJson(domainIPList));
        }
        catch (Exception e)
        {
            Log.e(TAG, "SSO save global domain IP List error..." + e.getMessage());
        }
        
        return saveGlovalDomainIPFlag;
        
    }
    
    /**
     * 读取全局域名Ip
     * 
     * @param context
     * @return
     */
    public static ArrayList<String> readSelectedDomainIPList(Context context)
    {
        String domainIPListJson = null;
        try
        {
            // The default wraps the fallback host in brackets so that the unsaved case goes
            // through the same JSON parse as stored data.
            domainIPListJson = readDateFromSP(context, SSO_DOMAIN_SP, SELECTED_DOMAIN_IP_LIST,
                    "[" + REQUEST_MDM_IP + "]");
        }
        catch (Exception e)
        {
            Log.e(TAG, "SSO read global domain IP List error...");
            e.printStackTrace();
        }
        
        if (null == domainIPListJson || "".equals(domainIPListJson))
        {
            Log.e(TAG, "SSO read global domain IP SP List is null... ");
            return null;
        }
        else
        {
            ArrayList<String> domainIPList =
                JsonUtil.fromJson(domainIPListJson, new TypeToken<ArrayList<String>>()
                {
                });
            return domainIPList;
        }
    }
    
    /**
     * 保存当前语言环境
     * 
     * @param context
     * @param lan
     */
    public static boolean saveLanguage(Context context, String lan)
    {
        
        // A null or empty language returns false and keeps the stored one.
        if (lan == null || "".equals(lan))
        {
            return false;
        }
        
        boolean saveLanFlag = false;
        
        try
        {
            saveLanFlag = saveDateToSP(context, SSO_DOMAIN_SP, SSO_LAN_KEY, lan);
        }
        catch (Exception e)
        {
            Log.e(TAG, "SSO save lan error..." + e.getMessage());
        }
        
        return saveLanFlag;
        
    }
    
    /**
     * 读取当前语言环境
     * 
     * @param context
     * @return
     */
    public static String readLanguage(Context context)
    {
        String lan = null;
        try
        {
            // Defaults to "zh" when nothing has been saved.
            lan =
                readDateFromSP(context, SSO_DOMAIN_SP, SSO_LAN_KEY,
                    REQUEST_LAN_KEY);
        }
        catch (Exception e)
        {
            Log.e(TAG, "SSO read lan error...");
            e.printStackTrace();
        }
        
        if (null == lan || "".equals(lan))
        {
            Log.e(TAG, "SSO read lan is null... ");
            return null;
        }
        
        return lan;
    }
    
    /**
     * 保存http属性
     * 
     * @param context
     * @param httpsEnvResource
     */
    public static boolean saveHttpsEnv(Context context, String httpsEnvResource)
    {
        // Empty input is rejected, so the stored value cannot be cleared through this method.
        if (httpsEnvResource == null || "".equals(httpsEnvResource))
        {
            return false;
        }
        
        boolean saveENV = false;
        
        try
        {
            saveENV = saveDateToSP(context, SSO_DOMAIN_SP, SSO_HTTPS_ENV, httpsEnvResource);
        }
        catch (Exception e)
        {
            Log.e(TAG, "SSO save https env error..." + e.getMessage());
        }
        
        return saveENV;
        
    }
    
    /**
     * 读取是否是https协议
     * 
     * @param context
     * @return
     */
    public static boolean readHttpsEnv(Context context)
    {
        String httpEnv = null;
        try
        {
            httpEnv =
                readDateFromSP(context, SSO_DOMAIN_SP, SSO_HTTPS_ENV,
                    REQUEST_HTTP_ENV);
        }
        catch (Exception e)
        {
            Log.e(TAG, "SSO read https env error...");
            e.printStackTrace();
        }
        
        if (null == httpEnv || "".equals(httpEnv))
        {
            Log.e(TAG, "SSO read https env is null... ");
            return false;
        }
        else
        {
            // Example: unset reads "http" and gives false; stored "https" gives true, and so does
            // any other non-empty text.
            return !REQUEST_HTTP_ENV.equals(httpEnv);
        }
    }
    
    /**
     * 保存是否是测试环境
     * 
     * @param context
     * @param testEnvResource
     */
    public static boolean saveTestEnv(Context context, String testEnvResource)
    {
        
        // Empty input is rejected, so the stored value cannot be cleared through this method.
        if (testEnvResource == null || "".equals(testEnvResource))
        {
            return false;
        }
        
        boolean saveTestENV = false;
        
        try
        {
            saveTestENV = saveDateToSP(context, SSO_DOMAIN_SP, SSO_TEST_ENV, testEnvResource);
        }
        catch (Exception e)
        {
            Log.e(TAG, "SSO save test env error..." + e.getMessage());
        }
        
        return saveTestENV;
        
    }
    
    /**
     * 读取是否是测试环境
     * 
     * @param context
     * @return
     */
    public static boolean readTestEnv(Context context)
    {
        String httpEnv = null;
        try
        {
            httpEnv = readDateFromSP(context, SSO_DOMAIN_SP, SSO_TEST_ENV, REQUEST_TEST_ENV);
        }
        catch (Exception e)
        {
            Log.e(TAG, "SSO read test env error...");
            e.printStackTrace();
        }
        
        if (null == httpEnv || "".equals(httpEnv))
        {
            Log.e(TAG, "SSO read test env is null... ");
            return false;
        }
        else
        {
            // Example: unset reads "pro" and gives false; any other stored non-empty text, such as
            // "test", gives true.
            return !REQUEST_TEST_ENV.equals(httpEnv);
        }
    }
    
    /**
     * 保存应用唯一ID
     * 
     * @param context
     * @param userId
     * @return
     */
    public static boolean saveUserId(Context context, String userId)
    {
        // A null or empty id returns false without writing.
        if (userId == null || "".equals(userId))
        {
            return false;
        }
        
        boolean saveUserIdFlag = false;
        
        try
        {
            saveUserIdFlag = saveDateToSP(context, SSO_DOMAIN_SP, SSO_USER_ID_KEY, userId);
        }
        catch (Exception e)
        {
            Log.e(TAG, "SSO save userid error..." + e.getMessage());
        }
        
        return saveUserIdFlag;
        
    }
    
    /**
     * 读取应用唯一ID
     * 
     * @param context
     * @return
     */
    public static String readUserId(Context context)
    {
        String userId = null;
        try
        {
            // The empty default means an unsaved id returns null rather than "".
            userId = readDateFromSP(context, SSO_DOMAIN_SP, SSO_USER_ID_KEY, "");
        }
        catch (Exception e)
        {
            Log.e(TAG, "SSO read userid error...");
            e.printStackTrace();
        }
        
        if (null == userId || "".equals(userId))
        {
            Log.e(TAG, "SSO read userid is null... ");
            return null;
        }
        
        return userId;
    }
    
    /**
     * 保存统一登陆Token
     * 
     * @param context
     * @return
     */
    public static boolean saveToken(Context context, String tokenKey)
    {
        // A null or empty token returns false, so a stored token cannot be cleared through this
        // method.
        if (tokenKey == null || "".equals(tokenKey))
        {
            return false;
        }
        
        boolean saveTokenFlag = false;
        try
        {
            
            saveTokenFlag = saveDateToSP(context, SSO_DOMAIN_SP, SSO_TOKEN_KEY, tokenKey);
        }
        catch (Exception e)
        {
            Log.e(TAG, "SSO save token error..." + e.getMessage());
        }
        
        return saveTokenFlag;
        
    }
    
    /**
     * 读取统一登陆Token
     * 
     * @param context
     * @return
     */
    public static String readToken(Context context)
    {
        String tokenKey = null;
        try
        {
            // The empty default means an unsaved token returns null.
            tokenKey = readDateFromSP(context, SSO_DOMAIN_SP, SSO_TOKEN_KEY, "");
        }
        catch (Exception e)
        {
            Log.e(TAG, "SSO read token error...");
            e.printStackTrace();
        }
        
        if (null == tokenKey || "".equals(tokenKey))
        {
            Log.e(TAG, "SSO read token is null... ");
            return null;
        }
        
        return tokenKey;
        
    }
    
    /**
     * 保存appId
     * 
     * @param context
     * @param appId
     * @return
     */
    public static boolean saveAppId(Context context, String appId)
    {
        // A null or empty id returns false without writing.
        if (appId == null || "".equals(appId))
        {
            return false;
        }
        
        boolean saveAppIdFlag = false;
        try
        {
            saveAppIdFlag = saveDateToSP(context, SSO_DOMAIN_SP, SSO_APP_ID_KEY, appId);
        }
        catch (Exception e)
        {
            Log.e(TAG, "SSO save appid error" + e.getMessage());
        }
        
        return saveAppIdFlag;
        
    }
    
    /**
     * 读取appId
     * 
     * @param context
     * @return
     */
    public static String readAppId(Context context)
    {
        String appId = null;
        
        try
        {
            // Falls back to SSO_APP_ID when no app id has been saved.
            appId =
                readDateFromSP(context, SSO_DOMAIN_SP, SSO_APP_ID_KEY,
                    SSO_APP_ID);
        }
        catch (Exception e)
        {
            Log.e(TAG, "SSO read appid error...");
            e.printStackTrace();
        }
        
        if (null == appId || "".equals(appId))
        {
            Log.e(TAG, "SSO read appid is null... ");
            return null;
        }
        
        return appId;
    }
    
    /**
     * 保存检测网络的时间
     * 
     * @param context
     * @return
     */
    public static boolean saveCheckNetTime(Context context)
    {
        boolean saveAppIdFlag = false;
        
        try
        {
            // Stores the current time in milliseconds as a decimal string; callers read it back as
            // text through readCheckNetTime.
            saveAppIdFlag =
                saveDateToSP(context, SSO_DOMAIN_SP, SSO_CHECK_NET_TIME,
                    String.valueOf(System.currentTimeMillis()));
        }
        catch (Exception e)
        {
            Log.e(TAG, "SSO save check net time error" + e.getMessage());
        }
        
        return saveAppIdFlag;
        
    }
    
    /**
     * 读取检测网络的时间
     * 
     * @param context
     * @return
     */
    public static String readCheckNetTime(Context context)
    {
        String checkTime = null;
        
        try
        {
            // The default "0" means an unsaved time returns "0" rather than null.
            checkTime = readDateFromSP(context, SSO_DOMAIN_SP, SSO_CHECK_NET_TIME, String.valueOf(0));
        }
        catch (Exception e)
        {
            Log.e(TAG, "SSO read check net time error...");
            e.printStackTrace();
        }
        
        if (null == checkTime || "".equals(checkTime))
        {
            Log.e(TAG, "SSO read check net time is null... ");
            return null;
        }
        
        return checkTime;
    }
    
    /**
     * 静态方法，保存共享区数据
     * 
     * @param context
     * @param preferenceName
     * @param key
     * @param value
     */
    public static boolean saveDateToSP(Context context, String preferenceName,
        String key, String value)
    {
        
        // Fetches the helper on each call, so the static methods need no SecurityAuthUtils
        // instance.
        SharedPreferencesUtil sharedUtil = SharedPreferencesUtil.getInstance(context);
        
        // Returns whatever addOrModify reports; the callers pass this on as their own result.
        return sharedUtil.addOrModify(preferenceName, key, value);
        
    }
    
    /**
     * 静态方法，读取共享区数据
     * 
     * @param context
     * @param preferenceName
     * @param key
     */
    public static String readDateFromSP(Context context, String preferenceName,
        String key, String defaultValue)
    {
        
        SharedPreferencesUtil sharedUtil = SharedPreferencesUtil.getInstance(context);
        
        // Returns the default when the key is missing from the named group.
        return sharedUtil.getString(preferenceName, key, defaultValue);
        
    }
    
}
