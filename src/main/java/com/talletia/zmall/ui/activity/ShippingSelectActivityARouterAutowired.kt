/*
 * Copies launch extras onto ShippingSelectActivity's fields, reading each one under the field's
 * own name. Serializable extras are cast to Shipping or ZitiAddress, and area_id is read as a
 * string.
 */
package com.talletia.zmall.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.talletia.zmall.api.entity.Shipping
import com.talletia.zmall.api.entity.ZitiAddress

class `ShippingSelectActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ShippingSelectActivity
        // Field
        substitute.isSupportZiti = substitute.intent.getBooleanExtra("isSupportZiti", substitute.isSupportZiti)
        substitute.shop_id = substitute.intent.getIntExtra("shop_id", substitute.shop_id)
        // lateinit properties are only assigned when the extra holds a value
        (substitute.intent.getSerializableExtra("shipping") as Shipping?)?.let { substitute.shipping = it }
        (substitute.intent.getSerializableExtra("zitiAddress") as ZitiAddress?)?.let { substitute.zitiAddress = it }
        substitute.intent.extras?.getString("area_id")?.let { substitute.area_id = it }
    }
}
