/*
 * Stateless error callback that passes each Throwable straight to ErrorHandler.processThrowable.
 */
package com.talletia.zmall.ui.fragment.home

import errors.ErrorHandler

internal object MyFragmentGetUserInfoClosure3 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        ErrorHandler.processThrowable(throwable)
    }
}
