/*
 * Reports a file download result to the server with an HTTP POST of the given request, passing the
 * reply to the supplied handler. The context and reportId are fixed at construction, and an
 * AppUpdateManager can be attached and read back.
 */
package cn.com.talletia.android.appupdate.service;

import android.content.Context;

import cn.com.talletia.android.appupdate.AppUpdateManager;
import cn.com.talletia.android.appupdate.http.ReportDownloadHttpRequest;
import cn.com.talletia.android.appupdate.http.ReportDownloadHttpResponse;
import cn.com.talletia.android.appupdate.http.ReportDownloadHttpResponseHandler;
import cn.com.talletia.android.http.HttpManager;

public class ReportDownloadService {
	/**
	 * 上下文对象
	 */
	private Context mContext;
	/**
	 * 核心功能业务类
	 */
	private AppUpdateManager manager;
	/**
	 * reportId
	 */
	private String reportId;
	/**
	 * 构造器
	 * @param context
	 */
	public ReportDownloadService(Context context, String reportId) {
		mContext = context;
		this.reportId = reportId;
	}
	
	/**
	 * 文件下载结果上报
	 * @param request	请求对象
	 * @param handler	响应处理器
	 */
	public void reportDownload(ReportDownloadHttpRequest request, ReportDownloadHttpResponseHandler<ReportDownloadHttpResponse> handler) {
		// The request object itself is posted, and the handler receives the
		// ReportDownloadHttpResponse.
		HttpManager.post(mContext, request, handler);
	}

	/**
	 * 获取核心功能业务类
	 * @return
	 */
	public AppUpdateManager getManager() {
		// Only stored and returned here; nothing in this class reads it.
		return manager;
	}

	/**
	 * 设置核心功能业务类
	 * @param manager
	 */
	public void setManager(AppUpdateManager manager) {
		this.manager = manager;
	}
	
}
