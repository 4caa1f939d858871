/*
 * Shows the about page. onCreate binds an AboutState to the layout and sets the version text from
 * a fixed string. It then requests cooperation info and shows its wxCs value as the
 * customer-service WeChat line. infoApi is lateinit and only set by component.inject, so
 * loadWxInfo has to run after the injection.
 */
package com.talletia.zmall.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import base.BaseActivity2
import com.alibaba.android.arouter.facade.annotation.Route
import com.talletia.zmall.R
import com.talletia.zmall.api.InformationApi
import app.databinding.AboutBinding
import errors.ErrorHandler
import javax.inject.Inject
import app.redirect.RxSchedulers

/**
 * 描述： 关于我们
 */
@Route(path = "/my/about")
class AboutActivity : BaseActivity2() {

    @Inject
    lateinit var infoApi: InformationApi

    override fun showBackButton(): Boolean {
        return true
    }

    lateinit var binding: AboutBinding

    /**
     * Observable fields let the bound layout refresh whenever versionText or wechatText is set.
     */
    class AboutState {

        val versionText = ObservableField<String>()

        val wechatText = ObservableField<String>()

    }

    private fun loadWxInfo() {

        loading.showLoading()
        val observable = infoApi.getCooperationInfo()
                .compose(RxSchedulers.ioToMain())
                .doOnTerminate { loading.hideLoading() }

        // On error the WeChat line is left unset and the throwable goes to ErrorHandler.
        addDisposable(observable.subscribe({ result ->
            binding.viewModel?.wechatText?.set("客服微信号：${result.wxCs}")
        }, { throwable -> ErrorHandler.processThrowable(throwable) }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about)
        binding.viewModel = AboutState()
        component.inject(this)
        setToolbarTitle("关于我们")
        binding.viewModel?.versionText?.set("V 5.3.40.2405071717")
        loadWxInfo()
    }
}
