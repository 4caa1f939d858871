/*
 * Copies the launch extras zitiAddrId and area_id onto the address list activity. When its extra
 * is missing, zitiAddrId keeps its current value, 0 unless changed. area_id needs a string extra,
 * because the activity uses it right after injection to load the list.
 */
package com.talletia.zmall.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ShippingZitiAddressListActivity$$ARouter$$Autowired` : ISyringe {
   private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
       serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ShippingZitiAddressListActivity
        // Field
        substitute.zitiAddrId = substitute.intent.getIntExtra("zitiAddrId", substitute.zitiAddrId)
        // a lateinit property is only assigned when the extra holds a value
        substitute.intent.extras?.getString("area_id")?.let { substitute.area_id = it }
    }
}
