/*
 * Handles the server's reply to a latest-version check. It compares the remote version code with
 * the local one and records ids and the version code in shared preferences. It then either shows
 * an update dialog on the main looper or shows a no-new-version toast. The dialog's progress bar
 * and update button are kept in fields, and its click listener starts the APK download, whose
 * callback updates those same views and closes the dialog. appUpdateManager must be set before a
 * response arrives, because context, storage, preferences and every resource lookup go through it.
 */
package cn.com.talletia.android.appupdate.http;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.talletia.android.appupdate.AppUpdateManager;
import cn.com.talletia.android.appupdate.multi.MultiDownloadCallBackNew;
import cn.com.talletia.android.appupdate.multi.MultiDownloadManagerNew;
import cn.com.talletia.android.appupdate.util.AppUpdateUtil;
import cn.com.talletia.android.appupdate.view.NumberProgressBar;
import cn.com.talletia.android.common.log.Log;
import cn.com.talletia.android.common.util.JsonUtil;
import cn.com.talletia.android.common.util.NetworkUtil;
import cn.com.talletia.android.common.util.SharedPreferencesUtil;
import cn.com.talletia.android.http.handler.BaseAsyncHttpResponseHandler;
import cn.com.talletia.android.http.multi.MultiDownloadManager;
import cn.com.talletia.android.widget.dialog.CustomDialog;
import cn.com.talletia.android.widget.dialog.DialogManager;

import java.io.File;

/**
 * Subclasses change what happens after the check by overriding the protected hooks: ifMustUpdate,
 * onHasNewVersion, onNotHasNewVersion and onCancelNewOptionVersion.
 */
