package com.talletia.zmall.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

// Fills the @Autowired fields of MainActivity from the extras its callers send (targetItem, actionUrl)
class `MainActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(`object`: Any?) {
        val substitute = `object` as MainActivity
        val extras = substitute.intent.extras ?: return
        substitute.initialTab = extras.getInt("targetItem", substitute.initialTab)
        substitute.redirectPath = extras.getString("actionUrl", substitute.redirectPath)
    }
}
