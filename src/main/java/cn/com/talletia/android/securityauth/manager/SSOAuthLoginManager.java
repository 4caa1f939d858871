/*
 * Logs a user into the single sign-on service and reports the outcome through an
 * SSOAuthLoginCallBack. There are two entry points: a typed user name and password, or a renewal
 * from result data stored earlier. Both encrypt the password together with the user id and pass
 * through login, which checks that MOA is installed. authLogin then sends either a login or a
 * renew request through SSOAppService with an async handler. The handler sends success to
 * onAuthLoginSucess, which may save the result before signalling success, and failures to the
 * callback's error methods. The Builder saves language, scheme and environment choices before
 * constructing the manager.
 */
package cn.com.talletia.android.securityauth.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.com.talletia.android.common.log.Log;
import cn.com.talletia.android.common.util.JsonUtil;
import cn.com.talletia.android.http.handler.BaseAsyncHttpResponseHandler;
import cn.com.talletia.android.securityauth.appservice.SSOAppService;
import cn.com.talletia.android.securityauth.config.SSOAuthConfig;
import cn.com.talletia.android.securityauth.http.response.SSOLoginHttpResponse;
import cn.com.talletia.android.securityauth.interfaces.SSOAuthLoginCallBack;
import cn.com.talletia.android.securityauth.model.SSOAppToAppData;
import cn.com.talletia.android.securityauth.model.SSOAuthResultData;
import cn.com.talletia.android.securityauth.util.SecurityAuthUtils;
import cn.com.talletia.crypto.encdec.Encrypt;

/**
 * <b>ClassName: SSOAuthLoginManager </b> <br>
 * <b>Description：</b>
 * 1、输账号密码获取统一身份认证码<br>
 * 2、加密存储当地文件获取统一身份认证码<br>
 * 
 */
public class SSOAuthLoginManager extends SSOAuthManager {

    private static final String TAG = SSOAuthLoginManager.class.getSimpleName();

    /**
     * Receives every login outcome and must be non-null before either login entry point runs.
     * renewByCryptoPassword replaces it.
     */
    private SSOAuthLoginCallBack authLoginCallBack;

    /**
     * The request from the app that asked for authentication. onAuthLoginSucess compares its
     * package names, and the private backToApp uses its source package as the reply target.
     */
    private SSOAppToAppData appToAppData;

    /**
     * When true, onAuthLoginSucess reports success at once, without saving the result data or the
     * user id and token.
     */
    private boolean isOnlyLogin; // 只登陆，不往后走业务流

    public SSOAuthLoginManager(Context context) {
        super(context);
    }

    /**
     * 构造函数
     * 
     * @param appToAppData
     * @param callBack
     */
    public SSOAuthLoginManager(Context context, SSOAppToAppData appToAppData, String appId,
            SSOAuthLoginCallBack callBack) {
        // Delegates with isOnlyLogin true, so managers built this way never save the login result.
        this(context, appToAppData, appId, callBack, true);
    }

    /**
     * 构造函数
     * 
     * @param appToAppData
     * @param callBack
     * @param isOnlyLogin
     */
    public SSOAuthLoginManager(Context context, SSOAppToAppData appToAppData, String appId,
            SSOAuthLoginCallBack callBack, boolean isOnlyLogin) {
        // isOnlyLogin goes to the superclass and is also kept in this class's own field.
        super(context, appId, isOnlyLogin);
        this.appToAppData = appToAppData;
        this.authLoginCallBack = callBack;
        this.isOnlyLogin = isOnlyLogin;
        // Stores appId through SecurityAuthUtils as part of construction, just as the Builder
        // constructor does.
        SecurityAuthUtils.saveAppId(context, appId);
    }

    /**
     * 构造函数
     * 
     * @param builder
     */
    public SSOAuthLoginManager(Builder builder) {
        // The superclass gets false where the other constructor passes isOnlyLogin. Only this
        // class's field takes the builder's flag.
        super(builder.getContext(), builder.getAppId(), false, builder.isHttpsEnv(), builder
                .isTestEnv(), builder.isEngEnv());
        this.appToAppData = builder.getAppToAppData();
        this.authLoginCallBack = builder.getAuthLoginCallBack();
        this.isOnlyLogin = builder.isOnlyLogin();
        SecurityAuthUtils.saveAppId(context, builder.getAppId());
    }

    /**
     * 用户名、密码登录
     * 
     * @param usrName
     * @param psw
     */
    public void loginByUserAndPsw(String usrName, String psw) {
        Log.i(TAG, (TAG + " loginByUserAndPsw..."));
        // The plain password is encrypted together with the user name before sending. isRenew
        // false selects service.login.
        String cryptoPassword = Encrypt.EncryptEmployeeNoAndPasword(usrName, psw);
        login(usrName, cryptoPassword, false);
    }

