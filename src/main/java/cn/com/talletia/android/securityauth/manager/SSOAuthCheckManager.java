/*
 * Checks whether the app holds a usable single sign-on session and, when it does not, hands the
 * user over to the MOA app to log in. check() confirms MOA is installed, then AuthDataCheckTask
 * reads the stored auth data off the main thread, and its result picks one of three paths: server
 * validation in authToken, silent renewal in renewToken, or needLoginByMOA. Every outcome reaches
 * the caller through the shared authCheckCallBack, and the renewal work is delegated to an
 * SSOAuthLoginManager built once in initAutoLoginManager. Launching MOA tries an explicit
 * component intent and then a broadcast, and once the launch task finishes, finishApp signals
 * onAppClosePre.
 */
package cn.com.talletia.android.securityauth.manager;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import cn.com.talletia.android.common.log.Log;
import cn.com.talletia.android.common.util.JsonUtil;
import cn.com.talletia.android.http.handler.BaseAsyncHttpResponseHandler;
import cn.com.talletia.android.securityauth.appservice.SSOAppService;
import cn.com.talletia.android.securityauth.config.SSOAuthConfig;
import cn.com.talletia.android.securityauth.http.response.SSOTokenHttpResponse;
import cn.com.talletia.android.securityauth.interfaces.SSOAuthCheckCallBack;
import cn.com.talletia.android.securityauth.interfaces.SSOAuthLoginCallBack;
import cn.com.talletia.android.securityauth.interfaces.SSOAuthTokenExpiringLoginCallBack;
import cn.com.talletia.android.securityauth.model.SSOAppToAppData;
import cn.com.talletia.android.securityauth.model.SSOAuthResultData;
import cn.com.talletia.android.securityauth.util.SecurityAuthUtils;

/**
 * <pre>
 * 鉴权
 * SSO返回登陆结果，登录成功和失败回调 登录成功后鉴权
 * </pre>
 */
public class SSOAuthCheckManager extends SSOAuthManager {
	/** app跳转到MOA的Intent Action后缀 **/
	private static final String APP_TO_MOA_INTENT_ACTION_SUFFIX = ".sso";
	/**
	 * Log tag shared by this class and its inner tasks and callbacks.
	 */
	private static final String TAG = SSOAuthCheckManager.class.getSimpleName();

	/**
	 * Collects the settings for the Builder-based constructor; the three flags default to false
	 * when their setters are not called.
	 */
	public static class Builder {
        private String appId;
        private Context context;
        private SSOAuthCheckCallBack authCheckCallBack;
        private boolean isHttpsEnv;
        private boolean isTestEnv;
        private boolean isEngEnv;

        public Context getContext() {
            return context;
        }

        public String getAppId() {
            return appId;
        }

        public SSOAuthCheckCallBack getAuthCheckCallBack() {
            return authCheckCallBack;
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

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAuthCheckCallBack(SSOAuthCheckCallBack checkCallBack) {
            this.authCheckCallBack = checkCallBack;
            return this;
        }

        public Builder setHttpsEnv(boolean isHttpsEnv) {
            this.isHttpsEnv = isHttpsEnv;
            return this;
        }

        public Builder setTestEnv(boolean isTestEnv) {
            this.isTestEnv = isTestEnv;
            return this;
        }

        public Builder setEngEnv(boolean isEngEnv) {
            this.isEngEnv = isEngEnv;
            return this;
        }

        /**
         * Rejects a null context or an empty appId, then persists language, scheme and environment
         * before constructing. For example, with no flag setters called, the stored values are
         * "zh", "http" and "pro".
         */
        public SSOAuthCheckManager build() {
            if(getContext() == null) {
                throw new NullPointerException("SSOAuthLoginManager context is null ...");
            }
            if (TextUtils.isEmpty(getAppId())) {
                throw new NullPointerException("SSOAuthLoginManager appid is null ...");
            }
            if (isEngEnv()) {
                SecurityAuthUtils.saveLanguage(getContext(), "en");
            } else {
                SecurityAuthUtils.saveLanguage(getContext(), "zh");
            }
            if (isHttpsEnv()) {
                SecurityAuthUtils.saveHttpsEnv(getContext(), "https");
            } else {
                SecurityAuthUtils.saveHttpsEnv(getContext(), "http");
            }

            if (isTestEnv()) {
                SecurityAuthUtils.saveTestEnv(getContext(), "test");
            } else {
                SecurityAuthUtils.saveTestEnv(getContext(), "pro");
            }

            // The constructor reads the same builder, so every value set above also reaches the
            // internal auto-login manager.
            return new SSOAuthCheckManager(this);
        }

    }

