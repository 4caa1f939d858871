/*
 * Stores single-sign-on auth results as encrypted JSON files, and reads and deletes them. Every
 * operation takes its directory from SSOAuthConfig and uses a new FileStorageManager. The default
 * file name also comes from SSOAuthConfig, while custom files are named from a package name plus
 * "_sso.auth". Writes serialize with JsonUtil and then encrypt. Reads first check that the file
 * exists under the external storage root, then decrypt and parse. getToken and getTokenObject
 * decrypt the default file again on every call, and nothing is cached apart from the Context.
 */
package cn.com.talletia.android.securityauth.manager;

import android.content.Context;
import android.os.Environment;

import cn.com.talletia.android.common.log.Log;
import cn.com.talletia.android.common.util.JsonUtil;
import cn.com.talletia.android.filestorage.FileStorageManager;
import cn.com.talletia.android.securityauth.config.SSOAuthConfig;
import cn.com.talletia.android.securityauth.model.SSOAuthResultData;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * <b>SSOAuthDataFileManager</b>
 * <p>
 * 加密存储到本地文件的token管理类
 * </p>
 */
public class SSOAuthDataFileManager {

    private static final String TAG = SSOAuthDataFileManager.class.getSimpleName();

    /**
     * Passed to every FileStorageManager created here; only the constructor sets it.
     */
    private Context context;

    public SSOAuthDataFileManager(Context context) {
        this.context = context;
    }

    /**
     * Returns null when the default file is missing, cannot be decrypted, or parses to null.
     */
    public String getToken() {
        SSOAuthResultData ssoAuthResultData = readAuthDataFromFile();
        if (ssoAuthResultData != null) {
            return ssoAuthResultData.getToken();
        }
        return null;
    }

    /**
     * Performs the same read as readAuthDataFromFile and returns the whole parsed object rather
     * than just the token.
     */
    public SSOAuthResultData getTokenObject() {
        SSOAuthResultData ssoAuthResultData = readAuthDataFromFile();
        return ssoAuthResultData;
    }

    /**
     * 将授权返回的唯一码加密存到本地文件
     */
    public boolean saveAuthDataToFile(SSOAuthResultData ssoAuthResultData) {
        // Stays false unless encryption reports success; any exception thrown while writing is
        // logged and turned into false rather than passed to the caller.
        boolean result = false;
        // A null argument writes nothing but still reports success, so any existing file is left
        // untouched.
        if (ssoAuthResultData == null) {
            return true; // if we want delete AuthDataFile, we just call deleteAuthDataFile
            // function
        }
        // 开始创建文件
        String filedir = SSOAuthConfig.getAuthDataFileDir();
        String filename = SSOAuthConfig.getAuthDataFileName();
        // The object is serialized before encryption, so the file holds encrypted JSON that
        // readAuthDataFromFile decrypts and parses back.
        String authData = JsonUtil.toJson(ssoAuthResultData);
        FileStorageManager manager = new FileStorageManager(context);
        try {
            result = manager.encryptStringToFile(filedir, filename, authData);
        } catch (Exception e) {
            result = false;
            Log.e(TAG, "createAuthDataFile error", e);
        }
        return result;
    }

    /**
     * 将其他应用授权返回的加密唯一码存到其他本地文件
     */
    public boolean saveAuthDataToCustomFile(SSOAuthResultData ssoAuthResultData,
            String packageName) {
        boolean result = false;
        if (ssoAuthResultData == null) {
            return true; // if we want delete AuthDataFile, we just call deleteAuthDataFile
            // function
        }
        // 开始创建文件
        String filedir = SSOAuthConfig.getAuthDataFileDir();
        // The name is derived from the package, e.g. package "a.b" gives "a.b_sso.auth" in the
        // same directory as the default file. The custom read and delete methods build the same
        // name, so all three must change together.
        String filename = packageName + "_sso.auth";
        String authData = JsonUtil.toJson(ssoAuthResultData);
        FileStorageManager manager = new FileStorageManager(context);
        try {
            result = manager.encryptStringToFile(filedir, filename, authData);
        } catch (Exception e) {
            result = false;
            Log.e(TAG, "createAuthDataFile error", e);
        }
        return result;
    }

