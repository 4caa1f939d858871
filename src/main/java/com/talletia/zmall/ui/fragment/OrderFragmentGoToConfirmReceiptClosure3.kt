/*
 * Passes any throwable to the shared ErrorHandler and does nothing else.
 */
package com.talletia.zmall.ui.fragment

import errors.ErrorHandler

object OrderFragmentGoToConfirmReceiptClosure3 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        ErrorHandler.processThrowable(it)
    }
}
