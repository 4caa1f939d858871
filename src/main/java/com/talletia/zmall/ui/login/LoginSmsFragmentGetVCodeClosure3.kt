package com.talletia.zmall.ui.login

import o5.processThrowable

internal object LoginSmsFragmentGetVCodeClosure3 : ((Throwable) -> Unit) {
    override fun invoke(e: Throwable) { e.processThrowable() }
}
