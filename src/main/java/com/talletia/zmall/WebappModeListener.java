/*
 * Hosts the embedded web app inside the activity's root view and covers its start-up with a splash
 * screen that can show an advertisement. onCoreReady initialises the SDK and requests every
 * configured feature, and onCoreInitEnd starts the web app with this object as the splash creator.
 * The web view state callback first attaches the home view, hidden beneath the splash, and once
 * the page has loaded it shows the view and pushes the base URL and theme switch into the page
 * through JavaScript. The countdown, the skip button or an ad tap removes the splash, whichever
 * comes first, and each sets splashView to null so later removals do nothing.
 */
package com.talletia.zmall;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talletia.zmall.module.app.App;
import com.talletia.zmall.module.initmain.CheckKit;
import com.talletia.zmall.module.initmain.interfaces.AdsListener;

import io.dcloud.common.DHInterface.IApp;
import io.dcloud.common.DHInterface.ICore;
import io.dcloud.common.DHInterface.IOnCreateSplashView;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.IWebviewStateListener;
import io.dcloud.common.util.ImageLoaderUtil;
import io.dcloud.feature.internal.sdk.SDK;

import org.json.JSONObject;

class WebappModeListener implements ICore.ICoreStatusListener, IOnCreateSplashView {
    View splashView = null;
    IApp app = null;
    ProgressDialog pd = null;
    Activity activity;
    ViewGroup rootView;
    Handler handler = new Handler();
    /**
     * Removes the splash view when run but leaves splashView set.
     */
    Runnable runnableToLogin = new Runnable() {
        @Override
        public void run() {
            Log.d("zzz", "splash time finished");
            rootView.removeView(splashView);
        }
    };
    TextView tvTime;
    CountDownTimer mCountDownTimer;
    ImageView ivSplashImg;
    Button btnSkip;
    /**
     * Stays empty unless the ad check returns a link; while it is empty, tapping the splash image
     * does nothing.
     */
    String homePageAdLink = "";
    /**
     * Static so other classes can reach the web view through getIWebview; it is null until the
     * pType -1 callback stores a view, and it holds the most recent view across listeners.
     */
    static IWebview myIWebview;
    IWebview iWebview;

    public WebappModeListener(Activity activity, ViewGroup rootView) {
        this.activity = activity;
        this.rootView = rootView;
    }

    public WebappModeListener(Activity activity, ViewGroup rootView, View splashView) {
        this.activity = activity;
        this.rootView = rootView;
        this.splashView = splashView;
    }

    public static IWebview getIWebview() {
        return myIWebview;
    }

    public void setIWebview(IWebview iWebview) {
        myIWebview = iWebview;
    }


