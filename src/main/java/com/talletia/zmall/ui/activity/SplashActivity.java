/*
 * Runs the launch screen. onCreate styles the status bar, injects dependencies, clears analytics
 * consent in two SDKs and then decides whether the user agreement dialog must be shown. Once the
 * agreement is settled, initSplashData may start analytics, records connectivity in AppConfig and
 * fires independent requests for the home banner, home theme, new-user flag and splash ad, caching
 * the results in preferences, memory or AppConfig. Every request is skipped when the device was
 * offline at that moment. The splash view's callbacks end in navigateToMain, which opens the main
 * route with any clicked action URL and finishes this activity.
 */
package com.talletia.zmall.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.dradaria.reyun.sdk.ReYunSDK;
import com.talletia.zmall.R;
import com.talletia.zmall.ZMallApplication;
import com.talletia.zmall.api.InformationApi;
import com.talletia.zmall.api.ProductApi;
import com.talletia.zmall.api.UserApi;
import com.talletia.zmall.api.entity.HomeTheme;
import com.talletia.zmall.api.entity.NewUserResult;
import com.talletia.zmall.api.entity.SplashInfo;
import com.talletia.zmall.ui.wight.SplashView;

import java.util.ArrayList;

import javax.inject.Inject;

import app.redirect.Analytics;
import app.redirect.EulaDialog;
import app.redirect.LinkRouter;
import app.redirect.PreferenceUtils;
import app.redirect.RxSchedulers;
import app.redirect.StatusBarUtil;

import config.AppConfig;
import errors.ErrorHandler;
import common.UrlUtils;
import router.Router;
import cache.MemCacheInfo;
import com.github.pwittchen.prefser.library.rx2.Prefser;
import base.BaseActivity;

public class SplashActivity extends BaseActivity {

    @Inject
    Prefser helper;
    @Inject
    MemCacheInfo session;
    @Inject
    ProductApi productApi;
    /**
     * Both themeApi and informationApi are InformationApi instances; themeApi serves the home
     * theme request and informationApi serves the splash info request.
     */
    @Inject
    InformationApi themeApi;
    @Inject
    UserApi userApi;
    @Inject
    InformationApi informationApi;
    /**
     * Set only inside onDismissed, so it stays null if the user clicks the image before the view
     * is dismissed.
     */
    private SplashView splashView;

    /**
     * 保存首页轮播图到缓存中
     */
    private void saveHomeBar(ArrayList strings) throws Exception {
        // A null response keeps whatever banner JSON was cached before; otherwise the whole list
        // is serialized and overwrites it.
        if (strings != null) {
            Gson gson = new Gson();
            String barInfo = gson.toJson(strings);
            PreferenceUtils.putString2(getApplicationContext(), "SUPPORT_HOME_BAR", barInfo);
        }
    }

    private void hideThemeLoading() throws Exception {
        // Runs through doOnTerminate, so the loading indicator is hidden whether the request
        // succeeds or fails.
        getLoadingHelper().hideLoading();
    }

    private void saveHomeTheme(HomeTheme homeTheme) throws Exception {
        if (homeTheme != null) {
            // save the latest theme to memory cache
            MainActivity.Companion.setHomeTheme(homeTheme);

            // save to disk json
            Gson gson = new Gson();
            String themeInfo = gson.toJson(homeTheme);
            PreferenceUtils.putString2(getApplicationContext(), "SUPPORT_HOME_THEME", themeInfo);
        }
    }

    private void hideNewUserLoading() throws Exception {
        getLoadingHelper().hideLoading();
    }

    private static void handleNewUserResult(NewUserResult result) throws Exception {
        if (result != null) {
            // Only a value of exactly 1 marks a new user, so 0 or 2 both give false; a null result
            // leaves the previous flag untouched.
            AppConfig.newUser = result.getNewUser() == 1;
        }
    }

    private void hideSplashInfoLoading() throws Exception {
        getLoadingHelper().hideLoading();
    }

    private void showSplashInfo(SplashInfo splashInfo) throws Exception {
        if (splashInfo != null) {
            // Relative ad image and link paths are turned into absolute URLs before being handed
            // to SplashView.
            SplashView.showAd(this, UrlUtils.toAbsoluteUrl(splashInfo.getHomePageAd()),
                    UrlUtils.toAbsoluteUrl(splashInfo.getHomePageAdLink()));
        } else {// 闪屏广告获取失败则显示默认广告
            SplashView.showDefault(this);
        }
    }

    /**
     * 显示开屏广告
     */
    private void showSplashAd() {
        // Both callbacks route to the main screen: a dismissal passes an empty action URL, while
        // an image click forwards the clicked URL.
        SplashView.showSplash(this, (ViewGroup) findViewById(R.id.content), 4, R.drawable.icon_logo,
                new SplashView.Callback() {
                    @Override
                    public void onDismissed(SplashView v, boolean initiativeDismiss) {
                        // Kept so navigateToMain can dismiss this view before it leaves the
                        // activity.
                        SplashActivity.this.splashView = v;
                        Log.d("SplashView", "dismissed, initiativeDismiss: " + initiativeDismiss);
                        navigateToMain("");
                    }

                    @Override
                    public void onImageClicked(String actionUrl) {
                        Log.d("SplashView", "img clicked. actionUrl: " + actionUrl);
                        navigateToMain(actionUrl);
                    }
                });

        // The splash ad request starts only after the splash view has been attached, and it is
        // skipped when offline.
        loadSplashInfo();
    }

