/*
 * Receives download progress, as a whole percentage, and outcome events from
 * MultiDownloadManagerNew.
 */
package cn.com.talletia.android.appupdate.multi;

public interface MultiDownloadCallBackNew {

	void onProgress(int progress);// 进度

	void onClose();// 已窗口关闭

	void onSuccessTrans();// 下载或者传输完成

	void onHttpError();
	
	void onParamsError();

}
