package com.talletia.zmall.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

class `ZbiUseActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val activity = target as ZbiUseActivity
        activity.totalPrice = activity.intent.getDoubleExtra("total_price", activity.totalPrice)
        activity.intent.getStringExtra("post_fee")?.let { activity.postFee = it }
    }
}
