/*
 * Error callback that hands any Throwable to ErrorHandler.processThrowable through a private
 * helper; as an object it keeps no state.
 */
package com.talletia.zmall.ui.activity

import errors.ErrorHandler

internal object FindBbsDetailActivityGetFindBbsDetailInfoClosure3 : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        handleError(p1)
    }

    private fun handleError(p1: Throwable) {
        ErrorHandler.processThrowable(p1)
    }
}
