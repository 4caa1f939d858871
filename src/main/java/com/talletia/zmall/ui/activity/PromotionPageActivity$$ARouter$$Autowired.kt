package com.talletia.zmall.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.facade.service.SerializationService
import com.talletia.zmall.api.entity.TaskItem
import router.Router

// Looked up by ARouter through its class name, so the name must stay as it is.
class `PromotionPageActivity$$ARouter$$Autowired` : ISyringe {

  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any) {
    serializationService = Router.getInstance().navigation(SerializationService::class.java)
    val activity = `object` as PromotionPageActivity
    activity.tmpl = if (activity.intent.extras == null)
      activity.tmpl
    else
      activity.intent.extras!!
          .getString("tmpl", activity.tmpl)
    activity.taskItem = activity.intent.getSerializableExtra("taskItem") as TaskItem?
  }
}