    /**
     * 加密统一认证码登录
     */
    public void renewByCryptoPassword(SSOAuthLoginCallBack authLoginCallBack) {
        // The new callback replaces the one given at construction, so it also receives every later
        // result from this manager.
        this.authLoginCallBack = authLoginCallBack;
        loginByCryptoPassword();
    }

    /**
     * 加密统一认证码登录
     */
    private void loginByCryptoPassword() {
        // A null result means nothing is stored locally, so there is no credential to renew from.
        SSOAuthResultData ssoAuthResultData = readAuthData();
        if (ssoAuthResultData == null) {
            Log.w(TAG, (TAG + " local SSOAuthResultData is null need loginByMOA..."));
            // Control passes to SSOAuthCheckManager instead, and authLoginCallBack is not called
            // on this path.
            SSOAuthCheckManager authCheckManager = new SSOAuthCheckManager(context);
            authCheckManager.needLoginByMOA();
            return;
        }
        Log.i(TAG, "authToken loginByCryptoPassword...");
        String employeeNO = ssoAuthResultData.getUserId();
        String cryptoPassword = ssoAuthResultData.getCryptoPassword();
        // The stored crypto password is encrypted again with the stored user id, the same way
        // loginByUserAndPsw treats a plain password. isRenew true later selects service.renew.
        String password = Encrypt.EncryptEmployeeNoAndPasword(employeeNO, cryptoPassword);
        login(employeeNO, password, true);
    }

    /**
     * 唯一身份认证码登录
     */
    private void login(final String usrName, final String psw, final boolean isRenew) {
        if (hasMOAInstalled()) {
            try {
                // The user id is saved before the request is sent, so it stays stored even when
                // the login later fails.
                SecurityAuthUtils.saveUserId(context, usrName);
                authLogin(usrName, psw, isRenew);
            } catch (Exception e) {
                // An exception from saving or from starting the request is only printed, and the
                // callback receives no result for that attempt.
                e.printStackTrace();
            }
        } else {
            // 无法找到moa
            Log.w(TAG, (TAG + " login onMOANotInstalled..."));
            authLoginCallBack.onMOANotInstalled();
        }
    }

    /**
     * 唯一身份认证码登录
     */
    private void authLogin(final String usrName, String psw, final boolean isRenew) {
        SSOAppService service = new SSOAppService(context);
        // isShowDialogFlag comes from the superclass and is handed to the handler unchanged.
        BaseAsyncHttpResponseHandler ResponseHandler = new BaseAsyncHttpResponseHandler<SSOLoginHttpResponse>(
                isShowDialogFlag) {

            @Override
            public void onSuccessTrans(SSOLoginHttpResponse authLoginHttpResponse) {
                super.onSuccessTrans(authLoginHttpResponse);
                Log.i("ResponseHandler", "ResponseHandler authLogin onSuccessTrans...");
                // Success needs both a response and a non-null bo. A response without bo is
                // reported as failure code "5658", even though the transport succeeded.
                if (authLoginHttpResponse != null && authLoginHttpResponse.getBo() != null) {
                    // 正常返回码
                    Log.i("ResponseHandler", ("authLogin isRenew is " + isRenew));
                    try {
                        Log.i("ResponseHandler", "authLogin ReponseContent received");
                    } catch (Exception e) {
                    }
                    // usrName is captured from the enclosing call and becomes the userId stored by
                    // onAuthLoginSucess.
                    onAuthLoginSucess(usrName, authLoginHttpResponse);
                } else {
                    // 成功回调，但返回内容为空
                    Log.w("ResponseHandler", ("ResponseHandler authLogin onSuccessTrans...but response is null..."));
                    authLoginCallBack.onLoginFail("5658", "sso response is null");
                }

            }

            @Override
            public void onFailureTrans(SSOLoginHttpResponse authLoginHttpResponse) {
                super.onFailureTrans(authLoginHttpResponse);
                Log.w("ResponseHandler", ("ResponseHandler authLogin onFailureTrans..."));
                Log.i("ResponseHandler", ("authLogin isRenew is " + isRenew));
                if (authLoginHttpResponse == null) {
                    Log.w("ResponseHandler", "ResponseHandler SSOLoginHttpResponse is null");
                    // With no response at all, the error code and message come from string
                    // resources through resourceUtil.
                    String errorCode = resourceUtil.getResourceString("error_sso_common_code");
                    String errorMsg = resourceUtil.getResourceString("error_sso_common_msg");
                    authLoginCallBack.onLoginFail(errorCode, errorMsg);
                    return;
                }
                // Otherwise the server's code and message are read from the response's code object
                // and passed to onLoginFail unchanged.
                try {
                    Log.i("ResponseHandler", "authLogin ReponseContent received");
                } catch (Exception e) {
                }
                // 错误信息在CODE中
                authLoginCallBack.onLoginFail(authLoginHttpResponse.getCode().getCode(), authLoginHttpResponse
                        .getCode().getMsg());
            }

            @Override
            public void onPopUpHttpErrorDialogPre(String errorLevel, String errorCode,
                    String errorMsg) {
                Log.w("ResponseHandler", ("ResponseHandler authLogin onHttpError..."));
                // HTTP-level errors arrive through onHttpError, not onLoginFail, so a caller that
                // handles only onLoginFail never sees them.
                authLoginCallBack.onHttpError(errorCode, errorMsg);
            }

        };
        // Both calls take the same arguments in the same order (encrypted password, appId, user
        // name); only the service method differs.
        if (isRenew) {
            // 无痛登录
            service.renew(psw, appId, usrName, ResponseHandler);
        } else {
            // 普通登录
            service.login(psw, appId, usrName, ResponseHandler);
        }
    }

