package com.talletia.zmall.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe
import com.talletia.zmall.api.entity.ConsultBaseInfo
import com.talletia.zmall.api.entity.ConsultConfigInfo
import com.talletia.zmall.api.entity.ConsultGoodsInfo
import com.talletia.zmall.api.entity.ConsultTradeInfo

class `ConsultWebViewActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as ConsultWebViewActivity
        val extras = substitute.intent.extras ?: return
        extras.getString("url")?.let { substitute.url = it }
        extras.getString("currentRootUrl")?.let { substitute.currentRootUrl = it }
        (extras.getSerializable("consultBaseInfo") as ConsultBaseInfo?)?.let { substitute.consultBaseInfo = it }
        (extras.getSerializable("consultGoodsInfo") as ConsultGoodsInfo?)?.let { substitute.consultGoodsInfo = it }
        (extras.getSerializable("consultTradeInfo") as ConsultTradeInfo?)?.let { substitute.consultTradeInfo = it }
        (extras.getSerializable("consultConfigInfo") as ConsultConfigInfo?)?.let { substitute.consultConfigInfo = it }
    }
}
