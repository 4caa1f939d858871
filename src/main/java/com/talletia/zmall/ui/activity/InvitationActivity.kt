package com.talletia.zmall.ui.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.InvitationBinding
import app.redirect.RxSchedulers
import base.BaseActivity2
import cache.MemCacheInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.talletia.zmall.R
import com.talletia.zmall.api.InformationApi
import com.talletia.zmall.api.UserApi
import com.talletia.zmall.api.entity.InvitationInfo
import com.talletia.zmall.api.entity.ThirdPartyShareInfo
import com.talletia.zmall.ui.adapter.HomePageAdapter
import common.UrlUtils
import errors.ErrorHandler
import router.Router
import util.CartConverter
import javax.inject.Inject

/**
 * 邀请好友: the invitation page of site.theme.widgetstwo (tmpl share.html), its widgets in a list and, at the bottom,
 * its share text and the invite button that shares the page's link (with the inviter's session) through /invitation/share.
 */
@Route(path = "/invitation/view")
class InvitationActivity : BaseActivity2() {

    @Inject
    lateinit var informationApi: InformationApi

    @Inject
    lateinit var userApi: UserApi

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    lateinit var binding: InvitationBinding

    private val adapter by lazy { HomePageAdapter(this, mutableListOf()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invitation)
        component().inject(this)
        binding.setInvitation(InvitationHandler())
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.secondTextView.visibility = View.GONE
        if (!memCacheInfo.isLogin()) {
            Router.getInstance().build("/login/login").navigation()
            finish()
            return
        }
        addDisposable(informationApi.getInvitationInfo("app", memCacheInfo.getAccessToken())
            .compose(RxSchedulers.applySchedulers())
            .subscribe({ showInvitation(it) }, { ErrorHandler.handle(it) }))
    }

    private fun showInvitation(info: InvitationInfo) {
        setTitleText(info.name)
        adapter.setItems(CartConverter.convert(info.list as List<*>))
        adapter.notifyDataSetChanged()
        val share = info.share as? Map<*, *> ?: return
        val shareInfo = ThirdPartyShareInfo("", share["title"].toString(), share["desc"].toString(),
            UrlUtils.toAbsoluteUrl(share["poster"]?.toString() ?: ""), share["url"].toString(), false, false)
        binding.firstTextView.text = shareInfo.desc
        binding.secondTextView.visibility = View.VISIBLE
        binding.secondTextView.setOnClickListener {
            Router.getInstance().build("/invitation/share").withSerializable("shareInfo", shareInfo.copy()).navigation()
        }
    }

    inner class InvitationHandler
}
