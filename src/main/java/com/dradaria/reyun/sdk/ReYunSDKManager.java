/*
 * Collects analytics events (startup, session, install, login, register, profile and custom
 * events), builds each as a JSON payload of base fields plus a device-identity "context" object,
 * and hands it to the point tracker for upload. The tracker-facing state is set by init (or
 * trackProfileSend): context, app keys, executors, tracker and the BaseDeviceInfo holder. After
 * that, most public track methods check mIsInit and the context, then queue their work on the
 * single-thread work executor, so events are built in submission order. Policy and time fetches
 * run on a separate HTTP executor. Policy and switch bitmasks are static and are saved in the
 * "reyun" shared preferences next to the fetch, session, pause and profile timestamps.
 */
package com.dradaria.reyun.sdk;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import cn.dradaria.analytic.sdk.NubiaAnalytic;
import cn.dradaria.analytic.util.AppUtil;
import cn.dradaria.trafficcontrol.interfaces.WhiteSheetCallback;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import deviceid.DeviceIdProvider;
import deviceid.DeviceIdentifier;
import stats.store.AppLogger;
import stats.store.RemoteProvider;
import stats.store.StatsTag;

public class ReYunSDKManager {
    /**
     * Names of built-in events. isIllegalEventName reads these public constants by reflection, so
     * any constant added here becomes a reserved name that custom event names and custom map keys
     * are rejected for.
     */
    protected interface EventName {
        String BATCH = "batch";

        String BATCH_WHEN_QUIT = "batchwhenquit";

        String BATCH_WITH_LIMIT = "batchwithlimit";

        String CHECK_WHITE = "checkwhite";

        String EVENT = "event";

        String EXCEPTIONS = "exceptions";

        String FETCH_POLICY = "fetchpolicy";

        String FETCH_TIME = "fetchtime";

        String INSTALL = "install";

        String LOGIN = "loggedin";

        String PROFILE = "profile";

        String REGISTER = "register";

        String SESSION = "session";

        String STARTUP = "startup";
    }

    /**
     * Inner, non-static holder of device identifiers that reads them through the outer mContext,
     * so it may only be built after mContext is set. Android id, API device id, id type and
     * version name are cached once obtained. The IMEI list, single IMEI and meids share one
     * refresh throttle (mGetDeviceTime, mLastTime), so a forced refresh triggered by any of their
     * getters fills all three cached fields at once.
     */
    private class BaseDeviceInfo {
        private static final String AES_IV_STR_RELEASE = "";

        private static final String AES_KEY_STR_RELEASE = "";

        private String mAndroidId;

        private String mApiDevice;

        private String mDeviceID;

        private String mEids;

        private String mVersionName;

        private String newImei;

        private String mImei = null;

        private RemoteProvider mDevice = null;

        private String mImeis = null;

        private String mDidType = null;

        /**
         * Counts forced refreshes taken by the throttled getters. While the wanted value is still
         * empty a refresh is allowed only while this is at most 1. Trace: calls see 0 then refresh
         * to 1, then 1 then refresh to 2, then 2, which no longer qualifies. From then on only the
         * 10-minute rule applies.
         */
        private int mGetDeviceTime = 0;

        /**
         * Wall-clock millis of the last forced refresh. Because it starts at 0, the very first
         * throttled call always refreshes: current time minus 0 is far above 600000.
         */
        private long mLastTime = 0;

        private String mVaid = "";

        private DeviceIdentifier mDid;

        /**
         * Gets the DeviceIdProvider instance for mContext, which is why the outer context must
         * already be assigned when this holder is created.
         */
        BaseDeviceInfo() {
            mDevice = new RemoteProvider("content://cn.dradaria.provider.DeviceId", false);
            mDid = DeviceIdProvider.getInstance(mContext);
        }

        /**
         * An empty lookup is not cached and yields "unknown", so each later call retries AppLogger
         * until a non-empty id arrives.
         */
        public String getAndroidid() {
            if (TextUtils.isEmpty(mAndroidId))
                mAndroidId = AppLogger.getAndroidId(mContext);
            if (TextUtils.isEmpty(mAndroidId))
                return "unknown";
            return mAndroidId;
        }

        /**
         * Empty results are stored but retried on the next call because of the emptiness test.
         * makeParams sends this value as "device_id".
         */
        public String getApiDeviceId() {
            if (!TextUtils.isEmpty(mApiDevice)) {
                return mApiDevice;
            } else {
                mApiDevice = AppLogger.getDeviceIdForApi(mContext, "");
                return mApiDevice;
            }
        }

        public String getDeviceBrand() {
            return android.os.Build.BRAND;
        }

        /**
         * Reads the persisted "p_did_type" only while nothing is cached. getNewDid reassigns
         * mDidType on every call, including its fallback to "imei", so callers must call getNewDid
         * first for this to match the id they got.
         */
        public String getDeviceIdType() {
            if (TextUtils.isEmpty(mDidType)) {
                mDidType = ReYunSDKManager.getIdType(mContext);
            }
            return mDidType;
        }

        public String getDeviceModel() {
            return android.os.Build.MODEL;
        }

        public boolean getHasProvider() {
            return this.mDid.isRemoteAvailable(ReYunSDKManager.this.mContext);
        }

        /**
         * Shares the refresh throttle with getNewImei, getRemoteImeis and getNewDid. Whichever of
         * them refreshes first also fills the meids, so this often just returns the value another
         * getter loaded.
         */
        public String getMeids() {
            long l = System.currentTimeMillis();
            // Re-read the identifiers at most once more while empty, then every 10 minutes
            if ((TextUtils.isEmpty(this.mEids) && this.mGetDeviceTime <= 1) || l - this.mLastTime > 600000L) {
                this.mGetDeviceTime++;
                this.mLastTime = l;
                this.mDid.refresh(ReYunSDKManager.this.mContext, true, true);
                this.mImeis = this.mDid.getImeis();
                this.newImei = this.mDid.getImei(false);
                this.mEids = this.mDid.getMeids();
            }
            return this.mEids;
        }

        /**
         * Picks the device id according to the persisted id type. With "vaid" it tries getGrndId,
         * then getLrndId. With "udid" it tries getUdid. In every other case, and whenever the
         * chosen id is empty, it falls back to getDeviceId and records the type as "imei". Trace:
         * type "vaid" with both random ids empty runs the throttle block, skips the udid branch,
         * sets "imei" and returns the IMEI-style id.
         */
        public String getNewDid() {
            this.mDidType = ReYunSDKManager.getIdType(mContext);
            AppLogger.logDebug(StatsTag.TAG, "getNewDid mDidType:" + this.mDidType);
            if ("vaid".equals(this.mDidType)) {
                this.mDid.refresh(ReYunSDKManager.this.mContext, true, false);
                String str = this.mDid.getGrndId();
                AppLogger.logDebug(StatsTag.TAG, "getNewDid vaid:" + str);
                if (!TextUtils.isEmpty(str))
                    return str;
                str = this.mDid.getLrndId();
                AppLogger.logDebug(StatsTag.TAG, "getNewDid getLocalRNDID vaid:" + str);
                if (!TextUtils.isEmpty(str))
                    return str;
            }
            // The throttle here is keyed on mImeis being empty. When it is not due, a refresh with
            // the second flag false still runs before getUdid or getDeviceId is read.
            long l = System.currentTimeMillis();
            if ((TextUtils.isEmpty(this.mImeis) && this.mGetDeviceTime <= 1) || l - this.mLastTime > 600000L) {
                this.mGetDeviceTime++;
                this.mLastTime = l;
                this.mDid.refresh(ReYunSDKManager.this.mContext, true, true);
                this.mImeis = this.mDid.getImeis();
                this.newImei = this.mDid.getImei(false);
                this.mEids = this.mDid.getMeids();
            } else {
                this.mDid.refresh(ReYunSDKManager.this.mContext, true, false);
            }
            if ("udid".equals(this.mDidType)) {
                String str = this.mDid.getUdid();
                AppLogger.logDebug(StatsTag.TAG, "getNewDid udid:" + str);
                if (!TextUtils.isEmpty(str))
                    return str;
            }
            // Recording "imei" keeps getDeviceIdType in agreement with the id actually returned,
            // so the context's deviceid_type matches its deviceid.
            this.mDidType = "imei";
            return this.mDid.getDeviceId();
        }

        /**
         * Same throttle as getMeids but keyed on newImei being empty. Any forced refresh here also
         * updates mImeis and mEids.
         */
        public String getNewImei() {
            long l = System.currentTimeMillis();
            if ((TextUtils.isEmpty(this.newImei) && this.mGetDeviceTime <= 1) || l - this.mLastTime > 600000L) {
                this.mGetDeviceTime++;
                this.mLastTime = l;
                this.mDid.refresh(ReYunSDKManager.this.mContext, true, true);
                this.mImeis = this.mDid.getImeis();
                this.newImei = this.mDid.getImei(false);
                this.mEids = this.mDid.getMeids();
            }
            return this.newImei;
        }

        /**
         * Not cached: every call refreshes with the second flag false, then reads getAltId.
         */
        public String getOaid() {
            this.mDid.refresh(ReYunSDKManager.this.mContext, true, false);
            return this.mDid.getAltId();
        }

        public String getProviderAuthority() {
            return this.mDid.getRemoteAuthority(ReYunSDKManager.this.mContext);
        }

        /**
         * Same throttle keyed on mImeis. getBaseContextData sends the result as "imeis" only when
         * it is non-empty.
         */
        public String getRemoteImeis() {
            long l = System.currentTimeMillis();
            if ((TextUtils.isEmpty(this.mImeis) && this.mGetDeviceTime <= 1) || l - this.mLastTime > 600000L) {
                this.mGetDeviceTime++;
                this.mLastTime = l;
                this.mDid.refresh(ReYunSDKManager.this.mContext, true, true);
                this.mImeis = this.mDid.getImeis();
                this.newImei = this.mDid.getImei(false);
                this.mEids = this.mDid.getMeids();
            }
            return this.mImeis;
        }

