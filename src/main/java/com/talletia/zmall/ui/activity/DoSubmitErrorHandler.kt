/*
 * Used as the submit error callback in GoodsNotifyActivity; it forwards each throwable to
 * ErrorHandler.processThrowable.
 */
package com.talletia.zmall.ui.activity

import errors.ErrorHandler

object DoSubmitErrorHandler:(Throwable) -> Unit {
  override fun invoke(e: Throwable) {
    ErrorHandler.processThrowable(e)
  }
}
