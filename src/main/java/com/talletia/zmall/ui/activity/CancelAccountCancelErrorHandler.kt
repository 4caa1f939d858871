/*
 * A stateless singleton Consumer that passes each error from the cancelAccount request in
 * CancelAccountActivity to processThrowable.
 */
package com.talletia.zmall.ui.activity

import errors.processThrowable
import io.reactivex.functions.Consumer

object CancelAccountCancelErrorHandler : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        handleCancelError(throwable)
    }

    private fun handleCancelError(throwable: Throwable) {
        processThrowable(throwable)
    }
}
