package com.talletia.zmall.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.SettingItemBaseBinding
import app.redirect.RxSchedulers
import base.BaseActivity2
import cache.MemCacheInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.talletia.zmall.R
import com.talletia.zmall.api.InformationApi
import config.AppConfig2
import errors.ErrorHandler
import javax.inject.Inject

/** "/setting/itemview": one article (help, privacy policies: article_id) or the user agreement (type "user_protocol"), shown in a web view. */
@Route(path = "/setting/itemview")
class SettingItemViewActivity : BaseActivity2() {

    @Inject
    lateinit var informationApi: InformationApi

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    lateinit var binding: SettingItemBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting_item_view)
        binding.setPresenter(SettingItem())
        component().inject(this)
        setToolbarTitle(intent.getStringExtra("title") ?: "")
        if (intent.getStringExtra("type") == "user_protocol") {
            addDisposable(informationApi.getUserProtocol(memCacheInfo.token)
                .compose(RxSchedulers.applySchedulers())
                .subscribe({ show(it.useProtocol) }, ErrorHandler::processThrowable))
        } else {
            addDisposable(informationApi.getSettingArticle(intent.getIntExtra("article_id", 0), memCacheInfo.token)
                .compose(RxSchedulers.applySchedulers())
                .subscribe({ show(it.content) }, ErrorHandler::processThrowable))
        }
    }

    private fun show(html: String) {
        binding.webView.loadDataWithBaseURL(AppConfig2.BASE_URL, html, "text/html", "utf-8", null)
    }

    /** The binding's presenter. */
    inner class SettingItem
}