    @Override
    public void onCoreInitEnd(ICore coreHandler) {
        Log.d("Ozawa", "app-onCoreInitEnd");
        // 启动应用

        app = SDK.startWebApp(activity, "/apps/H5FF48005", "{url:'http://www.baidu.com'}", new IWebviewStateListener() {
            @Override
            public Object onCallBack(int pType, Object pArgs) {
                // pType -1 brings the web view as pArgs so it can be placed, and pType 1 marks the
                // home page as loaded.
                switch (pType) {
                    case 1: // 首页加载完成
                        // 关闭进度框（加载框）
                        if (pd != null) {
                            pd.dismiss();
                            pd = null;
                        }
                        // 显示首页视图
                        app.obtainWebAppRootView().obtainMainView().setVisibility(View.VISIBLE);

                        if (iWebview != null ) {
                            String baseUrl = App.baseUrl;
                            String themeSwitch = App.themeSwitch;
                            Log.d("ozawa", "-------android native----baseUrl: " +baseUrl);
                            Log.d("ozawa", "-------android native----themeSwitch: " +themeSwitch);

                            //发送jS
                            iWebview.loadUrl("javascript:onSetBaseUrl(" + jsString(baseUrl) + ")");
                            iWebview.loadUrl("javascript:onSetThemeSwitch(" + jsString(themeSwitch) + ")");

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // Only on Android 8.0 or newer and on the two listed models, the
                                // page also gets the night-mode bits as a string: "16" for day,
                                // "32" for night and "0" when undefined.
                                if ("ZTE".equals(Build.BRAND) && ("ZTE A2121".equals(Build.MODEL) || "ZTE A2322".equals(Build.MODEL))) {
                                    Configuration mConfiguration = activity.getResources().getConfiguration();
                                    int currentMode = mConfiguration.uiMode & Configuration.UI_MODE_NIGHT_MASK;
                                    Log.d("ozawa", "---currentMode--" + currentMode);
                                    iWebview.loadUrl("javascript:onUiModeChanged('" + currentMode + "')");

                                }
                            }
                        }


                        break;
                    case -1:
                        iWebview = (IWebview) pArgs;
                        setIWebview(iWebview);
                        // 把首页放入Activity对应的界面的位置

                        View defaultView = iWebview.obtainApp().obtainWebAppRootView().obtainMainView();
                        defaultView.setVisibility(View.INVISIBLE);
                        // A view can have only one parent, so the home view is detached from any
                        // earlier parent first; otherwise addView throws IllegalStateException.
                        if (defaultView.getParent() != null) {
                            ((ViewGroup) (defaultView.getParent())).removeView(defaultView);
                        }
                        // Index 0 places the home view beneath the splash, and it stays invisible
                        // until the page-loaded callback.
                        rootView.addView(defaultView, 0);
                        break;
                    default:
                        break;
                }
                return null;
            }
        }, this);
        app.setIAppStatusListener(new IApp.IAppStatusListener() {
            @Override
            public void onStart() {
                Log.d("Ozawa", "app-onStart");
            }

            @Override
            public boolean onStop() {
                Log.d("Ozawa", "app-onStop");
                rootView.removeView(app.obtainWebAppRootView().obtainMainView());
                return false;
            }

            @Override
            public String onStoped(boolean p1, String p2) {
                Log.d("Ozawa", "app-onStoped");
                return null;
            }

            @Override
            public void onPause(IApp pOldApp, IApp pNewApp) {
                Log.d("Ozawa", "app-onPause");
            }
        });
    }

    @Override
    public void onCoreReady(ICore coreHandler) {
        Log.d("Ozawa", "app-onCoreReady");
        SDK.initSDK(coreHandler);
        // 请求所有已配置的模块
        SDK.requestAllFeature();
        ImageLoaderUtil.initImageLoaderL(activity);
    }

    @Override
    public boolean onCoreStop() {
        Log.d("Ozawa", "app-onCoreStop");
        // 返回false，引擎继续运行
        return false;
    }

    @Override
    public Object onCreateSplash(Context pContextWrapper) {
        // 创建Splash界面
        Log.d("Ozawa", "app-onCreateSplash");
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent and then added last to the root, so it draws over the home view
        // that sits at index 0.
        splashView = inflater.inflate(R.layout.activity_splash, null);
        tvTime = splashView.findViewById(R.id.tv_time);
        rootView.addView(splashView);
        ivSplashImg = splashView.findViewById(R.id.iv_splash_img);
        // pContextWrapper is cast to Activity, so it must be one; the load is skipped for a
        // finishing or destroyed activity, because Glide rejects loads for destroyed activities.
        if (pContextWrapper != null && !isDestroy((Activity) pContextWrapper)) {
            Glide.with(pContextWrapper).load(R.drawable.splash).into(ivSplashImg);
        } else {
            Log.e("WebappModeListener", "Splash image loading failed, pContextWrapper is null");
        }
        CheckKit.checkAdvertising(new AdsListener() {
            @Override
            public void AdsEvent(String event1, String event2) {
                // A non-empty event1 is used as an ad image URL that replaces the default picture
                // and reveals the countdown and skip button; a non-empty event2 becomes the link
                // opened on tap.
                if (!TextUtils.isEmpty(event1)) {
                    if (pContextWrapper != null && !isDestroy((Activity) pContextWrapper)) {
                        Glide.with(pContextWrapper).load(event1).into(ivSplashImg);
                    } else {
                        Log.e("WebappModeListener", "Advertising image loading failed, pContextWrapper is null");
                    }

                    tvTime.setVisibility(View.VISIBLE);
                    btnSkip.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(event2)) {
                    homePageAdLink = event2;
                }
            }
        });


        // Counts down five seconds in one-second ticks and shows the whole seconds left,
        // truncated, so 4987 ms remaining shows "4s".
        mCountDownTimer = new CountDownTimer(5000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                String time = String.valueOf((int) (millisUntilFinished / 1000));
                tvTime.setText(time + "s");
            }

            @Override
            public void onFinish() {
                // The null check skips removal when skip or an ad tap has already closed the
                // splash.
                if (splashView != null) {
                    rootView.removeView(splashView);
                    splashView = null;
                }
            }
        };

        ivSplashImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap acts only when an ad link exists: the link goes to the page's
                // onOpenAdsDetails if the web view is known, and the splash closes in either case;
                // the timer keeps running, but when it finishes it finds splashView null.
                if (!TextUtils.isEmpty(homePageAdLink)) {
                    if (iWebview != null) {
                        iWebview.loadUrl("javascript:onOpenAdsDetails(" + jsString(homePageAdLink) + ")");
                    }
                    if (splashView != null) {
                        rootView.removeView(splashView);
                        splashView = null;
                    }
                }
            }
        });

        btnSkip = splashView.findViewById(R.id.splash_btn_skip);
        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (splashView != null) {
                    rootView.removeView(splashView);
                    splashView = null;
                }
            }
        });

        mCountDownTimer.start();

        // Returns null; the splash lives in rootView and the handlers above dismiss it.
        return null;
    }

    private static String jsString(String value) {
        return JSONObject.quote(String.valueOf(value)).replace("%", "\\u0025");
    }

    public static boolean isDestroy(Activity activity) {
        // isDestroyed exists only from API 17, so on older releases only null and finishing are
        // checked.
        if (null == activity || activity.isFinishing() || (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed())) {
            return true;
        }

        return false;
    }

    @Override
    public void onCloseSplash() {
        // 关闭splash界面
        Log.d("Ozawa", "app-onCloseSplash");
    }
}
