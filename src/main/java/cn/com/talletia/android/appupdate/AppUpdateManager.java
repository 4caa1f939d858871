/*
 * Client side of an app-update flow: it checks for a newer version, reports a finished download,
 * fetches a global access list and installs a downloaded APK. Both constructors keep the activity,
 * create the resource and server-config helpers and then send the global-access request at once.
 * The Builder path also creates the stored version request and first saves the language, scheme
 * and environment choices. Each outgoing request gets optional X-Emp-No and X-Auth-Value headers
 * from an SSO manager built for the app id. The app id that checkNewVersion saves to shared
 * preferences is the one reportDownload and globalAccessList read back later.
 */
package cn.com.talletia.android.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import cn.com.talletia.android.appupdate.config.UpdateServerConfig;
import cn.com.talletia.android.appupdate.http.GlobalAccessHttpRequest;
import cn.com.talletia.android.appupdate.http.GlobalAccessHttpResponseHandler;
import cn.com.talletia.android.appupdate.http.LatestVersionHttpRequest;
import cn.com.talletia.android.appupdate.http.LatestVersionHttpResponseHandler;
import cn.com.talletia.android.appupdate.http.ReportDownloadHttpRequest;
import cn.com.talletia.android.appupdate.http.ReportDownloadHttpResponseHandler;
import cn.com.talletia.android.appupdate.service.GlobalAccessService;
import cn.com.talletia.android.appupdate.service.ReportDownloadService;
import cn.com.talletia.android.appupdate.util.ApkInstallUtil;
import cn.com.talletia.android.appupdate.util.AppUpdateUtil;
import cn.com.talletia.android.appupdate.vo.AppVO;
import cn.com.talletia.android.common.http.IPPort;
import cn.com.talletia.android.common.log.Log;
import cn.com.talletia.android.common.util.DeviceUtil;
import cn.com.talletia.android.common.util.JsonUtil;
import cn.com.talletia.android.common.util.SharedPreferencesUtil;
import cn.com.talletia.android.common.util.StringUtil;
import cn.com.talletia.android.http.HttpManager;
import cn.com.talletia.android.http.model.BaseHeader;
import cn.com.talletia.android.resource.util.ResourceUtil;
import cn.com.talletia.android.securityauth.manager.SSOAuthManager;
import cn.com.talletia.android.securityauth.model.UserInfo;

import java.io.File;
import java.util.Map;

public class AppUpdateManager {

	private static final String TAG = AppUpdateManager.class.getSimpleName();
  	/**
  	 * Static, so a value set through any instance, including setAppUpdateTestEnvironment, is seen
  	 * by every instance.
  	 */
  	public  static boolean IS_TEST_ENVIRONMENT=false;
	private Activity context;
	private ResourceUtil resourceUtil;
	private UpdateServerConfig updateServerConfig;
	/**
	 * Set only by the Builder constructor, so after the Activity constructor the one-argument
	 * checkNewVersion finds it null and returns without sending anything.
	 */
	private LatestVersionHttpRequest objRequest;
	private String moaPackageName;


	public AppUpdateManager(Activity context) {
		this.context = context;
		this.resourceUtil = new ResourceUtil(context);
		this.updateServerConfig = new UpdateServerConfig(context);
		// The request reads app_id from shared preferences. On a first run, before any
		// checkNewVersion call has saved one, the lookup gets an empty id.
		globalAccessList(context);
	}

	/**
	 * 构造函数
	 * @param builder
	 */
	public AppUpdateManager(Builder builder) {
		this.context = builder.getContext();
		this.resourceUtil = new ResourceUtil(builder.getContext());
		this.updateServerConfig = new UpdateServerConfig(builder.getContext());
		objRequest = new LatestVersionHttpRequest(builder.getAppId(),builder.getContext());
		//记录语言及环境配置
		saveConfig(builder);
		// Runs after saveConfig, so the language and environment flags are already saved when this
		// request is built.
		globalAccessList(this.context);
	}


	/**
	 * 保存配置信息
	 */
	private void saveConfig(Builder builder){
		// Each flag maps to a fixed string pair, for example isEngEnv true saves "en" and false
		// saves "zh". The Builder flags default to false, which gives "zh", "http" and "pro".
		String language = builder.isEngEnv? "en": "zh";
		AppUpdateUtil.saveLanguage(getContext(),language);

		String httpsEnv = builder.isHttpsEnv? "https":"http";
		AppUpdateUtil.saveHttpsEnv(getContext(),httpsEnv);
		String testEnv = builder.isTestEnv? "test":"pro";
		AppUpdateUtil.saveTestEnv(getContext(),testEnv);
	}

