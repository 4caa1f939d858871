/*
 * Copies the "keyword" string extra from a SearchResultActivity's intent into its keyword property
 * through ISyringe.inject, after fetching the router's SerializationService.
 */
package com.talletia.zmall.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.Router

class `SearchResultActivity$$ARouter$$Autowired` : ISyringe{
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)

        // The cast throws if target is not a SearchResultActivity.
        val substitute = target as SearchResultActivity
        // Only overwrite the keyword when the extras carry a value for it
        val extras = substitute.intent.extras
        if (extras != null) {
            extras.getString("keyword")?.let { substitute.keyword = it }
        }
    }
}
