/*
 * Records analytics events and moves them either to an HTTP upload endpoint or to an alternate
 * sender, steered by a policy fetched from the server. Data events enter through track: they are
 * stored in the local event database and policy bits then decide whether to upload, or, when
 * getIsSendByNubia is on, they are sent at once together with stored leftovers. Control words
 * passed to the same track method start policy and time fetches, or queue uploads in chunks of 500
 * rows on the HTTP handler. The policy response rebuilds the static policy and switch bits in
 * ReYunSDKManager and reschedules the periodic upload timer. State shared across calls includes
 * the "ds" and "ry" SharedPreferences files, the audit table and an in-flight flag for uploads
 * read from a content provider.
 */
package com.dradaria.reyun.sdk;

import android.annotation.SuppressLint;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import cn.dradaria.analytic.sdk.NubiaAnalytic;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import crypto.AesUtil;
import stats.store.AppLogger;
import stats.store.EventDatabase;
import stats.store.LogTag;

/**
 * Lint API checks are silenced for the whole class; the provider code below guards the calls that
 * need API 17 and 24 with Build.VERSION.SDK_INT checks instead.
 */
@SuppressLint("NewApi")
public class ReYunPointTracker implements IPointTracker {
    /**
     * The log tag is the simple name of ReYunSDK, not of this class, so messages logged here
     * appear under that name.
     */
    private static final String TAG = ReYunSDK.class.getSimpleName();
    // track 计数
    private AtomicInteger mTrackCounter;

    /**
     * Owning manager; it supplies the context, the work and HTTP handlers, the settings and the
     * upload URLs that every method here reads.
     */
    private ReYunSDKManager mSdk;

    /**
     * Periodic upload timer, created only while the interval policy bit is set, replaced on each
     * policy result and cancelled by release.
     */
    private Timer mUploadTimer;

    /**
     * Cached results of the two AES capability checks; -1 means not yet checked, so each check
     * runs at most once per tracker.
     */
    private int mCanAesToTraffic = -1;

    private int mCanAesToPush = -1;

    /**
     * Lazily fills both cached flags on first use and returns true when either check returned 1;
     * any other value counts as not capable. Later calls reuse the cached values without checking
     * again.
     */
    private boolean canAes() {
        if (-1 == mCanAesToPush) {
            mCanAesToPush = AppLogger.checkAesToPush(mSdk.getContext());
        }
        if (-1 == mCanAesToTraffic) {
            mCanAesToTraffic = AppLogger.checkAesToTraffic(mSdk.getContext());
        }
        return mCanAesToPush == 1 || mCanAesToTraffic == 1;
    }

    private long mMostEffortTime = 0; // 最多努力递交尝试频率控制

    private String mUrgentProvider = "content://cn.dradaria.trafficpush/reportinfo"; // 紧急上报提供商url
    /**
     * Set when an urgent upload starts and cleared by its listener, or right away when no rows are
     * found; while it is set, postUgrentToReYun does nothing.
     */
    private boolean mIsSendingUrgent = false;// 正在重置发送
    /**
     * Start time in milliseconds of the last urgent attempt; the next attempt needs more than
     * 60000 ms since this value.
     */
    private long mSendUrgentTime = 0;// 重置发送间隔计时

    /**
     * The counter starts at zero and is replaced by the persisted track count once the task on the
     * work handler runs.
     */
    ReYunPointTracker(ReYunSDKManager sdk) {
        mSdk = sdk;
        mTrackCounter = new AtomicInteger(0);
        mSdk.getWorkHandler().execute(new Runnable() {

            @Override
            public void run() {
                // 这里将异步获取track事件总数
                mTrackCounter.set(mSdk.getRecordTrackCount());
                // Clearing the "ds" status file here discards any per-row status entries left over
                // from an earlier process.
                clearDataStatus();
            }
        });
    }

