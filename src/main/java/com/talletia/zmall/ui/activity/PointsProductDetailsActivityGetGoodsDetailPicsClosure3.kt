/*
 * Error callback whose invoke delegates to handleError, which passes the Throwable to
 * ErrorHandler.processThrowable and can be called directly.
 */
package com.talletia.zmall.ui.activity

import errors.ErrorHandler

internal object PointsProductDetailsActivityGetGoodsDetailPicsClosure3 : (Throwable) -> Unit {
    fun handleError(throwable: Throwable) {
        ErrorHandler.processThrowable(throwable)
    }

    override fun invoke(throwable: Throwable) {
        handleError(throwable)
    }
}
