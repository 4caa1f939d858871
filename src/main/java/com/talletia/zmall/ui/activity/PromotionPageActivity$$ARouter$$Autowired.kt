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
    // Only a PromotionPageActivity can be injected; any other target throws ClassCastException.
    val activity = `object` as PromotionPageActivity
    // tmpl is lateinit: it is set from the extra, never read as its own default
    activity.intent.extras?.getString("tmpl")?.let { activity.tmpl = it }
    // A missing extra leaves taskItem null; another type stored under the key fails the cast.
    activity.taskItem = activity.intent.getSerializableExtra("taskItem") as TaskItem?
  }
}
