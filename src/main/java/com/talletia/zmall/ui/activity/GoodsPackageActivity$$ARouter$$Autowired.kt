package com.talletia.zmall.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import o0.g_2
import p0.a_2

class `GoodsPackageActivity$$ARouter$$Autowired` : g_2 {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = a_2.c().g(
            SerializationService::class.java
        )
        val activity: GoodsPackageActivity = `object` as GoodsPackageActivity
        activity.packageId = activity.getIntent().getIntExtra(
            "package_id",
            activity.packageId
        )
    }
}
