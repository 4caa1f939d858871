/*
 * ARouter syringe that copies the string extras app_key, redirect, h5_guid, time_stamp and sign
 * into the matching RrxActivity fields.
 */
package com.talletia.zmall.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RrxActivity$$ARouter$$Autowired` : ISyringe{
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Each extra is optional here, but RrxActivity reads all five, so an absent one leaves a
        // lateinit field unset and fails when jumpRrx runs.
        val substitute: RrxActivity = target as RrxActivity
        val bundle: Bundle? = substitute.intent.extras
        // A missing or null extra keeps the current value
        bundle?.getString("app_key")?.let { substitute.app_key = it }
        bundle?.getString("redirect")?.let { substitute.redirect = it }
        bundle?.getString("h5_guid")?.let { substitute.h5_guid = it }
        bundle?.getString("time_stamp")?.let { substitute.time_stamp = it }
        bundle?.getString("sign")?.let { substitute.sign = it }
    }
}
