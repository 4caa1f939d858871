package com.talletia.zmall.ui.activity

import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import app.databinding.AihuishouBinding
import base.BaseActivity
import com.talletia.zmall.R
import web.BaseWebViewClient

/** Aihuishou's page of a device to trade in (the address TradeInActivity gets from aihuishou.product.url, extra "url"). */
class AihuishouActivity : BaseActivity() {

    lateinit var binding: AihuishouBinding
    private val handler = ClickHandler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_aihuishou)
        binding.setAihuishouState(handler)
        binding.titleText.setText(R.string.aihuishou_title)
        binding.leftImage.setOnClickListener { handler.back() }
        binding.rightImage.setOnClickListener { handler.close() }
        binding.webView.webViewClient = object : BaseWebViewClient(this, true) {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (!view?.title.isNullOrEmpty()) binding.titleText.text = view?.title
            }
        }
        binding.webView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    inner class ClickHandler {
        /** Back within the page's history, else out of the page. */
        fun back() {
            if (binding.webView.canGoBack()) binding.webView.goBack() else finish()
        }

        fun close() = finish()
    }

    override fun onBackPressed() = handler.back()

    override fun onDestroy() {
        (binding.webView.parent as ViewGroup).removeView(binding.webView)
        binding.webView.destroy()
        super.onDestroy()
    }
}