    private void showEulaDialog() {
        // Agreeing stores the privacy URL and the shown flag, starts the app SDKs and continues
        // startup; declining closes the activity, so no startup work runs.
        EulaDialog eulaDialog = new EulaDialog(this, R.style.EulaDialog, new EulaDialog.EulaCallback() {

            @Override
            public void onResult(boolean isAgree) {
                if (isAgree) {
                    String url = SplashActivity.this.getResources().getString(R.string.eula_privacy_url);
                    if (!TextUtils.isEmpty(url)) {
                        PreferenceUtils.putString2(SplashActivity.this, "privacy_url", url);
                    }
                    PreferenceUtils.putBoolean2(SplashActivity.this, "eula_dialog_tip", true);

                    // SDK initialization happens only after consent and before any splash data is
                    // loaded.
                    ZMallApplication.getInstance().initSdks();
                    initSplashData();
                } else {
                    SplashActivity.this.finish();
                }
            }
        });
        // The dialog is not shown on an activity that is already finishing.
        if (!isFinishing()) {
            eulaDialog.show();
        }
    }

    private void checkPrivacyPolicy() {
        // A nonzero policy_id skips the dialog. Otherwise it is shown when it was never accepted,
        // or when the bundled privacy URL differs from the stored one; for example, stored "a" and
        // bundled "b" shows it again. An empty bundled URL proceeds without it.
        int authVersion = PreferenceUtils.getInt2(this, "policy_id");
        if (authVersion == 0) {
            boolean isTipShown = PreferenceUtils.getBoolean2(this, "eula_dialog_tip");
            if (!isTipShown) {
                showEulaDialog();
            } else {
                String privacyUrl = PreferenceUtils.getString2(this, "privacy_url");
                String url = SplashActivity.this.getResources().getString(R.string.eula_privacy_url);
                if (!TextUtils.isEmpty(url) && !url.equals(privacyUrl)) {
                    showEulaDialog();
                } else {
                    initSplashData();
                }
            }
        } else {
            initSplashData();
        }
    }

    private void initSplashData() {
        // Analytics start and the splash page event are sent only when the user has opted into the
        // experience program.
        if (PreferenceUtils.getBoolean2(SplashActivity.this, "is_user_experience_checked")) {
            Analytics.init(SplashActivity.this);
            Analytics.onPageStart("SplashActivity");
            LinkRouter.reportEvent("p_splash", null);
        }

        // Connectivity is read once here, and every later load method relies on this stored value
        // rather than checking again.
        AppConfig.networkConnected = LinkRouter.isNetworkConnected(getApplicationContext());
        // 缓存首页等
        loadHomeContent();

        // 检测是否是新用户
        loadNewUser();

        showSplashAd();
    }

    private void loadHomeContent() {
        if (AppConfig.networkConnected) {
            addSubscription(productApi.getHomeBanner(session.getUserId())
                    .compose(RxSchedulers.applySchedulers())
                    .doOnTerminate(this::hideBannerLoading)
                    .subscribe(this::saveHomeBar, ErrorHandler::handleError));

            addSubscription(themeApi.getHomeTheme()
                    .compose(RxSchedulers.applySchedulers())
                    .doOnTerminate(this::hideThemeLoading)
                    .subscribe(this::saveHomeTheme, ErrorHandler::handleError));
        }
    }

    private void loadNewUser() {
        // A logged-out user is treated as new without a request; a logged-in user who is offline
        // keeps the previous flag value.
        if (session.isLoggedIn()) {
            if (AppConfig.networkConnected) {
                addSubscription(userApi.getNewUser(session.getUserId())
                        .compose(RxSchedulers.applySchedulers())
                        .doOnTerminate(this::hideNewUserLoading)
                        .subscribe(result -> handleNewUserResult(result), ErrorHandler::handleError));
            }
        } else {// is not logged in, set to true
            AppConfig.newUser = true;
        }
    }

    private void loadSplashInfo() {
        if (AppConfig.networkConnected) {
            addSubscription(informationApi.getSplashInfo()
                    .compose(RxSchedulers.applySchedulers())
                    .doOnTerminate(this::hideSplashInfoLoading)
                    .subscribe(splashInfo -> showSplashInfo(splashInfo), ErrorHandler::handleError));
        }

    }

    /**
     * 启动到首页
     */
    private void navigateToMain(String actionUrl) {
        // Dismisses the view only if onDismissed stored it; after an image click it may still be
        // null.
        if (splashView != null) {
            splashView.dismiss();
        }

        // The action URL travels as the "actionUrl" extra and is empty when the splash simply
        // timed out or was dismissed.
        Router.getInstance().build("/main/main")
                .withString("actionUrl", actionUrl)
                .navigation();
        finish();

        // The fade transition applies to the finish just above, replacing the default window
        // animation.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void hideBannerLoading() throws Exception {
        getLoadingHelper().hideLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar is configured before super.onCreate and before the layout is set.
        StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT);
        StatusBarUtil.setLightMode(this, false);
        StatusBarUtil.setFullScreen(this, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Injection must come before checkPrivacyPolicy, because initSplashData uses the injected
        // session and APIs.
        getComponent().inject(this);

        // 默认关闭
        ReYunSDK.getInstance().setPrivacy(false);
        // Consent is cleared on every create, before the agreement check.
        Log.d("SplashActivity", "----baiduCount onCreate setAuthorizedState(false)---");
        StatService.setAuthorizedState(this, false);

        // 展示用户协议、隐私政策说明弹出框
        checkPrivacyPolicy();
    }

}
