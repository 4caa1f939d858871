package com.talletia.zmall.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe
import com.talletia.zmall.api.entity.OrderDelivery

/**
 * Injects the delivery ("delivery", a Serializable OrderDelivery) that /order/logistics is opened with.
 */
class `OrderLogisticsDetailActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as OrderLogisticsDetailActivity
        substitute.delivery = substitute.intent.getSerializableExtra("delivery") as OrderDelivery?
    }
}
