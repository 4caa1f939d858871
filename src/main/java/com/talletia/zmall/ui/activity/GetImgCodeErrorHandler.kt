/*
 * Used as the image-code error callback; it forwards each throwable to
 * ErrorHandler.processThrowable.
 */
package com.talletia.zmall.ui.activity

import errors.ErrorHandler

object GetImgCodeErrorHandler: (Throwable) -> Unit {
  override fun invoke(e: Throwable) {
    ErrorHandler.processThrowable(e)
  }
}
