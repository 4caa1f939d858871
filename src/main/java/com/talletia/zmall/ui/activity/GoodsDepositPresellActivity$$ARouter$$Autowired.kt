/*
 * Fills the deposit presale screen's shopId, presellId and mobile from the intent extras
 * "shop_id", "presell_id" and "mobile" when ARouter injects into it.
 */
package com.talletia.zmall.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `GoodsDepositPresellActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        
          val substitute = target as GoodsDepositPresellActivity
          substitute.shopId = substitute.intent.getIntExtra("shop_id",substitute.shopId)
          
          substitute.presellId = substitute.intent.getIntExtra("presell_id",substitute.presellId)
          
          // A missing key or missing extras keeps the current value, normally null, so the screen
          // then skips prefilling the input.
          substitute.mobile = substitute.intent.extras?.getString("mobile",substitute.mobile)?: substitute.mobile
          
    }
}