	/**
	 * Receives every outcome of the check. The anonymous callbacks dereference it without a null
	 * check, so it must be non-null once a check starts.
	 */
	private SSOAuthCheckCallBack authCheckCallBack;
	/**
	 * Adapter that turns results from the internal login manager into calls on authCheckCallBack
	 * or into a MOA login.
	 */
	private SSOAuthLoginCallBack  authAutoLoginCallBack;
	/**
	 * Used by renewToken for renewal by crypto password; it is created once per manager in
	 * initAutoLoginManager.
	 */
	private SSOAuthLoginManager authAutoLoginManager;
	/**
	 * Broadcast action used by startActByBroadcast as the last launch route.
	 */
	private static final String APP_TO_MOA_BROADCAST_ACTION = "cn.com.talletia.emm.sso.receivers.applogin";



	/**
	 * Set by getTokenFromDisk so the non-expiring branch can report the token through the field.
	 */
	private SSOAuthTokenExpiringLoginCallBack ssoATELC;


	/**
	 * 构造方法
	 * @param context 上下文
	 */
	public SSOAuthCheckManager(Context context)
	{
		super(context);
	}

	/**
	 * 构造方法
	 * @param context 上下文
	 * @param appId appId
	 * @param authCheckCallBack 鉴权回调
	 */
	public SSOAuthCheckManager(Context context, String appId,SSOAuthCheckCallBack authCheckCallBack)
	{
		// Delegates with isHttpsEnv set to true, so this form always uses https.
		this(context, appId, authCheckCallBack, true);
		this.context = context;
	}

	/**
	 * 构造方法
	 * @param context 上下文
	 * @param appId appId
	 * @param authCheckCallBack 鉴权回调
     * @param isHttpsEnv 是否https http
	 */
	public SSOAuthCheckManager(Context context,String appId,SSOAuthCheckCallBack authCheckCallBack, boolean isHttpsEnv)
	{
		super(context, appId, isHttpsEnv);
		this.authCheckCallBack = authCheckCallBack;
		this.context = context;
		// The internal login manager gets test and English flags of false here; only the Builder
		// path can set them.
		initAutoLoginManager(context,appId, isHttpsEnv, false, false);
		SecurityAuthUtils.saveAppId(context, appId);
	}

    public SSOAuthCheckManager(Builder builder) {
        // The superclass gets false for https, while the builder's https flag goes only to the
        // internal login manager.
        super(builder.getContext(), builder.getAppId(), false);
        this.authCheckCallBack = builder.getAuthCheckCallBack();
        initAutoLoginManager(builder.getContext(), builder.getAppId(), builder.isHttpsEnv(), builder.isTestEnv(), builder.isEngEnv());
        SecurityAuthUtils.saveAppId(context, builder.getAppId());
    }
	/**
	 * <pre>
     * 内部自动登陆重建的管理类
	 * </pre>
	 */
	private void initAutoLoginManager(Context context,String appId,boolean isHttpsEnv, boolean isTestEnv, boolean isEngEnv) {
		// A successful auto-login counts as a successful check, and a login failure falls through
		// to a MOA login rather than being reported to the caller.
		authAutoLoginCallBack = new SSOAuthLoginCallBack() {
			@Override
			public void onMOANotInstalled() {
				Log.w(TAG, "authAutoLoginCallBack onMOANotInstalled to call authCheckCallBack");
				authCheckCallBack.onMOANotInstalled();
			}
			@Override
			public void onHttpError(String strCode, String strMsg) {
				Log.w(TAG, "authAutoLoginCallBack onHttpError to call authCheckCallBack");
				authCheckCallBack.onHttpError(strCode, strMsg);
			}
			@Override
			public void onLoginSuccess() {
				Log.i(TAG, "authAutoLoginCallBack onLoginSuccess to call authCheckCallBack onAuthSuccess");
				onAuthSuccess();//自己登陆成功，就调用登陆成功
			}
			@Override
			public void onLoginFail(String strCode, String strMsg) {
				Log.w(TAG, "authAutoLoginCallBack onLoginFail to call needLoginByMOA");
				needLoginByMOA();
			}
		};
		// A null app-to-app payload is passed because this manager only renews credentials on its
		// own behalf.
		authAutoLoginManager = new SSOAuthLoginManager.Builder().setContext(context).setAppToAppData(null).
			setAppId(appId)
			.setAuthLoginCallBack(authAutoLoginCallBack).
                setHttpsEnv(isHttpsEnv).setTestEnv(isTestEnv).setEngEnv(isEngEnv)
                .build();
	}

