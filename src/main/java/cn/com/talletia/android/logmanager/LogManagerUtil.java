/*
 * Collects device information and the local log files, zips them, and posts the archive to an
 * upload endpoint, all on a new background thread. Both public entry points store the user id in a
 * shared field and then call uploadLog, passing a flag that picks which set of files LogUtils
 * zips. The SSO entry point also sets isSSOAuthFlag. The worker reads mContext, userId and lu when
 * it runs, takes the host and port from LogUtils and the scheme from the global
 * NaviMDMIPPortConfig, and hands the shared callBack to the upload call.
 */
package cn.com.talletia.android.logmanager;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import cn.com.talletia.android.common.util.DeviceUtil;
import cn.com.talletia.android.common.util.JsonUtil;
import cn.com.talletia.android.resource.util.ResourceUtil;

import java.io.File;

/**
 * log  采集   上传 工具类。
 */
public class LogManagerUtil {
    private final String TAG = LogManagerUtil.class.getSimpleName();
    private Context mContext;
    private String userId;
    private LogUtils lu;
    private boolean isSSOAuthFlag = false;

    public LogManagerUtil(Context mContext) {
        this.mContext = mContext;
        lu = new LogUtils(mContext);
    }

    public void uploadLogToServer(String userId) {
        this.userId = userId;
        uploadLog(false);
    }

    public void uploadSSOAuthLogToServer(String userId) {
        this.userId = userId;
        isSSOAuthFlag = true;
        uploadLog(true);
    }

    /**
     * The thread reads the userId field when it runs, not the value held at call time, so a later
     * call made before the thread starts changes which user is sent.
     */
    private void uploadLog(boolean specialLog) {
        new Thread() {
            public void run() {
                ResourceUtil resourceUtil = new ResourceUtil(mContext);
                String deviceInfoPath = LogConstants.SD_CECHE_DIR + "/." + mContext.getPackageName() + "/.LOG/device_info.txt";
                LogEntity logEntity = LogUtils.makeDeviceLog(mContext, userId, resourceUtil.getResourceString("log_upload_desc"), deviceInfoPath);

                Log.d(TAG, "创建了设备信息文件，并构建出post参数 ： " + JsonUtil.toJson(logEntity));

                File targetFilde = lu.getZipTargetFilde(specialLog);
                String compressedPath = LogUtils.compressLogFile(lu.getZipSourceFileList(specialLog), targetFilde);

                // A null or empty archive path ends the thread here, so no upload request is made
                // for that call.
                if (TextUtils.isEmpty(compressedPath)) {
                    Log.d(TAG, "compressedPath = null 压缩后的文件路径为空..");
                    return;
                } else {
                    Log.d(TAG, "文件压缩成功，压缩后的路径为 ： " + compressedPath);
                }

                FileParams fileParams = LogUtils.getUpLoadParams(userId, logEntity, enumLogType.WARN_LOG);
                String deviceId = new DeviceUtil(mContext).getDeviceUniqueId(mContext);

                String mIp = lu.getCurrentUploadUrl();
                String mPort = lu.getCurrentUploadPort();

                // prepare gives this worker thread its own message queue before the upload starts,
                // and loop then processes that queue, blocking until the looper is quit.
                Looper.prepare();
                String url = getUploadScheme() + "://" + mIp + ":" + mPort + "/emm/uploadlog/upload.usm?uid=" + userId + "&did=" + deviceId;
                Log.i(TAG, "--- " + url);
                LogUtils.upLoadLog(url, fileParams, compressedPath, callBack);

                Looper.loop();
            }
        }.start();
    }

    /**
     * Falls back to "http" when no NaviMDMIPPort has been configured, or when one is configured
     * with its HTTPS flag false.
     */
    private String getUploadScheme() {
        NaviMDMIPPort ipPort = NaviMDMIPPortConfig.getNaviMdmServerIPPort();
        if (ipPort != null && ipPort.isMdmServerHttpsFlagBoolean()) {
            return "https";
        }
        return "http";
    }

    /**
     * A single callback instance is shared by every upload started from this object.
     */
    HttpCallBack callBack = new HttpCallBack() {

        @Override
        public void onLoading(long count, long current) {

            Log.d(TAG, "日志文件正在上传 count =  ： " + count + ", current = " + current);
            // Progress is computed only when the total is positive, so a zero or unknown total
            // never reaches getProgress.
            if (count > 0) {
                int progess = LogUtils.getProgress(count, current);
                Log.i(TAG, "已上传 = " + progess);
            }
        }

        @Override
        public void onSuccess(Object t) {

            Log.i(TAG, "日志文件上传 成功... " + t.toString());

            // Results of any other type are only logged through toString above.
            ReturnData returnData = t instanceof ReturnData ? (ReturnData) t : null;
            if (returnData != null) {
                Log.e(TAG, "RM = " + returnData.getRC() + "RM = " + returnData.getRM());
            }
        }

        @Override
        public void onFailure(Throwable exception, int errorNo, String strMsg) {
            Log.i(TAG, "日志文件上传失败... ");
        }
    };
}
