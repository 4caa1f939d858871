/*
 * Encrypts outgoing JSON request bodies and decrypts JSON response bodies according to per-URL
 * settings read from an XML resource. For both directions, a request-specific CryptoManager hook
 * gets the first chance; only when it returns null does the config path run. On that path,
 * getCryptConfigMap loads and caches the resource's key/value map, and getURLCryptoConfig picks
 * the entry whose key occurs in the URL and parses it into a CryptoClientConfig. Encryption then
 * adds three X-Crypto headers to the request. Decryption checks the response's matching headers
 * before calling the algorithm-specific operator.
 */
package cn.com.talletia.android.http;

import android.content.Context;

import cn.com.talletia.android.common.util.JsonUtil;
import cn.com.talletia.android.common.util.StringUtil;
import cn.com.talletia.android.http.crypto.CryptoManager;
import cn.com.talletia.android.http.model.BaseHeader;
import cn.com.talletia.android.http.model.CryptoClientConfig;
import cn.com.talletia.android.http.model.IBaseCryptoHttpRequest;
import cn.com.talletia.android.http.util.LogTag;
import cn.com.talletia.android.http.util.URL;
import cn.com.talletia.android.resource.util.ResourceUtil;
import cn.com.talletia.crypto.encdec.CryptoOperator;
import cn.com.talletia.crypto.encdec.Encrypt;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class HttpCryptoManager {

    private static final String TAG = HttpCryptoManager.class.getSimpleName();

    public static final String DEFAULT_CRYPTO_CONFIG_FILE_ID = "map_http_crypto_config";

    public static final String HTTP_HEADER_X_CRYPTO_FLAG = "X-Crypto-Flag";
    public static final String HTTP_HEADER_X_CRYPTO_ALGO = "X-Crypto-Algo";
    public static final String HTTP_HEADER_X_CHANNEL_HASH = "X-Crypto-Channel-Hash";

    public static final String HTTP_HEADER_X_CRYPTO_FLAG_Y = "Y";
    public static final String HTTP_HEADER_X_CRYPTO_FLAG_N = "N";
    public static final String HTTP_HEADER_X_CRYPTO_RABIN = "rabin";

    /**
     * Read only when the class loads to set the two logging flags below, and by setDebug; changing
     * it directly later does not update them.
     */
    public static boolean IS_PRODUCTION = true; // 是否为生产环境

    //测试环境,可以看到加解密的结果
    public static boolean LOGCAT_PLAIN_JSON_FLAG = !IS_PRODUCTION;
    /**
     * Every log helper in this class is gated by this flag alone, so turning it on prints
     * plaintext and ciphertext bodies.
     */
    public static boolean LOGCAT_PLAIN_CRYPTO = !IS_PRODUCTION;

    public static boolean DEBUG_FLAG = true;


    /**
     * Shared by every call and never cleared in this class; keyed by String.valueOf(resource id),
     * and only non-empty maps are stored.
     */
    public static HashMap<String, Map<String, String>> cryptoConfigIDMap = new HashMap<String, Map<String, String>>(); // Key cryptoConfigID Map:{strMapCryptKey,strMapCryptValue}
    /**
     * Keyed by host, ":", port and path, not by config id, so once a URL key is cached its config
     * is returned no matter which config map is later passed in.
     */
    public static HashMap<String, CryptoClientConfig> cryptoConfigUrlMap = new HashMap<String, CryptoClientConfig>(); // KEY strHttpUrl CryptoClientConfig

    /**
     * One switch for all four flags; setDebug(true) marks the build as non-production and enables
     * plaintext logging.
     */
    public static void setDebug(boolean debug) {
        IS_PRODUCTION = !debug;
        LOGCAT_PLAIN_JSON_FLAG = debug;
        LOGCAT_PLAIN_CRYPTO = debug;
        DEBUG_FLAG = debug;
    }

    /**
     * 设置调试加密信息，对外使用。
     *
     * @param showCrypto true:打印加解密信息, false:不打印加解密信息
     */
    public static void setCryptoShow(boolean showCrypto) {
        LOGCAT_PLAIN_CRYPTO = showCrypto;
    }


    public static String checkAndEncJson(Context context, IBaseCryptoHttpRequest httpRequest,
                                         String strHttpUrl, String strJson) {
        logD("checkAndEncJson url: " + strHttpUrl);
        String result;
        // A forced request uses its own config id, with the config flag overridden to true;
        // otherwise -1 is passed, which selects the default resource and lets the config decide.
        if (httpRequest.isCryptoFlag()) {
            // 功能接口强制加密
            logD("isCryptoFlag = true");
            // An id of zero or less here still falls back to the default resource inside
            // getCryptConfigMap.
            int configId = httpRequest.getCryptoConfigFileId();
            result = encJson(context, strHttpUrl, strJson, configId, true, httpRequest);
        } else {
            // 功能接口不强制加密，根据cryptoConfigFile判断是否需要加密
            result = encJson(context, strHttpUrl, strJson, -1, false, httpRequest);
        }
        return result;
    }

    /**
     * 1.  判断是否需要加密
     * 2. 找出该API对应的加密方式
     * 3. 使用不同的加密算法对strHttpRequestJson进行加密
     * 4. 追加http Head：strHttpKeyAlgo，strHttpKeyFlag
     *
     * @param strCryptoConfigFile 每个功能一个配置文件
     */
    public static String encJson(Context context, String strHttpUrl, String strHttpRequestJson, int strCryptoConfigFile, boolean isCryptoFlag, IBaseCryptoHttpRequest httpRequest) {
        String strEncryptJson = strHttpRequestJson;
        String strRequestTag = null;
        if (httpRequest != null) {
            strRequestTag = httpRequest.getRequestTag();
            // A non-null result from the hook is returned as is, skipping config lookup and the
            // X-Crypto headers.
            String tempEncrypJson = CryptoManager.getInstance().encodeJson(strHttpUrl, strRequestTag, strHttpRequestJson, httpRequest.isNeedCrypto());
            if (tempEncrypJson != null) {
                return tempEncrypJson;
            }
        }

        try {
            final Map<String, String> mapCryptoConfig = getCryptConfigMap(context, strCryptoConfigFile);

            // 1. find current url's objCryptConfig
            if (StringUtil.isEmptyObj(mapCryptoConfig)) {
                logD("Crypto config Map is null, skip encJson");
                return strEncryptJson;
            }

            final CryptoClientConfig objCryptConfig = getURLCryptoConfig(strHttpUrl, mapCryptoConfig);
            if (objCryptConfig == null) {
                logD("objCryptConfig is null, skip encJson");
                return strEncryptJson;
            }

            // 2.is need crypto
            final String strHttpKeyAlgo = objCryptConfig.getHttp_crypto_algo();
            final String strHttpKeyFlag = objCryptConfig.getHttp_crypto_flag();
            final String strHttpKeyServerPubKey = objCryptConfig.getHttp_crypto_server_pub_key();
            final String strCryptoChannelHash = objCryptConfig.getHttp_crypto_channel_hash();
            boolean bCryptFlag = false;

            // The config flag must be the exact string "true"; a forced request encrypts even when
            // the URL's config flag is "false".
            if (isCryptoFlag || "true".equals(strHttpKeyFlag)) {
                logD("bCryptFlag is true");
                bCryptFlag = true;
            }

            if (!bCryptFlag) {
                logD("bCryptFlag is false, skip encJson");
                return strEncryptJson;
            }

            // 3.encrypt strHttpRequestJson
            logD("try to encrypt...");
            long t1 = System.currentTimeMillis();


            final CryptoOperator cryptoOperator = new CryptoOperator();
            cryptoOperator.setAlgo(strHttpKeyAlgo);
            // Encrypts with the server public key from the URL's config, using the algorithm named
            // in that same config.
            strEncryptJson = cryptoOperator.encrypt(strHttpRequestJson, strHttpKeyServerPubKey);

            long t2 = System.currentTimeMillis();
            logD("encrypt time: " + (t2 - t1) / 1000.0 + " s");

            // 4.add HttpHead
            BaseHeader objCryptFlag = new BaseHeader(HTTP_HEADER_X_CRYPTO_FLAG, bCryptFlag ? HTTP_HEADER_X_CRYPTO_FLAG_Y : HTTP_HEADER_X_CRYPTO_FLAG_N);
            BaseHeader objCryptAlgo = new BaseHeader(HTTP_HEADER_X_CRYPTO_ALGO, strHttpKeyAlgo);
            BaseHeader objCryptChannelHash = new BaseHeader(HTTP_HEADER_X_CHANNEL_HASH, strCryptoChannelHash);

            httpRequest.addHeader(objCryptFlag);
            httpRequest.addHeader(objCryptAlgo);
            httpRequest.addHeader(objCryptChannelHash);

            logD("encrypt success");
            logD("client encrypted strJson: " + strEncryptJson);


        } catch (Exception e) {
            logW("encrypt error", e);
            throw new IllegalStateException("encrypt error", e);
        }
        return strEncryptJson;
    }

    /**
     * Returns null when no config key matches, the matched value is empty, parsing fails or any
     * exception occurs; only successful parses are cached.
     */
    private static CryptoClientConfig getURLCryptoConfig(String strHttpUrl, Map<String, String> mapCryptoConfig) {
        CryptoClientConfig objCryptConfig = null;
        try {
            // 0.parse strHttpUrl
            URL objUrl = new URL(strHttpUrl);
            // The match key joins host, port and path with no scheme or query, so two URLs that
            // differ only in their query string share one config.
            String strUrlKey = objUrl.getHost() + ":" + objUrl.getPort() + objUrl.getPath();

            logD("getURLCryptoConfig strUrl: " + strHttpUrl);
            logD("getURLCryptoConfig strUrlCryptKey: " + strUrlKey);

            // 1. find cach objCryptConfig
            objCryptConfig = cryptoConfigUrlMap.get(strUrlKey);
            // The URL cache is checked before mapCryptoConfig, which is only scanned on a cache
            // miss.
            if (objCryptConfig != null) {
                return objCryptConfig;
            }

            String strMapCryptKey = null;
            String strMapCryptValue = null;

            // 2.find current url's strMapCryptValue
            Iterator<Map.Entry<String, String>> iter = mapCryptoConfig.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, String> objEntry = iter.next();
                // Substring match in the map's iteration order; the first hit wins. For example a
                // config key "/api/login" matches a URL key ending in "/api/login", and so does
                // any URL key containing that text.
                if (strUrlKey.contains(objEntry.getKey())) {
                    strMapCryptKey = objEntry.getKey();
                    strMapCryptValue = objEntry.getValue();
                    logD("find crypto Key and value, strKey: " + strMapCryptKey + " strValue: " + strMapCryptValue);
                    break;
                }
            }

            if (StringUtil.isEmpty(strMapCryptKey)) {
                logD("strMapCryptKey is null, skip getURLCryptoConfig");
                return null;
            }

            // 3.parse crypt config to objCryptConfig
            if (StringUtil.isEmpty(strMapCryptValue)) {
                logD("strMapCryptValue is null, skip getURLCryptoConfig");
                return null;
            }

            // Starting from the raw value means that if decryption throws, the raw value is parsed
            // as plain JSON.
            String strDecryptCryptConfig = strMapCryptValue;
            try {
                strDecryptCryptConfig = Encrypt.Decrypt(strMapCryptValue);

                // An empty decryption result is also treated as "not encrypted" and the raw value
                // is used.
                if (StringUtil.isEmpty(strDecryptCryptConfig)) {
                    logW("Decrypt strMapCryptValue error");
                    strDecryptCryptConfig = strMapCryptValue;
                } else {
                    logI("Decrypt strMapCryptValue success");
                }
            } catch (Exception e) {
                logW("Decrypt strMapCryptValue error");
            }

            objCryptConfig = JsonUtil.fromJson(strDecryptCryptConfig, CryptoClientConfig.class);
            if (objCryptConfig != null) {
                // Stores the computed URL key on the config so the cached object records which key
                // it was matched for.
                objCryptConfig.setHttp_url(strUrlKey);
                cryptoConfigUrlMap.put(strUrlKey, objCryptConfig);
                return objCryptConfig;
            }
        } catch (Exception e) {
            logW("read CryptoConfig error", e);
        }
        return null;
    }

    /**
     * Returns null when no resource id can be found or loading fails, and returns the loaded map
     * (possibly empty) otherwise.
     */
    private static Map<String, String> getCryptConfigMap(Context context, int resourceId) {
        try {
            ResourceUtil cfgUtil = new ResourceUtil(context);
            int configId = resourceId;

            // 1. getcurrent cryptoConfigFile
            if (configId <= 0) {
                logD("Crypto configId is null, try to get default Config File ");
                configId = cfgUtil.getResourceIdResNameAndResType(DEFAULT_CRYPTO_CONFIG_FILE_ID, "xml");
                if (configId <= 0) {
                    logD("Crypto configId is null, skip Crypto");
                    return null;
                }
            }

            final String strConfigKey = String.valueOf(configId);

            // 2.find cach cryptoConfigArray
            Map<String, String> cryptConfigMap = cryptoConfigIDMap.get(strConfigKey);
            // An empty cached entry never exists, because step 3 caches only non-empty maps, so an
            // empty resource is reloaded on every call.
            if (StringUtil.isNotEmptyObj(cryptConfigMap)) {
                return cryptConfigMap;
            }

            // 3.load config file from resource
            cryptConfigMap = cfgUtil.getResourceHashMap(configId);

            if (StringUtil.isNotEmptyObj(cryptConfigMap)) {
                logD("new cache cryptConfigMap :" + JsonUtil.toJson(cryptConfigMap));
                cryptoConfigIDMap.put(strConfigKey, cryptConfigMap);


            }

            // 4.return cryptoConfigArray
            return cryptConfigMap;

        } catch (Exception e) {
            logW("getCryptConfigMap error", e);
        }

        return null;

    }

    /**
     * 1. 判断哪种解密方式，根据http header的strHttpKeyAlgo
     * 2. 判断是否需要加密，根据http header的strHttpKeyFlag
     * 3. 根据具体加密算法，进行解密
     * 4. 最终会把加密这种加解密成为，字符串进行传递，这个字符串的来源是有各个解密算法生成的
     *
     * @param strCryptoConfigFile 每个功能一个配置文件
     */
    public static String decJson(Context context, BaseHeader[] objHeaders, String strHttpUrl,
                                  String strHttpRequestJson, int strCryptoConfigFile,
                                  IBaseCryptoHttpRequest httpRequest) {
        String strDecryptJson = strHttpRequestJson;

        String strRequestTag = null;
        if (httpRequest != null) {
            strRequestTag = httpRequest.getRequestTag();
            String tempDecryptJson = CryptoManager.getInstance().decodeJson(strRequestTag, strHttpUrl, strHttpRequestJson, httpRequest.isNeedCrypto());
            if (tempDecryptJson != null) {
                return tempDecryptJson;
            }
        }


        try {
            // Responses without any headers are returned untouched before the config is even
            // loaded.
            if (objHeaders == null || objHeaders.length == 0) {
                logD("headers is null, skip decJson");
                return strDecryptJson;
            }

            // 1. find current cryptoConfigArray
            final Map<String, String> mapCryptoConfig = getCryptConfigMap(context, strCryptoConfigFile);
            if (StringUtil.isEmptyObj(mapCryptoConfig)) {
                logD("Crypto config Map is null, skip decJson");
                return strDecryptJson;
            }

            // 2. find current url's objCryptConfig
            CryptoClientConfig objCryptConfig = getURLCryptoConfig(strHttpUrl, mapCryptoConfig);
            if (objCryptConfig == null) {
                logD("objCryptConfig is null, skip decJson");
                return strDecryptJson;
            }

            // 3. find current http head's httpCryptAlgo
            String strHttpKeyAlgo = getCryptAlgoFromHeaders(objHeaders);

            // 4.find current http head's httpCryptFlag
            String strHttpKeyFlag = getCryptFlagFromHeaders(objHeaders);

            // Both the algorithm and the flag headers must be present; the header lookup ignores
            // case in the header names.
            if (StringUtil.isEmpty(strHttpKeyAlgo) || StringUtil.isEmpty(strHttpKeyFlag)) {
                logD("httpCryptAlgo or httpCryptFlag is null, skip decJson");
                return strDecryptJson;
            }

            // 5.compare current http head's strHttpKeyAlgo,strHttpKeyFlag and cryptoConfigArray's
            final String strCryptAlgo = objCryptConfig.getHttp_crypto_algo();
            final String strCryptFlag = objCryptConfig.getHttp_crypto_flag();
            final String strHttpKeyPriKey = objCryptConfig.getHttp_crypto_app_pri_key();

            if (!strHttpKeyAlgo.equals(strCryptAlgo) || !strCryptFlag.equals(strCryptFlag)) {
                logD("http head CryptAlgo or CryptFlag not equals,  skip decJson");
                return strDecryptJson;
            }

            boolean bCryptFlag = false;
            // Whether to decrypt is decided by the config's flag string, "true" exactly, not by
            // the value of the response's flag header.
            if ("true".equals(strCryptFlag)) {
                logD("bCryptFlag is true");
                bCryptFlag = true;
            }

            if (!bCryptFlag) {
                logD("bCryptFlag is false, skip decJson");
                return strHttpRequestJson;
            }

            // 6.decrypt strHttpRequestJson
            logD("server encrypted strJson: " + strHttpRequestJson);

            logD("try to decrypt...");
            long t1 = System.currentTimeMillis();

            final CryptoOperator cryptoOperator = new CryptoOperator();
            // The header algorithm equals the config's at this point, and the key is the app
            // private key from the URL's config.
            cryptoOperator.setAlgo(strHttpKeyAlgo);
            strDecryptJson = cryptoOperator.decrypt(strHttpRequestJson, strHttpKeyPriKey);

            long t2 = System.currentTimeMillis();
            logD("decrypt time: " + (t2 - t1) / 1000.0 + " s");

            logD("decrypt success");
            return strDecryptJson;

        } catch (Exception e) {
            logW("decrypt error", e);
            return strHttpRequestJson;
        }
    }

    public static String checkAndDecJson(Context context, IBaseCryptoHttpRequest httpRequest,
                                         BaseHeader[] objHeaders, String strHttpUrl,
                                         String strHttpRequestJson) {
        logD("checkAndDecJson url: " + strHttpUrl);
        String result = strHttpRequestJson;

        // Without a request object, the hook in decJson is skipped and the default config resource
        // is used.
        if (httpRequest == null) {
            logD("dec by default config file");
            result = decJson(context, objHeaders, strHttpUrl, strHttpRequestJson, -1, httpRequest);
        } else {// 安全接口只能用指定的File
            // A request's own config id is used even if it is zero or less, in which case
            // getCryptConfigMap again falls back to the default resource.
            int configId = httpRequest.getCryptoConfigFileId();
            logD("dec by ConfigFileId: " + configId);
            result = decJson(context, objHeaders, strHttpUrl, strHttpRequestJson, configId, httpRequest);
        }

        return result;
    }


    public static String getCryptFlagFromHeaders(BaseHeader[] objHeaders) {
        return getCryptoHeaderFromHeaders(objHeaders, HTTP_HEADER_X_CRYPTO_FLAG);
    }

    public static String getCryptAlgoFromHeaders(BaseHeader[] objHeaders) {
        return getCryptoHeaderFromHeaders(objHeaders, HTTP_HEADER_X_CRYPTO_ALGO);
    }

    public static String getCryptChannelHashFromHeaders(BaseHeader[] objHeaders) {
        return getCryptoHeaderFromHeaders(objHeaders, HTTP_HEADER_X_CHANNEL_HASH);
    }


    /**
     * Returns the value of the first header whose name matches ignoring case, or null for a null
     * array, a null name or no match.
     */
    public static String getCryptoHeaderFromHeaders(BaseHeader[] objHeaders, String strName) {
        if (objHeaders == null) {
            return null;
        }

        String strValue = null;
        for (BaseHeader objHeader : objHeaders) {
            if (strName == null || !strName.equalsIgnoreCase(objHeader.getName())) {
                continue;
            }

            strValue = objHeader.getValue();
            break;
        }
        return strValue;
    }

    public static void logD(String msg) {
        if (LOGCAT_PLAIN_CRYPTO) {
            LogTag.d(TAG, msg);
        }
    }

    public static void logI(String msg) {
        if (LOGCAT_PLAIN_CRYPTO) {
            LogTag.i(TAG, msg);
        }
    }

    public static void logW(String msg) {
        if (LOGCAT_PLAIN_CRYPTO) {
            LogTag.w(TAG, msg);
        }
    }

    /**
     * Delegates with a null exception, so only the message is logged.
     */
    public static void logW(String tag, String msg) {
        logW(tag, msg, null);
    }

    public static void logW(String tag, String msg, Exception e) {
        if (LOGCAT_PLAIN_CRYPTO) {
            LogTag.w(tag, msg, e);
        }
    }

    public static void logW(String msg, Exception e) {
        logW(TAG, msg, e);
    }

    public static void logE(String msg, Exception e) {
        if (LOGCAT_PLAIN_CRYPTO) {
            LogTag.e(TAG, msg, e);
        }
    }
}