	public void checkNewVersion(
			LatestVersionHttpRequest objRequest,
			LatestVersionHttpResponseHandler objHandler) {
		Log.w(TAG, "AppUpdate Lib Version is : v1.2.0");
		if (objRequest == null || objHandler == null) {
			return;
		}

		objHandler.setLatestVersionHttpRequest(objRequest);
		// A handler that is already bound to a manager keeps that binding; only an unbound handler
		// is tied to this instance.
		if (objHandler.getAppUpdateManager() == null) {
			objHandler.setAppUpdateManager(this);
		}

		// The app details always describe the running package and its installed version code,
		// whatever the request held before.
		AppVO app = new AppVO();
		app.setApp_id(objRequest.getAppId());
		app.setPackage_name(getAppPackageName());
		app.setVersion_code(getVersionCode());
		objRequest.setApp(app);

		objRequest.setOs(objRequest.getOs());
		objRequest.setPatch_able(objRequest.getPatch_able());
		objRequest.setPlatform(objRequest.getPlatform());
		objRequest.setSdk_ver(objRequest.getSdk_ver());

		// Saved so that reportDownload and globalAccessList, which only get an id from
		// preferences, use the same app id as the last check.
		SharedPreferencesUtil.getInstance(context).addOrModify("app_id",app.getApp_id());
		String x_emp_no = getSSOUserID(app.getApp_id());
		// getSSOUserID returns null when the SSO lookup fails, so a missing login just leaves the
		// header out and the check is still sent.
		if(x_emp_no!=null&&!"".equals(x_emp_no)) {
			BaseHeader baseHeader = new BaseHeader("X-Emp-No", x_emp_no);
			objRequest.addHeader(baseHeader);
		}
		//添加token，用以区分
		String x_auth_value=getSSOToken(app.getApp_id());
		if(x_auth_value!=null&&!"".equals(x_auth_value)) {
			BaseHeader baseHeader = new BaseHeader("X-Auth-Value", x_auth_value);
			objRequest.addHeader(baseHeader);
		}

		// The JSON is built only for the log line; HttpManager.post gets the request object
		// itself.
		String objRequestStr = JsonUtil.toJson(objRequest);
		Log.w(TAG, "checkNewVersion request body = " + objRequestStr.toString());
		HttpManager.post(context, objRequest, objHandler);
	}

	public void checkNewVersion(LatestVersionHttpResponseHandler objHandler ) {
		Log.w(TAG, "AppUpdate Lib Version is : v1.2.0");

		if (objRequest == null || objHandler == null) {
			return;
		}

		objHandler.setLatestVersionHttpRequest(objRequest);
		if (objHandler.getAppUpdateManager() == null) {
			objHandler.setAppUpdateManager(this);
		}

		AppVO app = new AppVO();
		app.setApp_id(objRequest.getAppId());
		app.setPackage_name(getAppPackageName());
		app.setVersion_code(getVersionCode());
		objRequest.setApp(app);

		objRequest.setOs(objRequest.getOs());
		objRequest.setPatch_able(objRequest.getPatch_able());
		objRequest.setPlatform(objRequest.getPlatform());
		objRequest.setSdk_ver(objRequest.getSdk_ver());

		SharedPreferencesUtil.getInstance(context).addOrModify("app_id",app.getApp_id());
		String x_emp_no = getSSOUserID(app.getApp_id());
		if(x_emp_no!=null&&!"".equals(x_emp_no)) {
			BaseHeader baseHeader = new BaseHeader("X-Emp-No", x_emp_no);
			objRequest.addHeader(baseHeader);
		}
		//添加token，用以区分
		String x_auth_value=getSSOToken(app.getApp_id());
		if(x_auth_value!=null&&!"".equals(x_auth_value)) {
			BaseHeader baseHeader = new BaseHeader("X-Auth-Value", x_auth_value);
			objRequest.addHeader(baseHeader);
		}

		String objRequestStr = JsonUtil.toJson(objRequest);
		Log.w(TAG, "checkNewVersion request body = " + objRequestStr.toString());

		// Any exception from building the URL or JSON for the log is swallowed, so a logging
		// failure cannot stop the post below.
		try{
			Log.i(TAG,"checkNewVersion request = " +objRequest.genRequestUrl()+" --- " + JsonUtil.toJson(objRequest));
		}catch (Exception e){
		}
		HttpManager.post(context, objRequest, objHandler);
	}




