/*
 * Fetches the global access list with an HTTP GET. The request object builds the whole URL and the
 * supplied handler receives the GlobalAccessHttpResponse. An AppUpdateManager can be attached and
 * read back.
 */
package cn.com.talletia.android.appupdate.service;

import android.content.Context;

import cn.com.talletia.android.appupdate.AppUpdateManager;
import cn.com.talletia.android.appupdate.http.GlobalAccessHttpRequest;
import cn.com.talletia.android.appupdate.http.GlobalAccessHttpResponse;
import cn.com.talletia.android.appupdate.http.GlobalAccessHttpResponseHandler;
import cn.com.talletia.android.http.HttpManager;

public class GlobalAccessService {
	/**
	 * 上下文对象
	 */
	private Context mContext;
	/**
	 * 核心功能业务类
	 */
	private AppUpdateManager manager;
	
	/**
	 * 构造器
	 * @param context
	 */
	public GlobalAccessService(Context context) {
		mContext = context;
	}
	
	/**
	 * 通过HTTP获取全球接入列表
	 * @param request	请求对象
	 * @param handler	响应处理器
	 */
	public void globalAccessList(GlobalAccessHttpRequest request, GlobalAccessHttpResponseHandler<GlobalAccessHttpResponse> handler) {
		String url = request.genRequestUrl();
		// The URL already holds every parameter, so no separate parameter map is sent.
		HttpManager.get(mContext, url , null, handler);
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
