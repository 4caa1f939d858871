/*
 * Hosts the app's web runtime (EntryProxy) in one Activity, holds its start until the user accepts
 * an agreement dialog, and passes lifecycle, key, configuration and activity-result events on to
 * it. onCreate reads stored preferences and either shows the dialog or calls afterConfirm at once.
 * afterConfirm starts statistics, customer service, the permission check and the runtime. Each
 * forwarding method checks mEntryProxy for null, because it stays null until consent. Script
 * plugins call handleCamera and zteSSO, which store the calling webview and argument array in
 * shared fields. onActivityResult and the login listener later read those fields to answer through
 * JSUtil.execCallback.
 */
package com.talletia.zmall;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.baidu.mobstat.StatService;
import com.qiyukf.unicorn.api.Unicorn;
import com.talletia.account.AuthListener;
import com.talletia.account.ZTEAuthUtil;
import com.talletia.zmall.firstnotify.ZteEulaDialog;
import com.talletia.zmall.module.initmain.CheckKit;
import com.talletia.zmall.module.initmain.bean.PolicyData;
import com.talletia.zmall.module.initmain.interfaces.DialogCancelListener;
import com.talletia.zmall.module.initmain.interfaces.PolicyDialogListener;
import com.talletia.zmall.module.util.SP;
import com.talletia.zmall.update.NotificationCancelBroadcastReceiver;
import com.talletia.zmall.update.UpdatePopup;

import io.dcloud.EntryProxy;
import io.dcloud.common.DHInterface.ISysEventListener;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.util.BaseInfo;
import io.dcloud.common.util.JSUtil;
import io.dcloud.feature.internal.sdk.SDK;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

public class MainActivity extends Activity implements PolicyDialogListener, DialogCancelListener {
    private static final String TAG = "MainActivity";

    /**是否使用硬件加速**/
    boolean doHardAcc=true;
    /**
     * Request code that lets onActivityResult tell the camera result apart from the runtime's and
     * the login helper's results.
     */
    private static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 1000;
    private static final int MEDIA_TYPE_IMAGE = 1;
    /**
     * Set by handleCamera before the capture starts and read again in onActivityResult, so both
     * resolve the same file path.
     */
    private String imageFileName = null;

    /**
     * Null until afterConfirm or initH5SDK creates it; all event forwarding below is skipped while
     * it is null.
     */
    EntryProxy mEntryProxy=null;
    //activity_splash
    View splashView=null;
    Bundle savedInstanceState;
    private Button btnSkip;
    private String homePageAd;
    private String homePageAdLink;
    /**
     * The skip button and onDestroy both remove runnableToLogin from this handler, so a pending
     * delayed start cannot also run.
     */
    private Handler handler = new Handler();
    FrameLayout rootView;
    private Runnable runnableToLogin = new Runnable() {
        public void run() {
            initH5SDK(savedInstanceState);
        }
    };

    private boolean isCheckAds = false; //是否检查闪屏广告
    /**
     * Webview and arguments of the latest plugin call; the first array element is the callback ID
     * used when answering, and a newer call overwrites both.
     */
    private IWebview pgPluginWebview = null;
    private JSONArray pgPluginJSONArray = null;
    /**
     * Kept so onConfigurationChanged can check that the runtime listener exists before pushing
     * UI-mode changes to the page.
     */
    private WebappModeListener wm = null;

	/**
	 * Inflates the splash layout into a fresh FrameLayout root and looks up btnSkip; initEvent
	 * uses btnSkip, so this must run first.
	 */
	public void initView(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        splashView = inflater.inflate(R.layout.activity_splash, null);
        rootView = new FrameLayout(this);
        rootView.addView(splashView);
        setContentView(rootView);
		btnSkip = (Button) splashView.findViewById(R.id.splash_btn_skip);
	}
	
