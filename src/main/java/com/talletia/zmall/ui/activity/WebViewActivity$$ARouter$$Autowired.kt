package com.talletia.zmall.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

class `WebViewActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as WebViewActivity
        substitute.title = substitute.intent.extras?.getString("title", substitute.title) ?: substitute.title
        substitute.url = substitute.intent.extras?.getString("url", substitute.url) ?: substitute.url
    }
}