    /**
     * 
     * <p>
     * Description:返回认证码登陆的结果
     * </p><br>
     * 
     * @param userId
     * @param authLoginHttpResponse
     */
    protected void onAuthLoginSucess(String userId,
            SSOLoginHttpResponse authLoginHttpResponse) {
        // In only-login mode saveSSOAuthResultData and saveUserIdAndTokenToSP are skipped
        // entirely.
        if (isOnlyLogin) {
            authLoginCallBack.onLoginSuccess();
            return;
        }

        // A failed save ends the flow with code "5886", and success is not reported.
        if (!saveSSOAuthResultData(userId, authLoginHttpResponse)) {
            authLoginCallBack.onLoginFail("5886", "token expiring relogin save token fail");
            return;
        } else {
            // 保存token和用户id到sp
            saveUserIdAndTokenToSP(context);
        }
        // Every branch below, the null case included, calls onLoginSuccess, so the package
        // comparison only changes which message is logged.
        if (appToAppData != null) {

            Log.i(TAG, (TAG + " authLogin onSuccessTrans,  backToApp"));

            String moaPackagename = SSOAuthConfig.getMoaPackageName();
            String srcPackagename = appToAppData.getSrcPackageName();
            String targePackagename = appToAppData.getTargetPackageName();
            // The && short-circuits, so the source package name is dereferenced only when this
            // app's package equals the MOA package name. For example, if this app is MOA and the
            // source and target names are equal, the "moaself" branch is logged.
            if (context.getPackageName().equals(moaPackagename) && srcPackagename.equals(
                    targePackagename)) {
                Log.i(TAG, (TAG + " authLogin onSuccessTrans,  back to moaself..."));
                // moa应用自身使用
                authLoginCallBack.onLoginSuccess();
            } else {
                // 统一身份认证
                Log.i(TAG, (TAG + " authLogin onSuccessTrans,  back to thirdparty app..."));
                authLoginCallBack.onLoginSuccess();
            }
        } else {
           Log.i(TAG, (TAG + " the forward appToAppData is null, authLogin onSuccessTrans,  call authLoginCallBack onLoginSuccess"));
           authLoginCallBack.onLoginSuccess();
        }
    }

    /**
     * Builds a reply whose source is this app and whose target is the original requester, with
     * action "checkVersion" and method "backToApp". It launches the target app with that reply,
     * reports success, and finishes the context if it is an Activity.
     */
    private void backToApp(){
        if(appToAppData!=null){
           SSOAppToAppData objSSOAppToAppData = new SSOAppToAppData();
           objSSOAppToAppData.setAction("checkVersion");
           objSSOAppToAppData.setSrcPackageName(context.getPackageName());
           objSSOAppToAppData.setTargetPackageName(appToAppData.getSrcPackageName());
           objSSOAppToAppData.setMethodString("backToApp");
           
           try {
            Log.i(TAG, ("backToApp IntentForPackage:" + JsonUtil.toJson(objSSOAppToAppData)));
           } catch (Exception e1) {
               e1.printStackTrace();
           }
           try {
               Log.e(TAG, "backToApp IntentForPackage objSSOAppToAppData is not null ...");
               // getLaunchIntentForPackage returns null for a package with no launch activity. The
               // resulting exception is caught and logged below, and onLoginSuccess still follows.
               Intent intent = context.getPackageManager()
                       .getLaunchIntentForPackage(
                               objSSOAppToAppData.getTargetPackageName());
               
               intent.putExtra("appToAppData", objSSOAppToAppData);
               context.startActivity(intent);
           } catch (Exception e) {
               Log.e(TAG, "backToApp IntentForPackage error...");
               e.printStackTrace();
           }
           authLoginCallBack.onLoginSuccess();
           // Only an Activity context is finished; an application context is left as is.
           if (context instanceof Activity) {
               ((Activity) context).finish();
           }
        }
    }