	/**
	 * 鉴权
	 */
	public void check(){
		// hasMOAInstalled is inherited. Without MOA nothing is read and onMOANotInstalled also
		// triggers finishApp.
		if (hasMOAInstalled()) {
			checkAuthData();
		}else{
			onMOANotInstalled();
		}
	}
	/**
	 * 异步读取鉴权数据并校验
	 */
	protected void checkAuthData() {
		Log.i(TAG, TAG + " authToken start sso check()....");
		// The empty-string argument is ignored by doInBackground; the task only needs to run
		// readAuthData off the main thread.
		new AuthDataCheckTask().execute("");
	}

	private class AuthDataCheckTask extends AsyncTask<String, Integer, SSOAuthResultData> {
		public AuthDataCheckTask() {

		}

		@Override
		protected SSOAuthResultData doInBackground(String... params) {
			// readAuthData is inherited; a null result means no stored auth data, and
			// onPostExecute treats it as a missing SSO file.
			return readAuthData();
		}

		@Override
		protected void onPostExecute(SSOAuthResultData result) {
			if (result != null) {
				boolean isExpiring = result.isExpiring();
				// When the running app is MOA itself, expiry is ignored and the stored token
				// always goes to the server for validation.
				if (SSOAuthConfig.getMoaPackageName().equals(context.getPackageName())) {
					Log.i(TAG, TAG + " this is icenter, start to authToken...");
					authToken(result);
				}else{
					// Outside MOA a fresh token is validated on the server, and an expiring one is
					// renewed first, so the server never sees a token already marked as expiring.
					if (isExpiring == false) {
						Log.i(TAG, TAG + " authToken is not Expiring, start to authToken...");
						authToken(result);
					}else {
						Log.i(TAG, TAG + " authToken token is Expiring, start to auto renewByCryptoPassword...");
						renewToken();
					}
				}
			}else{
				Log.i(TAG, "needLoginByMOA...");
				if (SSOAuthConfig.getMoaPackageName().equals(context.getPackageName())) {
					Log.i(TAG, TAG + " this is icenter, start to onSSOFileNotExist...");
					// Both branches report onSSOFileNotExist; only an app other than MOA also
					// launches the MOA login.
					authCheckCallBack.onSSOFileNotExist();
				}else{
					authCheckCallBack.onSSOFileNotExist();
					needLoginByMOA();
				}
			}
		}
	}

