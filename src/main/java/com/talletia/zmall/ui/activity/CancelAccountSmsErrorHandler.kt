/*
 * A stateless singleton Consumer that passes each error from the cancellation SMS code request to
 * processThrowable.
 */
package com.talletia.zmall.ui.activity

import errors.processThrowable
import io.reactivex.functions.Consumer

object CancelAccountSmsErrorHandler : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        handleSmsError(throwable)
    }

    private fun handleSmsError(throwable: Throwable) {
        processThrowable(throwable)
    }
}
