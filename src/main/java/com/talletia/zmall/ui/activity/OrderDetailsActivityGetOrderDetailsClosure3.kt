/*
 * Failure handler for loading order details; it sends the Throwable on to
 * ErrorHandler.processThrowable.
 */
package com.talletia.zmall.ui.activity

import errors.ErrorHandler

internal object OrderDetailsActivityGetOrderDetailsClosure3: (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        ErrorHandler.processThrowable(throwable)
    }
}
