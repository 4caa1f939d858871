/*
 * Singleton error callback that passes any Throwable it receives straight to
 * ErrorHandler.processThrowable.
 */
package com.talletia.zmall.ui.activity

import errors.ErrorHandler

internal object CityInfoErrorHandler : (Throwable) -> Unit {
  override fun invoke(throwable: Throwable) {
    handleError(throwable)
  }

  fun handleError(throwable: Throwable?) {
    ErrorHandler.processThrowable(throwable)
  }
}
