/*
 * Shows the after-sale complaint screen. onCreate binds the layout to an ActionHolder, runs
 * ARouter and component injection, and sets the toolbar title.
 */
package com.talletia.zmall.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.talletia.zmall.R
import com.talletia.zmall.api.InformationApi
import com.talletia.zmall.api.ProductApi
import app.databinding.AftersaleComplaintBinding
import cache.MemCacheInfo
import command.BindingCommand
import base.BaseActivity2
import javax.inject.Inject

@Route(path = "/aftersale/complaint")
class AftersaleComplaintActivity : BaseActivity2() {
    @Inject
    lateinit var productApi: ProductApi

    @Inject
    lateinit var informationApi: InformationApi

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    lateinit var binding: AftersaleComplaintBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<AftersaleComplaintBinding>(this, R.layout.activity_aftersale_complaint)
        // The holder is bound before injection runs. Its commands only call into the activity when
        // triggered, so building it never touches injected fields.
        binding.setViewModel(ActionHolder())
        ARouter.getInstance().inject(this)
        component().inject(this)
        setToolbarTitle(R.string.aftersale_complaint_title)
        initViews()
    }

    override fun isBackEnabled() = true
    /**
     * Exposes cancelAction and submitAction to the layout, each wrapping the private cancel or
     * submit method of this activity.
     */
    inner class ActionHolder {
        val cancelAction: BindingCommand<Unit> = BindingCommand<Unit> { cancel() }
        val submitAction: BindingCommand<Unit> = BindingCommand<Unit> { submit() }
    }

    private fun initViews() {}
    private fun submit() {}
    private fun cancel() {}
}
