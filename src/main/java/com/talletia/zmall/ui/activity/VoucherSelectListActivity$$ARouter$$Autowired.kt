package com.talletia.zmall.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe
import com.talletia.zmall.api.entity.Voucher
import com.talletia.zmall.api.entity.VoucherInfo

class `VoucherSelectListActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val activity = target as VoucherSelectListActivity
        activity.voucherInfo = activity.intent.getSerializableExtra("voucherInfo") as VoucherInfo?
        activity.selectVoucher = activity.intent.getSerializableExtra("selectVoucher") as Voucher?
    }
}
