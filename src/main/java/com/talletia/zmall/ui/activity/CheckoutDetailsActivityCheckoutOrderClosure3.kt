/*
 * A function object for checkout-order errors that forwards each Throwable to processThrowable
 * through a private helper.
 */
package com.talletia.zmall.ui.activity

import errors.processThrowable

object CheckoutDetailsActivityCheckoutOrderClosure3 : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        handleCheckoutError(throwable)
    }


    private fun handleCheckoutError(throwable: Throwable) {
        processThrowable(throwable)
    }
}