        /**
         * Not cached: refreshes with the second flag false on every call before reading the udid.
         */
        public String getUdid() {
            this.mDid.refresh(ReYunSDKManager.this.mContext, true, false);
            return this.mDid.getUdid();
        }

        /**
         * Returns mVaid when it is non-empty. Otherwise it refreshes and returns getGrndId
         * directly without storing it, so each such call repeats the refresh.
         */
        public String getVaid() {
            AppLogger.logDebug(StatsTag.TAG, "getVaid mVaid:" + this.mVaid);
            if (!TextUtils.isEmpty(this.mVaid))
                return this.mVaid;
            this.mDid.refresh(ReYunSDKManager.this.mContext, true, false);
            String str = this.mDid.getGrndId();
            AppLogger.logDebug(StatsTag.TAG, "getVaid vaid:" + str);
            return str;
        }

        /**
         * Caches on the first non-null result. AppLogger receives "unknown" as its default.
         */
        public String getVersionName() {
            if (null == this.mVersionName)
                this.mVersionName = AppLogger.getAppVersionName(ReYunSDKManager.this.mContext, "unknown");
            return this.mVersionName;
        }
    }

    /**
     * Builds request parameters in a HashMap, so adding the same key twice keeps only the last
     * value. sortParamsAndSha1 and toString both read that map, and makeParams calls the checksum
     * first, then adds the checksum as a parameter, then serializes.
     */
    public static class NubiaAPIParams {
        ArrayList<String> keys = new ArrayList<String>();

        ArrayList<String> values = new ArrayList<String>();

        HashMap<String, String> map = new HashMap<String, String>();

        public void AddParam(String param1String1, String param1String2) {
            this.map.put(param1String1, param1String2);
        }

        /**
         * Sorts the keys and concatenates key=value pairs with no separator before hashing. Trace:
         * {b=2, a=1} becomes "a=1b=2". The result therefore depends only on the map contents, not
         * on insertion order.
         */
        public String sortParamsAndSha1() {
            Set<String> set = this.map.keySet();
            String[] arrayOfString = set.<String>toArray(new String[set.size()]);
            Arrays.sort((Object[])arrayOfString);
            StringBuilder stringBuilder = new StringBuilder();
            for (String str : arrayOfString)
                stringBuilder.append(new StringBuilder(String.valueOf(str)).append("=").append(this.map.get(str)).toString());
            return AppLogger.sha1(stringBuilder.toString());
        }

        @Override
        public String toString() {
            Set<String> set = this.map.keySet();
            StringBuilder stringBuilder = new StringBuilder();
            for (String str : set) {
                try {
                    stringBuilder.append(new StringBuilder(String.valueOf(URLEncoder.encode(str, "UTF-8"))).append("=").append(URLEncoder.encode(this.map.get(str), "UTF-8")).append("&").toString());
                } catch (Exception exception) {
                    AppLogger.logException(exception);
                }
            }
            if (stringBuilder.length() > 0)
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            return stringBuilder.toString();
        }
    }

    /**
     * Default id type. storePolicy writes it as "p_did_type", which getIdType and BaseDeviceInfo
     * later read back.
     */
    private static String mDeviceIdType = "imei";

    private static ReYunSDKManager mInstance;

    /**
     * Policy bitmask persisted by storePolicy. Bit 2 is the baseline init falls back to, and bit
     * 64 adds is_debug in makeParams.
     */
    public static int sPolicy;

    private static int sPostBatchCount;

    private static int sPostBatchInterval;

    /**
     * Switch bitmask: bit 1 is read by isInWhiteList and getIsSendByNubia, bit 2 by isSdkUpload,
     * bit 4 by isCcUpload.
     */
    public static int sSwitch;

    private static ReYunSDK.Environment mCurrentEnvironment = ReYunSDK.Environment.Dev;

    private static ReYunSDK.EventSwitch mStartUpSwitch = ReYunSDK.EventSwitch.On;

    private static ReYunSDK.EventSwitch mSessionSwitch = ReYunSDK.EventSwitch.On;

    /**
     * When true, hasPolicy(2) and hasSwitch(1) report true regardless of the masks, and
     * getIsSendByNubia reports false.
     */
    private static boolean sSendBySelf = false;

    private String mAccountId;

    private String mAppId;

    private String mAppKey;

    private String mChannelId;

    private Context mContext;

    private String mCurrentDomain;

    private BaseDeviceInfo mDeviceInfo;

    private List<String> mDisableEvents;

    private LocationCallback mNetCallback;

    private Geocoder mGeocoder;

    private boolean mGpsAnalyze;

    private LocationCallback mGpsCallback;

    private ExecutorService mHttpSingalTaskExeService;

    private boolean mIsInit = false;

    private boolean mIsMostEffort = false;

    private boolean mNetAnalyze;

    private boolean mIsSendByNubia;

    private LocationManager mLocationManager;

    private boolean mUploadSwitch;

    private boolean mPrivacy;

    private IPointTracker mPointTacker;

    private ExecutorService mSingalTaskExeService;

    private int mExpiredTime;

    /**
     * Elapsed-realtime reading paired with mServerTime. Both hold -1 while unset, and
     * calculateRealTime uses the pair only when both are set.
     */
    private long mElapsedRealtime;

    private boolean mIsInternetApp;

    /**
     * True until the first trackSessionStart task runs initFirstSend. init sets it back to true.
     */
    private boolean mIsfirst;

    private boolean mIsSystemUid;

    private long mServerTime;

    long mSessionStartTime;

    private boolean mIsUseOnlyWifi;

    private boolean mIsEncrypt;

    private boolean mIsUseNet;

    private boolean mIsVistor;

    String mAesKey;

    /**
     * Defaults before init: uploads and privacy consent are on, and the time pair is unset (-1).
     * mIllegalChars is empty, so IsIllegalCharInString matches no string until it is given
     * characters.
     */
    private ReYunSDKManager() {
        this.mAccountId = null;
        this.mSingalTaskExeService = null;
        this.mHttpSingalTaskExeService = null;
        this.mContext = null;
        this.mDisableEvents = null;
        this.mUploadSwitch = true;
        this.mPrivacy = true;
        this.mExpiredTime = 345600;
        this.mElapsedRealtime = -1;
        this.mServerTime = -1;
        this.mIsfirst = true;
        this.mIsInternetApp = false;
        this.mIsEncrypt = true;
        this.mIsUseNet = true;
        this.mIsSystemUid = false;
        this.mIsUseOnlyWifi = true;
        this.mAesKey = "";
        this.mIllegalChars = new char[] {};
    }

    private char[] mIllegalChars;

