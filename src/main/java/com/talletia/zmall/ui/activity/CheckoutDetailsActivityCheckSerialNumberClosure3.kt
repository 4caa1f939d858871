/*
 * A function object that hands each Throwable it receives to processThrowable.
 */
package com.talletia.zmall.ui.activity

import errors.processThrowable

object CheckoutDetailsActivityCheckSerialNumberClosure3 : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        processThrowable(throwable)
    }
}