    /**
     * When no report_id is stored, or it is empty, nothing is sent.
     */
    public void reportDownload() {
		String id = SharedPreferencesUtil.getInstance(context)
						.getString("report_id", "");
		if(id!=null&&!"".equals(id)) {
			reportDownload(context, id);
		}
	}
	/**
	 * The passed context builds the request, the device id and the service. The preference reads
	 * for pre_id, the first app_id and version_code go through the stored activity.
	 */
	public void reportDownload(Context context,String id) {

		ReportDownloadHttpResponseHandler httpReportDownloadHandler = new ReportDownloadHttpResponseHandler<>();
		ReportDownloadHttpRequest reportDownloadHttpRequest = new ReportDownloadHttpRequest(context);
		reportDownloadHttpRequest.setId(id);
		reportDownloadHttpRequest.setOs(reportDownloadHttpRequest.getOs());
		reportDownloadHttpRequest.setDevice_brand(reportDownloadHttpRequest.getDevice_brand());
		reportDownloadHttpRequest.setDevice_mode(reportDownloadHttpRequest.getDevice_mode());
		reportDownloadHttpRequest.setDevice_uuid(DeviceUtil.getUDID(context));
		reportDownloadHttpRequest.setPre_id(SharedPreferencesUtil.getInstance(this.context).getString("report_pre_id",""));
		reportDownloadHttpRequest.setSdk_ver(reportDownloadHttpRequest.getSdk_ver());
		reportDownloadHttpRequest.setApp_id(SharedPreferencesUtil.getInstance(this.context).getString("app_id",""));
		// The stored string is parsed with Long.valueOf, so the default "0" gives 0. A non-numeric
		// stored value throws NumberFormatException out of this method.
		reportDownloadHttpRequest.setVersion_code(Long.valueOf(SharedPreferencesUtil.getInstance(this.context).getString("version_code","0")));
		// Filled with the version code installed right now, next to the stored version_code read
		// above.
		reportDownloadHttpRequest.setPre_version_code(this.getVersionCode());
		String appId = SharedPreferencesUtil.getInstance(context).getString("app_id", "");
		String x_emp_no = getSSOUserID(appId);
		if(x_emp_no!=null&&!"".equals(x_emp_no)) {
			BaseHeader baseHeader = new BaseHeader("X-Emp-No", x_emp_no);
			reportDownloadHttpRequest.addHeader(baseHeader);
		}
		//添加token，用以区分
		String x_auth_value=getSSOToken(appId);
		if(x_auth_value!=null&&!"".equals(x_auth_value)) {
			BaseHeader baseHeader = new BaseHeader("X-Auth-Value", x_auth_value);
			reportDownloadHttpRequest.addHeader(baseHeader);
		}

		try{
			Log.i(TAG,"reportDownload request = " +reportDownloadHttpRequest.genRequestUrl()+" --- " + JsonUtil.toJson(reportDownloadHttpRequest));
		}catch (Exception e){
		}

		// The id goes to both the request and the service, so the service knows which report this
		// call is for.
		new ReportDownloadService(context,id).reportDownload(reportDownloadHttpRequest, httpReportDownloadHandler);

	}

	/**
	 * The headers come from the same SSO lookups as the version check, keyed by the saved app id.
	 */
	public void globalAccessList(Context context){
		GlobalAccessHttpRequest globalAccessHttpRequest = new GlobalAccessHttpRequest(context);
		String appId = SharedPreferencesUtil.getInstance(context).getString("app_id", "");
		String x_emp_no = getSSOUserID(appId);
		if(x_emp_no!=null&&!"".equals(x_emp_no)) {
			BaseHeader baseHeader = new BaseHeader("X-Emp-No", x_emp_no);
			globalAccessHttpRequest.addHeader(baseHeader);
		}
		//添加token，用以区分
		String x_auth_value=getSSOToken(appId);
		if(x_auth_value!=null&&!"".equals(x_auth_value)) {
			BaseHeader baseHeader = new BaseHeader("X-Auth-Value", x_auth_value);
			globalAccessHttpRequest.addHeader(baseHeader);
		}
        GlobalAccessHttpResponseHandler globalAccessHttpResponseHandler = new GlobalAccessHttpResponseHandler<>(context);
		new GlobalAccessService(context).globalAccessList(globalAccessHttpRequest, globalAccessHttpResponseHandler);
	}

	/**
	 * @param testEnvironment true - 测试环境，false - 生产环境
	 */
	public void setAppUpdateTestEnvironment(boolean testEnvironment){
		this.IS_TEST_ENVIRONMENT = testEnvironment;
	}