    /**
     * <p>
     * Description:用于统一身份认证的第三方的BackToApp
     * </p><br>
     * @param context
     * @param appToAppData
     */
    public void backToApp(Context context, SSOAppToAppData appToAppData) {
        // The context argument drives the package comparison and starts the activity. The
        // manager's own context supplies the reply's source package.
        if(context==null){
            Log.i(TAG, "authLogin onSuccessTrans,  mContext is null, return...");
            return;
        }
        if (appToAppData == null) {
            Log.i(TAG, "authLogin onSuccessTrans,  mAppToAppData is null, return...");
            return;
        }
        
        // 如果鉴权的应用的包名和moa包名一样，那就不走backToApp逻辑
        String moaPackagename = SSOAuthConfig.getMoaPackageName();
        String srcPackagename = appToAppData.getSrcPackageName();
        String targePackagename = appToAppData.getTargetPackageName();
        // When this app is MOA and the source equals the target, nothing is launched.
        if (context.getPackageName().equals(moaPackagename) && srcPackagename.equals(
                targePackagename)) {
            Log.i(TAG, "authLogin onSuccessTrans,  back to moaself...");
        } else {
            // 第三方登陆
            Log.i(TAG, "authLogin onSuccessTrans,  back to thirdparty app...");
            if (appToAppData != null) {
                SSOAppToAppData objSSOAppToAppData = new SSOAppToAppData();
                objSSOAppToAppData.setAction("checkVersion");
                // The source package comes from this.context, not from the context argument used
                // for the launch below.
                objSSOAppToAppData.setSrcPackageName(this.context.getPackageName());
                objSSOAppToAppData.setTargetPackageName(appToAppData.getSrcPackageName());
                objSSOAppToAppData.setMethodString("backToApp");
                
                try {
                    Log.i(TAG, ("backToApp 3 IntentForPackage:" + JsonUtil.toJson(objSSOAppToAppData)));
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                try {
                    Log.e(TAG, "backToApp 3 IntentForPackage objSSOAppToAppData is not null ...");
                    Intent intent = context.getPackageManager()
                            .getLaunchIntentForPackage(
                                    objSSOAppToAppData.getTargetPackageName());
                    
                    // The reply travels as an extra under the key "appToAppData". Unlike the
                    // private variant, this method makes no callback and finishes no activity.
                    intent.putExtra("appToAppData", objSSOAppToAppData);
                    context.startActivity(intent);
                } catch (Exception e) {
                    Log.e(TAG, "backToApp 3 IntentForPackage error...");
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Collects settings through chained setters. Nothing is validated or saved until build.
     */
    public static class Builder {

        /**
         * Required by build, which rejects both null and empty values.
         */
        private String appId; // 应用标识

        /**
         * Required by build, and used to save the settings before construction.
         */
        private Context context; // 必填参数

        private SSOAppToAppData appToAppData;

        private SSOAuthLoginCallBack authLoginCallBack;

        private boolean isHttpsEnv; // 是否使用https的api接口调用

        private boolean isTestEnv; // 公测环境

        private boolean isEngEnv; // 英文环境

        /**
         * Defaults to false, so a builder-made manager saves the login result unless this is set.
         */
        private boolean isOnlyLogin; // 是否只登陆

        public Context getContext() {
            return context;
        }

        public String getAppId() {
            return appId;
        }

        public SSOAppToAppData getAppToAppData() {
            return appToAppData;
        }

        public SSOAuthLoginCallBack getAuthLoginCallBack() {
            return authLoginCallBack;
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

        public boolean isOnlyLogin() {
            return isOnlyLogin;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppToAppData(SSOAppToAppData appToAppData) {
            this.appToAppData = appToAppData;
            return this;
        }

        public Builder setAuthLoginCallBack(SSOAuthLoginCallBack authLoginCallBack) {
            this.authLoginCallBack = authLoginCallBack;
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

        public Builder setOnlyLogin(boolean isOnlyLogin) {
            this.isOnlyLogin = isOnlyLogin;
            return this;
        }

        public SSOAuthLoginManager build() {
            // Both checks throw NullPointerException, and the appId check throws for an empty
            // string too, through TextUtils.isEmpty.
            if (getContext() == null) {
                throw new NullPointerException("SSOAuthLoginManager context is null ...");
            }
            if (TextUtils.isEmpty(getAppId())) {
                throw new NullPointerException("SSOAuthLoginManager appid is null ...");
            }

            // Each flag is saved as a string before construction. A builder with no flags set
            // saves "zh", "http" and "pro".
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

            // The constructor then also saves appId through SecurityAuthUtils.
            return new SSOAuthLoginManager(this);
        }

    }

}