    /**
     * 从本地文件读取授权返回的唯一码
     */
    public SSOAuthResultData readAuthDataFromFile() {
        SSOAuthResultData ssoAuthResultData = null;
        String filedir = SSOAuthConfig.getAuthDataFileDir();
        String filename = SSOAuthConfig.getAuthDataFileName();
        FileStorageManager manager = new FileStorageManager(context);
        // Existence is checked against the external storage root joined with the directory and
        // name, using "/" between the parts. A missing file returns null before any decryption is
        // tried.
        String openFilename = Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                + filedir + "/" + filename;
        boolean isexit = new File(openFilename).exists();
        if (!isexit) {
            Log.i(TAG, "token is not extirs...");
            return null;
        }
        // Stays null if decryption throws, because both catch branches only log; the null test
        // below then turns any read failure into a null result.
        String authData = null;
        try {
            authData = manager.decryptStringFromFile(filedir, filename);
        } catch (FileNotFoundException fe) {
            Log.e(TAG, "readAuthData error FileNotFoundException", fe);
        } catch (Exception e) {
            Log.e(TAG, "readAuthData error", e);
        }
        if (authData == null) {
            return null;
        }
        // Callers get whatever JsonUtil.fromJson returns for the decrypted text.
        ssoAuthResultData = JsonUtil.fromJson(authData, SSOAuthResultData.class);
        Log.i(TAG, "read token from disk");
        return ssoAuthResultData;
    }

    /**
     * 从自定义文件读取授权返回的唯一码
     */
    public SSOAuthResultData readAuthDataFromCustomFile(String packageName) {
        SSOAuthResultData ssoAuthResultData = null;
        String filedir = SSOAuthConfig.getAuthDataFileDir();
        // Uses the same package-based name as saveAuthDataToCustomFile, so data saved for a
        // package is read back only with the identical package string.
        String filename = packageName + "_sso.auth";
        FileStorageManager manager = new FileStorageManager(context);
        String openFilename = Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                + filedir + "/" + filename;
        boolean isexit = new File(openFilename).exists();
        if (!isexit) {
            Log.i(TAG, "other Dir token is not extirs...");
            return null;
        }
        String authData = null;
        try {
            authData = manager.decryptStringFromFile(filedir, filename);
        } catch (FileNotFoundException fe) {
            Log.e(TAG, "readAuthData error FileNotFoundException from other", fe);
        } catch (Exception e) {
            Log.e(TAG, "readAuthData error from other Dir", e);
        }
        if (authData == null) {
            return null;
        }
        ssoAuthResultData = JsonUtil.fromJson(authData, SSOAuthResultData.class);
        Log.i(TAG, "read token from other Dir disk");
        return ssoAuthResultData;
    }

    /**
     * 删除授权返回的唯一码的本地文件
     */
    public boolean deleteAuthDataFile() {
        // Returns FileStorageManager's result directly; unlike the save and read methods, no
        // exception is caught here.
        boolean result = false;
        String filedir = SSOAuthConfig.getAuthDataFileDir();
        String filename = SSOAuthConfig.getAuthDataFileName();
        FileStorageManager manager = new FileStorageManager(context);
        result = manager.deleteFile(filedir, filename);
        return result;
    }

    /**
     * 删除移动中心授权返回的唯一码的本地文件
     */
    public boolean deleteICenterAuthDataFile() {
        boolean result = false;
        String filedir = SSOAuthConfig.getAuthDataFileDir();
        // This fixed name follows the "<package>_sso.auth" pattern, so it deletes the same file
        // that deleteAuthDataCustomFile would delete for that package.
        String ICenterfile = "com.talletia.icenter.softda_sso.auth";
        FileStorageManager manager = new FileStorageManager(context);
        result = manager.deleteFile(filedir, ICenterfile);
        return result;
    }

    /**
     * 删除其他应用授权返回的加密唯一码存到其他本地指定文件
     */
    public boolean deleteAuthDataCustomFile(String packageName) {
        boolean result = false;
        String filedir = SSOAuthConfig.getAuthDataFileDir();
        // Built the same way as in the custom save and read methods, so it removes exactly the
        // file they write and read.
        String filename = packageName + "_sso.auth";
        FileStorageManager manager = new FileStorageManager(context);
        result = manager.deleteFile(filedir, filename);
        return result;

    }

}