	/**
	 * If getExternalFilesDir returns null, the File constructor treats the parent as absent,
	 * giving a relative "downloads" path. A failed mkdirs is only logged, and the File is returned
	 * anyway.
	 */
	public File getAppStorage() {

		File dir = context.getExternalFilesDir(null);
		File file = new File(dir, "downloads");
		if (!file.exists()) {
			if (!file.mkdirs()) {
				Log.e(TAG, "getAppStorage create dir failed.");
			}
		}
		return file;
	}

	public void installApk(File file) {
		installApk(file, this.context);
	}

	public void installApk(File file, Activity myContext) {
		Uri apkURI = Uri.fromFile(file);
		Uri fileUri = apkURI;
		if (Build.VERSION.SDK_INT >= 24) {
			fileUri  = FileProvider.getUriForFile(myContext, myContext.getPackageName() + ".fileprovider", file);
		}
		ApkInstallUtil.installApk(myContext,fileUri);
	}

	/**
	 * Same as the overload above, but the FileProvider authority is built from the given
	 * packageName rather than the context's own package.
	 */
	public void installApk(final Context context, final File file,final String packageName ) {
		Uri apkURI = Uri.fromFile(file);
		Uri fileUri = apkURI;
		if (Build.VERSION.SDK_INT >= 24) {
			fileUri  = FileProvider.getUriForFile(context, packageName + ".fileprovider", file);
		}
		ApkInstallUtil.installApk(context,fileUri);
	}



