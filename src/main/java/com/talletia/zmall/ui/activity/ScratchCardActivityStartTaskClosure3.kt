/*
 * A singleton (Throwable?) -> Unit whose invoke passes the throwable, null included, to
 * ErrorHandler.processThrowable.
 */
package com.talletia.zmall.ui.activity

import errors.ErrorHandler

internal object ScratchCardActivityStartTaskClosure3 : (Throwable?) -> Unit {
    fun processThrowable10(throwable: Throwable?) {
        ErrorHandler.processThrowable(throwable)
    }

    override fun invoke(p1: Throwable?) {
        processThrowable10(p1)
    }
}
