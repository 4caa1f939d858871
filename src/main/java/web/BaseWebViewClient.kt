package web

import android.app.Activity
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.redirect.LinkRouter

/**
 * 网页内链接的统一处理：能打开原生页面的链接交给 LinkRouter；
 * keepWebLinks 为 true 时其余 http(s) 链接留在当前网页里，否则另开 /webview/load。
 */
open class BaseWebViewClient(private val activity: Activity, private val keepWebLinks: Boolean) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString() ?: return false
        return LinkRouter.openLinkInternal(url, activity, keepWebLinks)
    }
}