	/**
	 * 向服务器发起鉴权
	 */
	private void authToken(SSOAuthResultData authData){
		SSOAppService appSerivice = new SSOAppService(context);
		// The handler's dialog behaviour follows isShowDialogFlag from the superclass. Results
		// come back through the overridden methods below.
		BaseAsyncHttpResponseHandler<SSOTokenHttpResponse> responseHandler = new 
				BaseAsyncHttpResponseHandler<SSOTokenHttpResponse>(
						SSOAuthCheckManager.this.isShowDialogFlag
				) {
			@Override
			public void onSuccessTrans(
					SSOTokenHttpResponse response) 
			{
				super.onSuccessTrans(response);
				Log.i("ResponseHandler", "ResponseHandler authToken onAuthSuccess...");
				// Serialising the response is only for logging; any exception is swallowed so a
				// logging failure cannot stop onAuthSuccess.
				try {
					Log.i("ResponseHandler", "authToken ReponseContent = "
							+ JsonUtil.toJson(response));
				} catch (Exception e) {
				}
				
				onAuthSuccess();
			}

			@Override
			public void onFailureTrans(
					SSOTokenHttpResponse response) 
			{
				super.onFailureTrans(response);
				// A null failure response returns early without notifying authCheckCallBack.
				if (response == null) {
					Log.w("ResponseHandler", "ResponseHandler authToken SSOTokenHttpResponse is null");
					return;
				}
				
				try {
					Log.i("ResponseHandler", "authToken ReponseContent = "
							+ JsonUtil.toJson(response));
				} catch (Exception e) {
				}
				
				// The caller hears about the rejected token before any renewal starts. Inside MOA
				// the flow stops there; any other app then tries renewToken.
				authCheckCallBack.onAuthFailureTrans();

				if (SSOAuthConfig.getMoaPackageName().equals(context.getPackageName())) {
					Log.i("ResponseHandler", "ResponseHandler this is icenter, start to onAuthFailureTrans...");
					return;
				}
				Log.i("ResponseHandler", "ResponseHandler authToken error, auto login By CryptoPassword ...");
				renewToken();
			}
			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				Log.i("ResponseHandler", "ResponseHandler authToken has http error...");
				// A transport-level failure goes to the caller with the raw content and starts no
				// renewal or MOA login.
				authCheckCallBack.onFailure(content);
			}
			@Override
			public void onPopUpHttpErrorDialogPre(
					String strTitle, 
					String strCode,
					String strMsg) 
			{
				Log.i("ResponseHandler", "ResponseHandler authToken onHttpError ...");
				
				// Forwards the error instead of letting the handler show its own dialog text.
				authCheckCallBack.onHttpError(strCode, strMsg);
			}
		};
		// Sends the stored userId and token together with this manager's appId; the handler above
		// decides what happens next.
		appSerivice.token(authData.getUserId(),authData.getToken(),appId,responseHandler);
		
	}
	
