/*
 * Error callback for confirming receipt, which forwards the Throwable to
 * ErrorHandler.processThrowable.
 */
package com.talletia.zmall.ui.activity

import errors.ErrorHandler

internal object OrderDetailsActivityGoToConfirmReceiptClosure3: (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        ErrorHandler.processThrowable(throwable)
    }
}
