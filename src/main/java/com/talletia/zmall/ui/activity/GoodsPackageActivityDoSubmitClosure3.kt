/*
 * A stateless singleton that hands each Throwable it receives straight to
 * ErrorHandler.processThrowable.
 */
package com.talletia.zmall.ui.activity

import errors.ErrorHandler

internal object GoodsPackageActivityDoSubmitClosure3 : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        ErrorHandler.processThrowable(error)
    }
}
