/*
 * Shows the privacy policy in a WebView, loading the URL from the privacy_url string resource or a
 * fixed fallback address when that resource is empty.
 */
package com.talletia.zmall;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class PolicyWebViewActivity extends Activity {
    private static final String TAG = "PolicyWebViewActivity";
    private WebView wbView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_policy);
        wbView = (WebView) findViewById(R.id.policy_webview);
        toPolicy();
    }

    private void toPolicy() {
        //启动JS支持
        WebSettings webSettings = wbView.getSettings();
        // JavaScript is enabled before any page loads so the policy page's scripts can run.
        webSettings.setJavaScriptEnabled(true);
        String loadUrl = getResources().getString(R.string.privacy_url);
        // TextUtils.isEmpty treats both a null and an empty resource value as missing.
        if(!TextUtils.isEmpty(loadUrl)){
            wbView.loadUrl(loadUrl);
        }else{
            wbView.loadUrl("https://www.mall.example/m/pages/article/privacy-policy?fromout=1");
        }
        wbView.setWebViewClient(new PolicyWebViewClient());
    }

    public class PolicyWebViewClient extends WebViewClient{

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Log.d("PolicyWebViewActivity","----zzz-onReceivedError----");
        }

        /**
         * Loads every followed link in this same WebView, so navigation stays on the policy
         * screen.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }
    }
}