	/**
	 * <pre>
	 * 通过加密密码重新登陆
	 * </pre>
	 */
	private void renewToken(){
		// Per-call callback for renewal. Success ends in onAuthSuccess. Errors are reported to the
		// caller only when running inside MOA; any other app goes to the MOA login, including when
		// the check itself throws.
		SSOAuthLoginCallBack authCheckAutoLoginCallBack = 
				new SSOAuthLoginCallBack() {

			@Override
			public void onMOANotInstalled() {
				Log.e(TAG, TAG + " authToken login by crypto MOA not installed...");
				authCheckCallBack.onMOANotInstalled();
			}
			
			@Override
			public void onLoginSuccess() {
				Log.i(TAG, TAG + " authToken login by crypto Success...");
				onAuthSuccess();
			}

			@Override
			public void onHttpError(String strCode, String strMsg) {
				Log.e(TAG, TAG + " authToken login by crypto onHttpError. strCode = "+ strCode+ " strMsg = " +strMsg);
				try {
					if (SSOAuthConfig.getMoaPackageName().equals(context.getPackageName())) {
						Log.e(TAG, TAG + " renewToken onLoginFail start to onHttpError"
								+ "strCode = " + strCode
								+ "strMsg = " + strMsg);
						authCheckCallBack.onHttpError(strCode, strMsg);
					}else{
						needLoginByMOA();
					}
				} catch (Exception e) {
					needLoginByMOA();
				}
			}

			@Override
			public void onLoginFail(String strCode, String strMsg) {
				Log.e(TAG, TAG + " authToken login by crypto onLoginFail. strCode = "+ strCode+ "strMsg = " +strMsg);
				try {
					if (SSOAuthConfig.getMoaPackageName().equals(context.getPackageName())) {
						Log.e(TAG, TAG + " renewToken onLoginFail start to onAuthFailureTrans"
								+ "strCode = " + strCode
								+ "strMsg = " + strMsg);
						authCheckCallBack.onAuthFailureTrans();
					}else{
						needLoginByMOA();
					}
				} catch (Exception e) {
					needLoginByMOA();
				}
			}
		};
		// Reuses the manager from initAutoLoginManager but passes this callback, so renewal
		// results do not go through authAutoLoginCallBack.
		authAutoLoginManager.renewByCryptoPassword(authCheckAutoLoginCallBack);
	}
	/**
	 * <pre>
	 * 调用认证模块API
	 * </pre>
	 *
	 * @param context 上下文
	 * @return token
	 */
	public String getTokenObject(Context context) {
		// A one-element array lets the anonymous callback write the token into a variable the
		// enclosing method can still read.
		final Object[] stringToken = new Object[1];
    	getTokenFromDisk(context, new SSOAuthTokenExpiringLoginCallBack() {
			@Override
			public void loginByCryptoPasswordSuccess(String token) {
				stringToken[0] = token;
			}

			@Override
			public void loginByCryptoPasswordOnMOANotInstalled() {
				Log.e(TAG, "dev loginByCryptoPasswordOnMOANotInstalled" );
			}

			@Override
			public void loginByCryptoPasswordOnLoginFail(String strCode, String strMsg) {
				Log.e(TAG, "dev loginByCryptoPasswordOnLoginFail."
						+ "strCode = " + strCode
						+ ",strMsg = " + strMsg);
			}

			@Override
			public void loginByCryptoPasswordOnHttpError(String strCode, String strMsg) {
				Log.e(TAG, "dev loginByCryptoPasswordOnHttpError."
						+ "strCode = " + strCode
						+ ",strMsg = " + strMsg);
			}

			@Override
			public void loginByCryptoPasswordSuccessButTokenIsNull(String token) {
				Log.e(TAG, "dev loginByCryptoPasswordSuccessButTokenIsNull" );
			}
		});
    	// Returns null unless loginByCryptoPasswordSuccess has run before getTokenFromDisk
    	// returns.
    	return (String) stringToken[0];
    }
	/**
	 * <pre>
     * 从磁盘里面得到token
     * </pre>
	 */
	private void getTokenFromDisk(final Context mContext,
			SSOAuthTokenExpiringLoginCallBack ssoATELC) {
		// Stored in the field so the non-expiring branch reports through it, while the renewal
		// success callback uses the parameter directly.
		this.ssoATELC = ssoATELC;
		SSOAuthDataFileManager authDataFileManager = 
				new SSOAuthDataFileManager(mContext);
		SSOAuthResultData authResultData = 
				authDataFileManager.readAuthDataFromFile();
		// Three cases: valid data returns its token at once, expiring data starts a renewal, and
		// missing data goes straight to the MOA login without notifying ssoATELC.
		if (authResultData != null) {
			boolean isExpiring = authResultData.isExpiring();
			if (!isExpiring){
				Log.i(TAG, "token is not Expiring");
				SSOAuthCheckManager.this.ssoATELC.loginByCryptoPasswordSuccess(authResultData.getToken());
			}else{
				Log.i(TAG, "token expiring...relogin...start");
				
				// A fresh SSOAuthLoginManager built from mContext, separate from
				// authAutoLoginManager, performs this renewal.
				SSOAuthLoginManager ssoAuthLoginManager = 
						new SSOAuthLoginManager(mContext);
				SSOAuthLoginCallBack cryptoLoginCallBack = 
						new SSOAuthLoginCallBack() {
					
					@Override
					public void onMOANotInstalled() {
						Log.e(TAG, "login by crypto MOA not installed...");
						
						authCheckCallBack.onMOANotInstalled();
					}
					
					@Override
					public void onLoginSuccess() {
						Log.i(TAG, "get token.token expiring relogin succ...");
						// Re-reads the file after renewal, on the expectation that a successful
						// login has rewritten it with a new token.
						SSOAuthResultData authResultData = 
								new SSOAuthDataFileManager(mContext).readAuthDataFromFile();
						if (authResultData != null) {
							ssoATELC.loginByCryptoPasswordSuccess(authResultData.getToken());
						}else{
							Log.e(TAG, "get token.token expiring relogin succ, but token is null...");
							needLoginByMOA();
						}
						
					}
					
					@Override
					public void onLoginFail(String strCode, String strMsg) {
						Log.e(TAG, "login by crypto onLoginFail." 
								+ "strCode = " + strCode
								+ "strMsg = " + strMsg);
						
						// Failed renewal goes to the MOA login and does not call any failure
						// method on ssoATELC.
						needLoginByMOA();
						
					}

                    @Override
                    public void onHttpError(String strCode, String strMsg) {
                        Log.e(TAG, "getToken login by crypto onHttpError."
                                + "strCode = " + strCode
                                + " strMsg = " + strMsg);
                        needLoginByMOA();
                    }
                };
				ssoAuthLoginManager.renewByCryptoPassword(cryptoLoginCallBack);
			}
		}else{
			needLoginByMOA();
		}
	}
	
