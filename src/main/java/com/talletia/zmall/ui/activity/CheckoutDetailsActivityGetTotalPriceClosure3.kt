/*
 * A function object for total-price errors that forwards each Throwable to processThrowable
 * through a private helper.
 */
package com.talletia.zmall.ui.activity

import errors.processThrowable

object CheckoutDetailsActivityGetTotalPriceClosure3 : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        handleTotalPriceError(throwable)
    }

    private fun handleTotalPriceError(throwable: Throwable) {
        processThrowable(throwable)
    }
}