    // Takes a single network fix, then reverse-geocodes it when address analysis was requested
    LocationListener mNetLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Removing the listener on the first callback turns the repeating 60-second request
            // from getNLPLocation into a single fix. The callback still receives a result if the
            // network callback was cleared before returning.
            ReYunSDKManager.this.mLocationManager.removeUpdates(ReYunSDKManager.this.mNetLocationListener);
            if (ReYunSDKManager.this.mNetCallback == null)
                return;
            if (location == null) {
                ReYunSDKManager.this.mNetCallback.locationResult(location, null);
                return;
            }
            if (!ReYunSDKManager.this.mNetAnalyze) {
                ReYunSDKManager.this.mNetCallback.locationResult(location, null);
                return;
            }
            try {
                // getFromLocation runs synchronously inside this callback. No address, an empty
                // list or an IOException all end in locationResult with a null address.
                List<Address> addresses = ReYunSDKManager.this.mGeocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && addresses.size() > 0) {
                    ReYunSDKManager.this.mNetCallback.locationResult(location, addresses.get(0));
                    return;
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
            ReYunSDKManager.this.mNetCallback.locationResult(location, null);
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    // Takes a single GPS fix, then reverse-geocodes it when address analysis was requested
    LocationListener mGpsLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Removes itself first so that only one GPS fix is delivered per getGpsLocation
            // request.
            ReYunSDKManager.this.mLocationManager.removeUpdates(ReYunSDKManager.this.mGpsLocationListener);
            if (ReYunSDKManager.this.mGpsCallback == null)
                return;
            if (location == null) {
                ReYunSDKManager.this.mGpsCallback.locationResult(location, null);
                return;
            }
            if (!ReYunSDKManager.this.mGpsAnalyze) {
                ReYunSDKManager.this.mGpsCallback.locationResult(location, null);
                return;
            }
            try {
                List<Address> addresses = ReYunSDKManager.this.mGeocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && addresses.size() > 0) {
                    ReYunSDKManager.this.mGpsCallback.locationResult(location, addresses.get(0));
                    return;
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
            ReYunSDKManager.this.mGpsCallback.locationResult(location, null);
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    /**
     * Scans the candidate once per character in mIllegalChars. Time is that array's length times
     * the string length, and it returns false when the array is empty.
     */
    private boolean IsIllegalCharInString(String paramString) {
        for (char c : this.mIllegalChars) {
            if (paramString.indexOf(c) != -1)
                return true;
        }
        return false;
    }

    /**
     * Bits are only ever added here. Trace: sPolicy 0, addPolicy(2) gives 2; then addPolicy(64)
     * gives 66. clearPolicy is the only shown way to drop bits.
     */
    static void addPolicy(int paramInt) {
        sPolicy = paramInt | sPolicy;
    }

    static void addSwitch(int paramInt) {
        sSwitch = paramInt | sSwitch;
    }

    /**
     * Only runs when both session and startup switches are Off. That matters because otherwise
     * initFirstSend and trackSessionStart already fetch policy. Fetches at most once per 86400000
     * ms of calculateRealTime. The new time is saved before fetching, so a fetch skipped for lack
     * of network still waits a full day.
     */
    private void checkFetchPolice() {
        if (this.mSessionSwitch == ReYunSDK.EventSwitch.Off && this.mStartUpSwitch == ReYunSDK.EventSwitch.Off) {
            long l2 = calculateRealTime();
            long l1 = getFetchPoliceTime(this.mContext);
            if (l2 - l1 >= 86400000L) {
                saveFetchTime(this.mContext, l2);
                fetchPolicyFromServer();
                fetchTimeFromServer();
            }
        }
    }

    /**
     * Guarantees the work executor, tracker and device-info holder exist before a task is queued.
     * The HTTP executor is handled separately by getHttpHandler.
     */
    private void checkInitNull() {
        if (this.mSingalTaskExeService == null)
            this.mSingalTaskExeService = Executors.newSingleThreadExecutor();
        if (this.mPointTacker == null)
            this.mPointTacker = PointTrackerFactory.getDefaultPointTracker(this);
        if (this.mDeviceInfo == null)
            this.mDeviceInfo = new BaseDeviceInfo();
    }

    static void clearPolicy() {
        sPolicy = 0;
    }

    static void clearSwitch() {
        sSwitch = 0;
    }

    /**
     * Sends a "fetchpolicy" request through the tracker, which getUploadUrl maps to the policy
     * endpoint. Without a network connection it returns without retrying.
     */
    private void fetchPolicyFromServer() {
        if (!AppLogger.isNetworkAvailable(this.mContext))
            return;
        this.mPointTacker.track("fetchpolicy", null);
    }

    private void fetchTimeFromServer() {
        if (!AppLogger.isNetworkAvailable(this.mContext))
            return;
        this.mPointTacker.track("fetchtime", null);
    }

    /**
     * Builds the "context" object shared by most events. As a side effect it sets mIsVistor: an
     * account that is null or "unknown" makes "isvistor" the string "true". IMEI, IMEI list, meids
     * and udid are added only when the id type is "imei". vaid and oaid fall back to "unknown".
     * provider_authority is added only when the remote provider is available.
     */
    private JSONObject getBaseContextData(long paramLong, String paramString1, String paramString2) throws JSONException {
        boolean bool;
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("deviceid", paramString1);
        jSONObject.put("deviceid_type", paramString2);
        jSONObject.put("timestamp", paramLong);
        if (this.mAccountId != null && !this.mAccountId.equals("unknown")) {
            bool = false;
        } else {
            bool = true;
        }
        this.mIsVistor = bool;
        jSONObject.put("isvistor", String.valueOf(bool));
        AppLogger.logDebug(StatsTag.TAG, "getBaseContextData timestamp:" + paramLong);
        AppLogger.logDebug(StatsTag.TAG, "accountId:" + this.mAccountId);
        jSONObject.put("channelid", AppLogger.isEmpty(this.mChannelId) ? "unknown" : this.mChannelId);
        jSONObject.put("version", this.mDeviceInfo.getVersionName());
        jSONObject.put("sdkversion", "");
        // paramString1 is reused below as a scratch variable, so after this point it no longer
        // holds the device id passed in.
        if ("imei".equals(paramString2)) {
            jSONObject.put("imei", this.mDeviceInfo.getNewImei());
            paramString1 = this.mDeviceInfo.getRemoteImeis();
            if (!TextUtils.isEmpty(paramString1))
                jSONObject.put("imeis", paramString1);
            if (!TextUtils.isEmpty(this.mDeviceInfo.getMeids()))
                jSONObject.put("meids", this.mDeviceInfo.getMeids());
            paramString1 = this.mDeviceInfo.getUdid();
            jSONObject.put("udid", TextUtils.isEmpty(paramString1) ? "unknown" : paramString1);
        }
        jSONObject.put("androidid", this.mDeviceInfo.getAndroidid());
        paramString2 = this.mDeviceInfo.getVaid();
        String str = "unknown";
        if (TextUtils.isEmpty(paramString2))
            paramString1 = "unknown";
        else
            paramString1 = paramString2;
        jSONObject.put("vaid", paramString1);
        paramString1 = this.mDeviceInfo.getOaid();
        if (TextUtils.isEmpty(paramString1))
            paramString1 = str;
        jSONObject.put("oaid", paramString1);
        boolean bool1 = this.mDeviceInfo.getHasProvider();
        if (bool1)
            jSONObject.put("provider_authority", this.mDeviceInfo.getProviderAuthority());
        jSONObject.put("has_provider", bool1);
        return jSONObject;
    }

    /**
     * "who" falls back to the device id when the account is null or "unknown". Callers read "when"
     * back and pass it into getBaseContextData, so the outer time and the context timestamp are
     * the same value.
     */
    private JSONObject getBaseJson(String paramString1, String paramString2, String paramString3) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("appid", this.mAppId);
        jSONObject.put("appkey", this.mAppKey);
        jSONObject.put("who", (paramString1 == null || paramString1.equals("unknown")) ? paramString3 : paramString1);
        jSONObject.put("what", paramString2);
        jSONObject.put("when", calculateRealTime());
        return jSONObject;
    }

    /**
     * A null context yields 0, so the 24-hour comparison in checkFetchPolice passes and the fetch
     * is attempted.
     */
    private long getFetchPoliceTime(Context paramContext) {
        if (paramContext == null)
            return 0L;
        return paramContext.getSharedPreferences("reyun", 0).getLong("fetch_time", 0L);
    }

    /**
     * Falls back to "imei" when no type has been stored yet.
     */
    public static String getIdType(Context paramContext) {
        String str1 = paramContext.getSharedPreferences("reyun", 0).getString("p_did_type", "imei");
        String str2 = "";
        AppLogger.logDebug(str2, "getIdType idType:" + str1);
        return str1;
    }

    /**
     * Lazy singleton guarded by the class lock, so concurrent first calls share one instance.
     */
    public static ReYunSDKManager getInstance() {
        synchronized (ReYunSDKManager.class) {
            if (mInstance == null)
                mInstance = new ReYunSDKManager();
            return mInstance;
        }
    }

    /**
     * True if any bit of the mask is set. Trace: sPolicy 2 and mask 62 give 2 & 62 = 2, so true;
     * sPolicy 64 and mask 62 give 0, so false.
     */
    public static boolean hasPolicy(int paramInt) {
        if (sSendBySelf && 2 == paramInt)
            return true;
        return ((paramInt & sPolicy) != 0);
    }

    static boolean hasSwitch(int paramInt) {
        if (sSendBySelf && 1 == paramInt)
            return true;
        return ((paramInt & sSwitch) != 0);
    }

    /**
     * First-start sequence on the work thread. Time and policy fetches go to the HTTP executor.
     * Then, in order: a startup event, checkSessionTime to close any session left from the last
     * run, and the at-most-daily device profile.
     */
    private void initFirstSend(final String activityName) {
        getHttpHandler().execute(new Runnable() {
                    @Override
                    public void run() {
                        ReYunSDKManager.this.fetchTimeFromServer();
                        ReYunSDKManager.this.fetchPolicyFromServer();
                    }
                });
        trackStartup(activityName);
        checkSessionTime();
        setAccountId();
    }

    /**
     * A null name counts as illegal, as does any name equal to an EventName constant. Interface
     * constants are public static fields, so getFields finds them and get(null) reads them without
     * an instance.
     */
    private boolean isIllegalEventName(String paramString) {
        if (paramString == null)
            return true;
        if (IsIllegalCharInString(paramString))
            return true;
        // Names reserved for built-in events are not allowed
        Field[] arrayOfField = EventName.class.getFields();
        for (Field field : arrayOfField) {
            try {
                if (paramString.equals(field.get(null)))
                    return true;
            } catch (IllegalArgumentException iie) {
                iie.printStackTrace();
            } catch (IllegalAccessException iae) {
                iae.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Loads the static masks and batch settings. Defaults: batch count 10000 and interval 21600
     * when nothing is stored. The id type is not read here; getIdType reads it directly when
     * needed.
     */
    public static void readPolicy(Context paramContext) {
        SharedPreferences sharedPreferences = paramContext.getSharedPreferences("reyun", 0);
        sPolicy = sharedPreferences.getInt("policy", 0);
        sSwitch = sharedPreferences.getInt("switch", 0);
        sPostBatchCount = sharedPreferences.getInt("p_count", 10000);
        sPostBatchInterval = sharedPreferences.getInt("p_time", 21600);
    }

    private void saveFetchTime(Context paramContext, long paramLong) {
        if (paramContext != null) {
            SharedPreferences.Editor editor = paramContext.getSharedPreferences("reyun", 0).edit();
            editor.putLong("fetch_time", paramLong);
            editor.commit();
        }
    }

    /**
     * Sends a device-profile event at most once per 86400000 ms of wall-clock time. The send time
     * is saved before collecting values. An exception while collecting is swallowed, and whatever
     * entries were already put are still sent by trackProfile. Trace: if getResolution throws, the
     * entries up to the board are sent without screen size, UI, ROM or internal fields.
     */
    private void setAccountId() {
        long l2 = System.currentTimeMillis();
        long l1 = readProfileTime(this.mContext);
        if (l2 - l1 >= 86400000L) {
            storeSendProfileTime(this.mContext, l2);
            Map<String, Object> map = new HashMap<String, Object>();
            try {
                map.put("device_info_mac_address", AppUtil.getMacAddress(this.mContext));
                map.put("device_info_device_manutime", AppUtil.getDeviceManutime());
                map.put("device_info_os", AppUtil.getOs());
                map.put("device_info_os_version", AppUtil.getOsVersion());
                map.put("zone_info_country", AppUtil.getCountry(this.mContext));
                map.put("zone_info_time_zone", AppUtil.getTimeZone());
                map.put("zone_info_language", AppUtil.getLanguage());
                map.put("net_info_access_type", AppUtil.getAccessType(this.mContext));
                map.put("net_info_access_subtype", AppUtil.getSubAccessType(this.mContext));
                map.put("device_info_cpu", AppUtil.getCpu());
                map.put("device_info_device_board", AppUtil.getDeviceBoard());
                int[] arrayOfInt = AppUtil.getResolution(this.mContext);
                map.put("device_info_screenwidth", arrayOfInt[0]);
                map.put("device_info_screenheight", arrayOfInt[1]);
                map.put("device_info_ui_version", AppUtil.getUiVersion());
                map.put("device_info_rom_version", AppUtil.getRomVersion());
                map.put("device_info_device_internal", AppUtil.getDeviceInternal());
            } catch (Exception exception) {}
            trackProfile(map);
        }
    }

    /**
     * Static entry point: the domain is recomputed immediately only if the singleton exists.
     * Otherwise init picks up mCurrentEnvironment through its own switchEnvironment call.
     */
    static void setEnvironment(ReYunSDK.Environment paramEnvironment) {
        mCurrentEnvironment = paramEnvironment;
        ReYunSDKManager reYunSDKManager = mInstance;
        if (reYunSDKManager != null)
            reYunSDKManager.switchEnvironment();
    }

    /**
     * Writes both static masks, the batch settings and the id type in one commit, so a later
     * readPolicy restores the same state.
     */
    static void storePolicy(Context paramContext) {
        SharedPreferences.Editor editor = paramContext.getSharedPreferences("reyun", 0).edit();
        editor.putInt("policy", sPolicy);
        editor.putInt("switch", sSwitch);
        editor.putInt("p_count", sPostBatchCount);
        editor.putInt("p_time", sPostBatchInterval);
        editor.putString("p_did_type", mDeviceIdType);
        AppLogger.logDebug(StatsTag.TAG, "storePolicy mDeviceIdType:" + mDeviceIdType);
        editor.commit();
    }

    private void trackSettingEvent(String paramString1, String paramString2, String paramString3, Map<String, Object> paramMap, boolean paramBoolean, String paramString4, boolean paramBoolean1) {
        if (getContext() == null) {
            AppLogger.logError(StatsTag.TAG, "trackCustomEvent + [" + paramString1 + "] + Error: Null context! Did you call the method 'init'?");
            return;
        }
        if (!paramBoolean && isIllegalEventName(paramString1)) {
            AppLogger.logError(StatsTag.TAG, "Illegal event name [" + paramString1 + "], please try another name!");
            return;
        }
        if (!paramBoolean) {
            if (AppLogger.isEmpty(paramString2))
                paramString2 = "count";
            if (AppLogger.isEmpty(paramString3))
                paramString3 = "0";
            if (paramMap == null)
                paramMap = new HashMap<String, Object>();
            paramMap.put("type", paramString2);
            paramMap.put("value", paramString3);
        }
        try {
            if (this.mDeviceInfo == null)
                this.mDeviceInfo = new BaseDeviceInfo();
            paramString2 = this.mDeviceInfo.getNewDid();
            String str1 = this.mDeviceInfo.getDeviceIdType();
            JSONObject jSONObject1 = getBaseJson(paramString4, paramString1, paramString2);
            JSONObject jSONObject2 = getBaseContextData(jSONObject1.optLong("when"), paramString2, str1);
            if (paramMap != null) {
                for (String str : paramMap.keySet()) {
                    Object obj = paramMap.get(str);
                    if (str == null || obj == null) {
                        AppLogger.logError(StatsTag.TAG, "trackCustomEvent + [" + paramString1 + "] with null parameter:" + str + " " + obj);
                        continue;
                    }
                    if (isIllegalEventName(str)) {
                        AppLogger.logError(StatsTag.TAG, "Illegal event map key [" + str + "], please try another key!");
                        continue;
                    }
                    if ((obj instanceof String) && IsIllegalCharInString(obj.toString())) {
                        AppLogger.logError(StatsTag.TAG, "Illegal event map value [" + obj.toString() + "], please try another value!");
                        continue;
                    }
                    if (!"imei".equals(str) && !"deviceid".equals(str) && !"sdkversion".equals(str))
                        jSONObject2.put(str, obj);
                }
            }
            jSONObject1.put("context", jSONObject2);
            this.mPointTacker.track(paramString1, jSONObject1, paramBoolean1);
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
            return;
        }
    }

    boolean alreadyInstalled(Context paramContext) {
        return paramContext.getSharedPreferences("reyun", 0).getBoolean("installed", false);
    }

    /**
     * Projects a server time forward by elapsed realtime. Trace: server time 1,000,000 recorded at
     * elapsed 5,000, now elapsed 65,000, result 1,060,000. If either value is -1 both are reset
     * and the device clock is used. init sets only mServerTime, so a call made before
     * setElapsedRealtime clears it again.
     */
    long calculateRealTime() {
        if (this.mElapsedRealtime == -1L || this.mServerTime == -1L) {
            this.mElapsedRealtime = -1L;
            this.mServerTime = -1L;
            long l1 = System.currentTimeMillis();
            return l1;
        }
        long l2 = System.currentTimeMillis();
        AppLogger.logDebug(StatsTag.TAG, "calculateRealTime currentTimeMillis:" + l2);
        AppLogger.logDebug(StatsTag.TAG, "calculateRealTime mServerTime:" + this.mServerTime + ",mElapsedRealtime:" + this.mElapsedRealtime + ",SystemClock.elapsedRealtime():" + SystemClock.elapsedRealtime());
        return this.mServerTime + SystemClock.elapsedRealtime() - this.mElapsedRealtime;
    }

    /**
     * A null list disables nothing; otherwise matching is by exact event name.
     */
    boolean checkDisableEvent(String paramString) {
        return (this.mDisableEvents != null) ? this.mDisableEvents.contains(paramString) : false;
    }

    /**
     * With a stored session start it reports the previous session from that start to the stored
     * pause, then starts a new session now. With none stored it just records now as both start and
     * pause. Trace: stored start 10,000 and pause 70,000 at now 500,000 send a session of 10,000
     * to 70,000, then store 500,000 for both.
     */
    void checkSessionTime() {
        if (!isUpload())
            return;
        if (this.mSessionSwitch == ReYunSDK.EventSwitch.Off) {
            return;
        }
        long l2 = calculateRealTime();
        long l1 = getStoredPauseTime();
        if (getStoredSessionStartTime() != 0L) {
            trackSession(this.mAccountId, getStoredSessionStartTime(), l1);
            storedPauseTime(l2);
            storedSessionStartTime(l2);
            return;
        }
        storedSessionStartTime(l2);
        storedPauseTime(l2);
    }

    /**
     * Returns the real account when one is set; otherwise the current device id, so callers always
     * get some identity.
     */
    String getAccountId() {
        if (this.mDeviceInfo == null)
            this.mDeviceInfo = new BaseDeviceInfo();
        if (this.mAccountId != null && !this.mAccountId.equals("unknown"))
            return this.mAccountId;
        return this.mDeviceInfo.getNewDid();
    }

    String getAppKey() {
        return this.mAppKey;
    }

    public String getChannelId() {
        return this.mChannelId;
    }

    public Context getContext() {
        return this.mContext;
    }

    /**
     * Returns "" if reading the id throws.
     */
    String getDeviceId() {
        String str = "";
        try {
            if (this.mDeviceInfo == null)
                this.mDeviceInfo = new BaseDeviceInfo();
            str = this.mDeviceInfo.getNewDid();
            return str;
        } catch (Exception exception) {
            exception.printStackTrace();
            return str;
        }
    }

    List<String> getDisableEvents() {
        return this.mDisableEvents;
    }

    int getExpiredTime() {
        return this.mExpiredTime;
    }

    /**
     * Asks for GPS updates with a 60000 ms minimum interval and no minimum distance; the listener
     * stops them after the first fix. If the provider is disabled nothing is requested and the
     * callback is never invoked. Exceptions are caught and printed.
     */
    void getGpsLocation(Context paramContext, LocationCallback paramLocationCallback, boolean paramBoolean) {
        try {
            this.mGpsCallback = paramLocationCallback;
            this.mGpsAnalyze = paramBoolean;
            if (this.mLocationManager.isProviderEnabled("gps"))
                this.mLocationManager.requestLocationUpdates("gps", 60000L, 0.0F, this.mGpsLocationListener);
            return;
        } catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    /**
     * Created lazily, so fetches can be queued even before init's executors exist.
     */
    public ExecutorService getHttpHandler() {
        if (this.mHttpSingalTaskExeService == null)
            this.mHttpSingalTaskExeService = Executors.newSingleThreadExecutor();
        return this.mHttpSingalTaskExeService;
    }

    public boolean getIsMostEffort() {
        return this.mIsMostEffort;
    }

    /**
     * True only when the send-by value read from AppUtil at init is non-zero and switch bit 1 is
     * not set.
     */
    boolean getIsSendByNubia() {
        if (sSendBySelf)
            return false;
        return (this.mIsSendByNubia && !hasSwitch(1));
    }

    boolean getIsSystemUid() {
        return this.mIsSystemUid;
    }

    boolean getIsUseOnlyWifi() {
        return this.mIsUseOnlyWifi;
    }

    /**
     * Network-provider counterpart of getGpsLocation with the same 60000 ms interval, single-fix
     * behaviour, and silence when the provider is disabled.
     */
    void getNLPLocation(Context paramContext, LocationCallback paramLocationCallback, boolean paramBoolean) {
        try {
            this.mNetCallback = paramLocationCallback;
            this.mNetAnalyze = paramBoolean;
            if (this.mLocationManager.isProviderEnabled("network"))
                this.mLocationManager.requestLocationUpdates("network", 60000L, 0.0F, this.mNetLocationListener);
            return;
        } catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    /**
     * Calls Settings.System.getInt(ContentResolver, String) through reflection; it is static, so
     * the receiver passed to invoke is ignored. Only a stored value of 0 yields false. A missing
     * setting surfaces as InvocationTargetException, and that and any other reflection failure
     * yield true.
     */
    boolean getNubiaUserExperiencePlan() {
        boolean bool = true;
        try {
            Class<?> clazz = Class.forName("android.provider.Settings$System");
            Method method = clazz.getDeclaredMethod("getInt", new Class[] { ContentResolver.class, String.class });
            int i = ((Integer)method.invoke(clazz, new Object[] { this.mContext.getContentResolver(), "user_experience_plan" })).intValue();
            if (i == 0)
                bool = false;
            return bool;
        } catch (ClassNotFoundException classNotFoundException) {
            classNotFoundException.printStackTrace();
            return true;
        } catch (NoSuchMethodException noSuchMethodException) {
            noSuchMethodException.printStackTrace();
            return true;
        } catch (InvocationTargetException invocationTargetException) {
            invocationTargetException.printStackTrace();
            return true;
        } catch (IllegalAccessException illegalAccessException) {
            illegalAccessException.printStackTrace();
            return true;
        }
    }

    public String getOaid() {
        if (this.mDeviceInfo == null) {
            AppLogger.logDebug(StatsTag.TAG, "getOaid mDeviceInfo is null");
            return "";
        }
        return this.mDeviceInfo.getOaid();
    }

    public int getPostBatchCount() {
        return sPostBatchCount;
    }

    public int getPostBatchInterval() {
        return sPostBatchInterval;
    }

    boolean getPrivacy() {
        return this.mPrivacy;
    }

    int getRecordTrackCount() {
        return this.mContext.getSharedPreferences("reyun", 0).getInt("track_count", 0);
    }

    /**
     * A fixed limit of 2 retries; the delay below is 5 × 60 × 1000 = 300000 ms.
     */
    int getRetryCountLimit() {
        return 2;
    }

    long getRryDelay() {
        return 5L * 60 * 1000L;
    }

    boolean getSdkIsEncrypt() {
        return this.mIsEncrypt;
    }

    boolean getSdkIsUseNet() {
        return this.mIsUseNet;
    }

    public long getServerTime() {
        return this.mServerTime;
    }

    /**
     * 0 means no pause was recorded yet. trackSessionStart's 30-second test then always passes.
     */
    long getStoredPauseTime() {
        return this.mContext.getSharedPreferences("reyun", 0).getLong("pause_time", 0L);
    }

    /**
     * With no stored value it returns the current time, unlike the pause and start getters, which
     * return 0.
     */
    long getStoredResumeTime() {
        return this.mContext.getSharedPreferences("reyun", 0).getLong("resume_time", System.currentTimeMillis());
    }

    long getStoredSessionStartTime() {
        return this.mContext.getSharedPreferences("reyun", 0).getLong("session_start", 0L);
    }

    public String getUdid() {
        if (this.mDeviceInfo == null) {
            AppLogger.logDebug(StatsTag.TAG, "getUdid mDeviceInfo is null");
            return "";
        }
        return this.mDeviceInfo.getUdid();
    }

    boolean getUploadSwitch() {
        return this.mUploadSwitch;
    }

    /**
     * Maps the fetch-time, fetch-policy and white-check event names to their endpoints. Every
     * other event name goes to the upload endpoint on the current domain.
     */
    String getUploadUrl(String paramString) {
        String str = this.mCurrentDomain;
        if (paramString.equals("fetchtime"))
            return (new StringBuilder(String.valueOf(str))).append("/stat/fetch_sys_time.do").toString();
        if (paramString.equals("fetchpolicy"))
            return (new StringBuilder(String.valueOf(str))).append("/stat/fetch_report_policy.do").toString();
        if (paramString.equals("checkwhite"))
            return (new StringBuilder(String.valueOf(str))).append("/stat/check_white.do").toString();
        return (new StringBuilder(String.valueOf(str))).append("/stat/upload_data.do").toString();
    }

    public String getVaid() {
        if (this.mDeviceInfo == null) {
            AppLogger.logDebug(StatsTag.TAG, "getVaid mDeviceInfo is null");
            return "";
        }
        return this.mDeviceInfo.getVaid();
    }

    public ExecutorService getWorkHandler() {
        return this.mSingalTaskExeService;
    }

    public String getmDeviceIdType() {
        return this.mDeviceIdType;
    }

    /**
     * Convenience overload with both the session and startup switches On.
     */
    public void init(Context paramContext, String paramString1, String paramString2, String paramString3, String paramString4) {
        ReYunSDK.EventSwitch eventSwitch = ReYunSDK.EventSwitch.On;
        init(paramContext, paramString1, paramString2, paramString3, eventSwitch, eventSwitch, paramString4);
    }

    boolean isCcUpload() {
        return hasSwitch(4);
    }

    public boolean isDataEncrypt() {
        return false;
    }

    public boolean isInWhiteList() {
        return hasSwitch(1);
    }

    /**
     * Same 10000 threshold as the default batch count that readPolicy uses.
     */
    boolean isOutOfMaxCount(int paramInt) {
        return (paramInt >= 10000);
    }

    boolean isSdkUpload() {
        return hasSwitch(2);
    }

    boolean isStoredSessionStartTime() {
        return this.mContext.getSharedPreferences("reyun", 0).contains("session_start");
    }

    boolean isUpload() {
        return (this.mPrivacy && this.mUploadSwitch);
    }

    public boolean isVistor() {
        return this.mIsVistor;
    }

    /**
     * Caller parameters go in first, so a caller key such as "nonce" or "data" is replaced by the
     * fixed value added afterwards. Requires mDeviceInfo, so it must be called after init. nonce
     * and up_time make each request's checksum differ even for identical data.
     */
    String makeParams(HashMap<String, String> paramHashMap, String paramString) {
        NubiaAPIParams nubiaAPIParams = new NubiaAPIParams();
        if (paramHashMap != null) {
            Set<String> set = paramHashMap.keySet();
            Iterator<String> iterator = set.iterator();
            while (iterator.hasNext()) {
                String str1 = (String)iterator.next();
                nubiaAPIParams.AddParam(str1, (String)paramHashMap.get(str1));
            }
        }
        boolean bool = AppLogger.shouldCompress(paramString);
        nubiaAPIParams.AddParam("app_id", this.mAppKey);
        if (paramString != null) {
            try {
                if (bool)
                    AppLogger.logInfo(StatsTag.TAG, "Data before zip: \n" + paramString);
                String str2 = paramString;
                if (bool)
                    str2 = AppLogger.compress(paramString);
                nubiaAPIParams.AddParam("data", str2);
            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                unsupportedEncodingException.printStackTrace();
            } catch (IOException iOException) {
                iOException.printStackTrace();
            }
        }
        nubiaAPIParams.AddParam("device_id", this.mDeviceInfo.getApiDeviceId());
        if (hasPolicy(64))
            nubiaAPIParams.AddParam("is_debug", "1");
        nubiaAPIParams.AddParam("is_gzip", (bool) ? "1" : "0");
        nubiaAPIParams.AddParam("nonce", AppLogger.getNonce());
        nubiaAPIParams.AddParam("up_time", String.valueOf(System.currentTimeMillis()));
        nubiaAPIParams.AddParam("version", "");
        // The checksum covers all parameters added above, sorted by key
        nubiaAPIParams.AddParam("checksum", nubiaAPIParams.sortParamsAndSha1());
        return nubiaAPIParams.toString();
    }

    String readAccount(Context paramContext) {
        return paramContext.getSharedPreferences("reyun", 0).getString("accountId", "");
    }

    long readProfileTime(Context paramContext) {
        return paramContext.getSharedPreferences("reyun", 0).getLong("profile_time", 0L);
    }

    void release() {
        if (this.mPointTacker != null)
            this.mPointTacker.release();
    }

    void setDisableEvents(List<String> paramList) {
        this.mDisableEvents = paramList;
    }

    void setElapsedRealtime(long paramLong) {
        this.mElapsedRealtime = paramLong;
    }

    void setExpiredTime(int paramInt) {
        this.mExpiredTime = paramInt;
    }

    void setIsInternetApp(boolean paramBoolean) {
        this.mIsInternetApp = paramBoolean;
    }

    public void setIsMostEffort(boolean paramBoolean) {
        this.mIsMostEffort = paramBoolean;
    }

    void setIsSystemUid(boolean paramBoolean) {
        this.mIsSystemUid = paramBoolean;
    }

    void setIsUseOnlyWifi(boolean paramBoolean) {
        this.mIsUseOnlyWifi = paramBoolean;
    }

    public void setIsVistor(boolean paramBoolean) {
        this.mIsVistor = paramBoolean;
    }

    void setPostBatchCount(int paramInt) {
        sPostBatchCount = paramInt;
    }

    void setPostBatchInterval(int paramInt) {
        sPostBatchInterval = paramInt;
    }

    void setPrivacy(boolean paramBoolean) {
        this.mPrivacy = paramBoolean;
    }

    /**
     * commit writes synchronously, so the stored count is updated before this returns.
     */
    void setRecordTrackCount(int paramInt) {
        SharedPreferences.Editor editor = this.mContext.getSharedPreferences("reyun", 0).edit();
        editor.putInt("track_count", paramInt);
        editor.commit();
    }

    void setSdkIsEncrypt(boolean paramBoolean) {
        this.mIsEncrypt = paramBoolean;
    }

    void setSdkIsUseNet(boolean paramBoolean) {
        this.mIsUseNet = paramBoolean;
    }

    void setSendBySelf(boolean paramBoolean) {
        sSendBySelf = paramBoolean;
    }

    void setServerTime(long paramLong) {
        this.mServerTime = paramLong;
    }

    void setUploadSwitch(boolean paramBoolean) {
        this.mUploadSwitch = paramBoolean;
    }

    public void setmDeviceIdType(String paramString) {
        mDeviceIdType = paramString;
    }

    void storeAccount(Context paramContext) {
        SharedPreferences.Editor editor = paramContext.getSharedPreferences("reyun", 0).edit();
        editor.putString("accountId", this.mAccountId);
        editor.commit();
    }

    void storeSendProfileTime(Context paramContext, long paramLong) {
        SharedPreferences.Editor editor = paramContext.getSharedPreferences("reyun", 0).edit();
        editor.putLong("profile_time", paramLong);
        editor.commit();
    }

    void storedPauseTime(long paramLong) {
        SharedPreferences.Editor editor = this.mContext.getSharedPreferences("reyun", 0).edit();
        editor.putLong("pause_time", paramLong);
        editor.commit();
    }

    void storedSessionStartTime(long paramLong) {
        SharedPreferences.Editor editor = this.mContext.getSharedPreferences("reyun", 0).edit();
        editor.putLong("session_start", paramLong);
        editor.commit();
    }

    /**
     * Only Release uses a different domain, read from the "reyun.domain" system property with a
     * default. Dev, Debug, Test and any other value all end on the test domain; Debug reaches it
     * through the final assignment.
     */
    void switchEnvironment() {
        if (mCurrentEnvironment == ReYunSDK.Environment.Dev) {
            this.mCurrentDomain = "http://stats-test.example";
            return;
        }
        if (mCurrentEnvironment == ReYunSDK.Environment.Debug)
            this.mCurrentDomain = "http://stats-test.example";
        if (mCurrentEnvironment == ReYunSDK.Environment.Release) {
            this.mCurrentDomain = System.getProperty("reyun.domain", "https://stats.example");
            return;
        }
        if (mCurrentEnvironment == ReYunSDK.Environment.Test) {
            this.mCurrentDomain = "http://stats-test.example";
            return;
        }
        this.mCurrentDomain = "http://stats-test.example";
    }

    /**
     * Validates on the caller's thread but builds the event on the work executor. The account, the
     * daily policy check, the upload switch and the disabled-event list are all read when the task
     * runs, not when this is called.
     */
    void trackCustomEvent(final String paramString1, final String paramString2, final String paramString3, final Map<String, Object> paramMap) {
        if (!this.mIsInit) {
            AppLogger.logError(StatsTag.TAG, "trackCustomEvent Error: mIsInit false! Did you call the method 'init'?");
            return;
        }
        if (getContext() == null) {
            AppLogger.logError(StatsTag.TAG, "trackCustomEvent Error: Null context! Did you call the method 'init'?");
            return;
        }
        checkInitNull();
        this.mSingalTaskExeService.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ReYunSDKManager.this.checkFetchPolice();
                            if (!ReYunSDKManager.this.isUpload())
                                return;
                            if (ReYunSDKManager.this.checkDisableEvent(paramString1))
                                return;
                            ReYunSDKManager.this.trackCustomEvent(paramString1, paramString2, paramString3, paramMap, false, ReYunSDKManager.this.mAccountId, false);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Synchronous variant with an explicit account. There is no mIsInit check here; the private
     * overload checks only the context.
     */
    void trackCustomEvent(final String paramString1, final String paramString2, final String paramString3, final Map<String, Object> paramMap, final String accountId) {
        if (!isUpload())
            return;
        if (checkDisableEvent(paramString1))
            return;
        trackCustomEvent(paramString1, paramString2, paramString3, paramMap, false, accountId, false);
    }

    /**
     * Adds the device model, internal and ROM version to the map before tracking. The caller's map
     * object itself receives these keys, plus "type" and "value" from the private overload.
     */
    void trackEventByDefault(final String paramString1, final String paramString2, final String paramString3, final Map<String, Object> paramMap) {
        if (!this.mIsInit) {
            AppLogger.logError(StatsTag.TAG, "trackCustomEvent Error: mIsInit false! Did you call the method 'init'?");
            return;
        }
        if (getContext() == null) {
            AppLogger.logError(StatsTag.TAG, "trackCustomEvent Error: Null context! Did you call the method 'init'?");
            return;
        }
        checkInitNull();
        this.mSingalTaskExeService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!ReYunSDKManager.this.isUpload())
                        return;
                    if (ReYunSDKManager.this.checkDisableEvent(paramString1))
                        return;
                    Map<String, Object> extraMap = paramMap;
                    if (extraMap == null)
                        extraMap = new HashMap<String, Object>();
                    extraMap.put("devicetype", AppUtil.getDeviceModel());
                    extraMap.put("device_info_device_internal", AppUtil.getDeviceInternal());
                    extraMap.put("device_info_rom_version", AppUtil.getRomVersion());
                    ReYunSDKManager.this.trackCustomEvent(paramString1, paramString2, paramString3, extraMap, false, ReYunSDKManager.this.mAccountId, false);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the payload inline instead of through getBaseContextData: deviceid_type is fixed to
     * "vaid" and the IMEI, udid and oaid fields are left out. The event name is validated only
     * after the map has been filled, so a rejected name still leaves the added keys in the
     * caller's map.
     */
    void trackEventBySetting(final String paramString1, final String paramString2, final String paramString3, final Map<String, Object> paramMap) {
        if (!this.mIsInit) {
            AppLogger.logError(StatsTag.TAG, "trackCustomEvent Error: mIsInit false! Did you call the method 'init'?");
            return;
        }
        if (getContext() == null) {
            AppLogger.logError(StatsTag.TAG, "trackCustomEvent Error: Null context! Did you call the method 'init'?");
            return;
        }
        checkInitNull();
        this.mSingalTaskExeService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!ReYunSDKManager.this.isUpload())
                        return;
                    if (ReYunSDKManager.this.checkDisableEvent(paramString1))
                        return;
                    Map<String, Object> map = paramMap;
                    if (map == null)
                        map = new HashMap<String, Object>();
                    String type = AppLogger.isEmpty(paramString2) ? "count" : paramString2;
                    String value = AppLogger.isEmpty(paramString3) ? "0" : paramString3;
                    map.put("type", type);
                    map.put("value", value);
                    map.put("devicetype", AppUtil.getDeviceModel());
                    map.put("device_info_device_internal", AppUtil.getDeviceInternal());
                    map.put("device_info_rom_version", AppUtil.getRomVersion());
                    if (ReYunSDKManager.this.isIllegalEventName(paramString1)) {
                        AppLogger.logError(StatsTag.TAG, "Illegal event name [" + paramString1 + "], please try another name!");
                        return;
                    }
                    try {
                        if (mDeviceInfo == null)
                            mDeviceInfo = new BaseDeviceInfo();
                        // Events sent this way are keyed by the vaid instead of the configured device id
                        String str = mDeviceInfo.getVaid();
                        JSONObject jSONObject1 = getBaseJson(mAccountId, paramString1, str);
                        JSONObject jSONObject2 = new JSONObject();
                        jSONObject2.put("deviceid", str);
                        jSONObject2.put("deviceid_type", "vaid");
                        jSONObject2.put("timestamp", jSONObject1.optLong("when"));
                        boolean isVisitor;
                        if (mAccountId != null && !mAccountId.equals("unknown")) {
                            isVisitor = false;
                        } else {
                            isVisitor = true;
                        }
                        mIsVistor = isVisitor;
                        jSONObject2.put("isvistor", String.valueOf(isVisitor));
                        AppLogger.logDebug(StatsTag.TAG, "accountId:" + mAccountId);
                        jSONObject2.put("channelid", (AppLogger.isEmpty(mChannelId) ? "unknown" : mChannelId));
                        jSONObject2.put("version", mDeviceInfo.getVersionName());
                        jSONObject2.put("sdkversion", "");
                        String vaid = mDeviceInfo.getVaid();
                        jSONObject2.put("vaid", !TextUtils.isEmpty(vaid) ? vaid : "unknown");
                        boolean bool = mDeviceInfo.getHasProvider();
                        if (bool)
                            jSONObject2.put("provider_authority", mDeviceInfo.getProviderAuthority());
                        jSONObject2.put("has_provider", bool);
                        if (map != null) {
                            for (String str1 : map.keySet()) {
                                final Object obj = map.get(str1);
                                if (str1 == null || obj == null) {
                                    AppLogger.logError(StatsTag.TAG, "trackCustomEvent + [" + paramString1 + "] with null parameter:" + str1 + " " + obj);
                                    continue;
                                }
                                if (isIllegalEventName(str1)) {
                                    AppLogger.logError(StatsTag.TAG, "Illegal event map key [" + str1 + "], please try another key!");
                                    continue;
                                }
                                if ((obj instanceof String) && IsIllegalCharInString(obj.toString())) {
                                    AppLogger.logError(StatsTag.TAG, "Illegal event map value [" + obj.toString() + "], please try another value!");
                                    continue;
                                }
                                if (!"imei".equals(str1) && !"deviceid".equals(str1) && !"sdkversion".equals(str1))
                                    jSONObject2.put(str1, obj);
                            }
                        }
                        jSONObject1.put("context", jSONObject2);
                        mPointTacker.track(paramString1, jSONObject1, false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * Same as trackEventByDefault except that true is passed as the final flag to the tracker's
     * track call.
     */
    void trackEventByUgrent(final String paramString1, final String paramString2, final String paramString3, final Map<String, Object> paramMap) {
        if (!this.mIsInit) {
            AppLogger.logError(StatsTag.TAG, "trackCustomEvent Error: mIsInit false! Did you call the method 'init'?");
            return;
        }
        if (getContext() == null) {
            AppLogger.logError(StatsTag.TAG, "trackCustomEvent Error: Null context! Did you call the method 'init'?");
            return;
        }
        checkInitNull();
        this.mSingalTaskExeService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!ReYunSDKManager.this.isUpload())
                        return;
                    if (ReYunSDKManager.this.checkDisableEvent(paramString1))
                        return;
                    Map<String, Object> extraMap = paramMap;
                    if (extraMap == null)
                        extraMap = new HashMap<String, Object>();
                    extraMap.put("devicetype", AppUtil.getDeviceModel());
                    extraMap.put("device_info_device_internal", AppUtil.getDeviceInternal());
                    extraMap.put("device_info_rom_version", AppUtil.getRomVersion());
                    ReYunSDKManager.this.trackCustomEvent(paramString1, paramString2, paramString3, extraMap, false, ReYunSDKManager.this.mAccountId, true);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs on the caller's thread with no mIsInit check. An account that is null or empty becomes
     * "unknown", which getBaseJson treats as absent, so "who" becomes the device id.
     */
    void trackInstall() {
        if (!isUpload())
            return;
        if (this.mStartUpSwitch == ReYunSDK.EventSwitch.Off)
            return;
        if (getContext() == null) {
            AppLogger.logError(StatsTag.TAG, "trackInstall Error: Null context! Did you call the method 'init'?");
            return;
        }
        String str1;
        try {
            String msg = AppLogger.requireOrDefault(this.mAccountId, "unknown", "method trackInstall:param [accountId] is Null or empty!");
            if (this.mDeviceInfo == null)
                this.mDeviceInfo = new BaseDeviceInfo();
            // getNewDid must run before getDeviceIdType because it may rewrite the stored type to
            // "imei".
            str1 = this.mDeviceInfo.getNewDid();
            String str2 = this.mDeviceInfo.getDeviceIdType();
            JSONObject jSONObject2 = getBaseJson(msg, "install", str1);
            JSONObject jSONObject1 = getBaseContextData(jSONObject2.optLong("when"), str1, str2);
            jSONObject2.put("context", jSONObject1);
            this.mPointTacker.track("install", jSONObject2);
            return;
        } catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    /**
     * Returns before touching the account when uploads are off. Otherwise mAccountId is reassigned
     * from AppLogger.requireOrDefault with the current account as its second argument, before the
     * init check, so that assignment holds even if the method then returns early.
     */
    void trackLogin(String paramString) {
        if (!isUpload())
            return;
        this.mAccountId = AppLogger.requireOrDefault(paramString, this.mAccountId, "method trackLogin:param [accountId] is Null or empty!");
        if (!this.mIsInit) {
            AppLogger.logError(StatsTag.TAG, "trackLogin Error: mIsInit false! Did you call the method 'init'?");
            return;
        }
        if (getContext() == null) {
            AppLogger.logError(StatsTag.TAG, "trackLogin Error: Null context! Did you call the method 'init'?");
            return;
        }
        checkInitNull();
        this.mSingalTaskExeService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Persists the account first so that readAccount returns the logged-in id even
                    // if building the event fails.
                    ReYunSDKManager.this.storeAccount(ReYunSDKManager.this.mContext);
                    if (ReYunSDKManager.this.mDeviceInfo == null)
                        ReYunSDKManager.this.mDeviceInfo = new BaseDeviceInfo();
                    String str1 = ReYunSDKManager.this.mDeviceInfo.getNewDid();
                    String str2 = ReYunSDKManager.this.mDeviceInfo.getDeviceIdType();
                    JSONObject jSONObject2 = ReYunSDKManager.this.getBaseJson(ReYunSDKManager.this.mAccountId, "loggedin", str1);
                    JSONObject jSONObject1 = ReYunSDKManager.this.getBaseContextData(jSONObject2.optLong("when"), str1, str2);
                    jSONObject2.put("context", jSONObject1);
                    ReYunSDKManager.this.mPointTacker.track("loggedin", jSONObject2);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * The account is assigned before the emptiness test, so an empty argument still sets whatever
     * requireOrDefault returns, and then nothing is sent. The profile is built on the work
     * executor by the private trackProfile.
     */
    void trackProfile(String paramString, final Map<String, Object> paramMap) {
        this.mAccountId = AppLogger.requireOrDefault(paramString, "unknown", "Set accountId is null!");
        if (TextUtils.isEmpty(paramString))
            return;
        if (!this.mIsInit) {
            AppLogger.logError(StatsTag.TAG, "trackProfile Error: mIsInit false! Did you call the method 'init'?");
            return;
        }
        if (getContext() == null) {
            AppLogger.logError(StatsTag.TAG, "trackProfile Error: Null context! Did you call the method 'init'?");
            return;
        }
        checkInitNull();
        this.mSingalTaskExeService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ReYunSDKManager.this.trackProfile(paramMap);
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            }
        });
    }

    /**
     * Alternative initialisation for sending a profile. It marks the manager initialised, forces
     * the Release domain, adds policy bit 2 and persists it. The profile is sent only from the
     * analytics library's callback, so nothing is tracked until initialize reports its result,
     * whatever that result is.
     */
    void trackProfileSend(Context paramContext, String paramString1, String paramString2, String paramString3, String paramString4, final Map<String, Object> paramMap) {
        if (paramContext == null)
            throw new RuntimeException("context cannot be null");
        this.mIsInit = true;
        this.mSingalTaskExeService = Executors.newSingleThreadExecutor();
        this.mHttpSingalTaskExeService = Executors.newSingleThreadExecutor();
        this.mContext = paramContext;
        this.mAppKey = paramString1;
        this.mAppId = paramString2;
        this.mChannelId = AppLogger.requireOrDefault(paramString3, "unknown", "method init:param [channelId] is Null or empty!");
        this.mAccountId = AppLogger.requireOrDefault(paramString4, "unknown", "Set accountId is null!");
        this.mPointTacker = PointTrackerFactory.getDefaultPointTracker(this);
        this.mDeviceInfo = new BaseDeviceInfo();
        // setEnvironment reaches this object through the static mInstance, so the domain is set
        // here only when this manager is the singleton.
        setEnvironment(ReYunSDK.Environment.Release);
        this.mSingalTaskExeService.execute(new Runnable() {
            @Override
            public void run() {
                ReYunSDKManager.addPolicy(2);
                ReYunSDKManager.storePolicy(ReYunSDKManager.this.mContext);
                ReYunSDKManager.this.mIsSendByNubia = (AppUtil.getSendBy(ReYunSDKManager.this.mContext) != 0);
                NubiaAnalytic.initialize(ReYunSDKManager.this.mContext, ReYunSDKManager.this.mAppId, ReYunSDKManager.this.mAppKey, ReYunSDKManager.this.mChannelId, new WhiteSheetCallback() {
                    @Override
                    public void onResult(boolean param1Bool, String param1String) {
                        AppLogger.logInfo(StatsTag.TAG, "WhiteSheetCallback.onResult = " + param1Bool);
                        ReYunSDKManager.this.trackProfile(ReYunSDKManager.this.mAccountId, paramMap);
                    }
                }, false);
            }
        });
    }

    /**
     * The account is assigned even when uploads are off; the upload check happens later inside the
     * task.
     */
    void trackRegister(String paramString) {
        this.mAccountId = AppLogger.requireOrDefault(paramString, this.mAccountId, "method trackRegister:param [accountId] is Null or empty!");
        if (!this.mIsInit) {
            AppLogger.logError(StatsTag.TAG, "trackRegister Error: mIsInit false! Did you call the method 'init'?");
            return;
        }
        if (getContext() == null) {
            AppLogger.logError(StatsTag.TAG, "trackRegister Error: Null context! Did you call the method 'init'?");
            return;
        }
        checkInitNull();
        this.mSingalTaskExeService.execute(new Runnable() {
            @Override
            public void run() {
                if (!ReYunSDKManager.this.isUpload())
                    return;
                try {
                    if (ReYunSDKManager.this.mDeviceInfo == null)
                        ReYunSDKManager.this.mDeviceInfo = new BaseDeviceInfo();
                    String str1 = ReYunSDKManager.this.mDeviceInfo.getNewDid();
                    String str2 = ReYunSDKManager.this.mDeviceInfo.getDeviceIdType();
                    JSONObject jSONObject2 = ReYunSDKManager.this.getBaseJson(ReYunSDKManager.this.mAccountId, "register", str1);
                    JSONObject jSONObject1 = ReYunSDKManager.this.getBaseContextData(jSONObject2.optLong("when"), str1, str2);
                    jSONObject2.put("context", jSONObject1);
                    ReYunSDKManager.this.mPointTacker.track("register", jSONObject2);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * Overrides "when" with the session start. The context timestamp, start_time and end_time use
     * the given start and end rather than the current time. The duration comes from
     * AppLogger.calculateDuration of the two values.
     */
    public void trackSession(String paramString, long paramLong1, long paramLong2) {
        if (!isUpload())
            return;
        this.mAccountId = paramString;
        try {
            this.mSessionStartTime = paramLong1;
            if (this.mDeviceInfo == null)
                this.mDeviceInfo = new BaseDeviceInfo();
            paramString = this.mDeviceInfo.getNewDid();
            String str = this.mDeviceInfo.getDeviceIdType();
            JSONObject jSONObject2 = getBaseJson(this.mAccountId, "session", paramString);
            JSONObject jSONObject1 = getBaseContextData(paramLong1, paramString, str);
            jSONObject2.put("when", paramLong1);
            jSONObject1.put("devicebrand", this.mDeviceInfo.getDeviceBrand());
            jSONObject1.put("deviceversion", this.mDeviceInfo.getDeviceModel());
            jSONObject1.put("start_time", paramLong1);
            jSONObject1.put("end_time", paramLong2);
            jSONObject1.put("duration", AppLogger.calculateDuration(paramLong1, paramLong2));
            jSONObject2.put("context", jSONObject1);
            this.mPointTacker.track("session", jSONObject2);
            return;
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
            return;
        }
    }

    /**
     * Only records the pause time. The session event itself is sent later by trackSessionStart or
     * checkSessionTime, which use this pause as the session's end.
     */
    void trackSessionEnd(String paramString) {
        if (!this.mIsInit) {
            AppLogger.logError(StatsTag.TAG, "trackSessionEnd Error: mIsInit false! Did you call the method 'init'?");
            return;
        }
        if (getContext() == null) {
            AppLogger.logError(StatsTag.TAG, "trackSessionEnd Error: Null context! Did you call the method 'init'?");
            return;
        }
        checkInitNull();
        this.mSingalTaskExeService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!ReYunSDKManager.this.isUpload())
                        return;
                    if (ReYunSDKManager.this.mSessionSwitch == ReYunSDK.EventSwitch.Off)
                        return;
                    ReYunSDKManager.this.storedPauseTime(ReYunSDKManager.this.calculateRealTime());
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * On the first run after init it delegates to initFirstSend. Later it compares the current
     * time with the stored pause; a short gap leaves the stored start as is, so the session simply
     * continues. Trace: pause at 100,000 and resume at 125,000 give 25,000, so the session
     * continues; resuming at 140,000 gives 40,000 and sends a session ending at 100,000, with
     * 140,000 stored as the new start.
     */
    void trackSessionStart(final String activityName) {
        AppLogger.logError(StatsTag.TAG, "trackSessionStart sessionName:" + activityName + mIsInit + ",getContext():" + getContext());
        if (!this.mIsInit) {
            AppLogger.logError(StatsTag.TAG, "trackSessionStart Error: mIsInit false! Did you call the method 'init'?");
            return;
        }
        if (getContext() == null) {
            AppLogger.logError(StatsTag.TAG, "trackSessionStart Error: Null context! Did you call the method 'init'?");
            return;
        }
        checkInitNull();
        this.mSingalTaskExeService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    AppLogger.logError(StatsTag.TAG, "trackSessionStart isUpload:" + ReYunSDKManager.this.isUpload() + ",mIsfirst:" + ReYunSDKManager.this.mIsfirst);
                    if (!ReYunSDKManager.this.isUpload()) {
                        AppLogger.logError(StatsTag.TAG, "trackSessionStart Error: isUpload false! Did you open switch?");
                        return;
                    }
                    // The first-run path runs before the session-switch test; the switch is
                    // checked again inside checkSessionTime.
                    if (ReYunSDKManager.this.mIsfirst) {
                        ReYunSDKManager.this.mIsfirst = false;
                        ReYunSDKManager.this.initFirstSend(activityName);
                        return;
                    }
                    if (ReYunSDKManager.this.mSessionSwitch == ReYunSDK.EventSwitch.Off)
                        return;
                    long l2 = ReYunSDKManager.this.calculateRealTime();
                    long l1 = ReYunSDKManager.this.getStoredPauseTime();
                    // A pause of 30 seconds or more ends the previous session
                    if (l2 - l1 >= 30000L) {
                        ReYunSDKManager.this.getHttpHandler().execute(new Runnable() {
                            @Override
                            public void run() {
                                ReYunSDKManager.this.fetchPolicyFromServer();
                            }
                        });
                        ReYunSDKManager.this.trackStartup(activityName);
                        ReYunSDKManager.this.trackSession(ReYunSDKManager.this.mAccountId, ReYunSDKManager.this.getStoredSessionStartTime(), l1);
                        ReYunSDKManager.this.storedSessionStartTime(l2);
                        ReYunSDKManager.this.storedPauseTime(l2);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * Synchronous, so callers on the work thread keep the order startup, then session. The
     * activity name is added to the context only for this event.
     */
    public void trackStartup(String paramString) {
        AppLogger.logError(StatsTag.TAG, "trackStartup isUpload:" + isUpload() + ",mStartUpSwitch:" + this.mStartUpSwitch);
        if (!isUpload())
            return;
        if (this.mStartUpSwitch == ReYunSDK.EventSwitch.Off)
            return;
        if (getContext() == null) {
            AppLogger.logError(StatsTag.TAG, "trackStartup Error: Null context! Did you call the method 'init'?");
            return;
        }
        String str1;
        try {
            String msg = AppLogger.requireOrDefault(this.mAccountId, "unknown", "method trackStartup:param [accountId] is Null or empty!");
            if (this.mDeviceInfo == null)
                this.mDeviceInfo = new BaseDeviceInfo();
            str1 = this.mDeviceInfo.getNewDid();
            String str2 = this.mDeviceInfo.getDeviceIdType();
            JSONObject jSONObject2 = getBaseJson(msg, "startup", str1);
            JSONObject jSONObject1 = getBaseContextData(jSONObject2.optLong("when"), str1, str2);
            jSONObject1.put("activityname", paramString);
            jSONObject2.put("context", jSONObject1);
            this.mPointTacker.track("startup", jSONObject2);
            return;
        } catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    /**
     * Assigns all fields synchronously and sets mIsInit last, after the tracker, device holder and
     * location services exist. Policy reading and library setup are left to the work executor.
     * Anything that must influence that task, such as setIsInternetApp or setIsSystemUid, has to
     * be set before this call.
     */
    void init(Context paramContext, String paramString1, String paramString2, String paramString3, ReYunSDK.EventSwitch paramEventSwitch1, ReYunSDK.EventSwitch paramEventSwitch2, String paramString4) {
        if (paramContext == null)
            throw new RuntimeException("context cannot be null");
        this.mSessionSwitch = paramEventSwitch1;
        this.mStartUpSwitch = paramEventSwitch2;
        this.mIsfirst = true;
        this.mSingalTaskExeService = Executors.newSingleThreadExecutor();
        this.mHttpSingalTaskExeService = Executors.newSingleThreadExecutor();
        this.mContext = paramContext;
        this.mAppKey = paramString1;
        this.mAppId = paramString2;
        this.mChannelId = AppLogger.requireOrDefault(paramString3, "unknown", "method init:param [channelId] is Null or empty!");
        this.mAccountId = AppLogger.requireOrDefault(paramString4, "unknown", "Set accountId is null!");
        // Only the server time is set here; calculateRealTime ignores it until setElapsedRealtime
        // supplies the matching reading.
        this.mServerTime = System.currentTimeMillis();
        switchEnvironment();
        this.mPointTacker = PointTrackerFactory.getDefaultPointTracker(this);
        this.mDeviceInfo = new BaseDeviceInfo();
        this.mLocationManager = (LocationManager)this.mContext.getSystemService(Context.LOCATION_SERVICE);
        this.mGeocoder = new Geocoder(this.mContext);
        this.mIsInit = true;
        this.mSingalTaskExeService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ReYunSDKManager.readPolicy(ReYunSDKManager.this.mContext);
                    // Keeps a stored policy only if it has at least one of the bits in 62 (2, 4,
                    // 8, 16, 32). Trace: a stored value of 64 alone gives 64 & 62 = 0, so it is
                    // replaced by just 2 and saved.
                    if (!ReYunSDKManager.hasPolicy(62)) {
                        ReYunSDKManager.clearPolicy();
                        ReYunSDKManager.addPolicy(2);
                        ReYunSDKManager.storePolicy(ReYunSDKManager.this.mContext);
                    }
                    // Switch bit 1 is added in memory only; it reaches preferences only through a
                    // later storePolicy.
                    if (ReYunSDKManager.this.mIsInternetApp)
                        ReYunSDKManager.addSwitch(1);
                    ReYunSDKManager.this.mIsSendByNubia = (AppUtil.getSendBy(ReYunSDKManager.this.mContext) != 0);
                    ReYunSDKManager.this.checkFetchPolice();
                    NubiaAnalytic.initialize(ReYunSDKManager.this.mContext, ReYunSDKManager.this.mAppId, ReYunSDKManager.this.mAppKey, ReYunSDKManager.this.mChannelId, new WhiteSheetCallback() {
                        @Override
                        public void onResult(boolean param1Bool, String param1String) {
                            AppLogger.logInfo(StatsTag.TAG, "WhiteSheetCallback.onResult = " + param1Bool);
                        }
                    }, ReYunSDKManager.this.mIsSystemUid);
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            }
        });
    }

    /**
     * Core builder behind every custom and profile event. When paramBoolean1 is true it skips the
     * name check and the type/value defaults, which lets the profile path use the reserved name
     * "profile". Map entries with a null key or value, a reserved key or an illegal string value
     * are logged and skipped. Keys imei, deviceid and sdkversion are never copied; any other key
     * can overwrite a context field such as "vaid" or "channelid".
     */
    private void trackCustomEvent(String paramString1, String paramString2, String paramString3, Map<String, Object> paramMap, boolean paramBoolean1, String paramString4, boolean paramBoolean2) {
        if (getContext() == null) {
            AppLogger.logError(StatsTag.TAG, "trackCustomEvent + [" + paramString1 + "] + Error: Null context! Did you call the method 'init'?");
            return;
        }
        if (!paramBoolean1 && isIllegalEventName(paramString1)) {
            AppLogger.logError(StatsTag.TAG, "Illegal event name [" + paramString1 + "], please try another name!");
            return;
        }
        // Defaults type "count" and value "0" are written into the caller's map, or into a fresh
        // map when none was given.
        if (!paramBoolean1) {
            if (AppLogger.isEmpty(paramString2))
                paramString2 = "count";
            if (AppLogger.isEmpty(paramString3))
                paramString3 = "0";
            if (paramMap == null)
                paramMap = new HashMap<String, Object>();
            paramMap.put("type", paramString2);
            paramMap.put("value", paramString3);
        }
        try {
            if (this.mDeviceInfo == null)
                this.mDeviceInfo = new BaseDeviceInfo();
            paramString2 = this.mDeviceInfo.getNewDid();
            String str1 = this.mDeviceInfo.getDeviceIdType();
            JSONObject jSONObject1 = getBaseJson(paramString4, paramString1, paramString2);
            JSONObject jSONObject2 = getBaseContextData(jSONObject1.optLong("when"), paramString2, str1);
            if (paramMap != null) {
                for (String str : paramMap.keySet()) {
                    Object obj = paramMap.get(str);
                    if (str == null || obj == null) {
                        AppLogger.logError(StatsTag.TAG, "trackCustomEvent + [" + paramString1 + "] with null parameter:" + str + " " + obj);
                        continue;
                    }
                    if (isIllegalEventName(str)) {
                        AppLogger.logError(StatsTag.TAG, "Illegal event map key [" + str + "], please try another key!");
                        continue;
                    }
                    if ((obj instanceof String) && IsIllegalCharInString(obj.toString())) {
                        AppLogger.logError(StatsTag.TAG, "Illegal event map value [" + obj.toString() + "], please try another value!");
                        continue;
                    }
                    if (!"imei".equals(str) && !"deviceid".equals(str) && !"sdkversion".equals(str))
                        jSONObject2.put(str, obj);
                }
            }
            jSONObject1.put("context", jSONObject2);
            this.mPointTacker.track(paramString1, jSONObject1, paramBoolean2);
            return;
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
            return;
        }
    }

    /**
     * Saves the account, then adds brand, model and manufacturer to the map, so the map passed by
     * setAccountId also gets these keys. It is sent as "profile" with the bypass flag because that
     * name is reserved.
     */
    private void trackProfile(Map<String, Object> paramMap) {
        if (!isUpload())
            return;
        storeAccount(this.mContext);
        String str3 = android.os.Build.MODEL;
        String str1 = android.os.Build.MANUFACTURER;
        String str2 = android.os.Build.BRAND;
        if (paramMap == null)
            paramMap = new HashMap<String, Object>();
        paramMap.put("device_info_device_brand", str2);
        paramMap.put("device_info_model", str3);
        paramMap.put("device_info_device_manufacturer", str1);
        trackCustomEvent("profile", null, null, paramMap, true, this.mAccountId, false);
    }
}
