package base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import cache.MemCacheInfo;

import com.talletia.zmall.ZMallApplication;

import di.AppComponent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import widget.dialog.loading.LoadingController;

/**
 * Base of the app's screens: the injector, the disposables cleared on destroy, the loading helper and the title
 * bar (the action bar: title, and a right-hand text and icon). Subclasses call these under several names.
 */
public class BaseActivity extends AppCompatActivity {
    @Inject
    public MemCacheInfo mMemCacheInfo;
    protected Activity mActivity;
    protected Context mContext;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private LoadingController loadingController;
    private LinearLayout rightBar;
    private TextView rightText;
    private ImageView rightIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mActivity = this;
        mContext = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        getLoadingController().dismiss();
        super.onDestroy();
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void addSubscription(Disposable disposable) { addDisposable(disposable); }

    // the injector
    public AppComponent getComponent() {
        return ZMallApplication.getInstance().getComponent();
    }

    public AppComponent component() { return getComponent(); }
    public AppComponent activityComponent() { return getComponent(); }
    public AppComponent getActivityComponent() { return getComponent(); }
    public AppComponent injector() { return getComponent(); }
    public AppComponent getInjector() { return getComponent(); }
    public AppComponent onCreateComponent() { return getComponent(); }
    public AppComponent getAppComponent() { return getComponent(); }

    // the loading helper
    public LoadingController getLoadingController() {
        if (loadingController == null) {
            loadingController = new LoadingController(this);
        }
        return loadingController;
    }

    public LoadingController loadingDialog() { return getLoadingController(); }
    public LoadingController getLoadingDialog() { return getLoadingController(); }
    public LoadingController loading() { return getLoadingController(); }
    public LoadingController getLoading() { return getLoadingController(); }
    public LoadingController loadingHelper() { return getLoadingController(); }
    public LoadingController getLoadingHelper() { return getLoadingController(); }
    public LoadingController loadingView() { return getLoadingController(); }
    public LoadingController getLoader() { return getLoadingController(); }
    public LoadingController dialogHelper() { return getLoadingController(); }
    public LoadingController getDialogHelper() { return getLoadingController(); }
    public LoadingController dialogManager() { return getLoadingController(); }
    public LoadingController dialogs() { return getLoadingController(); }
    public LoadingController progressDialog() { return getLoadingController(); }
    public LoadingController progressDialogHandler() { return getLoadingController(); }
    public LoadingController queueDialog() { return getLoadingController(); }
    public LoadingController presenter() { return getLoadingController(); }

    public void showMessage(int messageId) {
        Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show();
    }

    // the title bar
    public void setToolbarTitle(CharSequence title) {
        setTitle(title);
    }

    public void setToolbarTitle(int titleId) { setToolbarTitle(getString(titleId)); }
    public void setTitleRes(int titleId) { setToolbarTitle(titleId); }
    public void setTitleText(CharSequence title) { setToolbarTitle(title); }
    public void setTitleText(int titleId) { setToolbarTitle(titleId); }
    public void setNavTitleRes(int titleId) { setToolbarTitle(titleId); }
    public void setNavTitle(CharSequence title) { setToolbarTitle(title); }
    public void setActionBarTitle(int titleId) { setToolbarTitle(titleId); }
    public void setPageTitle(CharSequence title) { setToolbarTitle(title); }
    public void setTitleName(int titleId) { setToolbarTitle(titleId); }
    public void initTitle(int titleId) { setToolbarTitle(titleId); }

    private LinearLayout rightBar() {
        if (rightBar == null) {
            rightBar = new LinearLayout(this);
            rightText = new TextView(this);
            rightIcon = new ImageView(this);
            rightText.setVisibility(android.view.View.GONE);
            rightIcon.setVisibility(android.view.View.GONE);
            rightBar.addView(rightText);
            rightBar.addView(rightIcon);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setCustomView(rightBar, new ActionBar.LayoutParams(android.view.Gravity.END));
                actionBar.setDisplayShowCustomEnabled(true);
            }
        }
        return rightBar;
    }

    public TextView getRightText() {
        rightBar();
        return rightText;
    }

    public ImageView getRightIcon() {
        rightBar();
        return rightIcon;
    }

    public Activity getActivity() { return this; }
    public Activity getHostActivity() { return this; }
    public Context getContext() { return this; }

    // hooks the screens override
    public boolean isSwipeBackEnabled() { return true; }
    public boolean isBackEnabled() { return true; }
    public boolean isSwipeEnabled() { return isSwipeBackEnabled(); }
    public boolean isToolbarEnabled() { return true; }
    public boolean showBackButton() { return isBackEnabled(); }
    public boolean isTransStatusBar() { return false; }
    public boolean allowBack() { return isBackEnabled(); }
    public boolean allowSwipeBack() { return isSwipeBackEnabled(); }
    public boolean canGoBack() { return isBackEnabled(); }
    public boolean hasBackButton() { return isBackEnabled(); }
    public boolean hasToolbar() { return isToolbarEnabled(); }
    public boolean isAllowBack() { return isBackEnabled(); }
    public boolean isBackButtonVisible() { return isBackEnabled(); }
    public boolean isEnabledByDefault() { return true; }
    public boolean isLoginRequired() { return false; }
    public boolean isStatusBarLight() { return false; }
    public boolean isTitleBarVisible() { return isToolbarEnabled(); }
    public void onBackClick() { }
    public boolean shouldShowBack() { return isBackEnabled(); }
    public boolean showToolbar() { return isToolbarEnabled(); }
    public boolean useCustomLayout() { return false; }
    public boolean showLoadHintBar() { return false; }
    public boolean shouldHandleBack() { return false; }
    public void onBackAction() { }
}
