package com.talletia.zmall.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.CustomerServiceBinding
import base.BaseActivity2
import com.talletia.zmall.R

/**
 * 客服: the screen its bindings (CustomerServiceBinding, activity_customer_service with its `handler`) name. No route,
 * link or injector of the app opens it (customer service runs through /webview/consult), so it holds only what they use.
 */
class CustomerServiceActivity : BaseActivity2() {
    lateinit var binding: CustomerServiceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_service)
        binding.setHandler(CustomerServiceViewModel())
    }

    inner class CustomerServiceViewModel
}