	/**
	 * Returns the versionName string, or null when the package lookup throws.
	 */
	public String getAppCurrentVersion(){
		String appVersionNo = null;
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			appVersionNo = info.versionName;
		} catch (Exception e) {
			Log.e(TAG,"getAppCurrentVersion error");
			return null;
		}
		return appVersionNo;
	}


	/**
	 * Uses the int versionCode field. When the package is not found the trace is printed and 0 is
	 * returned, so callers cannot tell an error from a real 0.
	 */
	public int getVersionCode() {

		int versionCode = 0;
		try {
			versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;

	}


	public String getAppPackageName(){
		return context.getPackageName();
	}

	public String getResourceString(int id) {
		return this.resourceUtil.getResourceString(id);
	}

	public void configConnectionType(boolean httpsEnabled) {
		UpdateServerConfig.configConnectionType(httpsEnabled);
	}

	public void configToInnerNet(){
		UpdateServerConfig.setInnerNet(true);
	}

	public void configToOuterNet(){
		UpdateServerConfig.setInnerNet(false);
	}

	/**
	 * The map is handed to UpdateServerConfig before any check, so a map missing keys is still
	 * stored even when this method returns early. The five keys are checked in order and the first
	 * empty one stops configuration, leaving the IP and port settings unchanged.
	 */
	public void config(int id) {
		try {
			Map<String, String> map = this.resourceUtil.getResourceHashMap(id);
			if (StringUtil.isEmptyObj(map)) {
				Log.w(TAG, "config Map is  null");
				return;
			}

			UpdateServerConfig.setConfigMap(map);

			String https_flag = map.get("update_server_server_https_flag");
			String ipAddr_outer = map.get("update_server_server_ip_outer");
			String ipAddr_inner = map.get("update_server_server_ip_inner");
			String port_outer = map.get("update_server_server_port_outer");
			String port_inner = map.get("update_server_server_port_inner");

			if (StringUtil.isEmpty(https_flag)) {
				Log.w(TAG, "update_server_server_https_flag is  null  , please config it");
				return;
			}

			if (StringUtil.isEmpty(ipAddr_outer)) {
				Log.w(TAG, "update_server_server_ip_outer is  null  , please config it");
				return;
			}

			if (StringUtil.isEmpty(ipAddr_inner)) {
				Log.w(TAG, "update_server_server_ip_inner is  null  , please config it");
				return;
			}
		  
			if (StringUtil.isEmpty(port_outer)) {
				Log.w(TAG, "update_server_server_port_outer is  null  , please config it");
				return;
			}
		  
			if (StringUtil.isEmpty(port_inner)) {
				Log.w(TAG, "update_server_server_port_inner is  null  , please config it");
				return;
			}
			IPPort ipport = new IPPort(ipAddr_outer, ipAddr_inner, port_outer, port_inner);
			// Boolean.valueOf is true only for "true" in any letter case, so a flag of "1" or
			// "yes" configures plain HTTP.
			UpdateServerConfig.configIpPort(Boolean.valueOf(https_flag), ipport);
		} catch (Exception e) {
			Log.w(TAG, "config error" , e);
		}
	}

	public Activity getContext() {
		return context;
	}

	public void setContext(Activity context) {
		this.context = context;
	}

	public ResourceUtil getResourceUtil() {
		return resourceUtil;
	}

	public void setResourceUtil(ResourceUtil resourceUtil) {
		this.resourceUtil = resourceUtil;
	}
	/**
	 * Looked up in order: the value set through setMoaPackageName, then the SSO config XML, then a
	 * fixed default. The result is therefore never empty.
	 */
	public String getMoaPackageName(){
		if(StringUtil.isNotEmpty(this.moaPackageName)){
			String pName1 = this.moaPackageName;
			return pName1;
		}
		String pName2 = SSOAuthManager.getMoaPackageNameFromSSOConfigXml(context);
		if(StringUtil.isNotEmpty(pName2)){
			return pName2;
		}
		String pName3 = "com.talletia.softda";
		return pName3;
	}

	public void setMoaPackageName(String moaPackageName){
		this.moaPackageName = moaPackageName;
	}
	/**
	 * Any exception while building the manager or reading the token is logged and gives null,
	 * which callers treat as no token.
	 */
	public String  getSSOToken(String id){
		String token = null;
		try{
			SSOAuthManager manager  = getSSOAuthManager(id);
			token = manager.getToken();
		}catch(Exception e){
			Log.w(TAG,"getSSOToken error" , e);
		}
		return token;
	}

		/**
		 * Returns null on failure, the same way getSSOToken does.
		 */
		public UserInfo getSSOUserInfo(String id){
		UserInfo userInfo = null;
		try{
			SSOAuthManager manager  = getSSOAuthManager(id);
			userInfo = manager.getUserInfo();
		}catch(Exception e){
			Log.w(TAG,"getSSOUserInfo error" , e);
		}
		return userInfo;
	}

	/**
	 * Null when there is no user info or the lookup fails. Callers skip the X-Emp-No header in
	 * that case.
	 */
	public String getSSOUserID(String id){
		String userID = null;
		try{
			UserInfo userInfo = getSSOUserInfo(id);
			if(null!=userInfo){
				userID = userInfo.getUID();
			}

		}catch(Exception e){
			Log.w(TAG,"getSSOUserID error" , e);
		}
		return userID;
	}

	/**
	 * A new manager is built on every call, with no caching. The package name is set through a
	 * static setter, so it applies to every SSOAuthManager. Because getMoaPackageName never
	 * returns empty, it is always set.
	 */
	public SSOAuthManager getSSOAuthManager(String id){
		SSOAuthManager manager  = new SSOAuthManager(getContext(),id,false);;
		String moaPackageName = getMoaPackageName();
		if(StringUtil.isNotEmpty(moaPackageName)){
			SSOAuthManager.setMoaPackageName(moaPackageName);
		}
		return manager;
	}

    /**
     * AppUpdateManager 构造器
     */
    public static class Builder{
		private Activity context;
		private String appId;
		/**
		 * All three flags default to false when their setters are not called.
		 */
		private boolean isTestEnv,isHttpsEnv,isEngEnv;
		public Activity getContext() {
			return context;
		}

		public String getAppId() {
			return appId;
		}

		public boolean isHttpsEnv() {
			return isHttpsEnv;
		}

		public boolean isTestEnv() {
			return isTestEnv;
		}

		public boolean isEngEnv() {
			return isEngEnv;
		}

		public Builder setContext(Activity context) {
			this.context = context;
			return this;
		}

		public Builder setAppId(String appId) {
			this.appId = appId;
			return this;
		}

		public Builder setHttpsEnv(boolean httpsEnv) {
			isHttpsEnv = httpsEnv;
			return this;
		}

		public Builder setTestEnv(boolean testEnv) {
			isTestEnv = testEnv;
			return this;
		}

		/**
		 * true-英文环境，false-中文环境
		 * @param engEnv
		 * @return
		 */
		public Builder setEngEnv(boolean engEnv) {
			isEngEnv = engEnv;
			return this;
		}

		/**
		 * Both checks throw NullPointerException: a null context, or an app id that is null or
		 * empty. An app id of "" is rejected as well.
		 */
		public AppUpdateManager build(){
			if (getContext()==null) {
				throw new NullPointerException("AppUpdateManager context is null ...");
			}
			if (TextUtils.isEmpty(getAppId()))
				throw new NullPointerException("AppUpdateManager appid is null ...");
			return new AppUpdateManager(this);
		}
	}

}
