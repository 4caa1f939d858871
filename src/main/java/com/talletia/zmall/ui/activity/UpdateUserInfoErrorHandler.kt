/*
 * Forwards any error it receives to ErrorHandler.processThrowable unchanged.
 */
package com.talletia.zmall.ui.activity

import errors.ErrorHandler

internal object UpdateUserInfoErrorHandler : (Throwable) -> Unit {
  override fun invoke(t: Throwable) {
    ErrorHandler.processThrowable(t)
  }
}
