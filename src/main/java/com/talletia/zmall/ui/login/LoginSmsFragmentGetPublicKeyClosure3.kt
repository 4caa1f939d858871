/*
 * Stateless error callback that hands every Throwable straight to processThrowable.
 */
package com.talletia.zmall.ui.login

import errors.processThrowable

internal object LoginSmsFragmentGetPublicKeyClosure3 : ((Throwable) -> Unit) {
    override fun invoke(e: Throwable) { processThrowable(e) }
}
