package com.talletia.zmall.ui.activity

import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import app.databinding.WebViewBinding
import base.BaseActivity2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.talletia.zmall.R
import web.BaseWebViewClient

/**
 * 描述： 网页（不能转到原生页面的 http(s) 链接）
 */
@Route(path = "/webview/load")
class WebViewActivity : BaseActivity2() {

    @Autowired
    @JvmField
    var title: String = ""

    @Autowired
    @JvmField
    var url: String = ""

    lateinit var binding: WebViewBinding

    inner class WebViewHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview)
        binding.setViewModel(WebViewHandler())
        ARouter.getInstance().inject(this)
        setToolbarTitle(title)
        findViewById<android.view.View>(R.id.btn_back).setOnClickListener { onBackPressed() }
        // 页内链接：能转原生页面的转过去，其余留在本页
        binding.webView.webViewClient = object : BaseWebViewClient(this, true) {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (title.isEmpty()) {
                    setToolbarTitle(view?.title ?: "")
                }
            }
        }
        binding.webView.loadUrl(url)
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        (binding.webView.parent as ViewGroup).removeView(binding.webView)
        binding.webView.destroy()
        super.onDestroy()
    }
}