public class LatestVersionHttpResponseHandler<T extends LatestVersionHttpResponse> extends
    BaseAsyncHttpResponseHandler<T> {

    /**
     * TAG
     */
    private static final String TAG = LatestVersionHttpResponseHandler.class.getSimpleName();

    /**
     * updateVersionInfoDialog
     */
    protected CustomDialog updateVersionInfoDialog;

    /**
     * latestVersionHttpRequest
     */
    protected LatestVersionHttpRequest latestVersionHttpRequest;

    /**
     * appUpdateManager
     */
    protected AppUpdateManager appUpdateManager;

    /**
     * mNumberProgressBar
     */
    private NumberProgressBar mNumberProgressBar;

    /**
     * mUpdateBtn
     */
    private Button mUpdateBtn;

    /**
     * 构造函数
     */
    public LatestVersionHttpResponseHandler() {
    }

    /**
     * 构造函数
     *
     * @param handlerOnUI handlerOnUI
     */
    public LatestVersionHttpResponseHandler(boolean handlerOnUI) {
        super(handlerOnUI);

    }

    /**
     * onSuccessTrans
     *
     * @param response response
     */
    @Override
    public void onSuccessTrans(T response) {
        super.onSuccessTrans(response);
        Log.i(TAG, "Latest Version onSuccessTrans...");
        try {
            // Serialising the response only feeds the log, so any failure here is swallowed and
            // the version check carries on.
            Log.i(TAG, "Latest Version ResponseContent = " + JsonUtil.toJson(response));
        } catch (Exception e) {
        }
        boolean isHasAppNewVersion = false;
        // A null response skips the comparison and the preference writes and leaves
        // isHasAppNewVersion false. It therefore still reaches onNotHasNewVersion with null, which
        // by default shows the no-new-version toast.
        if (response != null) {
            isHasAppNewVersion =
                isHasAppNewVersion(appUpdateManager.getVersionCode(), response.getBo()
                    .getVersion_code());
            // report_id holds the id of the release the server returned. The download success
            // callback below reads it back and reports the download only when it is non-empty.
            SharedPreferencesUtil.getInstance(appUpdateManager.getContext()).addOrModify("report_id",
                response.getBo().getId());
            SharedPreferencesUtil.getInstance(appUpdateManager.getContext()).addOrModify(
                "version_code", String.valueOf(response.getBo().getVersion_code()));
        }
        if (isHasAppNewVersion) {
            onHasNewVersion(response);
        } else {
            if (response != null) {
                // report_pre_id is written only when no update is offered, so it keeps the id from
                // the latest check that found the app current.
                SharedPreferencesUtil.getInstance(appUpdateManager.getContext()).addOrModify(
                    "report_pre_id", response.getBo().getId());
            }
            onNotHasNewVersion(response);
        }

    }

    /**
     * onFailureTrans
     *
     * @param response response
     */
    @Override
    public void onFailureTrans(T response) {
        Log.i(TAG, "Latest Version onFailureTrans...");
        try {
            // A failed check only logs; no dialog or toast is shown from this handler.
            Log.i(TAG, "Latest Version ResponseContent = " + JsonUtil.toJson(response));
        } catch (Exception e) {
        }
    }

    /**
     * onPopUpErrorDialog
     *
     * @param oadpErrorCode     oadpErrorCode
     * @param oadpErrorMessage  oadpErrorMessage
     * @param oadpErrorSolution oadpErrorSolution
     */
    @Override
    public void onPopUpErrorDialog(String oadpErrorCode, String oadpErrorMessage,
        String oadpErrorSolution) {
        Log.i(TAG, "Latest Version onPopUpErrorDialog...");
        super.onPopUpErrorDialog(oadpErrorCode, oadpErrorMessage, oadpErrorSolution);
    }

    /**
     * isHasAppNewVersion
     *
     * @param localVersionCode  localVersionCode
     * @param remoteVersionCode remoteVersionCode
     * @return boolean
     */
    protected boolean isHasAppNewVersion(long localVersionCode, long remoteVersionCode) {
        boolean bNeedUpdate = false;
        try {
            Log.d(TAG, "strLocalVer : " + localVersionCode + " , strRemoteVer : "
                + remoteVersionCode);
            // Only a strictly higher remote code counts as new: local 12 with remote 13 gives
            // true, while 13 with 13 or 14 with 13 gives false.
            if (remoteVersionCode > localVersionCode) {
                bNeedUpdate = true;
            }
        } catch (NumberFormatException ne) {
            Log.w(TAG, "check new version NumberFormatException", ne);
        } catch (Exception e) {
            Log.w(TAG, "check new version error", e);
        }
        return bNeedUpdate;
    }

    /**
     * onHasNewVersion
     *
     * @param responseModelVO responseModelVO
     */
    protected void onHasNewVersion(final T responseModelVO) {
        // The force flag is read on the calling thread. The dialog is then built through a
        // main-looper Handler, so its view work runs on the UI thread whichever thread delivered
        // the response.
        final boolean ifMustUpdate = ifMustUpdate(responseModelVO);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                LatestVersionHttpResponseHandler.this.popUpdateVersionInfoDialog(responseModelVO,
                    ifMustUpdate);
            }
        });
    }

    /**
     * ifMustUpdate
     *
     * @param response response
     * @return boolean
     */
    protected boolean ifMustUpdate(T response) {
        // Only the value 1 forces the update; 0, 2 or any other value leaves it optional.
        if (1 == response.getBo().getForce_upgrade()) {
            return true;
        }
        return false;
    }

    /**
     * 检查更新版本，处于最新版本时调用,此方法可覆盖
     *
     * @param responseModelVO responseModelVO
     */
    protected void onNotHasNewVersion(T responseModelVO) {
        // Default handling when the app is current, which is a short toast whose text is looked up
        // by resource name; override to change it.
        Toast.makeText(appUpdateManager.getContext(),
            getViewStringID("lib_update_no_new_version"), Toast.LENGTH_SHORT).show();
    }

    /**
     * 存在新的强制更新版本处理, example appUpdateManager.getContext().finish();
     *
     * @param responseModelVO responseModelVO
     */
    protected void onExistNewMustUpdateVersion(T responseModelVO) {
        appUpdateManager.getContext().finish();
    }

    /**
     * onCancelNewOptionVersion
     */
    protected void onCancelNewOptionVersion(T responseModelVO) {

    }

    /**
     * popUpdateVersionInfoDialog
     *
     * @param supportForceUpdate forceUpdate
     */
    protected void popUpdateVersionInfoDialog(T responseModelVO, boolean supportForceUpdate) {
        MultiDownloadManager.IS_APPCENTER_DOWNLOAD_FLAG=false;
        // A dialog that is still showing is dismissed and then refilled and shown again below.
        // When there is no dialog, or the old one is hidden, a fresh dialog is created and
        // inflated.
        if (updateVersionInfoDialog != null && updateVersionInfoDialog.isShowing()) {
            updateVersionInfoDialog.dismiss();
        } else {
            updateVersionInfoDialog =
                DialogManager.createCustomDialog(appUpdateManager.getContext());
            updateVersionInfoDialog.initContentView(getViewLayoutID("lib_update_app_dialog"));
        }
        View view = updateVersionInfoDialog.getContentView();
        TextView tvNewVersionNumber =
            (TextView) view.findViewById(getViewResourceID("tv_new_version_number_c"));
        // For example, a version_name of 2.1.0 is shown as V2.1.0.
        tvNewVersionNumber.setText("V" + responseModelVO.getBo().getVersion_name());
        TextView tvUpdateMsg =
            (TextView) view.findViewById(getViewResourceID("tv_update_msg_c"));
        String language = AppUpdateUtil.readLanguage(view.getContext());
        String summary = responseModelVO.getBo().getSummary();
        // The English summary is used only when the stored language is exactly "en"; any other
        // value keeps the default summary.
        if ("en".equals(language)) {
            summary = responseModelVO.getBo().getSummary_en();
        }
        // Turns each two-character backslash-n sequence in the server text into a real line break,
        // so "a\nb" shows on two lines; a null summary passes through unchanged.
        summary = summary == null ? summary : summary.replaceAll("\\\\n", "\n");
        tvUpdateMsg.setText(summary);
        UpdateVersionInfoOnClickListener updateVersionInfoOnClickListener =
            new UpdateVersionInfoOnClickListener(responseModelVO);
        // Kept in fields because the click listener and the download callbacks show and hide these
        // same views later.
        mNumberProgressBar =
            (NumberProgressBar) view.findViewById(getViewResourceID("npb"));
        mUpdateBtn = (Button) view.findViewById(getViewResourceID("btn_update_c"));
        mUpdateBtn.setOnClickListener(updateVersionInfoOnClickListener);
        ImageView btnCancel = (ImageView) view.findViewById(getViewResourceID("btn_cancel_c"));
        btnCancel.setOnClickListener(updateVersionInfoOnClickListener);
        LinearLayout llClose = (LinearLayout) view.findViewById(getViewResourceID("ll_close"));
        // Tapping outside closes the dialog only when force_upgrade is not 1.
        updateVersionInfoDialog.setCanceledOnTouchOutside(1 !=
            responseModelVO.getBo().getForce_upgrade() ? true : false);
        // For a forced update the close row is hidden, so the user cannot dismiss the dialog that
        // way.
        if (1 == responseModelVO.getBo().getForce_upgrade()
            && llClose.getVisibility() == View.VISIBLE) {
            llClose.setVisibility(View.GONE);
        }
        updateVersionInfoDialog.show();
    }

    /**
     * multiDownloadAndInstallApk
     *
     * @param responseModelVO responseModelVO
     */
    public void multiDownloadAndInstallApk(final T responseModelVO) {
        // Without a network the update button is restored and the cancel hook runs, so the user
        // can retry from the same dialog.
        if (!NetworkUtil.isNetworkAvailable(mContextRef.get())) {
            Toast.makeText(mContextRef.get(), getViewStringID("lib_update_toast_no_network"), Toast.LENGTH_SHORT).show();
            mUpdateBtn.setVisibility(View.VISIBLE);
            onCancelNewOptionVersion(responseModelVO);
            return;
        }

        final File appStorage = this.appUpdateManager.getAppStorage();
        // The APK is named packageName_versionName.apk inside the app storage folder, e.g. a
        // package com.example.app at 2.1.0 gives com.example.app_2.1.0.apk.
        File apkFile = new File(appStorage, responseModelVO.getBo().getPackage_name() + "_"
            + responseModelVO.getBo().getVersion_name() + ".apk");
        // The same file name is passed as the app name, and the download URL is passed both as the
        // app URL and as appDL.
        String appDL = responseModelVO.getBo().getPackage_name() + "_"
            + responseModelVO.getBo().getVersion_name() + ".apk";
        String appUrl = responseModelVO.getBo().getUrl();

        Log.i(TAG, "【download url】" + appUrl);
        // Once the bar is visible, the click listener treats further taps on the update button as
        // a download in progress.
        mNumberProgressBar.setVisibility(View.VISIBLE);
        MultiDownloadCallBackNew multiDownloadCallBackNew = new MultiDownloadCallBackNew() {

            /**
             * success
             */
            @Override
            public void onSuccessTrans() {
                // On success the dialog is closed first, then the stored report_id, if present, is
                // sent as a download report.
                dismissUpdateDialog();
                Log.i(TAG, "Mutil Download onSuccessTrans...");
                String reportId =
                    SharedPreferencesUtil
                        .getInstance(appUpdateManager.getContext()).getString("report_id", "");
                if (reportId != null && !"".equals(reportId)) {
                    appUpdateManager.reportDownload(appUpdateManager.getContext(), reportId);
                }
            }

            @Override
            public void onProgress(final int result) {
                // Progress is applied through the main looper so that the bar is changed on the UI
                // thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        LatestVersionHttpResponseHandler.this.mNumberProgressBar
                            .setProgress(Math.round(result));
                        // The bar's maximum is fixed at 100, so the reported value is read as a
                        // percentage.
                        LatestVersionHttpResponseHandler.this.mNumberProgressBar
                            .setMax(100);
                    }
                });
            }

            @Override
            public void onParamsError() {
                // These view changes run directly on the thread that calls onParamsError, with no
                // main-looper post, unlike onProgress and onHttpError.
                mNumberProgressBar.setVisibility(View.GONE);
                mUpdateBtn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onHttpError() {
                // A network error hides the bar and brings the update button back, so tapping it
                // starts a new download.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mNumberProgressBar.setVisibility(View.GONE);
                        mUpdateBtn.setVisibility(View.VISIBLE);
                        Toast.makeText(appUpdateManager.getContext(),
                            getViewStringID("lib_update_toast_no_network"), Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onClose() {
                // Closing from the download side hides the bar and dismisses the dialog, the same
                // as a success but without sending a report.
                dismissUpdateDialog();
            }
        };
        MultiDownloadManagerNew multiDownloadManagerNew = new MultiDownloadManagerNew.Builder()
            .setContext(mContextRef.get())
            .setAppUrl(appUrl)
            .setAppsDir(appStorage)
            .setAppName(appDL)
            .setAppDL(appUrl)
            .setApkFile(apkFile)
            .setApkMD5(responseModelVO.getBo().getMd5())
            .setPackageName(responseModelVO.getBo().getPackage_name())
            .setCallBackNew(multiDownloadCallBackNew)
            .build();
        // Starts the download, after which progress and the result arrive only through the
        // callback above.
        multiDownloadManagerNew.startMultiDownload();
    }

    /**
     * 隐藏进度条并关闭更新弹窗
     */
    private void dismissUpdateDialog(){
        // Needs both the progress bar and the dialog to have been set by
        // popUpdateVersionInfoDialog.
        mNumberProgressBar.setVisibility(View.GONE);
        updateVersionInfoDialog.dismiss();
    }

    /**
     * UpdateVersionInfoOnClickListener
     */
    class UpdateVersionInfoOnClickListener implements View.OnClickListener {

        /**
         * 构造函数
         *
         * @param responseModelVO responseModelVO
         */
        public UpdateVersionInfoOnClickListener(T responseModelVO) {
            this.responseModelVO = responseModelVO;
        }

        /**
         * responseModelVO
         */
        private T responseModelVO;

        /**
         * onClick
         *
         * @param view View
         */
        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == getViewResourceID("btn_update_c")) {
                // The visible progress bar stands for a running download. Without it, the button
                // is hidden and the download starts; with it, a downloading toast is shown
                // instead.
                if (!mNumberProgressBar.isShown()) {
                    mUpdateBtn.setVisibility(View.GONE);
                    multiDownloadAndInstallApk(responseModelVO);
                } else {
                    Toast.makeText(appUpdateManager.getContext(),
                        getViewStringID("lib_update_toast_downLoading"), Toast.LENGTH_SHORT).show();
                }
            }
            // Cancel closes the dialog and then runs the onCancelNewOptionVersion hook, which is
            // empty by default.
            if (viewId == getViewResourceID("btn_cancel_c")) {
                dismissUpdateDialog();
                onCancelNewOptionVersion(responseModelVO);
            }
        }
    }

    /**
     * 获取 appUpdateManager.
     *
     * @return AppUpdateManager
     */
    public AppUpdateManager getAppUpdateManager() {
        return appUpdateManager;
    }

    /**
     * 设置 appUpdateManager.
     *
     * @param appUpdateManager 对象
     */
    public void setAppUpdateManager(AppUpdateManager appUpdateManager) {
        this.appUpdateManager = appUpdateManager;
    }

    /**
     * 获取 updateVersionInfoDialog.
     *
     * @return CustomDialog
     */
    public CustomDialog getUpdateVersionInfoDialog() {
        return updateVersionInfoDialog;
    }

    /**
     * 设置 updateVersionInfoDialog.
     *
     * @param updateVersionInfoDialog 对象
     */
    public void setUpdateVersionInfoDialog(CustomDialog updateVersionInfoDialog) {
        this.updateVersionInfoDialog = updateVersionInfoDialog;
    }

    public LatestVersionHttpRequest getLatestVersionHttpRequest() {
        return latestVersionHttpRequest;
    }

    public void setLatestVersionHttpRequest(
        LatestVersionHttpRequest latestVersionHttpRequest) {
        this.latestVersionHttpRequest = latestVersionHttpRequest;
    }

    /**
     * These helpers resolve layouts, view ids and strings by name through the update manager's
     * resource utility rather than through R constants.
     */
    private int getViewLayoutID(String layoutID) {
        return appUpdateManager.getResourceUtil().getLayoutResourceId(layoutID);
    }

    private int getViewResourceID(String viewID) {
        return appUpdateManager.getResourceUtil().getIDResourceId(viewID);
    }

    private String getViewStringID(String stringID) {
        return appUpdateManager.getResourceUtil().getResourceString(stringID);
    }

}
