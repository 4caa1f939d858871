/*
 * Copies the launching intent's extras "article_id", "source" and "navTitle" into the article
 * screen's route fields when ARouter injects into it.
 */
package com.talletia.zmall.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FindNewsViewActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        
          val substitute = target as FindNewsViewActivity
          // Each read uses the field's current value as its default, so a missing key or a missing
          // extras bundle leaves the declared default in place.
          substitute.articleId = substitute.intent.getIntExtra("article_id",substitute.articleId)
          
          substitute.source = substitute.intent.extras?.getString("source",substitute.source)?: substitute.source
          
          substitute.navTitle = substitute.intent.extras?.getString("navTitle",substitute.navTitle)?: substitute.navTitle
          
    }
}
