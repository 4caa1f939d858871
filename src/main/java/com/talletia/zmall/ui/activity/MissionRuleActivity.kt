package com.talletia.zmall.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.MissionRuleBindingBase
import app.redirect.RxSchedulers
import base.BaseActivity2
import cache.MemCacheInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.talletia.zmall.R
import com.talletia.zmall.api.ProductApi
import errors.ErrorHandler
import javax.inject.Inject

/** 任务规则: the check-in and task rules of checkin.rules, opened from the task centre. */
@Route(path = "/mission/rule")
class MissionRuleActivity : BaseActivity2() {

    @Inject
    lateinit var productApi: ProductApi

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    lateinit var binding: MissionRuleBindingBase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mission_rule)
        component().inject(this)
        binding.setPresenter(MissionRulePresenter())
        setTitleText(getString(R.string.mission_rule_title))
        addDisposable(productApi.getCheckInRules(memCacheInfo.getAccessToken())
            .compose(RxSchedulers.applySchedulers())
            .subscribe({ rules -> binding.content.text = rules.values.joinToString("\n") }, { ErrorHandler.handle(it) }))
    }

    inner class MissionRulePresenter
}
