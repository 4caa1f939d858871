package com.talletia.zmall.ui.activity

import o5.ErrorHandler

internal object StopTaskErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        ErrorHandler.processThrowable(t)
    }
}