	/**
	 * Skipping cancels the pending delayed start and starts the runtime at once; initH5SDK's null
	 * check stops a second proxy from being created.
	 */
	public void initEvent() {
		btnSkip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				handler.removeCallbacks(runnableToLogin);
				initH5SDK(savedInstanceState);
			}
		});
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // A root exists even before consent, so afterConfirm normally finds rootView already set.
        rootView = new FrameLayout(this);
        // Statistics stay unauthorized until consent; afterConfirm switches them on.
        StatService.setAuthorizedState(this,false);
		// SP.get returns Object, so the default's type decides the cast; 0 means no policy ID has
		// been stored.
		int policyId=(int)SP.get(this,"policy_id",0);
		if(policyId==0){
           boolean isTip = (boolean) SP.get(this,"eula_dialog_tip",true);
           if(isTip){
               openZteEulaDialog();
           }else{
               String oldPrivacyUrl=(String) SP.get(this,"privacy_url","");
               String privacyUrl=getResources().getString(R.string.privacy_url);
               // The dialog reappears only when both URLs are non-empty and differ. Example:
               // stored URL "a" with resource "b" shows it; a stored empty URL goes straight to
               // afterConfirm.
               if(!TextUtils.isEmpty(privacyUrl) && !TextUtils.isEmpty(oldPrivacyUrl) && !privacyUrl.equals(oldPrivacyUrl)){
                   openZteEulaDialog();
               }else{
                   afterConfirm(savedInstanceState);
               }
           }
		}else{
            //有id（已经获取到服务器端的政策状态值）
            afterConfirm(savedInstanceState);
        }
        // The receiver is registered on both paths, with or without the dialog, and onDestroy
        // unregisters it, so the two calls must stay paired.
        receiver = new NotificationCancelBroadcastReceiver();//实例化广播接收器类
        IntentFilter filter = new IntentFilter();//意图过滤器/相当于自定义广播
        filter.addAction("notification_bar_cancelled");//给过滤器添加动作
        registerReceiver(receiver, filter);//注册广播
    }

    /**
     * On agree, the current privacy URL is saved so a later change to the resource brings the
     * dialog back, eula_dialog_tip is cleared, and the runtime starts. On refusal the Activity
     * finishes. The dialog is not shown on a finishing Activity.
     */
    private void openZteEulaDialog() {
        ZteEulaDialog eulaDialog = new ZteEulaDialog(this, R.style.zteEulaDialog, new ZteEulaDialog.EulaResult() {
            @Override
            public void onResult(boolean isAgree) {
                if (isAgree) {
                    String privacyUrl=getResources().getString(R.string.privacy_url);
                    if(!TextUtils.isEmpty(privacyUrl)) {
                        SP.put(MainActivity.this,"privacy_url",privacyUrl);
                    }
                    SP.put(MainActivity.this, "eula_dialog_tip", false);
                    afterConfirm(savedInstanceState);
                } else {
                    //不同意则直接退出,否则就不让用
                    MainActivity.this.finish();
                }
            }
        });
        if (!this.isFinishing()) {
            eulaDialog.show();
        }
    }

    /**
     * Runs once consent is known. It enables and starts statistics, initializes the
     * customer-service SDK, checks permissions on Android 6+ and styles the system bars on the
     * matched devices. It creates the runtime only if mEntryProxy is still null, then replaces the
     * content view with rootView.
     */
    private void afterConfirm(Bundle savedInstanceState){

        StatService.setAuthorizedState(this,true);
        StatService.start(this);
        Unicorn.initSdk();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            initPermission();
        }

        if (this.isA20()) {
            setSystemBarStyle();
        }

        // weview 远程debug
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        Log.d("AppLog", "Act Create.");
        CheckKit.checkIsSwitchTheme(this);
        CheckKit.checkToUpdate(this);
        if (mEntryProxy == null) {
            if(rootView == null) {
                rootView = new FrameLayout(this);
            }
            // Unlike the listener built in initH5SDK, this one is kept in wm and gets no splash
            // view.
            wm = new WebappModeListener(this, rootView);
            mEntryProxy = EntryProxy.init(this, wm);
            mEntryProxy.onCreate(this, savedInstanceState, SDK.IntegratedMode.WEBAPP, null);
            setContentView(rootView);
        }
	}

	/**
	 * Clears translucent bars, asks for dark icons on light bars, paints the status bar colorWhite
	 * and leaves the navigation bar transparent. The light navigation bar flag needs API 26, which
	 * isA20's SDK check already guarantees. A failed color lookup is only printed.
	 */
	private void setSystemBarStyle(){
	    Window window = getWindow();
        //set system bar tranfer
        window.clearFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(Color.TRANSPARENT);
        try {
            window.setStatusBarColor(getResources().getColor(R.color.colorWhite));
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * True only on API 26+ when Build.BRAND equals the listed brand and Build.MODEL equals one of
     * the two listed models; it gates bar styling and the UI-mode callback.
     */
    private boolean isA20(){
	    if(Build.VERSION.SDK_INT >= 26
                && "ZTE".equals(getDeviceBrand())
                && ("ZTE A2121".equals(getSystemModel()) || "ZTE A2322".equals(getSystemModel()))) {
	        return true;
        }
        return false;
    }
    public String getSystemModel() {
        return Build.MODEL;
    }

    public String getDeviceBrand() {
        return Build.BRAND;
    }

	/**
	 * A second way to start the runtime, which passes splashView to the listener; it does nothing
	 * if afterConfirm or an earlier call already created the proxy.
	 */
	private void initH5SDK(final Bundle savedInstanceState){
		if (mEntryProxy == null) {
			mEntryProxy = EntryProxy.init(this, new WebappModeListener(this, rootView, splashView));
			mEntryProxy.onCreate(this, savedInstanceState, SDK.IntegratedMode.WEBAPP, null);
		}
	}

    String[] permissions = new String[]{ Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA };
    List<String> mPermissionList = new ArrayList<>();
    private final int mRequestCode = 100;
    /**
     * Collects the permissions not yet granted into mPermissionList. A request is made only when
     * at least one is missing, and it passes the whole permissions array.
     */
    private void initPermission() {
        mPermissionList.clear();

        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }

        if (mPermissionList.size() > 0) {
            ActivityCompat.requestPermissions(this, permissions, mRequestCode);
        }
    }


	/**
	 * Exposes the FrameLayout that afterConfirm hands to the runtime listener.
	 */
	public FrameLayout obtainActivityContentView(){
		return rootView;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (mEntryProxy == null) {
			return super.onCreateOptionsMenu(menu);
		}
		// Once the runtime exists it builds the options menu; before that the platform default is
		// used.
		return mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onCreateOptionMenu, menu);
	}

	@Override
	public void onPause() {
		super.onPause();
        // Statistics pause is reported only after consent, matching the unauthorized state set in
        // onCreate; onResume follows the same rule.
        boolean isTip = (boolean) SP.get(this,"eula_dialog_tip",true);
        if(!isTip){
            StatService.onPause(this);
        }
        if(mEntryProxy!=null){
            mEntryProxy.onPause(this);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
        boolean isTip = (boolean) SP.get(this,"eula_dialog_tip",true);
        if(!isTip){
            StatService.onResume(this);
        }
		// On Android 5+, while BaseInfo.mDeStatusBarBackground still holds -111111, the window's
		// status bar color is copied into it; later resumes leave it alone.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && BaseInfo.mDeStatusBarBackground == -111111) {
			BaseInfo.mDeStatusBarBackground = getWindow().getStatusBarColor();
		}
		if (mEntryProxy != null) {
			mEntryProxy.onResume(this);
		}
	}
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (mEntryProxy!=null && intent.getFlags() != 274726912) {
			mEntryProxy.onNewIntent(this, intent);
		}
	}
	
	@Override
	public void onBackPressed() {
		// The runtime first gets a back-key onKeyUp event, and if it reports the key handled
		// nothing else happens. Otherwise the runtime is destroyed before the default back
		// handling closes the Activity.
		boolean isExit=false;
		if(mEntryProxy!=null){
		    isExit=mEntryProxy.onActivityExecute(this,ISysEventListener.SysEventType.onKeyUp,new Object[]{KeyEvent.KEYCODE_BACK,null});
		}
		if(!isExit){
			if(mEntryProxy!=null){
				mEntryProxy.destroy(this);
				super.onBackPressed();
			}
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Key events go to the runtime first, and only unhandled ones reach the platform default;
		// key up and long press follow the same pattern.
		boolean intercept=false;
        if(mEntryProxy!=null){
		    intercept=mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onKeyDown, new Object[]{keyCode, event});
		}
		if(!intercept){
			return super.onKeyDown(keyCode,event);
		}
		return intercept;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean intercept=false;
		if(mEntryProxy!=null){
            intercept = mEntryProxy.onActivityExecute(this,ISysEventListener.SysEventType.onKeyUp,new Object[]{keyCode,event});
		}
		if(!intercept){
			return super.onKeyUp(keyCode, event);
		}
		return intercept;
	}

	@Override
	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		boolean intercept=false;
        if(mEntryProxy!=null){
		    intercept= mEntryProxy.onActivityExecute(this,ISysEventListener.SysEventType.onKeyLongPress,new Object[]{keyCode,event});
		}
		if(!intercept){
			return super.onKeyLongPress(keyCode, event);
		}
		return intercept;
	}


    /**
     * @Title: onConfigurationChanged
     * @Description: 处理界面显示刷新，显示大小及旋转；字体改变
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources here resets a non-default font scale as a side effect.
        if (newConfig.fontScale != 1){
            getResources();
        }
        try {
            //判断是否是ZTE A20全面屏
            if(isA20()) {
                // mode keeps only the night-mode bits of uiMode and is passed as a string to the
                // page's onUiModeChanged function.
                int mode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
                if (this.wm != null) {
                    IWebview webview = WebappModeListener.getIWebview();
                    if (webview != null) {
                        webview.loadUrl("javascript:onUiModeChanged('" + mode + "')");
                    }
                }

            }
            // Orientation is read after the font-scale reset, and any exception here, including
            // one from super, is only printed.
            int oritation = getResources().getConfiguration().orientation;
            if(null != mEntryProxy)
            mEntryProxy.onConfigurationChanged(this, oritation);
            super.onConfigurationChanged(newConfig);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /** 
    * @Title: getResources 
    * @Description:保证字体不跟随系统设置的字体大小自适应调整而调整
    */
    @Override
    public Resources getResources() {
    // Every resource lookup forces fontScale back to the default by applying a default
    // configuration, so text ignores the system font-size setting; at scale 1 nothing is changed.
    Resources resources = super.getResources();
    if (resources.getConfiguration().fontScale != 1) {
        Configuration newConfig = new Configuration();
        newConfig.setToDefaults();//设置默认
        resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
    }
    return resources;
}

    @Override
    public void show(PolicyData user) {

        int polid = (int) SP.get(MainActivity.this, "policy_id", 0);

        // The policy dialog shows only when the server's modified value differs from the stored
        // policy_id: stored 0 and modified 5 shows it, while 5 and 5 does not.
        if(user.modified != polid) {
            UpdatePopup.showPolicyDialog(MainActivity.this, user, this);
        }
    }

    @Override
    public void cancel() {
        // Declining the policy finishes the Activity and then ends the process.
        finish();
        System.exit(0);
    }

    /**
     * pg camera
     */
    public void handleCamera(IWebview webview, JSONArray array) {

        Log.i(TAG, "---PGPlugin handleCamera---");
        // Stored so onActivityResult can answer this call after the camera returns.
        pgPluginWebview = webview;
        pgPluginJSONArray = array;

        // The name has only seconds precision, so two captures in the same second map to the same
        // file.
        imageFileName = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // On Android 7+ the output is a content URI, so the camera app needs read permission on
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getOutputMediaFileUri(MEDIA_TYPE_IMAGE));
        startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
    }

    /**
     * 获得媒体文件路径。
     *
     * @param type 媒体文件类型
     * @return 文件路径
     */
    private Uri getOutputMediaFileUri(int type) {
        // Android 7+ gets a FileProvider URI with this authority and older versions a file URI;
        // both point at the same DCIM/Camera file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(this, "com.talletia.zmall.fileProvider", getOutputMediaFile(type));
        } else {
            return Uri.fromFile(getOutputMediaFile(type));
        }
    }

    /**
     * 获得媒体文件对象。
     *
     * @param type 媒体文件类型
     * @return 媒体文件对象
     */
    private File getOutputMediaFile(int type) {
        // Returns null if the folder cannot be created or the type is not MEDIA_TYPE_IMAGE; the
        // file name comes from imageFileName set by handleCamera.
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory(),
                "DCIM/Camera");
        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }

        // Create a media file name
        if (type == MEDIA_TYPE_IMAGE) {
            return new File(mediaStorageDir.getPath() + File.separator + imageFileName);
        }

        return null;
    }

    private ZTEAuthUtil zteSSOUtil;//账号平台

    private static final String APPID = "YOUR_ZTE_APP_ID";

    /**
     * sso
     */
    public void zteSSO(IWebview webview, JSONArray array) {

        Log.i(TAG, "---PGPlugin zteSSO---");
        pgPluginWebview = webview;
        pgPluginJSONArray = array;
        //云账号登录
        if (null == zteSSOUtil) {
            zteSSOUtil = new ZTEAuthUtil(APPID, this);
        }
        try {
            zteSSOUtil.auth(this, new AuthResultListener());
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "---PGPlugin ActivityNotFoundException: " + e.getMessage());
            e.printStackTrace();
            Toast.makeText(MainActivity.this, "请输入登录信息", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only success answers the script; cancel and error are just logged and send no callback.
     */
    class AuthResultListener implements AuthListener {
        @Override
        public void onZTEAuthCancel() {
            Log.i(TAG, "---PGPlugin onZTEAuthCancel---");
        }

        @Override
        public void onZTEAuthError(int errorCode, String errorMessage) {
            Log.i(TAG, "---PGPlugin onZTEAuthError---");
        }

        @Override
        public void onZTEAuthSuccess(String result) {
            Log.i(TAG, "---PGPlugin onZTEAuthSuccess---");

            cloudAccountLoginResult(result);
        }
    }

    /**
     * 返回云账号登录结果
     */
    private void cloudAccountLoginResult(String result) {
        Log.i("MainActivityzzz", "---CloudAccountLoginResult--- ");

        // Nothing is sent when no plugin call is pending.
        if (pgPluginJSONArray == null || pgPluginWebview == null) {
            return;
        }

        // The callback ID is the first plugin argument, and the answer array is [result string,
        // APPID].
        String cbId = pgPluginJSONArray.optString(0);
        JSONArray value = new JSONArray();
        String loginStatus = result;
        String appId = APPID;
        value.put(loginStatus);
        value.put(appId);
        JSUtil.execCallback(pgPluginWebview, cbId, value, JSUtil.OK, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "---PGPlugin onActivityResult---");
        // Forward the result to the DCloud runtime
        if (null != mEntryProxy) {
            // Each result goes to the runtime and the login helper first, and then the camera
            // branch handles its own request code.
            mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onActivityResult, new Object[]{requestCode, resultCode, data });
        }
        // Receiver for zte sso callback
        if (null != zteSSOUtil) {
            zteSSOUtil.onActivityResult(requestCode, resultCode, data);
        }
        // Receiver for pg camera callback
        if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if (pgPluginJSONArray == null || pgPluginWebview == null) {
                    return;
                }
                // Image captured and saved to fileUri specified in the Intent
                Uri fileUri = Uri.fromFile(getOutputMediaFile(MEDIA_TYPE_IMAGE));
		        // 添加到相册
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri));
		        Log.i(TAG, "---PGPlugin fileUri---" + fileUri);
                String cbId = pgPluginJSONArray.optString(0);
                JSONArray value = new JSONArray();
                if(null != fileUri) {
                    value.put(fileUri);
                }
                JSUtil.execCallback(pgPluginWebview, cbId, value, JSUtil.OK, false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        Log.i(TAG, "---onDestroy---");
        // Releases the login helper, stops the runtime, drops the pending plugin call, cancels the
        // delayed start and unregisters the receiver from onCreate.
        super.onDestroy();
        //zte sso
        if(null != zteSSOUtil) {
            zteSSOUtil.release();
        }
        if (null != mEntryProxy) {
            mEntryProxy.onStop(this);
        }
        //pg
        if(pgPluginWebview != null) {
            pgPluginWebview = null;
        }
        if(pgPluginJSONArray != null) {
            pgPluginJSONArray = null;
        }
        handler.removeCallbacks(runnableToLogin);
        unregisterReceiver(receiver);
    }

    /**
     * Listens for notification_bar_cancelled; registered in onCreate and unregistered in
     * onDestroy.
     */
    NotificationCancelBroadcastReceiver receiver;
}
