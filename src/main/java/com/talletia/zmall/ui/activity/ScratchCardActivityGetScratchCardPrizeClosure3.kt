/*
 * A singleton (Throwable?) -> Unit whose invoke passes the throwable, null included, to
 * ErrorHandler.processThrowable.
 */
package com.talletia.zmall.ui.activity

import errors.ErrorHandler

internal object ScratchCardActivityGetScratchCardPrizeClosure3 : (Throwable?) -> Unit {
    fun processThrowable8(throwable: Throwable?) {
        ErrorHandler.processThrowable(throwable)
    }

    override fun invoke(p1: Throwable?) {
        processThrowable8(p1)
    }
}
