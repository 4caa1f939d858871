/*
 * Fills a ScratchCardActivity's fields from its launch Intent. The "scratchcard_id" int extra
 * falls back to the activity's current scratchCardId.
 */
package com.talletia.zmall.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.talletia.zmall.api.entity.TaskItem
import com.alibaba.android.arouter.facade.template.ISyringe
import router.Router

class `ScratchCardActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = Router.getInstance().getService(SerializationService::class.java)
        var substitute = `object` as ScratchCardActivity
        substitute.scratchCardId = substitute.intent.getIntExtra("scratchcard_id", substitute.scratchCardId)
        // Null when the extra is absent; a value that is not a TaskItem throws ClassCastException.
        substitute.task = substitute.intent.getSerializableExtra("taskItem") as TaskItem?
    }
}
