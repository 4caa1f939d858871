/*
 * Screen at /promotion/rrx/webview that shows a hosted page chosen by the routed tmpl extra.
 * onCreate shows the loading indicator, loads the page and installs a client that hides loading
 * when a page finishes and swaps to a reload panel on main-frame errors; the reload button
 * reverses that swap and reloads. Back navigation walks the WebView history before leaving, and
 * onDestroy empties, detaches and destroys the WebView.
 */
package com.talletia.zmall.ui.activity

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.talletia.zmall.R
import web.BaseWebViewClient
import base.BaseActivity
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/promotion/rrx/webview")
class RrxWebViewActivity : BaseActivity() {

  @Autowired lateinit var tmpl: String    // h5页面的ID
  private lateinit var webView: WebView

  @SuppressLint("SetJavaScriptEnabled")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.rrx_webview_activity)
    ARouter.getInstance().inject(this)

    loading.show()

    webView = findViewById(R.id.webview)
    val reloadLayout = findViewById<LinearLayout>(R.id.reloadLayout)
    // tmpl is percent-encoded so it stays one path segment: "a b/c" becomes a%20b%2Fc.
    val url = "https://pages.store.example/v/${Uri.encode(tmpl)}"
    webView.loadUrl(url)
    webView.webViewClient = object : BaseWebViewClient(this@RrxWebViewActivity, true) {
      override fun onPageFinished(webView: WebView?, url: String?) {
        super.onPageFinished(webView, url)
        loading.hide()
      }

      override fun onReceivedError(view: WebView?, webResourceRequest: WebResourceRequest?,
                                   webResourceError: WebResourceError?) {
        super.onReceivedError(view, webResourceRequest, webResourceError)
        // Failures of subresources such as images are ignored; only a failed main document hides
        // the page and shows the reload panel.
        if (webResourceRequest?.isForMainFrame != true) return
        webView.visibility = View.GONE
        reloadLayout.visibility = View.VISIBLE
      }
    }

    val reloadButton = findViewById<TextView>(R.id.reloadButton)
    reloadButton.setOnClickListener {
      loading.show()
      webView.visibility = View.VISIBLE
      reloadLayout.visibility = View.GONE
      webView.reload()
    }
    val webSettings = webView.settings
    webSettings.savePassword = false
    webSettings.useWideViewPort = true
    webSettings.javaScriptEnabled = true
  }

  override fun onBackPressed() {
    if (webView.canGoBack()) {
      webView.goBack()
      return
    }
    super.onBackPressed()
  }

  override fun onDestroy() {
    // The page is replaced with an empty document and the view removed from its parent before
    // destroy(); the cast assumes that parent is a ViewGroup.
    webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
    webView.clearHistory()
    val parent = webView.parent as ViewGroup
    parent.removeView(webView)
    webView.destroy()
    super.onDestroy()
  }

  /**
   * Consumes the back key while history exists, stepping back one page so onBackPressed is not
   * reached.
   */
  override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (webView.canGoBack()) {
        webView.goBack()
        return true
      }
    }
    return super.onKeyDown(keyCode, event)
  }

}