    // 清空数据状态记录
    void clearDataStatus() {
        // Removes every key in the "ds" file; commit writes synchronously, and any exception is
        // printed and swallowed so the constructor's task still finishes.
        try {
            Context context = mSdk.getContext();
            SharedPreferences sp = context.getSharedPreferences("ds", Context.MODE_PRIVATE);
            SharedPreferences.Editor edt = sp.edit();
            edt.clear();
            edt.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes 0 for every id in data.idList in a single commit; both upload listeners call it on
     * failure, while removeDataStatus drops the same keys on success. An empty list still commits
     * an unchanged file.
     */
    public void setDataStatusToNormal(QueryData data) {
        Context context = mSdk.getContext();
        SharedPreferences sp = context.getSharedPreferences("ds", Context.MODE_PRIVATE);
        SharedPreferences.Editor edt = sp.edit();
        List<String> list = data.idList;
        for (String id : list) {
            edt.putInt(id, 0);
        }
        edt.commit();
    }

    /**
     * Drops the "ds" keys of the given ids in one commit; called only from the success callbacks
     * of the two upload listeners.
     */
    private void removeDataStatus(QueryData data) {
        Context context = mSdk.getContext();
        SharedPreferences sp = context.getSharedPreferences("ds", Context.MODE_PRIVATE);
        SharedPreferences.Editor edt = sp.edit();
        List<String> list = data.idList;
        for (String id : list) {
            edt.remove(id);
        }
        edt.commit();
    }

    /**
     * Cancels the periodic upload and clears the field so the next scheduleTaskByPolicy builds a
     * fresh Timer; a second call does nothing because of the null check.
     */
    @Override
    public void release() {
        if (null != mUploadTimer) {
            mUploadTimer.cancel();
            mUploadTimer = null;
        }
    }

    /**
     * Shortcut that treats the event as a regular event, not a game-info event.
     */
    @Override
    public void track(String event, JSONObject json) {
        track(event, json, false);
    }

    @Override
    public void track(String event, JSONObject json, boolean isGameInfoEvent) {
        AppLogger.debug(LogTag.TAG, "track event:" + event);
        if (event == "fetchpolicy") {
            fetchPolicy();
        } else if (event == "fetchtime") {
            fetchTime();
        } else if (event == "batch") {
            AppLogger.debug(LogTag.TAG, "trackRun UPLOAD_BATCH mSdk.getIsSendByNubia():" + mSdk.getIsSendByNubia());
            if (!mSdk.getIsSendByNubia()) {
                // batch: uploads all stored rows with no count threshold.
                postBatch(false, false);
            }
        } else if (event == "batchwithlimit") {
            if (!mSdk.getIsSendByNubia()) {
                // batchwithlimit: isRunBatch is true, so sendReyundata waits for postBatchCount
                // rows and a 60 s gap since the last batch post.
                postBatch(false, true);
            }
        } else if (event == "batchwhenquit") {
            if (!mSdk.getIsSendByNubia()) {
                // batchwhenquit: isQuit is true, so the manager is released once the upload
                // succeeds.
                postBatch(true, false);
            }
        } else {
            AppLogger.debug(LogTag.TAG, "track event:" + event + ",mSdk.getIsSendByNubia():" + mSdk.getIsSendByNubia());
            if (mSdk.getIsSendByNubia()) {
                trackAuditData(event, json, isGameInfoEvent);
            } else {
                trackRun(event, json);
                // The count rises even when the wifi-only gate stopped the upload, because
                // trackRun has already stored the row by then.
                mSdk.setRecordTrackCount(mTrackCounter.incrementAndGet());
            }
        }
    }

    /**
     * Sends the new event plus up to 100 stored rows one at a time through the alternate sender.
     * With encryption on, the AES output bytes become a String through ISO-8859-1, which maps each
     * byte to exactly one char so the bytes survive unchanged. Stored rows are deleted in the same
     * open/close block that reads them, before any send happens.
     */
    private void trackAuditData(String event, JSONObject json, boolean isGameInfoEvent) {
        try {
            boolean encrypt = mSdk.getSdkIsEncrypt();
            List<String> list = new ArrayList<String>();
            if (encrypt) {
                String aesKey = getAesKey();
                byte[] aesChars = AesUtil.encrypt(json.toString(), aesKey);
                String aesRet = new String(aesChars, "iso-8859-1");
                list.add(aesRet);
            } else {
                list.add(json.toString());
            }

            QueryData data = null;
            try {
                EventDatabase eventDatabase = EventDatabase.getInstance(mSdk.getContext());
                eventDatabase.openDatabase();
                // Reads at most 100 rows; a database exception leaves data null, so only the new
                // event is sent.
                data = eventDatabase.queryGames(100, true);
                if (null != data) {
                    if (null != data.idList && data.idList.size() > 0) {
                        int count = data.idList.size();
                        for (int i = 0; i < count; ++i) {
                            eventDatabase.deleteGame(data.idList.get(i));
                        }
                    }
                }
                eventDatabase.closeDatabase();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (null != data && null != data.dataList && data.dataList.size() > 0) {
                list.addAll(data.dataList);
            }
            int count = list.size();
            List<String> dataList = null;
            // Each item goes out in its own one-element list, e.g. one new event plus 3 stored
            // rows gives 4 sendData calls.
            for (int i = 0; i < count; ++i) {
                dataList = new ArrayList<String>();
                dataList.add(list.get(i));
                NubiaAnalytic.sendData(mSdk.getContext(), dataList, isGameInfoEvent);
                // A 2 ms pause follows every send after the first, spacing out consecutive calls.
                if (i > 0) {
                    try {
                        Thread.sleep(2);
                    } catch (Exception e) {
                    }
                }
            }
            // checkAuditSend emits stored audits under the name "audit"; skipping that name keeps
            // those emissions from creating new audit records or starting another audit check.
            if (!"audit".equals(event)) {
                addAuditRecord(event);
                checkAuditSend();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 上报用户任务
    private void trackRun(final String event, final JSONObject json) {
        // The event is persisted first and the upload decision comes afterwards, so it survives
        // even when the upload is blocked. Plain JSON is stored as UTF-8 bytes; with encryption
        // the raw AES bytes are stored, using the key cached on the manager.
        if (!mSdk.getSdkIsEncrypt()) {
            try {
                byte[] data = json.toString().getBytes("utf-8");
                AppLogger.saveEvent(mSdk.getContext(), event, data);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();

            }
        } else {
            String aesKey = getAesKey();
            byte[] aesChars = AesUtil.encrypt(json.toString(), aesKey);
            AppLogger.saveEvent(mSdk.getContext(), event, aesChars);
        }

        // The audit record is written whether or not an upload follows.
        addAuditRecord(event);
        // 如果不在wifi下，并且设置了只能在wifi模式下使用，则不发送
        if (ReYunSDKManager.hasPolicy(1) && !AppLogger.isWifiConnected(mSdk.getContext())
                && mSdk.getIsUseOnlyWifi()) {
            AppLogger.debug(LogTag.TAG, "trackRun ONLY_WIFI eventName:" + event);
            // Returning here skips every upload trigger; the stored row waits for a later batch or
            // timer run.
            return;
        }
        // Policy checks run in priority order: realtime wins over batch, and the startup rule
        // applies only when neither quit nor interval is set. For example, with the batch and
        // startup bits both on, a "startup" event takes the batchwithlimit branch.
        if (ReYunSDKManager.hasPolicy(2)) {
            // 上报策略里立即上报
            AppLogger.debug(LogTag.TAG, "trackRun UPLOAD_IMMEDIATELY eventName:" + event);
            // Under realtime, the install event is stored but does not trigger an immediate
            // upload.
            if (event != "install") {
                track("batch", null);
            }
        } else if (ReYunSDKManager.hasPolicy(8)) {
            // 上报策略里批量上报策略
            AppLogger.debug(LogTag.TAG, "trackRun UPLOAD_BATCH:");
            track("batchwithlimit", null);
        } else if (!ReYunSDKManager.hasPolicy(32) && !ReYunSDKManager.hasPolicy(16)
                && event == "startup" && ReYunSDKManager.hasPolicy(4)) {
            // 上报策略里启动上报策略
            AppLogger.debug(LogTag.TAG, "trackRun UPLOAD_WHEN_STARTUP eventName:" + event);
            // The startup rule also requires the event name to be "startup", so other events under
            // this policy wait for a later trigger.
            track("batch", null);
        }
    }

    /**
     * Counts stored rows and queues one sendReyundata task per 500 rows, rounding up: a total of
     * 1201 gives 2 full chunks and a remainder of 201, so 3 tasks. Zero rows queue nothing. Each
     * task queries the database again when it runs, so tasks do not own fixed row ranges.
     */
    private void postBatch(boolean isQuit, boolean isRunBatch) {
        EventDatabase eventDatabase = EventDatabase.getInstance(mSdk.getContext());

        eventDatabase.openDatabase();
        int total = eventDatabase.countGames();
        eventDatabase.closeDatabase();

        int times = total / 500;
        int mod = total % 500;

        if (mod > 0) {
            times++;
        }

        for (int i = 0; i < times; i++) {
            sendReyundata(isQuit, isRunBatch);
        }
    }

    /**
     * Sends this app's key as a one-object JSON array under app_info; the result lands in
     * mPolicyResponseHandler, which rebuilds the policy bits and the timer. Does nothing while
     * networking is turned off.
     */
    private void fetchPolicy() {
        if (!ReYunSDKManager.getInstance().getSdkIsUseNet()) {
            return;
        }
        HashMap<String, String> paramApps = new HashMap<String, String>();
        try {
            JSONArray appArr = new JSONArray();

            JSONObject json = new JSONObject();
            // 当前APP的 APP key
            json.put("app_key", mSdk.getAppKey());
            AppLogger.error(TAG, "fetch policy app_key=" + json.optString("app_key"));

            appArr.put(json);
            paramApps.put("app_info", appArr.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ReYunHttp.postJson(mSdk.getContext(), mSdk.getUploadUrl("fetchpolicy"),
                mSdk.makeParams(paramApps, null), mPolicyResponseHandler, 0);
        // Persists the expiry value the manager holds at call time; a successful policy response
        // changes it through setExpiredTime.
        AppLogger.saveExpiredTime(mSdk.getContext(), mSdk.getExpiredTime());
    }

    /**
     * Stores the server clock together with the elapsedRealtime reading taken right after it, as a
     * pair on the manager.
     */
    private ReYunHttp.IReYunHttpListener mTimeResponseHandler = new ReYunHttp.IReYunHttpListener() {

        @Override
        public void onFailure(Throwable error, String responseBody) {
            AppLogger.error(TAG, "mTimeResponseHandler.onFailure\n" + "exception=["
                    + error.getMessage() + "]\n" + "responseBody=" + responseBody);
        }

        @Override
        public void onSuccess(int statusCode, JSONObject response) {
            AppLogger.info(TAG, "@[^_^]@ mTimeResponseHandler.onSuccess\n" + "responseBody=["
                    + response.toString() + "]");
            JSONObject data = response.optJSONObject("data");
            long currentTime = System.currentTimeMillis();
            Long serverTime = Long.valueOf(currentTime);
            if (data != null) {
                // sysTime is multiplied by 1000, e.g. 1000 becomes 1000000; a missing or zero
                // value falls back to the local clock, as does a response with no data object.
                serverTime = data.optLong("sysTime");
                if (0 != serverTime.longValue()) {
                    serverTime = Long.valueOf(serverTime.longValue() * 1000);
                } else {
                    serverTime = currentTime;
                }
            }
            mSdk.setServerTime(serverTime);
            mSdk.setElapsedRealtime(SystemClock.elapsedRealtime());
        }
    };

    private ReYunHttp.IReYunHttpListener mPolicyResponseHandler = new ReYunHttp.IReYunHttpListener() {

        @Override
        public void onFailure(Throwable error, String responseBody) {
            AppLogger.error(TAG, "mPolicyResponseHandler.onFailure\n" + "exception=["
                    + error.getMessage() + "]\n" + "responseBody=" + responseBody);
            // On failure the timer is rebuilt from whatever policy bits are already set.
            scheduleTaskByPolicy();
        }

        @Override
        public void onSuccess(int statusCode, JSONObject response) {
            AppLogger.info(TAG, "@[^_^]@ mPolicyResponseHandler.onSuccess\n[" + response.toString()
                    + "]");

            // A missing data array makes data.length() throw; the generic catch swallows it and
            // scheduling below still runs.
            JSONArray data = response.optJSONArray("data");
            try {
                int arrLen = data.length();
                for (int i = 0; i < arrLen; ++i) {
                    JSONObject item = data.getJSONObject(i);
                    String appKey = item.optString("app_key");
                    // Only the first item whose app_key equals this app's key is applied; the
                    // break at the end of its block ends the loop.
                    if (appKey.equals(mSdk.getAppKey())) {
                        int expired = item.optInt("cache", 3);// 缓存天数
                        // cache is given in days and stored in seconds: the default of 3 gives
                        // 3*24*3600 = 259200.
                        mSdk.setExpiredTime(expired * 24 * 3600);
                        // Policy and switch bits are cleared before the rebuild, so keys missing
                        // from this response switch off. Whitelist defaults to off, while
                        // sdk_upload, cc_upload and audit default to on.
                        ReYunSDKManager.clearPolicy();
                        ReYunSDKManager.clearSwitch();
                        if (item.optBoolean("whitelist", false)) {
                            ReYunSDKManager.addSwitch(1);
                        }
                        if (item.optBoolean("sdk_upload", true)) {
                            ReYunSDKManager.addSwitch(2);
                        }
                        if (item.optBoolean("cc_upload", true)) {
                            ReYunSDKManager.addSwitch(4);
                        }
                        if (item.optBoolean("audit", true)) {
                            ReYunSDKManager.addSwitch(8);
                        }
                        // 总开关更新
                        updateSwitch();

                        JSONArray events = item
                                .optJSONArray("disable_events");
                        // The disabled-event list is replaced only when the key is present;
                        // entries with an empty name are dropped.
                        if (events != null) {
                            List<String> ets = new ArrayList<String>();
                            String ev;
                            for (int j = 0; j < events.length(); ++j) {
                                JSONObject evObj = events.getJSONObject(j);
                                ev = evObj.optString("name");
                                if(!TextUtils.isEmpty(ev)){
                                    ets.add(ev);
                                }

                            }
                            mSdk.setDisableEvents(ets);
                        }
                        // 设置策略
                        JSONArray policys = item
                                .optJSONArray("policys");
                        if (policys != null) {
                            int policyCount = policys.length();
                            for (int k = 0; k < policyCount; ++k) {
                                JSONObject policyItem = policys.getJSONObject(k);
                                String key = policyItem.optString("key");
                                if (key.equals("wifi")) {
                                    ReYunSDKManager.addPolicy(1);
                                } else if (key.equals("realtime")) {
                                    ReYunSDKManager.addPolicy(2);
                                } else if (key.equals("batch")) {
                                    ReYunSDKManager.addPolicy(8);
                                    // count defaults to 50 rows; this is the threshold
                                    // sendReyundata checks for batchwithlimit.
                                    mSdk.setPostBatchCount(policyItem.optInt("count", 50));
                                } else if (key.equals("startup")) {
                                    ReYunSDKManager.addPolicy(4);
                                } else if (key.equals("develop")) {
                                    ReYunSDKManager.addPolicy(64);
                                } else if (key.equals("interval")) {
                                    ReYunSDKManager.addPolicy(16);
                                    // time defaults to 90000; scheduleTaskByPolicy multiplies it
                                    // by 1000 when it sets the timer period.
                                    mSdk.setPostBatchInterval(policyItem.optInt("time",
                                            90000));
                                } else if (key.equals("quit")) {
                                    ReYunSDKManager.addPolicy(32);
                                }
                            }
                        }

                        // 62 is the sum of the bits set above for realtime (2), startup (4), batch
                        // (8), interval (16) and quit (32).
                        if(!ReYunSDKManager.hasPolicy(62)){//如果没有上传策略，则设置立即上传
                            ReYunSDKManager.addPolicy(2);
                        }

                        // deviceid defaults to "imei" when absent; storePolicy then saves the
                        // rebuilt bits through the context.
                        String deviceIdType = item.optString("deviceid", "imei");
                        mSdk.setmDeviceIdType(deviceIdType);
                        ReYunSDKManager.storePolicy(mSdk.getContext());

                        // 当已收到公钥信息值，保存此公钥版本号和公钥
                        int keyVersion = item.optInt("version");
                        // A version of 0 or a missing version skips key handling; the key and
                        // version are saved only when a version record exists and its first byte
                        // is 0.
                        if (keyVersion != 0) {
                            byte[] outData = AesUtil.loadVersionRecord(keyVersion);
                            if (outData != null && outData.length > 0) {
                                if (0 == outData[0]) {
                                    AesUtil.saveVersion(keyVersion);
                                    AesUtil.savePubKey(item.optString("pub_key"));
                                }
                            }
                        }
                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The timer is not scheduled while the alternate sender is on, because that path ships
            // data at track time.
            if (!mSdk.getIsSendByNubia()) {
                scheduleTaskByPolicy();
            }
        }
    };

    /**
     * Runs on the HTTP handler and returns early when uploads are switched off. It reads
     * postBatchCount rows for a limited batch and all rows otherwise, then applies the threshold:
     * with isRunBatch, postBatchCount 50 and 60 rows, it sends only if the last batch post was at
     * least 60000 ms ago, and with fewer than 50 rows it logs and stops. Without isRunBatch, any
     * non-empty result is sent.
     */
    private void sendReyundata(final boolean isQuit, final boolean isRunBatch) {
        AppLogger.debug(LogTag.TAG, "sendReyundata");
        mSdk.getHttpHandler().execute(new Runnable() {

            @Override
            public void run() {
                try {
                    if (!mSdk.isUpload()) {
                        AppLogger.debug(LogTag.TAG, "sendReyundata is upload false");
                        return;
                    }

                    EventDatabase eventDatabase = EventDatabase.getInstance(mSdk.getContext());

                    eventDatabase.openDatabase();
                    int postBatchCount = mSdk.getPostBatchCount();
                    QueryData data = eventDatabase.queryGames(isRunBatch ? postBatchCount : -1, false);

                    eventDatabase.closeDatabase();

                    if (null != data) {
                        if (null != data.idList && data.idList.size() != 0) {
                            // 批量上报时，数量达到且距上次批量上报超过一分钟才发送
                            if ((!isRunBatch || data.idList.size() >= mSdk.getPostBatchCount())
                                    && (!isRunBatch || data.idList.size() < mSdk.getPostBatchCount() || System
                                            .currentTimeMillis() - getPostBatchtTime(mSdk.getContext()) >= 60000)) {

                                // This path skips the network checks, deletes the rows right after
                                // handing them off, and releases the manager on quit.
                                if (mSdk.getIsSendByNubia()) {
                                    sendBatchToNubia(data);
                                    deleteRecordsByIds(data);
                                    checkAuditSend();
                                    if (isQuit) {
                                        mSdk.release();
                                    }
                                    return;
                                }

                                // && binds tighter than ||, so this stops either when the
                                // wifi-only rule blocks it or when no network is available at all;
                                // in both cases the rows stay stored.
                                if (ReYunSDKManager.hasPolicy(1)
                                        && !AppLogger.isWifiConnected(mSdk.getContext())
                                        && mSdk.getIsUseOnlyWifi()
                                        || !AppLogger.isNetworkAvailable(mSdk.getContext())) {
                                    return;
                                }

                                boolean isSplitData = false;

                                // A full upload is split when postBatchCount exceeds 500; the
                                // success listener then calls postBatch again for the rows that
                                // remain.
                                if (!isRunBatch && postBatchCount > 500) {
                                    isSplitData = true;
                                }

                                // Under the batch policy the limited read is replaced by a read of
                                // all rows, and the batch time is saved before posting, which
                                // starts the next 60 s window.
                                if (ReYunSDKManager.hasPolicy(8)) {
                                    eventDatabase.openDatabase();
                                    data = eventDatabase.queryGames(-1, false);
                                    eventDatabase.closeDatabase();
                                    savePostBatchtTime(mSdk.getContext());
                                }

                                postBatchToReYun(data, isQuit, isSplitData);

                                return;
                            }
                            AppLogger.info(TAG, "data.idList.size()=" + data.idList.size()
                                    + "   mSdk.getPostBatchCount()=" + mSdk.getPostBatchCount());
                            return;
                        }
                    }
                    AppLogger.info(TAG, "there is no more data need to send in batch runnable");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Last gates before the HTTP post: an empty list, canUploadNow and the net setting each stop
     * it and leave the rows stored. Rows are deleted only in the listener's onSuccess, and a
     * failure resets their status in "ds".
     */
    private void postBatchToReYun(QueryData data, boolean isQuit, boolean isSplitData)
            throws JSONException {
        if (data.idList.size() == 0) {
            AppLogger.debug(TAG, "data size equals zero, so stop post");
            return;
        }

        if(!AppLogger.canUploadNow(mSdk.getContext())) {
            return;
        }

        if(!ReYunSDKManager.getInstance().getSdkIsUseNet()) {
            AppLogger.debug(TAG,"sdk is not use net");
            return;
        }

        AppLogger.debug(TAG, "postBatchToReYun, count = " + data.idList.size());
        AppLogger.debug(TAG, "postBatchToReYun, count = " + data.jsonStr);

        ReYunPostBatchListener listener = new ReYunPostBatchListener(data, isQuit,
                mSdk.getRetryCountLimit(), isSplitData);
        HashMap<String, String> paramApps = new HashMap<String, String>();
        paramApps.put("src", "sdk");
        // The body is data.jsonStr; makeParams merges it with the extra src=sdk parameter.
        ReYunHttp.postJson(mSdk.getContext(), mSdk.getUploadUrl("batch"),
                mSdk.makeParams(paramApps, data.jsonStr.toString()), listener, 2);

        // An audit check follows every post that made it past the gates, whatever the HTTP
        // outcome.
        checkAuditSend();
    }

    /**
     * Parses jsonStr again as an array and sends the string form of each object in one sendData
     * call, flagged as not game info. A parse error propagates to the catch in sendReyundata,
     * which skips the deletion that would follow.
     */
    private void sendBatchToNubia(QueryData data) throws JSONException {
        ArrayList<String> logList = new ArrayList<String>();
        JSONArray jsonArray = new JSONArray(data.jsonStr.toString());
        for (int i = 0; i < jsonArray.length(); i++)
            logList.add(jsonArray.getJSONObject(i).toString());
        NubiaAnalytic.sendData(mSdk.getContext(), logList, false);
    }

    /**
     * Deletes the sent ids from the content provider at mUrgentProvider, first resolving its
     * authority and stopping quietly when no provider is installed. On API 17 and later an
     * unstable client is used, so a crash in the provider process shows up as an exception caught
     * here; close() is used from API 24, release() before that.
     */
    private void delUrgentData(ArrayList<String> delArray) {
        if (TextUtils.isEmpty(mUrgentProvider)) {
            return;
        }
        Uri u = null;
        if (mSdk.getContext() == null) {
            return;
        }
        if (null != delArray && delArray.size() > 0) {
            try {
                u = Uri.parse(mUrgentProvider);
                PackageManager pmt = mSdk.getContext().getPackageManager();
                ProviderInfo pi = pmt.resolveContentProvider(u.getAuthority(), 0);
                if (pi == null) {
                    AppLogger.info(LogTag.TAG, "resolveContentProvider return");
                    return;
                }
                AppLogger.info(LogTag.TAG, "Build.VERSION.SDK_INT:" + Build.VERSION.SDK_INT);
                int count = delArray.size();
                // The ids are copied into a String array to be passed as selection arguments.
                String[] ids = new String[count];
                for (int i = 0; i < count; ++i) {
                    ids[i] = delArray.get(i);
                }
                if (Build.VERSION.SDK_INT >= 17) {
                    ContentProviderClient cpc = mSdk.getContext().getContentResolver()
                            .acquireUnstableContentProviderClient(u);
                    AppLogger.info(LogTag.TAG, "cpc:" + cpc);

                    if (cpc != null) {
                        try {
                            cpc.delete(u, "id in (?)", ids);
                        } catch (Exception e) {
                            AppLogger.info(LogTag.TAG, "Failed to query for remote ids " + e);
                        }
                        if (Build.VERSION.SDK_INT >= 24) {
                            cpc.close();
                        } else {
                            cpc.release();
                        }

                    }
                } else {
                    mSdk.getContext().getContentResolver().delete(u, "id in (?)", ids);
                }

            } catch (Exception e) {
                AppLogger.info(LogTag.TAG, "Failed to get remote ids " + e);
            }
        }
    }

    /**
     * Reads every provider row into a QueryData: each row's int id becomes a string id, and its
     * value blob is converted through EventDatabase.blobToString into the JSON array. Returns null
     * when the URI is empty, there is no context, no provider resolves, the query fails or the
     * cursor is empty.
     */
    private QueryData getUrgentData() {
        if (TextUtils.isEmpty(mUrgentProvider)) {
            return null;
        }
        Uri u = null;
        Cursor cursor = null;
        if (mSdk.getContext() == null) {
            return null;
        }
        try {
            u = Uri.parse(mUrgentProvider);
            PackageManager pmt = mSdk.getContext().getPackageManager();
            ProviderInfo pi = pmt.resolveContentProvider(u.getAuthority(), 0);
            if (pi == null) {
                AppLogger.info(LogTag.TAG, "resolveContentProvider return");
                return null;
            }
            AppLogger.info(LogTag.TAG, "Build.VERSION.SDK_INT:" + Build.VERSION.SDK_INT);
            // Uses the same API 17 and API 24 split as delUrgentData for acquiring and closing the
            // client.
            if (Build.VERSION.SDK_INT >= 17) {
                ContentProviderClient cpc = mSdk.getContext().getContentResolver()
                        .acquireUnstableContentProviderClient(u);
                AppLogger.info(LogTag.TAG, "cpc:" + cpc);

                if (cpc != null) {
                    try {
                        cursor = cpc.query(u, null, null, null, null);

                    } catch (Exception e) {
                        AppLogger.info(LogTag.TAG, "Failed to query for remote ids " + e);
                    }
                    if (Build.VERSION.SDK_INT >= 24) {
                        cpc.close();
                    } else {
                        cpc.release();
                    }

                }
            } else {
                cursor = mSdk.getContext().getContentResolver().query(u, null, null, null, null);
            }

        } catch (Exception e) {
            AppLogger.info(LogTag.TAG, "Failed to get remote ids " + e);
        }
        if (null != cursor && cursor.getCount() > 0) {
            ArrayList<String> idList = new ArrayList<String>();
            JSONArray jsonArr = new JSONArray();
            while (cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                byte[] blob = cursor.getBlob(cursor.getColumnIndex("value"));
                idList.add(String.valueOf(id));
                jsonArr.put(EventDatabase.getInstance(mSdk.getContext()).blobToString(blob));
            }
            QueryData data = new QueryData(idList, jsonArr, null);
            cursor.close();
            return data;
        } else {
            AppLogger.info(LogTag.TAG, "cursor is null:");
        }
        return null;
    }

    /**
     * synchronized so that two callers cannot both pass the in-flight check. It runs only in
     * most-effort mode, with no urgent upload in flight and more than 60000 ms since the last
     * attempt. Because mSendUrgentTime is set before the provider is read, an attempt at t=0
     * blocks the next one until after t=60000 even if it found no data.
     */
    private synchronized void postUgrentToReYun() {
        final long cTime = System.currentTimeMillis();
        boolean isMostEffort = mSdk.getIsMostEffort();
        AppLogger.debug(TAG, "postUgrentToReYun, isMostEffort = " + isMostEffort + ",mIsSendingUrgent:"
                + mIsSendingUrgent);
        if (isMostEffort && !mIsSendingUrgent && cTime - mSendUrgentTime > 60000) {
            mSendUrgentTime = cTime;
            mIsSendingUrgent = true;

            QueryData data = getUrgentData();
            if (null != data && null != data.idList && data.idList.size() != 0) {
                ReYunPostUgrentListener listener = new ReYunPostUgrentListener(data);
                HashMap<String, String> paramApps = new HashMap<String, String>();
                paramApps.put("src", "sdk");
                ReYunHttp.postJson(mSdk.getContext(), mSdk.getUploadUrl("batch"),
                        mSdk.makeParams(paramApps, data.jsonStr.toString()), listener, 0);
            } else {
                AppLogger.debug(TAG, "postUgrentToReYun, data is empty ");
                // No rows were found, so the flag is cleared here, since no listener will clear
                // it.
                mIsSendingUrgent = false;
            }
        }

    }

    /**
     * Holds the rows of one batch post. On success it deletes them from the database, continues a
     * split upload or releases the manager on quit, drops their status keys, then tries an urgent
     * upload. On failure it only resets their status, so the rows stay for a later batch.
     */
    private class ReYunPostBatchListener implements ReYunHttp.IReYunHttpListener {

        private boolean mNeedSplitData;

        QueryData mData;
        boolean mNeedReleaseSDK;

        public ReYunPostBatchListener(QueryData data, boolean needReleaseSDK, int retryCountLimit,
                boolean isSplitData) {
            mData = data;

            mNeedReleaseSDK = needReleaseSDK;
            mNeedSplitData = isSplitData;
        }

        @Override
        public void onFailure(Throwable error, String responseBody) {
            AppLogger.error(TAG, "BatchJsonHttpResponseHandler.onFailure\n" + "exception=["
                    + error.getMessage() + "]\n" + " responseBody="
                    + responseBody);
            setDataStatusToNormal(mData);
        }

        @Override
        public void onSuccess(int statusCode, JSONObject response) {
            try {
                AppLogger.info(TAG, "@[^_^]@ BatchJsonHttpResponseHandler.onSuccess\n"
                        + "responseBody=" + response.toString());
                deleteRecordsByIds(mData);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (mNeedSplitData) {
                // A split upload continues through postBatch, passing the quit flag on to the next
                // round instead of releasing now.
                postBatch(mNeedReleaseSDK, false);
            } else if (mNeedReleaseSDK) {
                mSdk.release();
            }
            removeDataStatus(mData);
            postUgrentToReYun();
        }

    }

    /**
     * Clears the in-flight flag on both outcomes; success deletes the rows from the provider,
     * while failure leaves them there and resets their status.
     */
    private class ReYunPostUgrentListener implements ReYunHttp.IReYunHttpListener {

        QueryData mData;

        public ReYunPostUgrentListener(QueryData data) {
            mData = data;
        }

        @Override
        public void onFailure(Throwable error, String responseBody) {
            AppLogger.error(TAG, "BatchJsonHttpResponseHandler.onFailure\n" + "exception=["
                    + error.getMessage() + "]\n" + " responseBody="
                    + responseBody);
            mIsSendingUrgent = false;
            setDataStatusToNormal(mData);
        }

        @Override
        public void onSuccess(int statusCode, JSONObject response) {
            try {
                AppLogger.info(TAG, "@[^_^]@ BatchJsonHttpResponseHandler.onSuccess\n"
                        + "responseBody=" + response.toString());
                mIsSendingUrgent = false;
                delUrgentData(mData.idList);
            } catch (Exception e) {
                e.printStackTrace();
            }
            removeDataStatus(mData);
        }

    }

    /**
     * Deletes each id with its own call inside one open/close of the database; errors are printed
     * and swallowed.
     */
    private void deleteRecordsByIds(QueryData data) {
        try {
            EventDatabase eventDatabase = EventDatabase.getInstance(mSdk.getContext());

            eventDatabase.openDatabase();
            int count = data.idList.size();
            for (int i = 0; i < count; ++i) {
                eventDatabase.deleteGame(data.idList.get(i));
            }
            eventDatabase.closeDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records only while switch 8, set from the policy's audit flag, is on. Session events are
     * stamped with the session start time and all others with calculateRealTime; "audit" events
     * are never recorded.
     */
    private void addAuditRecord(String event) {
        if (!ReYunSDKManager.hasSwitch(8)) {
            return;
        }

        if (!"audit".equals(event)) {
            EventDatabase eventDatabase = EventDatabase.getInstance(mSdk.getContext());
            eventDatabase.openDatabase();
            if ("session".equals(event)) {
                eventDatabase.recordAudit(event, mSdk.getAccountId(), mSdk.mSessionStartTime);
            } else {
                eventDatabase.recordAudit(event, mSdk.getAccountId(), mSdk.calculateRealTime());
            }
            eventDatabase.closeDatabase();
        }
    }

    /**
     * audit_time and post_batch_time share the "ry" file; a null context skips the save.
     */
    private void saveAuditTime(Context context) {
        if (null == context) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("ry", Context.MODE_PRIVATE);
        SharedPreferences.Editor edt = sp.edit();
        edt.putLong("audit_time", System.currentTimeMillis());
        edt.commit();
    }

    /**
     * Returns 0 when the value is unset or there is no context, which makes the 3-hour check in
     * checkAuditSend pass on first use.
     */
    private long getAuditTime(Context context) {
        if (null == context) {
            return 0;
        }
        SharedPreferences sp = context.getSharedPreferences("ry", Context.MODE_PRIVATE);
        return sp.getLong("audit_time", 0);
    }

    /**
     * Stamps the batch time that sendReyundata compares against its 60 s window.
     */
    private void savePostBatchtTime(Context context) {
        if (null == context) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("ry", Context.MODE_PRIVATE);
        SharedPreferences.Editor edt = sp.edit();
        edt.putLong("post_batch_time", System.currentTimeMillis());
        edt.commit();
    }

    /**
     * Returns 0 when the value is unset, so the first limited batch is never held back by the time
     * check.
     */
    private long getPostBatchtTime(Context context) {
        if (null == context) {
            return 0;
        }
        SharedPreferences sp = context.getSharedPreferences("ry", Context.MODE_PRIVATE);
        return sp.getLong("post_batch_time", 0);
    }

    /**
     * Every exception is caught because an uncaught one would end the Timer thread and cancel all
     * later runs.
     */
    TimerTask mPostBatchTask = new TimerTask() {
        @Override
        public void run() {
            try {
                track("batch", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Cancels any running timer and starts a new one only under the interval policy: the first run
     * comes after 5000 ms, then every interval*1000 ms, e.g. an interval of 90 gives 90000 ms.
     * mPostBatchTask is wrapped in a fresh TimerTask each time because a TimerTask instance can be
     * scheduled only once.
     */
    private void scheduleTaskByPolicy() {
        if (null != mUploadTimer) {
            mUploadTimer.cancel();
        }
        if (ReYunSDKManager.hasPolicy(16)) {
            mUploadTimer = new Timer();
            try {
                mUploadTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        mPostBatchTask.run();
                    }
                }, 5000, mSdk.getPostBatchInterval() * 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Flushes stored audits at most once per 3 hours (10800000 ms), so with the last flush 2 h ago
     * it returns. The time is saved before querying, so a failure later in this method still waits
     * a full window. Each audit row is emitted as an "audit" custom event for its account, then
     * rows before the current real time are deleted.
     */
    private void checkAuditSend() {
        try {
            if (!ReYunSDKManager.hasSwitch(8)) {
                return;
            }
            long curTime = System.currentTimeMillis();
            long lastTime = getAuditTime(mSdk.getContext());
            if (curTime - lastTime < 3 * 3600 * 1000) {
                return;
            }
            saveAuditTime(mSdk.getContext());
            EventDatabase eventDatabase = EventDatabase.getInstance(mSdk.getContext());
            eventDatabase.openDatabase();
            long current = mSdk.calculateRealTime();
            List<AuditData> auditList = eventDatabase.queryAudits(current);

            int count = auditList.size();
            AuditData auditData;
            for (int i = 0; i < count; ++i) {
                auditData = auditList.get(i);
                mSdk.trackCustomEvent("audit", "audit", "1", auditData.map, auditData.mAccountId);
            }
            eventDatabase.deleteAuditsBefore(current);
            eventDatabase.closeDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 获取AES密钥，没有时生成一个并缓存
    private String getAesKey() {
        // The key lives on the manager singleton, so once it is generated every encryption in this
        // process uses it.
        String aesKey = ReYunSDKManager.getInstance().mAesKey;
        if (TextUtils.isEmpty(aesKey)) {
            aesKey = AesUtil.generateKey();
            ReYunSDKManager.getInstance().mAesKey = aesKey;
        }
        return aesKey;
    }

    /**
     * Posts with no extra params, and mTimeResponseHandler stores the result; skipped while
     * networking is turned off.
     */
    private void fetchTime() {
        if (!ReYunSDKManager.getInstance().getSdkIsUseNet()) {
            return;
        }
        ReYunHttp.postJson(mSdk.getContext(), mSdk.getUploadUrl("fetchtime"),
                mSdk.makeParams(null, null), mTimeResponseHandler, 0);
    }

    /**
     * 总开关更新
     */
    private void updateSwitch() {
        // Checks the gates in order and sets the upload switch to false at the first one that
        // fails: sdk upload off; then not whitelisted, cc upload off and the alternate sender on;
        // then not in the user experience plan and not whitelisted. Otherwise the switch is true.
        // For example, a whitelisted app with cc upload off on the alternate sender passes all
        // three gates.
        boolean isSdkUpload = mSdk.isSdkUpload();
        boolean isCcUplodad = mSdk.isCcUpload();
        // 是否在白名单里,查询的结果
        boolean isInWhiteList = mSdk.isInWhiteList();
        // 是否加入了用户体验改进计划
        boolean isJoinUserExperiencePlan = mSdk.getNubiaUserExperiencePlan();
        boolean isSendByNubia = mSdk.getIsSendByNubia();
        // sdk_uploas为false时不上传数据
        if (!isSdkUpload) {
            mSdk.setUploadSwitch(false);
            return;
        }
        // 当白名单和cc_upload都为false且通过nubia发送时，不上传数据
        if (!isInWhiteList && !isCcUplodad && isSendByNubia) {
            mSdk.setUploadSwitch(false);
            return;

        }
        // 未加入用户体验计划且不在白名单时，不上传数据
        if(!isJoinUserExperiencePlan && !isInWhiteList) {
            mSdk.setUploadSwitch(false);
            return;
        }
        mSdk.setUploadSwitch(true);

    }
}