    /**
     * <pre>
     * MOA 没有安装的回调
     * </pre>
     */
    @Override
	protected void onMOANotInstalled() {
		authCheckCallBack.onMOANotInstalled();
		// After notifying the caller, finishApp gives it the onAppClosePre signal.
		finishApp();
	}

    /**
     * <pre>
     * 鉴权成功，保存userId和token
     * </pre>
     */
    @Override
	protected void onAuthSuccess() {
		// Saves userId and token before notifying, so listeners reacting to onAuthSuccess can
		// already read the saved values.
		saveUserIdAndTokenToSP(context);
		authCheckCallBack.onAuthSuccess();
	}

	/**
	 * MOA登陆
	 */
	public void needLoginByMOA() {
		// The MOA login is started asynchronously; the app-close signal follows when the launch
		// task completes.
		appToMOALogin();
	}

    /**
     * 关闭APP
     */
    private void finishApp() {
        // The only null check on authCheckCallBack in this class; the other paths assume it is
        // set.
        if (authCheckCallBack != null) {
            authCheckCallBack.onAppClosePre();
        }
    }

    /**
     * APP跳转到SSO登陆
     *
     */
    public void appToMOALogin() {
        try {
            // The catch only covers an exception thrown while starting the task, not errors inside
            // it.
            new AppToMOALoginTask().execute("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	/**
	 * APP跳转到MOA进行登陆
	 * <pre>
	 * 封装APP跳转需要的参数
	 * </pre>
	 */
	public SSOAppToAppData startMOALoginActivity(){
		// Builds the payload that tells MOA which app asked for the login and with which appId. It
		// is returned so the launch task has a result to pass along.
		String moaPackageName = SSOAuthConfig.getMoaPackageName();
		
		Intent intent = new Intent();
		SSOAppToAppData appToAppData = new SSOAppToAppData();
		appToAppData.setTargetPackageName(moaPackageName);
		appToAppData.setSrcPackageName(context.getPackageName());
		appToAppData.setAction("login");
		appToAppData.setAppId(appId);
		appToAppData.setMethodString("startMOALoginActivity");
		// The same intent and payload are handed on, so the broadcast fallback can still carry the
		// payload if the component launch fails.
		intent.putExtra("appToAppData", appToAppData);
		// Goes straight to the component route; startActByIntent, the action-based route, is not
		// used here.
		startActByIntentForPackage(intent, appToAppData);
		return appToAppData;
	}

	/**
	 * <pre>
	 * 通过Action方式跳转
	 * </pre>
	 * @param intent 跳转的Intent
	 * @param appToAppData APP跳转携带数据
	 */
	protected void startActByIntent(Intent intent, SSOAppToAppData appToAppData)  {
		String moaPackageName = SSOAuthConfig.getMoaPackageName();
		try {
			// The action is the MOA package name plus ".sso". NEW_TASK is added because the
			// context may not be an Activity.
			intent.setAction(moaPackageName + APP_TO_MOA_INTENT_ACTION_SUFFIX);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Log.w(TAG, "AppToMOALoginTask startActByIntent error", e);
			Log.w(TAG, "AppToMOALoginTask try to startActByIntentForPackage");
			
			// When no activity matches the action, the explicit component route is tried next.
			startActByIntentForPackage(intent, appToAppData);
		}
	}

	/**
	 * 通过ComponentName方式跳转
	 *
	 * @param intent 跳转的Intent
     * @param appToAppData APP跳转携带数据
	 */
	protected void startActByIntentForPackage(Intent intent,SSOAppToAppData appToAppData){
		// Both names come from SSOAuthConfig and form the explicit ComponentName used below.
		String moaPackageName = SSOAuthConfig.getMoaPackageName();
		String moaLauncherActvityName = SSOAuthConfig.getMoaLauncherActvityName();
		Log.i(TAG, "moaPackageName = " 
				+ moaPackageName + " moaLauncherActvityName = "+ moaLauncherActvityName);

		// MOA自身发起登陆时通过广播处理
		if (appToAppData.getSrcPackageName().equals(appToAppData.getTargetPackageName())) {
			Log.w(TAG, "send broadcast to MOA innear login, srcPkg = " 
					+ appToAppData.getSrcPackageName() + ", targetPkg = " + appToAppData.getTargetPackageName());
			// When this app is MOA itself, no activity is launched and the login request goes out
			// by broadcast.
			startActByBroadcast(intent, appToAppData);
			return;
		}
		try {
			if (appToAppData.getSrcPackageName().equals(appToAppData.getTargetPackageName())) {
				Log.i(TAG, "SSO cannot be found, AppCenter try to SSO...");
				
				Intent intentMOA = new Intent();
				intentMOA.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				ComponentName componentName = new ComponentName(
											moaPackageName, moaLauncherActvityName);
				intentMOA.setComponent(componentName);
				intentMOA.putExtra("appToAppData", appToAppData);
				Log.i(TAG, "send SSO IntentForPackage:"
						+ JsonUtil.toJson(appToAppData));
				context.startActivity(intentMOA);
			}else{
				Log.i(TAG, "SSO cannot be found, ThirdApp try to SSO...");
				
				// A new intent is built for the explicit component, so the original intent stays
				// unchanged for the broadcast fallback.
				Intent intent2 = new Intent();
				intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				ComponentName componentName2 = new ComponentName(
											moaPackageName, moaLauncherActvityName);
				intent2.setComponent(componentName2);
				intent2.putExtra("appToAppData", appToAppData);
				Log.i(TAG, "send SSO IntentForPackage:"
						+ JsonUtil.toJson(appToAppData));
				context.startActivity(intent2);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			Log.w(TAG, "AppToMOALoginTask startActByIntentForPackage error", e);
			Log.w(TAG, "AppToMOALoginTask try to startActByBroadcast");
			
			// Any failure starting the component, not only ActivityNotFoundException, falls back
			// to the broadcast.
			startActByBroadcast(intent, appToAppData);
		}
	}
	/**
	 * <pre>
	 * 通过广播方式跳转
	 * </pre>
	 *
	 * @param intent 跳转的Intent
	 * @param appToAppData 跳转携带数据
	 */
	protected void startActByBroadcast(Intent intent,SSOAppToAppData appToAppData){
		// This overwrites any action set earlier, so an intent passed on from startActByIntent is
		// resent with the broadcast action.
		intent.setAction(APP_TO_MOA_BROADCAST_ACTION);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
			// setFlags replaces all earlier flags, NEW_TASK included, leaving only the
			// stopped-packages flag so receivers in stopped apps still get the broadcast.
			intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
		}else {
			intent.setFlags(0x00000020);
		}
		Log.i(TAG, "send SSO Broadcast:" + JsonUtil.toJson(appToAppData));

		try {
			// The broadcast is the last route, and a failure here is only printed.
			context.sendBroadcast(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * <pre>
	 * app跳转的异步任务
	 * </pre>
	 */
	private class AppToMOALoginTask extends AsyncTask<String, Integer, SSOAppToAppData> {
		/**
		 * Runs the launch off the main thread and then signals onAppClosePre on the main thread.
		 */
		public AppToMOALoginTask() {
			
		}

		@Override
		protected SSOAppToAppData doInBackground(String... params) {
			return startMOALoginActivity();
		}

		@Override
		protected void onPostExecute(SSOAppToAppData result) {
			// Runs whether or not any launch route succeeded, because the result value is not
			// checked.
			finishApp();
		}
		
		
	}
}
