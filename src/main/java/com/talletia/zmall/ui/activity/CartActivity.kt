/*
 * Hosts CartFragment on its own screen. onCreate binds activity_cart with an empty CartActions
 * handler, injects dependencies, places a new CartFragment in fl_main_frame and reports the
 * "p_cart" event.
 */
package com.talletia.zmall.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import base.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.talletia.zmall.R
import com.talletia.zmall.ui.fragment.home.CartFragment
import app.databinding.CartActivityBinding
import app.redirect.LinkRouter

@Route(path = "/detail/cart")
class CartActivity : BaseActivity() {
    lateinit var binding: CartActivityBinding

    private fun init() {
        // replace removes any fragment already in fl_main_frame, and a new CartFragment is added
        // on each onCreate.
        supportFragmentManager.beginTransaction().replace(R.id.fl_main_frame, CartFragment()).commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_cart)
        binding.setHandler(CartActions())
        activityComponent().inject(this)
        init()

        LinkRouter.reportEvent("p_cart", null)
    }

    class CartActions


}
