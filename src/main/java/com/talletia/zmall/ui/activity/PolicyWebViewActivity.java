/*
 * Displays a policy page in a WebView with JavaScript enabled. The address comes from the
 * policy_url string resource, with a fixed fallback when that resource is empty. The custom client
 * only logs load errors.
 */
package com.talletia.zmall.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talletia.zmall.R;

public class PolicyWebViewActivity extends Activity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy_webview);
        webView = findViewById(R.id.policy_webview);
        initWebView();
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        String url = getResources().getString(R.string.policy_url);
        // TextUtils.isEmpty covers both null and an empty string, so either case falls through to
        // the built-in address.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else {
            webView.loadUrl("https://store.example/m/pages/article/index?article_id=348&fromout=1");
        }
        webView.setWebViewClient(new PolicyWebViewClient());
    }

    public class PolicyWebViewClient extends WebViewClient{
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Load errors are only logged; no retry or replacement page is set up here.
            Log.d("PolicyWebViewActivity", "----zzz-onReceivedError----");
        }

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
